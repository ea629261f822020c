/*
 * Binds the course-details activity's views and clicks to its fields for the ButterKnife library.
 * The constructor finds each required view in the source view tree, writes it into a field of the
 * activity and attaches click listeners. Every listener forwards to the single
 * target.onClick(View), so the activity must tell clicks apart by view id. Three clickable layouts
 * and three clickable text views are looked up a second time to fill two lists on the activity.
 * unbind() reverses all of this once: it nulls the activity's fields and detaches every listener
 * through references this class keeps.
 */
package com.talrivel.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.liteav.demo.play.SuperPlayerView;
import com.talrivel.handa.R;

public class CourseDetails96kActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null value marks the bindings as already
   * cleared.
   */
  private CourseDetails96kActivity target;

  /**
   * Own references to every view given a click listener. Some of these views have no single field
   * on the activity, so unbind() needs these references to detach the listeners.
   */
  private View ivVodBgView;
  private View ivPlayView;
  private View backLayoutView;
  private View shareLayoutView;
  private View buyBtnView;
  private View downloadLayoutView;
  private View collectLayoutView;
  private View courseIntroduceView;
  private View courseZhangView;
  private View courseDiscussView;

  @UiThread
  public CourseDetails96kActivity_ViewBinding(CourseDetails96kActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetails96kActivity_ViewBinding(final CourseDetails96kActivity target, View source) {
    this.target = target;

    View view;
    // A findRequired lookup throws IllegalStateException naming the field if the id is missing or
    // the view has another type, so a layout change fails at bind time and not later with a null
    // field.
    target.collectImage = Utils.findRequiredViewAsType(source, R.id.collect_image, "field 'collectImage'", ImageView.class);
    target.collectText = Utils.findRequiredViewAsType(source, R.id.collect_text, "field 'collectText'", TextView.class);
    target.course_introduce_line = Utils.findRequiredViewAsType(source, R.id.course_introduce_line, "field 'course_introduce_line'", ImageView.class);
    target.course_zhang_line = Utils.findRequiredViewAsType(source, R.id.course_zhang_line, "field 'course_zhang_line'", ImageView.class);
    target.course_discuss_line = Utils.findRequiredViewAsType(source, R.id.course_discuss_line, "field 'course_discuss_line'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // Views that are both a field and a click target are found once, cast to the field's type, and
    // kept for unbind().
    view = Utils.findRequiredView(source, R.id.iv_vod_bg, "field 'iv_vod_bg' and method 'onClick'");
    target.iv_vod_bg = Utils.castView(view, R.id.iv_vod_bg, "field 'iv_vod_bg'", ImageView.class);
    ivVodBgView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the main thread
    // re-enables clicks, and that gate is shared by all bound views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'iv_play' and method 'onClick'");
    target.iv_play = Utils.castView(view, R.id.iv_play, "field 'iv_play'", ImageView.class);
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.course_discuss_rel = Utils.findRequiredViewAsType(source, R.id.course_discuss_rel, "field 'course_discuss_rel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'back_layout' and method 'onClick'");
    target.back_layout = Utils.castView(view, R.id.back_layout, "field 'back_layout'", LinearLayout.class);
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_layout, "field 'share_layout' and method 'onClick'");
    target.share_layout = Utils.castView(view, R.id.share_layout, "field 'share_layout'", LinearLayout.class);
    shareLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_btn, "field 'buyBtn' and method 'onClick'");
    target.buyBtn = Utils.castView(view, R.id.buy_btn, "field 'buyBtn'", TextView.class);
    buyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSuperPlayerView = Utils.findRequiredViewAsType(source, R.id.superVodPlayerView, "field 'mSuperPlayerView'", SuperPlayerView.class);
    target.freeImage = Utils.findRequiredViewAsType(source, R.id.free_image, "field 'freeImage'", ImageView.class);
    // Bound only for its click: the activity has no single field for this view, so the reference
    // stored here is the only handle unbind() has.
    view = Utils.findRequiredView(source, R.id.download_layout, "method 'onClick'");
    downloadLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_layout, "method 'onClick'");
    collectLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_introduce, "method 'onClick'");
    courseIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_zhang, "method 'onClick'");
    courseZhangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_discuss, "method 'onClick'");
    courseDiscussView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same ids used for click targets above are looked up again, so the list holds the same
    // view objects. The order is download, collect, share, so index 0 is the download layout.
    target.layoutList = Utils.listOf(
        Utils.<LinearLayout>findRequiredViewAsType(source, R.id.download_layout, "field 'layoutList'", LinearLayout.class), 
        Utils.<LinearLayout>findRequiredViewAsType(source, R.id.collect_layout, "field 'layoutList'", LinearLayout.class), 
        Utils.<LinearLayout>findRequiredViewAsType(source, R.id.share_layout, "field 'layoutList'", LinearLayout.class));
    // The order is introduce, zhang, discuss, the same order as the three click bindings just
    // above.
    target.textViewList = Utils.listOf(
        Utils.<TextView>findRequiredViewAsType(source, R.id.course_introduce, "field 'textViewList'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.course_zhang, "field 'textViewList'", TextView.class), 
        Utils.<TextView>findRequiredViewAsType(source, R.id.course_discuss, "field 'textViewList'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetails96kActivity target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collectImage = null;
    target.collectText = null;
    target.course_introduce_line = null;
    target.course_zhang_line = null;
    target.course_discuss_line = null;
    target.viewPager = null;
    target.iv_vod_bg = null;
    target.iv_play = null;
    target.course_discuss_rel = null;
    target.back_layout = null;
    target.share_layout = null;
    target.buyBtn = null;
    target.mSuperPlayerView = null;
    target.freeImage = null;
    target.layoutList = null;
    target.textViewList = null;

    // Detaching the listeners drops each anonymous listener's captured reference to the activity.
    ivVodBgView.setOnClickListener(null);
    ivVodBgView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    shareLayoutView.setOnClickListener(null);
    shareLayoutView = null;
    buyBtnView.setOnClickListener(null);
    buyBtnView = null;
    downloadLayoutView.setOnClickListener(null);
    downloadLayoutView = null;
    collectLayoutView.setOnClickListener(null);
    collectLayoutView = null;
    courseIntroduceView.setOnClickListener(null);
    courseIntroduceView = null;
    courseZhangView.setOnClickListener(null);
    courseZhangView = null;
    courseDiscussView.setOnClickListener(null);
    courseDiscussView = null;
  }
}
