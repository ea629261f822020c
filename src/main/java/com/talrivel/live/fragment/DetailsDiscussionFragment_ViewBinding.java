/*
 * Binds DetailsDiscussionFragment's list, edit field and send button by id, and routes send-button
 * clicks to onViewClicked through a DebouncingOnClickListener. unbind clears those fields, removes
 * the click listener and drops the target, so a second unbind throws IllegalStateException.
 */
package com.talrivel.live.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.handa.R;
import com.talrivel.widget.NoScrollListView;

public class DetailsDiscussionFragment_ViewBinding implements Unbinder {
  private DetailsDiscussionFragment target;

  /**
   * Kept so unbind can remove the click listener after the target's sendMessage field has been
   * nulled.
   */
  private View sendMessageView;

  @UiThread
  public DetailsDiscussionFragment_ViewBinding(final DetailsDiscussionFragment target,
      View source) {
    this.target = target;

    target.liveList = Utils.findRequiredViewAsType(source, R.id.live_list, "field 'liveList'", NoScrollListView.class);
    target.discussSetEdit = Utils.findRequiredViewAsType(source, R.id.discuss_setEdit, "field 'discussSetEdit'", EditText.class);
    // Looked up untyped first so one view serves both the typed sendMessage field and the
    // listener; a missing id throws, naming both the field and the method.
    View view = Utils.findRequiredView(source, R.id.send_message, "field 'sendMessage' and method 'onViewClicked'");
    target.sendMessage = Utils.castView(view, R.id.send_message, "field 'sendMessage'", TextView.class);
    sendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed through, which is what lets onViewClicked compare its id
        // against send_message.
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsDiscussionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveList = null;
    target.discussSetEdit = null;
    target.sendMessage = null;

    // Removing the listener here stops later clicks from reaching a fragment whose bindings are
    // cleared.
    sendMessageView.setOnClickListener(null);
    sendMessageView = null;
  }
}
