/*
 * Connects an AboutActivity's views and sends clicks on the back layout, right button and welcome
 * text to the activity's onViewClicked. The lookups, casts, listener setup and unbind follow one
 * order. Binding with only the activity uses its window's decor view as the root, so the content
 * view must already be set, or the required lookups fail.
 */
package com.talrivel.handa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View back_layoutView;
  private View right_btnView;
  private View go_welcomeView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // The root is the whole window, so ids from any part of the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    back_layoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The handler is the same for all three views, so onViewClicked must branch on
        // clickedView's id.
        target.onViewClicked(clickedView);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    // The cast checks that the view under right_btn is an ImageView before it is stored in the
    // field.
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    right_btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.aboutVersion = Utils.findRequiredViewAsType(source, R.id.about_version, "field 'aboutVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_welcome, "field 'goWelcome' and method 'onViewClicked'");
    target.goWelcome = Utils.castView(view, R.id.go_welcome, "field 'goWelcome'", TextView.class);
    go_welcomeView = view;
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
    AboutActivity target = this.target;
    // A second unbind throws here because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLayout = null;
    target.titleText = null;
    target.rightBtn = null;
    target.aboutVersion = null;
    target.goWelcome = null;

    // Detaching the listeners releases the activity that each anonymous listener captured.
    back_layoutView.setOnClickListener(null);
    back_layoutView = null;
    right_btnView.setOnClickListener(null);
    right_btnView = null;
    go_welcomeView.setOnClickListener(null);
    go_welcomeView = null;
  }
}
