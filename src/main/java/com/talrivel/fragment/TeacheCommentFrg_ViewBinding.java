/*
 * Looks up the two views of a TeacheCommentFrg, the list and the button, in an inflated layout,
 * assigns them to its fields, and clears them on unbind. The constructor runs on the UI thread
 * after inflation; a second unbind throws because the target is already null.
 */
package com.talrivel.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivel.handa.R;

public class TeacheCommentFrg_ViewBinding implements Unbinder {
    private TeacheCommentFrg target;

    @UiThread
    public TeacheCommentFrg_ViewBinding(TeacheCommentFrg target, View source) {
        this.target = target;

        // The lookup throws if the id is missing or the view has the wrong type.
        target.recList = Utils.findRequiredViewAsType(source, R.id.rec_list, "field 'recList'", RecyclerView.class);
        target.to_yuyue = Utils.findRequiredViewAsType(source, R.id.to_yuyue, "field 'to_yuyue'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeacheCommentFrg target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first makes any later unbind call fail at the check above.
        this.target = null;

        target.recList = null;
        target.to_yuyue = null;
    }
}
