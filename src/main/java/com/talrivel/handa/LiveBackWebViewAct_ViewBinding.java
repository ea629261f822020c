/*
 * Binds LiveBackWebViewAct's web view, back layout and title text from a view tree into the
 * activity's fields, and clears them again in unbind. The one-argument constructor searches the
 * window's decor view, and unbind may run only once.
 */
package com.talrivel.handa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LiveBackWebViewAct_ViewBinding implements Unbinder {
  private LiveBackWebViewAct target;

  @UiThread
  public LiveBackWebViewAct_ViewBinding(LiveBackWebViewAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveBackWebViewAct_ViewBinding(LiveBackWebViewAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type, naming the
    // field in the message.
    target.mainWeb = Utils.findRequiredViewAsType(source, R.id.main_web, "field 'mainWeb'", MyX5WebView.class);
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveBackWebViewAct target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainWeb = null;
    target.backLayout = null;
    target.titleText = null;
  }
}
