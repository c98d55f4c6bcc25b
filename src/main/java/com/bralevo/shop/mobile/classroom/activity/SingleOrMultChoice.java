/*
 * A compound view for one choice sub-question, made of a title, a grid of lettered checkboxes
 * backed by the sub-question's check list, and an answer-analysis panel. setChoiceTopic must run
 * before setZhuangtai or setChangeMode, because both refresh the adapter it creates. setInterface
 * must run before the user taps an option, because the tap handler calls the listener without a
 * null check. The answer state from setShiJuanDaTiZhuangTai sets the mode: 1 or 2 locks the
 * options and lets setZhuangtai mark right and wrong ones, while 0 keeps them editable and lets
 * setChangeMode hide them.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.domain.RecordIsCheck;
import com.bralevo.shop.mobile.classroom.domain.SubTopicListEntity;
import com.bralevo.shop.mobile.yd.R;

import java.util.List;

public class SingleOrMultChoice extends BaseTopic {
    private SubTopicListEntity subTopicList;
    private TextView tv_topic_titile;
    private ScrollViewWithGridView gridView;
    /**
     * Index of the option the user changed last; it is -1 until the first change.
     */
    int checkPosition = -1;
    /**
     * Zero-based index of this sub-question; setTopicTitle shows it plus one.
     */
    public int subpostion;
    public boolean isMultChoice = false;
    MyAadapter myAadapter;
    public boolean isDisable = false;
    private SingleOrMulTopicListener singleOrMulTopicListener;
    private LinearLayout ll_danan_jiexi;
    private LinearLayout ll_zuodaxinxi;
    private TextView tv_daan_jiexie;
    int shiJuanDaTiZhuangTai;

    public SingleOrMultChoice(Context context) {
        this(context, null);
    }

    public SingleOrMultChoice(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.singleormult, this, true);
        findViews();
    }

    private void findViews() {
        gridView = (ScrollViewWithGridView) findViewById(R.id.gridview);
        tv_topic_titile = (TextView) findViewById(R.id.tv_topic_titile);
        ll_danan_jiexi = (LinearLayout) findViewById(R.id.ll_danan_jiexi);
        ll_zuodaxinxi= (LinearLayout) findViewById(R.id.ll_zuodaxinxi);
        tv_daan_jiexie = (TextView) findViewById(R.id.tv_daan_jiexie);
    }

    @Override
    public void setPosition(int position) {
        subpostion = position;
    }

    @Override
    public void setTopicTitle(String topicTitle, float score, boolean isMultTopicSub, boolean isSingleSubTopic) {
        if (isSingleSubTopic) {
            tv_topic_titile.setVisibility(GONE);
        } else {
            // Needs setPosition and setChoiceTopic first: index 2 with a single choice worth 5.0
            // gives "3、单选题 (5.0)", while multiple choice shows no score.
            tv_topic_titile.setText((subpostion + 1) + "、" + (isMultChoice ? "多选题" : "单选题 (" + score + ")"));
        }
    }

    public void setChoiceTopic(SubTopicListEntity subTopicList, boolean isMultChoices) {
        isMultChoice = isMultChoices;
        this.subTopicList = subTopicList;
        myAadapter = new MyAadapter();
        gridView.setAdapter(myAadapter);

    }

    public void setInterface(SingleOrMulTopicListener singleOrMulTopicListener) {
        this.singleOrMulTopicListener = singleOrMulTopicListener;
    }

    public void setShiJuanDaTiZhuangTai(int shiJuanDaTiZhuangTai) {
        this.shiJuanDaTiZhuangTai = shiJuanDaTiZhuangTai;
    }

    public void setZhuangtai() {
        try {
            // Only answer states 1 and 2 mark anything. Answers are letter strings with ";"
            // separators (and also "," for multiple choice), and each letter maps to a check-list
            // index by subtracting 65, so 'A' is 0 and 'C' is 2.
            if (shiJuanDaTiZhuangTai == 1 || shiJuanDaTiZhuangTai == 2) {
                if (!isMultChoice) {
                    // The exact-match test compares the stored strings with their separators,
                    // before any separator is removed.
                    if (!TextUtils.isEmpty(subTopicList.getZiTiZuoDaNeiRong()) && subTopicList.getZiTiZuoDaNeiRong().equals(subTopicList.getAnswer())) {
                        char[] ch = subTopicList.getZiTiZuoDaNeiRong().replace(";", "").toCharArray();

                        //改变是否选中的状态
                        List<RecordIsCheck> list = subTopicList.getCheckList();
                        int i = 0;
                        for (char f : ch) {
                            list.get(f - 65).setCheck(true);
                            i++;
                        }
                    } else {
                        // A wrong or empty single answer flags each chosen letter as an error and
                        // then checks the right letters, so "B" answered against "A" flags index 1
                        // and checks index 0.
                        char[] ch = new char[0];    //答题的内容
                        if (!TextUtils.isEmpty(subTopicList.getZiTiZuoDaNeiRong())) {
                            ch = subTopicList.getZiTiZuoDaNeiRong().replace(";", "").toCharArray();
                        }
                        char[] realAnaser = subTopicList.getAnswer().replace(";", "").toCharArray();
                        //答题错误 标记错误内容
                        List<RecordIsCheck> list = subTopicList.getCheckList();
                        int i = 0;
                        for (char f : ch) {
                            list.get(f - 65).setErrorCheck(true);
                            i++;
                        }
                        //选中正确内容
                        i = 0;
                        for (char f : realAnaser) {
                            list.get(f - 65).setCheck(true);
                            i++;
                        }
                    }
                } else {
                    char[] Answer;  //正确的答案
                    List<RecordIsCheck> list = subTopicList.getCheckList();

                    char[] ZuoDaNeiRong = new char[0];
                    if (!TextUtils.isEmpty(subTopicList.getZiTiZuoDaNeiRong())) {
                        ZuoDaNeiRong = subTopicList.getZiTiZuoDaNeiRong().replace(";", "").replace(",", "").toCharArray();
                    }
                    Answer = subTopicList.getAnswer().replace(";", "").replace(",", "").toCharArray();

                    //比较做答内容与正确答案多选答案的区别  先设计是否错误,在检测正确答案与做答内容的区别设置是否选中
                    for (int i = 0; i < ZuoDaNeiRong.length; i++) {
                        boolean isXiangtong = false;    //默认是不相同的
                        for (int j = 0; j < Answer.length; j++) {
                            if (ZuoDaNeiRong[i] == Answer[j]) {
                                isXiangtong = true;
                                System.out.println("相同" + (int) ZuoDaNeiRong[i]);
                                break;
                            }
                        }
                        if (!isXiangtong) {
                            list.get(ZuoDaNeiRong[i] - 65).setErrorCheck(true);
                            System.out.println("不同" + (int) ZuoDaNeiRong[i]);
                        }
                    }
                    //选中正确答案
                    int i = 0;
                    for (char right : Answer) {
                        list.get(right - 65).setCheck(true);
                        i += 1;
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, such as a null answer or a letter beyond the option list, is printed
            // and swallowed, so marks already set stay and the grid is still refreshed.
            e.printStackTrace();
        }


        myAadapter.notifyDataSetChanged();

    }

    /**
     * Shows the analysis panel with the given text in any answer state except 0, and never hides
     * it.
     */
    public void setShowDanAndZuoDaXinXiForZhauntTai(String daAnJieXi) {
        if (shiJuanDaTiZhuangTai != 0) {
            ll_danan_jiexi.setVisibility(VISIBLE);
            tv_daan_jiexie.setText(daAnJieXi);
        }
    }

    /**
     * true shows the analysis panel and, in answer state 0 only, also hides the options and blocks
     * selection; false hides the panel and, in state 0, shows and enables the options again.
     */
    public void setChangeMode(boolean isChange, String daAnJieXi) {
        if (!isChange) {
            ll_danan_jiexi.setVisibility(GONE);
        } else {
            ll_danan_jiexi.setVisibility(VISIBLE);
            tv_daan_jiexie.setText(daAnJieXi);
        }

        if (shiJuanDaTiZhuangTai == 0) {
            if (isChange) {
                isDisable = true;
                gridView.setVisibility(GONE);
            } else {
                isDisable = false;
                gridView.setVisibility(VISIBLE);
            }
        }

        myAadapter.notifyDataSetChanged();
    }

    public void setDisableSelect() {

    }

    /**
     * 是否隐藏作答信息
     */
    public void isHindDoAnswer(boolean isHiand) {
        if (isHiand) {
            ll_zuodaxinxi.setVisibility(GONE);
        } else {
            ll_zuodaxinxi.setVisibility(VISIBLE);
        }
    }

    /**
     * 是否隐藏答案解析
     */
    public void isHindRightAnswer(boolean isHiand) {
        if (isHiand) {
            ll_danan_jiexi.setVisibility(GONE);
        } else {
            ll_danan_jiexi.setVisibility(VISIBLE);
        }
    }

    public interface SingleOrMulTopicListener {
        /**
         * Receives the sub-question index, the whole shared check list after the change, and
         * whether the question is multiple choice.
         */
        public void whiecSelect(int subtopicPositon, List<RecordIsCheck> list, boolean flag);
    }

    /**
     * Renders one checkbox per check-list entry and writes user changes straight back into that
     * list, the same list the listener receives.
     */
    class MyAadapter extends BaseAdapter {
        @Override
        public int getCount() {
            return subTopicList.getCheckList().size();
        }

        @Override
        public Integer getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is not reused, so each refresh
            // rebuilds all checkboxes from the check list.
            View view = View.inflate(getContext(), R.layout.item_single_mult_check, null);
            CheckBox ck = (CheckBox) view.findViewById(R.id.checkBox);
            // The label comes from the position: 0 gives "A", 1 gives "B".
            ck.setText((char) (position + 65) + "");
            // Restored before the change listener is attached, so restoring an entry does not call it.
            ck.setChecked(subTopicList.getCheckList().get(position).isCheck());

            ck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    subTopicList.getCheckList().get(position).setCheck(isChecked);
                    checkPosition = position;

                    // Single choice clears every other entry, so checking C after A leaves only C
                    // checked, and unchecking the only checked option leaves none.
                    if (!isMultChoice) {
                        for (int i = 0; i < getCount(); i++) {
                            if (i != checkPosition) {
                                subTopicList.getCheckList().get(i).setCheck(false);

                            }
                        }
                    }
                    singleOrMulTopicListener.whiecSelect(subpostion, subTopicList.getCheckList(), isMultChoice);
                    // Redraws so that the cleared checkboxes show their new state.
                    notifyDataSetChanged();
                }
            });


            //禁用选的状态
            if (isDisable || shiJuanDaTiZhuangTai == 1 || shiJuanDaTiZhuangTai == 2) {
                ck.setEnabled(false);
            }

            // Error-flagged options are drawn in the selected style, which keeps them apart from
            // the checked state.
            ck.setSelected(subTopicList.getCheckList().get(position).isErrorCheck());

            return view;
        }


    }
}
