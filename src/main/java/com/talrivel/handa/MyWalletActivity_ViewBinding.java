/*
 * Binds the wallet screen's views from a layout root onto fields of a MyWalletActivity, and sends
 * clicks on five of them to the activity's onViewClicked(View). The constructor looks up every
 * view, stores it, and attaches the listeners. unbind later clears the activity's fields and
 * detaches those listeners, and it may run only once for each binding. The views that carry
 * listeners are also kept in fields of this class, because unbind still needs them after the
 * activity's own references have been nulled.
 */
package com.talrivel.handa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyWalletActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bound views. unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  private MyWalletActivity target;

  /**
   * Holds the back_layout view so unbind can remove its click listener. The other View fields
   * below do the same for their own clickable views.
   */
  private View view2131296454;

  private View view2131297502;

  private View view2131296450;

  private View view2131298053;

  private View view2131297598;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // The window's decor view is the lookup root, so the activity's content must already be set.
    // Otherwise each required lookup finds nothing and throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if back_layout is absent, and the description
    // string names the field and method in that message. castView then fails if the view found is
    // not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.back_layout, "field 'backLayout' and method 'onViewClicked'");
    target.backLayout = Utils.castView(view, R.id.back_layout, "field 'backLayout'", LinearLayout.class);
    view2131296454 = view;
    // One handler serves all five clickable views, and the clicked view it receives is the only
    // thing that tells them apart. The debouncing base class ignores a click until the re-enable
    // step posted by the previous debounced click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Display-only views such as this one get no listener, so no View field is stored for them.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.walletGerenmoney = Utils.findRequiredViewAsType(source, R.id.wallet_gerenmoney, "field 'walletGerenmoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personAccountLayout, "field 'personAccountLayout' and method 'onViewClicked'");
    target.personAccountLayout = Utils.castView(view, R.id.personAccountLayout, "field 'personAccountLayout'", RelativeLayout.class);
    view2131297502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.currentScore = Utils.findRequiredViewAsType(source, R.id.currentScore, "field 'currentScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.awardLayout, "field 'awardLayout' and method 'onViewClicked'");
    target.awardLayout = Utils.castView(view, R.id.awardLayout, "field 'awardLayout'", RelativeLayout.class);
    view2131296450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.windupScore = Utils.findRequiredViewAsType(source, R.id.windupScore, "field 'windupScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recordLayout, "field 'recordLayout' and method 'onViewClicked'");
    target.recordLayout = Utils.castView(view, R.id.recordLayout, "field 'recordLayout'", RelativeLayout.class);
    view2131297598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_settlement, "field 'walletSettlement' and method 'onViewClicked'");
    target.walletSettlement = Utils.castView(view, R.id.wallet_settlement, "field 'walletSettlement'", RelativeLayout.class);
    view2131298053 = view;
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
    MyWalletActivity target = this.target;
    // A second call fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's references are dropped first. The listener removals below use this binding's
    // own fields, which are still set at that point.
    target.backLayout = null;
    target.titleText = null;
    target.walletGerenmoney = null;
    target.personAccountLayout = null;
    target.currentScore = null;
    target.awardLayout = null;
    target.windupScore = null;
    target.recordLayout = null;
    target.walletSettlement = null;

    // Clearing each listener drops the anonymous listener, which holds the activity through the
    // final target parameter.
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
    view2131297502.setOnClickListener(null);
    view2131297502 = null;
    view2131296450.setOnClickListener(null);
    view2131296450 = null;
    view2131297598.setOnClickListener(null);
    view2131297598 = null;
    view2131298053.setOnClickListener(null);
    view2131298053 = null;
  }
}
