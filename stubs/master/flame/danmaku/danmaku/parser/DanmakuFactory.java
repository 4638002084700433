// Stands in for DanmakuFlameMaster's DanmakuFactory (the library can't be had here): creates
// danmakus with the context's text scale. The stand-in plays right-to-left scrolling danmakus
// only, so other types give null.
package master.flame.danmaku.danmaku.parser;

import android.content.res.Resources;
import android.graphics.Color;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;

public class DanmakuFactory {
    private static final float DEFAULT_TEXT_SIZE_DP = 16f;

    private final DanmakuContext context;

    public DanmakuFactory(DanmakuContext context) {
        this.context = context;
    }

    public BaseDanmaku createDanmaku(int type) {
        if (type != BaseDanmaku.TYPE_SCROLL_RL) {
            return null;
        }
        BaseDanmaku danmaku = new BaseDanmaku(type);
        danmaku.textSize = DEFAULT_TEXT_SIZE_DP * Resources.getSystem().getDisplayMetrics().density
                * context.scaleTextSize;
        danmaku.textColor = Color.WHITE;
        return danmaku;
    }
}
