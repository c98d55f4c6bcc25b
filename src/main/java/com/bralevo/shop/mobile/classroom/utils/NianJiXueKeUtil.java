/*
 * Turns the login bean's 学段, grade and 学科 lists into code/name lookups and into selector lists
 * that start with a 不限 entry (code "0"). The login bean comes from MyApplication or, failing that,
 * from the JSON kept under "loginBeanStr" in shared preferences, which huoquNianJiXueKe refreshes
 * from the server. The three flat lookup lists and the two nested selector lists are static caches
 * that are filled only while empty. An empty result is therefore retried on the next call, but a
 * filled cache stays as built even after the login bean is replaced. The code-to-name and
 * name-to-code methods read the flat caches and fall back to fixed placeholder strings for unknown
 * input.
 */
package com.bralevo.shop.mobile.classroom.utils;

import android.content.Context;
import android.text.TextUtils;

import com.bralevo.shop.mobile.classroom.MyApplication;
import com.bralevo.shop.mobile.classroom.domain.LoginBean;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class NianJiXueKeUtil {
    /**
     * Flat caches for getXueDuanList, getNianJiList and getXueKeList; each uses XueKeListEntity as
     * a plain code/name pair.
     */
    public static List<LoginBean.XueKeListEntity> xueDuanListEntityList =new ArrayList<>();
    public static List<LoginBean.XueKeListEntity> nianJiListEntityList =new ArrayList<>();
    public static List<LoginBean.XueKeListEntity> xueKeListEntityList =new ArrayList<>();
    /**
     * Nested caches built by bxXueDuanNianJiXueKeList and njbxXueDuanNianJiXueKeList respectively.
     */
    public static List<LoginBean.XueDuanNianJiListEntity> XueDuanNianJiList =new ArrayList<>();
    public static List<LoginBean.XueDuanNianJiListEntity> NjXueDuanNianJiList =new ArrayList<>();
    /**
     *获取学段列表
     */
    public static List<LoginBean.XueKeListEntity> getXueDuanList(Context context){
        // Fills only when empty. If no login bean is found, or the bean has no 学段, the list stays
        // empty and the next call tries again.
        if (xueDuanListEntityList.size()==0){
            LoginBean loginBean =MyApplication.getInstance().getLoginBean();
            if (loginBean ==null){
                // Falls back to the JSON saved by huoquNianJiXueKe when MyApplication holds no
                // bean.
                loginBean =GsonUtils.json2Bean(SharedPreferencesUtils.getString(context,"loginBeanStr",""),LoginBean.class);
            }
            if (loginBean !=null && loginBean.getXueDuanNianJiList()!=null
                    && loginBean.getXueDuanNianJiList().size()>0){
                for (int i = 0;i<loginBean.getXueDuanNianJiList().size();i++){
                    // Each 学段 becomes a code/name pair, and its grades and 学科 are dropped.
                    xueDuanListEntityList.add(new LoginBean.XueKeListEntity(loginBean.getXueDuanNianJiList().get(i).getCode(),loginBean.getXueDuanNianJiList().get(i).getName()));
                }
            }

        }
        return xueDuanListEntityList;
    }
    /**
     *获取年级列表
     */
    public static List<LoginBean.XueKeListEntity> getNianJiList(Context context){
        if (nianJiListEntityList.size()==0){
            LoginBean loginBean =MyApplication.getInstance().getLoginBean();
            if (loginBean ==null){
                loginBean =GsonUtils.json2Bean(SharedPreferencesUtils.getString(context,"loginBeanStr",""),LoginBean.class);
            }
            if (loginBean !=null && loginBean.getXueDuanNianJiList()!=null
                    && loginBean.getXueDuanNianJiList().size()>0){
                // Flattens the grades of all 学段 into one list in 学段 order. A grade listed under
                // two 学段 is added twice, and the lookups then take its first occurrence.
                for (int i = 0;i<loginBean.getXueDuanNianJiList().size();i++){
                    if (loginBean.getXueDuanNianJiList().get(i).getNianJiList() !=null
                            && loginBean.getXueDuanNianJiList().get(i).getNianJiList().size()>0){
                        for (int j=0;j<loginBean.getXueDuanNianJiList().get(i).getNianJiList().size();j++){
                            nianJiListEntityList.add(new LoginBean.XueKeListEntity(loginBean.getXueDuanNianJiList().get(i).getNianJiList().get(j).getCode(),loginBean.getXueDuanNianJiList().get(i).getNianJiList().get(j).getName()));
                        }
                    }
                }
            }
        }
        return nianJiListEntityList;
    }
    /**
     *获取学科列表
     */
    public static List<LoginBean.XueKeListEntity> getXueKeList(Context context){
        // Unlike the other two lists, this one reads the bean's top-level 学科 list, not the per-学段
        // lists.
        if (xueKeListEntityList.size()==0){
            LoginBean loginBean =MyApplication.getInstance().getLoginBean();
            if (loginBean ==null){
                loginBean =GsonUtils.json2Bean(SharedPreferencesUtils.getString(context,"loginBeanStr",""),LoginBean.class);
            }
            if (loginBean !=null && loginBean.getXueKeList()!=null
                    && loginBean.getXueKeList().size()>0){
                for (int i = 0;i<loginBean.getXueKeList().size();i++){
                    xueKeListEntityList.add(new LoginBean.XueKeListEntity(loginBean.getXueKeList().get(i).getCode(),loginBean.getXueKeList().get(i).getName()));
                }
            }

        }
        return xueKeListEntityList;
    }
    /**
     *获取年级学科
     */
    public static void huoquNianJiXueKe(final Context context){
        // The dialog is shown before the request and dismissed in both onOk and onFail, so callers
        // do not manage it themselves.
        DialogUtil.showProgressDialog(context);
        // No parameters are added; the URL alone selects the data.
        RequestParams params =new RequestParams();
        SysooLin.i("获取年级学科  "+HttpUtil.URL_GET_XUEDUAN_XUEKE_NIANJI_LIST);
        HttpUtil.startHttp(context, HttpUtil.URL_GET_XUEDUAN_XUEKE_NIANJI_LIST, params, new HttpUtil.HttpCallBack() {
            @Override
            public void onOk(JSONObject json) {
                DialogUtil.dismissDialog();
                // The bean is parsed before the code check but is used only when the code is "1".
                LoginBean loginBean =GsonUtils.json2Bean(json.toString(), LoginBean.class);
                // Only a response whose code field is "1" is stored, in preferences and in
                // MyApplication, as both the bean and its raw JSON. The static caches are not
                // emptied here, so lists that were already built keep the old data.
                if (json.optString("code").equals("1")) {
                    SharedPreferencesUtils.putString(context,"loginBeanStr",json.toString());
                    MyApplication.getInstance().setLoginBean(loginBean);
                    MyApplication.getInstance().setLoginBeanStr(json.toString());
                }

            }
            @Override
            public void onFail() {
                DialogUtil.dismissDialog();
            }
        });
    }
    /**
     * 获取对应der自定义的学段
     */
    public static String xueDuan(Context context, String xueduan) {
        // An empty code or missing token data gives "", "0" gives 不限, a known code gives its name,
        // and an unknown code gives 新学段.
        if (TextUtils.isEmpty(xueduan)||MyApplication.getInstance().getTokenInfo().getData()==null){
            return "";
        }
        if (xueduan.equals("0")){
            return "不限";
        }
        List<LoginBean.XueKeListEntity> xueduanlist =getXueDuanList(context);
        for (int i =0;i<xueduanlist.size();i++){
            if (xueduanlist.get(i).getCode().equals(xueduan)){
            return xueduanlist.get(i).getName();
            }
        }
        return "新学段";
    }
    public static String xueDuan(Context context, int xueduan) {
        // xueduan+"" is never empty, so only missing token data takes this branch, and it returns
        // 不限 rather than the "" of the String version. The int is compared as its decimal text, so
        // 3 matches code "3".
        if (TextUtils.isEmpty(xueduan+"")||MyApplication.getInstance().getTokenInfo().getData()==null){
            return "不限";
        }
        if (xueduan==0){
            return "不限";
        }
        List<LoginBean.XueKeListEntity> xueduanlist =getXueDuanList(context);
        for (int i =0;i<xueduanlist.size();i++){
            if (xueduanlist.get(i).getCode().equals(xueduan+"")){
                return xueduanlist.get(i).getName();
            }
        }
        return "新学段";
    }
    /**
     * 获取对应打自定义的学科   根据code
     */
    public static String xueKe(Context context, String xueke) {
        // Unlike xueDuan and nianJi, an empty code here gives 不限, not "".
        if (TextUtils.isEmpty(xueke)||MyApplication.getInstance().getTokenInfo().getData()==null){
            return "不限";
        }
        if (xueke.equals("0")){
            return "不限";
        }
        List<LoginBean.XueKeListEntity> xuekelist =getXueKeList(context);
        for (int i =0;i<xuekelist.size();i++){
            if (xuekelist.get(i).getCode().equals(xueke)){
                return xuekelist.get(i).getName();
            }
        }
        return "新学科";
    }
    public static String xueKe(Context context, int xueke) {
        // As in the int version of xueDuan, only the token check can take this branch, and the
        // code is matched as decimal text.
        if (TextUtils.isEmpty(xueke+"")||MyApplication.getInstance().getTokenInfo().getData()==null){
            return "不限";
        }
        if (xueke==0){
            return "不限";
        }
        List<LoginBean.XueKeListEntity> xuekelist =getXueKeList(context);
        for (int i =0;i<xuekelist.size();i++){
            if (xuekelist.get(i).getCode().equals(xueke+"")){
                return xuekelist.get(i).getName();
            }
        }
        return "新学科";
    }
    /**
     * 获取对应打自定义的年级  根据code
     */
    public static String nianJi(Context context, String nianji) {
        // An empty code or missing token data gives "", and an unknown code gives 新年级.
        if (TextUtils.isEmpty(nianji)||MyApplication.getInstance().getTokenInfo().getData()==null){
            return "";
        }
        if (nianji.equals("0")){
            return "不限";
        }
        List<LoginBean.XueKeListEntity> nianJiList =getNianJiList(context);
        for (int i =0;i<nianJiList.size();i++){
            if (nianJiList.get(i).getCode().equals(nianji)){
                return nianJiList.get(i).getName();
            }
        }
        return "新年级";
    }
    public static String nianJi(Context context, int nianji) {
        // Only the token check can take this branch, because nianji+"" is never empty.
        if (TextUtils.isEmpty(nianji+"")||MyApplication.getInstance().getTokenInfo().getData()==null){
            return "";
        }
        if (nianji==0){
            return "不限";
        }
        List<LoginBean.XueKeListEntity> nianJiList =getNianJiList(context);
        for (int i =0;i<nianJiList.size();i++){
            if (nianJiList.get(i).getCode().equals(nianji+"")){
                return nianJiList.get(i).getName();
            }
        }
        return "新年级";
    }

    /**
     * 学段   根据自定义名称获取条件查询code
     */
    public static String xueDuanToInt(Context context,String xueduan){
        // Reverse lookup by display name. An empty name or missing token data gives "-1" and 不限
        // gives "0". An unknown name gives "" here, while xueKeToInt and nianJiToInt return 新学科
        // and 新年级.
        if (TextUtils.isEmpty(xueduan)||MyApplication.getInstance().getTokenInfo().getData()==null){
        return "-1";
    }
        if (xueduan.equals("不限")){
            return "0";
        }
        List<LoginBean.XueKeListEntity> xueDuanListEntityList= getXueDuanList(context);
        for (int i = 0;i<xueDuanListEntityList.size();i++){
            if (xueDuanListEntityList.get(i).getName().equals(xueduan)){
                return xueDuanListEntityList.get(i).getCode();
            }
        }
        return  "";
}
    /**
     * 学科   根据自定义名称获取条件查询code
     */
    public static String xueKeToInt(Context context,String xueke){
        if (TextUtils.isEmpty(xueke)||MyApplication.getInstance().getTokenInfo().getData()==null){
        return "-1";
    }
        if (xueke.equals("不限")){
            return "0";
        }
        List<LoginBean.XueKeListEntity> xueKeList= getXueKeList(context);
        for (int i = 0;i<xueKeList.size();i++){
            if (xueKeList.get(i).getName().equals(xueke)){
                return xueKeList.get(i).getCode();
            }
        }
        return  "新学科";
}
    /**
     * 年级   根据自定义名称获取条件查询code
     */
    public static String nianJiToInt(Context context,String nianji){
        // This check tests getTokenInfo() itself for null, not its getData() as the other lookups
        // do.
        if (TextUtils.isEmpty(nianji)||MyApplication.getInstance().getTokenInfo()==null){
        return "-1";
    }
        if (nianji.equals("不限")){
            return "0";
        }
        List<LoginBean.XueKeListEntity> nianJiList= getNianJiList(context);
        for (int i = 0;i<nianJiList.size();i++){
            if (nianJiList.get(i).getName().equals(nianji)){
                return nianJiList.get(i).getCode();
            }
        }
        return  "新年级";
}
    /**
     * 补充不限字段的学段年级数据
     */
    public static List<LoginBean.XueDuanNianJiListEntity> buXianXueDuanNianJiList(){
        List<LoginBean.XueDuanNianJiListEntity> mList =new ArrayList<>();
        // Parses the stored JSON afresh on each call, so the 不限 entries added below go into this
        // call's own objects and do not pile up across calls.
        if (MyApplication.getInstance().getLoginBeanStr()!=null){
            LoginBean loginBean =GsonUtils.json2Bean(MyApplication.getInstance().getLoginBeanStr(), LoginBean.class);
            List<LoginBean.XueDuanNianJiListEntity.NianJiListEntity> mNianJiList =new ArrayList<>();
            mNianJiList.add(new LoginBean.XueDuanNianJiListEntity.NianJiListEntity("0","不限"));
            // The synthetic 不限 学段 goes first with a single 不限 grade. The loop then starts at 1, so
            // only real 学段 get 不限 prepended to their grade lists. Example: 学段 X with grades [a, b]
            // gives [不限{不限}, X{不限, a, b}].
            mList.add(0,new LoginBean.XueDuanNianJiListEntity("0","不限",mNianJiList));
            mList.addAll(loginBean.getXueDuanNianJiList());
            for (int i = 1; i < mList.size(); i++) {
                mList.get(i).getNianJiList().add(0,new LoginBean.XueDuanNianJiListEntity.NianJiListEntity("0","不限"));
            }
        }
        return mList;
    }
    public static List<LoginBean.XueDuanNianJiListEntity> njbuXianXueDuanNianJiList(){
        List<LoginBean.XueDuanNianJiListEntity> mList =new ArrayList<>();
        // Same as buXianXueDuanNianJiList but without the leading 不限 学段, so the loop starts at 0
        // and every 学段 gets 不限 as its first grade. A null parse result gives an empty list.
        LoginBean loginBean =GsonUtils.json2Bean(MyApplication.getInstance().getLoginBeanStr(), LoginBean.class);
        if (loginBean !=null){
            mList.addAll(loginBean.getXueDuanNianJiList());
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).getNianJiList().add(0,new LoginBean.XueDuanNianJiListEntity.NianJiListEntity("0","不限"));
            }
        }
        return mList;
    }
    public static List<LoginBean.XueDuanNianJiListEntity> njbuXianXueDuanNianJiXueKeList(){
        List<LoginBean.XueDuanNianJiListEntity> mList =new ArrayList<>();
        // Same body as njbuXianXueDuanNianJiList.
        LoginBean loginBean =GsonUtils.json2Bean(MyApplication.getInstance().getLoginBeanStr(), LoginBean.class);
        if (loginBean !=null){
            mList.addAll(loginBean.getXueDuanNianJiList());
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).getNianJiList().add(0,new LoginBean.XueDuanNianJiListEntity.NianJiListEntity("0","不限"));
            }
        }
        return mList;
    }

    /**
     * 补齐学段年级和学科的数据
     * @return
     */
    public static List<LoginBean.XueDuanNianJiListEntity> bxXueDuanNianJiXueKeList(){
        // Built once into the XueDuanNianJiList cache: a leading 不限 学段, then each real 学段
        // with 不限 prepended to new lists of its 学科 and grades. Needs a login bean on
        // MyApplication.
        if (XueDuanNianJiList.size()==0){
            LoginBean loginBean =MyApplication.getInstance().getLoginBean();
            if (loginBean ==null){
                // Returns the still-empty cache, so a later call made once a login bean exists
                // builds it.
                return XueDuanNianJiList;
            }
            // These two lists hold only 不限 and belong to the leading synthetic 学段.
            List<LoginBean.XueDuanNianJiListEntity.XueKeListEntity> xueKeList =new ArrayList<>();
            List<LoginBean.XueDuanNianJiListEntity.NianJiListEntity> nianJiList =new ArrayList<>();
            xueKeList.add(new LoginBean.XueDuanNianJiListEntity.XueKeListEntity("0","不限"));
            nianJiList.add(new LoginBean.XueDuanNianJiListEntity.NianJiListEntity("0","不限"));
            XueDuanNianJiList.add(new LoginBean.XueDuanNianJiListEntity("0","不限",xueKeList,nianJiList));
            for (int i =0;i<loginBean.getXueDuanNianJiList().size();i++){
                // New lists are built so that the 不限 entries are not inserted into the login
                // bean's own lists.
                List<LoginBean.XueDuanNianJiListEntity.XueKeListEntity> xueKeListEntities =new ArrayList<>();
                xueKeListEntities.add(new LoginBean.XueDuanNianJiListEntity.XueKeListEntity("0","不限"));
                xueKeListEntities.addAll(loginBean.getXueDuanNianJiList().get(i).getXueKeList());
                List<LoginBean.XueDuanNianJiListEntity.NianJiListEntity> nianJiListEntityList =new ArrayList<>();
                nianJiListEntityList.add(new LoginBean.XueDuanNianJiListEntity.NianJiListEntity("0","不限"));
                nianJiListEntityList.addAll(loginBean.getXueDuanNianJiList().get(i).getNianJiList());
                XueDuanNianJiList.add(new LoginBean.XueDuanNianJiListEntity(loginBean.getXueDuanNianJiList().get(i).getCode(),loginBean.getXueDuanNianJiList().get(i).getName(),xueKeListEntities,nianJiListEntityList));
            }
        }
        return XueDuanNianJiList;
    }
    /**
     * Built once into its own NjXueDuanNianJiList cache; unlike bxXueDuanNianJiXueKeList it keeps
     * each 学段's 学科 list as given and prepends 不限 only to grades.
     */
    public static List<LoginBean.XueDuanNianJiListEntity> njbxXueDuanNianJiXueKeList(){
        if (NjXueDuanNianJiList.size()==0){
            LoginBean loginBean =MyApplication.getInstance().getLoginBean();
            if (loginBean ==null){
                return NjXueDuanNianJiList;
            }
            List<LoginBean.XueDuanNianJiListEntity.XueKeListEntity> xueKeList =new ArrayList<>();
            List<LoginBean.XueDuanNianJiListEntity.NianJiListEntity> nianJiList =new ArrayList<>();
            xueKeList.add(new LoginBean.XueDuanNianJiListEntity.XueKeListEntity("0","不限"));
            nianJiList.add(new LoginBean.XueDuanNianJiListEntity.NianJiListEntity("0","不限"));
            NjXueDuanNianJiList.add(new LoginBean.XueDuanNianJiListEntity("0","不限",xueKeList,nianJiList));
            for (int i =0;i<loginBean.getXueDuanNianJiList().size();i++){
                List<LoginBean.XueDuanNianJiListEntity.NianJiListEntity> nianJiListEntityList =new ArrayList<>();
                nianJiListEntityList.add(new LoginBean.XueDuanNianJiListEntity.NianJiListEntity("0","不限"));
                nianJiListEntityList.addAll(loginBean.getXueDuanNianJiList().get(i).getNianJiList());
                NjXueDuanNianJiList.add(new LoginBean.XueDuanNianJiListEntity(loginBean.getXueDuanNianJiList().get(i).getCode(),loginBean.getXueDuanNianJiList().get(i).getName(),loginBean.getXueDuanNianJiList().get(i).getXueKeList(),nianJiListEntityList));
            }
        }
        return NjXueDuanNianJiList;
    }
    /**
     * 补充不限字段的学科数据
     */
    public static List<LoginBean.XueKeListEntity> buXianXueKeList(){
        List<LoginBean.XueKeListEntity> mList =new ArrayList<>();
        // Requires token data. The 学科 list is parsed fresh from the stored JSON on each call and
        // gets 不限 at its head; the result is empty if the token data is missing or the JSON does
        // not parse.
        if (MyApplication.getInstance().getTokenInfo().getData()!=null){
            LoginBean loginBean =GsonUtils.json2Bean(MyApplication.getInstance().getLoginBeanStr(), LoginBean.class);
            if (loginBean ==null){
                return mList;
            }
            mList.add(new LoginBean.XueKeListEntity("0","不限"));
            mList.addAll(loginBean.getXueKeList());
        }
        return mList;
    }
}
