/*
 * Edits a course introduction made of two fixed sections, summary and features, plus up to three
 * sections with titles the user chooses, and returns them to the caller. Content rows for the
 * fixed sections live in jj_add_ll2. Each custom section has a header row in jj_add_ll, whose add
 * icon is tagged with its title, and a content row in jj_add_ll3. Every add or edit icon opens
 * AddCourseJJActivity with a request code, and onActivityResult builds or updates the matching
 * row. Confirm reads all rows back by their labels and returns them under the same extra keys that
 * onCreate reads.
 */
package com.bralevo.shop.mobile.classroom.activity.course;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bralevo.shop.mobile.classroom.framework.AppManager;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.StringUtils;
import com.bralevo.shop.mobile.yd.R;

/**
 * 课程简介activity
 *
 */
public class CourseJJActivity extends UIFragmentActivity implements OnClickListener {

    /**
     * Holds one header row per custom title. Its child count is what caps custom titles at three,
     * and removeTitleRow searches it by tag.
     */
    private LinearLayout jj_add_ll;
    /**
     * Holds the summary and features content rows. The confirm handler reads them by their name
     * label.
     */
    private LinearLayout jj_add_ll2;
    /**
     * Holds the content rows of custom sections in the order they were added. Confirm maps its
     * first three children to title1..title3 and content1..content3.
     */
    private LinearLayout jj_add_ll3;
    /**
     * The custom title last typed in the dialog. It is also the tag given to that header's add
     * icon.
     */
    private String zidingyititle;
    /**
     * Add icons for the summary and features sections. Each is hidden while its section has a row
     * and shown again when the row is deleted, so each section has at most one row.
     */
    private ImageView gy_add_iv;
    private ImageView ts_add_iv;

    /**
     * The last summary and features text. Confirm resets both and refills them from the rows, so
     * only the rows decide what is returned.
     */
    private String kcgy1;
    private String kcts1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        setContentView(R.layout.ac_coursejj);

        Intent intent = getIntent();
        // These keys match the ones the confirm handler writes, so passing a previous result back
        // in rebuilds its rows.
        String kcgy = intent.getStringExtra("kcgy");
        String kcts = intent.getStringExtra("kcts");

        String title1 = intent.getStringExtra("title1");
        String title2 = intent.getStringExtra("title2");
        String title3 = intent.getStringExtra("title3");
        String content1 = intent.getStringExtra("content1");
        String content2 = intent.getStringExtra("content2");
        String content3 = intent.getStringExtra("content3");

        TextView title_textView = (TextView) findViewById(R.id.title_textView);
        title_textView.setText("课程简介");
        Button left_button = (Button) findViewById(R.id.left_button);
        left_button.setOnClickListener(this);
        Button rightButton = (Button) findViewById(R.id.title_bar_btn_finish);
        rightButton.setText("确定");
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setOnClickListener(this);

        gy_add_iv = (ImageView) findViewById(R.id.gy_add_iv);
        ts_add_iv = (ImageView) findViewById(R.id.ts_add_iv);

        jj_add_ll = (LinearLayout) findViewById(R.id.jj_add_ll);
        jj_add_ll2 = (LinearLayout) findViewById(R.id.jj_add_ll2);
        jj_add_ll3 = (LinearLayout) findViewById(R.id.jj_add_ll3);
        ImageView zidingyi_add_iv = (ImageView) findViewById(R.id.zidingyi_add_iv);

        // Rows are built only for non-empty values. add() also hides the matching add icon.
        if (!StringUtils.isEmpty(kcgy)) {
            add("课程概要", kcgy);
        }

        if (!StringUtils.isEmpty(kcts)) {
            add("课程特色", kcts);
        }

        // Each custom title builds both a header row and a content row, and its content is paired
        // with it by number.
        if (!StringUtils.isEmpty(title1)) {
            addZidingyi(title1, content1);
        }

        if (!StringUtils.isEmpty(title2)) {
            addZidingyi(title2, content2);
        }

        if (!StringUtils.isEmpty(title3)) {
            addZidingyi(title3, content3);
        }

        // Request codes tell onActivityResult what to build: 0 is summary, 1 is features, 2 is new
        // custom content, 3 is an edit of summary or features, and 4 is an edit of custom content.
        gy_add_iv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CourseJJActivity.this, AddCourseJJActivity.class);
                intent.putExtra("title", "课程概要");
                startActivityForResult(intent, 0);
            }
        });

        ts_add_iv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CourseJJActivity.this, AddCourseJJActivity.class);
                intent.putExtra("title", "课程特色");
                startActivityForResult(intent, 1);
            }
        });
        zidingyi_add_iv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Header rows in jj_add_ll count toward the limit, including those rebuilt in
                // onCreate, so a fourth title is refused before the dialog opens.
                if (jj_add_ll.getChildCount() == 3) {
                    Toast.makeText(CourseJJActivity.this, "最多只能添加三个自定义标题", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    final EditText editText = new EditText(CourseJJActivity.this);
                    AlertDialog.Builder builder = new AlertDialog.Builder(CourseJJActivity.this);
                    builder.setTitle("请填写您对课程介绍的自定义标题");
                    builder.setIcon(android.R.drawable.ic_dialog_info);
                    builder.setView(editText);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Trimmed so that a blank title is refused with a toast.
                            zidingyititle = editText.getText().toString().trim();
                            if (!StringUtils.isEmpty(zidingyititle)) {
                                dialog.dismiss();

                                View view = LayoutInflater.from(CourseJJActivity.this).inflate(
                                        R.layout.jj_item, null);
                                final TextView add_ll_title = (TextView) view.findViewById(R.id.add_ll_title);
                                final ImageView add_ll_img = (ImageView) view.findViewById(R.id.add_ll_add);
                                add_ll_title.setText(zidingyititle);
                                // The tag is the title text. Code 2 in onActivityResult uses it to
                                // find and hide this icon once content is added, and
                                // removeTitleRow uses it to find this header later.
                                add_ll_img.setTag(add_ll_title.getText().toString());

                                jj_add_ll.addView(view);

                                add_ll_img.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(CourseJJActivity.this, AddCourseJJActivity.class);
                                        intent.putExtra("title", add_ll_title.getText().toString());
                                        // The title sent here comes back in the result, and code 2
                                        // uses it to find this header.
                                        startActivityForResult(intent, 2);
                                    }
                                });
                            } else {
                                Toast.makeText(CourseJJActivity.this, "标题不能为空", Toast.LENGTH_SHORT)
                                        .show();
                            }
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    AlertDialog dialog = builder.create();
                    dialog.show();

                }

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code leaves the rows unchanged.
        if (resultCode == Activity.RESULT_OK) {
            // One fresh row is inflated per result. The branches below fill it and decide which
            // container gets it, or update an existing row instead.
            View view = LayoutInflater.from(CourseJJActivity.this).inflate(R.layout.course_jj_item, null);
            final TextView jj_item_name = (TextView) view.findViewById(R.id.jj_item_name);
            final ImageView jj_item_bianji = (ImageView) view.findViewById(R.id.jj_item_bianji);
            final ImageView jj_item_delete = (ImageView) view.findViewById(R.id.jj_item_delete);
            final EditText jj_item_edit = (EditText) view.findViewById(R.id.jj_item_edit);

            // For summary, the row goes to jj_add_ll2 and the summary add icon is hidden, so a
            // second summary row can't be started until this one is deleted.
            if (requestCode == 0) {//课程概要
                kcgy1 = data.getStringExtra("content");
                jj_item_name.setText("课程概要");
                jj_item_edit.setText(kcgy1);

                gy_add_iv.setVisibility(View.INVISIBLE);

                jj_item_bianji.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String str = jj_item_edit.getText().toString().trim();
                        Intent intent = new Intent(CourseJJActivity.this, AddCourseJJActivity.class);
                        intent.putExtra("title", jj_item_name.getText().toString().trim());
                        intent.putExtra("str", str);
                        startActivityForResult(intent, 3);
                        // The row is kept and updated from the result under request code 3.
                    }
                });

                jj_item_delete.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deleting restores the add icon so the section can be filled again.
                        jj_add_ll2.removeView(view);
                        gy_add_iv.setVisibility(View.VISIBLE);
                        Toast.makeText(CourseJJActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                    }
                });

                jj_add_ll2.addView(view);
            } else if (requestCode == 1) {//课程特色
                kcts1 = data.getStringExtra("content");
                jj_item_name.setText("课程特色");
                jj_item_edit.setText(kcts1);


                ts_add_iv.setVisibility(View.INVISIBLE);

                jj_item_bianji.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String str = jj_item_edit.getText().toString().trim();
                        Intent intent = new Intent(CourseJJActivity.this, AddCourseJJActivity.class);
                        intent.putExtra("title", jj_item_name.getText().toString().trim());
                        intent.putExtra("str", str);
                        startActivityForResult(intent, 3);
                        // The row is kept and updated from the result under request code 3.
                    }
                });

                jj_item_delete.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jj_add_ll2.removeView(view);
                        ts_add_iv.setVisibility(View.VISIBLE);
                        Toast.makeText(CourseJJActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                    }
                });

                jj_add_ll2.addView(view);
            } else if (requestCode == 2) {//自定义标题
                String content = data.getStringExtra("content");
                String title = data.getStringExtra("title");
                jj_item_name.setText(title);
                jj_item_edit.setText(content.trim());


                // The returned title equals the tag on the header's add icon, so this hides that
                // icon and the section can't get a second content row.
                jj_add_ll.findViewWithTag(title).setVisibility(View.INVISIBLE);

                jj_item_bianji.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String str = jj_item_edit.getText().toString().trim();
                        Intent intent = new Intent(CourseJJActivity.this, AddCourseJJActivity.class);
                        intent.putExtra("title", jj_item_name.getText().toString().trim());
                        intent.putExtra("str", str);
                        startActivityForResult(intent, 4);
                        // The row is kept and updated from the result under request code 4.
                    }
                });

                jj_item_delete.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jj_add_ll3.removeView(view);
                        // The header row is found by its tag because no reference to it is held
                        // here. Removing it frees one of the three custom slots.
                        removeTitleRow(jj_item_name.getText().toString());
                        Toast.makeText(CourseJJActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                    }
                });

                jj_add_ll3.addView(view);
            } else if (requestCode == 3) {//课程概要或者课程特色里的编辑按钮

                // The existing row with the returned title is updated in place, or rebuilt if it
                // is gone.
                String content = data.getStringExtra("content");
                String title = data.getStringExtra("title");
                jj_item_name.setText(title);
                jj_item_edit.setText(content.trim());

                // Rows are matched by trimmed label. For example, with rows summary then features
                // and the features title returned, updateRow matches child 1, sets its text and
                // returns true. With no match, add() builds a fresh row.
                if (!updateRow(jj_add_ll2, title, content.trim())) {
                    add(title, content.trim());
                }
            } else if (requestCode == 4) {//自定义标题的编辑按钮
                // Same as code 3, for custom content in jj_add_ll3.
                String content = data.getStringExtra("content");
                String title = data.getStringExtra("title");
                jj_item_name.setText(title);
                jj_item_edit.setText(content.trim());

                // Falls back to addZidingyi, which also adds a new header row for the title.
                if (!updateRow(jj_add_ll3, title, content.trim())) {
                    addZidingyi(title, content);
                }
            }
        }
    }

    /**
     * Builds a summary or features content row in jj_add_ll2 from given text. It is used by
     * onCreate and as the fallback for code 3. Its edit and delete handlers match those built
     * under codes 0 and 1, with the add icon chosen by title.
     */
    private void add(String title, String content) {
        View view = LayoutInflater.from(CourseJJActivity.this).inflate(R.layout.course_jj_item, null);
        final TextView jj_item_name = (TextView) view.findViewById(R.id.jj_item_name);
        final ImageView jj_item_bianji = (ImageView) view.findViewById(R.id.jj_item_bianji);
        final ImageView jj_item_delete = (ImageView) view.findViewById(R.id.jj_item_delete);
        final EditText jj_item_edit = (EditText) view.findViewById(R.id.jj_item_edit);
        jj_item_name.setText(title);
        jj_item_edit.setText(content);

        // Any other title hides no icon, and its delete restores none.
        if ("课程概要".equals(title)) {
            gy_add_iv.setVisibility(View.INVISIBLE);
        } else if ("课程特色".equals(title)) {
            ts_add_iv.setVisibility(View.INVISIBLE);
        }

        jj_item_bianji.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String str = jj_item_edit.getText().toString().trim();
                Intent intent = new Intent(CourseJJActivity.this, AddCourseJJActivity.class);
                intent.putExtra("title", jj_item_name.getText().toString().trim());
                intent.putExtra("str", str);
                startActivityForResult(intent, 3);
                // The row is kept and updated from the result under request code 3.
            }
        });

        jj_item_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                jj_add_ll2.removeView(view);
                if ("课程概要".equals(title)) {
                    gy_add_iv.setVisibility(View.VISIBLE);
                } else if ("课程特色".equals(title)) {
                    ts_add_iv.setVisibility(View.VISIBLE);
                }
                Toast.makeText(CourseJJActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
            }
        });

        jj_add_ll2.addView(view);
    }

    /**
     * Rebuilds a custom section from a given title and content. It adds a header row in jj_add_ll
     * with its add icon hidden, since content already exists, and a content row in jj_add_ll3.
     */
    private void addZidingyi(String title, String content) {
        View view = LayoutInflater.from(CourseJJActivity.this).inflate(
                R.layout.jj_item, null);
        final TextView add_ll_title = (TextView) view.findViewById(R.id.add_ll_title);
        final ImageView add_ll_img = (ImageView) view.findViewById(R.id.add_ll_add);
        add_ll_title.setText(title);

        add_ll_img.setTag(add_ll_title.getText().toString());
        jj_add_ll.addView(view);

        add_ll_img.setVisibility(View.INVISIBLE);

        View view2 = LayoutInflater.from(CourseJJActivity.this).inflate(R.layout.course_jj_item, null);
        final TextView jj_item_name = (TextView) view2.findViewById(R.id.jj_item_name);
        final ImageView jj_item_bianji = (ImageView) view2.findViewById(R.id.jj_item_bianji);
        final ImageView jj_item_delete = (ImageView) view2.findViewById(R.id.jj_item_delete);
        final EditText jj_item_edit = (EditText) view2.findViewById(R.id.jj_item_edit);

        jj_item_name.setText(title);
        jj_item_edit.setText(content.trim());
        jj_add_ll.findViewWithTag(title).setVisibility(View.INVISIBLE);

        jj_item_bianji.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String str = jj_item_edit.getText().toString().trim();
                Intent intent = new Intent(CourseJJActivity.this, AddCourseJJActivity.class);
                intent.putExtra("title", jj_item_name.getText().toString().trim());
                intent.putExtra("str", str);
                startActivityForResult(intent, 4);
                // The row is kept and updated from the result under request code 4.
            }
        });
        // Both rows are held by this handler, so delete removes them directly without a tag
        // search.
        jj_item_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                jj_add_ll3.removeView(view2);
                jj_add_ll.removeView(view);
                Toast.makeText(CourseJJActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
            }
        });
        jj_add_ll3.addView(view2);
    }

    /**
     * Scans children in order and writes content into the first row whose trimmed label equals
     * title. It returns false when none matches so the caller can rebuild the row. Every child
     * must contain jj_item_name and jj_item_edit views.
     */
    private boolean updateRow(LinearLayout parent, String title, String content) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View row = parent.getChildAt(i);
            TextView name = (TextView) row.findViewById(R.id.jj_item_name);
            if (name.getText().toString().trim().equals(title)) {
                ((EditText) row.findViewById(R.id.jj_item_edit)).setText(content);
                return true;
            }
        }
        return false;
    }

    /**
     * Removes the first header row in jj_add_ll whose subtree holds a view tagged with title. With
     * no match the layout is left unchanged. findViewWithTag compares tags with equals, so the
     * title text must match exactly.
     */
    private void removeTitleRow(String title) {
        for (int i = 0; i < jj_add_ll.getChildCount(); i++) {
            View row = jj_add_ll.getChildAt(i);
            if (row.findViewWithTag(title) != null) {
                jj_add_ll.removeView(row);
                return;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_button:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.title_bar_btn_finish:
                // 课程概要和课程特色
                int count = jj_add_ll2.getChildCount();
                // Rows are read by their name label. A section with no row is sent as null.
                kcgy1 = null;
                kcts1 = null;
                // A label other than the two section names is skipped. If two rows share a name,
                // the later one wins.
                for (int i = 0; i < count; i++) {
                    View row = jj_add_ll2.getChildAt(i);
                    TextView row_name = (TextView) row.findViewById(R.id.jj_item_name);
                    EditText row_edit = (EditText) row.findViewById(R.id.jj_item_edit);
                    String name = row_name.getText().toString().trim();
                    if ("课程概要".equals(name)) {
                        kcgy1 = row_edit.getText().toString().trim();
                    } else if ("课程特色".equals(name)) {
                        kcts1 = row_edit.getText().toString().trim();
                    }
                }

                // Custom slots default to empty strings, unlike the null sent for a missing fixed
                // section.
                String title1 = "";
                String content1 = "";
                String title2 = "";
                String content2 = "";
                String title3 = "";
                String content3 = "";

                int count1 = jj_add_ll3.getChildCount();
                // Children are mapped in order, and zero rows leaves all six values empty. For
                // example, two rows give title1 and content1 from child 0, title2 and content2
                // from child 1, and empty title3 and content3. Children beyond the third are not
                // read.
                switch (count1) {
                    case 1:
                        View view = jj_add_ll3.getChildAt(0);
                        TextView jj_item_name1 = (TextView) view.findViewById(R.id.jj_item_name);
                        EditText jj_item_edit1 = (EditText) view.findViewById(R.id.jj_item_edit);
                        title1 = jj_item_name1.getText().toString().trim();
                        content1 = jj_item_edit1.getText().toString().trim();
                        break;
                    case 2:
                        View view2 = jj_add_ll3.getChildAt(0);
                        View view3 = jj_add_ll3.getChildAt(1);

                        TextView jj_item_name2 = (TextView) view2.findViewById(R.id.jj_item_name);
                        EditText jj_item_edit2 = (EditText) view2.findViewById(R.id.jj_item_edit);

                        TextView jj_item_name3 = (TextView) view3.findViewById(R.id.jj_item_name);
                        EditText jj_item_edit3 = (EditText) view3.findViewById(R.id.jj_item_edit);

                        title1 = jj_item_name2.getText().toString().trim();
                        content1 = jj_item_edit2.getText().toString().trim();

                        title2 = jj_item_name3.getText().toString().trim();
                        content2 = jj_item_edit3.getText().toString().trim();
                        break;
                    case 3:
                        View view4 = jj_add_ll3.getChildAt(0);
                        View view5 = jj_add_ll3.getChildAt(1);
                        View view6 = jj_add_ll3.getChildAt(2);

                        TextView jj_item_name4 = (TextView) view4.findViewById(R.id.jj_item_name);
                        EditText jj_item_edit4 = (EditText) view4.findViewById(R.id.jj_item_edit);

                        TextView jj_item_name5 = (TextView) view5.findViewById(R.id.jj_item_name);
                        EditText jj_item_edit5 = (EditText) view5.findViewById(R.id.jj_item_edit);

                        TextView jj_item_name6 = (TextView) view6.findViewById(R.id.jj_item_name);
                        EditText jj_item_edit6 = (EditText) view6.findViewById(R.id.jj_item_edit);

                        title1 = jj_item_name4.getText().toString().trim();
                        content1 = jj_item_edit4.getText().toString().trim();

                        title2 = jj_item_name5.getText().toString().trim();
                        content2 = jj_item_edit5.getText().toString().trim();

                        title3 = jj_item_name6.getText().toString().trim();
                        content3 = jj_item_edit6.getText().toString().trim();

                        break;
                }

                // The result is written onto the launching intent, under the same keys onCreate
                // reads.
                Intent intent = getIntent();
                intent.putExtra("kcgy", kcgy1);
                intent.putExtra("kcts", kcts1);
                intent.putExtra("title1", title1);
                intent.putExtra("title2", title2);
                intent.putExtra("title3", title3);
                intent.putExtra("content1", content1);
                intent.putExtra("content2", content2);
                intent.putExtra("content3", content3);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;

        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppManager.getAppManager().finishActivity();
    }
}
