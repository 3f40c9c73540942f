/*
 * Parses the shop search-condition reply. The object under ShoperSearchCondition is split by key,
 * and each array is wrapped back into a one-key JSON object for its own parser: BigTypes goes to
 * TypeListBean, DistanceList to DistanceListBean and CollectionsList to CollectionListBean.
 * Parsing leaves list and starListBean unset.
 */
package com.galderio.app.wcl.bean;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 根据条件查询条件列表
 * 
 */

public class ShopConditionBean  extends BaseBean{

	private static final long serialVersionUID = 8328429990037945332L;
	
	public ArrayList<TypeListData> list;
	
	public TypeListBean bigTypes;//大项类型条件
	
	public DistanceListBean distanceListBean;//距离判断条件
	
	public StarsListBean starListBean;//星级条件
	
	public CollectionListBean collectListBean;//收藏条件
	
	public static final String methodName="getShoperSearchCondition";
	
	public static final String serverUrl ="http://api.example:8055/cms/getShoperSearchCondition";
	

	
	public ShopConditionBean(){
		list=new ArrayList<TypeListData>();
	}
	
	/*
	 {"ShoperSearchCondition":{"BigTypes":[
	 	{"name":"美容美发","id":"8a45c1efab42ec7fe64ba99c7c560001"},
	 	{"name":"服装","id":"8a45c1efab42ec7fe64ba99c7c620002"},
	 	{"name":"文化教育","id":"8a45c1efab42ec7fe64ba99c7c6c0003"},
	 	{"name":"生活服务","id":"8a45c1efab42ec7fe64ba99c7c710004"}],
	 	"CollectionsList":["收藏从高到低","收藏从低到高"],
	 	"DistanceList":["10以内","20以内","30以内","40以内","50以内"]}}
	 	
	 	{"CollectionsList":[
		    "收藏从高到低",
		    "收藏从低到高"
		],"DistanceList":[
		    "10以内",
		    "20以内",
		    "50以内"
		]}
		//商户类型
		{"BigTypes":[{"name":"美容美发","ids":"8a45c1efab42ec7fe64ba99c7c560001","listSecond":
		[{"name":"女发","ids":"8a45c4bb3bb37088b7c02ad08f3f00e0"},{"name":"男发","ids":"8a45c4bb3bb37088b7c02ad08f3f00df"},
		{"name":"窗帘面料","ids":"8a45c4e7eeb5fab7c601cec036f301db"}]},{"name":"服装","ids":"8a45c1efab42ec7fe64ba99c7c620002","listSecond":[{"name":"男服装","ids":"8a45c4bb3bb37088b7c02ad08f3f00e1"},
		{"name":"女服装","ids":"8a45c4bb3bb37088b7c02ad08f3f00e2"}]}]}
	 */
	
	public static ShopConditionBean parseShopConditionBean(String ret) {
		ShopConditionBean bean = null;
		// Both null and empty replies return null.
		if(TextUtils.isEmpty(ret)) return bean;
		
		try {
			JSONObject json = new JSONObject(ret);
			bean = new ShopConditionBean();
			// A reply without ShoperSearchCondition throws and the method returns null, so the
			// second and third sample shapes above do not parse here.
			json = json.getJSONObject("ShoperSearchCondition");
			// BigTypes is required: getString throws when it is absent. An array such as
			// [{"name":..}] becomes {"BigTypes":[{"name":..}]}.
			bean.bigTypes = TypeListBean.parse("{\"BigTypes\":"+json.getString("BigTypes")+"}");
			// DistanceList and CollectionsList are optional. A missing one becomes an empty
			// string, which leaves no value after its key in the wrapped text.
			bean.distanceListBean = DistanceListBean.parseDistanceListBean("{\"DistanceList\":"+json.optString("DistanceList")+"}");
			bean.collectListBean = CollectionListBean.parseCollectionListBean("{\"CollectionsList\":"+json.optString("CollectionsList")+"}");
			
		} catch (JSONException e) {
			e.printStackTrace();
			bean = null;
		}
		return bean;
	}
	
}
