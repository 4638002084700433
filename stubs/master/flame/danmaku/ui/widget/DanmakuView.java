// Stands in for DanmakuFlameMaster's DanmakuView (the library can't be had here): a View that plays
// danmakus scrolling right to left. Added danmakus wait until their time (the view's play clock,
// see getCurrentTime) and a free line, are measured and drawn by the context's cache stuffer, move
// at the view width per (3.8 s x scroll speed factor) and leave when off the left edge. A tap is
// hit-tested against the danmakus' drawn rectangles and reported to the OnDanmakuClickListener.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.AndroidDisplayer;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View implements IDanmakuView {
    private static final long BASE_DURATION_MS = 3800;
    private static final long FRAME_MS = 16;

    /** A danmaku on screen: its line and the play time it entered at the right edge. */
    private static final class Shown {
        final BaseDanmaku danmaku;
        final float top;
        final int line;
        final long enteredAt;

        Shown(BaseDanmaku danmaku, int line, float top, long enteredAt) {
            this.danmaku = danmaku;
            this.line = line;
            this.top = top;
            this.enteredAt = enteredAt;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextPaint measurePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final AndroidDisplayer.DisplayerConfig displayerConfig = new AndroidDisplayer.DisplayerConfig();
    private final DanmakuTimer timer = new DanmakuTimer();
    private final List<BaseDanmaku> waiting = new ArrayList<>();
    private final List<Shown> shown = new ArrayList<>();
    private final GestureDetector gestures;
    /**
     * Frames are stepped on the main looper every FRAME_MS through this runnable, whereas the
     * library's view advances its timer on its own draw handler thread.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            ticking = false;
            step();
            invalidate();
            scheduleTick();
        }
    };

    private DanmakuContext config;
    private DrawHandler.Callback callback;
    private OnDanmakuClickListener clickListener;
    private boolean prepared;
    private boolean started;
    private boolean paused;
    private boolean detached;
    private boolean ticking;
    private long playedMs;
    private long runStartedAt;
    private float lineHeight;

    public DanmakuView(Context context) {
        this(context, null);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                IDanmakus hits = danmakusAt(e.getX(), e.getY());
                boolean handled = !hits.isEmpty() && clickListener.onDanmakuClick(hits);
                if (!handled) {
                    clickListener.onViewClick(DanmakuView.this);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                IDanmakus hits = danmakusAt(e.getX(), e.getY());
                if (!hits.isEmpty()) {
                    clickListener.onDanmakuLongClick(hits);
                }
            }
        });
    }

    @Override
    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void setOnDanmakuClickListener(OnDanmakuClickListener listener) {
        this.clickListener = listener;
    }

    /** Drawing is direct to the view's canvas; there is nothing to cache. */
    @Override
    public void enableDanmakuDrawingCache(boolean enable) {
    }

    /** Takes the parser's danmakus and reports prepared() to the callback from the main looper. */
    @Override
    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        this.config = config;
        // This stub parses on the caller's thread, whereas the library's view parses on its draw
        // handler thread.
        IDanmakus initial = parser.setConfig(config).getDanmakus();
        if (initial != null) {
            waiting.addAll(initial.getCollection());
        }
        handler.post(() -> {
            prepared = true;
            if (callback != null) {
                callback.prepared();
            }
        });
    }

    @Override
    public boolean isPrepared() {
        return prepared;
    }

    @Override
    public void start() {
        started = true;
        paused = false;
        playedMs = 0;
        runStartedAt = SystemClock.uptimeMillis();
        scheduleTick();
    }

    @Override
    public void pause() {
        if (started && !paused) {
            playedMs = getCurrentTime();
            paused = true;
            stopTick();
        }
    }

    @Override
    public void resume() {
        if (started && paused) {
            paused = false;
            runStartedAt = SystemClock.uptimeMillis();
            scheduleTick();
        }
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    @Override
    public void release() {
        stopTick();
        for (Shown s : shown) {
            releaseResource(s.danmaku);
        }
        shown.clear();
        waiting.clear();
        prepared = false;
        started = false;
        paused = false;
        playedMs = 0;
        invalidate();
    }

    /** Play time in ms since start(), not counting pauses. */
    @Override
    public long getCurrentTime() {
        if (!started) {
            return playedMs;
        }
        return paused ? playedMs : playedMs + SystemClock.uptimeMillis() - runStartedAt;
    }

    @Override
    public void addDanmaku(BaseDanmaku item) {
        if (item == null) {
            return;
        }
        if (config != null && config.duplicateMergingEnabled && isDuplicate(item)) {
            return;
        }
        waiting.add(item);
        scheduleTick();
    }

    private boolean isDuplicate(BaseDanmaku item) {
        for (BaseDanmaku d : waiting) {
            if (TextUtils.equals(d.text, item.text)) return true;
        }
        for (Shown s : shown) {
            if (TextUtils.equals(s.danmaku.text, item.text)) return true;
        }
        return false;
    }

    private void scheduleTick() {
        if (!ticking && started && !paused && !detached && (!waiting.isEmpty() || !shown.isEmpty())) {
            ticking = true;
            handler.postDelayed(tick, FRAME_MS);
        }
    }

    private void stopTick() {
        handler.removeCallbacks(tick);
        ticking = false;
    }

    private float speed() {
        return getWidth() / (BASE_DURATION_MS * config.scrollSpeedFactor);
    }

    private float leftOf(Shown s, long now) {
        return getWidth() - speed() * (now - s.enteredAt);
    }

    /** Moves the clock on, lets danmakus off the left edge go and places those whose time has come. */
    private void step() {
        if (config == null) {
            return;
        }
        long now = getCurrentTime();
        timer.update(now);
        if (callback != null) {
            callback.updateTimer(timer);
        }
        boolean hadAny = !waiting.isEmpty() || !shown.isEmpty();
        for (Iterator<Shown> it = shown.iterator(); it.hasNext(); ) {
            Shown s = it.next();
            if (leftOf(s, now) + Math.max(0, s.danmaku.paintWidth) < 0) {
                it.remove();
                releaseResource(s.danmaku);
            }
        }
        long duration = (long) (BASE_DURATION_MS * config.scrollSpeedFactor);
        waiting.sort(Comparator.comparingLong(BaseDanmaku::getTime));
        for (Iterator<BaseDanmaku> it = waiting.iterator(); it.hasNext(); ) {
            BaseDanmaku d = it.next();
            if (d.getTime() > now) {
                break;
            }
            Integer maxLines = config.maximumLines.get(d.getType());
            if (now - d.getTime() > duration || (maxLines != null && maxLines == 0)) {
                it.remove();
                releaseResource(d);
                continue;
            }
            if (getWidth() == 0 || (config.maximumVisibleSizeInScreen > 0
                    && shown.size() >= config.maximumVisibleSizeInScreen)) {
                break;
            }
            config.cacheStuffer.measure(d, measurePaint, false);
            lineHeight = Math.max(lineHeight, d.paintHeight);
            int line = freeLine(now, maxLines);
            if (line >= 0) {
                it.remove();
                BaseCacheStuffer.Proxy proxy = config.cacheStuffer.getProxy();
                if (proxy != null) {
                    proxy.prepareDrawing(d, false);
                }
                // Every danmaku is laid out here as a right-to-left scroller, filling lines from
                // the top down, whatever its type; the library gives fixed top, fixed bottom,
                // left-to-right and special types their own layouts.
                shown.add(new Shown(d, line, line * (lineHeight + config.danmakuMargin), now));
                if (callback != null) {
                    callback.danmakuShown(d);
                }
            }
        }
        if (hadAny && waiting.isEmpty() && shown.isEmpty() && callback != null) {
            callback.drawingFinished();
        }
    }

    /** The first line whose last danmaku has fully entered (plus the margin), or -1. */
    private int freeLine(long now, Integer maxLines) {
        int margin = config.danmakuMargin;
        int lines = lineHeight > 0 ? (int) ((getHeight() + margin) / (lineHeight + margin)) : 1;
        lines = Math.max(1, lines);
        if (maxLines != null && maxLines > 0) {
            lines = Math.min(lines, maxLines);
        }
        float[] tailRight = new float[lines];
        for (Shown s : shown) {
            if (s.line < lines) {
                tailRight[s.line] = Math.max(tailRight[s.line], leftOf(s, now) + Math.max(0, s.danmaku.paintWidth));
            }
        }
        for (int i = 0; i < lines; i++) {
            if (tailRight[i] + margin <= getWidth()) {
                return i;
            }
        }
        return -1;
    }

    private void releaseResource(BaseDanmaku d) {
        BaseCacheStuffer.Proxy proxy = config == null ? null : config.cacheStuffer.getProxy();
        if (proxy != null) {
            proxy.releaseResource(d);
        }
    }

    private IDanmakus danmakusAt(float x, float y) {
        Danmakus hits = new Danmakus();
        long now = getCurrentTime();
        for (Shown s : shown) {
            float left = leftOf(s, now);
            if (x >= left && x <= left + s.danmaku.paintWidth && y >= s.top && y <= s.top + s.danmaku.paintHeight) {
                hits.addItem(s.danmaku);
            }
        }
        return hits;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (config == null) {
            return;
        }
        long now = getCurrentTime();
        for (Shown s : shown) {
            config.cacheStuffer.drawDanmaku(s.danmaku, canvas, leftOf(s, now), s.top, false, displayerConfig);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clickListener == null) {
            return super.onTouchEvent(event);
        }
        gestures.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        detached = false;
        scheduleTick();
    }

    @Override
    protected void onDetachedFromWindow() {
        detached = true;
        stopTick();
        super.onDetachedFromWindow();
    }
}
