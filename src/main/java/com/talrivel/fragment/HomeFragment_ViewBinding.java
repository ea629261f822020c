/*
 * Attaches the views of a layout to the fields of a HomeFragment and sends clicks on five "more"
 * views to its onClick, then detaches all of it again. The constructor looks up each view in
 * source by id and stores it in the target's field. The five clickable views are also kept in this
 * object's fields, so unbind can remove their listeners. Construction and unbind both run on the
 * UI thread, and unbind may run only once for each binding.
 */
package com.talrivel.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.example.sliderlibrary.SliderLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.talrivel.handa.R;
import com.talrivel.widget.NoScrollGridView;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    private View view2131297727;
    private View view2131297007;
    private View view2131297728;
    private View view2131297729;
    private View view2131297976;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // Every lookup here is required. An id missing from source makes the lookup fail with the
        // quoted description naming the field or method it was for, so construction stops at the
        // first missing view.
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.homeBannerLayout = Utils.findRequiredViewAsType(source, R.id.home_banner_layout, "field 'homeBannerLayout'", SliderLayout.class);
        target.recommendGridView = Utils.findRequiredViewAsType(source, R.id.recommend_grid_view, "field 'recommendGridView'", RecyclerView.class);
        target.teacherRec = Utils.findRequiredViewAsType(source, R.id.teacher_grid_view, "field 'teacherRec'", RecyclerView.class);
        target.zixun_grid_view = Utils.findRequiredViewAsType(source, R.id.zixun_grid_view, "field 'zixun_grid_view'", RecyclerView.class);
        target.hotGridView = Utils.findRequiredViewAsType(source, R.id.hot_grid_view, "field 'hotGridView'", NoScrollGridView.class);
        // The view is found as a plain View first so that the same reference can both fill the
        // TextView field and carry the click listener.
        view = Utils.findRequiredView(source, R.id.small_recommend_more, "field 'smallRecommendMore' and method 'onClick'");
        target.smallRecommendMore = Utils.castView(view, R.id.small_recommend_more, "field 'smallRecommendMore'", TextView.class);
        view2131297727 = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled, so a quick double tap reaches onClick once. Each view passes itself as p0,
        // which lets onClick tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.hot_recommend_more, "field 'hotRecommendMore' and method 'onClick'");
        target.hotRecommendMore = Utils.castView(view, R.id.hot_recommend_more, "field 'hotRecommendMore'", TextView.class);
        view2131297007 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.announcementTextV = Utils.findRequiredViewAsType(source, R.id.announcementText, "field 'announcementTextV'", MarqueeView.class);
        target.schoolRecyclerView = Utils.findRequiredViewAsType(source, R.id.school_recycler_view, "field 'schoolRecyclerView'", RecyclerView.class);
        target.rv_subject = Utils.findRequiredViewAsType(source, R.id.rv_subject, "field 'rv_subject'", RecyclerView.class);
        // Only the listener is bound for this view. The fragment has no field for it, so the only
        // reference this binding keeps is view2131297728.
        view = Utils.findRequiredView(source, R.id.small_teacher_more, "method 'onClick'");
        view2131297728 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.small_zixun_more, "method 'onClick'");
        view2131297729 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_school_more, "method 'onClick'");
        view2131297976 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing this.target before touching any field makes a second unbind throw instead of
        // running again on a detached fragment.
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeToLoadLayout = null;
        target.homeBannerLayout = null;
        target.recommendGridView = null;
        target.teacherRec = null;
        target.zixun_grid_view = null;
        target.hotGridView = null;
        target.smallRecommendMore = null;
        target.hotRecommendMore = null;
        target.announcementTextV = null;
        target.schoolRecyclerView = null;
        target.rv_subject = null;

        // Removing each listener drops the anonymous listener's reference to the fragment. The
        // view fields are then nulled so this binding holds no views either.
        view2131297727.setOnClickListener(null);
        view2131297727 = null;
        view2131297007.setOnClickListener(null);
        view2131297007 = null;
        view2131297728.setOnClickListener(null);
        view2131297728 = null;
        view2131297729.setOnClickListener(null);
        view2131297729 = null;
        view2131297976.setOnClickListener(null);
        view2131297976 = null;
    }
}
