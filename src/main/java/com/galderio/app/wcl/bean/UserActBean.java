/*
 * Gathers the endpoint addresses for many user actions and parses the reply shape they share. The
 * actions include like or collect, comments, follows, dynamics, orders, profile changes,
 * verification codes, passwords and group management. parse fills the base code and message
 * through the inherited parseBaseCodeMsg and then reads the value text.
 */
package com.galderio.app.wcl.bean;

import org.json.JSONObject;

/**
 * 我的模块通用回复（成功失败信息value）
 * 　　　　
 */
public class UserActBean extends BaseBean {
	private static final long serialVersionUID = -6470324789603925690L;
	/**
	 * These addresses are public static but not final, so code anywhere can reassign them, and
	 * every later request that reads the field then uses the new value.
	 */
	public static String serverUrlWeiboNiceOrFav = "http://cms.service.example:8055/cms/qtbPersonInterface.do?service=doNiceOrCollectDynamic";
	public static String serverUrlWeiboDeleteCommentDynamic = "http://cms.service.example:8055/cms/qtbPersonInterface.do?service=delCommentDynamic";
	public static String serverUrlMsgcode = "http://cms.service.example:8055/cms/qtbmobile.do?service=getMobileAuthCode";
	public static String serverUrlRegPostMsgcode = "http://cms.service.example:8055/cms/qtbAuthInterface.do?service=registerPerson";
	public static String serverUrlResetPassword = "http://cms.service.example:8055/cms/qtbAuthInterface.do?service=updtPersonPwd";
	public static String serverUrlUserForgetMsgcode = "http://cms.service.example:8055/cms/qtbmobile.do?service=getMobileAuthCodeForRegisterPhone";
	public static String serverUrlUserFindPassword = "http://cms.service.example:8055/cms/qtbAuthInterface.do?service=findBackPwd";
	public static String serverUrlWeiboAddComment = "http://cms.service.example:8055/cms/qtbPersonInterface.do?service=doCommentDynamic";
	public static String serverUrlWeiboDeleteComment = "http://cms.service.example:8055/cms/qtbPersonInterface.do?service=delCommentDynamic";
	public static String serverUrlWeiboAddtoCare = "http://cms.service.example:8055/cms/qtbPersonInterface.do?service=doCarePerson";
	public static String serverUrlWeiboComAddtoCare = "http://cms.service.example:8055/cms/qtbPersonInterface.do?service=doCareCompany";
	public static String serverUrlWeiboDeleteDynamic = "http://cms.service.example:8055/cms/qtbPersonInterface.do?service=delDynamic";
	public static String serverUrlWeiboPublishDynamic = "http://cms.service.example:8055/cms/qtbPicInterface.do?service=publishPersonDynamic";
	public static String serverUrlProductOrder = "http://cms.service.example:8055/cms/qtbOrderInterface.do?service=createOrder";
	public static String serverUrlUserInfoModify = "http://cms.service.example:8055/cms/qtbPersonInterface.do?service=updtPersonInfo";
	public static String serverUrlUserUploadPhoto = "http://cms.service.example:8055/cms/qtbPicInterface.do?service=uploadPersonHeadIcon";
	public static String serverUrlOrderReceivedGoods = "http://cms.service.example:8055/cms/qtbOrderInterface.do?service=recievedGood";
	
	/**
	 * The group endpoints share one interface path and differ only in the service query parameter.
	 */
	public static String serverUrlGroupCreatGroup = "http://cms.service.example:8055/cms/qtbIMInterface.do?service=addGroup";
	public static String serverUrlGroupDeleteMember = "http://cms.service.example:8055/cms/qtbIMInterface.do?service=delGroupUser";
	public static String serverUrlGroupDeleteGroup = "http://cms.service.example:8055/cms/qtbIMInterface.do?service=delGroup";
	public static String serverUrlGroupAddMember = "http://cms.service.example:8055/cms/qtbIMInterface.do?service=addGroupUsers";
	
	/**
	 * Holds the reply's value entry as text, and it is empty when the key is absent because
	 * optString is used.
	 */
	public String value; //成功失败信息
	
	
	public static UserActBean parse(String str) {
		if (str == null) {
			return null;
		}

		UserActBean r = null;
		try {
			JSONObject obj = new JSONObject(str);

			r = new UserActBean();

			// The boolean returned by parseBaseCodeMsg is not checked here, so value is read
			// whatever the base check returns.
			r.parseBaseCodeMsg(obj);
			r.value = obj.optString("value");

		} catch (Exception e) {
			// Any exception, including malformed JSON, yields null instead of a partly filled
			// bean.
			e.printStackTrace();
			r = null;
		}

		return r;
	}
	

}
