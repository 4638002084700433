// Stands in for DanmakuFlameMaster's BaseDanmakuParser (the library can't be had here): the source
// of a view's initial danmakus; subclasses implement parse(), the view reads getDanmakus().
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;

public abstract class BaseDanmakuParser {
    protected DanmakuContext mContext;
    private IDanmakus danmakus;

    public BaseDanmakuParser setConfig(DanmakuContext config) {
        mContext = config;
        return this;
    }

    /** Parses once and keeps the result. */
    public IDanmakus getDanmakus() {
        if (danmakus == null) {
            danmakus = parse();
        }
        return danmakus;
    }

    protected abstract IDanmakus parse();
}
