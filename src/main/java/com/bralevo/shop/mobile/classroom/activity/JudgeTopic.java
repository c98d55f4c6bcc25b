/*
 * A true/false question view that inflates R.layout.judgetopic into itself and reports each choice
 * to a registered JudgeSelect as the question position plus 0 for rd_1 or 1 for rd_2. Callers set
 * the position before setTopicTitle and before any choice, since both the displayed number and the
 * reported position come from it. setShiJuanDatiZhuangtai should precede setIsChange, which only
 * shows the explanation when that state is 0. setCheckTrueOrFalse restores an earlier answer, and
 * showRightOrError locks both buttons and marks answers with background drawables.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.domain.SubTopicListEntity;
import com.bralevo.shop.mobile.yd.R;

public class JudgeTopic extends BaseTopic implements RadioGroup.OnCheckedChangeListener
{
	/**
	 * Zero-based question index, shown one-based in the title and number.
	 */
	private int  					position;
	RadioButton 					rd_1;
	RadioButton 					rd_2;
	RadioGroup 						rd_group;
	private TextView 				tv_topic_titile;
	TextView 						tv_xuhao;
	private LinearLayout 			ll_danan_right;
	private TextView 				tv_daan_jiexie;
	JudgeSelect 					judgeSelect;
	/**
	 * Starts at 0; only 0 lets setIsChange show the explanation panel.
	 */
	private int 					shiJuanDatiZhuangTia;

	public JudgeTopic( Context context )
	{
		this( context, null );
	}

	public JudgeTopic( Context context, AttributeSet attrs )
	{
		super( context, attrs );
		LayoutInflater.from( context ).inflate( R.layout.judgetopic, this, true );
		initView();
		// initView must run first, because initCtrol uses the rd_group it assigns.
		initCtrol();
	}

	private void initView()
	{
		rd_1 = (RadioButton) findViewById( R.id.rd_1 );
		rd_2 = (RadioButton) findViewById( R.id.rd_2 );
		rd_group = (RadioGroup) findViewById( R.id.rd_group );
		tv_xuhao = (TextView) findViewById( R.id.tv_xuhao );
		tv_topic_titile = (TextView) findViewById( R.id.tv_topic_titile );
		ll_danan_right = (LinearLayout) findViewById( R.id.ll_danan_right );
		tv_daan_jiexie = (TextView) findViewById( R.id.tv_daan_jiexie );
	}

	private void initCtrol()
	{
		rd_group.setOnCheckedChangeListener( this );
	}

	@Override
	public void onCheckedChanged( RadioGroup group, int checkedId )
	{
		// Any other id, such as -1 when the group is cleared, is ignored and nothing is reported.
		switch( checkedId )
		{
			case R.id.rd_1:
				if( judgeSelect != null )judgeSelect.selectPostionAndResutl( position, 0 );
				break;
			case R.id.rd_2:
				if( judgeSelect != null )judgeSelect.selectPostionAndResutl( position, 1 );
				break;
		}
	}

	public void setTitleXuHao( String xuhao )
	{
		// A null or empty value keeps whatever number is already shown.
		if( !TextUtils.isEmpty( xuhao ) )
		{
			tv_xuhao.setText( xuhao );
		}
	}

	@Override
	public void setPosition( int position )
	{
		this.position = position;
	}

	public void setShiJuanDatiZhuangtai( int shiJuanDatiZhuangTia )
	{
		this.shiJuanDatiZhuangTia = shiJuanDatiZhuangTia;
	}

	@Override
	public void setTopicTitle( String topicTitle, float score, boolean isMultTopicSub, boolean isSingleSubTopic )
	{
		// A single sub-topic hides the title and leaves tv_xuhao untouched.
		if( isSingleSubTopic )
		{
			tv_topic_titile.setVisibility( View.GONE );
		} else
		{
			// For example, position 0 with score 5 gives "1、判断题 (5.0)"; score is a float, so it
			// always prints with a decimal.
			tv_topic_titile.setText( ( this.position + 1 ) + "、" + "判断题" + " (" + score + ")" );
			// Outside a multi-topic group the title text is set but hidden, and the number moves
			// to tv_xuhao instead.
			if( !isMultTopicSub )
			{
				tv_topic_titile.setVisibility( View.GONE );

                // tv_xuhao uses the same one-based numbering, so position 2 shows "3、".
                tv_xuhao.setText( ( this.position + 1 ) + "、" );

				tv_xuhao.setVisibility( View.VISIBLE );
			}
		}
	}

	/**
	 * 根据答案勾选“正确”或“错误”
	 */
	public void setCheckTrueOrFalse(String answer) {
		if (!TextUtils.isEmpty(answer)) {
			// Any other non-empty answer checks rd_2; checking a button inside rd_group also fires
			// onCheckedChanged, so a registered JudgeSelect receives the restored choice.
			if (answer.equals("正确")) {
				rd_1.setChecked(true);
			} else {
				rd_2.setChecked(true);
			}
		}
	}

	/**
	 * 判断选择答案正确与否ui
	 * @param subTopicListEntity
	 */
	public void showRightOrError( SubTopicListEntity subTopicListEntity ) 
	{
		// Both buttons are locked first, so the marked result cannot be changed by the user.
		rd_1.setEnabled( false );
		rd_2.setEnabled( false );

		// The answer counts as matched only when both values are non-null and equal; a null on
		// either side takes the first branch.
		if( subTopicListEntity.getZiTiZuoDaNeiRong() == null || subTopicListEntity.getAnswer() == null || !subTopicListEntity.getZiTiZuoDaNeiRong().equals( subTopicListEntity.getAnswer() ) )
		{
			if(subTopicListEntity.getAnswer() != null){
			    showRightUiForJudge(subTopicListEntity);
            }

			// The given answer's button gets a background and is unchecked: rd_1 with
			// select_show_right_icon when it is "正确", otherwise rd_2 with select_show_error_icon.
			if(subTopicListEntity.getZiTiZuoDaNeiRong() != null){
				if(subTopicListEntity.getZiTiZuoDaNeiRong().equals("正确")){
					rd_1.setBackground( getContext().getResources().getDrawable( R.drawable.select_show_right_icon) );
					rd_1.setChecked(false);
				}else {
					rd_2.setBackground( getContext().getResources().getDrawable( R.drawable.select_show_error_icon) );
					rd_2.setChecked(false);
				}

			}

		} else
		{
			showRightUiForJudge( subTopicListEntity);
		}
	}

	private void showRightUiForJudge( SubTopicListEntity subTopicListEntity )
	{
		// Requires getAnswer to be non-null; both callers check or compare it first.
		if(subTopicListEntity.getAnswer().equals("正确")){
			rd_1.setBackground( getContext().getResources().getDrawable( R.drawable.select_show_right_icon) );
			rd_1.setChecked(true);
		}else {
			rd_2.setBackground( getContext().getResources().getDrawable( R.drawable.select_show_error_icon) );
			rd_2.setChecked(true);
		}
	}

	/**
	 * 判断是否显示解析
	 * @param isChange true 显示解析  未选择没有解析   false反正
	 */
	public void setIsChange( String topicJiexi, boolean isChange )
	{
		// The explanation replaces the radio group only when the text is non-empty, the state is 0
		// and isChange is true; every other case shows the radio group.
		if( !TextUtils.isEmpty( topicJiexi ) && shiJuanDatiZhuangTia == 0 )
		{
			if( isChange )
			{
				ll_danan_right.setVisibility( View.VISIBLE );
				tv_daan_jiexie.setText( topicJiexi );
				rd_group.setVisibility( View.GONE );
			} else
			{
				rd_group.setVisibility( View.VISIBLE );
				ll_danan_right.setVisibility( View.GONE );
			}
		} else
		{
			rd_group.setVisibility( View.VISIBLE );
			ll_danan_right.setVisibility( View.GONE );
		}

		// Independent of the visibility branch, isChange alone decides whether the buttons accept
		// input.
		if( isChange )
		{
			rd_1.setEnabled( false );
			rd_2.setEnabled( false );
		} else
		{
			rd_1.setEnabled( true );
			rd_2.setEnabled( true );
		}
	}

	/**
	 * 设置点击之后拿到当前题目的数据
	 * @param judgeSelect
	 */
	public void setInterface( JudgeSelect judgeSelect )
	{
		this.judgeSelect = judgeSelect;
	}

	/**
	 * Receiver set through setInterface; while it is null, choices are not reported.
	 */
	public interface JudgeSelect
	{
		/**
		 * result is an int code, 0 or 1, as set in onCheckedChanged.
		 */
		void selectPostionAndResutl( int position, int result );
	}

	;
}
