/*
 * Butter Knife binding that fills the fragment's six view fields from an inflated root view and
 * routes taps on both entry layouts to onViewClicked; unbind reverses all of it. The findRequired
 * lookups throw if the layout lacks any of these ids.
 */
package com.talrivel.live.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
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
   * These are kept separately so unbind can still detach their click listeners after the target's
   * fields are nulled.
   */
  private View immediatelyView;
  private View getIntoView;

  @UiThread
  public DetailsIntroductionFragment_ViewBinding(final DetailsIntroductionFragment target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    // Each clickable layout is looked up once, cast into its field, remembered, and given a
    // debouncing listener. That listener collapses rapid repeat taps into one forwarded
    // onViewClicked call.
    View view = Utils.findRequiredView(source, R.id.immediately, "field 'immediately' and method 'onViewClicked'");
    target.immediately = Utils.castView(view, R.id.immediately, "field 'immediately'", LinearLayout.class);
    immediatelyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_into, "field 'getInto' and method 'onViewClicked'");
    target.getInto = Utils.castView(view, R.id.get_into, "field 'getInto'", LinearLayout.class);
    getIntoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.teacherListview = Utils.findRequiredViewAsType(source, R.id.teacher_listview, "field 'teacherListview'", NoScrollListView.class);
    target.courseWebView = Utils.findRequiredViewAsType(source, R.id.course_web_view, "field 'courseWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsIntroductionFragment target = this.target;
    // target is cleared right after this check, so a second unbind is detected and throws instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.price = null;
    target.immediately = null;
    target.getInto = null;
    target.teacherListview = null;
    target.courseWebView = null;

    // Removing the listeners means these views no longer hold anonymous listeners that reference
    // the fragment.
    immediatelyView.setOnClickListener(null);
    immediatelyView = null;
    getIntoView.setOnClickListener(null);
    getIntoView = null;
  }
}
