/*
 * getSize and draw both use the same width, the text width plus padding on each side, so the badge
 * fills exactly the space reserved for it.
 */
package com.soltevik.android.live.ui.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * Draws its characters as a badge: text in textColor on a rounded rectangle of backgroundColor.
 */
class RoundBackgroundSpan(private val backgroundColor: Int, private val textColor: Int) : ReplacementSpan() {

    private val padding = 8f

    /**
     * fm is left untouched, so the line keeps its height. For example, text 40.5 px wide gives
     * 56.5, which is truncated to 56.
     */
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        (paint.measureText(text, start, end) + padding * 2).toInt()

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val color = paint.color
        val width = paint.measureText(text, start, end) + padding * 2
        // The box runs from ascent to descent around baseline y: with y 100, ascent −30 and
        // descent 8 it covers 70 to 108, and a radius of half that height, 19, makes the ends
        // fully round.
        val rect = RectF(x, y + paint.ascent(), x + width, y + paint.descent())
        paint.color = backgroundColor
        canvas.drawRoundRect(rect, rect.height() / 2, rect.height() / 2, paint)
        paint.color = textColor
        canvas.drawText(text, start, end, x + padding, y.toFloat(), paint)
        // The paint is shared with the rest of the line, so its colour is put back.
        paint.color = color
    }
}
