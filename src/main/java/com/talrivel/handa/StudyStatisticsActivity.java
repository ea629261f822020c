/*
 * Shows the user's study figures. initData posts the stored user id to the statistics address
 * once, when the screen is created. A successful reply fills in the login, exam, video, note and
 * comment counts with their units, plus the last login and registration times. Failures show a
 * toast and leave the fields as laid out.
 */
package com.talrivel.handa;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivel.base.BaseActivity;
import com.talrivel.entity.EntityPublic;
import com.talrivel.entity.PublicEntity;
import com.talrivel.entity.PublicEntityCallback;
import com.talrivel.utils.Address;
import com.talrivel.utils.IToast;
import com.talrivel.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * Study statistics screen. Its views are bound by the checked-in
 * StudyStatisticsActivity_ViewBinding.
 */
public class StudyStatisticsActivity extends BaseActivity {

    LinearLayout backLayout;
    TextView titleText;
    TextView loginNumber;
    TextView joinExam;
    TextView lookVideo;
    TextView publishNote;
    TextView publishComment;
    TextView lastTime;
    TextView registTime;

    @Override
    protected int initContentView() {
        return R.layout.activity_study_statistics;
    }

    @Override
    protected void initComponent() {
        titleText.setText("学习统计");
    }

    @Override
    protected void initData() {
        // With no stored userId the default -1 is sent as "-1".
        OkHttpUtils.post().url(Address.STUDY_STATISTICS)
                .addParams("userId", String.valueOf(SharedPreferencesUtils.getParam(this, "userId", -1)))
                .build().execute(new PublicEntityCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                IToast.show(StudyStatisticsActivity.this, "网络错误，请稍后再试");
            }

            @Override
            public void onResponse(PublicEntity response, int id) {
                // A missing body or a failed result stops before any field is touched.
                if (response == null || !response.isSuccess()) {
                    IToast.show(StudyStatisticsActivity.this, response == null ? "加载失败" : response.getMessage());
                    return;
                }
                EntityPublic figures = response.getEntity();
                // Each count is joined to its unit as text, so a count of 12 logins shows as 12次.
                loginNumber.setText(figures.getLoginCount() + "次");
                joinExam.setText(figures.getExamCount() + "次");
                lookVideo.setText(figures.getVideoCount() + "个");
                publishNote.setText(figures.getNoteCount() + "篇");
                publishComment.setText(figures.getCommentCount() + "条");
                // Times are shown as the strings the server returns, without reformatting.
                lastTime.setText(figures.getLastLoginTime());
                registTime.setText(figures.getRegistTime());
            }
        });
    }

    @Override
    protected void addListener() {

    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.back_layout) {
            finish();
        }
    }
}
