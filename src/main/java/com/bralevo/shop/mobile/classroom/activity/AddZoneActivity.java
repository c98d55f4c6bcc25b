/*
 * Lets a user compose a post with a title, a body, a required cover image and up to nine extra
 * images, then publish it to one of three channels picked by the launching intent's "type" extra.
 * The cover is uploaded as soon as it is picked, and its returned address is kept. The extra
 * images live in the static list Bimp.tempSelectBitmap, are shown through GridAdapter, and come
 * from the camera or AlbumActivity. Publishing validates the fields, asks for a top flag, uploads
 * any local images through MyAsyncTask, appends the returned addresses and then posts everything
 * with commit. The static list is cleared on back and in onDestroy.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvenor.utils.ImageCompressUtils;
import com.dalvenor.utils.ImageUtil;
import com.dalvenor.widget.ChoosePhotoDialog;
import com.bralevo.shop.mobile.classroom.activity.my.AlbumActivity;
import com.bralevo.shop.mobile.classroom.communication_module.view.GetPictureFragment;
import com.bralevo.shop.mobile.classroom.domain.ImageItem;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.Bimp;
import com.bralevo.shop.mobile.classroom.utils.BitmapLinUtils;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.FileUpload;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.OkhttpRequestManager;
import com.bralevo.shop.mobile.classroom.utils.ReqCallBack;
import com.bralevo.shop.mobile.classroom.utils.StringUtils;
import com.bralevo.shop.mobile.classroom.widget.GridViewForScrollView;
import com.bralevo.shop.mobile.classroom.widget.StringCallback;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.FilterUtil;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddZoneActivity extends UIFragmentActivity implements View.OnClickListener {
	@BindView(R.id.add_fengmian_iv)
	ImageView add_fengmian_iv;
	@BindView(R.id.add_tupian_iv)
	ImageView add_tupian_iv;
	@BindView(R.id.add_tupian_ll)
	LinearLayout add_tupian_ll;
	@BindView(R.id.add_title_edt)
	EditText add_title_edt;
	@BindView(R.id.add_content_edt)
	EditText add_content_edt;
	@BindView(R.id.title_textView)
	TextView title_textView;
	@BindView(R.id.left_button)
	Button left_button;
	@BindView(R.id.title_right_btn)
	Button title_right_btn;
	@BindView(R.id.add_shijing_img_gv)
	GridViewForScrollView add_shijing_img_gv;
	@BindView(R.id.fengmian_delete_ll)
	LinearLayout fengmian_delete_ll;
	@BindView(R.id.count_tv)
	TextView count_tv;
	@BindView(R.id.title_count2)
	TextView title_count2;
	/**
	 * Set by photo() before launching the camera, and read in onActivityResult to decode the
	 * captured file.
	 */
	private String photoPath;
	private GridAdapter adapter; //场景的适配器

	/**
	 * Comma-joined image addresses sent as "images". getListToString builds it from entries
	 * already on the server, and onPostExecute extends it with the addresses the upload returns.
	 */
	private StringBuffer photoUrl;

	/**
	 * Must be non-empty before publishing is allowed. It is set only by a successful cover upload
	 * and nulled when the cover is deleted.
	 */
	private String fengmian_url; //封面的url
	private MyAsyncTask upLoadAsyncTask;

	/**
	 * Compressed copies of the local images; reused across uploads and cleared at the start of
	 * each upLoadPic.
	 */
	private List<File> imgFileList = new ArrayList<File>();

	/**
	 * Endpoint for the multi-image upload in MyAsyncTask; the cover goes to a separate upload path
	 * in PostImageView.
	 */
	private String imgUrl = HttpUtil.URL + "public2_1_0/uploadPic";

	private ProgressDialog pd;
	private SharedPreferences mSp;

	/**
	 * Value returned by the publish confirmation dialog, sent unchanged with the post.
	 */
	private String isTop;
	/**
	 * Channel id chosen from the intent type in onCreate.
	 */
	private String ruanKuId;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addzone);
		ButterKnife.bind(this);

		mSp = AddZoneActivity.this.getSharedPreferences("USER", MODE_PRIVATE);

		left_button.setOnClickListener(this);
		// A missing extra counts as 0. A value outside 0..2 matches no case, which leaves ruanKuId
		// null and the title text as laid out.
		int type = getIntent().getIntExtra("type", 0);
		switch (type) {
			case 0:
				ruanKuId = HttpUtil.YQGG;
				title_textView.setText("园区公告");
				break;
			case 1:
				ruanKuId = HttpUtil.YZSP;
				title_textView.setText("一周食谱");
				break;
			case 2:
				ruanKuId = HttpUtil.RDZU;
				title_textView.setText("热点资讯");
				break;
		}

		// The length filter stops typing past 20 characters, so the over-20 check at publish time
		// is a second guard on the trimmed text.
		add_title_edt.setFilters(new InputFilter[]{FilterUtil.FILTER_EMOJI,new InputFilter.LengthFilter(20)});
		add_title_edt.addTextChangedListener(new TextWatcher() {
			private CharSequence t;
			@SuppressLint("SetTextI18n")
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				// The captured text is what afterTextChanged measures to update the title_count2
				// counter.
				t = s;
			}
			@SuppressLint("SetTextI18n")
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable editable) {
				title_count2.setText(""+t.length());
			}
		});
		// Same pattern as the title, with a 5000-character cap; the watcher below feeds count_tv.
		add_content_edt.setFilters(new InputFilter[]{FilterUtil.FILTER_EMOJI,new InputFilter.LengthFilter(5000)});

		add_content_edt.addTextChangedListener(new TextWatcher() {

			private CharSequence temp;
			@Override
			public void beforeTextChanged(CharSequence s, int start, int after, int count) {
				Log.d("UIFragmentActivity", "beforeTextChanged 被执行----> s=" + s + "----start=" + start + "----after=" + after + "----count" + count);
				temp = s;
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int after, int count) {
				Log.d("UIFragmentActivity", "onTextChanged 被执行----> s=" + s + "----start=" + start + "----after=" + after + "----count" + count);
			}
			@Override
			public void afterTextChanged(Editable edt) {
				Log.d("UIFragmentActivity", "afterTextChanged 被执行---->");
				count_tv.setText(""+temp.length());
			}
		});

		title_right_btn.setVisibility(View.VISIBLE);
		title_right_btn.setText("发布");
		title_right_btn.setOnClickListener(this);
		add_fengmian_iv.setEnabled(true);
		add_fengmian_iv.setClickable(true);

		//设置监听事件 *************************************************************************************************************
		/**
		 * 添加封面
		 */
		add_fengmian_iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// On completion the cover view is disabled so it cannot be tapped again until the
				// delete button restores it. The file is uploaded at once so fengmian_url is ready
				// before publishing.
				GetPictureFragment getPictureFragment = GetPictureFragment.newInstance(22, false, new GetPictureFragment.OnGetPictureListener() {

					@Override
					public void onComplete(final Uri result) {
						add_fengmian_iv.setImageURI(result);
						add_fengmian_iv.setEnabled(false);
						add_fengmian_iv.setClickable(false);
						fengmian_delete_ll.setVisibility(View.VISIBLE);
						// BitmapLinUtils resolves the picked Uri to a file path, because the
						// upload takes a File.
						File fileImage = new File(BitmapLinUtils.getPathUri(AddZoneActivity.this, result));
						PostImageView(fileImage);
					}

					@Override
					public void onCancel() {

					}
				});
				getPictureFragment.show(getSupportFragmentManager(), "tag");

			}
		});

		/**
		 * 点击弹出相册选取
		 */
		add_tupian_iv.setOnClickListener(this);

		/**
		 * 显示已添加的场景
		 */
		adapter = new GridAdapter(this);
		// update() refreshes asynchronously through loading(), so the grid is redrawn after the
		// adapter has been attached.
		adapter.update();
		add_shijing_img_gv.setAdapter(adapter);
		add_shijing_img_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The cell at index size is the trailing add cell. Tapping it offers the camera
				// (type 1) or AlbumActivity; tapping any other cell opens GalleryActivity at that
				// position.
				if (position == Bimp.tempSelectBitmap.size()) {
					ChoosePhotoDialog.OnChoosePhotoClickListener listener = new ChoosePhotoDialog.OnChoosePhotoClickListener() {
						@Override
						public void getText(int type) {

							if (type == 1) {
								photo();
							} else {
								Intent intent = new Intent(AddZoneActivity.this, AlbumActivity.class);
								startActivity(intent);
							}
						}
					};
					//changehead是自己建的一个dialog
					ChoosePhotoDialog photoDialog = new ChoosePhotoDialog(AddZoneActivity.this, listener, R.style.auth_dialog);

					Window window = photoDialog.getWindow();
					window.setGravity(Gravity.CENTER);
					window.setWindowAnimations(R.style.mystyle);
					photoDialog.show();

				} else {
					Intent intent = new Intent(AddZoneActivity.this, GalleryActivity.class);
					intent.putExtra("ID", position);
					startActivity(intent);
				}
			}
		});

		/**
		 * 删除封面 恢复 封面点击加号去添加照片状态
		 */
		fengmian_delete_ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Restores the placeholder and clears fengmian_url, so publishing is refused again
				// until a new cover upload succeeds.
				add_fengmian_iv.setImageResource(R.drawable.btn_addviewpic);
				fengmian_url = null;
				add_fengmian_iv.setEnabled(true);
				add_fengmian_iv.setClickable(true);
				// Installs a fresh listener with the same pick-and-upload flow as the one set in
				// onCreate.
				add_fengmian_iv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						GetPictureFragment getPictureFragment = GetPictureFragment.newInstance(22, false, new GetPictureFragment.OnGetPictureListener() {

							@Override
							public void onComplete(final Uri result) {
								add_fengmian_iv.setImageURI(result);
								add_fengmian_iv.setEnabled(false);
								add_fengmian_iv.setClickable(false);
								fengmian_delete_ll.setVisibility(View.VISIBLE);
								File fileImage = new File(BitmapLinUtils.getPathUri(AddZoneActivity.this, result));
								PostImageView(fileImage);
							}

							@Override
							public void onCancel() {

							}
						});
						getPictureFragment.show(getSupportFragmentManager(), "tag");

					}
				});
				fengmian_delete_ll.setVisibility(View.GONE);
			}
		});


	}

	/**
	 * 再次进入显示隐藏
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// Shows the placeholder row when no image is selected, and the grid otherwise.
		// onActivityResult runs before onResume, so a photo just taken is already counted here.
		if (Bimp.tempSelectBitmap.size() > 0) {
			add_tupian_ll.setVisibility(View.GONE);
			add_shijing_img_gv.setVisibility(View.VISIBLE);
		}else{
			add_tupian_ll.setVisibility(View.VISIBLE);
			add_shijing_img_gv.setVisibility(View.GONE);
		}

		adapter.update();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Recycling runs before the clear because it walks the same static list.
		BitmapRecycled();
		Bimp.tempSelectBitmap.clear();//静态变量，如果不清空会一直存在
		//因为静态变量  第二次 调用 从相册 添加 照片时 会有以前的照片存在
		if (pd != null && pd.isShowing()) {
			pd.dismiss();
		}
	}

	/**
	 * 回收本地图片的 Bitmap
	 */
	private void BitmapRecycled(){
		// Only local entries are recycled; entries whose path contains "http" and entries without
		// a bitmap are skipped.
		ArrayList<ImageItem> tempSelectBitmap = Bimp.tempSelectBitmap;

		for (int i=0;i<tempSelectBitmap.size();i++){
			if (!tempSelectBitmap.get(i).getImagePath().contains("http")){
				if (tempSelectBitmap.get(i).getBitmap()!=null){
					tempSelectBitmap.get(i).getBitmap().recycle();
				}
			}
		}
	}

	@SuppressLint("WrongConstant")
	@Override
	public void onClick(View view) {

		switch (view.getId()) {
			case R.id.left_button://返回按钮
				// Recycling and clearing here means the repeat in onDestroy walks an empty list.
				BitmapRecycled();
				Bimp.tempSelectBitmap.clear();
				finish();
				break;

			case R.id.add_tupian_iv://添加图片到动态消息
				ChoosePhotoDialog.OnChoosePhotoClickListener listener = new ChoosePhotoDialog.OnChoosePhotoClickListener() {
					@Override
					public void getText(int type) {

						if (type == 1) {
							photo();
						} else {
							Intent intent = new Intent(AddZoneActivity.this, AlbumActivity.class);
							startActivity(intent);
						}
					}
				};
				//changehead是自己建的一个dialog
				ChoosePhotoDialog photoDialog = new ChoosePhotoDialog(this, listener, R.style.auth_dialog);

				Window window = photoDialog.getWindow();
				window.setGravity(Gravity.CENTER);
				window.setWindowAnimations(R.style.mystyle);
				photoDialog.show();

				break;

			case R.id.title_right_btn://发布

				// Checks run in order and stop at the first failure: empty title, empty body,
				// over-length title or body, then a missing cover address.
				final String title2 = add_title_edt.getText().toString().trim();
				final String content2 = add_content_edt.getText().toString().trim();
				if (StringUtils.isEmpty(title2)){
					showToast("请输入完整的信息后发布");
				}else if (StringUtils.isEmpty(content2)){
					showToast("请输入完整的信息后发布");
				}else if (title2.length()>20){
					showToast("标题字数不能超过20");
				}else if (content2.length()>5000){
					showToast("内容字数不能超过5000");
				}else if (StringUtils.isEmpty(fengmian_url)){
					showToast("请输入完整的信息后发布");
				}else{
					// The dialog's string result becomes isTop; images are gathered and sent only
					// after it returns.
					DialogUtil.createNewDialogForContentView2(this, this, R.layout.toutiao, new StringCallback() {
						@Override
						public void get(String str) {
							isTop = str;
							List<File> list = new ArrayList<>();
							// Entries whose path lacks "http" are local and must be uploaded.
							// Remote entries are already on the server and only go into photoUrl.
							if (Bimp.tempSelectBitmap.size() > 0) {
								for (int i = 0;i<Bimp.tempSelectBitmap.size();i++){
									if (!Bimp.tempSelectBitmap.get(i).imagePath.contains("http")){
										File file = new File(Bimp.tempSelectBitmap.get(i).imagePath);
										if (file!=null){
											list.add(new File(Bimp.tempSelectBitmap.get(i).imagePath));
										}
									}


								}
								// photoUrl is assigned only when at least one image is selected.
								// With none, commit sends the value it already holds, which is
								// null on a first publish.
								photoUrl = getListToString();
							}

							// When local files exist, the post is sent from onPostExecute after
							// the upload finishes; otherwise it is sent right away.
							if (list.size()>0){
								upLoadPic(list);
							}else{
								commit(title2, content2);
							}
						}
					});

				}

				break;
		}
	}

	public void photo() {
		Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// A random number in the name gives each capture its own file in the external storage
		// root, and photoPath keeps that path for onActivityResult.
		photoPath = Environment.getExternalStorageDirectory() + "/"+ String.valueOf(Math.random()) + ".jpg";
		openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(photoPath)));

		// Request code 1 is the only one onActivityResult handles.
		startActivityForResult(openCameraIntent, 1);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {

			// Any successful result switches to the grid view before the request code is checked.
			add_tupian_ll.setVisibility(View.GONE);
			add_shijing_img_gv.setVisibility(View.VISIBLE);

			switch (requestCode) {
				case 1:
					adapter.update();
					// Caps the selection at nine, matching GridAdapter.getCount, so a photo taken
					// when nine are already selected is dropped.
					if (Bimp.tempSelectBitmap.size() < 9) {
						Bitmap bm = BitmapFactory.decodeFile(photoPath);
						ImageItem takePhoto = new ImageItem();
						takePhoto.setBitmap(bm);
						takePhoto.setImagePath(photoPath);
						Bimp.tempSelectBitmap.add(takePhoto);
					}
					break;
			}
		}
	}

	/**
	 * 上传封面图片，保存返回的地址
	 */
	private void PostImageView(File file_50k){
		// The progress dialog is dismissed in both callbacks.
		DialogUtil.showProgressDialog(this);
		RequestParams params = new RequestParams();
		// If the file is missing, the error is only printed and the request is still sent.
		try {
			params.put("image", file_50k);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		HttpUtil.startHttp(this, HttpUtil.URL + "public/uploadPic", params, new HttpUtil.HttpCallBack() {
			@Override
			public void onOk(JSONObject obj) {
				DialogUtil.dismissDialog();
				String code = obj.optString("code");
				String msg = obj.optString("msg");
				// Only code "0" stores the returned address. Any other code shows msg and leaves
				// fengmian_url unchanged.
				if (code.equals("0")) {
					fengmian_url = obj.optString("data");
				}else{
					showToast(msg);
				}
			}

			@Override
			public void onFail() {
				DialogUtil.dismissDialog();
			}
		});
	}

	/**
	 * 提交分享
	 */
	public void commit(String title,String content){

		// The "oid" value comes from the "USER" preferences and defaults to an empty string.
		HashMap<String, Object> params = new HashMap<>();
		params.put("ruanKuId", ruanKuId);
		params.put("orgIdWd", mSp.getString("oid", ""));
		params.put("channel", "5");
		params.put("title", title);
		params.put("picture", fengmian_url);
		params.put("images", photoUrl);
		params.put("contant", content);
		params.put("isTop",isTop);

		DialogUtil.showProgressDialog(this);
		// Sent as a JSON body through OkhttpRequestManager, and the progress dialog is closed in
		// every callback.
		OkhttpRequestManager.getInstance(this).requestAsyn(
				HttpUtil.BaseUrl_BK + "/centerMessage/sendMessage",
				OkhttpRequestManager.TYPE_POST_JSON,
				params,
				new ReqCallBack<String>() {
					@Override
					public void onReqSuccess(String result) {
						DialogUtil.dismissDialog();
						try {
							JSONObject jsonObject = new JSONObject(result);
							// A response without "code" reads as 0, so it is treated as success
							// and closes the screen.
							int code = jsonObject.optInt("code", 0);
							if (code == 0) {
								showToast(("发布成功"));
								finish();
							} else {
								showToast(jsonObject.optString("message"));
							}
						} catch (JSONException e) {
									e.printStackTrace();
									showToast("发布失败");
						}
					}

					@Override
					public void onReqFailed(String errorMsg) {
						DialogUtil.dismissDialog();
						showToast("发布失败");
					}
				}
		);
	}

	/**
	 * 上传图片到服务器
	 */
	public void upLoadPic(List<File> imgfilelist) {

		// Files failing checkLocalFile are skipped and the rest are compressed. For example, three
		// paths with one missing yield two compressed files to upload.
		imgFileList.clear();
		int len = imgfilelist.size();
		for (int i = 0; i < len; i++) {
			if (!ImageUtil.checkLocalFile(imgfilelist.get(i).getPath())) {
				continue;
			}
			imgFileList.add(ImageCompressUtils.compressImage(imgfilelist.get(i).getPath()));
		}
		// The task is kept in a field so the progress dialog's cancel listener can stop it.
		upLoadAsyncTask = new MyAsyncTask();
		upLoadAsyncTask.execute(imgFileList);
	}

	private StringBuffer getListToString() {

		StringBuffer stringBuffer = new StringBuffer();
		List<String> list = new ArrayList<>();
		// Keeps only entries on the image host and strips that prefix, leaving the server-side
		// names.
		for (int i = 0;i<Bimp.tempSelectBitmap.size();i++){
			if (Bimp.tempSelectBitmap.get(i).getImagePath().contains("http://img.example/")){
				list.add(Bimp.tempSelectBitmap.get(i).getImagePath());
			}
		}

		for (int i = 0; i < list.size(); i++) {
			stringBuffer.append(list.get(i).replaceAll("http://img.example/",""));
			// The comma test uses the size of the whole selection, not of list. Remote A, remote B
			// and one local file give "A,B,", so the address appended after upload follows a
			// comma; A and B alone give "A,B".
			if (i != Bimp.tempSelectBitmap.size() - 1) {
				stringBuffer.append(",");
			}
		}
		return stringBuffer;
	}

	/**
	 * 上传图片适配器
	 */
	@SuppressLint("HandlerLeak")
	public class GridAdapter extends BaseAdapter {
		private LayoutInflater inflater;
		private int selectedPosition = -1;

		public GridAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		private boolean shape;

		public boolean isShape() {
			return shape;
		}

		public void setShape(boolean shape) {
			this.shape = shape;
		}

		public void update() {
			loading();
		}

		@Override
		public int getCount() {
			// One cell per image plus a trailing add cell, up to nine. Three images give four
			// cells with the add cell at index 3; nine images give nine cells and no add cell.
			return (Bimp.tempSelectBitmap.size() == 9) ? 9:(Bimp.tempSelectBitmap.size() + 1);
		}

		@Override
		public Object getItem(int position) {
			return Bimp.tempSelectBitmap.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		public void setSelectedPosition(int position) {
			selectedPosition = position;
		}

		public int getSelectedPosition() {
			return selectedPosition;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_published_grida,parent, false);
				holder = new ViewHolder();
				holder.image = (ImageView) convertView.findViewById(R.id.item_grida_image);
				holder.xiaoqu_linear_delete  = (LinearLayout) convertView.findViewById(R.id.xiaoqu_linear_delete);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// The add cell shows the plus drawable and hides its delete button. Remote images load
			// through Picasso, and local ones use the bitmap stored in the item.
			if (position == Bimp.tempSelectBitmap.size()) {
				holder.image.setImageBitmap(BitmapFactory.decodeResource(getResources(),
						R.drawable.btn_addviewpic));
				holder.xiaoqu_linear_delete.setVisibility(View.GONE);
				if (position == 9) {
					holder.image.setVisibility(View.GONE);
				}
			} else {
				holder.xiaoqu_linear_delete.setVisibility(View.VISIBLE);
				if (Bimp.tempSelectBitmap.get(position).getImagePath().contains("http://img.example/")){
					Picasso.with(AddZoneActivity.this).load(Bimp.tempSelectBitmap.get(position).getImagePath()).into(holder.image);
				}else {
					holder.image.setImageBitmap(Bimp.tempSelectBitmap.get(position).getBitmap());
				}
			}

			// Each redraw rebinds the listener with the cell's current position, and update after
			// the removal redraws so positions match the shortened list.
			holder.xiaoqu_linear_delete.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Bimp.tempSelectBitmap.remove(position);
					update();
				}
			});

			return convertView;
		}

		public class ViewHolder {
			public ImageView image;
			public LinearLayout xiaoqu_linear_delete;
		}

		public void loading() {
			// Both branches post message 1, so every call ends in one notifyDataSetChanged. When
			// Bimp.max differs from the list size, it is also raised by one.
			new Thread(new Runnable() {
				@Override
				public void run() {
					if (Bimp.max == Bimp.tempSelectBitmap.size()) {
						Message message = new Message();
						message.what = 1;
						handler.sendMessage(message);
					} else {
						Bimp.max += 1;
						Message message = new Message();
						message.what = 1;
						handler.sendMessage(message);
					}
				}
			}).start();
		}


		/**
		 * Created on the main thread together with the adapter, so handleMessage and the notify
		 * run there rather than on the worker thread.
		 */
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
					case 1:
						// adapter is the activity field that holds this same GridAdapter.
						adapter.notifyDataSetChanged();
						break;
				}
				super.handleMessage(msg);
			}
		};
	}

	/**
	 *
	 * 描述：upLoadAsyncTask.execute()返回String类型的回调方法
	 */
	private class MyAsyncTask extends AsyncTask<List<File>, Long, String> {
		//执行AsyncTask后开始执行该方法
		@Override
		protected void onPreExecute() {
			// pd is dismissed in onDestroy if still showing. Touching outside the
			// dialog does nothing, but cancelling it (for example with back) cancels an unfinished
			// upload.
			pd = new ProgressDialog(AddZoneActivity.this);
			pd.setCanceledOnTouchOutside(false);
			pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
				//DialogInterface的回调方法
				public void onCancel(DialogInterface dialog) {
					if (upLoadAsyncTask != null && upLoadAsyncTask.getStatus() != Status.FINISHED) {
						upLoadAsyncTask.cancel(true);
					}
				}
			});
			pd.setMessage("开始上传，请稍后...");
			pd.show();
		}

		//执行任务时调用
		@Override
		protected String doInBackground(List<File>... filesArr) {
			// Stays null if the upload throws. onPostExecute then closes the dialog and shows an
			// upload failure message.
			String res = null;
			FileUpload.ProgressListener listener = new FileUpload.ProgressListener() {

				//ProgressListener的回调方法
				public void cumulative(long num) {
				}

				//ProgressListener的回调方法
				public void progress(int progress) {
					// The integer progress is passed on as a long to onProgressUpdate, which shows
					// it as a percentage in the dialog.
					publishProgress((long) progress);
				}
			};

			try {
				res = FileUpload.post(imgUrl, filesArr[0], "UTF-8", listener);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return res;
		}

		//调用publishProgress()就执行该方法
		protected void onProgressUpdate(Long... values) {
			pd.setMessage("已经上传了" + values[0] + "%,请稍后");
		}

		//主线程调用或doInBackground()执行完后执行，传入参数为doInBackground()返回的结果
		protected void onPostExecute(String result) {
			// The dialog is closed before the result is checked, so every outcome leaves it
			// closed.
			pd.cancel();
			if (result != null) {
				String code;
				try {
					JSONObject jsonObject = new JSONObject(result);
					code = jsonObject.optString("code");
					String msg = jsonObject.optString("msg");
					String data = jsonObject.optString("data");
					// On code "0" the returned data is appended to photoUrl and the post is sent,
					// with title and body read from the fields again. Any other code shows msg,
					// clears the selection and closes the screen without posting.
					if (code.equals("0")) {
						Bimp.tempSelectBitmap.clear();
						photoUrl.append(data);


						String title2 = add_title_edt.getText().toString().trim();
						String content2 = add_content_edt.getText().toString().trim();
						commit(title2, content2);

						BitmapRecycled();
					} else {
						Toast.makeText(AddZoneActivity.this, msg, Toast.LENGTH_SHORT).show();
						Bimp.tempSelectBitmap.clear();
						finish();
					}
				} catch (JSONException e1) {
					// A response that is not JSON is only printed; nothing is posted and the
					// screen stays open.
					e1.printStackTrace();
				}
			} else {
				// A null result means FileUpload.post threw in doInBackground.
				Toast.makeText(AddZoneActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
