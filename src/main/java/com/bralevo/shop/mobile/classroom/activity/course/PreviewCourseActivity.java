/*
 * Shows a course preview and can save it to the server as a new or edited course. onCreate reads
 * the course id, title, flag and an AddCourse bean from the launching Intent. initView then binds
 * every view and, when the bean is present, fills the views from it and wires the save button. If
 * an id was passed, mydetail fetches the course detail and writes the server's values into the
 * same views. Saving calls update when the id is non-empty and addCourse otherwise; both send the
 * bean's fields and handle the reply the same way.
 */
package com.bralevo.shop.mobile.classroom.activity.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bralevo.shop.mobile.classroom.activity.LoginActivity;
import com.bralevo.shop.mobile.classroom.domain.AddCourse;
import com.bralevo.shop.mobile.classroom.domain.Detail;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.APPUtil;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.StringUtils;
import com.bralevo.shop.mobile.yd.R;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import org.json.JSONObject;

/**
 * 课程的预览界面，课程详情
 *
 */
public class PreviewCourseActivity extends UIFragmentActivity implements View.OnClickListener{
    private ImageView course_detal_iv;
    private TextView course_detail_info_tv,course_detail_name_tv,
            course_detail_price_tv,kcgy_content_tv,kcts_content_tv;
    private TextView pre_fudao_tv,pre_section_tv,pre_keci_tv,pre_keciTime_tv,
            zidingyi_title1_tv,zidingyi_title2_tv,zidingyi_title3_tv,zidingyi_content1_tv,
            zidingyi_content2_tv,zidingyi_content3_tv;
    private TextView pre_startTime_tv,pre_endTime_tv;
    private RelativeLayout kcgy_title_rl,kcgy_content_rl,kcts_title_rl,kcts_content_rl,
            zidingyi_title1_rl,zidingyi_title2_rl,zidingyi_title3_rl,
            zidingyi_content1_rl,zidingyi_content2_rl,zidingyi_content3_rl;
    /**
     * id comes from the "id" extra. When it is non-empty, the server detail is fetched on create,
     * and the save button edits that course instead of creating one.
     */
    private String name,id;// 课程名称
    /**
     * Read from the "flag" extra with a default of 0. initView and the detail callback both check
     * it again after they have made the characteristic section visible.
     */
    private int flag;// 为1时隐藏课程特色
    /**
     * Null when no "addCourse" extra was passed; then initView fills nothing from it. The save
     * methods read this bean directly, and the save button is wired only when it is non-null.
     */
    private AddCourse addCourse;// 添加课程信息bean
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_course_yulan);
        id = getIntent().getStringExtra("id");// 课程id
        name = getIntent().getStringExtra("name");// 课程名称
        flag = getIntent().getIntExtra("flag", 0);
        addCourse = (AddCourse) getIntent().getSerializableExtra("addCourse");// 添加课程信息bean
        // initView must run before mydetail, because the detail callback writes into the view
        // fields that initView looks up.
        initView();
        if(!StringUtils.isEmpty(id)){// 有传递课程id过来
            mydetail(id);
        }
    }
    /** 初始化view */
    private void initView() {
        // 标题
        TextView title_textView = (TextView) findViewById(R.id.title_textView);
        title_textView.setText(name);
        Button left_button = (Button) findViewById(R.id.left_button);
        // The back button and the save button share this activity as listener; onClick tells them
        // apart by view id.
        left_button.setOnClickListener(this);

        course_detail_info_tv = (TextView) findViewById(R.id.course_detail_info_tv);
        course_detail_name_tv = (TextView) findViewById(R.id.course_detail_name_tv);
        course_detail_price_tv = (TextView) findViewById(R.id.course_detail_price_tv);
        course_detal_iv = (ImageView) findViewById(R.id.course_detal_iv);

        pre_fudao_tv = (TextView) findViewById(R.id.pre_fudao_tv);
        pre_section_tv = (TextView) findViewById(R.id.pre_section_tv);
        pre_keci_tv = (TextView) findViewById(R.id.pre_keci_tv);
        pre_keciTime_tv = (TextView) findViewById(R.id.pre_keciTime_tv);

        pre_startTime_tv = (TextView) findViewById(R.id.pre_startTime_tv);
        pre_endTime_tv = (TextView) findViewById(R.id.pre_endTime_tv);

        // 课程概要
        kcgy_title_rl = (RelativeLayout) findViewById(R.id.kcgy_title_rl);
        kcgy_content_rl = (RelativeLayout) findViewById(R.id.kcgy_content_rl);
        // 课程特色
        kcts_title_rl = (RelativeLayout) findViewById(R.id.kcts_title_rl);
        kcts_content_rl = (RelativeLayout) findViewById(R.id.kcts_content_rl);
        kcgy_content_tv = (TextView) findViewById(R.id.kcgy_content_tv);
        kcts_content_tv = (TextView) findViewById(R.id.kcts_content_tv);

        // 自定义栏目
        zidingyi_title1_rl = (RelativeLayout)findViewById(R.id.zidingyi_title1_rl);
        zidingyi_title2_rl = (RelativeLayout)findViewById(R.id.zidingyi_title2_rl);
        zidingyi_title3_rl = (RelativeLayout)findViewById(R.id.zidingyi_title3_rl);
        zidingyi_content1_rl = (RelativeLayout)findViewById(R.id.zidingyi_content1_rl);
        zidingyi_content2_rl = (RelativeLayout)findViewById(R.id.zidingyi_content2_rl);
        zidingyi_content3_rl = (RelativeLayout)findViewById(R.id.zidingyi_content3_rl);

        zidingyi_title1_tv = (TextView) findViewById(R.id.zidingyi_title1_tv);
        zidingyi_title2_tv = (TextView) findViewById(R.id.zidingyi_title2_tv);
        zidingyi_title3_tv = (TextView) findViewById(R.id.zidingyi_title3_tv);
        zidingyi_content1_tv = (TextView) findViewById(R.id.zidingyi_content1_tv);
        zidingyi_content2_tv = (TextView) findViewById(R.id.zidingyi_content2_tv);
        zidingyi_content3_tv = (TextView) findViewById(R.id.zidingyi_content3_tv);

        // Hides the characteristic title and content rows up front for flag 1. This is what keeps
        // them hidden when no bean is passed, since nothing later in initView shows them again in
        // that case.
        if(flag == 1){// 一对一
            kcts_title_rl.setVisibility(View.GONE);
            kcts_content_rl.setVisibility(View.GONE);
        }
        // 数据展示
        if(addCourse != null){
            // 保存按钮
            Button right_button = (Button) findViewById(R.id.title_right_btn);
            // The save button is set up only in this branch, so a screen opened with just an id
            // shows the server's detail and offers no save.
            right_button.setText("保存");
            right_button.setVisibility(View.VISIBLE);
            right_button.setOnClickListener(this);
            // 图片
            Picasso.with(this)
                    .load("http://images.example/"+addCourse.getImage())
                    .placeholder(R.drawable.img_pic_default)
                    .into(course_detal_iv);
            pre_fudao_tv.setText(addCourse.getSubjectText());
            // Section text and grade text are joined with no separator, e.g. "A" and "B" show as
            // "AB".
            pre_section_tv.setText(addCourse.getSectionText()+addCourse.getGradeText());
            pre_keci_tv.setText(addCourse.getKeci());
            pre_keciTime_tv.setText(addCourse.getKeciTime());
            // 有效期
            pre_startTime_tv.setText(addCourse.getStartTime());
            pre_endTime_tv.setText(addCourse.getEndTime());
            // 课程概要
            kcgy_title_rl.setVisibility(View.VISIBLE);
            // 课程特色
            kcts_title_rl.setVisibility(View.VISIBLE);

            // 课程简介
            if(addCourse.getCourseJJ() != null){
                // 课程概要
                if(!StringUtils.isEmpty(addCourse.getCourseJJ().getJj_gaiyao())){
                    // With an intro bean, both section titles stay visible while each content row
                    // shows only when its text is non-empty, so an empty overview leaves a title
                    // with nothing under it.
                    kcgy_content_rl.setVisibility(View.VISIBLE);
                    kcgy_content_tv.setText(addCourse.getCourseJJ().getJj_gaiyao());
                }else{
                    kcgy_content_rl.setVisibility(View.GONE);
                }
                // 课程特色
                if(!StringUtils.isEmpty(addCourse.getCourseJJ().getJj_tedian())){
                    kcts_content_rl.setVisibility(View.VISIBLE);
                    kcts_content_tv.setText(addCourse.getCourseJJ().getJj_tedian());
                }else{
                    kcts_content_rl.setVisibility(View.GONE);
                }
                // 自定义栏目一
                if(!StringUtils.isEmpty(addCourse.getCourseJJ().getJj_zidingyi1_title())){
                    // Each custom section is shown or hidden as a title-and-content pair, decided
                    // by the title alone: a titled section with empty content still shows its
                    // content row, and content without a title is hidden.
                    zidingyi_title1_rl.setVisibility(View.VISIBLE);
                    zidingyi_content1_rl.setVisibility(View.VISIBLE);
                    zidingyi_title1_tv.setText(addCourse.getCourseJJ().getJj_zidingyi1_title());
                    zidingyi_content1_tv.setText(addCourse.getCourseJJ().getJj_zidingyi1_content());
                }else{
                    zidingyi_title1_rl.setVisibility(View.GONE);
                    zidingyi_content1_rl.setVisibility(View.GONE);
                }

                // 自定义栏目二
                if(!StringUtils.isEmpty(addCourse.getCourseJJ().getJj_zidingyi2_title())){
                    zidingyi_title2_rl.setVisibility(View.VISIBLE);
                    zidingyi_content2_rl.setVisibility(View.VISIBLE);
                    zidingyi_title2_tv.setText(addCourse.getCourseJJ().getJj_zidingyi2_title());
                    zidingyi_content2_tv.setText(addCourse.getCourseJJ().getJj_zidingyi2_content());
                }else{
                    zidingyi_title2_rl.setVisibility(View.GONE);
                    zidingyi_content2_rl.setVisibility(View.GONE);
                }
                // 自定义栏目三
                if(!StringUtils.isEmpty(addCourse.getCourseJJ().getJj_zidingyi3_title())){
                    zidingyi_title3_rl.setVisibility(View.VISIBLE);
                    zidingyi_content3_rl.setVisibility(View.VISIBLE);
                    zidingyi_title3_tv.setText(addCourse.getCourseJJ().getJj_zidingyi3_title());
                    zidingyi_content3_tv.setText(addCourse.getCourseJJ().getJj_zidingyi3_content());
                }else{
                    zidingyi_title3_rl.setVisibility(View.GONE);
                    zidingyi_content3_rl.setVisibility(View.GONE);
                }
            }else{
                // 课程概要
                kcgy_title_rl.setVisibility(View.GONE);
                // Without an intro bean every intro row is hidden, including the two titles that
                // were set visible just above.
                kcgy_content_rl.setVisibility(View.GONE);
                // 课程特色
                kcts_title_rl.setVisibility(View.GONE);
                kcts_content_rl.setVisibility(View.GONE);
                // 自定义栏目
                zidingyi_title1_rl.setVisibility(View.GONE);
                zidingyi_title2_rl.setVisibility(View.GONE);
                zidingyi_title3_rl.setVisibility(View.GONE);
                zidingyi_content1_rl.setVisibility(View.GONE);
                zidingyi_content2_rl.setVisibility(View.GONE);
                zidingyi_content3_rl.setVisibility(View.GONE);
            }
            // The flag check is repeated here because the lines above set the characteristic title
            // row visible again after the first check.
            if(flag == 1){// 一对一
                kcts_title_rl.setVisibility(View.GONE);
                kcts_content_rl.setVisibility(View.GONE);
            }

        }

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_button:
                finish();
                break;

            case R.id.title_right_btn:
                APPUtil.hideSoftInput(this);
                // A non-empty id means the screen was opened for an existing course, so the save
                // edits it; an empty teacherId is sent with that request.
                if(!StringUtils.isEmpty(id)){
                    update("");
                }else{
                    // Calls the save method of the same name, not the bean field; the course is
                    // created from the bean's values.
                    addCourse();
                }
                break;

            default:
                break;
        }

    }

    /** 课程详情mydetail */
    private void mydetail(String id) {
        // The progress dialog opened here is dismissed in both callbacks, on success and on
        // failure, whatever the response code.
        DialogUtil.showProgressDialog(this);
        RequestParams params = new RequestParams();
        params.put("id", id);
        // The same fixed loginState "2" is also sent by update; addCourse does not send it.
        params.put("loginState", "2");
        HttpUtil.startHttp(this, HttpUtil.URL + "/course2_1_0/mydetail", params,
                new HttpUtil.HttpCallBack() {

                    /** 成功的回调 */
                    @Override
                    public void onOk(JSONObject obj) {
                        DialogUtil.dismissDialog();
                        Gson gson = new Gson();
                        // The whole response is mapped onto Detail by Gson. Only code 0 updates
                        // the views; any other code leaves what initView showed and gives no
                        // message.
                        Detail detail = gson.fromJson(obj.toString(), Detail.class);
                        if (detail.getCode() == 0) {
                            // From here the server's values replace the bean's in every shared
                            // view. The name, price and deposit text are filled only by this path,
                            // each number joined into its text by string concatenation.
                            Detail.DataBean courseBean = detail.getData();
                            // 课程名称
                            course_detail_name_tv.setText(courseBean.getName());
                            // 课程价格
                            course_detail_price_tv.setText("￥" + courseBean.getPrice()+"");
                            // 描述
                            course_detail_info_tv.setText(courseBean.getDeposit()+"元预报名可抵扣课程费用"+courseBean.getSaleMoney()+"元");
                            // 课程图片
                            if(!StringUtils.isEmpty(courseBean.getCoverUrl())){
                                // A non-empty cover path is appended to the fixed image host. An
                                // empty one sets the default drawable, replacing any cover shown
                                // from the bean.
                                Picasso.with(PreviewCourseActivity.this)
                                        .load("http://images.example/" + courseBean.getCoverUrl())
                                        .placeholder(R.drawable.img_pic_default)
                                        .into(course_detal_iv);
                            }else{
                                course_detal_iv.setImageResource(R.drawable.img_pic_default);
                            }
                            // 辅导类型
                            pre_fudao_tv.setText(courseBean.getSubjectStr());
                            // 学段
                            pre_section_tv.setText(courseBean.getSectionStr()+courseBean.getGradeStr());
                            // 课次
                            pre_keci_tv.setText(courseBean.getTimes()+"");
                            // 课程时长
                            pre_keciTime_tv.setText(courseBean.getDuration()+"");
                            // 有效期
                            pre_startTime_tv.setText(courseBean.getStartTime());
                            pre_endTime_tv.setText(courseBean.getEndTime());

                            // 课程概要
                            kcgy_title_rl.setVisibility(View.VISIBLE);
                            // 课程特色
                            kcts_title_rl.setVisibility(View.VISIBLE);
                            // 课程概要
                            if(!StringUtils.isEmpty(courseBean.getDescription())){
                                // Overview and characteristic content follow the same
                                // show-if-non-empty rule as the bean path, with their titles
                                // forced visible just above.
                                kcgy_content_rl.setVisibility(View.VISIBLE);
                                kcgy_content_tv.setText(courseBean.getDescription());
                            }else{
                                kcgy_content_rl.setVisibility(View.GONE);
                            }
                            // 课程特色
                            if(!StringUtils.isEmpty(courseBean.getCharacteristic())){
                                kcts_content_rl.setVisibility(View.VISIBLE);
                                kcts_content_tv.setText(courseBean.getCharacteristic());
                            }else{
                                kcts_content_rl.setVisibility(View.GONE);
                            }
                            // This check must come after the characteristic rows are set, or the
                            // visibility calls above would show them again for flag 1.
                            if(flag == 1){// 一对一
                                kcts_title_rl.setVisibility(View.GONE);
                                kcts_content_rl.setVisibility(View.GONE);
                            }
                            // 自定义栏目一title
                            if(!StringUtils.isEmpty(courseBean.getTitle1())){
                                // Unlike the bean path, each custom title row and content row is
                                // decided separately here, so a content row can show without its
                                // title, and the reverse.
                                zidingyi_title1_rl.setVisibility(View.VISIBLE);
                                zidingyi_title1_tv.setText(courseBean.getTitle1());
                            }else{
                                zidingyi_title1_rl.setVisibility(View.GONE);
                            }

                            // 自定义栏目一content
                            if(!StringUtils.isEmpty(courseBean.getCustom1())){
                                zidingyi_content1_rl.setVisibility(View.VISIBLE);
                                zidingyi_content1_tv.setText(courseBean.getCustom1());
                            }else{
                                zidingyi_content1_rl.setVisibility(View.GONE);
                            }

                            // 自定义栏目二title
                            if(!StringUtils.isEmpty(courseBean.getTitle2())){
                                zidingyi_title2_rl.setVisibility(View.VISIBLE);
                                zidingyi_title2_tv.setText(courseBean.getTitle2());
                            }else{
                                zidingyi_title2_rl.setVisibility(View.GONE);
                            }

                            // 自定义栏目二content
                            if(!StringUtils.isEmpty(courseBean.getCustom2())){
                                zidingyi_content2_rl.setVisibility(View.VISIBLE);
                                zidingyi_content2_tv.setText(courseBean.getCustom2());
                            }else{
                                zidingyi_content2_rl.setVisibility(View.GONE);
                            }

                            // 自定义栏目三title
                            if(!StringUtils.isEmpty(courseBean.getTitle3())){
                                zidingyi_title3_rl.setVisibility(View.VISIBLE);
                                zidingyi_title3_tv.setText(courseBean.getTitle3());
                            }else{
                                zidingyi_title3_rl.setVisibility(View.GONE);
                            }

                            // 自定义栏目三content
                            if(!StringUtils.isEmpty(courseBean.getCustom3())){
                                zidingyi_content3_rl.setVisibility(View.VISIBLE);
                                zidingyi_content3_tv.setText(courseBean.getCustom3());
                            }else{
                                zidingyi_content3_rl.setVisibility(View.GONE);
                            }

                        }
                    }

                    /** 失败的回调 */
                    @Override
                    public void onFail() {
                        // Failure only closes the dialog; the views keep whatever initView set.
                        DialogUtil.dismissDialog();
                    }
                });
    }

    /** 保存（新增课程）addCourse */
    private void addCourse(){
        // Builds the create request from the bean. The course intro keys are put only when the
        // bean's intro is non-null; otherwise they are left out of the request.
        DialogUtil.showProgressDialog(this);
        RequestParams params = new RequestParams();
        params.put("name", addCourse.getName());// 新增课程名称
        params.put("times", addCourse.getKeci());// 课次
        params.put("duration", addCourse.getKeciTime());// 课程时长
        params.put("price", addCourse.getPrice());// 课程价格
        params.put("section", addCourse.getSectionId());// 学段
        params.put("subject", addCourse.getSubjectId());// 辅导类型
        params.put("startTime", addCourse.getStartTime());// 有效期开始时间
        params.put("endTime", addCourse.getEndTime()); // 有效期结束时间
        params.put("grade", addCourse.getGrade()); // 年级
        params.put("sale", addCourse.isYouhui());// 是否支持优惠
        params.put("image", addCourse.getImage()); // 课程封面

        // 课程简介
        if(addCourse.getCourseJJ()!= null){
            // 课程概要
            params.put("description", addCourse.getCourseJJ().getJj_gaiyao());
            // 课程特色
            params.put("characteristic", addCourse.getCourseJJ().getJj_tedian());
            // 自定义模块一标题
            params.put("title1", addCourse.getCourseJJ().getJj_zidingyi1_title());
            // 自定义模块二标题
            params.put("title2", addCourse.getCourseJJ().getJj_zidingyi2_title());
            // 自定义模块三标题
            params.put("title3", addCourse.getCourseJJ().getJj_zidingyi3_title());
            // 自定义模块一内容
            params.put("custom1", addCourse.getCourseJJ().getJj_zidingyi1_content());
            // 自定义模块二内容
            params.put("custom2", addCourse.getCourseJJ().getJj_zidingyi2_content());
            // 自定义模块三内容
            params.put("custom3", addCourse.getCourseJJ().getJj_zidingyi3_content());
        }

        // These four keys are sent whatever the intro state is.
        params.put("deposit", addCourse.getDingjin());	//定金
        params.put("minDisCount", addCourse.getMin_zhekou());	//最小折扣
        params.put("maxDisCount", addCourse.getDefault_zhekou());		//最大折扣
        params.put("organization", addCourse.getOrg_id());

        HttpUtil.startHttp(app, HttpUtil.URL + "/course2_1_0/addCourse", params, new HttpUtil.HttpCallBack() {

            @Override
            public void onOk(JSONObject obj) {
                DialogUtil.dismissDialog();

                // optString yields an empty string for a missing key, so the equals checks below
                // never see null. The server's msg goes to showToast for every reply.
                String code = obj.optString("code");
                String msg = obj.optString("msg");
                showToast(msg);

                // On code 0 the screen stays open after the toast. Code -999 closes it and opens
                // LoginActivity, and any other code only shows the message.
                if (code.equals("0")) {// 成功
                } else if (code.equals("-999")) {// 异地登录
                    finish();
                    Intent login = new Intent(PreviewCourseActivity.this, LoginActivity.class);
                    startActivity(login);
                }
            }

            @Override
            public void onFail() {
                DialogUtil.dismissDialog();
            }
        });
    }

    /** 保存（修改课程）updateCourse */
    private void update(String teacherId) {
        // Sends the same fields as addCourse plus courseId from the id extra, the teacherId
        // argument and a fixed loginState "2". Its reply is handled exactly like the create reply.
        DialogUtil.showProgressDialog(this);
        RequestParams params = new RequestParams();
        params.put("courseId", id);
        params.put("name", addCourse.getName());// 新增课程名称
        params.put("times", addCourse.getKeci());// 课次
        params.put("duration", addCourse.getKeciTime());// 课程时长
        params.put("price", addCourse.getPrice());// 课程价格
        params.put("section", addCourse.getSectionId());// 学段
        params.put("subject", addCourse.getSubjectId());// 辅导类型
        params.put("startTime", addCourse.getStartTime());// 有效期开始时间
        params.put("endTime", addCourse.getEndTime()); // 有效期结束时间
        params.put("grade", addCourse.getGrade()); // 年级
        params.put("sale", addCourse.isYouhui());// 是否支持优惠
        params.put("image", addCourse.getImage()); // 课程封面

        // 课程简介
        if(addCourse.getCourseJJ()!= null){
            // 课程概要
            params.put("description", addCourse.getCourseJJ().getJj_gaiyao());
            // 课程特色
            params.put("characteristic", addCourse.getCourseJJ().getJj_tedian());
            // 自定义模块一标题
            params.put("title1", addCourse.getCourseJJ().getJj_zidingyi1_title());
            // 自定义模块二标题
            params.put("title2", addCourse.getCourseJJ().getJj_zidingyi2_title());
            // 自定义模块三标题
            params.put("title3", addCourse.getCourseJJ().getJj_zidingyi3_title());
            // 自定义模块一内容
            params.put("custom1", addCourse.getCourseJJ().getJj_zidingyi1_content());
            // 自定义模块二内容
            params.put("custom2", addCourse.getCourseJJ().getJj_zidingyi2_content());
            // 自定义模块三内容
            params.put("custom3", addCourse.getCourseJJ().getJj_zidingyi3_content());
        }

        params.put("deposit", addCourse.getDingjin());	//定金
        params.put("minDisCount", addCourse.getMin_zhekou());	//最小折扣
        params.put("maxDisCount", addCourse.getDefault_zhekou());		//最大折扣
        params.put("organization", addCourse.getOrg_id());
        // teacherId is whatever the caller passes; the only caller here passes an empty string.
        params.put("teacherId", teacherId);
        params.put("loginState", "2");

        HttpUtil.startHttp(app, HttpUtil.URL + "/course2_1_0/updateCourse", params, new HttpUtil.HttpCallBack() {

            @Override
            public void onOk(JSONObject obj) {
                DialogUtil.dismissDialog();

                String code = obj.optString("code");
                String msg = obj.optString("msg");
                showToast(msg);

                if (code.equals("0")) {// 成功
                } else if (code.equals("-999")) {// 异地登录
                    finish();
                    Intent login = new Intent(PreviewCourseActivity.this, LoginActivity.class);
                    startActivity(login);
                }
            }

            @Override
            public void onFail() {
                DialogUtil.dismissDialog();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // finish() follows the superclass's back handling so the screen closes whatever that
        // handling does.
        super.onBackPressed();
        finish();
    }
}
