/*
 * Connects the views in AppointmentCancelLive's layout to that activity's fields and sends clicks
 * on six of them to its onViewClicked, using ButterKnife's helpers. The constructor finds each
 * view by id, checks its type and stores it in the activity. Each clickable view is also kept
 * privately so its listener can be removed later. The text field gets a field only, with no
 * listener here. unbind clears all of this and throws if called a second time.
 */
package com.talrivel.handa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AppointmentCancelLive_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Null means the bindings have already been released.
   */
  private AppointmentCancelLive target;

  /**
   * Kept separately from the activity's fields because unbind nulls those fields before it removes
   * the listeners through these references.
   */
  private View btnOneView;
  private View btnTwoView;
  private View btnThreeView;
  private View btnFourView;
  private View btnCancelNoView;
  private View btnCancelYesView;

  @UiThread
  public AppointmentCancelLive_ViewBinding(AppointmentCancelLive target) {
    // Looks up views under the window's decor view, so the activity's content view must be set
    // first. Otherwise each required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentCancelLive_ViewBinding(final AppointmentCancelLive target, View source) {
    this.target = target;

    View view;
    // A missing id throws an exception. The string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_one, "field 'btnOne' and method 'onViewClicked'");
    target.btnOne = Utils.castView(view, R.id.btn_one, "field 'btnOne'", TextView.class);
    btnOneView = view;
    // All six listeners call the same onViewClicked, which switches on the clicked view's id. The
    // debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_two, "field 'btnTwo' and method 'onViewClicked'");
    target.btnTwo = Utils.castView(view, R.id.btn_two, "field 'btnTwo'", TextView.class);
    btnTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_three, "field 'btnThree' and method 'onViewClicked'");
    target.btnThree = Utils.castView(view, R.id.btn_three, "field 'btnThree'", TextView.class);
    btnThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_four, "field 'btnFour' and method 'onViewClicked'");
    target.btnFour = Utils.castView(view, R.id.btn_four, "field 'btnFour'", TextView.class);
    btnFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The text field gets no listener here. The activity adds its own click listener to it in
    // addListener.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel_no, "field 'btnCancelNo' and method 'onViewClicked'");
    target.btnCancelNo = Utils.castView(view, R.id.btn_cancel_no, "field 'btnCancelNo'", TextView.class);
    btnCancelNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The confirm button also goes through onViewClicked, which resets the preset styles before it
    // reads the reason and submits.
    view = Utils.findRequiredView(source, R.id.btn_cancel_yes, "field 'btnCancelYes' and method 'onViewClicked'");
    target.btnCancelYes = Utils.castView(view, R.id.btn_cancel_yes, "field 'btnCancelYes'", TextView.class);
    btnCancelYesView = view;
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
    AppointmentCancelLive target = this.target;
    // Clearing target before anything else means a second call fails here instead of partway
    // through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from reaching the views after unbind.
    target.btnOne = null;
    target.btnTwo = null;
    target.btnThree = null;
    target.btnFour = null;
    target.content = null;
    target.btnCancelNo = null;
    target.btnCancelYes = null;

    // Each listener holds the activity, so it is removed from its view before the view reference
    // is dropped.
    btnOneView.setOnClickListener(null);
    btnOneView = null;
    btnTwoView.setOnClickListener(null);
    btnTwoView = null;
    btnThreeView.setOnClickListener(null);
    btnThreeView = null;
    btnFourView.setOnClickListener(null);
    btnFourView = null;
    btnCancelNoView.setOnClickListener(null);
    btnCancelNoView = null;
    btnCancelYesView.setOnClickListener(null);
    btnCancelYesView = null;
  }
}
