// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.
// CommonNavigatorAdapter): supplies a CommonNavigator's tabs: getCount(), one title view per index
// (an IPagerTitleView that is a View, e.g. SimplePagerTitleView / ColorTransitionPagerTitleView;
// the adapter sets its click listener, typically viewPager.setCurrentItem(index)), and an optional
// indicator drawn over the titles (e.g. LinePagerIndicator; null for none).
// notifyDataSetChanged() makes the navigator rebuild its tabs.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

public abstract class CommonNavigatorAdapter {
    private final DataSetObservable mObservable = new DataSetObservable();

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);

    public final void notifyDataSetChanged() {
        mObservable.notifyChanged();
    }

    public final void registerDataSetObserver(DataSetObserver observer) {
        mObservable.registerObserver(observer);
    }

    public final void unregisterDataSetObserver(DataSetObserver observer) {
        mObservable.unregisterObserver(observer);
    }
}
