/*
 * Stores the app's backend endpoint addresses as static strings and offers helpers that send HTTP
 * requests and report results through small callback interfaces. Each address field joins a base
 * string to a path when the class initializes, so field order matters, and later changes to a base
 * do not reach fields already built. The asynchronous helpers post or get through the client that
 * MyApplication exposes and turn the response bytes into a string. They then either pass that
 * string on raw, parse it into a JSON object, or check for a code of "0" and extract the data
 * field. Transport and parse failures end in onFail or in a code of -1, sometimes with a toast. A
 * lazily built client with a persistent cookie store backs post, a static cookie list is shared
 * through its getter and setter, and one blocking GET helper runs on its own short-lived
 * DefaultHttpClient.
 */
package com.bralevo.shop.mobile.classroom.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import com.bralevo.shop.mobile.classroom.MyApplication;
import com.bralevo.shop.mobile.yd.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtil {
    /**
     * Process-wide cookie list shared by every caller of getCookies and setCookies. It stays null
     * until setCookies runs, and no method in this class fills it from responses or hands it to a
     * client.
     */
    private static List<Cookie> cookies;

    /**
     * Returns the stored list itself, so a caller's edits to it show up for every later caller.
     * While nothing is stored, it returns a new empty ArrayList on each call, and items added to
     * that list are not kept anywhere.
     */
    public static List<Cookie> getCookies() {
        return cookies != null ? cookies : new ArrayList<Cookie>();
    }


    /**
     * Stores the given reference as it is, with no copy, so later edits to the caller's list are
     * visible through getCookies. Passing null puts the getter back to returning fresh empty
     * lists.
     */
    public static void setCookies(List<Cookie> cookies) {
        HttpUtil.cookies = cookies;
    }


    static {
        // Static initializers run in source order, so this log line fires once, on first use of
        // the class, before any address field declared below it is assigned.
        Log.d("HttpUtil", "HttpUtil static");
    }

    /**
     * Base for the gateway addresses. It and the other base strings below are not final, yet each
     * derived address copies their value when the class initializes, so assigning a new base later
     * leaves the addresses already built pointing at the old one.
     */
    public static String YJJ_URL_BASE = "https://gateway.platform.example/onehour_gateway/";
    /**
     * Base for the app addresses. Derived addresses are built by plain string concatenation with
     * no normalization, so each field's own literal decides the exact path the server receives.
     */
    public static String URL = "https://v.platform.example/app/";
    public static String STR_MRYT = "60028028";
    public static String STR_MRKJYT = "2852";
    public static String STR_MZYJ = "60034979";
    public static String STR_YZSP = "10153038";
    public static String STR_YQGG = "10101285";
    /**
     * Base for the platform API. LOGIN_TALRETIX and the fields after it are this prefix followed
     * by a relative path; for example, login is the prefix followed directly by
     * user/v1/wduseraccount/login.
     */
    public static String CENTER_TALRETIX = "https://api.platform.example/platform-api/";
    /**
     * Base for the market gateway addresses used further down, such as the group, friend and
     * exam-paper paths. Like the other bases, it is read only once, at class initialization.
     */
    public static String BaseUrl_BK = "https://api.platform.example:8080/marketGateway/";
    public static String YZSP = "10173842";
    public static String YQGG = "10173844";
    public static String RDZU = "10173703";
    /**
     * Must stay below BaseUrl_BK. A static initializer that reads a base declared further down
     * sees null, and string concatenation would then build an address beginning with the text
     * null.
     */
    public static final String getUserCollection = BaseUrl_BK + "/huoQuYongHuIdJiHe";
    /**
     * Not final, so other code may reassign it. The same holds for isbinding, binding and
     * thirdUser, which are built from the same CENTER_TALRETIX prefix.
     */
    public static String LOGIN_TALRETIX = CENTER_TALRETIX + "user/v1/wduseraccount/login";
    public static String isbinding = CENTER_TALRETIX + "user/v1/wduseraccount/otherLogin/isbinding";
    public static String binding = CENTER_TALRETIX + "user/v1/wduseraccount/openid/binding";
    public static String thirdUser = CENTER_TALRETIX + "user/v1/wduseraccount/thirdUser";


    /**
     * Second-level base built from YJJ_URL_BASE. It is itself not final, but the URL_ fields below
     * copy its value once, so reassigning BASE_URL later does not move them.
     */
    public static String BASE_URL = YJJ_URL_BASE + "/centerTalretix/";

    /**
     * Final, but its base is not a compile-time constant, so the value is computed at class
     * initialization rather than inlined into other classes; every reader sees the address built
     * at that moment.
     */
    public static final String URL_HUOQUERPXUESHENGXINXILIEBIAO = BASE_URL + "huoQuErpXueShengXinXiLieBiao";//机构ERP学生信息列表

    public static final String URL_WODEYUE = BASE_URL + "woDeYuE";//机构钱包-我的余额

    public static final String URL_ZHIFUSAOYISAOERP = BASE_URL + "zhiFuSaoYiSaoErp";//机构ERP直接支付

    public static final String URL_shengChengShangWuDingDan = BASE_URL + "shengChengShangWuDingDan";//生成商务订单URL

    public static final String URL_shangWuDingDanShiFouChengGong = BASE_URL + "shangWuDingDanShiFouChengGong";//商务订单是否成功

    public static final String URL_shouJiZhaoHuiZhiFuMiMaHuoQuYanZhengMa = BASE_URL + "shouJiZhaoHuiZhiFuMiMaHuoQuYanZhengMa";//手机找回支付密码获取验证码URL

    public static final String URL_YANZHENGSHOUJIZHAOHUIZHIFUMIMAYANZHENGMA = BASE_URL + "yanZhengShouJiZhaoHuiZhiFuMiMaYanZhengMa";
    //验证手机找回支付密码验证码URL

    public static final String URL_SHOUJIZHAOHUIZHIFUMIMATWO = BASE_URL + "shouJiZhaoHuiZhiFuMiMaTwo";
//手机找回支付密码URL，设置新密码

    public static final String URL_SHEZHIZHIFUMIMA = BASE_URL + "sheZhiZhiFuMiMa";
    //设置支付密码URL

    public static final String URL_XIUGAIZHIFUMIMA = BASE_URL + "xiuGaiZhiFuMiMa";
    //修改支付密码URL

    public static final String URL_HEDUIZHIFUMIMA = BASE_URL + "heDuiZhiFuMiMa";
    //核对支付密码URL

    public static final String URL_SHENQINGERPZHUANCHU = BASE_URL + "shenQingErpZhuanChu";//机构ERP转出到授课老师钱包
    public static final String URL_ZHUANRUERP = BASE_URL + "zhuanRuErp";//机构从授课老师钱包转入到机构ERP
    public static final String URL_JIAOYIJILU = BASE_URL + "jiaoYiJiLu";//用户交易记录URL
    public static final String URL_TIXIAN = BASE_URL + "tiXian";//老师提现URL
    public static final String URL_huoQuTiXianChuXuKa = BASE_URL + "huoQuTiXianChuXuKa";//获取银行卡列表URL
    public static final String URL_tianJiaYinHangKa = BASE_URL + "tianJiaYinHangKa";//添加银行卡URL
    public static final String URL_shanChuYinHangKa = BASE_URL + "shanChuYinHangKa";//删除银行卡URL
    public static final String URL_yongHuYinHangKaLieBiao = BASE_URL + "yongHuYinHangKaLieBiao";//用户用户银行卡列表URL
    public static final String URL_APPZHUANZHANG = BASE_URL + "appZhuanZhang";// APP转账
    public static final String URL_ZHUANZHANGYONGHULIEBIAO = BASE_URL + "zhuanZhangYongHuLieBiao";//转账用户列表
    /**
     * The URL_ fields from BASE_URL down to here all share the centerTalretix segment under the
     * gateway base, so moving that service means changing the literal in BASE_URL, not each field.
     */
    public static final String URL_HUOQUSHENQINGERPZHUANCHUJINGDU = BASE_URL + "huoQuShenQingErpZhuanChuJingDu";//获取老师提现申请进度URL


    private static final int SERVICE_STATE = 2;
    /**
     * A compile-time constant, so classes that read it get the value 10 copied in when they are
     * compiled, and changing it requires rebuilding those classes.
     */
    public static final int MEIYESHULIANG = 10;
    /**
     * Absolute address not built from any base, so changing the base strings above never affects
     * it. Being a literal final String, it is inlined into reading classes, as is
     * URL_GET_RUANKAO_COUNT.
     */
    public static final String ImageUrl = "http://images.platform.example/";
    public static final String URL_GET_RUANKAO_COUNT = "http://exam.partner.example/html/admin/findTheDownDate";
    // 微信授权
    public static final String check_access_token = "https://api.weixin.qq.com/sns/auth";
    /**
     * The weixin sns endpoints here are full literal addresses, independent of every base string
     * in this class and inlined into any class that reads them.
     */
    public static final String get_access_token = "https://api.weixin.qq.com/sns/oauth2/access_token";
    public static final String get_userInfo = "https://api.weixin.qq.com/sns/userinfo";
    public static final String refresh_token = "https://api.weixin.qq.com/sns/oauth2/refresh_token";
    // 地址
    /**
     * 机构
     */
    public static final String BySubject = URL + "/organization/BySubject";// 获取专业科目
    public static final String hot = URL + "/organization/hot";// 特色课程-机构老师
    public static final String mydetail = URL + "/organization/mydetail";// 机构详情
    /**
     * Paths containing 2_1_0 sit beside unversioned ones such as organization/hot. The path
     * literal in each field alone decides which server endpoint a request reaches.
     */
    public static final String main2 = URL + "/organization2_1_0/main";
    public static final String getBanner = URL + "/public2_1_0/getBanner";
    public static final String organization_visitorList = URL + "/organization2_1_0/visitorList";// 学员来访列表
    public static final String visitorNums = URL + "organization2_1_0/visitorNums";// 学员来访数量
    public static final String getShareBill = URL + "/course2_1_0/getShareBill";// 获取拼课列表
    public static final String getShareBillDetail = URL + "/course2_1_0/getShareBillDetail";// 获取拼课详情
    public static final String getPrimeCourse = URL + "/course2_1_0/getPrimeCourse";// 获取拼课精品课
    public static final String toBePrimeCourse = URL + "/course2_1_0/toBePrimeCourse";// 设置拼课精品课
    public static final String getPrimeCourseTip = URL + "/course2_1_0/getPrimeCourseTip";// 拼课提示
    public static final String showOrganization = URL + "/organization2_1_0/showOrganization";// 查看机构
    public static final String myOrganizationList = URL + "/organization2_1_0/myOrganizationList";// 已为机构老师的机构
    public static final String showTeachingFeature = URL + "/organization2_1_0/showTeachingFeature";// 查看机构老师的特色老师
    public static final String saveFeature = URL + "/organization2_1_0/saveFeature"; // 对已为机构老师的机构老师进行特色老师设定
    public static final String company_visitorList = URL + "/company2_1_0/visitorList";// 机构来访列表
    public static final String yesterdayList = URL + "/course2_1_0/yesterdayList";// 学生来访昨日签到列表
    public static final String updateAddress = URL + "/organization2_1_0/updateAddress";// 修改机构地址
    public static final String getSection = URL + "/public2_1_0/getSection";
    public static final String getGrade = URL + "/public2_1_0/getGrade";
    public static final String getSubject = URL + "/public2_1_0/getSubject";
    /**
     * Shares its description with mydetail but points at organization/detail, a different path
     * from mydetail's.
     */
    public static final String detail = URL + "/organization/detail";// 机构详情
    public static final String update = URL + "/organization2_1_0/update";// 修改资料
    public static final String report = URL + "/organization/report";// 个人中心数据面板
    public static final String addIdentify = URL + "/organization/addIdentify";// 上传认证资料
    public static final String identifyList = URL + "/organization/identifyList";// 获取平台认证资料列表
    public static final String identifyPhoto = URL + "/organization/identifyPhoto";// 获取平台认证图片
    public static final String photoList = URL + "/organization/photoList";// 查看平台机构照片集
    public static final String saveTeacherPhotoCommon = URL + "/teacher2_1_0/saveTeacherPhotoCommon";//上传老师头像
    public static final String deleteTeacherPhotoCommon = URL + "/teacher2_1_0/deleteTeacherPhotoCommon";//删除老师头像

    public static final String unbindTeacher = URL + "/organization/unbindTeacher";//(解绑)
    public static final String askForBindTeacher = URL + "/organization/askForBindTeacher";//申请绑定老师
    public static final String teacherList = URL + "/teacher2_1_0/teacherList";//全校老师列表
    public static final String notmyTeacher = URL + "/organization/notmyTeacher";//查看非己绑定老师机构
    public static final String deleteTeacher = URL + "/teacher2_1_0/deleteTeacher";//非绑定老师删除
    public static final String uploadPic = URL + "/organization/uploadPic";// 上传机构图片
    public static final String uploadBack = URL + "/organization2_1_0/uploadBack";// 上传机构营业执照
    public static final String todayCoupons = URL + "/organization/todayCoupons";// 当前优惠券
    public static final String addCoupons = URL + "/organization/addCoupons";// 添加优惠券
    public static final String updateCoupons = URL + "/organization/updateCoupons";// 修改优惠券
    public static final String deleteCoupons = URL + "/organization/deleteCoupons";// 删除优惠券
    public static final String couponsdetail = URL + "/organization/couponsdetail";// 优惠券详情
    public static final String couponsRecord = URL + "/organization/couponsRecord";// 优惠券领取记录
    public static final String couponsV = URL + "/organization/couponsV";// 优惠券核销+状态
    public static final String UseCoupons = URL + "/organization/UseCoupons";// 使用优惠券
    public static final String services = URL + "/organization/Services";// 发布服务
    public static final String servicesBuyed = URL + "/organization/servicesBuyed";// 已发布服务列表
    public static final String servicesDetail = URL + "/organization/servicesDetail";// 服务详情
    public static final String buyService = URL + "/organization/buyService";// 最新服务列表
    public static final String ServicesHistory = URL + "/organization/ServicesHistory";// 服务历史列表
    public static final String addServicehistory = URL + "/organization/addServicehistory";// 服务管理
    public static final String addSubject = URL + "/organization2_1_0/addSubject";// 添加科目
    public static final String deleteSubject = URL + "/organization2_1_0/deleteSubject";// 删除科目
    public static final String mySubject = URL + "/organization2_1_0/mySubject";// 机构现有科目
    public static final String serviceZHEKOU = URL + "/organization/serviceZHEKOU";// 发布服务10折以内折扣
    public static final String orderList = URL + "/organization/orderList";// 最近缴费记录
    public static final String getOrderDetail = URL + "/public/getOrderDetail";// 系统消息详情
    public static final String getOrderDetailByNum = URL + "/public/getOrderDetailByNum";// 已购服务详情
    public static final String totalCoursePay = URL + "/organization/totalCoursePay";// 累计成交课消
    public static final String todayPay = URL + "/organization/todayPay";// 今日成交课消数/课消单数
    public static final String orderPay = URL + "/organization/orderPay";// 累计成交课消
    public static final String coursePayDetail = URL + "/organization/coursePayDetail";// 交费详情
    public static final String searchCourseByCondition = URL + "/course2_1_0/searchCourseByCondition";// 课程检索
    public static final String courseList = URL + "/course2_1_0/courseList";// 课程列表
    public static final String orgaddCourse = URL + "/course/orgaddCourse";
    public static final String deleteCourse = URL + "/course2_1_0/deleteCourse";// 删除课程
    public static final String updataCourse = URL + "/course/updataCourse";// 修改课程
    public static final String noSaleCourse = URL + "/course/noSaleCourse";// 下架课程
    public static final String searchSubject = URL + "/course2_1_0/searchSubject";//获取机构科目列表 返回值 科目名称 科目id
    public static final String registrationList = URL + "/organization2_1_0/registrationList";// 最新报名详细信息列表
    public static final String regCourseList = URL + "/course2_1_0/regCourseList";// 报名课程所有信息列表
    public static final String followRecord = URL + "/course2_1_0/followRecord";// 关注信息列表
    public static final String getAddress = URL + "/course/getAddress";// 获取地址
    public static final String addAddress = URL + "/course/addAddress";// 新增地址
    /**
     * Differs from updateAddress above, which points into the organization group; this field
     * points into the course group. Choose by group, not by the shared last segment.
     */
    public static final String courseUpdateAddress = URL + "/course/updateAddress";// 修改地址
    public static final String deleteAddress = URL + "/course/deleteAddress";// 刪除地址
    public static final String getClassTime = URL + "/course/getClassTime";// 获取上课时间
    public static final String addClassTime = URL + "/course/addClassTime";// 新增上课时间
    public static final String deleteClassTime = URL + "/course/deleteClassTime";// 删除上课时间
    public static final String classTimeList = URL + "/organization/classTimeList";// 上课时间列表
    public static final String updataClassTime = URL + "/organization/updataClassTime";// 更新课程时间
    public static final String reportVisitor = URL + "/organization2_1_0/reportVisitor";// 报表页面机构来访
    public static final String reportAttent = URL + "/organization2_1_0/reportAttent";// 报表页面机构关注
    public static final String reportRegistration = URL + "/organization2_1_0/reportRegistration";// 报表页面机构报名
    public static final String reportMoney = URL + "/organization2_1_0/reportMoney";// 报表页面机构成交
    public static final String conversionWeek = URL + "/company2_1_0/conversionWeek";// 本周转化率可视化
    public static final String conversionMonth = URL + "/company2_1_0/conversionMonth";// 本月转化率可视化
    public static final String conversionTotal = URL + "/company2_1_0/conversionTotal";// 总的转化率可视化
    /**
     * These three share one description but go to organization2_1_0 paths, while conversionWeek,
     * conversionMonth and conversionTotal above go to company2_1_0 paths.
     */
    public static final String organization_conversionWeek = URL + "/organization2_1_0/conversionWeek";// 机构首页转化率可视化
    public static final String organization_conversionMonth = URL + "/organization2_1_0/conversionMonth";// 机构首页转化率可视化
    public static final String organization_conversionTotal = URL + "/organization2_1_0/conversionTotal";// 机构首页转化率可视化
    public static final String yesterdayRegNum = URL + "/organization2_1_0/yesterdayRegNum";// 机构首页-昨日报名人数pai
    public static final String IntentionStudent = URL + "/organization2_1_0/IntentionStudent";// 机构意向学员
    public static final String organization_primecourseOrder = URL + "/organization2_1_0/primecourseOrder";// 拼课订单列表
    public static final String organization_primecourseOrderDetail = URL + "/organization2_1_0/primecourseOrderDetail";//子订单详情
    public static final String getPrimeCourseIng = URL + "/primeCourse/getPrimeCourseIng";//进行中的精品课
    public static final String historyPrimeCourse = URL + "/primeCourse/historyPrimeCourse";//历史课消
    public static final String primeCourseMarket = URL + "/primeCourse/primeCourseMarket";//精品课市场
    public static final String primeCourseDatil = URL + "/primeCourse/primeCourseDatil";//拼课订单详情
    public static final String getRegStudent = URL + "/primeCourse/getRegStudent";//获取可报名学员
    public static final String savePrimeCourseIntent = URL + "/primeCourse/savePrimeCourseIntent";//报名精品课
    public static final String searchParentOfPrimeCourse = URL + "/primeCourse/searchParentOfPrimeCourse";//年季月精品课市场
    public static final String getPrimeCourseBanner = URL + "/primeCourse/getPrimeCourseBanner";//拼课轮播图
    public static final String organization_newRegNum = URL + "/organization2_1_0/newRegNum";// 新增报名学员人数
    public static final String newIntentionStuNum = URL + "/organization2_1_0/newIntentionStuNum";// 新增意向学员人数
    public static final String yestadayIntentionStuLiebiao = URL + "/organization2_1_0//yestadayIntentionStuLiebiao";//意向学员列表
    public static final String yestadayIntentionStuNum = URL + "/organization2_1_0/yestadayIntentionStuNum";// 昨日意向学员人数
    public static final String YESTERDAYINCOME = URL + "/organization2_1_0/yesterdayIncome";// 获取机构厂长数据-昨日课消
    public static final String getStandardSubject = URL + "/centerSchoolService/getStandardSubject";// 获取科目
    public static final String getStandardSection = URL + "/centerSchoolService/getStandardSection";// 获取学段
    public static final String getStandardGrade = URL + "/centerSchoolService/getStandardGrade";// 获取年级
    public static final String getAssistTeacher = URL + "/primeCourse/getAssistTeacher";//获取助教
    public static final String saveTrade = URL + "/organization2_1_0/saveTrade";// 生成交易记录、
    public static final String payasync = URL + "/pay/async";// 支付回调接口
    public static final String zhifubaoasync = URL + "/zhifubao/async";// 支付回调接口
    public static final String searchPrimeCourse = URL + "/primeCourse/searchPrimeCourse"; //精品课搜索
    public static final String teaAndAngetList = URL + "/teacher2_1_0/teaAndAngetList";//老师和经纪人列表
    public static final String sureServiceTeacher = URL + "organization2_1_0/sureServiceTeacher";//拼课人数和定金，老师确定接单
    public static final String changeUnitPrice = URL + "tiaoKeService/changeUnitPrice"; //老师修改单价接口
    public static final String teacherCourse = URL + "course2_1_0/teacherCourse";//机构老师的课程检索
    public static final String findCommentDetailsById = URL + "parent2_1_0/findCommentDetailsById";//根据Id查看评论回复
    public static final String COMPANYCOMMENTLISTV2 = URL + "parent2_1_0/companyCommentListV2";//机构评论列表
    public static final String REPLYCOMMENTV2 = URL + "/public2_1_0/replyCommentV2";//机构回复评论
    public static final String POINTPARISEV2 = URL + "/public2_1_0/pointPariseV2";//机构点赞
    /**
     * The organization, course and prime-course addresses above all hang off URL, so changing the
     * literal assigned to URL at its declaration moves all of them together.
     */
    public static final String DELETEREPLYCOMMENT = URL + "/public2_1_0/deleteReplyComment";//机构删除评论回复/点赞

    /**
     * keTang
     */
    public static final String huoQuKeTangKeCiXiangQing = YJJ_URL_BASE + "huoQuKeTangKeCiXiangQing";
    public static final String xueDuanNianJiXueKeList = YJJ_URL_BASE + "xueDuanNianJiXueKeList";
    public static final String URL_KETANGSHOURU = YJJ_URL_BASE + "keTangShouRu";//获取课堂收入
    public static final String URL_DAIJINQUANJIAOYIYONGHULIEBIAO = YJJ_URL_BASE + "daiJinQuanJiaoYiYongHuLieBiao";//带金券交易使用列表
    /**
     * Equal in value to xueDuanNianJiXueKeList. The two are separate fields, so changing the
     * literal in one leaves the other unchanged.
     */
    public static final String URL_GET_XUEDUAN_XUEKE_NIANJI_LIST = YJJ_URL_BASE + "xueDuanNianJiXueKeList";
    /**
     * YJJ_URL_BASE already ends in a slash, so most gateway paths here are appended without one;
     * URL_LOGIN, for example, is the gateway base followed directly by dengLu.
     */
    public static final String URL_LOGIN = YJJ_URL_BASE + "dengLu";
    public static final String URL_KETANGGUANLIYUANXUANZHEKETANGLIEBIAO = YJJ_URL_BASE + "keTangGuanLiYuanXuanZheKeTangLieBiao";//课堂管理员选择的课堂列表
    public static final String URL_BANGDINGDISANFANG = YJJ_URL_BASE + "bangDingDiSanFang";
    public static final String URL_BANNER = YJJ_URL_BASE + "huoQuLunBoGuangGaoLieBiao";//轮播广告列表
    public static final String URL_MUBIAORENJIESHOUTUIJIAN = YJJ_URL_BASE + "muBiaoRenJieShouTuiJian";
    public static final String URL_JIESHOUCHENGWEIHAOYOU = YJJ_URL_BASE + "jieShouChengWeiHaoYou";
    public static final String URL_SHANCHUHAOYOUSHENQING = YJJ_URL_BASE + "shanChuHaoYouShenQing";
    public static final String URL_HUOQUYIXIANGXUEYUANLIEBIAO = YJJ_URL_BASE + "huoQuYiXiangXueYuanLieBiao";//获取意向学员
    public static final String URL_JIAZHANGYIXIANGXIANGQING = YJJ_URL_BASE + "jiaZhangYiXiangXiangQing";//获取家长意向详情
    public static final String URL_HUOQUKETANGZHUYEXINXI = YJJ_URL_BASE + "huoQuKeTangZhuYeXinXi";
    public static final String URL_XIUGAIKETANGZHUYEXINXI = YJJ_URL_BASE + "xiuGaiKeTangZhuYeXinXi";//修改课堂基本信息
    public static final String URL_KETANGSHOUYE = YJJ_URL_BASE + "keTangShouYe";
    public static final String URL_YAOQINGSHOUJILIANXIREN = YJJ_URL_BASE + "yaoQingShouJiLianXiRen";//填写手机邀请联系人
    public static final String URL_KETANGYUEDUHESUAN = YJJ_URL_BASE + "keTangYueDuHeSuan";//获取课堂核算信息
    public static final String URL_KETANGSHEZHI = YJJ_URL_BASE + "keTangSheZhi";//课堂设置
    public static final String URL_KETANGDINGDANXIANGQING = YJJ_URL_BASE + "keTangDingDanXiangQing";//获取订单详情
    public static final String URL_HUIYUANTONGJIXIANGQING = YJJ_URL_BASE + "huiYuanTongJiXiangQing";//会员统计详情
    public static final String URL_HUIYUANQUSHITONGJI = YJJ_URL_BASE + "huiYuanQuShiTongJi";//会员趋势统计
    public static final String URL_HUOQUKETANGFUZERENXINXI = YJJ_URL_BASE + "huoQuKeTangFuZeRenXinXi";//获取课堂负责人信息
    public static final String URL_HUOQUYIZUYONGHUXINXI = YJJ_URL_BASE + "huoQuYiZuYongHuXinXi";//获取一组用户信息
    public static final String URL_XIUGAIKETANGFUZERENXINXI = YJJ_URL_BASE + "xiuGaiKeTangFuZeRenXinXi";
    public static final String URL_KETANGSOUSUOTIANJIALAOSHI = YJJ_URL_BASE + "keTangSouSuoTianJiaLaoShi";
    public static final String URL_KETANGYAOQINGLAOSHIBANGDING = YJJ_URL_BASE + "keTangYaoQingLaoShiBangDing";//邀请老师加入课堂
    public static final String URL_KETANGDUANKETANGLAOSHILIEBIAO = YJJ_URL_BASE + "keTangDuanKeTangLaoShiLieBiao";//端课堂老师列表
    public static final String URL_HUOQUKETANGRENZHENG = YJJ_URL_BASE + "huoQuKeTangRenZheng";
    public static final String woDeQianBao = YJJ_URL_BASE + "woDeQianBao";//课堂钱包接口
    public static final String URL_KETANGBANGDINGJIGOU = YJJ_URL_BASE + "keTangBangDingJiGou";//绑定机构
    public static final String URL_JIANCHAKETANGXINDEYINGYEZHIZHAO = YJJ_URL_BASE + "jianChaKeTangXinDeYingYeZhiZhao";
    public static final String URL_KETANGSHEZHITUIJIANLAOSHI = YJJ_URL_BASE + "keTangSheZhiTuiJianLaoShi";
    public static final String URL_KETANGSHANCHULAOSHI = YJJ_URL_BASE + "keTangShanChuLaoShi";
    public static final String URL_KETANGDINGDANLIEBIAO = YJJ_URL_BASE + "keTangDingDanLieBiao";//获取订单列表
    public static final String URL_KETANGDAIJINQUANTONGJILIEBIAO = YJJ_URL_BASE + "keTangDaiJinQuanTongJiLieBiao";
    public static final String URL_DAIJINQUANTONGJIMINGXILIEBIAO = YJJ_URL_BASE + "daiJinQuanTongJiMingXiLieBiao";//带金券统计明细列表
    public static final String URL_JIAZHANGGUANZHULAOSHI = YJJ_URL_BASE + "jiaZhangGuanZhuLaoShi";//家长关注老师
    public static final String URL_JIAZHANGQUXIAOGUANZHULAOSHI = YJJ_URL_BASE + "jiaZhangQuXiaoGuanZhuLaoShi";//家长取消关注老师
    public static final String URL_HUOQULAOSHIZHUYEGERENXINGXI = YJJ_URL_BASE + "huoQuLaoShiZhuYeGeRenXingxiNew";//获取老师主页个人信息
    public static final String URL_HUOQULAOSHIZHUYEKECHENGXINGXII = YJJ_URL_BASE + "huoQuLaoShiZhuYeKeChengXingXiNew";
    public static final String URL_HUOQULAOSHIZHUYEGENGDUOPINGJIA = YJJ_URL_BASE + "huoQuLaoShiZhuYeGengDuoPingJia";//获取老师主页更多评价信息
    public static final String URL_SHANCHUHAOYOU = YJJ_URL_BASE + "shanChuHaoYou";//删除好友
    public static final String URL_MUBIAORENHULUETUIJIAN = YJJ_URL_BASE + "muBiaoRenHuLueTuiJian";//忽略推荐好友
    public static final String URL_PANDUANSHIFOUWEIHAOYOU = YJJ_URL_BASE + "panDuanShiFouWeiHaoYou";//判断是否为好友
    public static final String URL_SHENQINGJIAWEIHAOYOU = YJJ_URL_BASE + "shenQingJiaWeiHaoYou";//申请为好友
    public static final String URL_HUOQULAOSHIZHUYEJINGLIXINGXI = YJJ_URL_BASE + "huoQuLaoShiZhuYeJingLiXingXi";//获取老师主页经历信息
    public static final String URL_TUIJIANXIAOXIYONGHUXIANGQING = YJJ_URL_BASE + "tuiJianXiaoXiYongHuXiangQing";//邀请老师申请学生临时好友与消息
    public static final String URL_LAOSHIGEXINGQIANMING = YJJ_URL_BASE + "laoShiGeXingQianMing";//老师个性签名
    public static final String URL_LAOSHIZIWOMIAOSHU = YJJ_URL_BASE + "laoShiZiWoMiaoShu";//老师自我描述
    public static final String URL_LAOSHIFUJINXUESHENG = YJJ_URL_BASE + "laoShiFuJinXueSheng";//老师附近名校学生
    public static final String URL_SHANGCHUANGLAOSHISHENFENZHENG = YJJ_URL_BASE + "shangChuangLaoShiShenFenZheng";//上传老师认证资料身份证
    public static final String URL_SHANGCHUANGLAOSHIJIAOSHIZHENG = YJJ_URL_BASE + "shangChuangLaoShiJiaoShiZheng";
    public static final String URL_SHANGCHUANGLAOSHIZHUANYEZIZHIZHENG = YJJ_URL_BASE + "shangChuangLaoShiZhuanYeZiZhiZheng";
    public static final String URL_SHANGCHUANKETANGSHENFENRENZHENG = YJJ_URL_BASE + "shangChuangChangDiShenFenZheng";//上传场地认证资料身份证
    public static final String URL_SHANGCHUANCHANGDIYINGYEZHIZHAO = YJJ_URL_BASE + "shangChuangChangDiYingYeZhiZhaoZheng";
    public static final String URL_KETANGDIQUTONGJILIEBIAO = YJJ_URL_BASE + "keTangDiQuTongJiLieBiao";//获取本课堂中地区统计列表
    public static final String URL_JIAZHANGSHOUYEKETANGLIEBIAO = YJJ_URL_BASE + "jiaZhangShouYeKeTangLieBiao";
    public static final String URL_KETANGJINGXUANZHUYE = YJJ_URL_BASE + "keTangJingXuanZhuYeV2";//获取课堂推荐的老师
    public static final String URL_KETANGLAOSHILIEBIAO = YJJ_URL_BASE + "keTangLaoShiLieBiao";//获取课堂老师列表
    public static final String URL_KETANGDAIJINQUANXIANGQING = YJJ_URL_BASE + "keTangDaiJinQuanXiangQing";//课堂带金券详情
    public static final String URL_JIAZHANGLINGQUKETANGDAIJINQUAN = YJJ_URL_BASE + "jiaZhangLingQuKeTangDaiJinQuan";//家长领取课堂带金券
    public static final String huoQuKeTangYueKeBiao = YJJ_URL_BASE + "huoQuKeTangYueKeBiao";//获取课堂的月课表
    public static final String huoQuKeTangRiKeBiao = YJJ_URL_BASE + "huoQuKeTangRiKeBiao";//获取课堂的今日课表
    /**
     * Unlike most gateway addresses here, this one puts a service segment before the method name,
     * so the request goes one level deeper under the gateway base.
     */
    public static final String URL_TONGXUNLULIEBIAO = YJJ_URL_BASE + "centerDirectoryService/huoQuHaoYouLieBiao";//通讯录好友列表
    public static final String URL_TUICHUDENGLU = YJJ_URL_BASE + "tuiChuDengLu";
    public static final String URL_GENGXINYINGYEZHIZHAO = YJJ_URL_BASE + "gengXinYingYeZhiZhao";//更新营业执照
    public static final String URL_SHANGCHUANKETANGTUPIAN = YJJ_URL_BASE + "shangChuanKeTangTuPian";//上传课堂图片
    public static final String URL_CHAKANXIANZHIJIAOSHIXINXI = YJJ_URL_BASE + "chaKanXianZhiJiaoShiXinXi";//查看端老师信息
    public static final String URL_PILIANGSHANGCHUANKETANGXIANGCETUPIAN = YJJ_URL_BASE + "piLiangShangChuanKeTangXiangCeTuPian";//批量上传课堂相册图片
    public static final String URL_SHANCHUKETANGXIANGCETUPIAN = YJJ_URL_BASE + "shanChuKeTangXiangCeTuPian";//删除课堂相册图片
    public static final String URL_XIUGAIXIANZHIJIAOSHIXINXI = YJJ_URL_BASE + "xiuGaiXianZhiJiaoShiXinXi";
    public static final String URL_KETANGXIANGCERUKOU = YJJ_URL_BASE + "keTangXiangCeRuKou";//课堂相册入口
    public static final String URL_HUOQUKETANGYONGHUWO = YJJ_URL_BASE + "huoQuKeTangYongHuWo";//获取课堂用户"我"的信息
    /**
     * Carries its own chat/V2 prefix inside the literal, so this versioned path changes
     * independently of YJJ_URL_BASE's value.
     */
    public static final String URL_SHOUJILIANXIRENLIEBIAO = YJJ_URL_BASE + "chat/V2/shouJiLianXiRenLieBiao";//手机联系人列表
    public static final String URL_HUOQUSHENGSHIXIANID = YJJ_URL_BASE + "huoQuShengShiXianId";
    public static final String URL_HUOQUSUOYOUSHENGSHIXIAN = YJJ_URL_BASE + "huoQuSuoYouShengShiXian";
    public static final String URL_XIUGAIKETANGDIZHI = YJJ_URL_BASE + "xiuGaiKeTangDiZhi";//修改课堂地址URL
    public static final String URL_GUANYUWOMEN = YJJ_URL_BASE + "guanYuWoMen"; //关于我们
    public static final String URL_GUANYUWOMENHTML = YJJ_URL_BASE + "guanYuWoMenHtml"; //关于我们HTML
    public static final String URL_YONGHUXIUGAIMIMA = YJJ_URL_BASE + "yongHuXiuGaiMiMa";//用户修改密码
    public static final String URL_HUOQUYONGHUBANGDINGZHUANGTAI = YJJ_URL_BASE + "huoQuYongHuBangDingZhuangTai";
    public static final String URL_WEIXINGZHANGHAOBANGDING = YJJ_URL_BASE + "weiXingZhangHaoBangDing";//微信绑定URL
    public static final String URL_QQZHANGHAOBANGDING = YJJ_URL_BASE + "qqZhangHaoBangDing";//QQ绑定
    public static final String URL_HAOYOUXIANGQING = YJJ_URL_BASE + "haoYouXiangQing";//查看好友URL
    public static final String URL_SOUSUOKETANGNEW = YJJ_URL_BASE + "souSuoKeTangNew";//搜索课堂URL
    public static final String URL_KETANGZHUYEV2 = YJJ_URL_BASE + "keTangZhuYeV2";//课堂首页新需求
    public static final String URL_KETANGXIANGCELIEBIAO = YJJ_URL_BASE + "keTangXiangCeLieBiao";//课堂相册
    public static final String URL_KETANGJINGXUANZHUYEPINGJIALIEBIAO = YJJ_URL_BASE + "keTangJingXuanZhuYePingJiaLieBiao";//课堂精选主页评价列表
    public static final String URL_QIANWANGZHIFUV4 = YJJ_URL_BASE + "qianWangZhiFuV4";//前往支付V4
    public static final String URL_JIAZHANGKETANGLIUXIAYIXIANG = YJJ_URL_BASE + "jiaZhangKeTangLiuXiaYiXiang";
    public static final String URL_DAIJINQUANLIEBIAOV4 = YJJ_URL_BASE + "daiJinQuanLieBiaoV4";//带金券列表V4
    public static final String URL_XIUGAIJIAZHANGCHUSHENGRIQI = YJJ_URL_BASE + "xiuGaiJiaZhangChuShengRiQi";//修改家长出生日期
    public static final String URL_HUODEDAIJINQUAN = YJJ_URL_BASE + "huoDeDaiJinQuan";//获得带金券
    public static final String URL_ERPBAOBANHAIZILIEBIAO = YJJ_URL_BASE + "erpBaoBanHaiZiLieBiao";//获取机构报班的孩子列表
    public static final String URL_DAIJINQUANKEJIHUOBANJILIEBIAO = YJJ_URL_BASE + "daiJinQuanKeJiHuoBanJiLieBiao";//用户可激活班级列表
    public static final String URL_DAIJINQUANJIHUODAOBANJI = YJJ_URL_BASE + "daiJinQuanJiHuoDaoBanJi";//带金券激活到班级
    public static final String URL_SOUSUOKEJIHUOBANJILIEBIAO = YJJ_URL_BASE + "souSuoKeJiHuoBanJiLieBiao";//搜索可激活班级列表
    public static final String URL_LEIJIHUOYIMINGXILIEBIAO = YJJ_URL_BASE + "leiJiHuoYiMingXiLieBiao";//累计激励课堂老师邀请家长单个列表
    public static final String URL_HUIYUANZHONGXINXIANGQING = YJJ_URL_BASE + "huiYuanZhongXinXiangQing";//会员中心详情
    public static final String URL_KAITONGXIAYIJIHUIYUAN = YJJ_URL_BASE + "kaiTongXiaYiJiHuiYuan";//开通下一级会员
    public static final String URL_CHENGZHANGTIXIXIANGQING = YJJ_URL_BASE + "chengZhangTiXiXiangQing";//成长体系详情
    /**
     * Same value as URL_BANNER. The fields are independent, so edit both if the path changes.
     */
    public static final String URL_HUOQULUNBOGUANGGAOLIEBIAO = YJJ_URL_BASE + "huoQuLunBoGuangGaoLieBiao";
    public static final String URL_HUOQUBANJIYIJIHUOJINE = YJJ_URL_BASE + "huoQuBanJiYiJiHuoJinE";//获取班级已激活金额
    public static final String URL_KETANGSHOUZHIMINGXI = YJJ_URL_BASE + "keTangShouZhiMingXi";//课堂收支明细
    /**
     * Same value as huoQuKeTangRiKeBiao above. The two fields are independent, so a change to one
     * path must be made in both.
     */
    public static final String URL_HUOQUKETANGRIKEBIAO = YJJ_URL_BASE + "huoQuKeTangRiKeBiao";//获取课堂的日课表

    /**
     * 老师列表
     */
    public static final String laoShiLieBiao = YJJ_URL_BASE + "laoShiLieBiao";

    /**
     * 分销
     */
    public static final String customerlist = CENTER_TALRETIX + "wdorganization/v1/customerlist/";
    /**
     * These CENTER_TALRETIX paths end in a slash, so anything a caller appends lands as the next
     * path segment. customerlist and customerdetail follow the same shape.
     */
    public static final String distributions = CENTER_TALRETIX + "wdorganization/v1/customer/distributions/";
    public static final String daiJinQuanTongJiDetails = YJJ_URL_BASE + "daiJinQuanTongJiDetails"; //课堂首页带金券详续统计
    public static final String customerdetail = CENTER_TALRETIX + "wdorganization/v1/customerdetail/";//用户信息


    public static final String souSuoQun = BaseUrl_BK + "/souSuoQun";//搜索群
    public static final String huoQuWoChuangJianDeHeWoJiaRuDeQun = BaseUrl_BK + "/huoQuWoChuangJianDeHeWoJiaRuDeQunV2";//获取用户的群
    public static final String chuangJianQunByYongHuMing = BaseUrl_BK + "/chuangJianQunByYongHuMing";//群创建
    public static final String huoQuYiZuYongHuXinXi = BaseUrl_BK + "/huoQuYiZuYongHuXinXi";//获取一组用户信息
    public static final String huoQuYiZuYongHuXinXiByYongHuMings = BaseUrl_BK + "/huoQuYiZuYongHuXinXiByYongHuMings";//通过用户名获取聊天信息
    public static final String huoQuYiZuQunXinXi = BaseUrl_BK + "/huoQuYiZuQunXinXi";//获取一组群信息
    public static final String shouJiLianXiRenLieBiao = BaseUrl_BK + "/shouJiLianXiRenLieBiao";//获取手机联系人列表
    public static final String huoQuQunChengYuanLieBiao = BaseUrl_BK + "/huoQuQunChengYuanLieBiao";//群成员列表
    public static final String xiuGaiQunXinXi = BaseUrl_BK + "/xiuGaiQunXinXi";//修改群信息
    public static final String qunTianJiaDuoGeChengYuan = BaseUrl_BK + "/qunTianJiaDuoGeChengYuan";//群添加多个成员
    public static final String qunTianJiaDuoGeChengYuanByYongHuMing = BaseUrl_BK + "/qunTianJiaDuoGeChengYuanByYongHuMing";//通过用户名添加多个群成员
    public static final String jieSanQun = BaseUrl_BK + "/jieSanQun";//解散群
    public static final String tuiChuQun = BaseUrl_BK + "/tuiChuQun";//退出群
    public static final String tuiChuQunByYongHuMing = BaseUrl_BK + "/tuiChuQunByYongHuMing";//通过用户名退出群
    public static final String souShuoQun = BaseUrl_BK + "/souShuoQun";//搜索群
    public static final String ziYuanFanKui = BaseUrl_BK + "/ziYuanFanKui";
    public static final String huoQuToken = BaseUrl_BK + "/huoQuToken";
    public static final String getMyGroups = BaseUrl_BK + "/huoQuQunLieBiao";
    /**
     * Same value as getMyGroups; two names lead to one address, and each must be edited on its
     * own.
     */
    public static final String huoQuQunLieBiao = BaseUrl_BK + "/huoQuQunLieBiao";//获取群列表
    public static final String getMyGoodFriends = BaseUrl_BK + "/huoQuHaoYouLieBiao";
    public static final String huoQuHaoYouLieBiaoBeiKe = BaseUrl_BK + "/huoQuHaoYouLieBiaoBeiKe";//获取备课好友列表
    public static final String souSuoYongHu = BaseUrl_BK + "/souSuoYongHu";//搜索用户
    public static final String shenQingJiaWeiHaoYouByZhongXinKuServer = BaseUrl_BK + "/shenQingJiaWeiHaoYouByZhongXinKuServer";//申请加为好友
    public static final String xinDePengYouLieBiaoByZhongXinKuServer = BaseUrl_BK + "/xinDePengYouLieBiaoByZhongXinKuServer";//新的朋友列表
    public static final String jieShouChengWeiHaoYouByZhongXinKuServer = BaseUrl_BK + "/jieShouChengWeiHaoYouByZhongXinKuServer";//接受成为好友
    public static final String shanChuHaoYouShenQingByZhongXinKuServer = BaseUrl_BK + "/shanChuHaoYouShenQingByZhongXinKuServer"; //删除好友申请
    public static final String jieShouWeiHaoYou = BaseUrl_BK + "/jieShouWeiHaoYou";
    public static final String shanChuHaoYou = BaseUrl_BK + "/shanChuHaoYou";//删除好友
    public static final String shanChuHaoYouByZhongXinKuServer = BaseUrl_BK + "/shanChuHaoYouByZhongXinKuServer";
    public static final String chuangJianQun = BaseUrl_BK + "/chuangJianQun";//群创建
    /**
     * The chat, group and friend addresses in this run all hang off BaseUrl_BK, so they move
     * together if that base's literal changes.
     */
    public static final String shiFouYongYouQunHeHaoYou = BaseUrl_BK + "/shiFouYongYouQunHeHaoYou"; //查看是否拥有群或好友

    /**
     * A clean example of URL concatenation: the app base followed directly by parent2_1_0/jiaoshi,
     * since URL already ends in a slash and this path adds none.
     */
    public static final String XIANCHANG_URL = URL + "parent2_1_0/jiaoshi";
    public static final String SELECT_CAMERA_URLV2 = URL + "parent2_1_0/cameraList2";
    public static final String HUOQUMORENHAIZI_URL = YJJ_URL_BASE + "moRenHaiZi";//获取默认的孩子
    public static final String URL_MY_CLASSNOTE_LIST = YJJ_URL_BASE + "keTangBiJiFaBuLieBiao";//我的课堂笔记列表
    public static final String URL_CLASSNOTE_DRAFT_LISTT = YJJ_URL_BASE + "keTangBiJiCaoGaoLieBiao";//课堂笔记草稿列表
    public static final String URL_FABU_NOTE = YJJ_URL_BASE + "faBuKeTangBiJi";//发布课堂笔记
    public static final String URL_SAVE_CLASSNOTE = YJJ_URL_BASE + "tianJiaKeTangBiJi";//添加课堂笔记
    public static final String URL_CHANGE_CLASSNOTE = YJJ_URL_BASE + "xiuGaiKeTangBiJi";//修改课堂笔记
    public static final String URL_DEL_CLASSNOTE = YJJ_URL_BASE + "shanChuKeTangBiJi";//删除课堂笔记
    public static final String URL_SHIJINGZHIBO = URL + "/zhibo/toH5";//实景直播URL

    /**
     * Third-level base built from CENTER_TALRETIX. It is final, and the teacher addresses after it
     * must stay below it so they read it after it has been set.
     */
    public static final String TALRETIX_URL_BASE = CENTER_TALRETIX + "/wdteacher/v1";
    public static final String uploadTeacherAlbum = TALRETIX_URL_BASE + "/teacher/photos";//上传老师照片墙
    public static final String deleteTeacherAlbum = TALRETIX_URL_BASE + "/teacher/photos/abrogate";//删除老师照片墙
    public static final String modifyTeacherAvatar = TALRETIX_URL_BASE + "/teacher/avatar";//修改老师头像
    public static final String searchTeacherPersonalCenter = TALRETIX_URL_BASE + "/teacher";//查看老师个人中心
    /**
     * Same value as searchTeacherPersonalCenter. Any path segment appended by the caller decides
     * what the two requests actually fetch.
     */
    public static final String searchTeacherAlbum = TALRETIX_URL_BASE + "/teacher"; //老师相册
    public static final String settingTeacherAlbum = TALRETIX_URL_BASE + "/teacher/backgroundPicture";//设置老师相册背景
    public static final String publicUploadPic = CENTER_TALRETIX + "/public/v1/picture";//通用上传图片

    public static final String save_records = CENTER_TALRETIX + "/course/v1/intention/records"; //保存开课跟踪
    /**
     * Differs from save_records only by its trailing slash, so a segment appended after it becomes
     * part of the path.
     */
    public static final String records = CENTER_TALRETIX + "/course/v1/intention/records/";

    public static final String HOT_MSG_DETAIL = CENTER_TALRETIX + "directory/v1//messageHTML5/"; //获取热门消息详情

    /**
     * 老师课表页面
     */

    public static final String URL_YUEKEBIAO = YJJ_URL_BASE + "huoQuLaoShiYueKeBiao";
    /**
     * Like URL_YUEKEBIAO above and URL_KECI_XIANGQING below, this is the gateway base followed
     * directly by the method name.
     */
    public static final String URL_RiKEBIAO = YJJ_URL_BASE + "huoQuLaoShiRiKeBiao";
    public static final String URL_KECI_XIANGQING = YJJ_URL_BASE + "huoQuLaoShiKeCiXiangQing";
    public static final String URL_LAOSHIQUERENKEBIAOCHUQIN = YJJ_URL_BASE + "laoShiQueRenKeBiaoChuQin";//老师确认课表出勤
    public static final String URL_LAOSHIQUERENKEBIAOXUESHENGQINGJIA = YJJ_URL_BASE + "laoShiQueRenKeBiaoXueShengQingJia";
    public static final String URL_LAOSHIQUERENKEBIAOXUESHENGKUANGKE = YJJ_URL_BASE + "laoShiQueRenKeBiaoXueShengKuangKe";

    /**
     * These tiaoKeService paths use URL as their base, unlike the schedule addresses just above,
     * which use the gateway base.
     */
    public static final String URL_QUEREN_TIAOKE = URL + "/tiaoKeService/queRenTiaoKe";
    public static final String URL_PASS_TIME = URL + "/tiaoKeService/passTime";
    public static final String URL_OCCUPIED_TIME = URL + "/tiaoKeService/occupiedTime";
    public static final String URL_SEARCH_CLASS = URL + "/tiaoKeService/searchClass";


    public static final String huoQuWoDeXiangQing = BaseUrl_BK + "/huoQuWoDeXiangQing";
    /**
     * Ends with a slash, so the value a caller appends forms the final path segment of the shared
     * page address.
     */
    public static final String URL_SHARELIVE = CENTER_TALRETIX + "/course/live/v1/liveCourseH5V2/";


    /**
     * Trailing slash again: the value appended by the caller is the last segment of the check
     * path.
     */
    public static final String check = CENTER_TALRETIX + "/wdteacher/v1/teacher/check/";

    public static final String URL_SAVE_RESOURCE_BROWSER = CENTER_TALRETIX + "studyScore/v1/taskStudyBrowses";


    public static final String studentTasks = CENTER_TALRETIX + "studyScore/v1/studentTasks";
    public static final String task = CENTER_TALRETIX + "studyTask/v1/task/";
    public static final String shangChuanZiYuanBaiDuDoc = CENTER_TALRETIX + "uplodHomeWork/v1/shangChuanZiYuanBaiDuDoc";
    /**
     * Equals task followed by terms/, but it is written out in full rather than built from task,
     * so changing task does not change it.
     */
    public static final String terms = CENTER_TALRETIX + "studyTask/v1/task/terms/";
    public static final String deleteHomeWork = CENTER_TALRETIX + "uplodHomeWork/v1/deleteHomeWork";

    //保存试卷作答有文件
    public static final String baoCunShiJuanZuoDaYouWenJianNewV2 = BaseUrl_BK + "/baoCunShiJuanZuoDaYouWenJianNewV2";
    //保存试卷作答没文件
    public static final String baoCunShiJuanZuoDaMeiWenJianNewV2 = BaseUrl_BK + "/baoCunShiJuanZuoDaMeiWenJianNewV2";


    /**
     * Each of these five share paths ends with a slash for a value appended by the caller, and all
     * sit under CENTER_TALRETIX's myResources/v2 group.
     */
    public static final String URL_SHAREVIDEO = CENTER_TALRETIX + "myResources/v2/videoH5/";
    public static final String URL_SHAREPAPER = CENTER_TALRETIX + "myResources/v2/testPaperH5/";
    public static final String URL_SHAREJIAOAN = CENTER_TALRETIX + "myResources/v2/teachingPlanH5/";
    public static final String URL_SHAREKEJIAN = CENTER_TALRETIX + "myResources/v2/coursewareH5/";
    public static final String URL_SHAREXUEXIDAN = CENTER_TALRETIX + "myResources/v2/learningListH5/";


    /**
     * Built from the gateway base, unlike the exam-paper addresses that follow, which use
     * BaseUrl_BK.
     */
    public static final String XUEXIZIYUAN_SHICHANG_TONGJI = YJJ_URL_BASE + "integralAdd";//试卷添加一条新的集合
    public static final String huoQuWoDeShiJuanZiYuanXiangQing = BaseUrl_BK + "/huoQuWoDeShiJuanZiYuanXiangQing";//获取指定ID的试卷详情
    public static final String huoQuWoDeZiYuanShiJuanHtmlXiangQing = BaseUrl_BK + "/huoQuWoDeZiYuanShiJuanHtmlXiangQing";//获取指定ID的试卷详情
    public static final String huoQuXueXiDanXiangQingChuLiH5App = BaseUrl_BK + "/huoQuXueXiDanXiangQingChuLiH5App";//获取学习的详情
    public static final String huoQuXueXiDanMuLuFuJianXiangQing = BaseUrl_BK + "/huoQuXueXiDanMuLuFuJianXiangQing"; //获取指定学习单的目录中的附件的详情
    public static final String huoQuWoDeShiTiZiYuanXiangQing = BaseUrl_BK + "/huoQuWoDeShiTiZiYuanXiangQing";//获取指定ID的试题详情
    public static final String qingKongZuoDaYuPiGai = BaseUrl_BK + "/qingKongZuoDaYuPiGai";
    public static final String huoQuShiJuanFaSongRen = BaseUrl_BK + "/huoQuShiJuanFaSongRen";
    public static final String baoCunShiJuanZuoDaYouWenJianNew = BaseUrl_BK + "/baoCunShiJuanZuoDaYouWenJianNew";
    public static final String baoCunShiJuanZuoDaMeiWenJianNew = BaseUrl_BK + "/baoCunShiJuanZuoDaMeiWenJianNew";
    public static final String baoCunShiTiZuoDaYouWenJian = BaseUrl_BK + "/baoCunShiTiZuoDaYouWenJian";
    public static final String baoCunShiTiZuoDaMeiWenJian = BaseUrl_BK + "/baoCunShiTiZuoDaMeiWenJian";
    public static final String shiJuanPiGaiWanChengFileNew = BaseUrl_BK + "/shiJuanPiGaiWanChengFileNew";
    public static final String shiJuanPiGaiWanChengNew = BaseUrl_BK + "/shiJuanPiGaiWanChengNew";
    public static final String huoQuShiJuanQuZuoDaNew = BaseUrl_BK + "/huoQuShiJuanQuZuoDaNew";
    public static final String huoQuWoDeShiJuanZiYuanDaiPiYueXiangQing = BaseUrl_BK + "/huoQuWoDeShiJuanZiYuanDaiPiYueXiangQing";//获得待批阅的试卷的详情
    public static final String getMyTag = BaseUrl_BK + "/huoQuQoDeBiaoQian"; //个人标签


    public static final String huoQuWoDeJiaoAnZiYuanXiangQingTwo = BaseUrl_BK + "/huoQuWoDeJiaoAnZiYuanXiangQingTwo";
    public static final String huoQuWoDeJiaoAnZiYuanXiangQingChuLiH5App = BaseUrl_BK + "/huoQuWoDeJiaoAnZiYuanXiangQingChuLiH5App";

    public static final String GENGXINWODEZIYUAN_URL = BaseUrl_BK + "/gengXinWoDeZiYuan";

    public static final String huoQuWoDeShiPingZiYuanXiangQingTwo = BaseUrl_BK + "/huoQuWoDeShiPingZiYuanXiangQingTwo";//获取指定ID的视频详情
    public static final String getMyVideo = BaseUrl_BK + "/huoQuWoDeShiPingZiYuanXiangQing"; //个人视频
    public static final String huoQuXueXiDanMuLuFuJianXiangQingChuLiH5App = BaseUrl_BK + "/huoQuXueXiDanMuLuFuJianXiangQingChuLiH5App"; //获取指定学习单的目录中的附件的详情


    public static final String getMyPaper = BaseUrl_BK + "/huoQuWoDeShiJuanZiYuanXiangQing";
    public static final String getShiti = BaseUrl_BK + "/huoQuWoDeShiTiZiYuanXiangQingHTML";
    public static final String getXueXiDan = BaseUrl_BK + "/huoQuWoDeZiYuanXueXiDanHtmlXiangQing";

    public static final String woDeZiYuanWeiDuJiLu = BaseUrl_BK + "/woDeZiYuanWeiDuJiLu"; //获取我的资源未读记录
    public static final String woDeZiYuanYiDuJiLu = BaseUrl_BK + "/woDeZiYuanYiDuJiLu";//获取我的资源已读记录


    public static final String URL_DISANFANGDENGLU = YJJ_URL_BASE + "diSanFangDengLu";

    //统计
    public static final String statistics = CENTER_TALRETIX + "superVip/v1/statistics/organization/";

    //获取即时排行榜
    public static final String performance = CENTER_TALRETIX + "teacher/performance/v1/rank/organization/";

    //获取老师们当前活跃情况
    public static final String liveness = CENTER_TALRETIX + "wdorganization/v1/liveness/organization/";

    //获取各老师的业绩统计
    public static final String teacher_performance = CENTER_TALRETIX + "teacher/performance/v1/performance/organization/";

    //获取各班级当前活跃情况
    public static final String liveness_class = CENTER_TALRETIX + "wdorganization/v1/liveness/organization/";

    //获取学生消耗课时最少的老师，或学生中流失率最多的老师
    public static final String liveness_laoshi = CENTER_TALRETIX + "wdorganization/v1/liveness/organization/";

    //取消学管n天未添加跟踪记录提醒
    public static final String delete = CENTER_TALRETIX + "superVip/v1/delete";

    //画像接口
    public static final String attendance = CENTER_TALRETIX + "attendance/v1/statistics/school/";

    /**
     * Lazily built client used only by post. It is separate from the asyncHttpClient that
     * MyApplication exposes, which every startHttp-style helper below uses instead.
     */
    private static AsyncHttpClient client;

    /**
     * Builds the client on the first call and returns that same instance afterward. Only the first
     * call's context is used, to create the cookie store; contexts passed on later calls are
     * ignored.
     */
    public static AsyncHttpClient getInstance(Context context) {
        if (null == client) {
            client = new AsyncHttpClient();
            // The timeout is given in milliseconds: 20 * 1000 is 20000, a 20-second limit.
            client.setTimeout(20 * 1000);
            // Cookies go to a PersistentCookieStore, which keeps them in the app's shared
            // preferences so they outlive the process. This store is unrelated to the static
            // cookies list above.
            PersistentCookieStore myCookieStore = new PersistentCookieStore(context);
            client.setCookieStore(myCookieStore);

        }
        return client;
    }



    /**
     * Sends through the client built by getInstance, so getInstance must have run first; while
     * client is still null, this call throws NullPointerException.
     */
    public static void post(String urlString, RequestParams params, AsyncHttpResponseHandler res) {
        client.post(urlString, params, res);
    }


    /**
     * 判断手机是否联网
     *
     * @param context
     * @return true已经连接上
     */
    public static boolean netState(Context context) {
        // Starts as false, so any path that finds no connected network falls through to returning
        // false.
        boolean connected = false;
        ConnectivityManager conn = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or a null network list both leave connected as false.
        if (conn != null) {
            NetworkInfo[] infos = conn.getAllNetworkInfo();
            if (infos != null) {
                for (NetworkInfo info : infos) {
                    // Returns true as soon as any reported network is in the CONNECTED state. A
                    // network that is still CONNECTING counts as not connected.
                    if (info.getState() == NetworkInfo.State.CONNECTED) {
                        connected = true;
                        break;
                    }
                }
            }
        }
        return connected;
    }

    /**
     * Posts params to url and hands the reply to httpCallBack as a parsed JSON object, whatever
     * its code field says, so the caller must inspect code itself. onSuccess runs for 2xx replies
     * and onFailure for other statuses and network errors.
     */
    public static void startHttp(final Context context, final String url, final RequestParams params, final HttpCallBack httpCallBack) {
        // Logs only the address; the form parameters are not shown in this entry.
        Log.d("TAG", "url---" + url);
        // Uses the client MyApplication exposes rather than this class's client field, so
        // getInstance need not have run. AsyncHttpResponseHandler delivers its callbacks on the
        // Looper of the thread that created it.
        MyApplication.getInstance().asyncHttpClient.post(url, params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                // The try also covers onOk, so a JSONException thrown inside the caller's onOk is
                // caught here, and onFail then runs after onOk has partly run.
                try {
                    // Decodes with the platform default charset. Example: the bytes of
                    // {"code":"5"} become that text, and onOk then receives an object whose code
                    // is 5.
                    String jsonStr = new String(responseBody);
                    Log.i("TAG", "url----" + url + "\n" + jsonStr);
                    httpCallBack.onOk(new JSONObject(jsonStr));
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that is not a JSON object, such as an HTML error page or a top-level
                    // array, ends here instead of in onOk.
                    httpCallBack.onFail();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  byte[] responseBody, Throwable error) {
                // The status code and body are not passed on; onFail carries no detail, so callers
                // cannot tell network errors from server errors.
                Log.d("ATG", "" + error);
                httpCallBack.onFail();
            }
        });
    }


    /**
     * Receives a single JSON object taken from a list reply; the startHttpList overload at the end
     * of the class drives it.
     */
    public interface HttpListCallBackItem {
        public void onOk(JSONObject obj);

        public void onFail();
    }

    /**
     * Result contract for the JSON-object helpers: onOk gets the whole parsed reply, code
     * included, and onFail carries no detail.
     */
    public interface HttpCallBack {
        public void onOk(JSONObject obj);

        public void onFail();
    }


    /**
     * Same flow as the JSON-object startHttp but with a GET and no form parameters, so any query
     * must already be in url; the reply body is not logged.
     */
    public static void get(final String url, final HttpCallBack httpCallBack) {
        Log.d("TAG", "url---" + url);
        MyApplication.getInstance().asyncHttpClient.get(url, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String jsonStr = new String(responseBody);
                try {
                    // As in startHttp, a JSONException thrown by onOk itself is caught, so onFail
                    // can follow a partly run onOk.
                    httpCallBack.onOk(new JSONObject(jsonStr));
                } catch (JSONException e) {
                    e.printStackTrace();
                    httpCallBack.onFail();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  byte[] responseBody, Throwable error) {
                Log.d("ATG", "" + error);
                httpCallBack.onFail();
            }
        });
    }

    /**
     * onOk receives the data array only after the code check has passed, so code and msg are not
     * visible to it.
     */
    public interface HttpListCallBack {
        public void onOk(JSONArray arr);

        public void onFail();

    }

    /**
     * Used by startHttpList1, whose onOk1 receives the data field as raw text once the code check
     * has passed.
     */
    public interface HttpListCallBack1 {
        public void onOk1(String data);

        public void onFail();

    }

    /**
     * Turns a reply into its integer code plus a toast of the server message. The anonymous
     * HttpCallBack argument selects the JSON-object overload; a literal null as the last argument
     * would match both overloads and fail to compile, so callers without a callback must cast
     * null.
     */
    public static void startHttp(final Context context, final String url, final RequestParams params, final HttpCallBackCode httpCallBackCode) {
        startHttp(context, url, params, new HttpCallBack() {
            @Override
            public void onOk(JSONObject obj) {
                if (httpCallBackCode != null) {
                    // The code text goes through Integer.parseInt, so it must hold a plain
                    // integer. {"code":"0"} and {"code":0} both give 0, because optString turns
                    // the number into the text 0.
                    httpCallBackCode.onOk(Integer.parseInt(obj.optString("code")));
                }
                // A toast follows every parsed reply, success included, and even when
                // httpCallBackCode is null. msg is shown when non-empty; otherwise message is
                // shown. Example: {"code":1,"message":"busy"} calls onOk(1) and then shows busy.
                APPUtil.showToast(context,
                        (TextUtils.isEmpty(obj.optString("msg"))) ? obj.optString("message") : obj.optString("msg")

                );

            }

            @Override
            public void onFail() {
                if (httpCallBackCode != null) {
                    // Transport errors and unparsable bodies both arrive here and are reported as
                    // -1 with no toast, so a server reply whose own code is -1 looks the same to
                    // the caller.
                    httpCallBackCode.onOk(-1);
                }
            }
        });

    }

    /**
     * Single-method contract: it receives the server's code, or -1 when the request or parsing
     * failed.
     */
    public interface HttpCallBackCode {
        public void onOk(int code);
    }

    /**
     * Used by startHttpObject; onOk gets the body text with no JSON step.
     */
    public interface HttpMyCallBack {
        public void onOk(String json);

        public void onFail();
    }

    /**
     * Posts and returns the body text untouched, with no JSON parsing and no code check, so a body
     * that is not JSON still reaches onOk. Nothing is logged on this path.
     */
    public static void startHttpObject(final Context context, final String url, final RequestParams params, final HttpMyCallBack httpMyCallBack) {
        MyApplication.getInstance().asyncHttpClient.post(url, params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String jsonStr = new String(responseBody);
                httpMyCallBack.onOk(jsonStr);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // onFail runs before the toast. The context must still be able to load resources
                // when the reply arrives, since the Server_busy string is read at that point.
                httpMyCallBack.onFail();
                APPUtil.showToast(context, context.getResources().getString(R.string.Server_busy));
            }
        });
    }

    /**
     * Posts and expects a reply whose code is 0 and whose data field holds a JSON array. Anything
     * else ends in onFail, with a toast only when the server answered with another code.
     */
    public static void startHttpList(final Context context, final String url, final RequestParams params, final HttpListCallBack httpListCallBack) {

        // params.toString() renders the request fields as text after the question mark. The same
        // call is repeated in the success log, so params is dereferenced twice.
        Log.d("TAG", "url---" + url + "?" + params.toString());
        MyApplication.getInstance().asyncHttpClient.post(url, params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String jsonStr = new String(responseBody);
                Log.i("TAG", "url----" + url + "?" + params.toString() + "\n" + jsonStr);
                JSONObject obj;
                try {
                    // A body that is not a JSON object goes to onFail with no toast, and the
                    // method returns so obj is never read unset.
                    obj = new JSONObject(jsonStr);
                } catch (JSONException e) {
                    httpListCallBack.onFail();
                    return;
                }
                // The comparison is on text: optString turns both the number 0 and the string "0"
                // into 0, so either form passes. A missing code gives an empty string and falls to
                // the else branch.
                if (TextUtils.equals(obj.optString("code"), "0")) {
                    try {
                        // data is read as text and parsed again. {"code":0,"data":[{"id":1}]}
                        // gives a one-element array; a data object, a missing data field or a JSON
                        // null throws and leads to onFail instead of onOk.
                        JSONArray array = new JSONArray(obj.optString("data"));
                        httpListCallBack.onOk(array);
                    } catch (JSONException e) {
                        httpListCallBack.onFail();
                    }
                } else {
                    String message = obj.optString("msg");
                    // The server's msg is shown before onFail. When msg is absent, optString gives
                    // an empty string, so the toast is blank.
                    APPUtil.showToast(context, message);
                    httpListCallBack.onFail();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  byte[] responseBody, Throwable error) {
                // Transport failures go straight to onFail with neither a toast nor a log entry.
                httpListCallBack.onFail();
            }
        });
    }

    /**
     * Blocking GET that runs on the calling thread. It returns the body text for status 200 and
     * null for any other status, while network errors propagate as IOException. Android forbids
     * network calls on the main thread, so callers need a background thread.
     */
    public static String submitDataByHttpClientDoGet(Map<String, String> map,
                                                     String path) throws Exception, IOException {


        DefaultHttpClient httpClient = new DefaultHttpClient();
        StringBuilder sb = new StringBuilder(path);

        // A null map leaves path untouched. Otherwise a question mark and each key=value pair,
        // followed by an ampersand, are appended in the map's own iteration order, keys and values
        // encoded with URLEncoder in UTF-8; String.valueOf turns a null value into the text null.
        if (map != null) {
            sb.append("?");
            for (Map.Entry<String, String> entry : map.entrySet()) {
                sb.append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8")).append("=")
                        .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
                sb.append("&");
            }
            // Drops the last character: with pairs, that is the trailing ampersand; with an empty
            // map, it is the question mark itself, so an empty map leaves path unchanged. Example:
            // path p with q mapped to a b gives p?q=a+b, since URLEncoder writes a space as a plus
            // sign.
            sb.deleteCharAt(sb.length() - 1);
        }

        String fullUrl = sb.toString();
        System.out.println(fullUrl);
        // URLEncoder leaves no spaces in the encoded pairs, so this replacement only changes
        // spaces that were already in path, writing each as %20.
        fullUrl = fullUrl.replaceAll(" ", "%20");
        System.out.println(fullUrl);
        HttpGet httpGet = new HttpGet(fullUrl);

        try {
            HttpResponse response = httpClient.execute(httpGet);
            // Only exactly 200 yields a body. Other 2xx codes such as 204, as well as redirects
            // that are not followed, return null just like errors.
            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK)

            {

                // The entity is read fully into a string here, before the finally block shuts the
                // connection manager down; reading it after shutdown would fail.
                return EntityUtils.toString(response.getEntity());
            } else {

                return null;
            }
        } finally {
            // Runs on success, on a non-200 status and on an exception alike, so each call builds
            // and discards its own client.
            httpClient.getConnectionManager().shutdown();
        }

    }

    /**
     * Same code check as startHttpList, but the data field is delivered as text, so data may be an
     * object, an array, a number or absent. Absent data arrives as an empty string, and JSON null
     * as the text null.
     */
    public static void startHttpList1(final Context context, final String url, final RequestParams params, final HttpListCallBack1 httpListCallBack) {
        MyApplication.getInstance().asyncHttpClient.post(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String jsonStr = new String(responseBody);
                // Logs only the body, not the address or the parameters.
                Log.d("TAG", "" + jsonStr);
                JSONObject obj;
                try {
                    obj = new JSONObject(jsonStr);
                } catch (JSONException e) {
                    httpListCallBack.onFail();
                    return;
                }
                // As in startHttpList, the text comparison lets both a numeric 0 and the string
                // "0" through.
                if (TextUtils.equals(obj.optString("code"), "0")) {
                    try {
                        String data = obj.optString("data");
                        httpListCallBack.onOk1(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpListCallBack.onFail();
                    }
                } else {
                    String message = obj.optString("msg");
                    // The msg text is toasted before onFail; a blank toast appears when the reply
                    // has no msg.
                    APPUtil.showToast(context, message);
                    httpListCallBack.onFail();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // A transport failure reaches the caller with no toast and no log entry.
                httpListCallBack.onFail();
            }
        });
    }



    /**
     * Adapts a list reply to a single object by forwarding only the array's first element. A null
     * httpListCallBackItem is allowed: the request is still sent and its result ignored.
     */
    public static void startHttpList(Context context, String url, RequestParams params, final HttpListCallBackItem httpListCallBackItem) {
        startHttpList(context, url, params, new HttpListCallBack() {
            @Override
            public void onOk(JSONArray arr) {
                if (httpListCallBackItem != null) {
                    // optJSONObject(0) gives null when the array is empty or its first element is
                    // not an object, so onOk can receive null; elements after the first are
                    // dropped. Example: [{"a":1},{"a":2}] delivers only {"a":1}.
                    httpListCallBackItem.onOk(arr.optJSONObject(0));
                }
            }

            @Override
            public void onFail() {
                if (httpListCallBackItem != null) {
                    httpListCallBackItem.onFail();
                }
            }
        });

    }

}
