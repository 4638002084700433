// Stands in for DanmakuFlameMaster's BaseDanmaku (the library can't be had here): one danmaku's
// text, style, appearance time, user tag and the size its cache stuffer measured.
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {
    public static final int TYPE_SCROLL_RL = 1;

    public CharSequence text;
    public float textSize;
    public int textColor;
    public int padding;
    /** 0 lets filters hide it, 1 keeps it shown; the stand-in applies no filters. */
    public byte priority;
    /** Any payload the app attaches; a Proxy's releaseResource may clear it. */
    public Object tag;
    /** Set by BaseCacheStuffer.measure; -1 until measured. */
    public float paintWidth = -1;
    public float paintHeight = -1;

    private final int type;
    private long time;

    public BaseDanmaku(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public long getTime() {
        return time;
    }

    /** The view time (ms, see DanmakuView.getCurrentTime) at which it enters the screen. */
    public void setTime(long time) {
        this.time = time;
    }
}
