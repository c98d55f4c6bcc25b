/*
 * Loads the user's created and joined groups from the server and shows them as a searchable list;
 * tapping a group opens its group chat. Each fetch clears the stored lists, sorts every returned
 * group into created, joined or team lists (state 2 always goes to the team list), then runs
 * filterData with the current search text, which hands three lists to GroupAdapter. A fetch runs
 * on create, on any posted GroupEvent, and on certain activity results. The activity registers
 * with EventBus in onCreate and unregisters in onDestroy.
 */
package com.bralevo.shop.mobile.classroom.communication_module.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bralevo.shop.mobile.classroom.MyApplication;
import com.bralevo.shop.mobile.classroom.communication_module.activity.chat.ChatActivity_Yjj;
import com.bralevo.shop.mobile.classroom.communication_module.adapter.GroupAdapter;
import com.bralevo.shop.mobile.classroom.communication_module.bean.GroupEvent;
import com.bralevo.shop.mobile.classroom.communication_module.bean.GroupInfo;
import com.bralevo.shop.mobile.classroom.communication_module.bean.HuoQuQunLieBiaoResultT;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.loopj.android.http.RequestParams;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 群组列表界面
 * 
 */
public class GroupsActivity extends UIFragmentActivity {
	/**
	 * Request code that makes onActivityResult reload the group list when it comes back.
	 */
	private static final int CREATE_NEW_GROUP = 10;

	private GroupAdapter groupAdapter;
	private ListView groupListView;
	private PopupWindow groupWindow;
	private InputMethodManager inputMethodManager;
	/**
	 * cJianList, jRuList and teamList hold the full, unfiltered result of the last successful
	 * fetch, and filterData reads only these three; each tmp_ list receives the same items as its
	 * partner.
	 */
	protected List<GroupInfo> cJianList;
	protected List<GroupInfo> jRuList;
	protected List<GroupInfo> tmp_cJianList;
	protected List<GroupInfo> tmp_jRuList;
	protected List<GroupInfo> teamList;
	protected List<GroupInfo> tmp_teamList;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_groups);
		TextView title_textView=(TextView) findViewById(R.id.title_textView);
		title_textView.setText("群组");
		// A flag of 1 makes every fetch also send state=2; when the extra is absent it defaults to
		// 0 and no state is sent.
		flag=getIntent().getIntExtra("flag", 0);
		cJianList = new ArrayList<GroupInfo>();
		jRuList = new ArrayList<GroupInfo>();
		tmp_cJianList = new ArrayList<GroupInfo>();
		tmp_jRuList = new ArrayList<GroupInfo>();
		teamList=new ArrayList<GroupInfo>();
		tmp_teamList=new ArrayList<GroupInfo>();
		rl_delete_phone = (RelativeLayout) findViewById(R.id.rl_delete_phone);
		rl_delete_phone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				et_search_content.setText("");
				rl_delete_phone.setVisibility(View.GONE);
				// Passing an empty string shows every group again instead of keeping the old
				// filter.
				filterData("");
			}
		});
		et_search_content = (EditText) findViewById(R.id.et_search_content);
		ll_icon_search = (LinearLayout) findViewById(R.id.ll_icon_search);
		et_search_content.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (s.length()>0) {
					ll_icon_search.setVisibility(View.GONE);
					rl_delete_phone.setVisibility(View.VISIBLE);
				} else {
					ll_icon_search.setVisibility(View.VISIBLE);
					rl_delete_phone.setVisibility(View.GONE);
				}
				// The search filters live on each keystroke, using trimmed text, so trailing
				// spaces do not change the result.
				filterData(s.toString().trim());
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}

		});
	
		groupListView = (ListView) findViewById(R.id.list);
		groupAdapter = new GroupAdapter(GroupsActivity.this);
		groupListView.setAdapter(groupAdapter);
		// The first fetch starts here; the adapter stays empty until the response arrives.
		huoQuQunLieBiao();
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	
		Button left_button = (Button) findViewById(R.id.left_button);
		left_button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	
		groupListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent = new Intent(GroupsActivity.this, ChatActivity_Yjj.class);
				// it is group chat
				intent.putExtra("chatType", ChatActivity_Yjj.CHATTYPE_GROUP);
				// The id comes from the adapter item at the tapped position, so it follows the
				// filtered lists last passed to setList.
				intent.putExtra("groupId", groupAdapter.getItem(position).getQunId());
				startActivityForResult(intent, 0);
			}

		});

		groupListView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Touching the list hides the keyboard unless the window's soft input mode is the
				// hidden state; returning false leaves scrolling and item clicks working.
				if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
					if (getCurrentFocus() != null)
						inputMethodManager.hideSoftInputFromWindow(GroupsActivity.this
								.getCurrentFocus().getWindowToken(),
								InputMethodManager.HIDE_NOT_ALWAYS);
				}
				return false;
			}
		});
		// EventBus calls the method named onEvent by its name, so renaming it stops the reloads.
		EventBus.getDefault().register(this);
	}
	@SuppressWarnings("unused")
	public void onEvent(GroupEvent mGroupEvent){
		// Any posted GroupEvent triggers a full reload, whatever the event contains.
		huoQuQunLieBiao();
	}

	private LinearLayout ll_icon_search;

	private EditText et_search_content;

	private RelativeLayout rl_delete_phone;

	/**
	 * 创建群组后返回结果
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The two checks are independent, so request code 10 together with result code 100 sends
		// two fetches.
		if (requestCode == CREATE_NEW_GROUP) {
			huoQuQunLieBiao();
		}
		if (resultCode==100) {
			huoQuQunLieBiao();
		}
	}

	EditText query;
	ImageButton clearSearch;
	private int flag;
	/**
	 * 获取群组列表
	 */
	private void huoQuQunLieBiao() {
		DialogUtil.showProgressDialog(this);
		RequestParams params = new RequestParams();
		params.put("yongHuMing", MyApplication.getInstance().getTokenInfo().getData().getRuankoUserName());
		if (flag==1) {
			params.put("state",2);
		}
		HttpUtil.startHttp(GroupsActivity.this, HttpUtil.huoQuWoChuangJianDeHeWoJiaRuDeQun, params, new HttpUtil.HttpCallBack() {

			@Override
			public void onOk(JSONObject obj) {
				// The progress dialog is dismissed before parsing, so a parsing exception cannot
				// leave it on screen.
				DialogUtil.dismissDialog();
				try {
					HuoQuQunLieBiaoResultT result = GsonUtils.json2Bean(obj.toString(), HuoQuQunLieBiaoResultT.class);
					// Code "1" means success; any other code shows the server message and leaves
					// the stored lists untouched.
					if (result.getCode().equals("1")) {
						// All six lists are cleared first, so a reload replaces the old groups
						// instead of appending to them.
						cJianList.clear();
						jRuList.clear();
						teamList.clear();
						tmp_cJianList.clear();
						tmp_jRuList.clear();
						tmp_teamList.clear();
						if (result.getcJianList()!=null&&result.getcJianList().size()>0) {
							for (GroupInfo cJInfo : result.getcJianList()) {
								// State 2 wins over the source list: a group from the created list
								// with state 2 is stored only in teamList.
								if (cJInfo.getState()==2) {
									teamList.add(cJInfo);
									tmp_teamList.add(cJInfo);
									continue;
								} 	
									cJianList.add(cJInfo);
									tmp_cJianList.add(cJInfo);
							}
						}
						if (result.getjRuList()!=null&&result.getjRuList().size()>0) {
							for (GroupInfo jRInfo : result.getjRuList()) {
								if (jRInfo.getState()==2) {
									teamList.add(jRInfo);
									tmp_teamList.add(jRInfo);
									continue;
								} 
									jRuList.add(jRInfo);
									tmp_jRuList.add(jRInfo);
							}
						}
						// Reapplying the current search text keeps an active filter after a
						// reload.
						filterData(et_search_content.getText().toString().trim());
					}else{
						Toast.makeText(GroupsActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					// Errors during parsing are only printed, and the user sees no message.
					e.printStackTrace();
				}
			}

			@Override
			public void onFail() {
				// A failed request only closes the dialog, and the list keeps what it showed
				// before.
				DialogUtil.dismissDialog(); }
		});
	}
	/**
	 * 搜索
	 * @param filterStr
	 * 
	 */
	private void filterData(String filterStr){
		List<GroupInfo> filterDateList1 = new ArrayList<GroupInfo>();
		List<GroupInfo> filterDateList2 = new ArrayList<GroupInfo>();
		List<GroupInfo> filterDateList3 = new ArrayList<GroupInfo>();
		if(TextUtils.isEmpty(filterStr)){
			// With no filter, the adapter receives the activity's own three lists rather than new
			// lists.
			filterDateList1 = cJianList;
			filterDateList2 = jRuList;
			filterDateList3 = teamList;
		}else{
			filterDateList1.clear();
			filterDateList2.clear();
			filterDateList3.clear();
			for(GroupInfo groupInfo : cJianList){
				String name = groupInfo.getMingCheng();
				// Matching is a plain, case-sensitive substring test: "math" matches "Grade 1
				// math" but not "Math club".
				if(name.indexOf(filterStr) != -1){
					filterDateList1.add(groupInfo);
				}
			}
			for(GroupInfo groupInfo : jRuList){
				String name = groupInfo.getMingCheng();
				if(name.indexOf(filterStr) != -1){
					filterDateList2.add(groupInfo);
				}
			}
			for(GroupInfo groupInfo : teamList){
				String name = groupInfo.getMingCheng();
				if(name.indexOf(filterStr) != -1){
					filterDateList3.add(groupInfo);
				}
			}
		}
		// The adapter always gets three lists in this order: created, joined, team.
		groupAdapter.setList(filterDateList1,filterDateList2,filterDateList3);
	}

	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	};
}
