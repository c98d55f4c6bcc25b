/*
 * Fills a course detail page from a YingkeDetailBean.DataBean received over EventBus. initView
 * binds the views, registers this fragment and wires the toggle for the zhankai_ll panel, and
 * onDestroyView unregisters it. Each bean received rebuilds the teacher and curriculum lists,
 * writes the labelled course fields and loads up to three images with Picasso. A curriculum of
 * more than five entries starts trimmed to five, with an arrow that switches between the short and
 * full list.
 */
package com.bralevo.shop.mobile.classroom.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.adapter.DetailTeaAdapter;
import com.bralevo.shop.mobile.classroom.adapter.DetailmuluAdapter;
import com.bralevo.shop.mobile.classroom.domain.YingkeDetailBean;
import com.bralevo.shop.mobile.classroom.utils.AnimManegerUtil;
import com.bralevo.shop.mobile.classroom.utils.StringUtils;
import com.bralevo.shop.mobile.classroom.widget.ListViewLin;
import com.bralevo.shop.mobile.yd.R;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

public class FragmentDetailAll extends MainFragment {
    private ListViewLin lv_laoshi_container, lv_mulu;
    private DetailTeaAdapter adapter;
    private TextView detail_course_name_tv, detail_course_jj_tv, detail_course_from_tv, detail_course_xueduan_tv, detail_course_subject_tv, detail_course_ks_tv;
    private ImageView detail_iv1, detail_iv2, detail_iv3, zhankai_iv, zhankai_mulu_iv;
    private LinearLayout zhankai_ll;
    /**
     * Tracks whether zhankai_ll is open. It starts false and each tap on zhankai_iv flips it.
     */
    private boolean isShow = false;
    /**
     * Tracks whether the curriculum list shows every entry rather than the first five. Each new
     * bean with more than five entries resets it to false.
     */
    private boolean isShow_mulu = false;
    private DetailmuluAdapter detailmuluAdapter;

    @Override
    protected void initData() {


    }

    @Override
    protected int layoutResId() {
        return R.layout.yk_detail_all;
    }

    @Override
    protected void initView() {
        // This registration is paired with the unregister in onDestroyView, so beans are delivered
        // only while this view exists and each view lifetime registers once.
        EventBus.getDefault().register(this);
        lv_laoshi_container = (ListViewLin) layout.findViewById(R.id.lv_laoshi_container);
        lv_mulu = (ListViewLin) layout.findViewById(R.id.lv_mulu);
        detail_course_name_tv = (TextView) layout.findViewById(R.id.detail_course_name_tv);
        detail_course_jj_tv = (TextView) layout.findViewById(R.id.detail_course_jj_tv);
        detail_course_from_tv = (TextView) layout.findViewById(R.id.detail_course_from_tv);
        detail_course_xueduan_tv = (TextView) layout.findViewById(R.id.detail_course_xueduan_tv);
        detail_course_subject_tv = (TextView) layout.findViewById(R.id.detail_course_subject_tv);
        detail_course_ks_tv = (TextView) layout.findViewById(R.id.detail_course_ks_tv);
        detail_iv1 = (ImageView) layout.findViewById(R.id.detail_iv1);
        detail_iv2 = (ImageView) layout.findViewById(R.id.detail_iv2);
        detail_iv3 = (ImageView) layout.findViewById(R.id.detail_iv3);
        zhankai_iv = (ImageView) layout.findViewById(R.id.zhankai_iv);
        zhankai_ll = (LinearLayout) layout.findViewById(R.id.zhankai_ll);
        zhankai_mulu_iv = (ImageView) layout.findViewById(R.id.zhankai_mulu_iv);
        zhankai_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips isShow and passes zhankai_ll to the matching expand or collapse
                // helper. The arrow points up while the panel is open and down while it is closed.
                if (!isShow) {
                    isShow = true;
                    AnimManegerUtil.expandAnimView(getActivity(), zhankai_ll);
                    zhankai_iv.setImageResource(R.drawable.img_arrowup);
                } else {
                    isShow = false;
                    AnimManegerUtil.collapseAnimView(getActivity(), zhankai_ll);
                    zhankai_iv.setImageResource(R.drawable.img_arrowdown);
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers to methods named onEventMainThread on the main thread, so the views can be
     * updated directly here. Every bean posted replaces both adapters and rewrites all fields.
     */
    public void onEventMainThread(final YingkeDetailBean.DataBean bean) {
        adapter = new DetailTeaAdapter(getActivity(), bean.getTeaList());
        lv_laoshi_container.setAdapter(adapter);

        // Example: with 8 entries, the list starts with entries 0 to 4 and a down arrow. One tap
        // shows all 8 with an up arrow, and the next tap goes back to 5. With 5 or fewer entries,
        // all of them are shown and the arrow is hidden.
        if (bean.getCurriculum().size() > 5) {

            detailmuluAdapter = new DetailmuluAdapter(getActivity(), bean.getCurriculum().subList(0, 5));
            lv_mulu.setAdapter(detailmuluAdapter);
            zhankai_mulu_iv.setVisibility(View.VISIBLE);
            // This reset makes a new bean always start trimmed, even if the previous bean was left
            // expanded. The click listener is replaced too, so taps toggle this bean's curriculum
            // rather than an older one.
            isShow_mulu = false;
            zhankai_mulu_iv.setImageResource(R.drawable.img_arrowdown);
            zhankai_mulu_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!isShow_mulu) {
                        isShow_mulu = true;
                        detailmuluAdapter.setList(bean.getCurriculum());
                        zhankai_mulu_iv.setImageResource(R.drawable.img_arrowup);
                    } else {
                        isShow_mulu = false;
                        detailmuluAdapter.setList(bean.getCurriculum().subList(0, 5));
                        zhankai_mulu_iv.setImageResource(R.drawable.img_arrowdown);
                    }
                }
            });
        } else {
            detailmuluAdapter = new DetailmuluAdapter(getActivity(), bean.getCurriculum());
            lv_mulu.setAdapter(detailmuluAdapter);
            zhankai_mulu_iv.setVisibility(View.GONE);
        }


        detail_course_name_tv.setText(bean.getCourseName());
        // An empty description leaves only the label prefix. The company, section and subject
        // fields below follow the same pattern.
        if (StringUtils.isEmpty(bean.getCourseDescription())) {
            detail_course_jj_tv.setText("课程简介: ");
        } else {
            detail_course_jj_tv.setText("课程简介: " + bean.getCourseDescription());
        }
        if (StringUtils.isEmpty(bean.getCompanyName())) {
            detail_course_from_tv.setText("出品机构: ");
        } else {
            detail_course_from_tv.setText("出品机构: " + bean.getCompanyName());
        }
        if (StringUtils.isEmpty(bean.getSectionStr())) {
            detail_course_xueduan_tv.setText("适合学段: ");
        } else {
            detail_course_xueduan_tv.setText("适合学段: " + bean.getSectionStr());
        }
        if (StringUtils.isEmpty(bean.getSubjectStr())) {
            detail_course_subject_tv.setText("相关科目: ");
        } else {
            detail_course_subject_tv.setText("相关科目: " + bean.getSubjectStr());
        }
        // Example: getTimes() of 12 gives 课程时长:12课时. Unlike the fields above, this one has no
        // empty check.
        detail_course_ks_tv.setText("课程时长:" + bean.getTimes() + "课时");
        if (!bean.getImages().isEmpty()) {
            // A comma-separated value is handled only when it splits into two or three names. Two
            // names fill detail_iv1 and detail_iv2 and hide detail_iv3, three fill all three, and
            // any other count changes no image view. Because split drops trailing empty strings,
            // "a,b," also gives two names. Each name is appended to a fixed base before Picasso
            // loads it.
            if (bean.getImages().contains(",")) {
                String[] strings = bean.getImages().split(",");
                if (strings.length==2){
                    Picasso.with(getActivity()).load("http://cdn.example/" + strings[0]).into(detail_iv1);
                    Picasso.with(getActivity()).load("http://cdn.example/" + strings[1]).into(detail_iv2);
                    detail_iv2.setVisibility(View.VISIBLE);
                    detail_iv3.setVisibility(View.GONE);
                }else if(strings.length==3){
                    Picasso.with(getActivity()).load("http://cdn.example/" + strings[0]).into(detail_iv1);
                    Picasso.with(getActivity()).load("http://cdn.example/" + strings[1]).into(detail_iv2);
                    Picasso.with(getActivity()).load("http://cdn.example/" + strings[2]).into(detail_iv3);
                    detail_iv2.setVisibility(View.VISIBLE);
                    detail_iv3.setVisibility(View.VISIBLE);
                }


            } else {
                    // A single name goes to detail_iv1 and the other two views are hidden. An
                    // empty images value skips this whole block, so the image views keep whatever
                    // the layout or an earlier bean left there.
                    Picasso.with(getActivity()).load("http://cdn.example/" + bean.getImages()).into(detail_iv1);
                    detail_iv2.setVisibility(View.GONE);
                    detail_iv3.setVisibility(View.GONE);
                }


        }
    }

}
