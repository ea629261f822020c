/*
 * Wires the views and clicks of JLLiveDetailsActivity. The constructor looks up each bound id in
 * the source view, casts it and stores it in the activity's fields. It also gives the back button,
 * the three tabs and the share icon debouncing listeners, which all forward to onViewClicked,
 * where the view id picks the action. unbind clears those fields and listeners, and it can succeed
 * only once.
 */
package com.talrivel.live2.activity;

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

public class JLLiveDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so a null value marks bindings that have already been released.
     */
    private JLLiveDetailsActivity target;

    /**
     * The clickable views are kept so unbind can detach their listeners; shareView has no matching
     * activity field.
     */
    private View backView;
    private View todayLiveLayoutView;
    private View freeLiveLayoutView;
    private View beforeLiveLayoutView;
    private View shareView;

    @UiThread
    public JLLiveDetailsActivity_ViewBinding(JLLiveDetailsActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JLLiveDetailsActivity_ViewBinding(final JLLiveDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has the wrong type, and
        // the quoted description names the field in that message.
        target.liveBg = Utils.findRequiredViewAsType(source, R.id.live_bg, "field 'liveBg'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.back_img, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back_img, "field 'back'", ImageView.class);
        backView = view;

        // The debouncing listener drops further clicks until the main thread re-enables it, so a
        // quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.dataText = Utils.findRequiredViewAsType(source, R.id.data_text, "field 'dataText'", TextView.class);
        target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
        target.oneLayout = Utils.findRequiredViewAsType(source, R.id.one_layout, "field 'oneLayout'", LinearLayout.class);
        target.liveTime = Utils.findRequiredViewAsType(source, R.id.live_time, "field 'liveTime'", TextView.class);
        target.twoLayout = Utils.findRequiredViewAsType(source, R.id.two_layout, "field 'twoLayout'", LinearLayout.class);
        target.todayLiveTv = Utils.findRequiredViewAsType(source, R.id.today_live_tv, "field 'todayLiveTv'", TextView.class);
        target.todayLiveLine = Utils.findRequiredView(source, R.id.today_live_line, "field 'todayLiveLine'");
        view = Utils.findRequiredView(source, R.id.today_live_layout, "field 'todayLiveLayout' and method 'onViewClicked'");
        target.todayLiveLayout = Utils.castView(view, R.id.today_live_layout, "field 'todayLiveLayout'", LinearLayout.class);
        todayLiveLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.freeLiveTv = Utils.findRequiredViewAsType(source, R.id.free_live_tv, "field 'freeLiveTv'", TextView.class);
        target.freeLiveLine = Utils.findRequiredView(source, R.id.free_live_line, "field 'freeLiveLine'");
        view = Utils.findRequiredView(source, R.id.free_live_layout, "field 'freeLiveLayout' and method 'onViewClicked'");
        target.freeLiveLayout = Utils.castView(view, R.id.free_live_layout, "field 'freeLiveLayout'", LinearLayout.class);
        freeLiveLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.beforeLiveTv = Utils.findRequiredViewAsType(source, R.id.before_live_tv, "field 'beforeLiveTv'", TextView.class);
        target.beforeLiveLine = Utils.findRequiredView(source, R.id.before_live_line, "field 'beforeLiveLine'");
        view = Utils.findRequiredView(source, R.id.before_live_layout, "field 'beforeLiveLayout' and method 'onViewClicked'");
        target.beforeLiveLayout = Utils.castView(view, R.id.before_live_layout, "field 'beforeLiveLayout'", LinearLayout.class);
        beforeLiveLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.fragment_layout = Utils.findRequiredViewAsType(source, R.id.fragment_layout, "field 'fragment_layout'", LinearLayout.class);
        // The share icon gets a listener only, with no field assigned in the activity.
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
        shareView = view;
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
        JLLiveDetailsActivity target = this.target;
        // A second unbind throws here instead of clearing views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the activity drop its view references.
        target.liveBg = null;
        target.back = null;
        target.dataText = null;
        target.timeText = null;
        target.oneLayout = null;
        target.liveTime = null;
        target.twoLayout = null;
        target.todayLiveTv = null;
        target.todayLiveLine = null;
        target.todayLiveLayout = null;
        target.freeLiveTv = null;
        target.freeLiveLine = null;
        target.freeLiveLayout = null;
        target.beforeLiveTv = null;
        target.beforeLiveLine = null;
        target.beforeLiveLayout = null;
        target.fragment_layout = null;

        // Detaching each listener drops the anonymous listener's reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
        todayLiveLayoutView.setOnClickListener(null);
        todayLiveLayoutView = null;
        freeLiveLayoutView.setOnClickListener(null);
        freeLiveLayoutView = null;
        beforeLiveLayoutView.setOnClickListener(null);
        beforeLiveLayoutView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
