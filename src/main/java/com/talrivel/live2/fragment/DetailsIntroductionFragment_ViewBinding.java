/*
 * Binds a DetailsIntroductionFragment's views: the constructor finds the name, price, buy button,
 * enter button, teacher list and description views under the given root and stores them on the
 * fragment. It sends taps on both buttons to the same onViewClicked, which tells them apart by
 * view id. unbind clears the fragment's fields and detaches both click listeners, and can run only
 * once per binding.
 */
package com.talrivel.live2.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.handa.R;
import com.talrivel.widget.NoScrollListView;

public class DetailsIntroductionFragment_ViewBinding implements Unbinder {
  private DetailsIntroductionFragment target;

  /**
   * Kept apart from the fragment's field so unbind can still detach the listener after that field
   * is nulled.
   */
  private View immediatelyView;

  /**
   * Same role as immediatelyView, for the enter-or-replay button.
   */
  private View getIntoView;

  @UiThread
  public DetailsIntroductionFragment_ViewBinding(final DetailsIntroductionFragment target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.immediately, "field 'immediately' and method 'onViewClicked'");
    target.immediately = Utils.castView(view, R.id.immediately, "field 'immediately'", LinearLayout.class);
    immediatelyView = view;
    // Debounced, so a quick double tap on the buy button starts one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_into, "field 'getInto' and method 'onViewClicked'");
    target.getInto = Utils.castView(view, R.id.get_into, "field 'getInto'", TextView.class);
    getIntoView = view;
    // Shares onViewClicked with the buy button; the clicked view is passed through so its id
    // selects the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.teacherListview = Utils.findRequiredViewAsType(source, R.id.teacher_listview, "field 'teacherListview'", NoScrollListView.class);
    target.courseWebView = Utils.findRequiredViewAsType(source, R.id.course_web_view, "field 'courseWebView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsIntroductionFragment target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.price = null;
    target.immediately = null;
    target.getInto = null;
    target.teacherListview = null;
    target.courseWebView = null;

    immediatelyView.setOnClickListener(null);
    immediatelyView = null;
    getIntoView.setOnClickListener(null);
    getIntoView = null;
  }
}
