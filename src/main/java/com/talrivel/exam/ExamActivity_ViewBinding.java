/*
 * Connects an ExamActivity to the views of its layout using Butter Knife's helpers, and later cuts
 * those links again. The constructor finds each view under a root view, stores it in a field of
 * the activity, and gives seven of those views a click listener that calls target.onViewClicked.
 * unbind clears the activity's fields and those listeners, and it may run only once per instance.
 */
package com.talrivel.exam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivel.handa.R;

public class ExamActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind uses null here to tell that the bindings
   * are already cleared.
   */
  private ExamActivity target;

  /**
   * These view fields keep the clickable views so that unbind can still reach them to remove
   * listeners after the activity's own fields are nulled.
   */
  private View view2131296408;

  private View view2131297602;

  private View view2131297200;

  private View view2131296854;

  private View view2131296574;

  private View view2131297180;

  private View view2131297856;

  @UiThread
  public ExamActivity_ViewBinding(ExamActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamActivity_ViewBinding(final ExamActivity target, View source) {
    this.target = target;

    View view;
    // The string argument names the field in the error Butter Knife raises if the view is missing
    // or has a different type.
    target.sideMenu = Utils.findRequiredViewAsType(source, R.id.side_menu, "field 'sideMenu'", ImageView.class);
    target.classification = Utils.findRequiredViewAsType(source, R.id.classification, "field 'classification'", ListView.class);
    // The lookup and the cast are separate steps because the same View object is needed three
    // times: for the typed field, for the saved view field and for the listener.
    view = Utils.findRequiredView(source, R.id.assessment_layout, "field 'assessment' and method 'onViewClicked'");
    target.assessment = Utils.castView(view, R.id.assessment_layout, "field 'assessment'", LinearLayout.class);
    view2131296408 = view;
    // Every listener passes the clicked view to the same onViewClicked, so that method must tell
    // the seven views apart by the view it receives. The debouncing base class keeps a quick
    // double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_layout, "field 'record' and method 'onViewClicked'");
    target.record = Utils.castView(view, R.id.record_layout, "field 'record'", LinearLayout.class);
    view2131297602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_layout, "field 'leftLayout' and method 'onViewClicked'");
    target.leftLayout = Utils.castView(view, R.id.left_layout, "field 'leftLayout'", LinearLayout.class);
    view2131297200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.leftText = Utils.findRequiredViewAsType(source, R.id.left_text, "field 'leftText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.error_layout, "field 'errorLayout' and method 'onViewClicked'");
    target.errorLayout = Utils.castView(view, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
    view2131296854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collection_layout, "field 'collectionLayout' and method 'onViewClicked'");
    target.collectionLayout = Utils.castView(view, R.id.collection_layout, "field 'collectionLayout'", LinearLayout.class);
    view2131296574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is a plain TextView, but it still gets a click listener like the layout containers do.
    view = Utils.findRequiredView(source, R.id.last_time_text, "field 'lastTimeText' and method 'onViewClicked'");
    target.lastTimeText = Utils.castView(view, R.id.last_time_text, "field 'lastTimeText'", TextView.class);
    view2131297180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The drawer is bound only as a field and gets no listener, so it is not among the views
    // unbind visits to clear listeners.
    target.exam_DrawerLayout = Utils.findRequiredViewAsType(source, R.id.exam_drawerlayout, "field 'exam_DrawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.title_course_btn, "field 'title_course_btn' and method 'onViewClicked'");
    target.title_course_btn = Utils.castView(view, R.id.title_course_btn, "field 'title_course_btn'", RelativeLayout.class);
    view2131297856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamActivity target = this.target;
    // A second unbind call fails here instead of calling setOnClickListener on view fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sideMenu = null;
    target.classification = null;
    target.assessment = null;
    target.record = null;
    target.leftLayout = null;
    target.leftText = null;
    target.errorLayout = null;
    target.collectionLayout = null;
    target.lastTimeText = null;
    target.exam_DrawerLayout = null;
    target.title_course_btn = null;

    // Each listener holds the activity through the captured target parameter, so removing the
    // listeners drops that reference from the views.
    view2131296408.setOnClickListener(null);
    view2131296408 = null;
    view2131297602.setOnClickListener(null);
    view2131297602 = null;
    view2131297200.setOnClickListener(null);
    view2131297200 = null;
    view2131296854.setOnClickListener(null);
    view2131296854 = null;
    view2131296574.setOnClickListener(null);
    view2131296574 = null;
    view2131297180.setOnClickListener(null);
    view2131297180 = null;
    view2131297856.setOnClickListener(null);
    view2131297856 = null;
  }
}
