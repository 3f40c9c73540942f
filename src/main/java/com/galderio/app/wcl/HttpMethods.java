/*
 * Builds and starts the app's server requests. Each static method packs its arguments into a
 * WebParamsUtils list of name/value pairs, serializes it with formatParams, and passes it to a
 * WebTask (or a WebTaskWithPostFile for uploads). WebTask also receives the endpoint, the bean
 * class the reply is parsed into, the caller's WebTaskCallback, and the what code that lets one
 * callback tell its replies apart. Nothing is returned; results reach the caller only through the
 * callback. Many methods read shared static state when called: the chosen city in
 * BaseApp.sCityData, the last location in BaiduLocUtil.mLocation, and the logged-in id from
 * LoginBean.getPersonId().
 */
package com.galderio.app.wcl;

import android.content.Context;
import android.text.TextUtils;

import com.galderio.app.wcl.bean.BannerListBean;
import com.galderio.app.wcl.bean.ChatGroupListBean;
import com.galderio.app.wcl.bean.ChatGroupMembersListBean;
import com.galderio.app.wcl.bean.ComProductListBean;
import com.galderio.app.wcl.bean.ComServerInfoDetailBean;
import com.galderio.app.wcl.bean.ComServerInfoListBean;
import com.galderio.app.wcl.bean.FriendsListBean;
import com.galderio.app.wcl.bean.HomeBusListBean;
import com.galderio.app.wcl.bean.HomeCityListBean;
import com.galderio.app.wcl.bean.HomeDataBean;
import com.galderio.app.wcl.bean.IMessageListBean;
import com.galderio.app.wcl.bean.IMessageSendData;
import com.galderio.app.wcl.bean.IMessageUnreadMsgData;
import com.galderio.app.wcl.bean.MoreListBean;
import com.galderio.app.wcl.bean.OrderGetWuliuBean;
import com.galderio.app.wcl.bean.OrderListBean;
import com.galderio.app.wcl.bean.PhotoData;
import com.galderio.app.wcl.bean.PushMsgListBean;
import com.galderio.app.wcl.bean.ReceiptAddData;
import com.galderio.app.wcl.bean.ReceiptAddListBean;
import com.galderio.app.wcl.bean.ShopListBean;
import com.galderio.app.wcl.bean.TypeListBean;
import com.galderio.app.wcl.bean.UpdateBean;
import com.galderio.app.wcl.bean.UserActBean;
import com.galderio.app.wcl.bean.UserRegistBean;
import com.galderio.app.wcl.bean.WallComListBean;
import com.galderio.app.wcl.bean.WeiboCommentListBean;
import com.galderio.app.wcl.bean.WeiboListBean;
import com.galderio.app.wcl.bean.WeiboMsgListBean;
import com.galderio.app.wcl.citychoose.CityListBean;
import com.galderio.app.wcl.citychoose.CityListDate;
import com.galderio.app.wcl.map.BaiduLocUtil;
import com.galderio.app.wcl.user.LoginBean;
import com.my.base.BaseApp;
import com.my.base.Constans;
import com.my.utils.MD5;
import com.my.utils.SystemParamsUtils;
import com.my.utils.WebParamsUtils;
import com.my.utils.WebTask;
import com.my.utils.WebTaskCallback;
import com.my.utils.WebTaskWithPostFile;

import java.util.ArrayList;

/**
 * Holds no instance state. Separate calls share nothing except the static fields they read from
 * BaseApp, BaiduLocUtil and LoginBean.
 */
public class HttpMethods
{

	/**
	 * Loads the home page data for one trade category. The group code is the selected city's
	 * areaid, or CityListDate.INIT_AREAID while BaseApp.sCityData is still null, so the request
	 * still goes out before any city is chosen.
	 */
	public static void HomeGetList(Context mContext, String tradeCode, WebTaskCallback mCallBack, int what)
	{
		WebParamsUtils utils = new WebParamsUtils();
		utils.addNameAndValue("groupCode", BaseApp.sCityData == null ? CityListDate.INIT_AREAID : BaseApp.sCityData.areaid);
		// Appending "" turns a null code into the text "null" instead of leaving the key out. The
		// same holds for every value added this way in this class.
		utils.addNameAndValue("tradeCode", tradeCode + "");
		WebTask mTaskGet = new WebTask(mContext, HomeDataBean.class, "http://api.example:8055/cms/qtbInterface.do?service=indexData", utils.formatParams(), mCallBack, what);
		mTaskGet.start();
	}

	/**
	 * Fetches the current city's hot trades. It uses the same areaid-or-INIT_AREAID fallback as
	 * HomeGetList, but under the key cityAreaId, and parses the reply into HomeBusListBean, the
	 * bean the trade tree calls below also use.
	 */
	public static void HomeBusList(Context mContext, WebTaskCallback mCallBack, int what)
	{
		WebParamsUtils utils = new WebParamsUtils();
		utils.addNameAndValue("cityAreaId", BaseApp.sCityData == null ? CityListDate.INIT_AREAID : BaseApp.sCityData.areaid);
		WebTask mTaskGet = new WebTask(mContext, HomeBusListBean.class, "http://api.example:8055/cms/qtbInterface.do?service=getHotTradeByCity", utils.formatParams(), mCallBack, what);
		mTaskGet.start();
	}

	/**
	 * provinceId is added without the + "" conversion, so a null id reaches WebParamsUtils as
	 * null, not as the text "null".
	 */
	public static void HomeCityList(Context mContext, String provinceId, WebTaskCallback mCallBack, int what)
	{
		WebParamsUtils utils = new WebParamsUtils();
		utils.addNameAndValue("provinceId", provinceId);
		WebTask mTaskGet = new WebTask(mContext, HomeCityListBean.class, "http://api.example:8055/cms/qtbInterface.do?service=getAllCity", utils.formatParams(), mCallBack, what);
		mTaskGet.start();
	}

	/**
	 * The province, city and district lookups all parse into HomeCityListBean. They differ only in
	 * endpoint and in which parent id they send; this province call sends no parameters at all.
	 */
	public static void HomeProvinceList(Context mContext, WebTaskCallback mCallBack, int what)
	{
		WebParamsUtils utils = new WebParamsUtils();
		WebTask mTaskGet = new WebTask(mContext, HomeCityListBean.class, "http://api.example:8055/cms/qtbInterface.do?service=getAllProvince", utils.formatParams(), mCallBack,
				what);
		mTaskGet.start();
	}

	public static void HomeDistricList(Context mContext, String cityId, WebTaskCallback mCallBack, int what)
	{
		WebParamsUtils utils = new WebParamsUtils();
		utils.addNameAndValue("cityId", cityId);
		// isOpen is always "1"; callers of this method have no way to request other districts.
		utils.addNameAndValue("isOpen", "1");
		WebTask mTaskGet = new WebTask(mContext, HomeCityListBean.class, "http://api.example:8055/cms/qtbInterface.do?service=getDistrictOfCity", utils.formatParams(), mCallBack,
				what);
		mTaskGet.start();
	}

	/**
	 * Pages through shops around the device's last known location. page is sent as given and size
	 * is always Constans.LIST_PAGE_SIZE. tradeCode and groupCode are optional filters, while
	 * orderType is always sent, even when null.
	 */
	public static void NearByShopListByCondition(Context mContext, String distance, String tradeCode, String orderType, String groupCode,
			int page, WebTaskCallback mCallBack, int what)
	{
		WebParamsUtils utils = new WebParamsUtils();

		// 没有定位时经纬度传空
		String lon = (BaiduLocUtil.mLocation == null) ? "" : BaiduLocUtil.mLocation.getLongitude() + "";//longitude=经度
		String lat = (BaiduLocUtil.mLocation == null) ? "" : BaiduLocUtil.mLocation.getLatitude() + "";//latitude=纬度
		utils.addNameAndValue("curtLat", lat + "");
		utils.addNameAndValue("curtLng", lon + "");
		utils.addNameAndValue("page", page + "");
		utils.addNameAndValue("size", Constans.LIST_PAGE_SIZE + "");
		// 距离为0时表示不限距离
		utils.addNameAndValue("distance", distance.equals("0") ? "999999999999" : distance + "");
		// TextUtils.isEmpty treats both null and "" as empty, so neither adds a tradeCode key;
		// without this check a null would be sent as "null". The groupCode check below works the
		// same way.
		if (!TextUtils.isEmpty(tradeCode))
		{
			utils.addNameAndValue("tradeCode", tradeCode + "");
		}
		utils.addNameAndValue("orderType", orderType + "");
		if (!TextUtils.isEmpty(groupCode))
		{
			utils.addNameAndValue("groupCode", groupCode + "");
		}
		WebTask mTaskGet = new WebTask(mContext, ShopListBean.class, "http://api.example:8055/cms/qtbInterface.do?service=nearSearchCom", utils.formatParams(), mCallBack, what);
		mTaskGet.start();
	}
	
	/**
	 * Keyword search over shops. It sends the same location and paging fields as
	 * NearByShopListByCondition but no distance, order or group filters, and the reply uses the
	 * same ShopListBean. keyword is always sent, while isGoodAuth is added only when non-empty.
	 */
	public static void NearByShopListBySearch(Context mContext, String keyword, String isGoodAuth, int page, WebTaskCallback mCallBack, int what)
	{
		WebParamsUtils utils = new WebParamsUtils();
		// With no location, both coordinates are sent as empty strings, the same as in the
		// condition search.
		String lon = (BaiduLocUtil.mLocation == null) ? "" : BaiduLocUtil.mLocation.getLongitude() + "";//longitude=经度
		String lat = (BaiduLocUtil.mLocation == null) ? "" : BaiduLocUtil.mLocation.getLatitude() + "";//latitude=纬度
		utils.addNameAndValue("curtLat", lat + "");
		utils.addNameAndValue("curtLng", lon + "");
		utils.addNameAndValue("page", page + "");
		utils.addNameAndValue("size", Constans.LIST_PAGE_SIZE + "");
		utils.addNameAndValue("keyword", keyword + "");
		if (!TextUtils.isEmpty(isGoodAuth))
		{
			utils.addNameAndValue("isGoodAuth", isGoodAuth + "");
		}
		WebTask mTaskGet = new WebTask(mContext, ShopListBean.class, "http://api.example:8055/cms/qtbInterface.do?service=keywordSearchCom", utils.formatParams(), mCallBack, what);
		mTaskGet.start();
	}

	// 商家分类列表（父节点=Z，请求type=next）得到一级分类列表
	public static void NearbyComGetFirstList(Context mContext, WebTaskCallback mCallBack, int what)
	{
		// Asks for the first level of the trade tree, using the fixed parent code "Z" with type
		// "next". A code taken from this reply can be passed to NearbyComGetNextList to go one
		// level down.
		WebParamsUtils utils = new WebParamsUtils();
		utils.addNameAndValue("upTradeCode", "Z");
		utils.addNameAndValue("type", "next");
		WebTask mTaskGet = new WebTask(mContext, HomeBusListBean.class, "http://api.example:8055/cms/qtbInterface.do?service=getBottomTrade", utils.formatParams(), mCallBack, what);
		mTaskGet.start();
	}

	// 传入父节点，得到该父节点下的所有分类（type=all）
	public static void NearbyComGetNextList(Context mContext, String upTradeCode, WebTaskCallback mCallBack, int what)
	{
		// Uses the same endpoint and bean as NearbyComGetFirstList; only the parent code and the
		// type value differ, so both replies arrive as HomeBusListBean.
		WebParamsUtils utils = new WebParamsUtils();
		utils.addNameAndValue("upTradeCode", upTradeCode + "");
		utils.addNameAndValue("type", "all");
		WebTask mTaskGet = new WebTask(mContext, HomeBusListBean.class, "http://api.example:8055/cms/qtbInterface.do?service=getBottomTrade", utils.formatParams(), mCallBack, what);
		mTaskGet.start();
	}

	/**
	 * Requests one page of the global dynamic feed, with Constans.LIST_PAGE_SIZE items per page.
	 * The logged-in user's id is sent as personId.
	 */
	public static void WeiboDefaultList(Context mContext, int page, WebTaskCallback mCallBack, int what)
	{
		WebParamsUtils utils = new WebParamsUtils();
		utils.addNameAndValue("page", page + "");
		utils.addNameAndValue("size", Constans.LIST_PAGE_SIZE + "");
		utils.addNameAndValue("personId", LoginBean.getPersonId() + "");
		WebTask mTaskGet = new WebTask(mContext, WeiboListBean.class, "http://api.example:8055/cms/qtbInterface.do?service=globalDynamic", utils.formatParams(), mCallBack, what);
		mTaskGet.start();
	}
	
	/**
	 * Sends exactly the same parameters to the same endpoint as WeiboDefaultList; only the what
	 * code supplied by the caller tells its reply apart.
	 */
	public static void WeiboDefaultList99(Context mContext, int page, WebTaskCallback mCallBack, int what)
	{
		WebParamsUtils utils = new WebParamsUtils();
		utils.addNameAndValue("page", page + "");
		utils.addNameAndValue("size", Constans.LIST_PAGE_SIZE + "");
		utils.addNameAndValue("personId", LoginBean.getPersonId() + "");
		WebTask mTaskGet = new WebTask(mContext, WeiboListBean.class, "http://api.example:8055/cms/qtbInterface.do?service=globalDynamic", utils.formatParams(), mCallBack, what);
		mTaskGet.start();
	}

	/**
	 * Requests a page of comments on one dynamic, sending dynamicId together with dynamicType. The
	 * reply is parsed into WeiboCommentListBean rather than the WeiboListBean used by the feeds.
	 */
	public static void WeiboCommentList(Context mContext, String dynamicId, String dynamicType, int page, WebTaskCallback mCallBack, int what)
	{
		WebParamsUtils utils = new WebParamsUtils();
		utils.addNameAndValue("page", page + "");
		utils.addNameAndValue("size", Constans.LIST_PAGE_SIZE + "");
		utils.addNameAndValue("dynamicId", dynamicId + "");
		// Writing "" + dynamicType gives the same text as dynamicType + "", so a null still
		// arrives as "null".
		utils.addNameAndValue("dynamicType", "" + dynamicType);
		WebTask mTaskGet = new WebTask(mContext, WeiboCommentListBean.class, "http://api.example:8055/cms/qtbInterface.do?service=getDynamicComment", utils.formatParams(), mCallBack, what);
		mTaskGet.start();
	}

	/**
	 * Requests a company's dynamics. The id argument is sent as companyCode and the viewer's own
	 * id as scanPersonId; the reply shares WeiboListBean with the global and person feeds.
	 */
	public static void WeiboComList(Context mContext, String id, int page, WebTaskCallback mCallBack, int what)
	{
		WebParamsUtils utils = new WebParamsUtils();
		utils.addNameAndValue("page", page + "");
		utils.addNameAndValue("size", Constans.LIST_PAGE_SIZE + "");
		utils.addNameAndValue("companyCode", id + "");
		utils.addNameAndValue("scanPersonId", LoginBean.getPersonId() + "");
		WebTask mTaskGet = new WebTask(mContext, WeiboListBean.class, "http://api.example:8055/cms/qtbCompanyInterface.do?service=getCompanyDynamic", utils.formatParams(), mCallBack, what);
		mTaskGet.start();
	}
	
	/**
	 * Same request as WeiboComList, except size is fixed at "99" instead of
	 * Constans.LIST_PAGE_SIZE. The same page number therefore covers a different range of items.
	 */
	public static void WeiboComList99(Context mContext, String id, int page, WebTaskCallback mCallBack, int what)
	{
		WebParamsUtils utils = new WebParamsUtils();
		utils.addNameAndValue("page", page + "");
		utils.addNameAndValue("size", "99");
		utils.addNameAndValue("companyCode", id + "");
		utils.addNameAndValue("scanPersonId", LoginBean.getPersonId() + "");
		WebTask mTaskGet = new WebTask(mContext, WeiboListBean.class, "http://api.example:8055/cms/qtbCompanyInterface.do?service=getCompanyDynamic", utils.formatParams(), mCallBack, what);
		mTaskGet.start();
	}

	/**
	 * Person counterpart of WeiboComList: the id argument is sent as personId and the logged-in id
	 * as scanPersonId.
	 */
	public static void WeiboPersonList(Context mContext, String id, int page, WebTaskCallback mCallBack, int what)
	{
		WebParamsUtils utils = new WebParamsUtils();
		utils.addNameAndValue("page", page + "");
		utils.addNameAndValue("size", Constans.LIST_PAGE_SIZE + "");
		utils.addNameAndValue("personId", id + "");
		utils.addNameAndValue("scanPersonId", LoginBean.getPersonId() + "");
		WebTask mTaskGet = new WebTask(mContext, WeiboListBean.class, "http://api.example:8055/cms/qtbPersonInterface.do?service=getPersonDynamic", utils.formatParams(), mCallBack, what);
		mTaskGet.start();
	}

	/**
	 * Like and favourite share one endpoint, UserActBean.serverUrlWeiboNiceOrFav, and operateType
	 * picks the action: "NICE" here, "COLLECT" in WeiboFav. As with the other write actions in
	 * this class, the reply is parsed into UserActBean.
	 */
	public static void WeiboNice(Context mContext, String id, String dynamicType, WebTaskCallback mCallBack, int what)
	{
		WebParamsUtils utils = new WebParamsUtils();
		utils.addNameAndValue("personId", LoginBean.getPersonId() + "");
		utils.addNameAndValue("dynamicId", id + "");
		utils.addNameAndValue("operateType", "NICE");
		utils.addNameAndValue("dynamicType", dynamicType + "");
		WebTask mTaskGet = new WebTask(mContext, UserActBean.class, UserActBean.serverUrlWeiboNiceOrFav, utils.formatParams(), mCallBack,
				what);
		mTaskGet.start();
	}

	/**
	 * Identical to WeiboNice except that operateType is "COLLECT".
	 */
	public static void WeiboFav(Context mContext, String id, String dynamicType, WebTaskCallback mCallBack, int what)
	{
		WebParamsUtils utils = new WebParamsUtils();
		utils.addNameAndValue("personId", LoginBean.getPersonId() + "");
		utils.addNameAndValue("dynamicId", id + "");
		utils.addNameAndValue("operateType", "COLLECT");
		utils.addNameAndValue("dynamicType", dynamicType + "");
		WebTask mTaskGet = new WebTask(mContext, UserActBean.class, UserActBean.serverUrlWeiboNiceOrFav, utils.formatParams(), mCallBack,
				what);
		mTaskGet.start();
	}

	/**
	 * Sends only the dynamic id and the logged-in id, with no dynamicType, unlike the like,
	 * favourite and comment calls.
	 */
	public static void WeiboDeleteDynamic(Context mContext, String id, WebTaskCallback mCallBack, int what)
	{
		WebParamsUtils utils = new WebParamsUtils();
		utils.addNameAndValue("personId", LoginBean.getPersonId() + "");
		utils.addNameAndValue("dynamicId", id + "");
		WebTask mTaskGet = new WebTask(mContext, UserActBean.class, UserActBean.serverUrlWeiboDeleteDynamic, utils.formatParams(), mCallBack,
				what);
		mTaskGet.start();
	}

	/**
	 * Publishes a dynamic with optional photos. Text fields and files go into two separate
	 * WebParamsUtils lists, which are handed to WebTaskWithPostFile as separate arguments, so
	 * photo paths never mix with the form fields.
	 */
	public static void WeiboPublishDynamic(Context mContext, String content, ArrayList<PhotoData> listPhotos, WebTaskCallback mCallBack,
			int what)
	{
		WebParamsUtils utils = new WebParamsUtils();
		utils.addNameAndValue("personId", LoginBean.getPersonId() + "");
		utils.addNameAndValue("content", content + "");
		// sourceFrom carries the phone model reported by SystemParamsUtils.
		utils.addNameAndValue("sourceFrom", SystemParamsUtils.getPhoneModel() + "");
		WebParamsUtils utilsFile = new WebParamsUtils();
		// A null or empty list skips the loop and leaves the file list empty, so only the text
		// fields are posted.
		if (listPhotos != null && listPhotos.size() > 0)
		{
			int l = listPhotos.size();
			for (int i = 0; i < l; i++)
			{
				// File keys are numbered from zero in list order. For example, two photos give
				// picFile0 and picFile1, each mapped to its PhotoData path.
				utilsFile.addNameAndValue("picFile" + i, listPhotos.get(i).path);
			}
		}
		WebTaskWithPostFile task = new WebTaskWithPostFile(mContext, UserActBean.class, UserActBean.serverUrlWeiboPublishDynamic,
				utils.formatParams(), utilsFile.formatParams(), mCallBack, what);
		task.start();
	}

	/**
	 * The parameters come in the order content, id, dynamicType. All three are strings, so the
	 * compiler will not catch them being passed in another order.
	 */
	public static void WeiboDynamicAddComment(Context mContext, String content, String id, String dynamicType, WebTaskCallback mCallBack,
			int what)
	{
		WebParamsUtils utils = new WebParamsUtils();
		utils.addNameAndValue("personId", LoginBean.getPersonId() + "");
		utils.addNameAndValue("dynamicId", id + "");
		utils.addNameAndValue("dynamicType", dynamicType + "");
		utils.addNameAndValue("content", content + "");
		WebTask mTaskGet = new WebTask(mContext, UserActBean.class, UserActBean.serverUrlWeiboAddComment, utils.formatParams(), mCallBack,
				what);
		mTaskGet.start();
	}

	/**
	 * Deletes a comment by its id and the logged-in id alone; no dynamic id or type is sent.
	 */
	public static void WeiboDynamicDeleteComment(Context mContext, String commentId, WebTaskCallback mCallBack, int what)
	{
		WebParamsUtils utils = new WebParamsUtils();
		utils.addNameAndValue("personId", LoginBean.getPersonId() + "");
		utils.addNameAndValue("commentId", commentId + "");
		WebTask mTaskGet = new WebTask(mContext, UserActBean.class, UserActBean.serverUrlWeiboDeleteComment, utils.formatParams(),
				mCallBack, what);
		mTaskGet.start();
	}

	/**
	 * Searches people by name, one page at a time. The searching user's id is sent as personId.
	 */
	public static void WeiboSearchFriendsList(Context mContext, String name, int page, WebTaskCallback mCallBack, int what)
	{
		WebParamsUtils utils = new WebParamsUtils();
		utils.addNameAndValue("page", page + "");
		utils.addNameAndValue("size", Constans.LIST_PAGE_SIZE + "");
		utils.addNameAndValue("personId", LoginBean.getPersonId() + "");
		utils.addNameAndValue("name", name + "");
		WebTask mTaskGet = new WebTask(mContext, FriendsListBean.class, "http://api.example:8055/cms/qtbInterface.do?service=searchPerson", utils.formatParams(), mCallBack, what);
		mTaskGet.start();
	}

	/**
	 * listType selects which relation is listed. It must not be null, because equals is called on
	 * it below.
	 */
	public static void WeiboFriendsList(Context mContext, String personId, String listType, int page, WebTaskCallback mCallBack, int what)
	{
		WebParamsUtils utils = new WebParamsUtils();
		utils.addNameAndValue("page", page + "");
		utils.addNameAndValue("size", Constans.LIST_PAGE_SIZE + "");
		utils.addNameAndValue("listType", listType + "");
		utils.addNameAndValue("myPersonId", LoginBean.getPersonId() + "");
		// For "companyPersonList", the personId argument holds a company code: it is sent as
		// companyCode and personId is set to "0". For example, ("C01", "companyPersonList") sends
		// personId=0 and companyCode=C01. Every other listType sends the argument as personId.
		if (listType.equals("companyPersonList"))
		{
			utils.addNameAndValue("personId", "0");
			utils.addNameAndValue("companyCode", personId + "");
		}
		else
		{
			utils.addNameAndValue("personId", personId + "");
		}
		WebTask mTaskGet = new WebTask(mContext, FriendsListBean.class, "http://api.example:8055/cms/qtbPersonInterface.do?service=getListOfPerson", utils.formatParams(), mCallBack,
				what);
		mTaskGet.start();
	}
	
	/**
	 * Fetches the logged-in user's whole friend list in one request: page "1", size "9999", and
	 * the same id as both myPersonId and personId. A list longer than 9999 entries would be cut at
	 * that size.
	 */
	public static void WeiboFriendsListForHuan(Context mContext, WebTaskCallback mCallBack, int what)
	{
		WebParamsUtils utils = new WebParamsUtils();
		utils.addNameAndValue("page", "1");
		utils.addNameAndValue("size", "9999");
		utils.addNameAndValue("listType", "friendList");
		utils.addNameAndValue("myPersonId", LoginBean.getPersonId() + "");
		utils.addNameAndValue("personId", LoginBean.getPersonId() + "");
		WebTask mTaskGet = new WebTask(mContext, FriendsListBean.class, "http://api.example:8055/cms/qtbPersonInterface.do?service=getListOfPerson", utils.formatParams(), mCallBack,
				what);
		mTaskGet.start();
	}

	/**
	 * Requests a person's detail, sending myId for the viewer and otherId for the person shown,
	 * plus page and size. The reply is parsed into FriendsListBean, the same bean as the friend
	 * lists.
	 */
	public static void WeiboGetPersonData(Context mContext, String id, int page, WebTaskCallback mCallBack, int what)
	{
		WebParamsUtils utils = new WebParamsUtils();
		utils.addNameAndValue("page", page + "");
		utils.addNameAndValue("size", Constans.LIST_PAGE_SIZE + "");
		utils.addNameAndValue("myId", LoginBean.getPersonId() + "");
		utils.addNameAndValue("otherId", id + "");
		WebTask mTaskGet = new WebTask(mContext, FriendsListBean.class, "http://api.example:8055/cms/qtbPersonInterface.do?service=getPersonDetail", utils.formatParams(), mCallBack,
				what);
		mTaskGet.start();
	}

	/**
	 * Follows a person: fromId is the logged-in user and toId is the target.
	 */
	public static void WeiboAddtoCare(Context mContext, String id, WebTaskCallback mCallBack, int what)
	{
		WebParamsUtils utils = new WebParamsUtils();
		utils.addNameAndValue("fromId", LoginBean.getPersonId() + "");
		utils.addNameAndValue("toId", id + "");

		WebTask mTaskGet = new WebTask(mContext, UserActBean.class, UserActBean.serverUrlWeiboAddtoCare, utils.formatParams(), mCallBack, what);
		mTaskGet.start();
	}

	/**
	 * Company counterpart of WeiboAddtoCare. The target id is sent as companyCode and the user as
	 * personId, to a different UserActBean endpoint.
	 */
	public static void WeiboAddtoCareCom(Context mContext, String id, WebTaskCallback mCallBack, int what)
	{
		WebParamsUtils utils = new WebParamsUtils();
		utils.addNameAndValue("personId", LoginBean.getPersonId() + "");
		utils.addNameAndValue("companyCode", id + "");

		WebTask mTaskGet = new WebTask(mContext, UserActBean.class, UserActBean.serverUrlWeiboComAddtoCare, utils.formatParams(), mCallBack,
				what);
		mTaskGet.start();
	}

	/**
	 * ComServerInfoList and ComProductList send the same fields to the same endpoint. listType
	 * decides what the server returns, while the bean class given to WebTask decides how the reply
	 * is read, so the listType and the method chosen must agree.
	 */
	public static void ComServerInfoList(Context mContext, String id, String listType, int page, WebTaskCallback mCallBack, int what)
	{
		WebParamsUtils utils = new WebParamsUtils();
		utils.addNameAndValue("page", page + "");
		utils.addNameAndValue("size", Constans.LIST_PAGE_SIZE + "");
		utils.addNameAndValue("companyCode", id + "");
		utils.addNameAndValue("listType", listType + "");
		WebTask mTaskGet = new WebTask(mContext, ComServerInfoListBean.class, "http://api.example:8055/cms/qtbCompanyInterface.do?service=getComServerList", utils.formatParams(),
				mCallBack, what);
		mTaskGet.start();
	}

	/**
	 * Product variant of ComServerInfoList; the reply is parsed into ComProductListBean.
	 */
	public static void ComProductList(Context mContext, String id, String listType, int page, WebTaskCallback mCallBack, int what)
	{
		WebParamsUtils utils = new WebParamsUtils();
		utils.addNameAndValue("page", page + "");
		utils.addNameAndValue("size", Constans.LIST_PAGE_SIZE + "");
		utils.addNameAndValue("companyCode", id + "");
		utils.addNameAndValue("listType", listType + "");
		WebTask mTaskGet = new WebTask(mContext, ComProductListBean.class, "http://api.example:8055/cms/qtbCompanyInterface.do?service=getComServerList", utils.formatParams(), mCallBack,
				what);
		mTaskGet.start();
	}

	/**
	 * Places an order for the logged-in user. totalPrice is passed through as text and is not
	 * computed from buyNum here; address is sent as sendAddrs and other as detail.
	 */
	public static void ComProductOrder(Context mContext, String productId, String address, String totalPrice, int buyNum, String other,
			WebTaskCallback mCallBack, int what)
	{
		WebParamsUtils utils = new WebParamsUtils();
		utils.addNameAndValue("productId", productId + "");
		utils.addNameAndValue("ownerId", LoginBean.getPersonId() + "");
		utils.addNameAndValue("sendAddrs", address + "");
		utils.addNameAndValue("totalPrice", totalPrice + "");
		utils.addNameAndValue("buyNum", buyNum + "");
		utils.addNameAndValue("detail", other + "");
		WebTask mTaskGet = new WebTask(mContext, UserActBean.class, UserActBean.serverUrlProductOrder, utils.formatParams(), mCallBack, what);
		mTaskGet.start();
	}

	/**
	 * Fetches a company's card, sending the viewer's personId alongside companyCode.
	 */
	public static void ComServerDetailBean(Context mContext, String companyCode, WebTaskCallback mCallBack, int what)
	{
		WebParamsUtils utils = new WebParamsUtils();
		utils.addNameAndValue("personId", LoginBean.getPersonId() + "");
		utils.addNameAndValue("companyCode", companyCode + "");
		WebTask mTaskGet = new WebTask(mContext, ComServerInfoDetailBean.class, "http://api.example:8055/cms/qtbCompanyInterface.do?service=getCompanyCard", utils.formatParams(),
				mCallBack, what);
		mTaskGet.start();
	}

	/**
	 * Sends the installed version name and the fixed appType "android". GetUpdateInfo further down
	 * calls the same endpoint with no parameters.
	 */
	public static void AppGetUpdateInfo(Context mContext, WebTaskCallback mCallBack, int what)
	{
		WebParamsUtils utils = new WebParamsUtils();
		utils.addNameAndValue("oldVersion", SystemParamsUtils.getAppVersonName(mContext) + "");
		utils.addNameAndValue("appType", "android");
		WebTask mTaskGet = new WebTask(mContext, UpdateBean.class, "http://api.example:8055/cms/qtbAuthInterface.do?service=getAppUpdateInfo", utils.formatParams(), mCallBack, what);
		mTaskGet.start();
	}

	/**
	 * Logs in by sending the name as param1 and the password as param2. param3 is an MD5 of the
	 * name, then the password, then a fixed suffix; for example, name "a" and password "b" hash
	 * the text "ab" followed by that suffix.
	 */
	public static void UserLogin(Context mContext, String name, String passord, WebTaskCallback mCallBack, int what)
	{
		WebParamsUtils utils = new WebParamsUtils();
		utils.addNameAndValue("param1", name + "");
		utils.addNameAndValue("param2", passord + "");
		// The raw arguments are concatenated here, so a null name or password becomes "null" in
		// the hash input, just as it does in param1 and param2.
		utils.addNameAndValue("param3", MD5.getMD5ofStr(name + passord + "LOGIN_SALT_PLACEHOLDER"));
		WebTask mWebTask = new WebTask(mContext, LoginBean.class, "http://api.example:8055/cms/qtbAuthInterface.do?service=accessApp", utils.formatParams(), mCallBack, what);
		mWebTask.start();
	}

	/**
	 * Requests a verification code for registration. UserSendForgetMsgCode sends the same phone
	 * key, but to the forgotten-password endpoint.
	 */
	public static void UserSendMsgCode(Context mContext, String mobile, WebTaskCallback mCallBack, int what)
	{
		WebParamsUtils utils = new WebParamsUtils();
		utils.addNameAndValue("phone", mobile + "");
		WebTask mWebTask = new WebTask(mContext, UserActBean.class, UserActBean.serverUrlMsgcode, utils.formatParams(), mCallBack, what);
		mWebTask.start();
	}

	/**
	 * Submits the code received after UserSendMsgCode, with the mobile number as param1 and the
	 * code as param2.
	 */
	public static void UserRegistPostCode(Context mContext, String mobile, String msgcode, WebTaskCallback mCallBack, int what)
	{
		WebParamsUtils utils = new WebParamsUtils();
		utils.addNameAndValue("param1", mobile + "");
		utils.addNameAndValue("param2", msgcode + "");
		WebTask mWebTask = new WebTask(mContext, UserActBean.class, UserActBean.serverUrlRegPostMsgcode, utils.formatParams(), mCallBack,
				what);
		mWebTask.start();
	}

	/**
	 * Same request shape as UserSendMsgCode; only the endpoint constant differs.
	 */
	public static void UserSendForgetMsgCode(Context mContext, String mobile, WebTaskCallback mCallBack, int what)
	{
		WebParamsUtils utils = new WebParamsUtils();
		utils.addNameAndValue("phone", mobile + "");
		WebTask mWebTask = new WebTask(mContext, UserActBean.class, UserActBean.serverUrlUserForgetMsgcode, utils.formatParams(), mCallBack,
				what);
		mWebTask.start();
	}

	/**
	 * Second step of password recovery after UserSendForgetMsgCode, using the same param1/param2
	 * layout as UserRegistPostCode.
	 */
	public static void UserFindPassword(Context mContext, String mobile, String msgCode, WebTaskCallback mCallBack, int what)
	{
		WebParamsUtils utils = new WebParamsUtils();
		utils.addNameAndValue("param1", mobile + "");
		utils.addNameAndValue("param2", msgCode + "");
		WebTask mWebTask = new WebTask(mContext, UserActBean.class, UserActBean.serverUrlUserFindPassword, utils.formatParams(), mCallBack, what);
		mWebTask.start();
	}

	/**
	 * Registration uses its own keys, c_tel, c_passwd and c_code, instead of the param1 to param3
	 * scheme, and its reply is parsed into UserRegistBean. The name argument is sent as c_tel.
	 */
	public static void UserRegist(Context mContext, String name, String passord, String code, WebTaskCallback mCallBack, int what)
	{
		WebParamsUtils utils = new WebParamsUtils();
		utils.addNameAndValue("c_tel", name + "");
		utils.addNameAndValue("c_passwd", passord + "");
		utils.addNameAndValue("c_code", code + "");
		WebTask mWebTask = new WebTask(mContext, UserRegistBean.class, "http://api.example:8055/cms/userLoginOrReg", utils.formatParams(), mCallBack, what);
		mWebTask.start();
	}

	/**
	 * Sets a new password, with param1 the mobile number, param2 the new password and param3 the
	 * code, in that order.
	 */
	public static void UserReSetPassword(Context mContext, String mobile, String password, String msgCode, WebTaskCallback mCallBack,
			int what)
	{
		WebParamsUtils utils = new WebParamsUtils();
		utils.addNameAndValue("param1", mobile + "");
		utils.addNameAndValue("param2", password + "");
		utils.addNameAndValue("param3", msgCode + "");
		WebTask mWebTask = new WebTask(mContext, UserActBean.class, UserActBean.serverUrlResetPassword, utils.formatParams(), mCallBack, what);
		mWebTask.start();
	}

	/**
	 * Changes one profile field: fieldName names it and value is its new text.
	 */
	public static void UserEditInfo(Context mContext, String fieldName, String value, WebTaskCallback mCallBack, int what)
	{
		WebParamsUtils utils = new WebParamsUtils();
		utils.addNameAndValue("personId", LoginBean.getPersonId() + "");
		utils.addNameAndValue("fieldName", fieldName + "");
		utils.addNameAndValue("fieldValue", value + "");
		WebTask mWebTask = new WebTask(mContext, UserActBean.class, UserActBean.serverUrlUserInfoModify, utils.formatParams(), mCallBack, what);
		mWebTask.start();
	}

	/**
	 * Overload that adds four fieldName/fieldValue pairs to one request, in the order name, area,
	 * signStr, sex, each value right after its name. How the repeated keys are encoded is left to
	 * WebParamsUtils.formatParams.
	 */
	public static void UserEditInfo(Context mContext, String name, String area, String sign, String sex, WebTaskCallback mCallBack, int what)
	{
		WebParamsUtils utils = new WebParamsUtils();
		utils.addNameAndValue("personId", LoginBean.getPersonId() + "");
		utils.addNameAndValue("fieldName", "name");
		utils.addNameAndValue("fieldValue", name + "");
		utils.addNameAndValue("fieldName", "area");
		utils.addNameAndValue("fieldValue", area + "");
		utils.addNameAndValue("fieldName", "signStr");
		utils.addNameAndValue("fieldValue", sign + "");
		utils.addNameAndValue("fieldName", "sex");
		utils.addNameAndValue("fieldValue", sex + "");
		WebTask mWebTask = new WebTask(mContext, UserActBean.class, UserActBean.serverUrlUserInfoModify, utils.formatParams(), mCallBack, what);
		mWebTask.start();
	}

	/**
	 * Lists the logged-in user's favourited dynamics, parsed into WeiboListBean like the feeds.
	 */
	public static void UserFavList(Context mContext, int page, WebTaskCallback mCallBack, int what)
	{
		WebParamsUtils utils = new WebParamsUtils();
		utils.addNameAndValue("page", page + "");
		utils.addNameAndValue("size", Constans.LIST_PAGE_SIZE + "");
		utils.addNameAndValue("personId", LoginBean.getPersonId() + "");
		WebTask mTaskGet = new WebTask(mContext, WeiboListBean.class, "http://api.example:8055/cms/qtbInterface.do?service=getPersonCollectDynamic", utils.formatParams(), mCallBack, what);
		mTaskGet.start();
	}

	/**
	 * Lists the logged-in user's orders, filtered by status under the key orderStatu and paged
	 * like the other lists.
	 */
	public static void OrderOrderList(Context mContext, int status, int page, WebTaskCallback mCallBack, int what)
	{
		WebParamsUtils utils = new WebParamsUtils();
		utils.addNameAndValue("personId", LoginBean.getPersonId() + "");
		utils.addNameAndValue("page", page + "");
		utils.addNameAndValue("size", Constans.LIST_PAGE_SIZE + "");
		utils.addNameAndValue("orderStatu", status + "");
		WebTask mTaskGet = new WebTask(mContext, OrderListBean.class, "http://api.example:8055/cms/qtbOrderInterface.do?service=loadOrders", utils.formatParams(), mCallBack, what);
		mTaskGet.start();
	}

	/**
	 * Fetches shipping info for one order. orderId is sent as orderNum, and the endpoint comes
	 * from OrderGetWuliuBean.serverUrl.
	 */
	public static void OrderGetWuliu(Context mContext, String orderId, WebTaskCallback mCallBack, int what)
	{
		WebParamsUtils utils = new WebParamsUtils();
		utils.addNameAndValue("orderNum", orderId + "");
		WebTask mTaskGet = new WebTask(mContext, OrderGetWuliuBean.class, OrderGetWuliuBean.serverUrl, utils.formatParams(), mCallBack, what);
		mTaskGet.start();
	}

	/**
	 * Marks an order as received for the logged-in user, using the same orderNum key as
	 * OrderGetWuliu.
	 */
	public static void OrderReceivedGoods(Context mContext, String orderId, WebTaskCallback mCallBack, int what)
	{
		WebParamsUtils utils = new WebParamsUtils();
		utils.addNameAndValue("personId", LoginBean.getPersonId() + "");
		utils.addNameAndValue("orderNum", orderId + "");
		WebTask mTaskGet = new WebTask(mContext, UserActBean.class, UserActBean.serverUrlOrderReceivedGoods, utils.formatParams(), mCallBack,
				what);
		mTaskGet.start();
	}

	/**
	 * CityList, HomeGetBanner and HomeGetBigTypes add no parameters, but formatParams still runs,
	 * so WebTask gets the same kind of argument as everywhere else.
	 */
	public static void CityList(Context mContext, WebTaskCallback mCallBack, int what)
	{
		WebParamsUtils utils = new WebParamsUtils();
		WebTask mWebTask = new WebTask(mContext, CityListBean.class, "http://api.example:8055/cms/qtbInterface.do?service=getOpenedCity", utils.formatParams(), mCallBack, what);
		mWebTask.start();
	}

	public static void HomeGetBanner(Context mContext, WebTaskCallback mCallBack, int what)
	{
		WebParamsUtils utils = new WebParamsUtils();
		WebTask mWebTask = new WebTask(mContext, BannerListBean.class, "http://api.example:8055/cms/getFirstPageAds", utils.formatParams(), mCallBack, what);
		mWebTask.start();
	}

	public static void HomeGetBigTypes(Context mContext, WebTaskCallback mCallBack, int what)
	{
		WebParamsUtils utils = new WebParamsUtils();
		WebTask mWebTask = new WebTask(mContext, TypeListBean.class, "http://api.example:8055/cms/getBigTypes", utils.formatParams(), mCallBack, what);
		mWebTask.start();
	}

	/**
	 * Fetches push messages for the city. It reads sCityData.cityid rather than the areaid used by
	 * the home calls, yet still falls back to CityListDate.INIT_AREAID when no city is set.
	 */
	public static void PushGegMsg(Context mContext, WebTaskCallback mCallBack, int what)
	{
		WebParamsUtils utils = new WebParamsUtils();
		utils.addNameAndValue("c_city_ids", BaseApp.sCityData == null ? CityListDate.INIT_AREAID : BaseApp.sCityData.cityid);
		WebTask mTaskGet = new WebTask(mContext, PushMsgListBean.class, "http://api.example:8055/cms/getPushMessage", utils.formatParams(), mCallBack, what);
		mTaskGet.start();
	}

	/**
	 * Same endpoint as AppGetUpdateInfo, but sends neither oldVersion nor appType.
	 */
	public static void GetUpdateInfo(Context mContext, WebTaskCallback mCallBack, int what)
	{
		WebParamsUtils utils = new WebParamsUtils();
		WebTask mTaskGet = new WebTask(mContext, UpdateBean.class, "http://api.example:8055/cms/qtbAuthInterface.do?service=getAppUpdateInfo", utils.formatParams(), mCallBack, what);
		mTaskGet.start();
	}

	/**
	 * The chat calls take the user id as an argument instead of reading LoginBean, and add it
	 * unconverted. Here it is sent as toId.
	 */
	public static void getMsgList(Context mContext, String userId, WebTaskCallback mCallBack, int what)
	{
		WebParamsUtils utils = new WebParamsUtils();
		utils.addNameAndValue("toId", userId);
		WebTask mTaskGet = new WebTask(mContext, WeiboMsgListBean.class, "http://api.example:8055/cms/chat.do?m=getAllMyChatReport", utils.formatParams(), mCallBack, what);
		mTaskGet.start();
	}
	
	/**
	 * Asks for the total unread count, keyed by the same toId as getMsgList.
	 */
	public static void getUnreadMsg(Context mContext, String userId, WebTaskCallback mCallBack, int what)
	{
		WebParamsUtils utils = new WebParamsUtils();
		utils.addNameAndValue("toId", userId);
		WebTask mTaskGet = new WebTask(mContext, IMessageUnreadMsgData.class, "http://api.example:8055/cms/chat.do?m=getTotolUnReadNum", utils.formatParams(), mCallBack, what);
		mTaskGet.start();
	}
	
	/**
	 * Sends both ends of one conversation as fromId and toId. getHistroyMsg adds paging to the
	 * same pair and reads its reply into the same IMessageListBean.
	 */
	public static void getNewMsg(Context mContext, String fromId, String userId, WebTaskCallback mCallBack, int what){
		WebParamsUtils utils = new WebParamsUtils();
		utils.addNameAndValue("fromId", fromId);
		utils.addNameAndValue("toId", userId);
		WebTask mTaskGet = new WebTask(mContext, IMessageListBean.class, "http://api.example:8055/cms/chat.do?m=recieveMsg", utils.formatParams(), mCallBack, what);
		mTaskGet.start();
	}
	
	/**
	 * page and size arrive as strings and are passed straight through, unlike the int page used
	 * elsewhere; the caller chooses the size.
	 */
	public static void getHistroyMsg(Context mContext, String fromId, String userId, String page, String size, WebTaskCallback mCallBack, int what){
		WebParamsUtils utils = new WebParamsUtils();
		utils.addNameAndValue("fromId", fromId);
		utils.addNameAndValue("toId", userId);
		utils.addNameAndValue("page", page);
		utils.addNameAndValue("size", size);
		WebTask mTaskGet = new WebTask(mContext, IMessageListBean.class, "http://api.example:8055/cms/chat.do?m=getChatRecord", utils.formatParams(), mCallBack, what);
		mTaskGet.start();
	}
	
	/**
	 * Sends one chat message: the sender's id and name, the receiver's id and name, and the
	 * content, all without the + "" conversion.
	 */
	public static void sendMsg(Context mContext, String userId, String userName, String toId, String toName, String content, WebTaskCallback mCallBack, int what){
		WebParamsUtils utils = new WebParamsUtils();
		utils.addNameAndValue("fromId", userId);
		utils.addNameAndValue("fromName", userName);
		utils.addNameAndValue("toId", toId);
		utils.addNameAndValue("toName", toName);
		utils.addNameAndValue("content", content);
		WebTask mTaskGet = new WebTask(mContext, IMessageSendData.class, "http://api.example:8055/cms/chat.do?m=sendMsg", utils.formatParams(), mCallBack, what);
		mTaskGet.start();
	}
	
	/**
	 * Lists the saved receipt addresses for userId.
	 */
	public static void getReceiptAdd(Context mContext, String userId, WebTaskCallback mCallBack, int what){
		WebParamsUtils utils = new WebParamsUtils();
		utils.addNameAndValue("personId", userId);
		WebTask mTaskGet = new WebTask(mContext, ReceiptAddListBean.class, "http://api.example:8055/cms/qtbPersonInterface.do?service=getReceiptPlace", utils.formatParams(), mCallBack, what);
		mTaskGet.start();
	}
	
	/**
	 * Saves a receipt address; the reply is parsed into a single ReceiptAddData.
	 */
	public static void setReceiptAdd(Context mContext, String userId, String addrId, String realName, String phoneNumber, String postCode, String addrDetail, WebTaskCallback mCallBack, int what){
		WebParamsUtils utils = new WebParamsUtils();
		utils.addNameAndValue("personId", userId);
		// A null addrId leaves the key out entirely instead of sending "null"; an empty string
		// would still be sent.
		if(addrId != null){
			utils.addNameAndValue("addrId", addrId);
		}
		utils.addNameAndValue("realName", realName);
		utils.addNameAndValue("phoneNumber", phoneNumber);
		utils.addNameAndValue("postCode", postCode);
		utils.addNameAndValue("addrDetail", addrDetail);
		WebTask mTaskGet = new WebTask(mContext, ReceiptAddData.class, "http://api.example:8055/cms/qtbPersonInterface.do?service=setReceiptPlace", utils.formatParams(), mCallBack, what);
		mTaskGet.start();
	}
	
	/**
	 * Always asks for page "1", since there is no page argument. BaseApp.sCityData is read without
	 * the null fallback HomeGetList uses, so it must be set before this call or a
	 * NullPointerException is thrown.
	 */
	public static void MoreOtherList(Context mContext, String channelId, WebTaskCallback mCallBack, int what)
	{
		WebParamsUtils utils = new WebParamsUtils();
		utils.addNameAndValue("page", "1");
		utils.addNameAndValue("size", Constans.LIST_PAGE_SIZE + "");
		utils.addNameAndValue("groupCode", BaseApp.sCityData.areaid + "");
		utils.addNameAndValue("channelId", channelId + "");
		WebTask mTaskGet = new WebTask(mContext, MoreListBean.class, "http://api.example:8055/cms/qtbInterface.do?service=getChannelList", utils.formatParams(), mCallBack, what);
		mTaskGet.start();
	}
	
	/**
	 * Fetches the brand wall with a fixed size of "40" and no page. Like MoreOtherList, it needs
	 * BaseApp.sCityData to be set.
	 */
	public static void WallComList(Context mContext, WebTaskCallback mCallBack, int what)
	{
		WebParamsUtils utils = new WebParamsUtils();
		utils.addNameAndValue("size", "40");
		utils.addNameAndValue("areaId", BaseApp.sCityData.areaid + "");
		WebTask mTaskGet = new WebTask(mContext, WallComListBean.class, "http://api.example:8055/cms/qtbInterface.do?service=getBrandWall", utils.formatParams(), mCallBack, what);
		mTaskGet.start();
	}
	
	
	//=========================================群聊相关===============================================
	public static void ChatGroupList(Context mContext,String personId,WebTaskCallback mCallBack, int what){
		// Lists the groups for the personId passed in; the id is not taken from LoginBean.
		WebParamsUtils utils = new WebParamsUtils();
		utils.addNameAndValue("personId", personId + "");
		WebTask web = new WebTask(mContext, ChatGroupListBean.class ,"http://api.example:8055/cms/qtbIMInterface.do?service=getMyChatGroup",utils.formatParams(),
				mCallBack,what);
		web.start();
	}
	
	/**
	 * Creates a group owned by the logged-in user, sending both the person id and the Huan user
	 * name from LoginBean. The two booleans are sent as "true" or "false".
	 */
	public static void ChatGroupCreatGroup(Context mContext,String groupName,String desc,boolean isPublic,boolean isApproval,String[] members,WebTaskCallback mCallBack, int what){
		WebParamsUtils utils = new WebParamsUtils();
		utils.addNameAndValue("groupName", groupName + "");
		utils.addNameAndValue("ownerPersonId", LoginBean.getPersonId() + "");
		utils.addNameAndValue("owner", LoginBean.getInstance().getHuanUserName() + "");
		utils.addNameAndValue("desc", desc + "");
		utils.addNameAndValue("isPublic", isPublic + "");
		utils.addNameAndValue("isApproval", isApproval + "");
		// members must not be null. Its entries are joined with commas and no trailing comma:
		// ["7","8","9"] gives "7,8,9", a single entry gives "7", and an empty array gives "".
		StringBuilder membersStr = new StringBuilder();
		for(int i = 0,count = members.length;i < count;i++){
			membersStr.append(members[i]).append((i == count - 1) ? "" :",");
		}
		utils.addNameAndValue("members",membersStr.toString() + "");
		WebTask web = new WebTask(mContext, UserActBean.class ,UserActBean.serverUrlGroupCreatGroup,utils.formatParams(),
				mCallBack,what);
		web.start();
	}
	
	/**
	 * Lists the members of the group identified by groupIdOfHX.
	 */
	public static void ChatGroupMemberList(Context mContext,String groupIdOfHX,WebTaskCallback mCallBack, int what){
		WebParamsUtils utils = new WebParamsUtils();
		utils.addNameAndValue("groupIdOfHX", groupIdOfHX + "");
		
		WebTask web = new WebTask(mContext, ChatGroupMembersListBean.class ,"http://api.example:8055/cms/qtbIMInterface.do?service=getChatGroupMembers",utils.formatParams(),
				mCallBack,what);
		web.start();
	}
	/**
	 * 群聊删除人
	 * @param groupId	群id
	 * @param groupIdOfHX 群环信id
	 * @param personIds	删除人ids
	 * @param usernameOfHx 删除人环信id
	 * @param what
	 */
	public static void ChatGroupDeleteMember(Context mContext,String groupId,String groupIdOfHX,String personIds,String usernameOfHx,WebTaskCallback mCallBack, int what){
		// personIds and usernameOfHx are sent exactly as given; unlike ChatGroupAddMember, no
		// joining happens here. The logged-in user is sent as operatorId.
		WebParamsUtils utils = new WebParamsUtils();
		utils.addNameAndValue("groupId", groupId+"");
		utils.addNameAndValue("groupIdOfHX", groupIdOfHX+"");
		utils.addNameAndValue("personIds", personIds+"");
		utils.addNameAndValue("usernameOfHx", usernameOfHx+"");
		utils.addNameAndValue("operatorId", LoginBean.getPersonId()+"");
		WebTask web = new WebTask(mContext, UserActBean.class ,UserActBean.serverUrlGroupDeleteMember,utils.formatParams(),
				mCallBack,what);
		web.start();
	}
	
	/**
	 * 群聊删除群
	 * @param groupId	群id
	 * @param groupIdOfHX 群环信id
	 * @param what
	 */
	public static void ChatGroupDeleteGroup(Context mContext,String groupId,String groupIdOfHX,WebTaskCallback mCallBack, int what){
		// Deletes a group, sending both of its ids and the logged-in user as operatorId.
		WebParamsUtils utils = new WebParamsUtils();
		utils.addNameAndValue("groupId", groupId+"");
		utils.addNameAndValue("groupIdOfHX", groupIdOfHX+"");
		utils.addNameAndValue("operatorId", LoginBean.getPersonId()+"");
		WebTask web = new WebTask(mContext, UserActBean.class ,UserActBean.serverUrlGroupDeleteGroup,utils.formatParams(),
				mCallBack,what);
		web.start();
	}
	
	/**
	 * 群聊添加成员
	 * @param groupIdOfHX	群id
	 * @param members   成员pesionId
	 */
	public static void ChatGroupAddMember(Context mContext,String groupIdOfHX,String[] members,WebTaskCallback mCallBack, int what){
		// Uses the same comma joining as ChatGroupCreatGroup, but sends the result as personIds,
		// with the logged-in user as operatorId. members must not be null.
		WebParamsUtils utils = new WebParamsUtils();
		utils.addNameAndValue("groupIdOfHX", groupIdOfHX+"");
		StringBuilder membersStr = new StringBuilder();
		for(int i = 0,count = members.length;i < count;i++){
			membersStr.append(members[i]).append((i == count - 1) ? "" :",");
		}
		utils.addNameAndValue("personIds",membersStr.toString() + "");
		utils.addNameAndValue("operatorId",LoginBean.getPersonId()+"");
		WebTask web = new WebTask(mContext, UserActBean.class ,UserActBean.serverUrlGroupAddMember,utils.formatParams(),
				mCallBack,what);
		web.start();
	}
	

	
	
}
