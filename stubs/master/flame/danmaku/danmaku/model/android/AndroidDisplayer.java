// Stands in for DanmakuFlameMaster's AndroidDisplayer (the library can't be had here): only its
// DisplayerConfig, which the view hands to BaseCacheStuffer.drawDanmaku.
package master.flame.danmaku.danmaku.model.android;

public class AndroidDisplayer {
    private AndroidDisplayer() {
    }

    /** Display settings shared by the drawing calls; the stand-in keeps none. */
    public static class DisplayerConfig {
    }
}
