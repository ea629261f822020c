/*
 * Binds SubjectCourseActivity's back button, title and two RecyclerViews from its layout and
 * routes back_layout clicks to onViewClicked through a debouncing listener; unbind clears those
 * fields and the listener and throws if called twice. The activity's initComponent and initData
 * use titleText, rv_title and rv_course directly, so binding has to happen before them.
 */
package com.talrivel.handa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * @class 细分学科课程列表
 */
public class SubjectCourseActivity_ViewBinding implements Unbinder {
    private SubjectCourseActivity target;

    /**
     * Kept only so unbind can remove the back_layout click listener.
     */
    private View view2131296454;

    @UiThread
    public SubjectCourseActivity_ViewBinding(SubjectCourseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubjectCourseActivity_ViewBinding(final SubjectCourseActivity target, View source) {
        this.target = target;

        View view;
        // A missing back_layout throws IllegalStateException carrying this description instead of
        // leaving the field null.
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
        target.rv_title = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'rv_title'", RecyclerView.class);
        target.rv_course = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rv_course'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubjectCourseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind call hit the check above.
        this.target = null;

        target.backLayout = null;
        target.titleText = null;
        target.rv_title = null;
        target.rv_course = null;

        view2131296454.setOnClickListener(null);
        view2131296454 = null;
    }
}
