/*
 * Wires the views of DownloadCourseActivity's layout to the activity's fields and sends clicks on
 * the back layout and the jump view to its single onViewClicked handler. The constructor does all
 * lookups at once, and unbind undoes them. Because ButterKnife's required lookups throw when an id
 * is absent, the layout must contain every id used here.
 */
package com.talrivel.course.download;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.handa.R;
import com.talrivel.widget.NoScrollExpandableListView;

public class DownloadCourseActivity_ViewBinding implements Unbinder {
  private DownloadCourseActivity target;

  private View backLayoutView;

  private View jumpView;

  @UiThread
  public DownloadCourseActivity_ViewBinding(DownloadCourseActivity target) {
    // The window's decor view is the root searched for each id, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadCourseActivity_ViewBinding(final DownloadCourseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    backLayoutView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so onViewClicked is
    // not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.download_expandablelist, "field 'mListView'", NoScrollExpandableListView.class);
    // The jump view has no field in the activity; it is kept here only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.jump, "method 'onViewClicked'");
    jumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadCourseActivity target = this.target;
    // Clearing target first makes a second unbind hit this check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLayout = null;
    target.titleText = null;
    target.mListView = null;

    // Both listeners refer to the activity, so removing them stops the views from keeping it
    // reachable after unbind.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    jumpView.setOnClickListener(null);
    jumpView = null;
  }
}
