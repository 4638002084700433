// Stands in for DanmakuFlameMaster's BaseCacheStuffer (the library can't be had here): measures a
// danmaku (sets paintWidth/paintHeight) and draws it at a position; its Proxy is told before a
// danmaku is first drawn and when the view lets it go.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public abstract class BaseCacheStuffer {

    public abstract static class Proxy {
        public abstract void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread);

        public abstract void releaseResource(BaseDanmaku danmaku);
    }

    protected Proxy mProxy;

    public void setProxy(Proxy proxy) {
        mProxy = proxy;
    }

    public Proxy getProxy() {
        return mProxy;
    }

    public abstract void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread);

    public abstract void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top,
                                     boolean fromWorkerThread, AndroidDisplayer.DisplayerConfig displayerConfig);
}
