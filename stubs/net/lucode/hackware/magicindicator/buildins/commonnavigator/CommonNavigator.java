// Stands in for MagicIndicator's CommonNavigator (the library can't be had here): lays its
// adapter's title views out in a row (equal widths in adjust mode, otherwise scrolling
// horizontally so the selected title sits at scrollPivotX), and on a page selection calls
// onSelected on that title and onDeselected on the others.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private final List<IPagerTitleView> titles = new ArrayList<>();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    private CommonNavigatorAdapter adapter;
    private IPagerIndicator indicator;
    private LinearLayout titleRow;
    private HorizontalScrollView scrollView;
    private boolean adjustMode;
    private float scrollPivotX = 0.5f;
    private int selected;

    public CommonNavigator(Context context) {
        super(context);
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (this.adapter == adapter) {
            return;
        }
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        rebuild();
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
        rebuild();
    }

    public float getScrollPivotX() {
        return scrollPivotX;
    }

    public void setScrollPivotX(float scrollPivotX) {
        this.scrollPivotX = scrollPivotX;
    }

    @Override
    public void notifyDataSetChanged() {
        rebuild();
    }

    /**
     * No scroll callbacks exist in this stub, so titles only get onSelected and onDeselected,
     * never the library's onEnter and onLeave during a swipe.
     */
    @Override
    public void onPageSelected(int position) {
        selected = position;
        applySelection();
    }

    private void rebuild() {
        removeAllViews();
        titles.clear();
        titleRow = null;
        scrollView = null;
        indicator = null;
        if (adapter == null) {
            return;
        }
        Context context = getContext();
        titleRow = new LinearLayout(context);
        titleRow.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0, count = adapter.getCount(); i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(context, i);
            titles.add(title);
            if (title instanceof View) {
                LinearLayout.LayoutParams lp = adjustMode
                        ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                        : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                titleRow.addView((View) title, lp);
            }
        }
        if (adjustMode) {
            addView(titleRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(context);
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.addView(titleRow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // The indicator here is only told the selected page, whereas the library's navigator also
        // hands it each title's position data on layout, which indicators use to place themselves.
        indicator = adapter.getIndicator(context);
        if (indicator instanceof View) {
            addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        applySelection();
    }

    private void applySelection() {
        int count = titles.size();
        for (int i = 0; i < count; i++) {
            if (i == selected) {
                titles.get(i).onSelected(i, count);
            } else {
                titles.get(i).onDeselected(i, count);
            }
        }
        if (indicator != null) {
            indicator.onPageSelected(selected);
        }
        if (scrollView != null && selected >= 0 && selected < titleRow.getChildCount()) {
            final HorizontalScrollView scroll = scrollView;
            final View child = titleRow.getChildAt(selected);
            scroll.post(() -> scroll.smoothScrollTo(
                    (int) (child.getLeft() + child.getWidth() / 2f - scroll.getWidth() * scrollPivotX), 0));
        }
    }
}
