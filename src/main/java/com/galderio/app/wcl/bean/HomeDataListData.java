/*
 * Models one home-screen list entry and turns its click event into navigation. parseListDate
 * builds an entry from a JSON object, and OnClick then switches on the parsed click_event to open
 * a web view, a browser, a company or person page, or the nearby tab. intentTo does the same for a
 * string that starts with PREFIX, reading the event code and its parameters from the text, and
 * hands list codes on to toWeoboSeversItem. The nearby path shares state through the static
 * NearByBaseActivity.newData, which is assigned before BaseTabActivity is started.
 */
package com.galderio.app.wcl.bean;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.galderio.app.wcl.circle.ComServerInfoListFragment;
import com.galderio.app.wcl.circle.ComVedioListFragment;
import com.galderio.app.wcl.circle.WeiboComBaseFragment;
import com.galderio.app.wcl.circle.WeiboPersonBaseFragment;
import com.galderio.app.wcl.home.BaseTabActivity;
import com.galderio.app.wcl.nearby.NearByBaseActivity;
import com.galderio.app.wcl.other.WebViewActivity;
import com.galderio.app.wcl.user.LoginBean;
import com.my.base.BaseFragmentActivity;
import com.my.base.Constans;
import com.my.utils.IntentUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeDataListData extends BaseBean {

    //	1.	/**跳转outurl*/固定传 swordorder: 再加 targeturl=
    static final String PREFIX = "swordorder:";
    /**
     * TYPE_* codes are matched in intentTo against the number embedded in a prefixed string, while
     * the CLICK_* codes with the same values 120–125 are matched in OnClick against click_event;
     * 126 exists only as CLICK_NEARBY and is used by both.
     */
    public static final int TYPE_OUT_BROWER = 120;

    //	2.	/**跳转inurl*/在URL后面拼接 targeturl=
    public static final int TYPE_INNER_BROWER = 121;

    //	3.	/**跳转业务首页 */在URL后面拼接 companycode= （商户ID）
    public static final int TYPE_COM_INDEX = 122;

    //	4.	/**跳转用户首页*/在URL后面拼接 personid= (用户ID)
    public static final int TYPE_PERSON_INDEX = 123;

    //	5.	/**跳转内容*/
    public static final int TYPE_CONTENT = 124;

    //	6.	/**跳转列表*/
    public static final int TYPE_LIST = 125;

    //	1.	/**跳转outurl*/
    public static final int CLICK_WEB_OUT = 120;
    //	2.	/**跳转inurl*/
    public static final int CLICK_WEB_IN = 121;
    //	3.	/**跳转业务首页 */
    public static final int CLICK_WEIBO_COM = 122;
    //	4.	/**跳转用户首页*/
    public static final int CLICK_WEIBO_PERSON = 123;
    //	5.	/**跳转内容*/
    public static final int CLICK_CONTENT = 124;
    //	6.	/**跳转列表*/
    public static final int CLICK_LIST = 125;
    //	7./**查看附近地图列表*/
    public static final int CLICK_NEARBY = 126;

    private static final long serialVersionUID = 8328429990037945332L;


    /**
     * These fields are filled by parseListDate from the upper-case JSON keys in the trailing
     * comments, and a missing key leaves an empty string.
     */
    public String id;//"ID"
    public String trade_name;//"TRADE_NAME"
    public String source_intro;//"SOURCE_INTRO"
    public String trade_code;//"TRADE_CODE"
    public String source_data_id;//"SOURCE_DATA_ID"
    public String belong_channel_id;//"BELONG_CHANNEL_ID"
    public String title_img_path;//"TITLE_IMG_PATH"
    public String group_code;//"GROUP_CODE"
    public String sort_index;//"SORT_INDEX"
    public String out_link;//"OUT_LINK"
    public String title;//"TITLE"

    /**
     * Read with optInt, so a missing or non-numeric CLICK_EVENT gives 0, which matches no case in
     * OnClick, and a click then does nothing.
     */
    public int click_event;//"CLICK_EVENT" 点击事件代码

    /**
     * Returns null for null input or for text that is not a JSON object; every string field falls
     * back to an empty string when its key is absent.
     */
    public static HomeDataListData parseListDate(String jsonData) {
        if (jsonData == null) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            HomeDataListData data = new HomeDataListData();

            data.id = jsonObject.optString("ID");
            data.trade_name = jsonObject.optString("TRADE_NAME");
            data.source_intro = jsonObject.optString("SOURCE_INTRO");
            data.trade_code = jsonObject.optString("TRADE_CODE");
            data.source_data_id = jsonObject.optString("SOURCE_DATA_ID");
            data.belong_channel_id = jsonObject.optString("BELONG_CHANNEL_ID");
            data.title_img_path = parsePhoto(jsonObject, "TITLE_IMG_PATH");
            data.group_code = jsonObject.optString("GROUP_CODE");
            data.sort_index = jsonObject.optString("SORT_INDEX");
            data.out_link = jsonObject.optString("OUT_LINK");

            if (!data.out_link.startsWith("http")) {
                data.out_link = "http://" + data.out_link;
            }

            data.title = jsonObject.optString("TITLE");

            data.click_event = jsonObject.optInt("CLICK_EVENT");


            return data;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns false when data lacks PREFIX and true otherwise, even when the code matches no case
     * (124 has no branch here). data must be non-null, must contain "?" after the code, and the
     * code must be all digits; otherwise substring or Integer.valueOf throws, and nothing here
     * catches it.
     */
    public static boolean intentTo(Context mContext, String data) {

        if (data.startsWith(PREFIX)) {
            // 事件代码从第 13 个字符起，到 ? 为止
            String s = data.substring(13, data.indexOf("?"));
            int eventid = Integer.valueOf(s);
            switch (eventid) {
                case TYPE_OUT_BROWER:
                    // Adding 10, the length of "targeturl=", keeps everything after the key as the
                    // URL, including any later "&" parts, and hands it to IntentUtils.ViewUrl.
                    data = data.substring(data.indexOf(("targeturl=")) + 10);
                    IntentUtils.ViewUrl(mContext, data);
                    return true;
                case TYPE_INNER_BROWER:
                    // Same extraction as above, but the URL goes to WebViewActivity with an empty
                    // second argument.
                    data = data.substring(data.indexOf(("targeturl=")) + 10);
                    WebViewActivity.toWebView(mContext, data, "");
                    return true;
                case TYPE_COM_INDEX:
                    // 12 here and 9 in the next case are the lengths of "companycode=" and
                    // "personid="; the rest of the string becomes the "id" in the fragment's
                    // bundle.
                    s = data.substring(data.indexOf(("companycode=")) + 12);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", s);
                    BaseFragmentActivity.toFragment(mContext, WeiboComBaseFragment.class, bundle);
                    return true;
                case TYPE_PERSON_INDEX:
                    s = data.substring(data.indexOf(("personid=")) + 9);
                    Bundle bundleP = new Bundle();
                    bundleP.putString("id", s);
                    BaseFragmentActivity.toFragment(mContext, WeiboPersonBaseFragment.class, bundleP);
                    return true;
                case TYPE_LIST:
                    // The whole string is passed on, and toWeoboSeversItem reads its own keys from
                    // it.
                    toWeoboSeversItem(mContext, data);
                    return true;
                case CLICK_NEARBY:
                    HomeDataListData newData = new HomeDataListData();
                    // The trade code lies between "tradecode=" and "&tradename=", and the name is
                    // the rest, so tradecode must come first: "...tradecode=T1&tradename=Park"
                    // gives T1 and Park.
                    newData.trade_code = data.substring(data.indexOf(("tradecode=")) + 10, data.indexOf("&tradename="));
                    newData.trade_name = data.substring(data.indexOf(("tradename=")) + 10);
                    // The entry travels in a static field, not in the intent, and is assigned
                    // before the activity starts; only the extra "index" 2 goes in the intent.
                    NearByBaseActivity.newData = newData;
                    Intent intent = new Intent(mContext, BaseTabActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                    intent.putExtra("index", 2);
                    mContext.startActivity(intent);
                    return true;
                default:
                    break;
            }
            return true;
        }
        return false;
    }

    /**
     * Expects the keys in the order companycode, listtype, listcode, listname, each later one
     * preceded by "&", because every value is cut at the start of the next key;
     * "...companycode=C1&listtype=131&listcode=L2&listname=News" gives C1, 131 and News. listtype
     * 135 opens ComVedioListFragment, 130–133 and 136 open ComServerInfoListFragment, and any
     * other number does nothing. A non-numeric listtype throws NumberFormatException.
     */
    public static void toWeoboSeversItem(Context mContext, String data) {
        Bundle bundlemsgPerson;
        String tradecode = data.substring(data.indexOf(("companycode=")) + 12, data.indexOf("&listtype="));
        int listtype = Integer.valueOf(data.substring(data.indexOf(("listtype=")) + 9, data.indexOf("&listcode=")));
        String listcode = data.substring(data.indexOf(("listcode=")) + 9, data.indexOf("&listname="));
        String listname = data.substring(data.indexOf(("listname=")) + 9);
        switch (listtype) {
            case 130:
                bundlemsgPerson = new Bundle();
                bundlemsgPerson.putString("code", tradecode);
                // listtype is sent back as text, and listname fills both "title" and "listname".
                bundlemsgPerson.putString("listtype", listtype + "");
                bundlemsgPerson.putString("title", listname);
                bundlemsgPerson.putString("listname", listname);
                BaseFragmentActivity.toFragment(mContext, ComServerInfoListFragment.class, bundlemsgPerson);
                break;
            case 131:
                bundlemsgPerson = new Bundle();
                bundlemsgPerson.putString("code", tradecode);
                bundlemsgPerson.putString("listtype", listtype + "");
                bundlemsgPerson.putString("title", listname);
                bundlemsgPerson.putString("listname", listname);
                BaseFragmentActivity.toFragment(mContext, ComServerInfoListFragment.class, bundlemsgPerson);
                break;
            case 132:
                bundlemsgPerson = new Bundle();
                bundlemsgPerson.putString("code", tradecode);
                bundlemsgPerson.putString("listtype", listtype + "");
                bundlemsgPerson.putString("title", listname);
                bundlemsgPerson.putString("listname", listname);
                BaseFragmentActivity.toFragment(mContext, ComServerInfoListFragment.class, bundlemsgPerson);
                break;
            case 133:
                bundlemsgPerson = new Bundle();
                bundlemsgPerson.putString("code", tradecode);
                bundlemsgPerson.putString("listtype", listtype + "");
                bundlemsgPerson.putString("title", listname);
                bundlemsgPerson.putString("listname", listname);
                BaseFragmentActivity.toFragment(mContext, ComServerInfoListFragment.class, bundlemsgPerson);
                break;
            case 135:
                // 跳转商户视频频道
                bundlemsgPerson = new Bundle();
                bundlemsgPerson.putString("code", tradecode);
                bundlemsgPerson.putString("listtype", listtype + "");
                bundlemsgPerson.putString("title", listname);
                bundlemsgPerson.putString("listname", listname);
                BaseFragmentActivity.toFragment(mContext, ComVedioListFragment.class, bundlemsgPerson);
                break;
            case 136:
                bundlemsgPerson = new Bundle();
                bundlemsgPerson.putString("code", tradecode);
                bundlemsgPerson.putString("listtype", listtype + "");
                bundlemsgPerson.putString("title", listname);
                bundlemsgPerson.putString("listname", listname);
                BaseFragmentActivity.toFragment(mContext, ComServerInfoListFragment.class, bundlemsgPerson);
                break;
            default:
                break;
        }
    }

    /**
     * Acts on the click_event set by parseListDate; each branch reads only the fields it needs,
     * and codes not listed do nothing.
     */
    public void OnClick(Context mContext) {
        Bundle bundle;
        switch (click_event) {

            case CLICK_LIST:
                bundle = new Bundle();
                bundle.putString("code", this.id);
                bundle.putString("type", id);
                bundle.putString("title", title);
                break;
            case CLICK_CONTENT:
                // The content page is chosen by belong_channel_id and source_data_id as query
                // parameters; empty values are still sent, as empty parameters.
                String contentUrl = "http://cms.app.example:8055/cms/mobilepage.do?m=cont&channelId="
                        + belong_channel_id
                        + "&sourceId="
                        + source_data_id;
                WebViewActivity.toWebView(mContext, contentUrl, "");
                break;
            case CLICK_WEIBO_PERSON:
                // An empty id skips navigation rather than opening a person page with no id.
                if (TextUtils.isEmpty(id)) {

                } else {
                    Bundle bundleP = new Bundle();
                    bundleP.putString("id", id);
                    BaseFragmentActivity.toFragment(mContext, WeiboPersonBaseFragment.class, bundleP);
                }
                break;
            case CLICK_WEIBO_COM:
                // The company page is keyed by source_data_id, not id, and an empty one skips
                // navigation.
                if (TextUtils.isEmpty(source_data_id)) {

                } else {
                    Bundle bundleComBase = new Bundle();
                    bundleComBase.putString("id", source_data_id);
                    BaseFragmentActivity.toFragment(mContext, WeiboComBaseFragment.class, bundleComBase);
                }
                break;
            case CLICK_WEB_IN:
                WebViewActivity.toWebView(mContext, out_link, "");
                break;
            case CLICK_WEB_OUT:
                String urlO = out_link;
                // the session token goes only to the app's own hosts (its server's domain), not to other sites
                String ownDomain = Uri.parse(LoginBean.serverUrl).getHost().replaceFirst("^[^.]*", "");
                if ((Uri.parse(urlO).getHost() + "").endsWith(ownDomain)) {
                    // Picks the separator: no "?" adds "?", a trailing "?" adds nothing, and any
                    // other query adds "&", so "/p" becomes "/p?token=…" and "/p?a=1" becomes
                    // "/p?a=1&token=…".
                    urlO += urlO.contains("?") ? (urlO.endsWith("?") ? "" : "&") : "?";
                    urlO += "token=" + LoginBean.getInstance().TOKEN + "&mobileType=" + Constans.MOBILE_TYPE;
                }
                IntentUtils.ViewUrl(mContext, urlO);
                break;
            case CLICK_NEARBY:
                // Passes this entry itself through the static field before the tab activity
                // starts, the same hand-off intentTo uses for 126.
                NearByBaseActivity.newData = this;
                Intent intent = new Intent(mContext, BaseTabActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                intent.putExtra("index", 2);
                mContext.startActivity(intent);
                break;
            default:
                break;
        }
    }
}
