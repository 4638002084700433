// Stands in for a density helper library (k2.DensityUtil, which can't be had here): converts dp to
// whole pixels with the context's display density. dp2px and dpToPx are the same conversion.
package k2;

import android.content.Context;

public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }
}
