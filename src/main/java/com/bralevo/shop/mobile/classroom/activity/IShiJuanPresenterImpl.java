/*
 * Sends exam and single-question answers, marking results and browse records to the server through
 * HttpUtil, and passes replies back to a view. A save walks the answer list, builds a JSON
 * payload, and gathers local image and voice files into the files list, which become multipart
 * parts; the URL depends on whether any file was gathered. Fetch calls share one
 * ShiJuanMCacheRequest callback, which parses the reply into a ResourceDetailfoJiaoAnResult. Save
 * replies go through UploadFileJsonHttpResponseHandler, which picks iShiJuanViewView or
 * iShijuanBaseView from whichWaysCommit, while fetch and marking replies go to iShiJuanViewView
 * only.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.bralevo.shop.mobile.classroom.MyApplication;
import com.bralevo.shop.mobile.classroom.domain.DaTiInfo;
import com.bralevo.shop.mobile.classroom.domain.DaiPiGaiEntity;
import com.bralevo.shop.mobile.classroom.domain.DatiXiangqingInfo;
import com.bralevo.shop.mobile.classroom.domain.RemMultTopicEntity;
import com.bralevo.shop.mobile.classroom.domain.ResourceDetailfoJiaoAnResult;
import com.bralevo.shop.mobile.classroom.domain.SubListEntity;
import com.bralevo.shop.mobile.classroom.domain.UploadFileInfo;
import com.bralevo.shop.mobile.classroom.domain.XuanXiangInfo;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.IShiJuanView;
import com.bralevo.shop.mobile.classroom.utils.IShijuanBaseView;
import com.bralevo.shop.mobile.classroom.utils.ListUtils;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class IShiJuanPresenterImpl implements IShiJuanPresenter{
         private static final String TAG = "IShiJuanPresenterImpl";
         /**
          * Receives fetch and marking results; the constructor that takes an IShijuanBaseView
          * leaves it null.
          */
         IShiJuanView iShiJuanViewView;
         /**
          * Null unless set by the third constructor or assigned directly, since it is public;
          * while it is null, save results fall back to iShiJuanViewView.
          */
         public IShijuanBaseView iShijuanBaseView;
         /**
          * One callback instance shared by every fetch request, so replies from all fetches land
          * on the same view methods.
          */
         ShiJuanMCacheRequest shiJuanMCacheRequest;
         UploadFileJsonHttpResponseHandler uploadFileJsonHttpResponseHandler;
         /**
          * Request code given to UploadFileJsonHttpResponseHandler for exam saves;
          * baoCunShiTiZuoDa passes the same value 0 as a literal.
          */
         private static final int BAO_CUN_SHI_JUAN_ZUO_DA = 0;
         /**
          * file, shiTiId and infoTwo are scratch fields overwritten on each loop pass of the save
          * and marking methods, so after a call they hold the last item handled.
          */
         UploadFileInfo file;
        private String shiTiId;
        private XuanXiangInfo infoTwo;
        /**
         * Selects the view that the upload handler reports to. DATIYEMAINBAOCUNDAAN sends results
         * to iShiJuanViewView; any other value sends them to iShijuanBaseView when it is set.
         */
        public int whichWaysCommit = 0;
        /**
         * Files to upload with the current exam save or marking request; both of those methods
         * replace it with a new list before filling it, so files never carry over between calls.
         */
        List<UploadFileInfo> files;
        /**
         * whichWaysCommit value that sends save results to iShiJuanViewView even when a base view
         * is set.
         */
        public final static int DATIYEMAINBAOCUNDAAN = 1;
        /**
         * Like any value other than DATIYEMAINBAOCUNDAAN, this sends save results to
         * iShijuanBaseView whenever that view is non-null.
         */
        public final static int SHITIYEMIANBAOCUNDAAN = 2;

        /**
         * whichWaysCommit stays 0 and iShijuanBaseView stays null, so every reply reaches
         * iShiJuanViewView.
         */
        public IShiJuanPresenterImpl(IShiJuanView iShiJuanViewView) {
                this.iShiJuanViewView = iShiJuanViewView;
        shiJuanMCacheRequest = new ShiJuanMCacheRequest();
        files = new ArrayList<>();
    }
    public IShiJuanPresenterImpl(IShiJuanView iShiJuanViewView,int whichWaysCommit) {
        this.iShiJuanViewView = iShiJuanViewView;
        shiJuanMCacheRequest = new ShiJuanMCacheRequest();
        files = new ArrayList<>();
        this.whichWaysCommit = whichWaysCommit;
    }
    /**
     * iShiJuanViewView stays null; save results go to iShijuanBaseView unless whichWaysCommit is
     * DATIYEMAINBAOCUNDAAN.
     */
    public IShiJuanPresenterImpl(IShijuanBaseView iShijuanBaseView,int whichWaysCommit) {
        this.iShijuanBaseView = iShijuanBaseView;
        shiJuanMCacheRequest = new ShiJuanMCacheRequest();
        files = new ArrayList<>();
        this.whichWaysCommit = whichWaysCommit;
    }

    @Override
    public void huoQuShiTiHuoShiJuanQuZuoDa(Context context, String woDeZiYuanId, String yongHuId, int ziYuanLeiXing, int shiTiShiJuanZhuangTai, String xuanShangId) {
        // Success and failure are both handled by shiJuanMCacheRequest.
        RequestParams params = new RequestParams();
        params.put("woDeZiYuanId", woDeZiYuanId);
        if (xuanShangId != null){
           params.put("xuanShangId", xuanShangId);//为了表明这是一个悬赏接口
        }

        HttpUtil.startHttp(context, HttpUtil.huoQuShiJuanQuZuoDaNew, params, shiJuanMCacheRequest);
    }

    /**
     * Same request as the longer overload, without xuanShangId.
     */
    @Override
    public void huoQuShiTiHuoShiJuanQuZuoDa(Context context, String woDeZiYuanId) {
        RequestParams params = new RequestParams();
        params.put("woDeZiYuanId", woDeZiYuanId);
        HttpUtil.startHttp(context, HttpUtil.huoQuShiJuanQuZuoDaNew, params, shiJuanMCacheRequest);
    }

    @Override
    public void baoCunShiJuanZuoDa(Context context,String woDeZiYuanId, ArrayList<DatiXiangqingInfo> mDaans,String kaiShiZuoDaShiJian,int from) {


        files = new ArrayList<>();
        DaTiInfo dati = new DaTiInfo();
        dati.setWoDeZiYuanId(woDeZiYuanId);
        // The total score is fixed at 100 whatever the answers hold.
        dati.setTotalScore(100);
        // A null answer list is treated as empty, which yields an empty shiTiListTwo, no files and
        // a ShiFouKeGuanTiAll of 1.
        if (mDaans == null){
                mDaans = new ArrayList<>();
                }
                boolean isAllKeGuanTi = true;
                List<XuanXiangInfo> shiTiListTwo = new ArrayList<>();
                for (DatiXiangqingInfo datiXiangqingInfo : mDaans) {
                 // Any entry of type 3, checked or not, clears isAllKeGuanTi, and nothing sets it
                 // back to true.
                 if (datiXiangqingInfo.getType() == 3 && isAllKeGuanTi == true){
                        isAllKeGuanTi = false;
                        }
                        // Only checked entries go into the payload and contribute files.
                        if (datiXiangqingInfo.isChecked()) {
                                infoTwo = new XuanXiangInfo();
                                infoTwo.setScore(datiXiangqingInfo.getScore());
                                infoTwo.setSub(datiXiangqingInfo.getMultList());
                                infoTwo.setExerciseId(datiXiangqingInfo.getExerciseId());
                                infoTwo.setType(datiXiangqingInfo.getType());
                                infoTwo.setShiFouYouZiTi(datiXiangqingInfo.getShiFouYouZiTi());

                               shiTiListTwo.add(infoTwo);

                                if (!ListUtils.isEmpty(datiXiangqingInfo.getMultList())){
                                        for (RemMultTopicEntity subTopicEntity : datiXiangqingInfo.getMultList()) {
                                                // z numbers the images within one sub topic and
                                                // restarts at 1 for each; for example, two images
                                                // get z 1 and 2, and the next sub topic starts again
                                                // at 1.
                                                int z = 1;
                                                for (String imgsPath : subTopicEntity.getmImgs()) {
                                                        file = new UploadFileInfo();
                                                        File imgFile = new File(imgsPath);
                                                        shiTiId = datiXiangqingInfo.getExerciseId();
                                                        file.setId(shiTiId);
                                                        file.setFile(imgFile);
                                                        // A ShiFouYouZiTi of "0" builds the name from the
                                                        // question id and z alone; any other value also puts
                                                        // the sub topic position into the name.
                                                        if (datiXiangqingInfo.getShiFouYouZiTi().equals("0")){
                                                                file.setFileName(UploadFileInfo.generateImageFileName(shiTiId, z));
                                                        }else {
                                                                file.setFileName(UploadFileInfo.generateImageFileNameTwo(shiTiId,subTopicEntity.getSubPosition(),z));
                                                        }
                                                        files.add(file);
                                                        z++;
                                                }

                                                // At most one voice file per sub topic, always with
                                                // index 1, added only when its voice path is
                                                // non-empty.
                                                if (!TextUtils.isEmpty(subTopicEntity.getVoicePath())) {
                                                        file = new UploadFileInfo();
                                                        shiTiId = datiXiangqingInfo.getExerciseId();
                                                        file.setId(shiTiId);
                                                        String path = subTopicEntity.getVoicePath();
                                                        file.setFile(new File(path));
                                                        if (datiXiangqingInfo.getShiFouYouZiTi().equals("0")){
                                                                file.setFileName(UploadFileInfo.generateVoiceFileName(shiTiId, 1));
                                                        }else {
                                                                file.setFileName(UploadFileInfo.generateVoiceFileNameTwo(shiTiId,subTopicEntity.getSubPosition(),1));
                                                        }
                                                        files.add(file);
                                                }

                                        }
                                }

                        }
                }
                // 1 means no type-3 entry was seen.
                dati.setShiFouKeGuanTiAll(isAllKeGuanTi ? 1 : 0);
                dati.setShiTiListTwo(shiTiListTwo);
        // toStringTwo produces the text sent as shiJuanZuoDaJsonStr.
        String dataStrd = dati.toStringTwo();
        try {
            // Uses handler request BAO_CUN_SHI_JUAN_ZUO_DA. Any exception, such as a missing file, is printed and
            // reported to the view as a save error.
            baoCunShiJuanZuoDa(context,dataStrd,files,new UploadFileJsonHttpResponseHandler(BAO_CUN_SHI_JUAN_ZUO_DA, this),kaiShiZuoDaShiJian,from);
        } catch (Exception e) {
            e.printStackTrace();
            new UploadFileJsonHttpResponseHandler(BAO_CUN_SHI_JUAN_ZUO_DA, this).onFail();
        }
    }

    @Override
    public void baoCunShiTiZuoDa(Context context, String shiTiZuoDaJsonStr, List<UploadFileInfo> files) {
        // Uses request code 0; if building or starting the request throws, the same handler
        // routing reports a save error.
        try {
                baoCunShiTiZuoDa(context, shiTiZuoDaJsonStr, files, new UploadFileJsonHttpResponseHandler(0, this));
        } catch (Exception e) {
            e.printStackTrace();
            new UploadFileJsonHttpResponseHandler(0, this).onFail();
        }
    }
    /**
     * 保存试卷作答的方法*/
    public void baoCunShiJuanZuoDa(Context context,String shiJuanZuoDaJsonStr, List<UploadFileInfo> files, HttpUtil.HttpCallBack handler,String kaiShiZuoDaShiJian,int from) throws FileNotFoundException {
        RequestParams params = new RequestParams();
        params.put("shiJuanZuoDaJsonStr",shiJuanZuoDaJsonStr);
        if (!TextUtils.isEmpty(kaiShiZuoDaShiJian)){
                params.put("shiJuanZuoDaKaiShiShiJian",kaiShiZuoDaShiJian);
        }
        if(files != null){
            for(UploadFileInfo file : files){
                // Each file becomes a multipart part keyed by its generated name;
                // RequestParams.put throws FileNotFoundException for a missing file, which ends
                // the method before any request starts.
                params.put(file.getFileName(),file.getFile());
            }
        }

        String url;
        // from 0 selects the V2 URLs and any other value the older ones; within each pair a
        // non-empty file list picks the with-files URL. For example, from 0 with three files uses
        // baoCunShiJuanZuoDaYouWenJianNewV2, and from 1 with none uses
        // baoCunShiJuanZuoDaMeiWenJianNew.
        if (from == 0){
            if(files.size()>0){
                url = HttpUtil.baoCunShiJuanZuoDaYouWenJianNewV2;
            }else{
                url = HttpUtil.baoCunShiJuanZuoDaMeiWenJianNewV2;
            }
        }else{
            if(files.size()>0){
                url = HttpUtil.baoCunShiJuanZuoDaYouWenJianNew;
            }else{
                url = HttpUtil.baoCunShiJuanZuoDaMeiWenJianNew;
            }
        }

        HttpUtil.startHttp(context,url,params,handler);
    }

    /**
     * 保存试题作答的方法*/
    public void baoCunShiTiZuoDa(Context context, String shiJuanZuoDaJsonStr, List<UploadFileInfo> files, HttpUtil.HttpCallBack handler) throws FileNotFoundException {
        RequestParams params = new RequestParams();
        params.put("shiJuanZuoDaJsonStr",shiJuanZuoDaJsonStr);
        if(files != null){
            for(UploadFileInfo file : files){
                params.put(file.getFileName(),file.getFile());
            }
        }

        String url;
        // A non-empty file list picks baoCunShiTiZuoDaYouWenJian and an empty one
        // baoCunShiTiZuoDaMeiWenJian; unlike the exam save, there is no start time and no choice
        // by from.
        if (files.size() > 0) {
            url = HttpUtil.baoCunShiTiZuoDaYouWenJian;
        }else {
            url = HttpUtil.baoCunShiTiZuoDaMeiWenJian;
        }
        HttpUtil.startHttp(context, url, params, handler);
    }

    @Override
    public void huoQuWoDeShiTiZiYuanWeiZuoDaXiangQing(Context context, String woDeZiYuanId) {

    }

    @Override
    public void huoQuWoDeShiTiZiYuanDaiPiYueXiangQing(Context context, String woDeZiYuanId) {

    }

    @Override
    public String huoQuWoDeShiTiZiYuanYiPiYueXiangQing(Context context, String woDeZiYuanId) {
        return null;
    }

    @Override
    public String huoQuWoDeShiJuanZiYuanDaiPiYueXiangQing(Context context, String woDeZiYuanId) {
        // The reply reaches shiJuanMCacheRequest, which reports it through the view's WeiZuoDa
        // result or error method; the return value is always null, so callers get the data only
        // through the view.
        RequestParams params = new RequestParams();
        params.put("woDeZiYuanId", woDeZiYuanId);
        HttpUtil.startHttp(context, HttpUtil.huoQuWoDeShiJuanZiYuanDaiPiYueXiangQing, params, shiJuanMCacheRequest);
        return null;
    }

    @Override
    public String huoQuWoDeShiJuanZiYuanYiPiYueXiangQing(Context context, String woDeZiYuanId) {
        return null;
    }

    @Override
    public String faBuYueJuanXuanShang(Context context, String yongHuId, String woDeZiYuanId, String biaoTi, String miaoShu, Double jiaGe, int yueJuanTianShu) {
        return null;
    }

    @Override
    public String huoQuXuanShangLeiXingLieBiao() {
        return null;
    }

    /**
     *
     * @param woDeZiYuanId 我的资源id
     * @param shiJuanId 试卷id
     * @param mDaans 答案
     */
    @Override
    public void shiTiHuoShiJuanPiGaiWanCheng(Context context, String woDeZiYuanId, String shiJuanId, ArrayList<DatiXiangqingInfo> mDaans, int zhiYuanLeiXing) {
        // The list is replaced so that only this call's correction images and voices are uploaded.
        files = new ArrayList<>();
        DaiPiGaiEntity daiPiGaiEntity = new DaiPiGaiEntity();
        daiPiGaiEntity.setShiJuanId(shiJuanId);
        ArrayList<DaiPiGaiEntity.ShiTiListEntity> shiTiListEntities = new ArrayList<>();
        for (DatiXiangqingInfo datiXiangqingInfo : mDaans) {
                DaiPiGaiEntity.ShiTiListEntity shiTiListEntity = new DaiPiGaiEntity.ShiTiListEntity();
                // Only checked entries of type 3 produce a ShiTiListEntity; every other entry adds
                // nothing to piYueJson.
                if (datiXiangqingInfo.getType() == 0) {

                }else if (datiXiangqingInfo.getType() == 1){

                }else if (datiXiangqingInfo.getType() == 2){

                }else if (datiXiangqingInfo.getType() == 3){
                        if (datiXiangqingInfo.isChecked()){
                                shiTiListEntity.setShiTiId(datiXiangqingInfo.getExerciseId());
                                shiTiListEntity.setShiFouYouZiTi(datiXiangqingInfo.getShiFouYouZiTi());
                                List<SubListEntity> sub = new ArrayList<>();
                                for (RemMultTopicEntity remMultTopicEntity : datiXiangqingInfo.getMultList()) {
                                        SubListEntity subEntity = new SubListEntity();
                                        subEntity.setXiaoTiBianHao(remMultTopicEntity.getSubPosition());
                                        // A missing sub-question score is sent as 0.0.
                                        if (remMultTopicEntity.getZiTiDeFen() != null) {
                                                subEntity.setZiTiDeFen(remMultTopicEntity.getZiTiDeFen());//子题得分
                                        }else {
                                                subEntity.setZiTiDeFen(0.0F);//子题得分
                                        }

                                        // The comment voice length is sent as text only when above
                                        // 0, for example 12 becomes "12"; otherwise the field is
                                        // left unset.
                                        if (remMultTopicEntity.getRecord_sedond_waite_correct() > 0){
                                                subEntity.setZiTiPiYueYuYinShiJian(remMultTopicEntity.getRecord_sedond_waite_correct()+"" );//子题点评语音时间
                                        }
                                        subEntity.setZiTiPiYueNeiRong(remMultTopicEntity.getZiTiPiYueNeiRong());//子题点评内容
                                        sub.add(subEntity);
                                }
                                shiTiListEntity.setSub(sub);
                                shiTiListEntities.add(shiTiListEntity);
                        }
                }

                // Correction files are gathered for every entry with sub topics, whatever its type
                // or checked state. They use the same naming rules as the answer save, but are
                // taken from the _waite_correct image and voice fields.
                if (!ListUtils.isEmpty(datiXiangqingInfo.getMultList())) {
                        for (RemMultTopicEntity subTopicEntity : datiXiangqingInfo.getMultList()) {
                                int z = 1;
                                for (String imgsPath : subTopicEntity.getmImgs_waite_correct()) {
                                        file = new UploadFileInfo();
                                        File imgFile = new File(imgsPath);
                                        shiTiId = datiXiangqingInfo.getExerciseId();
                                        file.setId(shiTiId);
                                        file.setFile(imgFile);
                                        if (datiXiangqingInfo.getShiFouYouZiTi().equals("0")) {
                                                file.setFileName(UploadFileInfo.generateImageFileName(shiTiId, z));
                                        } else {
                                                file.setFileName(UploadFileInfo.generateImageFileNameTwo(shiTiId, subTopicEntity.getSubPosition(), z));
                                        }
                                        files.add(file);
                                        z++;
                                }

                                if (!TextUtils.isEmpty(subTopicEntity.getVoicePath_waite_correct())) {
                                        file = new UploadFileInfo();
                                        shiTiId = datiXiangqingInfo.getExerciseId();
                                        file.setId(shiTiId);
                                        String path = subTopicEntity.getVoicePath_waite_correct();
                                        file.setFile(new File(path));
                                        if (datiXiangqingInfo.getShiFouYouZiTi().equals("0")) {
                                                file.setFileName(UploadFileInfo.generateVoiceFileName(shiTiId, 1));
                                        } else {
                                                file.setFileName(UploadFileInfo.generateVoiceFileNameTwo(shiTiId, subTopicEntity.getSubPosition(), 1));
                                        }
                                        files.add(file);
                                }

                        }
                }
        }
        daiPiGaiEntity.setShiTiList(shiTiListEntities);
        // fastjson serialises the entity into the piYueJson text.
        String piYueJson = JSON.toJSONString(daiPiGaiEntity);
        try {
                // Exceptions not handled inside the call are only printed.
                shiTiHuoShiJuanPiGaiWanChengb(context, woDeZiYuanId, piYueJson, files, new ShiTiHuoShiJuanPiGaiJsonHttpResponseHandler());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     *
     * @param woDeZiYuanId 我的资源id
     * @param piYueJson 待批阅信息
     *
     */
    public void shiTiHuoShiJuanPiGaiWanChengb(Context context, String woDeZiYuanId, String piYueJson,List<UploadFileInfo> files, HttpUtil.HttpCallBack handler){
        try {
                RequestParams params = new RequestParams();
                params.put("woDeZiYuanId", woDeZiYuanId);
                params.put("piYueJson", piYueJson);
                // The marker id comes from the token of the signed-in user held by MyApplication.
                params.put("piYueRenId", MyApplication.getInstance().getTokenInfo().getData().getYongHuId());
                if(files != null){
                        for(UploadFileInfo file : files){
                                params.put(file.getFileName(),file.getFile());
                        }
                }
                String url;
                // Any file selects shiJuanPiGaiWanChengFileNew; otherwise shiJuanPiGaiWanChengNew
                // is used.
                if(files.size()>0){
                        url = HttpUtil.shiJuanPiGaiWanChengFileNew;
                }else{
                        url = HttpUtil.shiJuanPiGaiWanChengNew;
                }
                HttpUtil.startHttp(context,url,params,handler);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            handler.onFail();
        }
    }

    @Override
    public String qingKongZuoDaYuPiGai(Context context, String woDeZiYuanId, Integer qingKongBiaoZhi) {
        return null;
    }

    @Override
    public void saveBrowserRecord(Context context, String taskId, String resourceId, String ruankoName, long browerDuration, String startPosition, String endPosition){
            // Posts how long, and between which positions, a resource was browsed; the callback
            // ignores both success and failure, so the caller learns nothing of the outcome.
            RequestParams params = new RequestParams();
            params.put("taskId", taskId);
            params.put("resourceId", resourceId);
            params.put("studentUseName", ruankoName);
            params.put("browerTimes", browerDuration);
            params.put("browerStartPosition", startPosition);
            params.put("browereEndPosition", endPosition);
            HttpUtil.startHttp(context, HttpUtil.URL_SAVE_RESOURCE_BROWSER, params, new HttpUtil.HttpCallBack() {
                    @Override
                    public void onOk(JSONObject json) {

                    }

                    @Override
                    public void onFail() {

                    }
            });
    }

    /**
     * Routes save results by the presenter's whichWaysCommit. DATIYEMAINBAOCUNDAAN, or no base
     * view, goes to iShiJuanViewView, anything else to iShijuanBaseView.
     */
    private final class UploadFileJsonHttpResponseHandler implements HttpUtil.HttpCallBack {

        private int request;
        private IShiJuanPresenterImpl iShiJuanPresenter;

        UploadFileJsonHttpResponseHandler(int request, IShiJuanPresenterImpl iShiJuanPresenter) {
            this.request = request;
            this.iShiJuanPresenter = iShiJuanPresenter;
        }

        @Override
        public void onOk(JSONObject json) {
                if (iShiJuanPresenter.whichWaysCommit == DATIYEMAINBAOCUNDAAN || iShijuanBaseView == null) {
                        // The whole reply is passed on as text.
                        iShiJuanViewView.baoCunShiJuanZuoDaResult(json.toString());
                } else {
                        iShijuanBaseView.baoCunShiJuanZuoDaResult(json.toString());
                }
        }

        @Override
        public void onFail() {
                if (iShiJuanPresenter.whichWaysCommit == DATIYEMAINBAOCUNDAAN || iShijuanBaseView == null){
                        iShiJuanViewView.baoCunShiJuanTiZuoDaError();
                }else {
                           // The base view gets an empty error message.
                           iShijuanBaseView.baoCunShiJuanTiZuoDaError("");
                }
        }


    }

    /**
     * Reports marking results only to iShiJuanViewView, whatever whichWaysCommit holds.
     */
    private class ShiTiHuoShiJuanPiGaiJsonHttpResponseHandler implements HttpUtil.HttpCallBack {

        @Override
        public void onOk(JSONObject json) {
            iShiJuanViewView.shiTiHuoShiJuanPiGaiResutl(json.toString());
        }

        @Override
        public void onFail() {
            iShiJuanViewView.shiTiHuoShiJuanPiGaiError();
        }
    }


    /**
     * Shared by every fetch method; whichever fetch started the request, results arrive at the
     * WeiZuoDa methods of iShiJuanViewView.
     */
    private class ShiJuanMCacheRequest implements HttpUtil.HttpCallBack{

        @Override
        public void onOk(JSONObject json) {
                // A reply containing 获取失败 anywhere in its text is reported to the view as an
                // error.
                if (!json.toString().contains("获取失败")){
            ResourceDetailfoJiaoAnResult resourceDetailfoJiaoAnResult = new ResourceDetailfoJiaoAnResult();
            try {

                // The reply is turned into text and parsed again into a fresh JSONObject before
                // parseObject reads it.
                resourceDetailfoJiaoAnResult.parseObject(new JSONObject(json.toString()));
                iShiJuanViewView.huoQuWoDeShiJuanZiYuanWeiZuoDaXiangQingResult(resourceDetailfoJiaoAnResult);

            } catch (JSONException e) {
                // A JSONException is only printed, so the view gets neither a result nor an error.
                e.printStackTrace();
            }
                }else {
                        iShiJuanViewView.huoQuWoDeShiJuanZiYuanWeiZuoDaXiangQingError("");
                }
        }

        @Override
        public void onFail() {
            // A transport failure reports the same empty-message error as a 获取失败 reply.
            iShiJuanViewView.huoQuWoDeShiJuanZiYuanWeiZuoDaXiangQingError("");
        }
    }
}
