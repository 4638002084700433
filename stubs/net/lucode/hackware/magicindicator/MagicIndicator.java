// Stands in for MagicIndicator's MagicIndicator view (the library can't be had here): a FrameLayout
// that shows its navigator.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

public class MagicIndicator extends FrameLayout {
    private IPagerNavigator navigator;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IPagerNavigator getNavigator() {
        return navigator;
    }

    public void setNavigator(IPagerNavigator navigator) {
        if (this.navigator == navigator) {
            return;
        }
        // The library also calls the old navigator's detach hook and the new one's attach hook
        // here, which this stub does not.
        removeAllViews();
        this.navigator = navigator;
        if (navigator instanceof View) {
            addView((View) navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }
}
