/*
 * Connects a PracticeReportActivityTwo to the views in its layout. The constructor looks up each
 * required view by id and stores it in the activity's fields. It also attaches debounced click
 * listeners to the left layout and lookParser views, and both forward to the activity's
 * onViewClicked. unbind reverses this by nulling those fields and detaching the two listeners, and
 * it may succeed only once per binding instance.
 */
package com.talrivel.exam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.handa.R;
import com.talrivel.widget.NoScrollExpandableListView;

public class PracticeReportActivityTwo_ViewBinding implements Unbinder {
    private PracticeReportActivityTwo target;

    @UiThread
    public PracticeReportActivityTwo_ViewBinding(PracticeReportActivityTwo target) {
        // This form searches the whole window decor view, so the activity's content view must
        // already be set when it runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PracticeReportActivityTwo_ViewBinding(final PracticeReportActivityTwo target, View source) {
        this.target = target;

        target.sideMenu = Utils.findRequiredViewAsType(source, R.id.side_menu, "field 'sideMenu'", ImageView.class);
        // findRequiredView throws if the id is absent from source, and the message names both the
        // field and the method that needed the view.
        View view = Utils.findRequiredView(source, R.id.left_layout, "field 'leftLayout' and method 'onViewClicked'");
        target.leftLayout = Utils.castView(view, R.id.left_layout, "field 'leftLayout'", LinearLayout.class);
        // Kept here as well as in the target field because unbind nulls the target's fields and
        // still needs this view to remove its listener.
        leftLayoutView = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive before the previous one has
        // been handled, so a quick double tap yields one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Unlike the other ids, this one comes from a different R class, so the layout must
        // contain a view with that library's title id.
        target.title = Utils.findRequiredViewAsType(source, com.just.library.R.id.title, "field 'title'", TextView.class);
        target.reportType = Utils.findRequiredViewAsType(source, R.id.reportType, "field 'reportType'", TextView.class);
        target.submitTime = Utils.findRequiredViewAsType(source, R.id.submitTime, "field 'submitTime'", TextView.class);
        target.rightNumber = Utils.findRequiredViewAsType(source, R.id.right_number, "field 'rightNumber'", TextView.class);
        target.zongNumber = Utils.findRequiredViewAsType(source, R.id.zongNumber, "field 'zongNumber'", TextView.class);
        target.answerTime = Utils.findRequiredViewAsType(source, R.id.answer_time, "field 'answerTime'", TextView.class);
        target.averageTime = Utils.findRequiredViewAsType(source, R.id.average_time, "field 'averageTime'", TextView.class);
        target.correctRate = Utils.findRequiredViewAsType(source, R.id.correct_rate, "field 'correctRate'", TextView.class);
        target.reportListView = Utils.findRequiredViewAsType(source, R.id.reportListView, "field 'reportListView'", NoScrollExpandableListView.class);
        // Reusing the local is fine because the left layout view is already saved in
        // leftLayoutView.
        view = Utils.findRequiredView(source, R.id.lookParser, "field 'lookParser' and method 'onViewClicked'");
        target.lookParser = Utils.castView(view, R.id.lookParser, "field 'lookParser'", TextView.class);
        lookParserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PracticeReportActivityTwo target = this.target;
        // After the first unbind target is null, so a second call throws instead of clearing
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sideMenu = null;
        target.leftLayout = null;
        target.title = null;
        target.reportType = null;
        target.submitTime = null;
        target.rightNumber = null;
        target.zongNumber = null;
        target.answerTime = null;
        target.averageTime = null;
        target.correctRate = null;
        target.reportListView = null;
        target.lookParser = null;

        // The anonymous listeners capture target, so removing them stops these views from keeping
        // the activity reachable through this binding.
        leftLayoutView.setOnClickListener(null);
        leftLayoutView = null;
        lookParserView.setOnClickListener(null);
        lookParserView = null;
    }

    private View leftLayoutView;
    private View lookParserView;
}
