/*
 * Draws each danmaku as a rounded, shadowed light background with dark text centred on it, reading
 * the text from the second element of a Pair stored in the danmaku tag. The danmaku library calls
 * measure() to size the item and drawDanmaku() to paint it, so the two must agree on geometry: the
 * width is the text width plus the left padding on both sides, and the height is TEXTDANMU_HEIGHT.
 * The reused drawPaint is restyled for each step, so the order of property changes decides how the
 * background and the text look.
 */
package com.calleza.aichat.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextPaint

import master.flame.danmaku.danmaku.model.BaseDanmaku

import k2.DensityUtil

import master.flame.danmaku.danmaku.model.android.AndroidDisplayer
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer

//渲染文本弹幕：圆角背景加居中文字，弹幕的tag为Pair，second为弹幕文字
class BilibiliTextCacheStuffer(private val mContext: Context) : SpannedCacheStuffer() {
    
    /**
     * These sizes come from DensityUtil.dpToPx once per instance using mContext; TEXTDANMU_HEIGHT
     * and TEXTDANMU_BGHEIGHT are both taken from 40, so the item height and the background bottom
     * line up.
     */
    private val TEXTDANMU_HEIGHT = DensityUtil.dpToPx(mContext, 40.0f)
    private val TEXTDANMU_PADDINGLEFT = DensityUtil.dpToPx(mContext, 12.0f)
    private val TEXTDANMU_BGHEIGHT = DensityUtil.dpToPx(mContext, 40.0f)
    private val DANMU_STROKE_WIDTH = DensityUtil.dpToPx(mContext, 1.0f)
    private val DANMU_TEXT_SIZE = DensityUtil.dpToPx(mContext, 16.0f)
    private val SHADOW_BGRADIUS = 12.0f
    private val SHADOW_BGDXY = 0.5f
    private val SHADOW_BGCOLOR = "#E6FFFFFF"

    private val drawPaint = Paint()
    
    override fun drawDanmaku(
            danmaku: BaseDanmaku,
            canvas: Canvas?,
            left: Float,
            top: Float,
            fromWorkerThread: Boolean,
            displayerConfig: AndroidDisplayer.DisplayerConfig?
    ) {

        // Danmaku whose tag is not a Pair draw nothing; a Pair whose second element is not a
        // String throws on the cast below.
        val data = danmaku.tag as? Pair<*, *> ?: return

        val text = data.second as String
        //弹幕背景
        drawPaint.isAntiAlias = true
        drawPaint.textSize = DANMU_TEXT_SIZE.toFloat()
        drawPaint.style = Paint.Style.FILL
        drawPaint.strokeWidth = DANMU_STROKE_WIDTH.toFloat()
        // The text size is set before measuring so that this width matches the one measure()
        // computed with the same size.
        val textLenght = drawPaint.measureText(text)
        drawPaint.color = Color.parseColor(SHADOW_BGCOLOR)
        drawPaint.setShadowLayer(SHADOW_BGRADIUS,
                SHADOW_BGDXY,
                SHADOW_BGDXY,
                Color.parseColor(SHADOW_BGCOLOR))
        // The right edge is left plus the text width plus twice the padding, so if padding is 24px
        // and the text is 100px wide, the right edge is left + 148.
        val bounds = RectF(left + DANMU_STROKE_WIDTH,
                top + DANMU_STROKE_WIDTH,
                left + textLenght + TEXTDANMU_PADDINGLEFT + TEXTDANMU_PADDINGLEFT,
                top + TEXTDANMU_BGHEIGHT)
        // A corner radius of half the height turns the ends of the background into semicircles.
        canvas?.drawRoundRect(bounds,
                TEXTDANMU_HEIGHT / 2f,
                TEXTDANMU_HEIGHT / 2f,
                drawPaint)

        drawPaint.color = Color.parseColor("#E6FFFFFF")
        drawPaint.style = Paint.Style.FILL
        // x minus the text width, used in drawText, gives left + padding, so the text starts one
        // padding in from the left edge.
        val x = left + textLenght + TEXTDANMU_PADDINGLEFT

        //获取适合绘制文字居中对齐的纵坐标
        val fontMetrics = drawPaint.fontMetrics
        val top1 = fontMetrics.top//为基线到字体上边框的距离
        val bottom = fontMetrics.bottom //为基线到字体下边框的距离
        // fontMetrics.top is negative and bottom is positive. For top = -20, bottom = 5 and height
        // 80, the baseline is top + 40 + 10 - 2.5 = top + 47.5, and toInt turns that into 47.
        val baseLineY = (top + TEXTDANMU_HEIGHT / 2 - top1 / 2 - bottom / 2).toInt() //基线中间点的y轴计算公式
        //绘制字体
        drawPaint.color = Color.parseColor("#2C2F3B")
        canvas?.drawText(text,
                (x - textLenght),
                baseLineY.toFloat(),
                drawPaint)
    }
    
    /**
     * The width and height set here decide the space reserved for the item, matching the geometry
     * that drawDanmaku paints.
     */
    override fun measure(danmaku: BaseDanmaku, paint: TextPaint?, fromWorkerThread: Boolean) {
        
        val data = danmaku.tag as? Pair<*, *> ?: return

        // With a null paint, the danmaku keeps whatever size it already had.
        if (paint != null) {
            paint.color=Color.parseColor("#E6FFFFFF")
            paint.textSize = DANMU_TEXT_SIZE.toFloat()
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = DANMU_STROKE_WIDTH.toFloat()
            val textLength = paint.measureText(data.second as String)
            danmaku.paintWidth = textLength + TEXTDANMU_PADDINGLEFT + TEXTDANMU_PADDINGLEFT
            danmaku.paintHeight = TEXTDANMU_HEIGHT.toFloat()
        }
    }
}
