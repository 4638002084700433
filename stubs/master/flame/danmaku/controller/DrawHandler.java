// Stands in for DanmakuFlameMaster's DrawHandler (the library can't be had here): only its
// Callback, through which a DanmakuView reports preparation, its clock, shown danmakus and the end
// of drawing.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

public class DrawHandler {
    private DrawHandler() {
    }

    public interface Callback {
        void prepared();

        void updateTimer(DanmakuTimer timer);

        void danmakuShown(BaseDanmaku danmaku);

        void drawingFinished();
    }
}
