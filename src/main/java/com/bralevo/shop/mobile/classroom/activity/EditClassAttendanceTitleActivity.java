/*
 * Lets the user edit a title of up to 20 characters and return it to the caller. The starting text
 * comes from the "editorTitle" intent extra, and tv_number shows how many characters are left.
 * Save closes the keyboard, puts the text under "editorData" with RESULT_OK and finishes. Back,
 * from either the hardware key or left_button, asks for confirmation only when an original title
 * was given and the text now differs from it.
 */
package com.bralevo.shop.mobile.classroom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bralevo.shop.mobile.classroom.communication_module.bean.DialogHelper;
import com.bralevo.shop.mobile.classroom.ui.UIFragmentActivity;
import com.bralevo.shop.mobile.classroom.utils.KeyBoardUtils;
import com.bralevo.shop.mobile.yd.R;

public class EditClassAttendanceTitleActivity extends UIFragmentActivity {

    @BindView(R.id.et_editor_data)
    EditText et_editor_data;
    @BindView(R.id.tv_number)
    TextView tv_number;

    @BindView(R.id.left_button)
    Button left_button;
    @BindView(R.id.title_right_btn)
    Button title_right_btn;


    /**
     * The original title from the intent. It is null when the extra is absent, and then
     * onBackPressed never prompts.
     */
    private String editorTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editclassattendancetitleactivity);
        // The views must be bound before initData and initCrol use them.
        ButterKnife.bind(this);

        initData();
        initCrol();
    }

    private void initData() {
        editorTitle = getIntent().getStringExtra("editorTitle");

        if (!TextUtils.isEmpty(editorTitle)) {
            et_editor_data.setText(editorTitle);
            // Places the cursor after the last character of the prefilled title.
            et_editor_data.setSelection(editorTitle.length());
            // Shows the remaining count: a 7-character title shows 13, and a title longer than 20
            // gives a negative number.
            tv_number.setText(20 - editorTitle.length() + "");

        } else {
            tv_number.setText("20");

        }
    }

    private void initCrol() {
        left_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });

        title_right_btn.setVisibility(View.VISIBLE);
        title_right_btn.setText("保存");
        title_right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard before the result is set and the activity closes.
                KeyBoardUtils.closeKeybord(et_editor_data, EditClassAttendanceTitleActivity.this);

                Intent intent = new Intent();
                intent.putExtra("editorData", et_editor_data.getText().toString());
                setResult(RESULT_OK, intent);
                finish();

            }
        });

        et_editor_data.addTextChangedListener(new TextWatcher() {
            private CharSequence temp; // 监听前的文本
            private int editStart; // 光标开始位置
            private int editEnd; // 光标结束位置

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                temp = s;

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = et_editor_data.getSelectionStart();
                editEnd = et_editor_data.getSelectionEnd();

                // Past 20 characters, the range from editStart - 1 to editEnd is deleted, the text
                // is set back and the cursor is placed at the old editStart. The toast appears
                // only when the length is exactly 21.
                if (temp.length() > 20) {
                    if (temp.length() == 21) {
                        showToast("你输入的字数已经超过了限制！");
                    }
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    et_editor_data.setText(s);
                    et_editor_data.setSelection(tempSelection);
                }
                // Runs after every change, so the counter follows typing: 15 characters show 5.
                tv_number.setText((20 - temp.length()) + "");
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Compares against the current text, so edits that restore the original title exit without
        // a prompt.
        if (editorTitle != null && !editorTitle.equals(et_editor_data.getText().toString())) {
            DialogHelper.showComfirm(this, "提示", "您尚未进行保存，是否返回上一页？", "取消", "确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click on any view other than btn_1 finishes the activity. A click on btn_1
                    // does nothing here.
                    if (v.getId() != R.id.btn_1) {
                        finish();
                    }
                }
            });
        } else {
            finish();
        }

    }


}
