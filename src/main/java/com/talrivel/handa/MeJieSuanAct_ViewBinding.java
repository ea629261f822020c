/*
 * Connects MeJieSuanAct to its layout. The constructor finds seven views under a root view and
 * stores each on the activity. The back icon and the go control each get a debounced listener that
 * calls the activity's onViewClicked(View). unbind nulls all seven activity fields and detaches
 * the two listeners, and a second call throws.
 */
package com.talrivel.handa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MeJieSuanAct_ViewBinding implements Unbinder {
  private MeJieSuanAct target;

  private View backView;
  /**
   * Held only so unbind can remove the go control's listener.
   */
  private View jiesuanGotoView;

  @UiThread
  public MeJieSuanAct_ViewBinding(MeJieSuanAct target) {
    // Searches from the decor view, so the activity must have set its content before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeJieSuanAct_ViewBinding(final MeJieSuanAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the layout lacks this id, and its description names
    // the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The go control is both stored on the activity and made clickable, so it goes through
    // findRequiredView and castView rather than findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.jiesuan_goto, "field 'jiesuanGoto' and method 'onViewClicked'");
    target.jiesuanGoto = Utils.castView(view, R.id.jiesuan_goto, "field 'jiesuanGoto'", TextView.class);
    jiesuanGotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views are only stored on the activity and have no listeners, so unbind has
    // nothing to detach for them.
    target.jiesuanNum = Utils.findRequiredViewAsType(source, R.id.jiesuan_num, "field 'jiesuanNum'", TextView.class);
    target.jiesuanBalence = Utils.findRequiredViewAsType(source, R.id.jiesuan_balence, "field 'jiesuanBalence'", TextView.class);
    target.jiesuanZonge = Utils.findRequiredViewAsType(source, R.id.jiesuan_zonge, "field 'jiesuanZonge'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeJieSuanAct target = this.target;
    // Taking target into a local variable first lets the field be nulled before the views are
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.jiesuanGoto = null;
    target.jiesuanNum = null;
    target.jiesuanBalence = null;
    target.jiesuanZonge = null;
    target.listView = null;
    target.nodata = null;

    // Detaching the listeners drops the anonymous classes' references to the activity held by the
    // views.
    backView.setOnClickListener(null);
    backView = null;
    jiesuanGotoView.setOnClickListener(null);
    jiesuanGotoView = null;
  }
}
