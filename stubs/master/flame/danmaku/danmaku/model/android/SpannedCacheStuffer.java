// Stands in for DanmakuFlameMaster's SpannedCacheStuffer (the library can't be had here): the
// default stuffer, measuring and drawing a danmaku's text in its size and colour inside its
// padding.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class SpannedCacheStuffer extends BaseCacheStuffer {
    private final TextPaint drawPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
        if (paint == null || danmaku.text == null) {
            return;
        }
        paint.setTextSize(danmaku.textSize);
        danmaku.paintWidth = paint.measureText(danmaku.text, 0, danmaku.text.length()) + 2 * danmaku.padding;
        danmaku.paintHeight = paint.getFontSpacing() + 2 * danmaku.padding;
    }

    @Override
    public void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top,
                            boolean fromWorkerThread, AndroidDisplayer.DisplayerConfig displayerConfig) {
        if (canvas == null || danmaku.text == null) {
            return;
        }
        drawPaint.setTextSize(danmaku.textSize);
        drawPaint.setColor(danmaku.textColor);
        float baseline = top + danmaku.padding - drawPaint.ascent();
        canvas.drawText(danmaku.text, 0, danmaku.text.length(), left + danmaku.padding, baseline, drawPaint);
    }
}
