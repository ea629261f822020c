/*
 * Binds the personal-account screen onto a PersonalAcountActivity. Its only clickable view is the
 * back layout, which calls the no-argument onViewClicked(). The other views are a title, a
 * RecyclerView inside a SwipeToLoadLayout, an account-cash text, and a LinearLayout. unbind may
 * run once; it nulls these fields and then detaches the back listener.
 */
package com.talrivel.handa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public class PersonalAcountActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which throws if it finds this already null.
   */
  private PersonalAcountActivity target;

  /**
   * The only stored clickable view, kept so its listener can be removed after target.backLayout is
   * nulled.
   */
  private View view2131296454;

  @UiThread
  public PersonalAcountActivity_ViewBinding(PersonalAcountActivity target) {
    // Looks up views in the window's decor view, so the content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalAcountActivity_ViewBinding(final PersonalAcountActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    view2131296454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The handler here takes no arguments, because back_layout is the only view with a
        // listener.
        target.onViewClicked();
      }
    });
    // Each lookup throws if the id is missing or the type differs. swipe_target must
    // be a RecyclerView.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    // The lookup fails unless the view is a com.aspsine.swipetoloadlayout.SwipeToLoadLayout.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.tvAccountcash = Utils.findRequiredViewAsType(source, R.id.tv_accountcash, "field 'tvAccountcash'", TextView.class);
    target.showImg = Utils.findRequiredViewAsType(source, R.id.show_img, "field 'showImg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalAcountActivity target = this.target;
    // Blocks a second unbind before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLayout = null;
    target.titleText = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.tvAccountcash = null;
    target.showImg = null;

    // Run last, through this binding's own reference, which unbind has not cleared yet at this
    // point.
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
  }
}
