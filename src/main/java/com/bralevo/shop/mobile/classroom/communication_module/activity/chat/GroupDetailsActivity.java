/*
 * Shows a chat group's details screen: it fetches the group and its members over HTTP, shows the
 * members in a grid, and lets the user clear history, block or unblock group messages, leave the
 * group or dissolve it. onCreate wires the views and calls loadData. On success, loadData stores
 * the first returned group, builds the grid adapter and starts updateGroup. updateGroup syncs the
 * group with the EaseMob server on a worker thread, then refreshes the title, buttons and block
 * icons on the UI thread. Leaving and dissolving are confirmed through DialogHelper, sent over
 * HTTP, announced with a GroupEvent on EventBus, and end by finishing the activity.
 */
package com.bralevo.shop.mobile.classroom.communication_module.activity.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;
import com.bralevo.shop.mobile.classroom.MyApplication;
import com.bralevo.shop.mobile.classroom.communication_module.bean.DialogHelper;
import com.bralevo.shop.mobile.classroom.communication_module.bean.GroupEvent;
import com.bralevo.shop.mobile.classroom.communication_module.bean.HuoQuQunChengYuanLieBiaoResult;
import com.bralevo.shop.mobile.classroom.communication_module.bean.QuQunChengYuanLieBiaoInfo;
import com.bralevo.shop.mobile.classroom.communication_module.bean.UserInfo;
import com.bralevo.shop.mobile.classroom.communication_module.view.ExpandGridView;
import com.bralevo.shop.mobile.classroom.communication_module.bean.BaseInfo;
import com.bralevo.shop.mobile.classroom.ui.CircleImageView;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.StringUtils;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.GsonUtils;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.json.JSONObject;

/**
 * Implements View.OnClickListener so that onClick serves the history row, the block switch and the
 * dissolve button registered in onCreate.
 */
public class GroupDetailsActivity extends UIFragmentActivity implements View.OnClickListener {

	private static final String TAG = "GroupDetailsActivity";
	private static final int REQUEST_CODE_EXIT = 1;
	private static final int REQUEST_CODE_CLEAR_ALL_HISTORY = 3;
	private static final int REQUEST_CODE_ADD_TO_BALCKLIST = 4;
	private static final int REQUEST_CODE_EDIT_GROUPNAME = 5;
	private static final int REQUEST_CODE_DELETE_MEMBER = 6;
	private String groupId;
	/**
	 * Set from the first entry of a successful member-list response and null until then; the state
	 * checks and the block handler test it for null before use.
	 */
	private QuQunChengYuanLieBiaoInfo group;
	/**
	 * Replaced with a new instance on each successful load; the grid touch listener and
	 * updateGroup read or refresh it.
	 */
	private GridAdapterNew adapter;
	private ExpandGridView userGridview;
	private RelativeLayout clearAllHistory;
	private Button exitBtn;
	private Button deleteBtn;
	private ProgressBar loadingPB;
	private RelativeLayout rl_switch_block_groupmsg;
	// 不接收群消息
	private ImageView iv_switch_block_groupmsg;
	/**
	 * Paired with the block icon: every path here shows one of the two and hides the other, and
	 * onClick reads the block icon's visibility to decide whether a tap blocks or unblocks.
	 */
	private ImageView iv_switch_unblock_groupmsg;
	/**
	 * Member name passed to blockUser when a blacklist request returns RESULT_OK; it starts as
	 * null.
	 */
	String longClickUsername = null;
	/**
	 * Backing list of the grid adapter, taken directly from the loaded group's member list.
	 */
	private List<UserInfo> mDatas;
	/**
	 * Result code set when the group has been dissolved, so the caller can tell this outcome apart
	 * from the RESULT_OK set on a normal back press.
	 */
	public static final int REQUEST_GROUP_DELETED = 100;

	/**
	 * Filled in onCreate from resources and appended after the member count in the title that
	 * loadData builds.
	 */
	String peopleSuffix = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_details);
		peopleSuffix = getResources().getString(R.string.people);

		clearAllHistory = (RelativeLayout) findViewById(R.id.clear_all_history);
		userGridview = (ExpandGridView) findViewById(R.id.gridview);
		loadingPB = (ProgressBar) findViewById(R.id.progressBar);
		exitBtn = (Button) findViewById(R.id.btn_exit_grp);
		deleteBtn = (Button) findViewById(R.id.btn_exitdel_grp);
		rl_switch_block_groupmsg = (RelativeLayout) findViewById(R.id.rl_switch_block_groupmsg);
		iv_switch_block_groupmsg = (ImageView) findViewById(R.id.iv_switch_block_groupmsg);
		iv_switch_unblock_groupmsg = (ImageView) findViewById(R.id.iv_switch_unblock_groupmsg);

		rl_switch_block_groupmsg.setOnClickListener(this);
		// Read before loadData runs, because every HTTP and EaseMob call in this class sends
		// groupId.
		groupId = getIntent().getStringExtra("groupId");
		
		loadData();

		userGridview.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// A touch-down while the adapter is in delete mode leaves that mode, redraws
					// the grid and consumes the touch, so the tap does not also reach a grid item.
					if (adapter.isInDeleteMode) {
						adapter.isInDeleteMode = false;
						adapter.notifyDataSetChanged();
						return true;
					}
					break;
				default:
					break;
				}
				return false;
			}
		});
		// 清空所有历史记录
		clearAllHistory.setOnClickListener(this);
		deleteBtn.setOnClickListener(this);

	}
	
	public void loadData(){
		// Shows a progress dialog that both callbacks dismiss, then sends the current user's id
		// and the group id to the member-list endpoint.
		DialogUtil.showProgressDialog(this);
		RequestParams params = new RequestParams();
		params.add("yongHuId", MyApplication.getInstance().getTokenInfo()
				.getData().getRuankoUserId());
		params.add("qunId", groupId);
		HttpUtil.startHttp(this, HttpUtil.huoQuQunChengYuanLieBiao, params,
				new HttpUtil.HttpCallBack() {

					@Override
					public void onOk(JSONObject t) {
						DialogUtil.dismissDialog();
						HuoQuQunChengYuanLieBiaoResult result = GsonUtils
								.json2Bean(t.toString(),
										HuoQuQunChengYuanLieBiaoResult.class);
						// Only code "1" counts as success, and only the first entry of the
						// returned list is used.
						if (result.getCode().equals("1")) {
							group = result.getList().get(0);
							loadingPB.setVisibility(View.INVISIBLE);
							// The current chat user is treated as owner when they match the last
							// member; with three members, index 2 is compared. The owner gets the
							// dissolve button and everyone else gets the exit button.
							if (EMChatManager
									.getInstance()
									.getCurrentUser()
									.equals(group
											.getQunChengYuan()
											.get(group.getQunChengYuan().size() - 1)
											.getYongHuMing())) {
								exitBtn.setVisibility(View.GONE);
								deleteBtn.setVisibility(View.VISIBLE);
							} else {
								exitBtn.setVisibility(View.VISIBLE);
								deleteBtn.setVisibility(View.GONE);
							}

							((TextView) findViewById(R.id.group_name))
									.setText(group.getMingCheng() + "(" + group.getQunRenYuanShu()
											+ peopleSuffix);
							mDatas = group.getQunChengYuan();
							adapter = new GridAdapterNew(GroupDetailsActivity.this,
									R.layout.grid, mDatas);
							userGridview.setAdapter(adapter);

							// Called only after group and adapter are set, because its UI step
							// reads both.
							updateGroup();
						} else {
							Toast.makeText(GroupDetailsActivity.this, result.getMessage(), Toast.LENGTH_SHORT)
									.show();

							// Code "-3" closes the activity after the toast.
							if (result.getCode().equals("-3")) {
								finish();

							}

						}

						// Runs after either branch: for state 1 or 2 both the exit and dissolve
						// buttons are hidden, overriding the owner check above.
						if(group != null && (group.getState()==1 ||group.getState()==2)){
							deleteBtn.setVisibility(View.GONE);
							exitBtn.setVisibility(View.GONE);
						}

					}

					@Override
					public void onFail() {
						DialogUtil.dismissDialog();

						// group may still hold an earlier successful load, so the same state rule
						// is applied on failure.
						if(group != null && (group.getState()==1 ||group.getState()==2)){
							deleteBtn.setVisibility(View.GONE);
							exitBtn.setVisibility(View.GONE);
						}

					}

				});
	}

	private void refresh() {
		loadData();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		getResources().getString(R.string.being_added);
		getResources().getString(R.string.is_quit_the_group_chat);
		getResources().getString(R.string.chatting_is_dissolution);
		getResources().getString(R.string.are_empty_group_of_news);
		getResources().getString(R.string.is_modify_the_group_name);
		getResources().getString(R.string.Modify_the_group_name_successful);
		getResources().getString(R.string.change_the_group_name_failed_please);
		getResources().getString(R.string.Are_moving_to_blacklist);
		getResources().getString(R.string.failed_to_move_into);
		final String blacklistSuccessMsg = getResources().getString(R.string.Move_into_blacklist_success);
		// Only RESULT_OK results are handled, and of the request codes only the blacklist one does
		// any work.
		if (resultCode != RESULT_OK)
			return;

		switch (requestCode) {
		case REQUEST_CODE_CLEAR_ALL_HISTORY:
			break;
		case REQUEST_CODE_ADD_TO_BALCKLIST: // 移入黑名单
			// blockUser runs off the UI thread; the grid refresh and the success toast are posted
			// back with runOnUiThread.
			new Thread(new Runnable() {
				public void run() {
					try {
						EMGroupManager.getInstance().blockUser(groupId, longClickUsername);
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								adapter.notifyDataSetChanged();
								Toast.makeText(GroupDetailsActivity.this, blacklistSuccessMsg, Toast.LENGTH_SHORT).show();
							}
						});
					} catch (EaseMobException e) {
					}

				}
			}).start();
			break;
		case REQUEST_CODE_DELETE_MEMBER:
			break;
		default:
			break;
		}
	}

	// 退出群组
	public void exitGroup(View view) {
		// Only the confirm button with id btn_2 goes on to exitGrop; any other button just closes
		// the prompt.
		DialogHelper.showComfirm(GroupDetailsActivity.this, "", "退出该群组?", "取消", "确定",
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						switch (v.getId()) {
						case R.id.btn_2:
							exitGrop();
							break;
						default:
							break;
						}
					}
				});
	}

	// 清除群聊的历史记录
	public void clearGroupHistory() {
		// Clears only the local EaseMob conversation for this group; membership is unchanged.
		EMChatManager.getInstance().clearConversation(groupId);
	}

	/**
	 * 退出群
	 */
	private void exitGrop() {
		DialogUtil.showProgressDialog(this);
		RequestParams requestParams = new RequestParams();
		// Unlike loadData and deleteGrop, which send the user id, this request sends the user name
		// with the group id.
		requestParams.add("yongHuMing", MyApplication.getInstance().getTokenInfo()
				.getData().getRuankoUserName());
		requestParams.add("qunId", groupId);
		HttpUtil.startHttp(this, HttpUtil.tuiChuQunByYongHuMing, requestParams,
				new HttpUtil.HttpCallBack() {

					@Override
					public void onOk(JSONObject t) {
						DialogUtil.dismissDialog();
						BaseInfo baseInfo = GsonUtils.json2Bean(t.toString(), BaseInfo.class);
						showToast(baseInfo.getMessage());
						// The server message is shown whatever the code; on "1" a GroupEvent with
						// exitGroup set is posted, then the activity finishes.
						if (baseInfo.getCode().equals("1")) {
							GroupEvent event = new GroupEvent();
							event.exitGroup = true;
							EventBus.getDefault().post(event);
							GroupDetailsActivity.this.finish();
						}
					}

					@Override
					public void onFail() {
						DialogUtil.dismissDialog();
					}
				});

	}

	/**
	 * 解散群
	 */
	private void deleteGrop() {
		// Dissolves the group. Only code "1" in the body counts as success; otherwise the server
		// message is shown.
		DialogUtil.showProgressDialog(this);
		RequestParams params = new RequestParams();
		params.put("yongHuId",app.getTokenInfo().getData().getRuankoUserId());
		params.put("qunId", groupId);
		HttpUtil.startHttp(this, HttpUtil.jieSanQun, params, new HttpUtil.HttpCallBack() {

			@Override
			public void onOk(JSONObject t) {
				DialogUtil.dismissDialog();
				BaseInfo baseInfo = GsonUtils.json2Bean(t.toString(), BaseInfo.class);
				if (!"1".equals(baseInfo.getCode())) {
					showToast(baseInfo.getMessage());
					return;
				}
				
				// The deleteGroup event is posted as soon as the server confirms, before the
				// EaseMob group is removed.
				GroupEvent event = new GroupEvent();
				event.deleteGroup = true;
				EventBus.getDefault().post(event);
				
				// exitAndDeleteGroup runs on a worker thread that finishes the activity on
				// success. Meanwhile the UI thread clears the local conversation, sets
				// REQUEST_GROUP_DELETED and finishes without waiting for it.
				new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							EMGroupManager.getInstance().exitAndDeleteGroup(
									groupId);
							
							GroupDetailsActivity.this.finish();
							
						} catch (EaseMobException e) {
							e.printStackTrace();
						}

					}
				}).start();
				EMChatManager.getInstance().clearConversation(groupId);
				GroupDetailsActivity.this.setResult(REQUEST_GROUP_DELETED);
				GroupDetailsActivity.this.finish();
			}

			@Override
			public void onFail() {
				DialogUtil.dismissDialog();

			}
		});
	}

	/**
	 * 解散群
	 * 
	 * @param v
	 */
	public void exitDeleteGroup(View v) {
		// Same confirm pattern as exitGroup: only btn_2 leads to deleteGrop.
		DialogHelper.showComfirm(GroupDetailsActivity.this, "", "解散该群组?", "取消", "确定",
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						switch (v.getId()) {
						case R.id.btn_2:
							deleteGrop();
							break;
						default:
							break;
						}
					}
				});

	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		getResources().getString(R.string.Is_unblock);
		final String unblockFailedMsg = getResources().getString(R.string.remove_group_of);
		switch (v.getId()) {
		case R.id.clear_all_history: // 清楚所有记录
			DialogHelper.showComfirm(GroupDetailsActivity.this, "",
					getResources().getString(R.string.sure_to_empty_this), "取消", "确定",
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							switch (v.getId()) {
							case R.id.btn_2:
								clearGroupHistory();
								break;
							default:
								break;
							}
						}
					});
			break;
		case R.id.rl_switch_block_groupmsg: // 屏蔽群消息 / 接收群消息
			// A visible block icon means messages are blocked now, so a tap unblocks at once
			// without a prompt, and the break skips the block dialog below.
			if (iv_switch_block_groupmsg.getVisibility() == View.VISIBLE) {
				new Thread(new Runnable() {
					public void run() {
						try {
							EMGroupManager.getInstance().unblockGroupMessage(groupId);
							runOnUiThread(new Runnable() {
								public void run() {
									iv_switch_block_groupmsg.setVisibility(View.INVISIBLE);
									iv_switch_unblock_groupmsg.setVisibility(View.VISIBLE);
								}
							});
						} catch (Exception e) {
							e.printStackTrace();
							runOnUiThread(new Runnable() {
								public void run() {
									Toast.makeText(GroupDetailsActivity.this, unblockFailedMsg,
											Toast.LENGTH_SHORT).show();
								}
							});
						}

					}
				}).start();
				break;
			}
			DialogHelper.showComfirm(GroupDetailsActivity.this, "", "屏蔽消息后你将收不到群消息", "取消",
					"确定", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							switch (v.getId()) {
							case R.id.btn_2:
								getResources().getString(R.string.group_is_blocked);
								final String blockFailedMsg = getResources().getString(
										R.string.group_of_shielding);
								// Without a loaded group the owner check can't run, so confirming
								// does nothing.
								if (group == null) {
									break;
								}

								// This owner check compares the token's YongHuId with the group's
								// YongHuId, unlike the member-order check that drives the buttons.
								if (MyApplication.getInstance().getTokenInfo().getData()
										.getYongHuId().equals(group.getYongHuId())) {
									Toast.makeText(GroupDetailsActivity.this, "群主不能屏蔽群消息",
											Toast.LENGTH_SHORT).show();
								} else {
									// blockGroupMessage runs off the UI thread; on success the
									// icons swap so the next tap takes the unblock path, and on
									// failure a toast is posted.
									new Thread(new Runnable() {
										public void run() {
											try {
												EMGroupManager.getInstance()
														.blockGroupMessage(groupId);
												runOnUiThread(new Runnable() {
													public void run() {
														iv_switch_block_groupmsg
																.setVisibility(View.VISIBLE);
														iv_switch_unblock_groupmsg
																.setVisibility(View.INVISIBLE);
													}
												});
											} catch (Exception e) {
												e.printStackTrace();
												runOnUiThread(new Runnable() {
													public void run() {
														Toast.makeText(
																GroupDetailsActivity.this,
																blockFailedMsg, Toast.LENGTH_SHORT)
																.show();
													}
												});
											}

										}
									}).start();
								}

								break;
							default:
								break;
							}
						}
					});
			break;
		case R.id.btn_exitdel_grp: // 退出并删除群
			exitDeleteGroup(v);
			break;

		default:
			break;
		}

	}

	/**
	 * 更新群组信息
	 */
	protected void updateGroup() {
		// Fetches the EMGroup from the server and stores it locally before any UI update; a
		// failure anywhere in this sequence lands in the catch.
		new Thread(new Runnable() {
			public void run() {
				try {
					// 从服务器获取最新的群组数据
					final EMGroup returnGroup = EMGroupManager.getInstance().getGroupFromServer(
							groupId);
					EMGroupManager.getInstance().createOrUpdateLocalGroup(returnGroup);

					runOnUiThread(new Runnable() {
						public void run() {
							// Here the title uses the member list size and a fixed suffix literal
							// instead of the count field and peopleSuffix; four members give
							// "Name(4" plus that literal.
							if (group != null) {
								((TextView) findViewById(R.id.group_name)).setText(group
										.getMingCheng()
										+ "("
										+ group.getQunChengYuan().size()
										+ "人)");
								loadingPB.setVisibility(View.INVISIBLE);
								adapter.notifyDataSetChanged();

								// 当前用户是成员列表的最后一位时按群主处理
								if (EMChatManager
										.getInstance()
										.getCurrentUser()
										.equals(group
												.getQunChengYuan()
												.get(group.getQunChengYuan().size() - 1)
												.getYongHuMing())) {
									exitBtn.setVisibility(View.GONE);
									// State 1 or 2 hides the button this role would otherwise
									// show, matching loadData's rule.
									if(group.getState()==1 ||group.getState()==2){
										deleteBtn.setVisibility(View.GONE);
									}else{
										deleteBtn.setVisibility(View.VISIBLE);
									}
								} else {
									if(group.getState()==1 ||group.getState()==2){
										exitBtn.setVisibility(View.GONE);
									}else{
										exitBtn.setVisibility(View.VISIBLE);
									}
									
									deleteBtn.setVisibility(View.GONE);
								}
								// 更新本地群信息成功
								if (returnGroup.getMsgBlocked()) {
									iv_switch_block_groupmsg.setVisibility(View.VISIBLE);
									iv_switch_unblock_groupmsg.setVisibility(View.INVISIBLE);
								} else {
									iv_switch_block_groupmsg.setVisibility(View.INVISIBLE);
									iv_switch_unblock_groupmsg.setVisibility(View.VISIBLE);
								}
							}
						}
					});
				} catch (Exception e) {
					// On failure only the spinner is hidden; the buttons and title keep what
					// loadData set.
					runOnUiThread(new Runnable() {
						public void run() {
							loadingPB.setVisibility(View.INVISIBLE);
						}
					});
				}
			}
		}).start();
	}

	/**
	 * 群组成员gridadapter
	 * 
	 */
	private class GridAdapterNew extends ArrayAdapter<UserInfo> {
		private int res;
		/**
		 * Starts false; the grid's touch listener clears it on a touch-down.
		 */
		public boolean isInDeleteMode;
		private static final int MEMBER = 1;
		final String removedText = getResources().getString(R.string.Are_removed);
		ViewHolder holder1 = null;
		ViewHolder holder = null;

		public GridAdapterNew(Context context, int textViewResourceId, List<UserInfo> objects) {
			super(context, textViewResourceId, objects);
			res = textViewResourceId;
			isInDeleteMode = false;

		}
		
		@Override
		public int getCount() {
			return super.getCount();
		}

		@Override
		public View getView(final int position, View convertView, final ViewGroup parent) {
			// getItemViewType returns MEMBER for every position, so each switch below takes that
			// branch; a recycled convertView gets its holder back from its tag.
			final int type = getItemViewType(position);

			if (convertView == null) {
				switch (type) {
				case MEMBER:
					holder = new ViewHolder();
					convertView = LayoutInflater.from(getContext()).inflate(res, null);
					holder.imageView = (CircleImageView) convertView.findViewById(R.id.iv_avatar);
					holder.button_avatar = (RelativeLayout) convertView
							.findViewById(R.id.button_avatar);
					holder.textView = (TextView) convertView.findViewById(R.id.tv_name);
					convertView.setTag(holder);
					break;
				}
			} else {
				switch (type) {
				case MEMBER:
					holder = (ViewHolder) convertView.getTag();
					break;
				}
			}

			// 设置资源

			switch (type) {
			case MEMBER:
				String username = "";
				
				// Shows BeiZhuMing when it is non-empty and otherwise falls back to NiCheng.
				if (!TextUtils.isEmpty((getItem(position)).getBeiZhuMing()))
					username = getItem(position).getBeiZhuMing();
				else
					username = getItem(position).getNiCheng();
				
				(getItem(position)).getYongHuId();
				holder.button_avatar.setVisibility(View.VISIBLE);
				holder.textView.setText(username);

				// An empty avatar path shows the default head drawable and returns early, skipping
				// Picasso. Otherwise Picasso loads the path appended to a fixed image base URL,
				// with the same drawable as placeholder.
				if (StringUtils.isEmpty(getItem(position).getTouXiang())) {
					holder.imageView.setImageResource(R.drawable.icon_head_no_sign_in);
					return convertView;
				}

				// 设置成员头像
				Picasso.with(GroupDetailsActivity.this.mContext)
						.load("http://images.example/"
								+ getItem(position).getTouXiang())
						.placeholder(R.drawable.icon_head_no_sign_in).into(holder.imageView);

				break;
			default:
				break;
			}
			return convertView;
		}

		@Override
		public int getViewTypeCount() {
			return 1;
		}

		@Override
		public int getItemViewType(int position) {
			return MEMBER;
		}
	}

	/**
	 * Static so it holds no reference to the activity; it caches the three child views of one grid
	 * cell.
	 */
	private static class ViewHolder {
		CircleImageView imageView;
		TextView textView;
		RelativeLayout button_avatar;
	}

	public void back(View view) {
		// Both the back button handler and onBackPressed report RESULT_OK to the caller before
		// finishing.
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public void onBackPressed() {
		setResult(RESULT_OK);
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
