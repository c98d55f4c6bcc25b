/*
 * Photo picker grid. It lists every image AlbumHelper returns, flattened from its buckets into
 * dataList, and records choices in the shared static Bimp.tempSelectBitmap. Taps add or remove
 * items up to Constant.NUM, and ok_num_txt shows the count. EventBus events and a granted
 * permission request 1 both redraw the grid; the permission case reloads the images first. With
 * classname KetangShijingActivity, the done button forwards the selection context to
 * AddKeTangShijingActivity, and leaving clears the selection. From any other caller, done just
 * finishes.
 */
package com.bralevo.shop.mobile.classroom.activity.my;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.dalvenor.activity.AddKeTangShijingActivity;
import com.bralevo.shop.mobile.classroom.Constant;
import com.bralevo.shop.mobile.classroom.activity.GalleryActivity;
import com.bralevo.shop.mobile.classroom.adapter.AlbumGridViewAdapter;
import com.bralevo.shop.mobile.classroom.communication_module.event.EventBusBean;
import com.bralevo.shop.mobile.classroom.domain.ImageBucket;
import com.bralevo.shop.mobile.classroom.domain.ImageItem;
import com.bralevo.shop.mobile.classroom.domain.KeciDetails;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.AlbumHelper;
import com.bralevo.shop.mobile.classroom.utils.Bimp;
import com.bralevo.shop.mobile.classroom.utils.StringUtils;
import com.bralevo.shop.mobile.yd.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 这个是用于进行图片浏览时的界面
 */
public class AlbumActivity extends UIFragmentActivity implements View.OnClickListener {

	// gridView的adapter
	private AlbumGridViewAdapter gridImageAdapter;
	// 完成按钮
	private TextView ok_num_txt;
	// 用来导入外部图片
	private AlbumHelper helper;
	/**
	 * Public static and replaced on every load, so it holds the bucket list most recently fetched
	 * by any instance.
	 */
	public static List<ImageBucket> contentList;
	public static Bitmap bitmap;
	private Intent intent;
	private ArrayList<ImageItem> dataList;
	private String from;
	private String keCiId;
	private String classesId;
	private KeciDetails keciDetails;
	private String erpDaKeCiId;
	private int flag;
	private String oid;
	private int type;
	private String section, subject, grade;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_album);
		// Registered before init(), so the adapter may still be null when an event arrives;
		// onDestroy unregisters.
		EventBus.getDefault().register(this);
		bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.plugin_camera_no_pictures);
		init();
		initListener();

	}

	/**
	 * Ignores the event's contents and only redraws the grid from the current lists.
	 */
	public void onEvent(EventBusBean busBean) {
		if (gridImageAdapter != null) {
			gridImageAdapter.notifyDataSetChanged();
		}
	}

	// 初始化，给一些对象赋值
	private void init() {
		((TextView) findViewById(R.id.title_textView)).setText("所有照片");
		Button left_button = (Button) findViewById(R.id.left_button);
		left_button.setOnClickListener(this);

		helper = AlbumHelper.getHelper();
		helper.init(this);

		// The same dataList instance goes to the adapter below, so the later clear() and addAll()
		// in onRequestPermissionsResult show after notifyDataSetChanged().
		contentList = helper.getImagesBucketList(false);
		dataList = new ArrayList<ImageItem>();
		// 所有图片的源
		for (int i = 0; i < contentList.size(); i++) {
			dataList.addAll(contentList.get(i).imageList);
		}

		// 预览按钮
		TextView preview = (TextView) findViewById(R.id.preview);
        preview.setOnClickListener(new PreviewListener());
		// The incoming intent is kept and reused for the preview and done screens, so its original
		// extras travel with it.
		intent = getIntent();

		flag = intent.getIntExtra("flag", 0);
		from = intent.getStringExtra("classname");
		oid = intent.getStringExtra("oid");
		classesId = intent.getStringExtra("classesId");
		keCiId = intent.getStringExtra("keCiId");
		erpDaKeCiId = intent.getStringExtra("erpDaKeCiId");
		type = intent.getIntExtra("type", 0);
		section = intent.getStringExtra("section");
		subject = intent.getStringExtra("subject");
		grade = intent.getStringExtra("grade");
		keciDetails = (KeciDetails) getIntent().getSerializableExtra("keciDetails");

		// 显示手机里的所有图片的列表控件
		GridView gridView = (GridView) findViewById(R.id.myGrid);
		gridImageAdapter = new AlbumGridViewAdapter(this, dataList, Bimp.tempSelectBitmap);
		gridView.setAdapter(gridImageAdapter);
		// 当手机里没有图片时，提示用户没有图片的控件
		TextView textView = (TextView) findViewById(R.id.myText);
		gridView.setEmptyView(textView);
		ok_num_txt = (TextView) findViewById(R.id.ok_num_txt);
		// The count starts from the shared selection, which may already hold items chosen before
		// this screen opened.
		ok_num_txt.setText(Bimp.tempSelectBitmap.size() + "");

	}

	/**
	 * 6.0权限适配
	 * @param requestCode
	 * @param permissions
	 * @param grantResults
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// Only request code 1 with its first result granted reloads; every result still reaches
		// super.
		if (requestCode == 1) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				// Reloads after permission request 1 is granted and refills dataList and the grid.
				contentList = helper.getImagesBucketList(true);
				dataList.clear();
				for (int i = 0; i < contentList.size(); i++) {
					dataList.addAll(contentList.get(i).imageList);
				}
				gridImageAdapter.notifyDataSetChanged();
			}
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	// 监听事件
	private void initListener() {

		gridImageAdapter
				.setOnItemClickListener(new AlbumGridViewAdapter.OnItemClickListener() {

					@Override
					public void onItemClick(final ToggleButton toggleButton, int position,
							boolean isChecked, Button chooseBt) {
						// At the limit the tap is undone: the toggle is unchecked and its button
						// hidden. With Constant.NUM items chosen, tapping a chosen one removes it
						// and drops the count by one. Tapping an unchosen one leaves the count
						// unchanged and shows the limit toast.
						if (Bimp.tempSelectBitmap.size() >= Constant.NUM) {
							toggleButton.setChecked(false);
							chooseBt.setVisibility(View.GONE);
							if (!removeOneData(dataList.get(position))) {
								Toast.makeText(AlbumActivity.this, R.string.only_choose_num,
										Toast.LENGTH_SHORT).show();
							}
							return;
						}
						// Below the limit isChecked decides add or remove, and the counter is
						// rewritten from the list size.
						if (isChecked) {
							chooseBt.setVisibility(View.VISIBLE);
							Bimp.tempSelectBitmap.add(dataList.get(position));
							ok_num_txt.setText("" + Bimp.tempSelectBitmap.size());
						} else {
							Bimp.tempSelectBitmap.remove(dataList.get(position));
							chooseBt.setVisibility(View.GONE);
							ok_num_txt.setText("" + Bimp.tempSelectBitmap.size());
						}
					}
				});

		findViewById(R.id.ok_ly).setOnClickListener(new AlbumSendListener());
	}


	// 取消选择
	private boolean removeOneData(ImageItem imageItem) {
		// Returns false when the item is not in the selection, which the caller treats as a
		// blocked new pick.
		boolean removed = false;
		if (Bimp.tempSelectBitmap.contains(imageItem)) {
			Bimp.tempSelectBitmap.remove(imageItem);
			ok_num_txt.setText(Bimp.tempSelectBitmap.size() + "");
			removed = true;
		}
		return removed;
	}

	// 按返回键时关闭界面，来自课堂实景时先清空已选图片
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only back closes the screen. The selection is cleared only when started
		// with classname KetangShijingActivity.
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		// Only a KetangShijingActivity caller has the selection discarded; for other callers it
		// stays in Bimp.tempSelectBitmap after this screen closes.
		if (!StringUtils.isEmpty(from) && "KetangShijingActivity".equals(from)) {
			Bimp.tempSelectBitmap.clear();
		}
		finish();
		// Returns false after finish(), so the back key is reported as not consumed.
		return false;
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	// 控件监听事件
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.left_button:
				// Same rule as the back key: the selection is cleared only for the
				// KetangShijingActivity caller.
				if (!StringUtils.isEmpty(from) && "KetangShijingActivity".equals(from)) {
					Bimp.tempSelectBitmap.clear();
				}
				finish();
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}


	private class AlbumSendListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			if (!StringUtils.isEmpty(from) && "KetangShijingActivity".equals(from)) {
				// The null check comes first, so size() is read only on an existing list.
				if (Bimp.tempSelectBitmap == null || Bimp.tempSelectBitmap.size() == 0) {
					showToast("最少选择一张图片上传");
				} else {
					// setClass retargets the kept intent; the extras read in init() are put back
					// unchanged, with classname fixed to KetangShijingActivity.
					intent.setClass(AlbumActivity.this, AddKeTangShijingActivity.class);
					intent.putExtra("classname", "KetangShijingActivity");
					intent.putExtra("oid", oid);
					intent.putExtra("classesId", classesId);
					intent.putExtra("keCiId", keCiId);
					intent.putExtra("erpDaKeCiId", erpDaKeCiId);
					intent.putExtra("type", type);
					intent.putExtra("section", section);
					intent.putExtra("subject", subject);
					intent.putExtra("grade", grade);
					intent.putExtra("flag", flag);
					intent.putExtra("keciDetails", keciDetails);
					startActivity(intent);
					finish();
				}
			} else {
				finish();
			}
		}
	}

	private class PreviewListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// With nothing selected the tap does nothing; otherwise GalleryActivity receives the
			// kept intent with all its original extras.
			if (Bimp.tempSelectBitmap.size() > 0) {
				intent.setClass(AlbumActivity.this, GalleryActivity.class);
				startActivity(intent);
			}
		}
	}

}
