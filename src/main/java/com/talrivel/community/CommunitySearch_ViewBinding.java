/*
 * Connects the search screen's views to fields of a CommunitySearch instance and routes taps on
 * its cancel and confirm views to that instance's onViewClicked. The constructor looks up each
 * required view by resource id under a root view and casts it to the declared type. It also keeps
 * the two clickable views so that unbind can detach their listeners. unbind must run once after
 * construction: it nulls the target's view fields and both listeners, and a second call fails.
 */
package com.talrivel.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.handa.R;
import com.talrivel.widget.NoScrollListView;

public class CommunitySearch_ViewBinding implements Unbinder {
  private CommunitySearch target;

  /**
   * Kept only so unbind can remove the click listeners; the target's own fields are cleared
   * separately.
   */
  private View tvCancelView;
  private View tvSureView;

  @UiThread
  public CommunitySearch_ViewBinding(CommunitySearch target) {
    // Uses the window's decor view as the search root, so every id below must exist in the
    // activity's content once its layout is set; calling this before the layout exists makes the
    // first required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunitySearch_ViewBinding(final CommunitySearch target, View source) {
    this.target = target;

    View view;
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // Both tappable views share the single onViewClicked(View) handler, which must tell them apart
    // by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.lvKecheng = Utils.findRequiredViewAsType(source, R.id.lv_kecheng, "field 'lvKecheng'", NoScrollListView.class);
    target.showCourseLinear = Utils.findRequiredViewAsType(source, R.id.show_course_linear, "field 'showCourseLinear'", LinearLayout.class);
    target.lvWenzhang = Utils.findRequiredViewAsType(source, R.id.lv_wenzhang, "field 'lvWenzhang'", NoScrollListView.class);
    target.showArticleLinear = Utils.findRequiredViewAsType(source, R.id.show_article_linear, "field 'showArticleLinear'", LinearLayout.class);
    target.layoutSearchIng = Utils.findRequiredViewAsType(source, R.id.layout_search_ing, "field 'layoutSearchIng'", LinearLayout.class);
    target.lvSearch = Utils.findRequiredViewAsType(source, R.id.lv_search, "field 'lvSearch'", RecyclerView.class);
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunitySearch target = this.target;
    // A null target marks an earlier unbind, so a repeat call throws here instead of dereferencing
    // the already nulled listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSearch = null;
    target.tvCancel = null;
    target.tvSure = null;
    target.lvKecheng = null;
    target.showCourseLinear = null;
    target.lvWenzhang = null;
    target.showArticleLinear = null;
    target.layoutSearchIng = null;
    target.lvSearch = null;
    target.layoutSearch = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
