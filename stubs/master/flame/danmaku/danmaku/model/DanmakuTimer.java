// Stands in for DanmakuFlameMaster's DanmakuTimer (the library can't be had here): the view's
// playback clock, handed to DrawHandler.Callback.updateTimer on every frame.
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
    public long currMillisecond;

    public long update(long curr) {
        long elapsed = curr - currMillisecond;
        currMillisecond = curr;
        return elapsed;
    }
}
