/*
 * Screen for writing a class assessment note with a title, a text body, a set of children and up
 * to eight pictures, either new or filled from an existing ClassAttendanceBean when type is
 * non-zero. The title, children and pictures come back from other screens through
 * onActivityResult, which updates tv_title, haiZiIds and imgAllFileList. Publishing or saving
 * first compresses every picture on a background thread into imgFileList, then posts a message to
 * mHandler, which on the main thread calls publishAttendance, saveClassAttendance or
 * editAssessment to send a multipart request. isCompressing blocks a second compression until that
 * message arrives, and delImgId carries the existing image ids sent as deleteImageIds.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bralevo.shop.mobile.classroom.adapter.ClassAssessmentPicAdapter;
import com.bralevo.shop.mobile.classroom.domain.AttendanceImgListEntity;
import com.bralevo.shop.mobile.classroom.domain.ClassAttendanceBean;
import com.bralevo.shop.mobile.classroom.domain.HaiZiEntity;
import com.bralevo.shop.mobile.classroom.domain.KeciDetails;
import com.bralevo.shop.mobile.classroom.domain.PictureLocalAndNetBean;
import com.bralevo.shop.mobile.classroom.domain.SelectedChildEntity;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.CommonUtils;
import com.bralevo.shop.mobile.classroom.utils.DataCleanManager;
import com.bralevo.shop.mobile.classroom.utils.DialogHelper2;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.ImageUtils;
import com.bralevo.shop.mobile.classroom.utils.KeyBoardUtils;
import com.bralevo.shop.mobile.yd.R;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 添加上课记录
 *
 */
public class AddClassAttendanceActivity extends UIFragmentActivity implements View.OnClickListener {
	/**
	 * Request codes for the title editor and the child picker, matched in onActivityResult.
	 */
	private static final int EDIT_ATTENDANCE_TITLE = 100;
	private static final int SELECTED_STUDENT = 101;
	private KeciDetails keciDetails;
	@BindView(R.id.rl_add_class_attendance_title) RelativeLayout rl_add_class_attendance_title;
	@BindView(R.id.rl_add_class_attendance_select_student) RelativeLayout rl_add_class_attendance_select_student;
	@BindView(R.id.tv_selected_student) TextView tv_selected_student;
	@BindView(R.id.et_today_lecture) EditText et_today_lecture;
	@BindView(R.id.iv_upload_pic) ImageView iv_upload_pic;
	@BindView(R.id.recycler_pic) RecyclerView recycler_pic;
	@BindView(R.id.tv_add_class_attendance_title) TextView tv_add_class_attendance_title;
	@BindView(R.id.tv_add_class_attendance_content) TextView tv_add_class_attendance_content;
	@BindView(R.id.tv_publish)TextView tv_publish;
	@BindView(R.id.tv_title)TextView tv_title;
	@BindView(R.id.title_textView) TextView title_textView;
	@BindView(R.id.left_button) Button left_button;
	@BindView(R.id.title_right_btn) Button title_right_btn;
	private String keCiId;//课次Id
	private ClassAttendanceBean classAttendanceBean;
	private ClassAssessmentPicAdapter mAdapter;
	private GridLayoutManager layoutManager;
	private String orderId;
	/**
	 * Read from the intent: any non-zero value loads classAttendanceBean into the form, and after
	 * a save compression 0 leads to saveClassAttendance and 1 to editAssessment, while other
	 * values send nothing.
	 */
	private int type;
	private SelectedChildEntity selectedChildEntity;
	/**
	 * Comma-joined with a trailing comma, e.g. ids 4 and 9 give "4,9,"; all three request methods
	 * send it as is.
	 */
	private String haiZiIds = "";//选择孩子Id
	/**
	 * Rebuilt by the compression threads and read by the upload methods only after mHandler has
	 * received the finish message.
	 */
	private ArrayList<File> imgFileList = new ArrayList<File>();
	/**
	 * Holds only the paths of the latest album or camera result; the album limit check reads its
	 * size.
	 */
	private ArrayList<String> imgFilePathList= new ArrayList<String>();
	private DialogHelper2 mDialog;// 对话框
	/**
	 * Set before a compression thread starts and cleared in mHandler, so taps on publish or save
	 * during compression are ignored.
	 */
	private boolean isCompressing = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addclassattendanceactivity);
		// Binding has to come before init, which writes to the bound views.
		ButterKnife.bind(this);
		init();
		initCrol();
	}
	private void initCrol(){
		// The back button closes the screen without sending anything.
		left_button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				
			}
		});
		
		// These views share onClick, which switches on the view id; title_right_btn is registered
		// in init.
		rl_add_class_attendance_title.setOnClickListener(this);
		rl_add_class_attendance_select_student.setOnClickListener(this);
		iv_upload_pic.setOnClickListener(this);
		tv_publish.setOnClickListener(this);
	}
	private void init(){
		title_textView.setText("新课堂评价");
		title_right_btn.setVisibility(View.VISIBLE);
		title_right_btn.setText("保存草稿箱");
		title_right_btn.setOnClickListener(this);
		// imgAllFileList comes from a field initializer, so it already exists here; the adapter
		// shares that list, so later additions only need notifyDataSetChanged.
		mAdapter = new ClassAssessmentPicAdapter(this,imgAllFileList);
		layoutManager = new GridLayoutManager(this, 3);
		recycler_pic.setLayoutManager(layoutManager);
		recycler_pic.setHasFixedSize(true);
		recycler_pic.setAdapter(mAdapter);
		keciDetails = (KeciDetails) getIntent().getSerializableExtra("keciDetails");
		keCiId = getIntent().getStringExtra("keCiId");
		// Only the first id of a comma list is kept, e.g. "12,34" becomes "12".
		if(!TextUtils.isEmpty(keCiId)){
			keCiId = keCiId.split(",")[0];
		}
		orderId = getIntent().getStringExtra("orderId");
		type = getIntent().getIntExtra("type", 0);
		classAttendanceBean = (ClassAttendanceBean) getIntent().getSerializableExtra("classAttendanceBean");
		// showData notifies mAdapter, so it has to run after the adapter is created above.
		if(type != 0){
			showData();
		}
		// A lesson with exactly one child preselects that child; this assignment replaces any ids
		// showData appended.
		if(keciDetails != null && keciDetails.getList() != null && keciDetails.getList().size() == 1){
			tv_selected_student.setText(keciDetails.getList().get(0).getZhenShiXingMing());
			haiZiIds = keciDetails.getList().get(0).getHaiZiId();
		}
	}
	
	/**
	 * imgPath and cameraFile remember where the camera was told to write, since onActivityResult
	 * reads the photo from that path.
	 */
	private String imgPath;
	private File cameraFile;
	private Uri mOutPutFileUri;
	/**
	 * Copies the saved note into the form; each existing picture is added as a network entry
	 * carrying its image id, and that id is also appended to delImgId, e.g. images 3 and 7 give
	 * "3,7,".
	 */
	private void showData(){
		if(classAttendanceBean != null){
			if(!TextUtils.isEmpty(classAttendanceBean.getBiaoTi())){
				tv_title.setText(classAttendanceBean.getBiaoTi());
			}
			if(!TextUtils.isEmpty(classAttendanceBean.getBiJiNeiRong())){
				et_today_lecture.setText(classAttendanceBean.getBiJiNeiRong());
				et_today_lecture.setSelection(classAttendanceBean.getBiJiNeiRong().length());
			}
			if(classAttendanceBean.getHaiZiList() != null && classAttendanceBean.getHaiZiList().size() > 0){
				// One child with a name shows the name alone; otherwise the first name gets a
				// suffix marking more children, which also happens for a single child with an
				// empty name.
				if(classAttendanceBean.getHaiZiList().size() == 1 && !TextUtils.isEmpty(classAttendanceBean.getHaiZiList().get(0).getStudentName())){
					tv_selected_student.setText(classAttendanceBean.getHaiZiList().get(0).getStudentName());
				}else{
					tv_selected_student.setText(classAttendanceBean.getHaiZiList().get(0).getStudentName() + "等...");
				}
				for (HaiZiEntity entity : classAttendanceBean.getHaiZiList()) {
					haiZiIds = haiZiIds + entity.getHaiZiId() + ",";
				}
			}
			if(classAttendanceBean.getImgList() != null){
				for(AttendanceImgListEntity entity :classAttendanceBean.getImgList()){
					imgAllFileList.add(new PictureLocalAndNetBean(entity.getUrl(),entity.getImgId(),false));
					delImgId = delImgId + entity.getImgId() + ",";
				}
				mAdapter.notifyDataSetChanged();
			}
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Publish and save both start with compression; the request itself is sent later from
		// mHandler.
		case R.id.tv_publish:
			loadPicture();
			break;
		case R.id.rl_add_class_attendance_title:
			Intent intentEditTitle = new Intent(this, EditClassAttendanceTitleActivity.class);
			// The default title is not passed on, so the editor opens empty for it;
			// onActivityResult restores the default when the editor returns nothing.
			if(!tv_title.getText().toString().equals("上课内容及表现")){
				intentEditTitle.putExtra("editorTitle", tv_title.getText().toString());
			}
			startActivityForResult(intentEditTitle, EDIT_ATTENDANCE_TITLE);
			break;
		case R.id.rl_add_class_attendance_select_student:
			Intent intentSelectedStudent = new Intent(this, SelectedStudentActivity.class);
			intentSelectedStudent.putExtra("keciDetails",keciDetails);
			// The picker gets the lesson and the note being edited, which is null when the intent
			// carried none.
			intentSelectedStudent.putExtra("classAttendanceBean", classAttendanceBean);
			startActivityForResult(intentSelectedStudent, SELECTED_STUDENT);
			break;
		case R.id.iv_upload_pic:
			selectedLoadPic();
			break;
		case R.id.title_right_btn:
			savePicture();
			break;
		}
	}
	
	/**
	 * Sends to the publish URL. The child check compares the label with the placeholder that
	 * onActivityResult writes when nothing was picked, and the body check runs after part of the
	 * params is filled; either failure just shows a toast and sends nothing.
	 */
	private void publishAttendance(){
		if(tv_selected_student.getText().toString().equals("请选择孩子")){
			showToast("请选择孩子!");
		}else{
			RequestParams params = new RequestParams();
			params.put("yongHuId", app.getTokenInfo().getData().getYongHuId());
			if(classAttendanceBean != null && !TextUtils.isEmpty(classAttendanceBean.getKeTangBiJiId())){
				params.put("keTangBiJiId", classAttendanceBean.getKeTangBiJiId());
			}
			params.put("keCiId", keCiId);
			params.put("dingDanId", orderId);
			params.put("haiZiIds", haiZiIds);
			params.put("biaoTi", tv_title.getText().toString());
			if(TextUtils.isEmpty(et_today_lecture.getText().toString())){
				showToast("课堂评价内容不能为空！");
			}else{
				params.put("biJiNeiRong",et_today_lecture.getText().toString());
				// Publish and edit list the image ids to delete; saveClassAttendance does not send
				// this field.
				if(!TextUtils.isEmpty(delImgId)){
					params.put("deleteImageIds", delImgId);
				}
				params.put("shouKeHuanJie", 2);
				// Files are numbered images[0], images[1] and so on in imgFileList order; a file
				// that cannot be opened is skipped and its index is left out.
				for(int i = 0;i < imgFileList.size();i++){
					try {
						params.put("images[" + i + "]", imgFileList.get(i));
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
				}
				DialogUtil.showProgressDialog(this);
				HttpUtil.startHttp(this, HttpUtil.URL_FABU_NOTE, params, new HttpUtil.HttpCallBack() {
					
					@Override
					public void onOk(JSONObject response) {
						// The compressed copies under ImageUtils.basePath are removed on both
						// outcomes; a failure closes the dialog without a message.
						DialogUtil.dismissDialog();
						if(response.optString("code").equals("1")){
							showToast("发布成功");
							finish();
						}else{
							showToast(response.optString("message"));
						}
						DataCleanManager.cleanCustomCache(ImageUtils.basePath);
					}
					
					@Override
					public void onFail() {
						DialogUtil.dismissDialog();
						DataCleanManager.cleanCustomCache(ImageUtils.basePath);
					}
				});
			}
			
		}
		
	}
	
	/**
	 * Compresses every picture and then asks mHandler, with what 1, to publish; returns at once
	 * while an earlier compression is still running.
	 */
	private void loadPicture() {
		if (isCompressing) {
			return;
		}
		isCompressing = true;

		// 开启子线程压缩图片
		Thread thread = new Thread() {
			public void run() {
				super.run();
				// A fresh list on each run, so files from an earlier attempt are not sent twice.
				imgFileList = new ArrayList<File>();
				for (int i = 0; i < imgAllFileList.size(); i++) {
					// A non-empty photo id marks a picture loaded from the server, which is
					// fetched as a stream and compressed again; album and camera entries have an
					// empty id and are compressed from their local path.
					if (!TextUtils.isEmpty(imgAllFileList.get(i).getPhotoId())) {
						// The part after the last slash names the compressed copy, e.g. a/b/c.jpg
						// gives c.jpg.
						String fileName = imgAllFileList.get(i).getPhoto_url().substring(imgAllFileList.get(i).getPhoto_url().lastIndexOf("/") + 1);
						if (!TextUtils.isEmpty(imgAllFileList.get(i).getPhoto_url())) {
							// 网络图片：读取流后压缩
							java.io.File file = ImageUtils.compressImage(
									ImageUtils.GetImageInputStream(imgAllFileList.get(i).getPhoto_url()),
									ImageUtils.basePath, fileName);
							if (file != null) {
								imgFileList.add(file);
							} else {
								// When an existing picture cannot be fetched, its id is taken out
								// of delImgId so it is not listed in deleteImageIds. The leading
								// comma lets the first id match too: "3,5,7," without 5 becomes
								// ",3,5,7," then ",3,7," and finally "3,7,".
								delImgId = ("," + delImgId).replace("," + imgAllFileList.get(i).getPhotoId() + ",", ",").substring(1);
							}
						}
					} else {
						String fileName = imgAllFileList.get(i).getPhoto_url().substring(imgAllFileList.get(i).getPhoto_url().lastIndexOf("/") + 1);
						java.io.File file = ImageUtils.compressImage2(imgAllFileList.get(i).getPhoto_url(),
								ImageUtils.basePath, fileName);
						if (file != null) {
							imgFileList.add(file);
						}
					}
				}
				// Handing off through mHandler moves the upload and its UI work back to the main
				// thread.
				Message message = new Message();
				message.what = 1;
				mHandler.sendMessage(message);
			}
		};
		thread.start();
	}

	/**
	 * Same compression as loadPicture, but ends with what 2, which leads to saving or editing
	 * instead of publishing.
	 */
	private void savePicture() {
		if (isCompressing) {
			return;
		}
		isCompressing = true;

		// 开启子线程压缩图片
		Thread thread = new Thread() {
			public void run() {
				super.run();
				imgFileList = new ArrayList<File>();
				for (int i = 0; i < imgAllFileList.size(); i++) {
					if (!TextUtils.isEmpty(imgAllFileList.get(i).getPhotoId())) {
						String fileName = imgAllFileList.get(i).getPhoto_url().substring(imgAllFileList.get(i).getPhoto_url().lastIndexOf("/") + 1);
						if (!TextUtils.isEmpty(imgAllFileList.get(i).getPhoto_url())) {
							// 网络图片：读取流后压缩
							java.io.File file = ImageUtils.compressImage(
									ImageUtils.GetImageInputStream(imgAllFileList.get(i).getPhoto_url()),
									ImageUtils.basePath, fileName);
							if (file != null) {
								imgFileList.add(file);
							} else {
								// Same id removal as in loadPicture, e.g. "3,5," without 3 becomes
								// "5,".
								delImgId = ("," + delImgId).replace("," + imgAllFileList.get(i).getPhotoId() + ",", ",").substring(1);
							}
						}
					} else {
						String fileName = imgAllFileList.get(i).getPhoto_url().substring(imgAllFileList.get(i).getPhoto_url().lastIndexOf("/") + 1);
						java.io.File file = ImageUtils.compressImage2(imgAllFileList.get(i).getPhoto_url(),
								ImageUtils.basePath, fileName);
						if (file != null) {
							imgFileList.add(file);
						}
					}
				}
				Message message = new Message();
				message.what = 2;
				mHandler.sendMessage(message);
			}
		};
		thread.start();
	}

	/**
	 * Built while the activity is constructed, so it runs on the main thread's looper; each
	 * message clears isCompressing before dispatching, even when type matches neither branch.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			isCompressing = false;
			switch (msg.what) {
			case 1:
				publishAttendance();
				break;
			case 2:
				// type 0 goes to the save URL and type 1 to the change URL.
				if(type == 0){
					saveClassAttendance();
				}else if(type == 1){
					editAssessment();
				}
				break;
			}
		}
	};
	
	/**
	 * Hides the keyboard before showing the picture choice dialog; the dialog and its listener are
	 * created once and reused.
	 */
	private void selectedLoadPic() {
		KeyBoardUtils.closeKeybord(this);// 隐藏键盘
		 if (mDialog == null) {
			 mDialog = new DialogHelper2(this);
			 mDialog.setOnClickListener(onClickListener);
		 }
		 mDialog.takePicture();
	}
	/** 对话框点击事件 */
	private DialogHelper2.OnClickListener onClickListener = new DialogHelper2.OnClickListener() {
		@Override
		public void onClick(View v) {
	
			switch (v.getId()) {
				// 相机获得图片
				case R.id.tv_take_pic:
					   // Without external storage only a toast is shown.
					   if(CommonUtils.isExitsSdcard()){
						  Intent intent_take_pic = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
						  // The photo goes to a file named by the current time in milliseconds
						  // inside the app's external pictures folder; its path and Uri are kept
						  // because the camera writes there instead of returning the image.
						  cameraFile = new File(new File("" + AddClassAttendanceActivity.this.getExternalFilesDir(Environment.DIRECTORY_PICTURES)),
									System.currentTimeMillis() + ".jpg");
							imgPath = cameraFile.getPath();
							mOutPutFileUri = Uri.fromFile(cameraFile);
							// 将拍照后的结果输出到指定的Uri中
							intent_take_pic.putExtra(MediaStore.EXTRA_OUTPUT, mOutPutFileUri);
					        startActivityForResult(intent_take_pic, REQUEST_CAMERA_WITH_DATA);
					   }else{
						   String st = getResources().getString(R.string.sd_card_does_not_exist);
						   Toast.makeText(AddClassAttendanceActivity.this, st, Toast.LENGTH_SHORT).show();
					   }
				  break;
					// 相册获取图片
				case R.id.tv_select_pic_from_album:
					 Intent intent = new Intent(AddClassAttendanceActivity.this, PhotoWallActivity.class);
	                    intent.putExtra("btnType", 1);
	                    // The picker is always told that none are uploaded yet and that eight is
	                    // the total; the limit against pictures already in the list is applied in
	                    // onActivityResult.
	                    intent.putExtra("imgFilePathListSize", 0);//判断已经上传了几张图
	                    
	                    intent.putExtra("totalNum", 8);
	                    // Request code 41 is matched in onActivityResult.
	                    startActivityForResult(intent, 41);
				 break;
			}
		}
	};
	
	/**
	 * 保存课堂评价
	 */
	private void saveClassAttendance(){
		// Sends to the save URL with the same checks as publishAttendance but without
		// deleteImageIds. Unlike publish, a failed request also shows an error toast, and the
		// cache is cleared before the result code is read.
		if(tv_selected_student.getText().toString().equals("请选择孩子")){
			showToast("请选择孩子!");
		}else{
			RequestParams params = new RequestParams();
			params.put("yongHuId", app.getTokenInfo().getData().getYongHuId());
			if(classAttendanceBean != null && !TextUtils.isEmpty(classAttendanceBean.getKeTangBiJiId())){
				params.put("keTangBiJiId", classAttendanceBean.getKeTangBiJiId());
			}
			params.put("dingDanId", orderId);
			params.put("keCiId", keCiId);
			params.put("haiZiIds", haiZiIds);
			params.put("biaoTi", tv_title.getText().toString());
			if(TextUtils.isEmpty(et_today_lecture.getText().toString())){
				showToast("课堂评价内容不能为空！");
			}else{
				params.put("biJiNeiRong",et_today_lecture.getText().toString());
				params.put("shouKeHuanJie", 2);
				for(int i = 0;i < imgFileList.size();i++){
					try {
						params.put("images[" + i + "]", imgFileList.get(i));
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
				}
				DialogUtil.showProgressDialog(this);
				HttpUtil.startHttp(this, HttpUtil.URL_SAVE_CLASSNOTE, params, new HttpUtil.HttpCallBack() {

					@Override
					public void onOk(JSONObject response) {
						DialogUtil.dismissDialog();
						DataCleanManager.cleanCustomCache(ImageUtils.basePath);
						if(response.optString("code").equals("1")){
							showToast("保存成功");
							finish();
						}else{
							showToast(response.optString("message"));
						}
					}

					@Override
					public void onFail() {
						DialogUtil.dismissDialog();
						DataCleanManager.cleanCustomCache(ImageUtils.basePath);
						showToast("服务器错误");
					}
				});
			}
		}
	}
	/**
	 * 编辑评价时待删除的图片ID
	 */
	private String delImgId = "";
	/**
	 * Reached only with type 1, which expects classAttendanceBean to be set.
	 */
	private void editAssessment(){
		RequestParams params = new RequestParams();
		params.put("yongHuId", app.getTokenInfo().getData().getYongHuId());
		if(classAttendanceBean != null && !TextUtils.isEmpty(classAttendanceBean.getKeTangBiJiId())){
			params.put("keTangBiJiId", classAttendanceBean.getKeTangBiJiId());
		}
		params.put("dingDanId", orderId);
		params.put("keCiId", keCiId);
		params.put("haiZiIds", haiZiIds);
		params.put("biaoTi", tv_title.getText().toString());
		params.put("shouKeHuanJie", 2);
		
		// Only the body is checked here; the child label is not compared with the placeholder.
		if(TextUtils.isEmpty(et_today_lecture.getText().toString())){
			showToast("课堂评价内容不能为空！");
		}else{
			params.put("biJiNeiRong", et_today_lecture.getText().toString());
			//删除图片ID
			if(!TextUtils.isEmpty(delImgId)){
				params.put("deleteImageIds", delImgId);
			}
			for(int i = 0;i < imgFileList.size();i++){
				try {
					params.put("images[" + i + "]", imgFileList.get(i));
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
			}
			DialogUtil.showProgressDialog(this);
			HttpUtil.startHttp(this, HttpUtil.URL_CHANGE_CLASSNOTE, params, new HttpUtil.HttpCallBack() {
				
				@Override
				public void onOk(JSONObject response) {
					DialogUtil.dismissDialog();
					DataCleanManager.cleanCustomCache(ImageUtils.basePath);
					if(response.optString("code").equals("1")){
						showToast("保存成功");
						finish();
					}else{
						showToast(response.optString("message"));
					}
				}
				
				@Override
				public void onFail() {
					DialogUtil.dismissDialog();
					DataCleanManager.cleanCustomCache(ImageUtils.basePath);
					showToast("服务器错误");
				}
			});
			
		}
		
	}
	
	/** 已选图片（本地及网络） */
	private ArrayList<PictureLocalAndNetBean> imgAllFileList = new ArrayList<PictureLocalAndNetBean>();

	/**
	 * Request code for the camera, handled in onActivityResult.
	 */
	private static final int REQUEST_CAMERA_WITH_DATA = 103;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored and the form stays unchanged.
		if(resultCode == RESULT_OK){
			switch (requestCode) {
			case EDIT_ATTENDANCE_TITLE:
				// An empty result resets the title to the default label that onClick does not pass
				// to the editor.
				String tempTitle = data.getStringExtra("editorData");
				if(!TextUtils.isEmpty(tempTitle)){
					tv_title.setText(tempTitle);
				}else{
					tv_title.setText("上课内容及表现");
				}
				break;
			case SELECTED_STUDENT:
				selectedChildEntity = (SelectedChildEntity) data.getSerializableExtra("selectedChildEntity");
				// Built from scratch, so haiZiIds is replaced, not appended to, and becomes empty
				// when no child comes back.
				StringBuffer selectedChildId = new StringBuffer();
				if(selectedChildEntity != null && selectedChildEntity.getChildList() != null  && selectedChildEntity.getChildList().size() > 0){
					if(selectedChildEntity.getChildList().size() ==1 ){
						tv_selected_student.setText(selectedChildEntity.getChildList().get(0).getStudentName());
					}else{
						tv_selected_student.setText(selectedChildEntity.getChildList().get(0).getStudentName() + "等...");
					}
					for(int i = 0;i < selectedChildEntity.getChildList().size();i++){
						selectedChildId.append(selectedChildEntity.getChildList().get(i).getHaiZiId());
						selectedChildId.append(",");
					}
				}else{
					tv_selected_student.setText("请选择孩子");
				}
				haiZiIds = selectedChildId.toString();
				break;
			case 41:
				ArrayList<String> cacheFilePathList = data.getStringArrayListExtra("paths");
				if (imgFilePathList == null) {
					imgFilePathList = new ArrayList<String>();
				} else {
					imgFilePathList.clear();
				}
				if (cacheFilePathList != null && cacheFilePathList.size() != 0) {
					imgFilePathList.addAll(cacheFilePathList);
				}
				if (imgAllFileList != null ) {
					// The whole album result is refused when it would pass eight, e.g. 6 pictures
					// plus 3 chosen gives 9, so none of the three is added.
					if(imgAllFileList.size()+ imgFilePathList.size()  > 8){
						showToast("不能超过8张");
						break;
					}else{
						for (int i = 0; i < cacheFilePathList.size(); i++) {
							// Local entries get an empty id and true, and the compression threads
							// tell them apart from server pictures by that empty id.
							imgAllFileList.add(new PictureLocalAndNetBean(cacheFilePathList.get(i),"",true));
						}	
					}
				}
				
				if (imgAllFileList == null || imgAllFileList.size() == 0) {
				} else {
					mAdapter.notifyDataSetChanged();
				}
				break;
			case REQUEST_CAMERA_WITH_DATA:
				if(!TextUtils.isEmpty(imgPath)){
							try {
								// saveBitmap returns the path of a compressed copy of the photo;
								// an empty path adds nothing.
								String compressimgPath = ImageUtils.saveBitmap(this, imgPath);
		                		if (!TextUtils.isEmpty(compressimgPath)) {
		                			if (imgFilePathList == null) {
		        						imgFilePathList = new ArrayList<String>();
		        					} else {
		        						imgFilePathList.clear();
		        					}
		        					cacheFilePathList = new ArrayList<String>();
		        					cacheFilePathList.add(compressimgPath);
		        					imgFilePathList.addAll(cacheFilePathList);
		        					if (imgAllFileList != null ) {
		        						// A camera photo adds one picture, so it is refused only
		        						// when eight are already there; with 7 it goes to 8.
		        						if(imgAllFileList.size()  == 8){
		        							showToast("不能超过8张");
		        							// This break leaves the switch and skips the notify
		        							// below.
		        							break;
		        						}else{
		        							for (int i = 0; i < cacheFilePathList.size(); i++) {
		        								imgAllFileList.add(new PictureLocalAndNetBean(cacheFilePathList.get(i), "", true));
		        							}
		        						}
		        					}
		        					if (imgAllFileList == null || imgAllFileList.size() == 0) {
		        					} else {
		        						mAdapter.notifyDataSetChanged();
		        					}
		                		}
		                	} catch (Exception e) {
		                		// Any exception while compressing or adding the photo shows a
		                		// short toast instead of crashing.
		                		e.printStackTrace();
		                		Toast.makeText(AddClassAttendanceActivity.this, "compress fail", Toast.LENGTH_SHORT).show();
		                	}
						}
				break;
			}
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
}
