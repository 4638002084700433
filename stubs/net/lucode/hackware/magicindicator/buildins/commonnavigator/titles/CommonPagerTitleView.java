// Stands in for MagicIndicator's CommonPagerTitleView (the library can't be had here): a title that
// shows any content view and hands selection changes to its OnPagerTitleChangeListener.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A FrameLayout tab title that holds at most one content view, stretched to fill it, and passes
 * select and deselect calls to its listener when one is set. Unlike MagicIndicator's class,
 * nothing here ever calls the listener's onLeave or onEnter.
 */
public class CommonPagerTitleView extends FrameLayout implements IPagerTitleView {

    public interface OnPagerTitleChangeListener {
        void onSelected(int index, int totalCount);

        void onDeselected(int index, int totalCount);

        void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

        void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
    }

    private OnPagerTitleChangeListener onPagerTitleChangeListener;
    private View contentView;

    public CommonPagerTitleView(Context context) {
        super(context);
    }

    public View getContentView() {
        return contentView;
    }

    public void setContentView(View contentView) {
        removeAllViews();
        this.contentView = contentView;
        if (contentView != null) {
            addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public OnPagerTitleChangeListener getOnPagerTitleChangeListener() {
        return onPagerTitleChangeListener;
    }

    public void setOnPagerTitleChangeListener(OnPagerTitleChangeListener listener) {
        this.onPagerTitleChangeListener = listener;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (onPagerTitleChangeListener != null) {
            onPagerTitleChangeListener.onSelected(index, totalCount);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (onPagerTitleChangeListener != null) {
            onPagerTitleChangeListener.onDeselected(index, totalCount);
        }
    }
}
