/*
 * Lets the user find phone contacts by typing part of a number, a name or its getSelling form,
 * then asks the server about the matches and lists them with an add button. initView wires the
 * views and starts getPhoneContacts, which reads contacts on a background thread and posts them
 * through mHandler into sourceList. Pressing Enter runs filterPhone over sourceList, and any
 * matches go to getDataForNet, which sends the joined numbers, merges the reply into the matches
 * by position, sorts them and hands them to MyAdapter. Tapping add opens AskVerify_phoneActivity
 * with request code 33, and onActivityResult passes the returned number to this screen's caller
 * and closes it.
 */
package com.bralevo.shop.mobile.classroom.communication_module.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.adapter.ListItemAdapter;
import com.bralevo.shop.mobile.classroom.communication_module.bean.PhoneContactBean;
import com.bralevo.shop.mobile.classroom.communication_module.bean.ShouJiLianXiRenLieBiao;
import com.bralevo.shop.mobile.classroom.communication_module.utils.ContactUtil;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.LogUtil;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.FilterUtil;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.talretix.wallet.classroom.utils.ToolLinlUtils;
import com.talretix.wallet.classroom.widget.CharacterParser;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

/**
 * 搜索手机号界面
 */
public class SearchPhoneActivity extends UIFragmentActivity implements View.OnClickListener {

	private ListView listView;
	private EditText et_phone_search;
	private RelativeLayout rl_delete_phone;
	private TextView tv_no_result;
	//手机号list
	private List<PhoneContactBean> sourceList;
	/**
	 * Attached to listView in initView; its contents are replaced only when getDataForNet gets a
	 * successful reply.
	 */
	private MyAdapter adapter;
	/**
	 * Runs on the main thread: getPhoneContacts sends what 1 when reading contacts throws
	 * SecurityException, and also posts the loaded contacts here, so sourceList is only changed on
	 * the main thread.
	 */
	private Handler mHandler = new Handler(){
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				ToolLinlUtils.showToast(SearchPhoneActivity.this, "读取联系人权限被拒绝");
				break;

			default:
				break;
			}
		};
	};
	private ContactUtil contactUtil;
	/**
	 * MyAdapter reads the two name keys from these "USER" preferences to build the add-friend
	 * message.
	 */
	private SharedPreferences mSp;

	@Override
	protected void onCreate(Bundle saveInstanceState) {
		super.onCreate(saveInstanceState);
		setContentView(R.layout.activity_search_phone);
		mSp = getSharedPreferences("USER", MODE_PRIVATE);
		initView();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mHandler != null) {
			// Drops messages and posts still queued, so a pending contact load or permission toast
			// does not run after the screen is gone.
			mHandler.removeCallbacksAndMessages(null);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		//加好友界面返回，把手机号传回上一页
		if (requestCode == 33 && resultCode == RESULT_OK) {
			// 33 is the request code the add button passes to startActivityForResult, so only a
			// successful return from that screen forwards the number to this activity's caller and
			// finishes it.
			String shouJiHaoMa = data.getStringExtra("shouJiHaoMa");
			
			Intent intent=new Intent();
			intent.putExtra("shouJiHaoMa", shouJiHaoMa);
			setResult(RESULT_OK, intent);
			finish();
		}

	}

	protected void initView() {
		findViewById(R.id.tv_back).setOnClickListener(this);
		et_phone_search = (EditText) findViewById(R.id.et_phone_search);
		et_phone_search.setFilters(new InputFilter[]{FilterUtil.FILTER_EMOJI});
		rl_delete_phone = (RelativeLayout) findViewById(R.id.rl_delete_phone);
		rl_delete_phone.setOnClickListener(this);
		listView = (ListView) findViewById(R.id.listView);
		tv_no_result = (TextView) findViewById(R.id.tv_no_result);
		adapter = new MyAdapter(SearchPhoneActivity.this);
		listView.setAdapter(adapter);
		// Only toggles the clear button; typing alone never searches, searching waits for Enter.
		et_phone_search.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if(s.length() > 0) {
					rl_delete_phone.setVisibility(View.VISIBLE);
				}else {
					rl_delete_phone.setVisibility(View.GONE);
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		
		//软键盘搜索
		et_phone_search.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// 如果是回车键 
				if (keyCode == KeyEvent.KEYCODE_ENTER) {
					// Enter arrives as a down and an up event; anything other than the down is
					// consumed without work, so one press searches once.
					if (event.getAction() != KeyEvent.ACTION_DOWN) {
						return true;
					}
					LogUtil.i("key_enter   >>>>>     key_enter");
					//关闭软键盘
					InputMethodManager inputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
					if(inputManager.isActive()){
						inputManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
					}
					// An empty sourceList covers no contacts, contacts not loaded yet, and a
					// denied permission alike, so an early Enter shows the no-contacts toast.
					if(!TextUtils.isEmpty(et_phone_search.getText().toString().trim())) {
						if(sourceList!=null && sourceList.size()>0) { 
							//过滤手机号
							filterPhone();
						} else {
							ToolLinlUtils.showToast(SearchPhoneActivity.this, "您当前没有手机联系人!");
						}
					} else {
						ToolLinlUtils.showToast(SearchPhoneActivity.this, "输入号码不能为空!");
					}
					return true;
				}
				return false;
			}
		});
		
		// Created before getPhoneContacts starts so the posted addAll always has a list to fill.
		sourceList = new ArrayList<PhoneContactBean>();
		contactUtil = new ContactUtil(this);
		getPhoneContacts();
	}
	
	/**
	 * 获取手机联系人
	 */
	private void getPhoneContacts() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					final List<PhoneContactBean> contacts = new ArrayList<PhoneContactBean>(contactUtil.getContacts());
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							sourceList.addAll(contacts);
						}
					});
				} catch (SecurityException e) {
					//读取联系人权限被拒绝
					mHandler.sendEmptyMessage(1);
				}
			}
		}).start();
		
	}

	/**
	 * 调用接口获取数据
	 * @param list 
	 */
	private void getDataForNet(final List<PhoneContactBean> list) {
		// Joins the numbers with commas and no trailing comma, e.g. numbers 111, 222 and 333 give
		// "111,222,333".
		RequestParams params = new RequestParams();
		String shouJiHaoMas = "";
		for (int i = 0; i < list.size(); i++) {
			if(i == (list.size()-1)) {
				shouJiHaoMas += list.get(i).Phone;
			}else {
				shouJiHaoMas += list.get(i).Phone+",";
			}
		}
		params.put("yongHuId", app.getTokenInfo().getData().getYongHuId());
		params.put("shouJiHaoMas", shouJiHaoMas);
		DialogUtil.showProgressDialog(this);
		HttpUtil.startHttp(this,HttpUtil.URL_SHOUJILIANXIRENLIEBIAO,
				params,new HttpUtil.HttpCallBack() {
			@Override
			public void onOk(JSONObject result) {
				LogUtil.i("手机联系人列表>>>>   " + result);
				ShouJiLianXiRenLieBiao shouJiLianXiRenLieBiao = GsonUtils.json2Bean(result.toString(), ShouJiLianXiRenLieBiao.class);

				// Only code "1" counts as success; otherwise the reply's message is shown as a
				// toast and the shown list stays as it was.
				if (shouJiLianXiRenLieBiao.code.equals("1")){
					List<PhoneContactBean> cache_list = shouJiLianXiRenLieBiao.list;
					if (cache_list!= null && cache_list.size()>0) {
						// The reply is merged by position: entry i of the reply sets biaoZhi and
						// touXiangUrl on entry i of the filtered list, and yongHuId only when the
						// reply has one, so the reply order must follow the order of the sent
						// numbers.
						for (int i = 0; i < cache_list.size(); i++) {//标志，头像
							list.get(i).biaoZhi = cache_list.get(i).biaoZhi;
							list.get(i).touXiangUrl = cache_list.get(i).touXiangUrl;
							if (cache_list.get(i).yongHuId != null ) {
								list.get(i).yongHuId = cache_list.get(i).yongHuId;
							}
						}
					
						//排序
						Collections.sort(list, new Comparator<PhoneContactBean>() {
						    public int compare(PhoneContactBean cont0, PhoneContactBean cont1) {
						    	// Ranks biaoZhi "1" as 0, "2" as 2 and any other value as 1;
						    	// Collections.sort is stable, so flags "2","0","1" come out as
						    	// "1","0","2" and equal ranks keep their filter order.
						    	int r0 = cont0.biaoZhi.equals("1") ? 0 : (cont0.biaoZhi.equals("2") ? 2 : 1);
						    	int r1 = cont1.biaoZhi.equals("1") ? 0 : (cont1.biaoZhi.equals("2") ? 2 : 1);
						    	return r0 - r1;
						    }
						});

						if(list.size()>0) {
							adapter.setList(list);
							tv_no_result.setVisibility(View.GONE);
							listView.setVisibility(View.VISIBLE);
						}else {
							tv_no_result.setVisibility(View.VISIBLE);
							listView.setVisibility(View.GONE);
						}
					}
				} else{
					ToolLinlUtils.showToast(SearchPhoneActivity.this, shouJiLianXiRenLieBiao.message);
				}
				// The progress dialog shown before the request is dismissed on success, on a
				// failed code and in onFail.
				DialogUtil.dismissDialog();
			}
			
			@Override
			public void onFail() {
				DialogUtil.dismissDialog();
			}
		});
	}

	private CharacterParser characterParser = CharacterParser.getInstance();

	/**
	 * 过滤手机
	 */
	private void filterPhone() {
		String filterString = et_phone_search.getText().toString().trim();
		//新建一个list用来存放过滤的数据
		List<PhoneContactBean> filterList = new ArrayList<PhoneContactBean>();
		// Each test is a case-sensitive substring check, e.g. typing 138 keeps a contact whose
		// Phone is 13800001111 whatever its name.
		for (PhoneContactBean mcontact : sourceList) {// 遍历list
			// 手机号、名字或名字拼音包含输入内容时，装进需要显示的新集合中
			if (mcontact.Phone.indexOf(filterString) != -1 
					|| mcontact.getDisPlayName().indexOf(filterString)!=-1 
					|| characterParser.getSelling(mcontact.getDisPlayName()).indexOf(filterString) != -1) {
				filterList.add(mcontact);
			}
		}
		
		// Visibility is set here before the reply arrives; the adapter itself is refilled only
		// inside getDataForNet's success path.
		if(filterList.size()>0) {
			getDataForNet(filterList);
			tv_no_result.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		}else {
			tv_no_result.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}
	}
	
	class MyAdapter extends ListItemAdapter<PhoneContactBean> {

		public MyAdapter(Context context) {
			super(context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are recycled through the ViewHolder kept as the view's tag, so findViewById
			// runs only when a new row is inflated.
			ViewHolder holder=null;
			if(convertView==null){
				holder = new ViewHolder();
				convertView= LayoutInflater.from(SearchPhoneActivity.this).inflate(
						R.layout.adapter_phone_item_yjj, null);
				holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
				holder.btn_add = (Button) convertView.findViewById(R.id.btn_add);
				holder.tv_yitianjia = (TextView)convertView.findViewById(R.id.tv_yitianjia);
				
				convertView.setTag(holder);
			}else{
				holder = (ViewHolder) convertView.getTag();
			}

			final PhoneContactBean bean = myList.get(position);
			holder.tv_name.setText(bean.DisPlayName);
			// biaoZhi "1" or "0" shows the add button, "2" shows tv_yitianjia instead.
			if (bean.biaoZhi.equals("1") || bean.biaoZhi.equals("0")) {
					holder.btn_add.setVisibility(View.VISIBLE);
					holder.tv_yitianjia.setVisibility(View.GONE);
			}else if (bean.biaoZhi.equals("2")) {
					holder.tv_yitianjia.setVisibility(View.VISIBLE);
					holder.btn_add.setVisibility(View.GONE);
			}
			// Set on every bind so a recycled row always opens the screen for the contact now at
			// this position.
			holder.btn_add.setOnClickListener(new View.OnClickListener() {//加好友
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(SearchPhoneActivity.this, AskVerify_phoneActivity.class);
					intent.putExtra("shouJiHaoMa", bean.Phone);
					// The message is "我是" followed by ZhenShiXingMin, or by NiCheng when
					// ZhenShiXingMin is empty or missing.
					intent.putExtra("neiRong", 
							"我是" + (TextUtils.isEmpty(mSp.getString("ZhenShiXingMin", "")) ? 
									mSp.getString("NiCheng", "") : mSp.getString("ZhenShiXingMin", "")));

					startActivityForResult(intent, 33);
				}
			});

			return convertView;
		}
		
	}
	
	class ViewHolder {
		TextView tv_name;
		Button btn_add;
		TextView tv_yitianjia;
	}

	@Override
	public void onClick(View v) {
		// tv_back closes the screen; rl_delete_phone clears the field, and the text watcher then
		// hides rl_delete_phone itself.
		switch (v.getId()) {
		case R.id.tv_back://返回
			finish();
			break;
			
		case R.id.rl_delete_phone://删除输入内容
			et_phone_search.setText("");
			break;

		default:
			break;
		}
	}

	
}
