// Stands in for DanmakuFlameMaster's IDanmakuView (the library can't be had here): the danmaku
// view's playback calls and its click listener.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public interface IDanmakuView {

    interface OnDanmakuClickListener {
        /** The danmakus under the tap, in the order they were added. */
        boolean onDanmakuClick(IDanmakus danmakus);

        boolean onDanmakuLongClick(IDanmakus danmakus);

        /** A tap that no danmaku took. */
        boolean onViewClick(IDanmakuView view);
    }

    void prepare(BaseDanmakuParser parser, DanmakuContext config);

    boolean isPrepared();

    void start();

    void pause();

    void resume();

    boolean isPaused();

    void release();

    long getCurrentTime();

    void addDanmaku(BaseDanmaku item);

    void setCallback(DrawHandler.Callback callback);

    void setOnDanmakuClickListener(OnDanmakuClickListener listener);

    void enableDanmakuDrawingCache(boolean enable);
}
