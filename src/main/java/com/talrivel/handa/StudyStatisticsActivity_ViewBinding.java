/*
 * Connects StudyStatisticsActivity to its layout. The constructor looks up each required view
 * under the given root, stores it in the activity's fields and sends back_layout clicks to
 * onViewClicked. unbind reverses that work. The binding holds the activity and the clicked view
 * until unbind runs, and unbind may succeed only once, since a second call throws.
 */
package com.talrivel.handa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * 学习统计
 */
public class StudyStatisticsActivity_ViewBinding implements Unbinder {
    private StudyStatisticsActivity target;

    /**
     * Keeps the back_layout view so unbind can detach its click listener after the activity's
     * fields are cleared.
     */
    private View view2131296454;

    @UiThread
    public StudyStatisticsActivity_ViewBinding(StudyStatisticsActivity target) {
        // The search root is the window's decor view, so the activity's content view must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StudyStatisticsActivity_ViewBinding(final StudyStatisticsActivity target, View source) {
        this.target = target;

        View view;
        // If the layout lacks back_layout, this throws IllegalStateException; the description
        // string is used only in that message.
        view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
        target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
        view2131296454 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.loginNumber = Utils.findRequiredViewAsType(source, R.id.login_number, "field 'loginNumber'", TextView.class);
        target.joinExam = Utils.findRequiredViewAsType(source, R.id.join_exam, "field 'joinExam'", TextView.class);
        target.lookVideo = Utils.findRequiredViewAsType(source, R.id.look_video, "field 'lookVideo'", TextView.class);
        target.publishNote = Utils.findRequiredViewAsType(source, R.id.publish_note, "field 'publishNote'", TextView.class);
        target.publishComment = Utils.findRequiredViewAsType(source, R.id.publish_comment, "field 'publishComment'", TextView.class);
        target.lastTime = Utils.findRequiredViewAsType(source, R.id.last_time, "field 'lastTime'", TextView.class);
        target.registTime = Utils.findRequiredViewAsType(source, R.id.regist_time, "field 'registTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudyStatisticsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any repeated unbind call fail at the check
        // above.
        this.target = null;

        target.backLayout = null;
        target.titleText = null;
        target.loginNumber = null;
        target.joinExam = null;
        target.lookVideo = null;
        target.publishNote = null;
        target.publishComment = null;
        target.lastTime = null;
        target.registTime = null;

        view2131296454.setOnClickListener(null);
        view2131296454 = null;
    }
}
