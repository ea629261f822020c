/*
 * Binds DownloadFragment's views and sends clicks on its two tab layouts to onClick. The text and
 * image lists are built in a fixed order, downloaded first and downloading second, which the
 * fragment's index-based styling relies on. unbind clears the lists and listeners and can run only
 * once.
 */
package com.talrivel.course.download;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.handa.R;

public class DownloadFragment_ViewBinding implements Unbinder {
  private DownloadFragment target;

  private View downloadedLayoutView;

  private View downloadingLayoutView;

  /**
   * There is no decor-view constructor here, so the caller must pass the fragment's inflated root
   * view as source.
   */
  @UiThread
  public DownloadFragment_ViewBinding(final DownloadFragment target, View source) {
    this.target = target;

    View view;
    // A missing id makes this throw at bind time instead of leaving a field null.
    view = Utils.findRequiredView(source, R.id.downloaded_layout, "method 'onClick'");
    downloadedLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.downloading_layout, "method 'onClick'");
    downloadingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Utils.listOf keeps argument order, so index 0 is the downloaded view and index 1 the
    // downloading view.
    target.textViewList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.downloaded_text, "field 'textViewList'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.downloading_text, "field 'textViewList'", TextView.class));
    target.imageViewList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.downloaded_line, "field 'imageViewList'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.downloading_line, "field 'imageViewList'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadFragment target = this.target;
    // Nulling target right after this check makes any later call fail here rather than touch
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewList = null;
    target.imageViewList = null;

    // Both listeners refer to the fragment, so they are removed to stop the layout views from
    // holding it.
    downloadedLayoutView.setOnClickListener(null);
    downloadedLayoutView = null;
    downloadingLayoutView.setOnClickListener(null);
    downloadingLayoutView = null;
  }
}
