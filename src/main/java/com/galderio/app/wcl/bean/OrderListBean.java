package com.galderio.app.wcl.bean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单列表
 */
public class OrderListBean extends BaseBean{
	private static final long serialVersionUID = 8328429990037945332L;	
	public ArrayList<OrderListData> list;
	public int total;
	
	public static final String serverUrl = "http://api.example:8055/cms/qtbOrderInterface.do?service=loadOrders";
	public static final int PAGE_SIZE=10;
	
	public boolean hasmore;

	public OrderListBean() {
		list = new ArrayList<OrderListData>();
		hasmore = false;
	}

	public static OrderListBean parse(String ret) {
		OrderListBean bean = null;
		if (ret == null)
			return bean;

		try {
			JSONObject json = new JSONObject(ret);
			bean = new OrderListBean();
			// Rows and total are read only when parseBaseCodeMsg returns true; otherwise the bean
			// keeps an empty list, total 0 and hasmore false.
			if(bean.parseBaseCodeMsg(json)){
				bean.total=json.getInt("total");
				// For the first page: total 25 gives true, total 10 gives false. addListBean counts
				// the later pages in.
				bean.hasmore = bean.total>PAGE_SIZE?true:false;
				
				JSONArray dataArray = json.getJSONArray("rows");
				OrderListData date = null;
				int arraylen = dataArray.length();
				for (int i = 0; i < arraylen; i++) {
					// Each row is handed over as text and parsed again; rows that come back null
					// are skipped.
					date = OrderListData.parseListDate(dataArray.getString(i));
					if (date != null) {
						bean.list.add(date);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			bean = null;
		}
		return bean;
	}
	
	/**
	 * Appends the next page; more remain while fewer rows than the total have arrived. A null page
	 * changes nothing.
	 */
	public void addListBean(OrderListBean bean){
		if(bean==null){
			return;
		}
		this.list.addAll(bean.list);
		this.hasmore=this.list.size()<bean.total;
	}
	
	public boolean hasmore(){
		return hasmore;
	}
	
}
