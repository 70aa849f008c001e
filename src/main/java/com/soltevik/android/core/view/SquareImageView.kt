/*
 * An ImageView that always measures itself square, using its measured width as its height. When
 * the flag text is non-empty, onDrawForeground tints the whole view and draws a label on a box in
 * the top-left corner. setFlagText stores the text and measures it into textBound, and the drawing
 * code reuses those bounds for its geometry.
 */
package com.soltevik.android.core.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.soltevik.android.core.R
import com.soltevik.android.core.utils.sp2px

/**
 *desc: 正方形的ImageView
 */
class SquareImageView : ImageView {

    // 角标
    private val _textPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textSize = sp2px(14f)
        }
    }
    private val _textBackgroundPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, R.color.brownish_grey_82)
        }
    }
    private var _flagText = ""
    private val textBound = Rect()

    // 前景色
    private val foregroundColor = ContextCompat.getColor(context, R.color.white_30)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The height spec is ignored and the measured width is copied into the height.
        setMeasuredDimension(measuredWidth, measuredWidth)
    }

    override fun onDrawForeground(canvas: Canvas) {
        super.onDrawForeground(canvas)
        if (_flagText.isNotEmpty()) {
            canvas.run {
                drawColor(foregroundColor)
                // The box geometry comes from the baseline-relative text bounds. For example, with
                // left=1, right=40, top=-14 and bottom=4, the box spans x 1..41 and y 0..22.
                drawRect(textBound.left.toFloat(), 0f, (textBound.right + textBound.left).toFloat(),
                    (textBound.bottom * 2 - textBound.top).toFloat(), _textBackgroundPaint)
                // The baseline sits at the text height below the top edge. In the example that is
                // y=18, so the glyphs span y 4..22 inside the box.
                drawText(_flagText, 0f, (textBound.bottom - textBound.top).toFloat(), _textPaint)
            }
        }
    }

    fun setFlagText(text: String) {
        _flagText = text
        // Bounds are measured once here rather than on every draw. Empty text skips all drawing.
        _textPaint.getTextBounds(_flagText, 0, _flagText.length, textBound)
    }
}
