/*
 * Binds RegistAddressAct's back layout, list and title views by id, routes back-layout clicks to
 * onViewClicked, and unbind later clears those fields and the click listener.
 */
package com.talrivel.handa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegistAddressAct_ViewBinding implements Unbinder {
  private RegistAddressAct target;

  /**
   * Holds the clickable back layout so unbind can remove its listener.
   */
  private View view2131296454;

  @UiThread
  public RegistAddressAct_ViewBinding(RegistAddressAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistAddressAct_ViewBinding(final RegistAddressAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    view2131296454 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recAddress = Utils.findRequiredViewAsType(source, R.id.rec_address, "field 'recAddress'", ListView.class);
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistAddressAct target = this.target;
    // target is set to null below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLayout = null;
    target.recAddress = null;
    target.title_text = null;

    view2131296454.setOnClickListener(null);
    view2131296454 = null;
  }
}
