/*
 * Holds one row of the order list and builds it from that row's JSON text. OrderListBean.parse
 * calls parseListDate once for each element of its rows array and drops rows that come back null.
 * Every field except order_statu is kept as text, and parseListDate never fills isdel.
 */
package com.galderio.app.wcl.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单列表数据
 */
public class OrderListData extends BaseBean{
	private static final long serialVersionUID = 879988897870965442L;	

	/**
	 * These codes are compared against order_statu. A row with no order_statu parses as 0, which
	 * reads as STATUS_WAITPAY.
	 */
	public static final int STATUS_WAITPAY=0;//待付款
	public static final int STATUS_WAITSEND=1;//待发货
	public static final int STATUS_WAITRECEIV=2;//待收货
	public static final int STATUS_DONE=3;//已完成
	
	public String order_statu_name;//状态名称
	public String detail;//备注
	public String owner_name;//买家编号
	public String product_price;//产品单价
	public String sendTime;//发货时间
	public int order_statu;//状态值
	public String product_img;//产品图片
	public String buy_type_id;//商品类型
	public String product_unit;//产品单位
	public String companyCode;//公司编号
	public String companyName;//公司名称
	public String createtime;//创建时间
	public String id;//单据id
	public String send_adds;//详细地址
	public String product_title;//标题
	public String buy_num;//数量
	public String order_num;//单号
	public String serial_num;//编号
	public String owner_id;//卖家id
	public String send_type_enname;//快递公司
	public String product_id;//产品id
	public String totalPrice;//总价
	public String isdel;//删除状态

	/**
	 * Returns null only for a null argument or for text that is not a JSON object. Missing keys
	 * never make the parse fail.
	 */
	public static OrderListData parseListDate(String ret){
		OrderListData date = null;
		if (ret == null)
			return date;

		try {
			JSONObject json = new JSONObject(ret);
			date = new OrderListData();
			// optString gives an empty string for a missing key, so after a successful parse every
			// field read with optString holds text, never null.
			date.order_statu_name = json.optString("order_statu_name");
			date.detail = json.optString("detail");
			date.owner_name = json.optString("owner_name");
			date.product_id = json.optString("product_id");
			date.product_price = json.optString("product_price");
			date.sendTime = json.optString("sendTime");
			date.order_statu = json.optInt("order_statu");
			date.product_img = parsePhoto(json,"product_img");
			date.buy_type_id = json.optString("buy_type_id");
			date.product_unit = json.optString("product_unit");
			date.companyCode = json.optString("companyCode");
			date.companyName = json.optString("companyName");
			date.createtime = json.optString("createtime");
			date.id = json.optString("id");
			date.send_adds = json.optString("send_adds");
			date.product_title = json.optString("product_title");
			date.buy_num = json.optString("buy_num");
			date.order_num = json.optString("order_num");
			date.serial_num = json.optString("serial_num");
			date.owner_id = json.optString("owner_id");
			date.send_type_enname = json.optString("send_type_enname");
			date.totalPrice = json.optString("totalPrice");
		} catch (JSONException e) {
			e.printStackTrace();
			date = null;
		}
		
		return date;
	}
	
	
}
