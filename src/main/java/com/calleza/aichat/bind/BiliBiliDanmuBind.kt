/*
 * Data-binding adapters drive a DanmakuFlameMaster DanmakuView through one DanmakuContext and one
 * empty parser, both shared by every view bound here. setBilibiliDanmu must run first: it
 * configures the shared context, installs a callback that starts playback once the view reports
 * prepared, and calls prepare. After that, addBlibiliDanmu creates right-to-left scrolling items
 * from the same context's factory and schedules them slightly ahead of the view's clock. The
 * destroy, pause and resume adapters act only when their flag is true. Pause and resume also check
 * the view's prepared and paused state.
 */
package com.calleza.aichat.bind

import androidx.databinding.BindingAdapter

import com.calleza.aichat.ui.BilibiliTextCacheStuffer

import master.flame.danmaku.controller.DrawHandler
import master.flame.danmaku.controller.IDanmakuView

import master.flame.danmaku.danmaku.model.BaseDanmaku
import master.flame.danmaku.danmaku.model.IDanmakus
import master.flame.danmaku.danmaku.model.DanmakuTimer

import k2.DensityUtil

import master.flame.danmaku.danmaku.model.android.Danmakus

import master.flame.danmaku.danmaku.parser.BaseDanmakuParser

import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer
import master.flame.danmaku.danmaku.model.android.DanmakuContext
import master.flame.danmaku.ui.widget.DanmakuView

class BiliBiliDanmuBind {
    companion object {
        /**
         * A single context for all views; every call to setBilibiliDanmu rewrites its settings, so
         * the last configured view's settings apply everywhere.
         */
        val danmakuContext = DanmakuContext.create()
        /**
         * Made by createParse during companion initialisation, so prepared views start with no
         * items.
         */
        val parse: BaseDanmakuParser = createParse()

        /**
         * Drops each danmaku's tag payload when the view releases it; prepareDrawing does
         * nothing.
         */
        val mBackgroundCacheStuffer: BaseCacheStuffer.Proxy = object : BaseCacheStuffer.Proxy() {
            override fun prepareDrawing(danmaku: BaseDanmaku?, fromWorkerThread: Boolean) {

            }

            override fun releaseResource(danmaku: BaseDanmaku?) {
                // 去除不再使用的弹幕的缓存,如果没特殊需求、不需要自己去实现
                danmaku?.tag = null
            }
        }

        /**
         * Each parse call returns a new, empty Danmakus, so content reaches the view only through
         * addBlibiliDanmu.
         */
        fun createParse(): BaseDanmakuParser {
            return object : BaseDanmakuParser() {
                override fun parse(): IDanmakus {
                    return Danmakus()
                }
            }
        }


        @JvmStatic
        @BindingAdapter("添加弹幕")
        fun addBlibiliDanmu(danmakuView: DanmakuView, danmu: String?) {
            // A null binding value adds nothing.
            if (danmu == null) return

            //创建一个类型为居滚动弹幕
            val danmaku: BaseDanmaku? = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL)
            // The factory result is nullable here; when it is null the text is silently dropped.
            if (danmaku != null) {
                //给弹幕赋值
                danmaku.priority = 0
                danmaku.text = danmu
                // tag holds a fixed label paired with the text, and is cleared again in
                // releaseResource.
                danmaku.tag = Pair<String, String>("自定义参数" , danmu)
                //设置弹幕出现的时间
                danmaku.setTime(danmakuView!!.getCurrentTime() + 1200)
                //将弹幕添加到控件中
                danmakuView.addDanmaku(danmaku)
            }
        }

        /**
         * Configures the shared context, wires the callback and click listener, then prepares the
         * view; playback starts from the prepared callback, not here.
         */
        @JvmStatic
        @BindingAdapter("B站弹幕哦草")
        fun setBilibiliDanmu(danmakuView: DanmakuView, clickItem: IDanmakuView.OnDanmakuClickListener) {
            /* 弹幕出现的最大行数
             * key代表显示类型，value代表显示行数（0代表不显示）
             */
            val maxLinesPair: HashMap<Int, Int> = HashMap<Int, Int>()
            // Right-to-left scrolling items are limited to 10 lines.
            maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 10)
            //弹幕重叠时是否互相之间保持间距
            val overlappingEnablePair: HashMap<Int, Boolean> = HashMap<Int, Boolean>()
            overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true)
            overlappingEnablePair.put(5, true)

            // The margin between items is 22 dp converted to pixels for the view's display
            // density.
            danmakuContext.setDanmakuStyle(2, 3.0f)
                .setDuplicateMergingEnabled(false)//弹幕过滤 重复过滤
                .setScrollSpeedFactor(2.7f)
                .setScaleTextSize(1.5f)
                .setMaximumVisibleSizeInScreen(-1)
                .setCacheStuffer(BilibiliTextCacheStuffer(danmakuView.context), mBackgroundCacheStuffer) //开启弹幕缓存
                .setMaximumLines(maxLinesPair) //弹幕显示的最大行数
                .preventOverlapping(overlappingEnablePair) //弹幕重叠的处理
                .setDanmakuMargin(DensityUtil.dp2px(danmakuView.context, 22F))
            // Only prepared has work: it starts playback once preparation completes.
            danmakuView!!.setCallback(object : DrawHandler.Callback{
                override fun danmakuShown(danmaku: BaseDanmaku?) {

                }

                override fun drawingFinished() {

                }

                override fun prepared() {
                    danmakuView!!.start()
                }

                override fun updateTimer(timer: DanmakuTimer?) {

                }
            })
            danmakuView.setOnDanmakuClickListener(clickItem)
            // The callback is set before prepare so that the prepared notification reaches it and
            // start runs.
            danmakuView.prepare(parse, danmakuContext);
            danmakuView.enableDanmakuDrawingCache(true)
        }

        @JvmStatic
        @BindingAdapter("danmuDestory")
        fun setBilibiliDestory(danmakuView: DanmakuView,destory:Boolean){
            // False leaves the view untouched; true releases it, after which it must be prepared
            // again before use.
            if (destory) {
                danmakuView!!.release()
            }
        }
        @JvmStatic
        @BindingAdapter("danmuPause")
        fun setBilibiliPause(danmakuView: DanmakuView,pause:Boolean){
            if (pause) {
                // Pausing is skipped until the view is prepared.
                if (danmakuView!!.isPrepared()) {
                    danmakuView!!.pause()
                }
            } else {
                return
            }
        }

        @JvmStatic
        @BindingAdapter("danmuResume")
        fun setBilibiliResume(danmakuView: DanmakuView,resume:Boolean){
            if (resume) {
                // Resume runs only for a view that is both prepared and currently paused; any
                // other state is left as is.
                if (danmakuView!!.isPrepared() && danmakuView!!.isPaused()) {
                    danmakuView!!.resume()
                }
            } else {
                return
            }
        }
    }
}
