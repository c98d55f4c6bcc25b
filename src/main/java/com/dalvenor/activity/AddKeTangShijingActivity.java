/*
 * Composes and sends a classroom post made of up to 100 characters of text plus images kept in the
 * static shared list Bimp.tempSelectBitmap, which the grid adapter, the camera result, the upload
 * and the final post all read and change. Pressing send collects the selected entries whose path
 * has no "http" as local files; if there are any, they are compressed and uploaded in MyAsyncTask,
 * and only a "0" upload code leads on to commit(). With no local files, commit() posts at once.
 * Remote images already in the list reach the post through getListToString(), and leaving the
 * screen clears the shared list.
 */
package com.dalvenor.activity;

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

import com.dalvenor.utils.ImageCompressUtils;
import com.dalvenor.utils.ImageUtil;
import com.dalvenor.widget.ChoosePhotoDialog;
import com.bralevo.shop.mobile.classroom.activity.GalleryActivity;
import com.bralevo.shop.mobile.classroom.activity.my.AlbumActivity;
import com.bralevo.shop.mobile.classroom.domain.ImageItem;
import com.bralevo.shop.mobile.classroom.domain.KeciDetails;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.Bimp;
import com.bralevo.shop.mobile.classroom.utils.DialogUtil;
import com.bralevo.shop.mobile.classroom.utils.FileUpload;
import com.bralevo.shop.mobile.classroom.utils.HttpUtil;
import com.bralevo.shop.mobile.classroom.utils.NianJiXueKeUtil;
import com.bralevo.shop.mobile.classroom.utils.OkhttpRequestManager;
import com.bralevo.shop.mobile.classroom.utils.ReqCallBack;
import com.bralevo.shop.mobile.classroom.utils.StringUtils;
import com.bralevo.shop.mobile.classroom.widget.GridViewForScrollView;
import com.bralevo.shop.mobile.yd.R;
import com.talretix.wallet.classroom.utils.FilterUtil;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the send button, the back button and the add-photo image; grid
 * cells get their own listeners.
 */
public class AddKeTangShijingActivity extends UIFragmentActivity implements View.OnClickListener {
    /**
     * Request code for the camera intent and the only code onActivityResult acts on; the gallery
     * launch uses 3, which falls through the switch.
     */
    private static final int TAKE_PICTURE = 2;
    /**
     * Set by photo() before the camera starts and read again in onActivityResult, so both must
     * refer to the same capture.
     */
    private String photoPath;
    private LinearLayout add_shijing_add_phone_ly;
    private EditText add_shijing_edt;
    private String shareContent;
    private TextView count_txt;
    private GridViewForScrollView add_shijing_img_gv;
    private GridAdapter adapter;
    /**
     * Comma-joined image names sent as "images"; stays null when nothing is selected, and commit()
     * then leaves the key out.
     */
    private StringBuffer photoUrl;
    /**
     * Read from the intent extra "flag" with default 0; it picks the title and is sent as
     * timeSceneType.
     */
    private int flag;
    private String from;
    private SharedPreferences mSp;
    private String classesId;
    private String subject, grade, section, keCiId;
    private int type;
    private KeciDetails keciDetails;
    private String erpDaKeCiId;
    /**
     * Static, so onDestroy can dismiss whichever upload dialog was last created.
     */
    private static ProgressDialog pd;
    private MyAsyncTask upLoadAsyncTask;
    private final String ENCODING = "UTF-8";
    private String imgUrl = HttpUtil.URL + "public2_1_0/uploadPic";
    private List<String> imageList = new ArrayList<>();
    /**
     * Compressed files handed to the upload task; emptied at the start of each upLoadPic call.
     */
    private List<File> imgFileList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_ketang_shijing);
        // Private "USER" preferences; commit() reads "keTangId" from them as schoolId, falling
        // back to an empty string.
        mSp = getSharedPreferences("USER", Context.MODE_PRIVATE);
        initView();
    }

    public void initView() {
        title_textView = (TextView) findViewById(R.id.title_textView);
        right_button = (Button) findViewById(R.id.title_bar_btn_search);
        right_button.setText("发送");
        right_button.setVisibility(View.VISIBLE);
        right_button.setOnClickListener(this);
        findViewById(R.id.left_button).setOnClickListener(this);
        findViewById(R.id.add_shijing_add_phone_img).setOnClickListener(this);
        add_shijing_add_phone_ly = (LinearLayout) findViewById(R.id.add_shijing_add_phone_ly);
        add_shijing_edt = (EditText) findViewById(R.id.add_shijing_edt);
        findViewById(R.id.add_shijing_add_phone_ly).setOnClickListener(this);
        count_txt = (TextView) findViewById(R.id.count);
        // setFilters replaces any filters set in the layout, so the 100-character limit below
        // comes only from the TextWatcher.
        add_shijing_edt.setFilters(new InputFilter[]{FilterUtil.FILTER_EMOJI});
        add_shijing_edt.addTextChangedListener(new TextWatcher() {

            private int selectionStart;
            private int selectionEnd;
            private CharSequence temp;

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // onTextChanged runs before afterTextChanged, so temp holds the same text that
                // afterTextChanged checks.
                temp = s;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length: for 37 characters number is 63 and the
                // label shows 100 - 63 = 37.
                int number = 100 - s.length();
                count_txt.setText("" + (100 - number));
                selectionStart = add_shijing_edt.getSelectionStart();
                selectionEnd = add_shijing_edt.getSelectionEnd();
                // Over 100 characters, the span from one before the cursor to the selection end is
                // deleted; setText then runs this watcher again on the shorter text, which passes
                // the check.
                if (temp.length() > 100) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    add_shijing_edt.setText(s);
                    add_shijing_edt.setSelection(tempSelection);
                }
            }
        });
        add_shijing_img_gv = (GridViewForScrollView) findViewById(R.id.add_shijing_img_gv);
        adapter = new GridAdapter(AddKeTangShijingActivity.this);
        // Starts the adapter's background refresh, which posts a notify back to the main thread.
        adapter.update();
        add_shijing_img_gv.setAdapter(adapter);
        add_shijing_img_gv
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // The position equal to the list size is the trailing add cell, so tapping
                        // it offers camera (choice 1) or album instead of opening an image.
                        if (position == Bimp.tempSelectBitmap.size()) {
                            ChoosePhotoDialog.OnChoosePhotoClickListener listener = new ChoosePhotoDialog.OnChoosePhotoClickListener() {
                                @Override
                                public void getText(int text) {
                                    if (text == 1) {
                                        photo();
                                    } else {

                                        Intent intent = new Intent(
                                                AddKeTangShijingActivity.this,
                                                AlbumActivity.class);
                                        startActivity(intent);
                                    }
                                }
                            };
                            ChoosePhotoDialog photoDialog = new ChoosePhotoDialog(AddKeTangShijingActivity.this, listener, R.style.auth_dialog);
                            Window window = photoDialog.getWindow();
                            window.setGravity(Gravity.CENTER);
                            window.setWindowAnimations(R.style.mystyle);
                            photoDialog.show();
                        } else {
                            // Any other cell opens the gallery at that index with request code 3.
                            Intent intent = new Intent(AddKeTangShijingActivity.this, GalleryActivity.class);
                            intent.putExtra("ID", position);
                            startActivityForResult(intent, 3);
                        }
                    }
                });


        Intent intent = getIntent();
        flag = intent.getIntExtra("flag", 0);
        from = intent.getStringExtra("classname");
        classesId = intent.getStringExtra("classesId");
        keCiId = intent.getStringExtra("keCiId");
        type = intent.getIntExtra("type", 0);
        section = intent.getStringExtra("section");
        subject = intent.getStringExtra("subject");
        grade = intent.getStringExtra("grade");
        erpDaKeCiId = intent.getStringExtra("erpDaKeCiId");
        // When present, keciDetails later overrides the section, grade and subject taken from the
        // separate extras.
        keciDetails = (KeciDetails) getIntent().getSerializableExtra("keciDetails");
        if (flag == 0) {
            title_textView.setText("精彩瞬间");
        } else {
            title_textView.setText("班级作业");
        }
        // Only a launch from KetangShijingActivity shows an existing selection in the grid at
        // start; any other launch shows the add-photo layout even if the shared list has entries.
        if (!StringUtils.isEmpty(from) && from.equals("KetangShijingActivity")) {
            if (Bimp.tempSelectBitmap.size() > 0) {
                add_shijing_add_phone_ly.setVisibility(View.GONE);
                add_shijing_img_gv.setVisibility(View.VISIBLE);
            } else {
                add_shijing_add_phone_ly.setVisibility(View.VISIBLE);
                add_shijing_img_gv.setVisibility(View.GONE);
            }
        } else {
            add_shijing_add_phone_ly.setVisibility(View.VISIBLE);
            add_shijing_img_gv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the grid on return from the album or gallery, which are started without a
        // result and change the shared list directly.
        adapter.update();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_bar_btn_search:
                shareContent = add_shijing_edt.getText().toString().trim();
                List<File> list = new ArrayList<>();
                if (Bimp.tempSelectBitmap.size() > 0) {
                    for (int i = 0; i < Bimp.tempSelectBitmap.size(); i++) {
                        // Entries whose path contains "http" are already on the server, so only
                        // the others are uploaded.
                        if (!Bimp.tempSelectBitmap.get(i).imagePath.contains("http")) {
                            File file = new File(Bimp.tempSelectBitmap.get(i).imagePath);
                            if (file != null) {
                                list.add(new File(Bimp.tempSelectBitmap.get(i).imagePath));
                            }
                        }
                    }
                    // Built before the upload so remote names come first and the upload's returned
                    // data is appended after them.
                    photoUrl = getListToString();
                }
                if (list.size() > 0) {
                    // Uploading first defers commit() to onPostExecute, which posts only when the
                    // upload reports success.
                    upLoadPic(list);
                } else {
                    commit();
                }
                break;
            case R.id.left_button:
                // Clears the shared selection so the next screen does not start with these images.
                Bimp.tempSelectBitmap.clear();
                finish();
                break;
            // Same camera or album choice as the add cell, but the dialog sits at the bottom with
            // no custom animation.
            case R.id.add_shijing_add_phone_img:

                ChoosePhotoDialog.OnChoosePhotoClickListener listener = new ChoosePhotoDialog.OnChoosePhotoClickListener() {
                    @Override
                    public void getText(int text) {
                        if (text == 1) {
                            photo();
                        } else {
                            Intent intent = new Intent(AddKeTangShijingActivity.this, AlbumActivity.class);
                            startActivity(intent);
                        }
                    }
                };
                ChoosePhotoDialog photoDialog = new ChoosePhotoDialog(AddKeTangShijingActivity.this, listener, R.style.auth_dialog);
                Window window = photoDialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                photoDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the JSON body for the timescene endpoint from the intent extras, the login data, the
     * text and photoUrl.
     */
    public void commit() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("schoolId", mSp.getString("keTangId", ""));
        params.put("content", shareContent);
        if (photoUrl != null) {
            params.put("images", photoUrl.toString());
        }
        params.put("haiZiIds", "");
        params.put("erpClassId", classesId);
        params.put("keCiId", keCiId);
        params.put("userName", app.getTokenInfo().getData().getRuankoUserName());
        params.put("erpDaKeCiId", erpDaKeCiId);
        // Login state 3 is sent as type "1"; every other state is sent as "0".
        if (app.getTokenInfo().getData().getLoginState() == 3) {
            params.put("type", "1");
        } else {
            params.put("type", "0");
        }
        params.put("section", section);
        params.put("subject", subject);
        params.put("grade", grade);
        if (keciDetails != null) {
            // Takes the first entry of the details list, so the list must not be empty when
            // keciDetails is set.
            params.put("section", NianJiXueKeUtil.xueDuan(AddKeTangShijingActivity.this, keciDetails.getList().get(0).getXueDuan()));
            params.put("grade", NianJiXueKeUtil.nianJi(AddKeTangShijingActivity.this, keciDetails.getList().get(0).getNianJi()));
            params.put("subject", NianJiXueKeUtil.xueKe(AddKeTangShijingActivity.this, keciDetails.getList().get(0).getXueKe()));
        }
        params.put("courseType", type);
        params.put("timeSceneType", flag);
        // classWorkType is 3 for images only, 1 for text with images and 0 for text only; with
        // neither, the key is left out.
        if (StringUtils.isEmpty(shareContent)) {
            if (photoUrl != null && !StringUtils.isEmpty(photoUrl.toString())) {
                params.put("classWorkType", 3);
            }
        } else {
            if (photoUrl != null && !StringUtils.isEmpty(photoUrl.toString())) {
                params.put("classWorkType", 1);
            } else {
                params.put("classWorkType", 0);
            }
        }

        // The progress dialog is dismissed in both callbacks, so it never stays up after a reply
        // or failure.
        DialogUtil.showProgressDialog(AddKeTangShijingActivity.this);
        OkhttpRequestManager.getInstance(AddKeTangShijingActivity.this).
                requestAsyn(HttpUtil.CENTER_TALRETIX + "/class/v1/timescene", OkhttpRequestManager.TYPE_POST_JSON, params, new ReqCallBack<String>() {
                    @Override
                    public void onReqSuccess(String result) {
                        DialogUtil.dismissDialog();
                        Log.d("result", result);
                        try {
                            JSONObject obj = new JSONObject(result);
                            // This endpoint signals success with the number 1, unlike the upload
                            // reply, which uses the string "0".
                            if (obj.optInt("code") == 1) {
                                showToast("发布成功");
                                finish();
                            } else {
                                showToast(obj.optString("msg"));
                            }
                        } catch (JSONException e) {
                            showToast("失败");
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onReqFailed(String errorMsg) {
                        DialogUtil.dismissDialog();
                        showToast(errorMsg);
                    }
                });


    }

    public void photo() {
        Intent openCameraIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        // Each capture goes to a new file in the external storage root, named from Math.random().
        photoPath = Environment.getExternalStorageDirectory()
                + "/"
                + String.valueOf(Math.random())
                + ".jpg";
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(new File(photoPath)));
        startActivityForResult(openCameraIntent, TAKE_PICTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any successful result switches the screen to the grid, even for request codes the switch
        // ignores.
        if (resultCode == RESULT_OK) {
            add_shijing_add_phone_ly.setVisibility(View.GONE);
            add_shijing_img_gv.setVisibility(View.VISIBLE);
            switch (requestCode) {
                case TAKE_PICTURE:
                    // The notify posted by update() runs on the main thread only after this method
                    // returns, so the photo added below still shows up.
                    adapter.update();
                    // A capture is dropped when nine images are already selected; the full-size
                    // decoded bitmap is stored with its path.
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
     * Draws the shared list as image cells plus a trailing add cell; the list itself is not
     * copied.
     */
    public class GridAdapter extends BaseAdapter {
        private boolean shape;

        public boolean isShape() {
            return shape;
        }

        public void setShape(boolean shape) {
            this.shape = shape;
        }

        private LayoutInflater inflater;

        private int selectedPosition = -1;

        public GridAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        public void update() {
            loading();
        }

        @Override
        public int getCount() {
            // With fewer than nine images there is one extra add cell (3 images give 4 cells);
            // with exactly nine the add cell is dropped.
            if (Bimp.tempSelectBitmap.size() == 9) {
                return 9;
            }
            return (Bimp.tempSelectBitmap.size() + 1);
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
            // Inflates and caches the views once per recycled cell through ViewHolder.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_published_grida,
                        parent, false);
                holder = new ViewHolder();
                holder.image = (ImageView) convertView
                        .findViewById(R.id.item_grida_image);
                holder.xiaoqu_linear_delete = (LinearLayout) convertView.findViewById(R.id.xiaoqu_linear_delete);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The add cell shows the add drawable and hides the delete control, since there is
            // nothing to remove.
            if (position == Bimp.tempSelectBitmap.size()) {
                holder.image.setImageBitmap(BitmapFactory.decodeResource(
                        getResources(), R.drawable.btn_addviewpic));
                holder.xiaoqu_linear_delete.setVisibility(View.GONE);
                if (position == 9) {
                    holder.image.setVisibility(View.GONE);
                }
            } else {
                holder.xiaoqu_linear_delete.setVisibility(View.VISIBLE);
                // Paths under the fixed image-host prefix are loaded by Picasso; other entries
                // show their in-memory bitmap.
                if (Bimp.tempSelectBitmap.get(position).getImagePath().contains("http://images.example/")) {
                    Picasso.with(AddKeTangShijingActivity.this).load(Bimp.tempSelectBitmap.get(position).getImagePath()).into(holder.image);
                } else {
                    holder.image.setImageBitmap(Bimp.tempSelectBitmap.get(position).getBitmap());
                }
            }

            // The listener captures this cell's position and removes that index from the shared
            // list before refreshing.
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

        /**
         * Created on the thread that builds the adapter, so message 1 calls notifyDataSetChanged
         * on that thread.
         */
        @SuppressLint("HandlerLeak")
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        adapter.notifyDataSetChanged();
                        break;
                }
                super.handleMessage(msg);
            }
        };

        /**
         * Each call bumps Bimp.max by one when it differs from the list size (max 2 with 4 images
         * becomes 3) and posts message 1 in both cases.
         */
        public void loading() {
            new Thread(new Runnable() {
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
    }


    /**
     * Compresses each local file in order and skips a file the check rejects. The results are
     * added to the field imgFileList, which is emptied at the start of each call.
     */
    public void upLoadPic(List<File> list) {
        // If every file fails the check, the task still starts with an empty list.
        imgFileList.clear();
        int len = list.size();
        for (int i = 0; i < len; i++) {
            if (ImageUtil.checkLocalFile(list.get(i).getPath())) {
                File img = list.get(i);
                File smallImg = ImageCompressUtils.compressImage(img.getPath());
                imgFileList.add(smallImg);
            } else {
                continue;
            }
        }
        upLoadAsyncTask = new MyAsyncTask();
        upLoadAsyncTask.execute(imgFileList);


    }

    /**
     * Uploads the compressed files with a progress dialog; pressing back on the dialog cancels the
     * task, and a cancelled AsyncTask skips onPostExecute.
     */
    private class MyAsyncTask extends AsyncTask<List<File>, Long, String> {

        protected void onPreExecute() {
            pd = new ProgressDialog(AddKeTangShijingActivity.this);
            // Outside taps are ignored, so only a cancel such as the back key reaches the listener
            // below.
            pd.setCanceledOnTouchOutside(false);
            pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (upLoadAsyncTask != null && upLoadAsyncTask.getStatus() != AsyncTask.Status.FINISHED) {
                        Log.e("onBackPressed", "异步任务取消");
                        upLoadAsyncTask.cancel(true);
                    }
                }
            });
            pd.setMessage("开始上传，请稍后...");
            pd.show();
        }

        protected String doInBackground(List<File>... paths) {
            FileUpload.ProgressListener progressListener = new FileUpload.ProgressListener() {

                public void cumulative(long num) {
                    Log.i("uplpad", String.valueOf(num));
                }

                public void progress(int progress) {
                    Log.i("uplpad", String.valueOf(progress));
                    // Integer progress is widened to Long and shown as a percentage in
                    // onProgressUpdate.
                    publishProgress((long) progress);
                }
            };

            String result = null;
            try {
                // Any exception is caught and leaves result null, which onPostExecute reports as a
                // failure.
                result = FileUpload.post(imgUrl, paths[0], ENCODING, progressListener);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return result;
        }

        protected void onProgressUpdate(Long... progress) {
            Log.e("update", "update" + progress[0]);
            pd.setMessage("已经上传了" + progress[0] + "%,请稍后");
        }

        protected void onPostExecute(String result) {
            pd.cancel();
            try {

                Log.d("ZJM", "上传后返回的图片result==" + result);
                // A null result means FileUpload.post threw or returned nothing. The dialog closes
                // and a failure message is shown, so the user stays on the page with the selection kept.
                if (result == null) {
                    Toast.makeText(AddKeTangShijingActivity.this, "失败", Toast.LENGTH_SHORT).show();
                }
                if (result != null) {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.optString("code");
                    String data = jsonObject.optString("data");
                    String msg = jsonObject.optString("msg");
                    Log.d("ZJM", "上传后返回的图片url" + data);
                    // On code "0" the returned data is appended to photoUrl and the post is sent;
                    // the selection is cleared first, so BitmapRecycled then walks an empty list.
                    if (code.equals("0")) {
                        Bimp.tempSelectBitmap.clear();
                        photoUrl.append(data);
                        commit();
                        BitmapRecycled();
                    } else {
                        // Any other code shows the server message, clears the selection and closes
                        // the screen without posting.
                        Toast.makeText(AddKeTangShijingActivity.this, msg, Toast.LENGTH_SHORT).show();
                        Bimp.tempSelectBitmap.clear();
                        finish();
                    }
                }
            } catch (JSONException e) {
                // Non-JSON replies show a failure toast and keep the screen open.
                Toast.makeText(AddKeTangShijingActivity.this, "失败", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
    }

    /**
     * Recycles the bitmaps of local entries that have one; entries with "http" paths are skipped.
     */
    private void BitmapRecycled() {
        ArrayList<ImageItem> selected = Bimp.tempSelectBitmap;
        for (int i = 0; i < selected.size(); i++) {
            if (!selected.get(i).getImagePath().contains("http")) {
                if (selected.get(i).getBitmap() != null) {
                    selected.get(i).getBitmap().recycle();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycling comes before clearing, so the recycled bitmaps leave the shared list and are
        // not drawn again.
        BitmapRecycled();
        Bimp.tempSelectBitmap.clear();
        // Dismissing a dialog that is still showing keeps its window from outliving the activity.
        if (pd != null && pd.isShowing())
            pd.dismiss();
    }

    /**
     * Joins the names of entries under the image-host prefix with the prefix removed: remote A and
     * local B give "a.jpg," (the comma stays because the index is compared with the whole list
     * size), and the upload then appends B's name.
     */
    public StringBuffer getListToString() {
        StringBuffer stringBuffer = new StringBuffer();
        List<String> list = new ArrayList<>();
        for (int i = 0; i < Bimp.tempSelectBitmap.size(); i++) {
            if (Bimp.tempSelectBitmap.get(i).getImagePath().contains("http://images.example/")) {
                list.add(Bimp.tempSelectBitmap.get(i).getImagePath());
            }
        }
        for (int j = 0; j < list.size(); j++) {
            stringBuffer.append(list.get(j).replaceAll("http://images.example/", ""));
            if (j != Bimp.tempSelectBitmap.size() - 1) {
                stringBuffer.append(",");
            }
        }
        return stringBuffer;
    }
}
