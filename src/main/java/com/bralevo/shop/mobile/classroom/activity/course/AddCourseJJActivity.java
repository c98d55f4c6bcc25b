/*
 * Lets the user type the text for one course-introduction section and hands it back to the caller.
 * onCreate reads the section name from the "title" extra, shows it in the title bar and as the
 * field label, and prefills the field from the optional "str" extra. Confirm returns the trimmed
 * text as "content", together with the title, under RESULT_OK. The back and left buttons close
 * without setting a result.
 */
package com.bralevo.shop.mobile.classroom.activity.course;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bralevo.shop.mobile.classroom.framework.AppManager;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.StringUtils;
import com.bralevo.shop.mobile.yd.R;

/**
 * 添加课程简介的界面activity
 *
 */
public class AddCourseJJActivity extends UIFragmentActivity implements OnClickListener {
    private String title;
    private EditText add_djj_edt;
    private String str;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        setContentView(R.layout.add_course_jj);

        if (getIntent() != null) {
            title = getIntent().getStringExtra("title");
            // In the shown callers, "str" is sent only by the edit icons, so a new section starts
            // with a blank field.
            if (getIntent().hasExtra("str")) {
                str = getIntent().getStringExtra("str");
            }
        }

        TextView title_textView = (TextView) findViewById(R.id.title_textView);
        title_textView.setText(title);

        Button left_button = (Button) findViewById(R.id.left_button);
        left_button.setOnClickListener(this);
        Button rightButton = (Button) findViewById(R.id.title_bar_btn_finish);
        rightButton.setText("确定");
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setOnClickListener(this);

        TextView add_jj_text = (TextView) findViewById(R.id.add_jj_text);
        add_jj_text.setText(title);
        add_djj_edt = (EditText) findViewById(R.id.add_djj_edt);
        if (!StringUtils.isEmpty(str)) {
            add_djj_edt.setText(str);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_button:
                AppManager.getAppManager().finishActivity();
                break;

            case R.id.title_bar_btn_finish:
                // Trimmed so that input made only of spaces counts as empty and is refused with a
                // toast.
                String content = add_djj_edt.getText().toString().trim();
                if (StringUtils.isEmpty(content)) {
                    Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // The result reuses the launching intent, so it still carries the extras it
                    // came with. The bundle overwrites "title" with the same value and adds
                    // "content".
                    Intent intent = getIntent();
                    Bundle bundle = new Bundle();
                    bundle.putString("title", title);
                    bundle.putString("content", content);

                    intent.putExtras(bundle);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                break;
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppManager.getAppManager().finishActivity();
    }

}
