/*
 * Shows the cameras of one live classroom. It fetches the camera list for the room id passed in
 * arguments and fills a list that backs the RecyclerView, then shows the chosen camera's snapshot
 * and name in the top area. initView must run before initData, as MainFragment arranges, because
 * the network callback uses the adapter and views. Both a row click and the first load go through
 * play, which updates playing and redraws every row so that only one row is highlighted.
 */
package com.bralevo.shop.mobile.classroom.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.adapter.CommonRyAdapter;
import com.bralevo.shop.mobile.classroom.adapter.CommonRyViewHolder;
import com.bralevo.shop.mobile.classroom.domain.CameraBean;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.yd.R;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;
import com.talretix.wallet.classroom.utils.GsonUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个直播教室的摄像头：上方是当前摄像头的画面，下方列出教室里的全部摄像头，点一个切换过去。
 * 画面区只显示摄像头的截图和名称（视频播放器的替身）。
 */
public class CameraListFragment extends MainFragment {
	private static final String ROOM_ID = "roomId";

	private ImageView mPlayerImg;
	private TextView mPlayerName;
	private TextView mEmpty;
	private RecyclerView mCameraRv;
	private CommonRyAdapter<CameraBean.DataBean.CListBean> mAdapter;
	/**
	 * Owned by this fragment and handed to the adapter, so clearing or filling it in place changes
	 * what the list shows after notifyDataSetChanged; assigning a new list to this field would
	 * leave the adapter on the old one.
	 */
	private List<CameraBean.DataBean.CListBean> cameras = new ArrayList<>();
	/** 正在看的摄像头 */
	private int playing = 0;

	public static CameraListFragment getInstance(String roomId) {
		CameraListFragment fragment = new CameraListFragment();
		Bundle args = new Bundle();
		args.putString(ROOM_ID, roomId);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected int layoutResId() {
		return R.layout.fragment_camera_list;
	}

	@Override
	protected void initView() {
		mPlayerImg = (ImageView) layout.findViewById(R.id.camera_player_img);
		mPlayerName = (TextView) layout.findViewById(R.id.camera_player_name);
		mEmpty = (TextView) layout.findViewById(R.id.camera_empty);
		mCameraRv = (RecyclerView) layout.findViewById(R.id.camera_rv);
		mCameraRv.setLayoutManager(new LinearLayoutManager(getActivity()));
		mAdapter = new CommonRyAdapter<CameraBean.DataBean.CListBean>(getActivity(), cameras, R.layout.item_camera) {
			@Override
			public void convert(CommonRyViewHolder holder, CameraBean.DataBean.CListBean bean, final int position) {
				Picasso.with(mContext).load(bean.picUrl).placeholder(R.drawable.img_pic_default)
						.into((ImageView) holder.getView(R.id.item_camera_img));
				holder.setText(R.id.item_camera_name, bean.list1 == null ? "" : bean.list1.cameraName);
				// The highlight comes from comparing with playing, so play must redraw the whole
				// list for the previously selected row to lose its highlight.
				holder.itemView.setSelected(position == playing);
				holder.itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						play(position);
					}
				});
			}
		};
		mCameraRv.setAdapter(mAdapter);
	}

	@Override
	protected void initData() {
		RequestParams params = new RequestParams();
		// A missing arguments bundle sends an empty room id instead of failing here; a bundle
		// without the key yields null from getString.
		params.put("jiaoShiId", getArguments() == null ? "" : getArguments().getString(ROOM_ID));
		HttpUtil.startHttp(getActivity(), HttpUtil.SELECT_CAMERA_URLV2, params, new HttpUtil.HttpCallBack() {
			@Override
			public void onOk(JSONObject json) {
				// The reply can arrive after the fragment is detached; in that case views are not
				// touched and no toast is shown.
				if (!isAdded()) {
					return;
				}
				CameraBean bean = GsonUtils.json2Bean(json.toString(), CameraBean.class);
				// The old list is cleared on every reply, so a failed or empty reply leaves no
				// stale cameras behind.
				cameras.clear();
				if (bean.code == 0 && bean.data != null && bean.data.cList != null) {
					cameras.addAll(bean.data.cList);
				} else if (bean.code != 0) {
					showToast(bean.msg);
				}
				mEmpty.setVisibility(cameras.isEmpty() ? View.VISIBLE : View.GONE);
				// play already redraws the list, so the extra notify is needed only when nothing
				// is played. For example, a code-0 reply with three cameras selects the first one
				// and highlights row 0.
				if (!cameras.isEmpty()) {
					play(0);
				} else {
					mAdapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onFail() {
				if (isAdded()) {
					mEmpty.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	/** 切到第 position 个摄像头 */
	private void play(int position) {
		playing = position;
		// position comes either from a bound row or is 0 after a non-empty load, and both are
		// indexes into the current list.
		CameraBean.DataBean.CListBean bean = cameras.get(position);
		mPlayerName.setText(bean.list1 == null ? "" : bean.list1.cameraName);
		Picasso.with(getActivity()).load(bean.picUrl).placeholder(R.drawable.img_pic_default).into(mPlayerImg);
		mAdapter.notifyDataSetChanged();
	}
}
