// Stands in for DanmakuFlameMaster's DanmakuContext (the library can't be had here): the settings a
// DanmakuView plays with (speed, text scale, line and on-screen limits, margin, duplicate merging,
// cache stuffer) and the factory that creates danmakus with them.
package master.flame.danmaku.danmaku.model.android;

import java.util.HashMap;
import java.util.Map;

import master.flame.danmaku.danmaku.parser.DanmakuFactory;

public class DanmakuContext {
    public int danmakuStyle;
    public float[] danmakuStyleValues = new float[0];
    public boolean duplicateMergingEnabled;
    /** Multiplies the time a danmaku takes to cross the view: larger is slower. */
    public float scrollSpeedFactor = 1.0f;
    public float scaleTextSize = 1.0f;
    /** At most this many danmakus on screen at once; -1 or 0 means no limit. */
    public int maximumVisibleSizeInScreen = -1;
    /** Gap in px between danmakus, along a line and between lines. */
    public int danmakuMargin;
    /** Per danmaku type: the most lines it may use (0 hides it); types not listed use all lines. */
    public final Map<Integer, Integer> maximumLines = new HashMap<>();
    public final Map<Integer, Boolean> overlappingPrevented = new HashMap<>();
    public BaseCacheStuffer cacheStuffer = new SpannedCacheStuffer();

    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory(this);

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    public DanmakuContext setDanmakuStyle(int style, float... values) {
        danmakuStyle = style;
        danmakuStyleValues = values;
        return this;
    }

    public DanmakuContext setDuplicateMergingEnabled(boolean enable) {
        duplicateMergingEnabled = enable;
        return this;
    }

    public DanmakuContext setScrollSpeedFactor(float factor) {
        scrollSpeedFactor = factor;
        return this;
    }

    public DanmakuContext setScaleTextSize(float scale) {
        scaleTextSize = scale;
        return this;
    }

    public DanmakuContext setMaximumVisibleSizeInScreen(int maxSize) {
        maximumVisibleSizeInScreen = maxSize;
        return this;
    }

    public DanmakuContext setCacheStuffer(BaseCacheStuffer stuffer, BaseCacheStuffer.Proxy proxy) {
        stuffer.setProxy(proxy);
        cacheStuffer = stuffer;
        return this;
    }

    public DanmakuContext setMaximumLines(Map<Integer, Integer> pairs) {
        maximumLines.clear();
        if (pairs != null) {
            maximumLines.putAll(pairs);
        }
        return this;
    }

    /** Kept for the record: the stand-in's line layout never lets danmakus overlap. */
    public DanmakuContext preventOverlapping(Map<Integer, Boolean> pairs) {
        overlappingPrevented.clear();
        if (pairs != null) {
            overlappingPrevented.putAll(pairs);
        }
        return this;
    }

    public DanmakuContext setDanmakuMargin(int margin) {
        danmakuMargin = margin;
        return this;
    }
}
