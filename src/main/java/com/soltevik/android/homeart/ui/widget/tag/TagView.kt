/*
 * Draws a tag marker: a translucent ripple circle with a white dot at the view's centre, and,
 * while showTagText is true, a white line to a rounded box holding a name wrapped to two lines and
 * a price. ObjectAnimators drive the internalRadius, outRadius and alphaRipple setters, which
 * redraw the view or update outPaint. The showAnimation grows the dot, and the looping
 * rippleAnimation (850 ms) grows and fades the outer circle. Setting showTagText swaps between
 * these two animations and raises or lowers elevation. forward puts the line and box on the left
 * of the dot.
 */
package com.soltevik.android.homeart.ui.widget.tag

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.soltevik.android.core.utils.dp2px
import kotlin.math.abs
import kotlin.math.min

class TagView : View {
    val TAG = "TagView"

    private val expandRadius = dp2px(9f)
    private val collapseRadius = dp2px(5.0f)

    //相对于父view的高度offset
    var outParentHeightOffset = 0f

    var internalRadius = collapseRadius
        set(value) {
            field = value
            invalidate()
        }
    var outRadius = dp2px(13.0f)
        set(value) {
            field = value
            invalidate()
        }

    private val lineHeight = dp2px(2.0f)
    var lineWidth: Float = dp2px(22f)

    private val textBackgroundWidth: Float = dp2px(128f)
    val textBackgroundHeight: Float = dp2px(80f)

    //右侧false
    var forward = true

    private val textBackgroundRadius: Float = dp2px(4f)
    private val maxTextLine = 2
    private val lineMaxText = 8


    /**
     * The strings must match the Kotlin property names, because ObjectAnimator finds
     * setInternalRadius and setLineWidth by reflection; renaming a property without renaming its
     * string breaks the animation.
     */
    private val scaleAnimator = PropertyValuesHolder.ofFloat(
        "internalRadius",
        collapseRadius,
        expandRadius
    )
    private val lineAnimator = PropertyValuesHolder.ofFloat("lineWidth", lineWidth, lineWidth)
    private val showAnimation =
        ObjectAnimator.ofPropertyValuesHolder(this, scaleAnimator, lineAnimator)
    /**
     * The end value is read once, when the view is built, so the ripple always grows from 0 to the
     * starting 13dp.
     */
    private val outRadiusAnimation = ObjectAnimator.ofFloat(this, "outRadius", 0.0f, outRadius)
        .apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
        }
    /**
     * The ripple fades from 0x66 to 0x19 alpha while it grows; the setter pushes each step into
     * outPaint.
     */
    var alphaRipple = 0x66
        set(value) {
            field = value
            outPaint.alpha = value
        }
    private val alphaAnimation =
        ObjectAnimator.ofInt(this, "alphaRipple", alphaRipple, 0x19).apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
        }
    val rippleAnimation = AnimatorSet().apply {
        playTogether(outRadiusAnimation, alphaAnimation)
        duration = 850
    }

    private var internalPaint: Paint
    private var outPaint: Paint
    private var textPaint: Paint

    init {
        internalPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#FFFFFF")
            strokeWidth = lineHeight
        }
        outPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#66000000")
            alpha = alphaRipple
        }
        textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            textSize = dp2px(12f)
            isFakeBoldText = true
        }
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The width is doubled so the centred dot leaves room for the line and box on either side;
        // the 30 is added in raw pixels, not through dp2px.
        val widthSize =
            View.resolveSize(((lineWidth + textBackgroundWidth + 30) * 2).toInt(), widthMeasureSpec)
        // Twice the absolute offset lets the box sit above or below the centre while the dot stays
        // centred.
        val heightSize = View.resolveSize(
            (textBackgroundHeight + abs(outParentHeightOffset) * 2).toInt(),
            heightMeasureSpec
        )
        setMeasuredDimension(widthSize, heightSize)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawOutCircle(canvas)
        drawInternalCircle(canvas)
        if (showTagText) {
            drawLine(canvas)
            drawTextBackground(canvas)
            drawText(canvas)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y

        // The hit area is the square around the current, animating outRadius, so it grows and
        // shrinks with the ripple.
        val startX = width / 2 - outRadius
        val endX = width / 2 + outRadius
        val startY = height / 2 - outRadius
        val endY = height / 2 + outRadius
        // Only an ACTION_DOWN inside that square is consumed; any other event returns false.
        return if (event.actionMasked == MotionEvent.ACTION_DOWN && x >= startX && x <= endX && y >= startY && y <= endY) {
            performClick()
            true
        } else false
    }

    private fun drawInternalCircle(canvas: Canvas) {
        canvas.drawCircle(
            width / 2.0f,
            height / 2.0f,
            internalRadius,
            internalPaint
        )
    }

    private fun drawOutCircle(canvas: Canvas) {
        canvas.drawCircle(
            width / 2.0f,
            height / 2.0f,
            outRadius,
            outPaint
        )
    }

    private fun drawLine(canvas: Canvas) {
        val startX = width / 2.0f
        val startY = height / 2.0f
        var stopX: Float
        val stopY: Float
        if (forward) {
            stopX = startX - internalRadius - lineWidth
        } else {
            stopX = startX + internalRadius + lineWidth
        }

        // With a negative offset the line bends down by a quarter of it: an offset of -40 gives
        // stopY = centre + 10. A positive offset moves it up by the full amount.
        if (outParentHeightOffset < 0) {
            stopY = startY - outParentHeightOffset / 4
        } else {
            stopY = startY - outParentHeightOffset
        }
        canvas.drawLine(
            startX,
            startY,
            stopX,
            stopY,
            internalPaint
        )
    }

    private fun drawTextBackground(canvas: Canvas) {
        // The paint is shared with the dot and the line, so its colour goes back to white at the
        // end; without that, the next frame's dot would take the box colour.
        internalPaint.color = Color.parseColor("#D1FFFFFF")

        // The top is 0 for a zero or positive offset; an offset of -40 moves it down to 40.
        val startY = -min(outParentHeightOffset, 0f)
        val stopY = startY + textBackgroundHeight
        var startX: Float
        var stopX: Float

        val startX1 = width / 2.0f
        if (forward) {
            stopX = (startX1 - internalRadius - lineWidth)
            startX = stopX - textBackgroundWidth
        } else {
            startX = startX1 + internalRadius + lineWidth
            stopX = startX + textBackgroundWidth
        }

        canvas.drawRoundRect(
            startX,
            startY,
            stopX,
            stopY,
            textBackgroundRadius,
            textBackgroundRadius,
            internalPaint
        )
        internalPaint.color = Color.parseColor("#FFFFFF")
    }

    private fun drawText(canvas: Canvas) {
        val rect = Rect()
        textPaint.getTextBounds(textTag, 0, textTag.length, rect)
        if (forward) {
            // The translation is not undone, so anything drawn after this call in the same frame
            // would be shifted too.
            canvas.translate(dp2px(12f), dp2px(10f))
        } else {
           canvas.translate((width / 2.0f + lineWidth + internalRadius + dp2px(12f)),dp2px(10f))
        }
        val textBackgroundStartY = -min(outParentHeightOffset, 0f)
        val array = FloatArray(0)
        var startIndex = 0
        // Each pass fits as many characters as will go in 12dp less than the box width, then draws
        // them on baseline i+1 times fontSpacing. Text past the second line is not drawn.
        for (i in 0 until maxTextLine) {
            val breakCount = textPaint.breakText(
                textTag,
                startIndex,
                textTag.length,
                true,
                textBackgroundWidth - dp2px(12f),
                array
            )
            if (startIndex >= textTag.length) break
            canvas.drawText(
                textTag,
                startIndex,
                startIndex + breakCount ,
                0f,
                textBackgroundStartY + textPaint.fontSpacing * (i + 1) ,
                textPaint
            )
            startIndex = startIndex + breakCount
        }


        val textBackgroundStartY2 = -min(outParentHeightOffset, 0f) + textBackgroundHeight
        textPaint.getTextBounds(textPrice, 0, textPrice.length ,rect)
        // The price baseline sits 10dp plus the price's text-bounds height above the bottom of the
        // box.
        canvas.drawText(textPrice,  0f, textBackgroundStartY2 - dp2px(10f) - rect.height() , textPaint)
    }


    var showTagText = false
        set(value) {
            field = value
            // Showing the text lifts the view, grows the dot and pauses the ripple. Hiding it
            // shrinks the dot with reverse() and restarts the ripple from its first frame.
            if (value) {
                elevation = 30f
                showAnimation.start()
                rippleAnimation.pause()
            } else {
                elevation = 0f
                showAnimation.reverse()
                rippleAnimation.start()
            }
        }
    var textTag: String = "品牌名称商品名称桌子凳子床不知道还有什么了"
    var textPrice: String = "¥6,370"
}
