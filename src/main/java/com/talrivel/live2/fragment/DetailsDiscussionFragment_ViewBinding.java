/*
 * Binds a DetailsDiscussionFragment's views: the constructor finds the list, the comment entry
 * text view and the send text view under the given root, stores them on the fragment, and sends
 * taps on the comment entry to showCommentDialog. unbind undoes this by clearing the fragment's
 * fields and detaching the click listener, and can run only once per binding.
 */
package com.talrivel.live2.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.handa.R;
import com.talrivel.widget.NoScrollListView;

public class DetailsDiscussionFragment_ViewBinding implements Unbinder {
  private DetailsDiscussionFragment target;

  /**
   * Held separately because unbind nulls the fragment's field first, yet still needs this view to
   * remove its click listener.
   */
  private View discussSetEditView;

  @UiThread
  public DetailsDiscussionFragment_ViewBinding(final DetailsDiscussionFragment target,
      View source) {
    this.target = target;

    target.liveList = Utils.findRequiredViewAsType(source, R.id.live_list, "field 'liveList'", NoScrollListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.discuss_setEdit, "field 'discussSetEdit' and method 'showCommentDialog'");
    target.discussSetEdit = Utils.castView(view, R.id.discuss_setEdit, "field 'discussSetEdit'", TextView.class);
    discussSetEditView = view;
    // The debouncing listener ignores a tap that arrives before an earlier tap has been handled,
    // so a quick double tap opens the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showCommentDialog();
      }
    });
    target.sendMessage = Utils.findRequiredViewAsType(source, R.id.send_message, "field 'sendMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsDiscussionFragment target = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveList = null;
    target.discussSetEdit = null;
    target.sendMessage = null;

    discussSetEditView.setOnClickListener(null);
    discussSetEditView = null;
  }
}
