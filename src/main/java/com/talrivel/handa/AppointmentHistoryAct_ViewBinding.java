/*
 * Connects AppointmentHistoryAct's annotated fields and click handler to views found under a root
 * view, and clears them again in unbind. The constructor looks up each id with the ButterKnife
 * Utils helpers, writes the result straight into the activity's package-visible fields, and gives
 * the five tab containers a click listener that calls onViewClicked. Those containers are also
 * kept in the viewSource fields so unbind can remove their listeners after the activity's fields
 * are set to null. unbind may run only once per binding; a second call throws.
 */
package com.talrivel.handa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AppointmentHistoryAct_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private AppointmentHistoryAct target;

    /**
     * Tab containers that received click listeners, in the order all_appointment, all_nocourse,
     * all_success, all_cancel, all_noPay; kept only so unbind can detach those listeners.
     */
    private View viewSource;
    private View viewSource1;
    private View viewSource2;
    private View viewSource3;
    private View viewSource4;

    @UiThread
    public AppointmentHistoryAct_ViewBinding(AppointmentHistoryAct target) {
        // Uses the window's decor view as the search root, so every id must exist somewhere in the
        // activity's content, which must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppointmentHistoryAct_ViewBinding(final AppointmentHistoryAct target, View source) {
        this.target = target;

        View view;
        // A required lookup: if the id is absent or the view is not of the requested class, the
        // helper throws, and the quoted text names the field in that error message.
        target.backLayout = Utils.findRequiredViewAsType(source, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.allAppointmentTv = Utils.findRequiredViewAsType(source, R.id.all_appointment_tv, "field 'allAppointmentTv'", TextView.class);
        target.allAppointmentLine = Utils.findRequiredViewAsType(source, R.id.all_appointment_line, "field 'allAppointmentLine'", TextView.class);
        // Clickable containers are fetched as plain views first so one reference can be cast into
        // the field, stored for unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.all_appointment_lin, "field 'allAppointmentLin' and method 'onViewClicked'");
        target.allAppointmentLin = Utils.castView(view, R.id.all_appointment_lin, "field 'allAppointmentLin'", LinearLayout.class);
        viewSource = view;
        // The debouncing listener ignores a click that arrives before the reset posted by the
        // previous click has run, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.allNocourseTv = Utils.findRequiredViewAsType(source, R.id.all_nocourse_tv, "field 'allNocourseTv'", TextView.class);
        target.allNocourseLine = Utils.findRequiredViewAsType(source, R.id.all_nocourse_line, "field 'allNocourseLine'", TextView.class);
        view = Utils.findRequiredView(source, R.id.all_nocourse_lin, "field 'allNocourseLin' and method 'onViewClicked'");
        target.allNocourseLin = Utils.castView(view, R.id.all_nocourse_lin, "field 'allNocourseLin'", LinearLayout.class);
        viewSource1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.allSuccessTv = Utils.findRequiredViewAsType(source, R.id.all_success_tv, "field 'allSuccessTv'", TextView.class);
        target.allSuccessLine = Utils.findRequiredViewAsType(source, R.id.all_success_line, "field 'allSuccessLine'", TextView.class);
        view = Utils.findRequiredView(source, R.id.all_success_lin, "field 'allSuccessLin' and method 'onViewClicked'");
        target.allSuccessLin = Utils.castView(view, R.id.all_success_lin, "field 'allSuccessLin'", LinearLayout.class);
        viewSource2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.allCancelTv = Utils.findRequiredViewAsType(source, R.id.all_cancel_tv, "field 'allCancelTv'", TextView.class);
        target.allCancelLine = Utils.findRequiredViewAsType(source, R.id.all_cancel_line, "field 'allCancelLine'", TextView.class);
        view = Utils.findRequiredView(source, R.id.all_cancel_lin, "field 'allCancelLin' and method 'onViewClicked'");
        target.allCancelLin = Utils.castView(view, R.id.all_cancel_lin, "field 'allCancelLin'", LinearLayout.class);
        viewSource3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.allNoPayTv = Utils.findRequiredViewAsType(source, R.id.all_noPay_tv, "field 'allNoPayTv'", TextView.class);
        target.allNoPayLine = Utils.findRequiredViewAsType(source, R.id.all_noPay_line, "field 'allNoPayLine'", TextView.class);
        view = Utils.findRequiredView(source, R.id.all_noPay_lin, "field 'allNoPayLin' and method 'onViewClicked'");
        target.allNoPayLin = Utils.castView(view, R.id.all_noPay_lin, "field 'allNoPayLin'", LinearLayout.class);
        viewSource4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // nodata is bound here while still inside the layout; the activity detaches it from its
        // parent only later, in initData.
        target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", TextView.class);
        target.recList = Utils.findRequiredViewAsType(source, R.id.rec_list, "field 'recList'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local lets the field be cleared before the fields are nulled while
        // the method still reaches the activity.
        AppointmentHistoryAct target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each bound field drops the activity's references to the views of this layout.
        target.backLayout = null;
        target.titleText = null;
        target.allAppointmentTv = null;
        target.allAppointmentLine = null;
        target.allAppointmentLin = null;
        target.allNocourseTv = null;
        target.allNocourseLine = null;
        target.allNocourseLin = null;
        target.allSuccessTv = null;
        target.allSuccessLine = null;
        target.allSuccessLin = null;
        target.allCancelTv = null;
        target.allCancelLine = null;
        target.allCancelLin = null;
        target.allNoPayTv = null;
        target.allNoPayLine = null;
        target.allNoPayLin = null;
        target.nodata = null;
        target.recList = null;
        target.refresh = null;

        // Listeners are removed from the stored containers so those views no longer hold a
        // listener that refers back to the activity.
        viewSource.setOnClickListener(null);
        viewSource = null;
        viewSource1.setOnClickListener(null);
        viewSource1 = null;
        viewSource2.setOnClickListener(null);
        viewSource2 = null;
        viewSource3.setOnClickListener(null);
        viewSource3 = null;
        viewSource4.setOnClickListener(null);
        viewSource4 = null;
    }
}
