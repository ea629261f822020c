/*
 * Caches child views by id in a SparseArray kept as the parent view's tag, so repeated lookups
 * under one parent reuse earlier findViewById results.
 */
package com.talrivel.live.bllive.util;

import android.util.SparseArray;
import android.view.View;

public class PolyvViewHolder {

    public static <T extends View> T get(View view, int id) {
        // The parent's tag is taken over for this cache, so it must hold nothing else or the cast
        // fails.
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();    //取出save area
        if(viewHolder == null) {
            viewHolder = new SparseArray<>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if(childView == null) {
            childView = view.findViewById(id);    //没有则去再找一次，注意findViewById为比较耗时操作，所以要用保存现场避免多次该操作
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}
