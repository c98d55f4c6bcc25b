/*
 * A four-option radio question that reports each pick as 0–3 for A–D to a registered listener,
 * together with the position it was given. Inflating in the constructor must come before initView,
 * and setInterface must be called before the user can check an option.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bralevo.shop.mobile.yd.R;

public class ChoiceTopic extends BaseTopic implements RadioGroup.OnCheckedChangeListener {
    public ChoiceTopic(Context context) {
        this(context,null);
    }

    public ChoiceTopic(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the layout's children become this view's children and the
        // findViewById calls in initView can find them.
        LayoutInflater.from(context).inflate(R.layout.choice_topic,this,true);
        initView();
        initCtrol();
    }

    RadioButton rb_A,rb_B,rb_C,rb_D;
    RadioGroup rg_xuanzeti_daan;
    private int position;
    private void initView(){
        rb_A= (RadioButton) findViewById(R.id.rb_A);
        rb_B = (RadioButton) findViewById(R.id.rb_B);
        rb_C = (RadioButton) findViewById(R.id.rb_C);
        rb_D = (RadioButton) findViewById(R.id.rb_D);
        rg_xuanzeti_daan = (RadioGroup) findViewById(R.id.rg_xuanzeti_daan);
    }
    private void  initCtrol(){
        rg_xuanzeti_daan.setOnCheckedChangeListener(this);
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids other than the four options fall through and report nothing.
        switch (checkedId){
            case R.id.rb_A:
                resPonseChoice(0);
                break;
            case R.id.rb_B:
                resPonseChoice(1);
                break;
            case R.id.rb_C:
                resPonseChoice(2);
                break;
            case R.id.rb_D:
                resPonseChoice(3);
                break;
            default:
                break;
        }
    }
    private void resPonseChoice(int whichChoice){
        // With no listener set through setInterface, this call throws NullPointerException.
        choiceTopicListener.whiecSelect(position,whichChoice);

    }
    private ChoiceTopicListener choiceTopicListener;
    public void setInterface(ChoiceTopicListener choiceTopicListener){
        this.choiceTopicListener = choiceTopicListener;
    }
    public interface ChoiceTopicListener{
        void whiecSelect(int position,int whichSelect);

    }


    @Override
    public void setTopicTitle(String title, float score, boolean isMultTopicSub, boolean isSingleSubTopic) {

    }

    @Override
    public void setPosition(int position) {
        // Sent with every pick; it stays 0 until set.
        this.position = position;
    }
}
