/*
 * Image picker over the device media store. loadImages fills allPaths once in onCreate. The grid
 * adapter shows each image as a 200x200 centre-cropped thumbnail with a check box. Tapping a cell
 * toggles its path in selectedPaths, up to maxNum. The title button shows the chosen count over
 * the limit and returns selectedPaths as "paths"; the back button finishes without setting a
 * result.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.yd.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

/**
 * 照片墙：列出手机里的图片（媒体库，最新的在前），勾选后"确定"以"paths"返回所选图片的路径。
 * 可选张数为 totalNum - imgFilePathListSize。
 */
public class PhotoWallActivity extends UIFragmentActivity {
    /**
     * Paths of image files that exist, newest modified first; grid positions index into this list.
     */
    private ArrayList<String> allPaths = new ArrayList<String>();
    /**
     * Chosen paths in tap order; also the list returned to the caller.
     */
    private ArrayList<String> selectedPaths = new ArrayList<String>();
    private int maxNum;
    private Button title_right_btn;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photowallactivity);
        // Defaults are 9 in total and 0 already chosen; totalNum 9 with imgFilePathListSize 6
        // allows 3 more. If the result is 0 or less, every new tap shows the limit toast.
        maxNum = getIntent().getIntExtra("totalNum", 9) - getIntent().getIntExtra("imgFilePathListSize", 0);

        title_textView = (TextView) findViewById(R.id.title_textView);
        title_textView.setText("选择图片");
        findViewById(R.id.left_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title_right_btn = (Button) findViewById(R.id.title_right_btn);
        title_right_btn.setVisibility(View.VISIBLE);
        title_right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putStringArrayListExtra("paths", selectedPaths));
                finish();
            }
        });
        // title_right_btn must be assigned before this, because updateCount writes its text.
        updateCount();

        // The query runs synchronously before the adapter is set, so the grid starts with the full
        // list.
        loadImages();
        GridView gv_photo_wall = (GridView) findViewById(R.id.gv_photo_wall);
        adapter = new PhotoAdapter();
        gv_photo_wall.setAdapter(adapter);
        gv_photo_wall.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = allPaths.get(position);
                // Tapping a chosen image always removes it; new picks are refused once the count
                // reaches maxNum.
                if (selectedPaths.contains(path)) {
                    selectedPaths.remove(path);
                } else if (selectedPaths.size() < maxNum) {
                    selectedPaths.add(path);
                } else {
                    showToast("最多选择" + maxNum + "张");
                }
                updateCount();
                // Redraws the grid so each cell's check box follows selectedPaths.
                adapter.notifyDataSetChanged();
            }
        });
        // Shown only when no usable image was found, including when the query returned no cursor.
        findViewById(R.id.tv_no_data).setVisibility(allPaths.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void updateCount() {
        title_right_btn.setText("确定(" + selectedPaths.size() + "/" + maxNum + ")");
    }

    private void loadImages() {
        // Sorting by DATE_MODIFIED descending puts the most recently changed images first.
        Cursor cursor = getApplicationContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor == null) {
            return;
        }
        int data = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
        while (cursor.moveToNext()) {
            String path = cursor.getString(data);
            // Skips rows with no DATA value and rows whose file is no longer on disk.
            if (path != null && new File(path).exists()) {
                allPaths.add(path);
            }
        }
        cursor.close();
    }

    private class PhotoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return allPaths.size();
        }

        @Override
        public Object getItem(int position) {
            return allPaths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Recycled cells are reused; both the image and the check box are set on every
                // call, so nothing carries over from an earlier position.
                convertView = getLayoutInflater().inflate(R.layout.item_photo_wall, parent, false);
            }
            String path = allPaths.get(position);
            // The check state is derived from selectedPaths each time, not stored in the view.
            Picasso.with(PhotoWallActivity.this).load(new File(path)).resize(200, 200).centerCrop()
                    .placeholder(R.drawable.default_error).into((ImageView) convertView.findViewById(R.id.iv_photo));
            ((CheckBox) convertView.findViewById(R.id.cb_photo)).setChecked(selectedPaths.contains(path));
            return convertView;
        }
    }
}
