/*
 * Connects MeShouyiAct to its layout. The constructor finds six views under a root view and stores
 * each on the activity. Only the back icon gets a click listener, which calls the activity's
 * no-argument onViewClicked. unbind nulls every stored field and detaches that listener, and it
 * may run only once.
 */
package com.talrivel.handa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MeShouyiAct_ViewBinding implements Unbinder {
  private MeShouyiAct target;

  private View backView;

  @UiThread
  public MeShouyiAct_ViewBinding(MeShouyiAct target) {
    // Uses the window's decor view as the root, so the activity's content must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeShouyiAct_ViewBinding(final MeShouyiAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The remaining five views are display-only and are found and cast in a single call each.
    target.titleRel = Utils.findRequiredViewAsType(source, R.id.title_rel, "field 'titleRel'", RelativeLayout.class);
    target.jiesuanNum = Utils.findRequiredViewAsType(source, R.id.jiesuan_num, "field 'jiesuanNum'", TextView.class);
    target.jiesuanZonge = Utils.findRequiredViewAsType(source, R.id.jiesuan_zonge, "field 'jiesuanZonge'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeShouyiAct target = this.target;
    // A repeat call throws here instead of releasing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleRel = null;
    target.jiesuanNum = null;
    target.jiesuanZonge = null;
    target.listView = null;
    target.nodata = null;

    // Removing the listener drops the back icon's reference to the activity through the anonymous
    // class.
    backView.setOnClickListener(null);
    backView = null;
  }
}
