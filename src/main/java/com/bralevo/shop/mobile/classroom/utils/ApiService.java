/*
 * Declares the HTTP endpoints the classroom app calls, as a Retrofit interface whose methods each
 * return a Call for one request. Path templates are kept as string constants and bound to methods
 * by annotations. Retrofit fills each {name} placeholder from the matching @Path argument, adds
 * @Query arguments as query parameters and serializes @Body objects with its configured converter.
 * Every response is decoded into the BaseCallModel envelope, typed by the payload that endpoint
 * carries. The templates are relative, so they resolve against whatever base URL the Retrofit
 * instance was built with.
 */
package com.bralevo.shop.mobile.classroom.utils;

import com.bralevo.shop.mobile.classroom.domain.AddFollowBean;
import com.bralevo.shop.mobile.classroom.domain.BanZuGroupBean;
import com.bralevo.shop.mobile.classroom.domain.BusLineBean;
import com.bralevo.shop.mobile.classroom.domain.BusRecordBean;
import com.bralevo.shop.mobile.classroom.domain.ChatFriendBean;
import com.bralevo.shop.mobile.classroom.domain.DaiJinQunNewsBean;
import com.bralevo.shop.mobile.classroom.domain.HistoryMsgBean;
import com.bralevo.shop.mobile.classroom.domain.LiveDetailBean;
import com.bralevo.shop.mobile.classroom.domain.LiveDingDanResultBean;
import com.bralevo.shop.mobile.classroom.domain.LiveFollowResultBean;
import com.bralevo.shop.mobile.classroom.domain.LiveOrderBean;
import com.bralevo.shop.mobile.classroom.domain.LoginTokenInfo;
import com.bralevo.shop.mobile.classroom.domain.MomentsList;
import com.bralevo.shop.mobile.classroom.domain.MyLiveBean;
import com.bralevo.shop.mobile.classroom.domain.PointBean;
import com.bralevo.shop.mobile.classroom.domain.PostDeleteMessageBean;
import com.bralevo.shop.mobile.classroom.domain.SaveHistoryBean;
import com.bralevo.shop.mobile.classroom.domain.ShopBean;
import com.bralevo.shop.mobile.classroom.domain.ThirdLoginTalretixBean;
import com.bralevo.shop.mobile.classroom.domain.ZoneBean;
import com.bralevo.shop.mobile.classroom.domain.requestbean.LoginKolcaBean;
import com.bralevo.shop.mobile.classroom.domain.requestbean.RecordBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Endpoint paths are String constants because annotation values must be compile-time constants; no
 * template starts with a slash, so each resolves relative to the base URL's path.
 */
public interface ApiService {

    //考拉中心登录
    String LOGIN_TALRETIX = "user/v1/wduseraccount/login";

    //考拉中心第三方登录
    String THIRD_LOGIN_TALRETIX = "user/v1/wduseraccount/thirdUser";

    //获取直播课列表
    String GET_LIVE_LIST = "course/live/v1/liveCourse/attention/{type}/num/{pageNo}/app/{from}";

    //获取直播详情
    String GET_LIVE_DETAIL = "course/live/v1/liveCourse/{id}";

    // 直播课下单
    String POST_LIVE_DING_DAN = "wdorder/v1/order/createOrder";

    // 付款成功后更新状态
    String POST_YU_E_PUY_SUCCESS = "balance/payment/{tradeNo}";

    // 收藏直播课
    String POST_LIVE_ADD_FOLLOW = "attention/v1/attention";

    //取消收藏直播课
    String GET_LIVE_DELETE_FOLLOW = "attention/v1/attention/{id}";

    //获取公告
    String GET_BEIBEI_GONGGAO = "directory/v1/superVIPMessageForKeTang/{orgId}/{superVipName}";

    //获取热门消息
    String GET_HOT_MSG = "directory/v1/getHotMessage";

    //获取最近联系人
    String GET_RECENT_CONTACTS = "directory/v1/getChatNote/{userName}";

    //保存最近联系人
    String POST_SAVERECENT_DATA = "directory/v1/saveUserAndMessage";

    //获取历史消息
    String GET_HISTORY_MSG = "directory/v1/getHistoryMessage/{userName}/{fromUserName}/{time}";

    //获取特别关注列表
    String GET_SPECIAL_CARE = "directory/v1/specialGroup/{userName}/1";

    //特别关注详情
    String GET_SPECIAL_CARE_DETAIL = "directory/v1/specialGroupDetail/{qunId}";

    //删除聊天消息
    String GET_DELETE_MESSAGE = "directory/v1/deleteChatNote";

    //清除最近联系人里面的消息
    String POST_ClEAR_MESSAGE = " directory/v1/clearChatNote";

    //课堂一刻
    String GET_SHIJING_LIST = "class/v1/timescene/parent/{keCiId}/{pageNo}/{pageSize}";

    //获取时景成长点
    String GET_SHIJING_POINT = "class/v1/timescene/timescenepoint/{keCiId}";

    //家校圈
    String GET_MOMENT = "class/v1/timescene/{haiZiId}/{pageNo}/{pageSize}";

    //获取家校圈成长点
    String GET_MOMENT_POINT = "class/v1/timescene/momentpoint/{haiZiId}";

    //获取当前日的巴士刷卡记录
    String GET_DAY_BUS_RECORD = "attendance/v1/currentbus/day/{studentId}";

    //获取月份巴士刷卡记录
    String GET_MONTH_BUS_RECORD = "attendance/v1/currentbus/month/{studentId}/{pageNo}/{pageSize}";

    //获取巴士路线
    String GET_BUS_ROUTE = "route/v1/busroute/{organizationId}";

    //获取代金券
    String GET_LIVE_NEWS_DAI_JIN_QUAN = "voucher/v1/voucherList/aboutPay/{userName}/{orgIds}";

    //提交查看记录
    String POST_ADD_RECORD = "calss/parent/v1/view/record";

    //获取商城地址
    String GET_FIND_SHOP_URL = "public/v1/shopUrl/{loginType}/origin/{app}/looker";

    //获取推荐商城地址
    String GET_RECOMEND_SHOP_URL = "public/v1/toys/{app}";

    /**
     * Sends the login request body and returns a token payload inside the envelope;
     * postThirdLoginTalretixCenter below returns the same type for a third-party account.
     */
    @POST(LOGIN_TALRETIX)
    Call<BaseCallModel<LoginTokenInfo>> postLoginTalretixCenter(@Body LoginKolcaBean loginBean);

    @POST(THIRD_LOGIN_TALRETIX)
    Call<BaseCallModel<LoginTokenInfo>> postThirdLoginTalretixCenter(@Body ThirdLoginTalretixBean thirdLoginTalretixBean);

    /**
     * The three path placeholders are filled by name; with type 1, pageNo 2 and from "android" the
     * request path becomes course/live/v1/liveCourse/attention/1/num/2/app/android.
     */
    @GET(GET_LIVE_LIST)
    Call<BaseCallModel<List<MyLiveBean>>> getLiveList(@Path("type") int type, @Path("pageNo") int pageNo, @Path("from") String from);

    @GET(GET_LIVE_DETAIL)
    Call<BaseCallModel<LiveDetailBean>> getLiveDetail(@Path("id") String id);

    @POST(POST_LIVE_DING_DAN)
    Call<BaseCallModel<LiveDingDanResultBean>> postLiveDingDan(@Body LiveOrderBean bean);

    @POST(POST_LIVE_ADD_FOLLOW)
    Call<BaseCallModel<LiveFollowResultBean>> postAddLiveFollow(@Body AddFollowBean bean);

    /**
     * Issued as a POST with the follow id in the path and no body parameter, returning the same
     * result type as postAddLiveFollow.
     */
    @POST(GET_LIVE_DELETE_FOLLOW)
    Call<BaseCallModel<LiveFollowResultBean>> getDeleteLiveFollow(@Path("id") String id);

    /**
     * The raw BaseCallModel type leaves the payload untyped, so callers can rely only on code and
     * the message fields.
     */
    @POST(POST_YU_E_PUY_SUCCESS)
    Call<BaseCallModel> postLiveYiXiaoShiPaySuccess(@Path("tradeNo") String tradeNo);

    /**
     * Mixes path and query binding: orgId 12, superVipName abc, pageNo 1 and pageSize 20 request
     * directory/v1/superVIPMessageForKeTang/12/abc?pageNo=1&pageSize=20.
     */
    @GET(GET_BEIBEI_GONGGAO)
    Call<BaseCallModel<List<ZoneBean>>> getGonggao(@Path("orgId") String orgId, @Path("superVipName") String superVipName, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET(GET_HOT_MSG)
    Call<BaseCallModel<List<ZoneBean>>> getHotMsg(@Query("userName") String userName, @Query("orgId") String orgId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET(GET_RECENT_CONTACTS)
    Call<BaseCallModel<List<ChatFriendBean>>> getRecentContact(@Path("userName") String userName);

    @POST(POST_SAVERECENT_DATA)
    Call<BaseCallModel<String>> postSaveRecentData(@Body SaveHistoryBean query);

    /**
     * The time argument becomes the final path segment, after userName and fromUserName.
     */
    @GET(GET_HISTORY_MSG)
    Call<BaseCallModel<List<HistoryMsgBean>>> getHistroyMsg(@Path("userName") String userName, @Path("fromUserName") String fromUserName, @Path("time") String time);

    /**
     * Only userName is variable here; the trailing 1 is fixed in the template, and the detail call
     * below takes a group id instead.
     */
    @GET(GET_SPECIAL_CARE)
    Call<BaseCallModel<BanZuGroupBean.DataEntity>> getSpecialCare(@Path("userName") String userName);

    @GET(GET_SPECIAL_CARE_DETAIL)
    Call<BaseCallModel<BanZuGroupBean.DataEntity>> getSpecialCareDetail(@Path("qunId") String qunId);

    /**
     * Deletion is a POST carrying PostDeleteMessageBean, the same body type that postClearMessage
     * sends.
     */
    @POST(GET_DELETE_MESSAGE)
    Call<BaseCallModel> getDeleteMessage(@Body PostDeleteMessageBean postMessageBean);

    @POST(POST_ClEAR_MESSAGE)
    Call<BaseCallModel> postClearMessage(@Body PostDeleteMessageBean pb);

    /**
     * Paged by pageNo and pageSize in the path; getMoments follows the same scheme, keyed by
     * haiZiId instead of keCiId.
     */
    @GET(GET_SHIJING_LIST)
    Call<BaseCallModel<MomentsList>> getShijing(@Path("keCiId") String keCiId, @Path("pageNo") int pageNo, @Path("pageSize") int pageSize);

    @GET(GET_SHIJING_POINT)
    Call<BaseCallModel<PointBean>> getShijingPoint(@Path("keCiId") String keCiId);

    @GET(GET_MOMENT)
    Call<BaseCallModel<MomentsList>> getMoments(@Path("haiZiId") String haiZiId, @Path("pageNo") int pageNo, @Path("pageSize") int pageSize);

    @GET(GET_MOMENT_POINT)
    Call<BaseCallModel<PointBean>> getMomentPoint(@Path("haiZiId") String haiZiId);

    /**
     * The day query decodes a single BusRecordBean, while the month query below decodes a paged
     * list of them.
     */
    @GET(GET_DAY_BUS_RECORD)
    Call<BaseCallModel<BusRecordBean>> getDayBusRecord(@Path("studentId") String studentId);

    @GET(GET_MONTH_BUS_RECORD)
    Call<BaseCallModel<List<BusRecordBean>>> getMonthBusRecord(@Path("studentId") String studentId, @Path("pageNo") int pageNo, @Path("pageSize") int pageSize);

    @GET(GET_BUS_ROUTE)
    Call<BaseCallModel<List<BusLineBean>>> getBusRoute(@Path("organizationId") String organizationId);

    @GET(GET_LIVE_NEWS_DAI_JIN_QUAN)
    Call<BaseCallModel<List<DaiJinQunNewsBean>>> getLiveDaiJinQuan(@Path("userName") String userName, @Path("orgIds") String orgIds);

    @POST(POST_ADD_RECORD)
    Call<BaseCallModel> postAddRecord(@Body RecordBean record);

    //获取商城地址
    @GET(GET_FIND_SHOP_URL)
    Call<BaseCallModel<ShopBean>> getFindShopUrl(@Path("app") String app, @Path("loginType") String loginType, @Query("userName") String userName);

    //获取推荐商城地址
    @GET(GET_RECOMEND_SHOP_URL)
    Call<BaseCallModel<ShopBean>> getRecomendShopUrl(@Path("app") String app, @Query("userName") String userName);
}
