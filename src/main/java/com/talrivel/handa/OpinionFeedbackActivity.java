package com.talrivel.handa;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivel.base.BaseActivity;

/**
 * Feedback form. Its views are bound by the checked-in OpinionFeedbackActivity_ViewBinding.
 */
public class OpinionFeedbackActivity extends BaseActivity {

    LinearLayout backLayout;
    TextView titleText;
    EditText feedbackContent;
    EditText feedbackNumber;
    Button feedbackButton;

    @Override
    protected int initContentView() {
        return R.layout.activity_opinion_feedback;
    }

    @Override
    protected void initComponent() {
        titleText.setText("意见反馈");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void addListener() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.feedback_button:
                break;
        }
    }
}
