/*
 * Shows a drawable in matrix mode, fitted to the view, and lets the user zoom by pinch or double
 * tap and pan by drag or fling while zoomed. onMeasure derives the fit scale and a larger zoom
 * scale and resets to the fit; scale() rebuilds the image matrix around the view center. Pan
 * offsets live apart from the matrix and are applied as a canvas translation in onDraw, clamped by
 * fixOffset to half the overflow plus a margin. Touches go to the pinch detector first and
 * otherwise to the gesture detector, whose double tap runs scaleAnimator and whose fling runs
 * OverScroller frame by frame.
 */
package com.soltevik.android.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.AttributeSet
import android.util.Log
import android.util.Property
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.ImageView
import android.widget.OverScroller
import androidx.core.view.GestureDetectorCompat
import kotlin.math.max
import kotlin.math.min

class ScalableImageView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet?, defStyleAttr: Int = 0
) : ImageView(context, attributeSet, defStyleAttr) {

    private val TAG = "ScalableImageView"
    private var viewWidth: Int = 0
    private var viewHeight: Int = 0

    private var drawableWidth: Int = 0
    private var drawableHeight: Int = 0

    /**
     * Scale at which the whole drawable fits inside the view.
     */
    private var smallScale: Float = 0.toFloat()
    private var bigScale: Float = 0.toFloat()
    private var currentScale: Float = 0.0f
    private var offsetX: Float = 0.toFloat()
    private var offsetY: Float = 0.toFloat()
    /**
     * Gates dragging and flinging; a pinch sets it when above the fit scale, a double tap toggles
     * it.
     */
    private var isBigState = false

    /**
     * Extra pixels the image may be pulled past each edge.
     */
    private var overScrollX: Float = 50f // px
    private var overScrollY: Float = 50f // px

    private val gestureDetector: GestureDetectorCompat by lazy {
        GestureDetectorCompat(context, GestureDetectorListener())
    }

    private val scaleGestureDetector: ScaleGestureDetector by lazy {
        ScaleGestureDetector(context, ScaleGestureDetectorListener())
    }

    private val overScroller: OverScroller by lazy {
        OverScroller(context)
    }

    private val flingRunnable: FlingRunnable by lazy {
        FlingRunnable()
    }

    private val scaleAnimator: ObjectAnimator by lazy {
        // The animator drives the double-tap zoom through setCurrentScale via this property.
        ObjectAnimator.ofFloat(this, object : Property<ScalableImageView, Float>(Float::class.java, "currentScale") {
            override fun get(obj: ScalableImageView): Float = obj.currentScale
            override fun set(obj: ScalableImageView, value: Float) { obj.setCurrentScale(value) }
        }, 0f, 1f)
    }

    init {
        // The image matrix is applied only in MATRIX scale type.
        scaleType = ImageView.ScaleType.MATRIX
    }


    /**
     * Also the setter behind scaleAnimator, so each animation frame rebuilds the matrix.
     */
    private fun setCurrentScale(value: Float) {
        currentScale = value
        scale(value)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
    }

    override fun onDraw(canvas: Canvas) {

        // While animating up to bigScale the pan offset is scaled by progress, so the tapped point
        // slides in gradually: small 0.5, big 2.5, current 1.5 gives f 0.5 and half the offset.
        if (currentScale < bigScale) {
            val f = (currentScale - smallScale) / (bigScale - smallScale)
            canvas.translate(offsetX * f, offsetY * f)
        } else {
            canvas.translate(offsetX, offsetY)
        }
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Avoids dividing by zero sizes below.
        if (drawable == null || measuredWidth <= 0 || measuredHeight <= 0) {
            return
        }
        viewWidth = measuredWidth
        viewHeight = measuredHeight
        drawableWidth = drawable!!.intrinsicWidth
        drawableHeight = drawable!!.intrinsicHeight

        // Drawable 1000x500 (ratio 2) in a 500x500 view (ratio 1) takes this branch: smallScale
        // 500/1000 = 0.5 fits the width, bigScale 500/500 + 1.5 = 2.5 fills the height with room
        // to spare.
        if (drawableWidth.toFloat() / drawableHeight > viewWidth.toFloat() / viewHeight) {
            smallScale = viewWidth.toFloat() / drawableWidth
            bigScale = viewHeight.toFloat() / drawableHeight + OVER_SCALE
        } else {
            smallScale = viewHeight.toFloat() / drawableHeight
            bigScale = viewWidth.toFloat() / drawableWidth + OVER_SCALE
        }
        // Each measure pass with a drawable returns the image to the fit scale.
        setCurrentScale(smallScale)
        scale(smallScale)

    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The pinch detector sees every event; during a pinch the gesture detector is skipped, so
        // no drag or double tap fires mid-pinch.
        val onTouchEvent: Boolean =
            scaleGestureDetector.onTouchEvent(event)
        return if (scaleGestureDetector.isInProgress) {
            onTouchEvent
        } else gestureDetector.onTouchEvent(event)
    }

    /**
     * Centers the drawable on the view, then scales about the view center: a 1000x500 drawable in
     * 500x500 moves by (-250, 0), and scaling 0.5 around (250, 250) lands it at x 0..500, y
     * 125..375.
     */
    private fun scale(scale: Float) {
        Log.d(TAG, "scale--------------- $scale")
        val matrix = Matrix()
        matrix.postTranslate(
            (viewWidth - drawableWidth) / 2f,
            (viewHeight - drawableHeight) / 2f
        )
        matrix.postScale(scale, scale, (viewWidth / 2f).toFloat(), (viewHeight / 2f).toFloat())
        imageMatrix = matrix

    }

    fun scaleX(): Float {
        // Index 0 of the matrix values is the horizontal scale.
        return matrixArray[0]
    }

    /**
     * A fresh copy of the current image matrix values on each read.
     */
    private val matrixArray: FloatArray
        get() {
            val floatArray = FloatArray(9)
            imageMatrix.getValues(floatArray)
            return floatArray
        }

    private fun fixOffset() {
        val maxX = maxOffsetX()
        val maxY = maxOffsetY()
        offsetX = min(offsetX, maxX)
        offsetX = max(offsetX, -maxX)
        offsetY = min(offsetY, maxY)
        offsetY = max(offsetY, -maxY)
    }

    private fun maxOffsetX(): Float {
        // Half of how far the scaled image overflows the view, plus the margin: width 1000 at
        // scale 2.5 in a 500 view gives (2500 - 500) / 2 + 50 = 1050.
        return (drawableWidth * currentScale - viewWidth) / 2f + overScrollX
    }

    private fun maxOffsetY(): Float {
        return (drawableHeight * currentScale - viewHeight) / 2f + overScrollY
    }

    inner class ScaleGestureDetectorListener : ScaleGestureDetector.OnScaleGestureListener {

        /**
         * Scale when the pinch began; since onScale returns false the detector keeps accumulating,
         * so scaleFactor stays relative to that start.
         */
        private var initScaleFactor: Float = 0f

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            this@ScalableImageView.setCurrentScale(initScaleFactor * detector.scaleFactor)
            this@ScalableImageView.isBigState = this@ScalableImageView.currentScale > this@ScalableImageView.smallScale
            return false
        }

        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            this.initScaleFactor = this@ScalableImageView.currentScale
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {}
    }

    inner class GestureDetectorListener : GestureDetector.OnGestureListener,
        GestureDetector.OnDoubleTapListener {

        /**
         * Returning true keeps the detector receiving the rest of the gesture, which scroll, fling
         * and double tap depend on.
         */
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onShowPress(e: MotionEvent) {

        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return false
        }

        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            if (this@ScalableImageView.isBigState) {
                // distance is previous minus current position, so subtracting moves the image with
                // the finger.
                this@ScalableImageView.offsetX -= distanceX
                this@ScalableImageView.offsetY -= distanceY
                this@ScalableImageView.fixOffset()
                this@ScalableImageView.invalidate()
            }
            return false
        }

        override fun onLongPress(e: MotionEvent) {

        }

        override fun onFling(
            e1: MotionEvent?, e2: MotionEvent,
            velocityX: Float, velocityY: Float
        ): Boolean {
            if (this@ScalableImageView.isBigState) {
                val maxX = this@ScalableImageView.maxOffsetX()
                val maxY = this@ScalableImageView.maxOffsetY()
                this@ScalableImageView.overScroller.fling(
                    this@ScalableImageView.offsetX.toInt(), this@ScalableImageView.offsetY.toInt(),
                    velocityX.toInt(), velocityY.toInt(),
                    -maxX.toInt(), maxX.toInt(),
                    -maxY.toInt(), maxY.toInt(),
                    50, 50
                ) //超出范围的话，回到事先定好的范围，留下的缝隙
                // Starts the per-frame loop in FlingRunnable that copies the scroller position
                // into the offsets.
                this@ScalableImageView.postOnAnimation(this@ScalableImageView.flingRunnable)
            }
            return false
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            return false
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            this@ScalableImageView.isBigState = !this@ScalableImageView.isBigState
            if (this@ScalableImageView.isBigState) {
                // Keeps the tapped point under the finger: view width 500, tap x 400, scales 0.5
                // and 2.5 give 150 * (1 - 5) = -600, pulling that point from 750 back to 150 from
                // center.
                this@ScalableImageView.offsetX =
                    (e.x - this@ScalableImageView.viewWidth / 2f) * (1 - this@ScalableImageView.bigScale / this@ScalableImageView.smallScale)
                this@ScalableImageView.offsetY =
                    (e.y - this@ScalableImageView.viewHeight / 2f) * (1 - this@ScalableImageView.bigScale / this@ScalableImageView.smallScale)
                this@ScalableImageView.fixOffset()
                // The range is set on every zoom-in so it follows the latest measured scales.
                this@ScalableImageView.scaleAnimator.setFloatValues(
                    this@ScalableImageView.smallScale,
                    this@ScalableImageView.bigScale
                )
                this@ScalableImageView.scaleAnimator.start()
            } else {
                // Runs big back to small; onDraw shrinks the offset with it.
                this@ScalableImageView.scaleAnimator.reverse()
            }
            return false
        }

        override fun onDoubleTapEvent(e: MotionEvent?): Boolean {
            return false
        }

    }

    inner class FlingRunnable : Runnable {

        override fun run() {
            // Reposts itself each frame until the scroller reports the fling finished.
            if (this@ScalableImageView.overScroller.computeScrollOffset()) {
                this@ScalableImageView.offsetX = this@ScalableImageView.overScroller.currX.toFloat()
                this@ScalableImageView.offsetY = this@ScalableImageView.overScroller.currY.toFloat()
                this@ScalableImageView.invalidate()
                this@ScalableImageView.postOnAnimation(this)
            }
        }
    }

    companion object {

        /**
         * Added to the fill scale to get the double-tap zoom scale.
         */
        const val OVER_SCALE = 1.5f
    }
}
