package com.talrivel.handa;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrivel.base.BaseActivity;

/**
 * Edits one item of the user's profile: a text pane or the sex choice. Its views are bound by the
 * checked-in AmendUserMessageActivity_ViewBinding.
 */
public class AmendUserMessageActivity extends BaseActivity {

    LinearLayout backLayout;
    LinearLayout manLayout;
    LinearLayout womanLayout;
    LinearLayout sexLinearLayout;
    RelativeLayout messageLayout;
    TextView title_text;
    TextView save_message;
    ImageView manImage;
    ImageView womanImage;
    EditText changeEditText;

    @Override
    protected int initContentView() {
        return R.layout.activity_amend_user_message;
    }

    @Override
    protected void initComponent() {
        title_text.setText("修改资料");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.manLayout:
            case R.id.womanLayout:
            case R.id.save_message:
                break;
        }
    }
}
