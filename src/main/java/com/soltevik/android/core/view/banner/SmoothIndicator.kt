/*
 * Draws a round-capped track across the view in the unselected colour, plus a selected segment one
 * indicator width long that stretches while the bound ViewPager scrolls. It assumes the pager
 * holds count+2 pages, where pages 0 and count+1 are wrap copies: on idle at those pages it jumps
 * to the matching real page without animation. getRealPosition maps pager pages to slots
 * 0..count-1. The listener callbacks update _currentPosition and _currentFraction, which onDraw
 * reads. With the auto-scroll attribute set, an Rx interval started on attach advances the pager
 * every four seconds and is disposed on detach.
 */
package com.soltevik.android.core.view.banner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.soltevik.android.core.R
import com.soltevik.android.core.utils.dp2px
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 *desc: 平滑的导航指示器
 */
class SmoothIndicator : View, ViewPager.OnPageChangeListener {

    private val TAG = "SmoothIndicator"
    private val delayMillis = 4000L

    // 未选中背景色
    private var _unSelectedColor: Int = Color.BLUE
    // 选中背景色
    private var _selectedColor: Int = Color.RED
    // 指示器宽度
    private var _indicatiorWidth: Float = 0f
    // 指示器高度
    private var _indicatiorHeight: Float = 0f
    // 指示器间隙
    private var _indicatorSpace: Float = 0f
    // 指示器个数
    private var _count: Int = 1
    // ViewPager的当前位置
    private var _currentPosition: Int = 0
    // 当前的偏移量
    private var _currentFraction: Float = 0f
    // 画笔
    private val _paint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL_AND_STROKE
            // The lazy paint is first read in onDraw, after the constructor has loaded the
            // attributes, so the stroke uses the attribute height. The round caps stick out half a
            // height past each end, which is why the draw coordinates are inset by that amount.
            strokeWidth = _indicatiorHeight
            strokeCap = Paint.Cap.ROUND
        }
    }
    // 绑定的ViewPager
    private var _viewPager: ViewPager? = null
    // 是否自动滚动
    private var _isAutoScroll: Boolean = false
    // 自动滚动的订阅
    private var _disposable: Disposable? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        _unSelectedColor = Color.BLUE
        _selectedColor = Color.RED
        _indicatiorWidth = dp2px(30f)
        _indicatiorHeight = dp2px(10f)
        _indicatorSpace = dp2px(10f)
        _count = 1
        // Attribute defaults repeat the values assigned just above.
        val array = context.obtainStyledAttributes(attrs, R.styleable.SmoothIndicator)
        _selectedColor = array.getColor(R.styleable.SmoothIndicator_selectedColor, Color.RED)
        _unSelectedColor = array.getColor(R.styleable.SmoothIndicator_unSelectedColor, Color.BLUE)
        _indicatiorHeight = array.getDimension(R.styleable.SmoothIndicator_indicatorHeight, dp2px(10f))
        _indicatiorWidth = array.getDimension(R.styleable.SmoothIndicator_indicatorWidth, dp2px(30f))
        _indicatorSpace = array.getDimension(R.styleable.SmoothIndicator_indicatorSpace, dp2px(10f))
        _isAutoScroll = array.getBoolean(R.styleable.SmoothIndicator_indicatorAutoScroll, false)
        array.recycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (_isAutoScroll) { // 自动滚动
            // The first tick fires after four seconds, then every four seconds. Ticks are
            // delivered on the main thread because onNext changes the pager.
            Observable.interval(delayMillis, delayMillis, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<Long> {

                        override fun onComplete() {
                        }

                        override fun onSubscribe(d: Disposable) {
                            _disposable = d
                        }

                        override fun onNext(t: Long) {
                            _viewPager?.let {
                                // On the wrap pages this jumps without animation; otherwise it
                                // scrolls smoothly to the next page. For example, with count 3 the
                                // pages are 0..4, and reaching page 4 is then moved to page 1 by
                                // the idle handler.
                                if (_currentPosition == 0) {   // 当前为第一条，从最后一条开始
                                    it.setCurrentItem(_count, false)
                                } else if (_currentPosition == _count + 1) { // 当前为最后一条，从第一条开始
                                    it.setCurrentItem(1, false)
                                } else {
                                    it.setCurrentItem(_currentPosition + 1, true)
                                }
                            }
                        }

                        override fun onError(e: Throwable) {
                        }
                    })
        }
    }

    override fun onDetachedFromWindow() {
        // Disposing the interval stops the ticks. Nulling the field lets a later attach store its
        // new subscription.
        _disposable?.dispose()
        _disposable = null
        super.onDetachedFromWindow()
    }

    fun setViewPager(viewPager: ViewPager, count: Int) {
        _viewPager = viewPager
        _count = count
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Width is count slot widths plus one height for the two half caps. For example, with 3
        // slots of 30dp and a 10dp height, the width is 100dp.
        val width = resolveSize((_indicatiorWidth * _count + _indicatiorHeight).toInt(), widthMeasureSpec)
        val height = resolveSize(_indicatiorHeight.toInt(), heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        _paint.color = _unSelectedColor
        canvas.drawLine(_indicatiorHeight / 2, _indicatiorHeight / 2, width - _indicatiorHeight / 2, _indicatiorHeight / 2, _paint)
        _paint.color = _selectedColor
        if (_currentFraction >= 0) {
            val leftX = _indicatiorHeight / 2 + getRealPosition() * _indicatiorWidth
            // Moving forward, the segment keeps its left edge and grows right by a fraction of a
            // width. At slot 1 with fraction 0.5, it spans h/2+30 to h/2+75 (dp).
            val rightX = leftX + _indicatiorWidth + _indicatiorWidth * _currentFraction
            canvas.drawLine(leftX, _indicatiorHeight / 2, rightX, _indicatiorHeight / 2, _paint)
        } else {
            val rightX = _indicatiorHeight / 2 + getRealPosition() * _indicatiorWidth + _indicatiorWidth
            // Moving back, the fraction lies in -1..0. The right edge stays at the slot's end and
            // the left edge moves out by (1+f) widths, so f=-0.25 gives a length of 1.75 widths.
            val leftX = rightX - _indicatiorWidth - _indicatiorWidth * (1 + _currentFraction)
            canvas.drawLine(leftX, _indicatiorHeight / 2, rightX, _indicatiorHeight / 2, _paint)
        }
    }

    private fun updateCurrentPosition(fraction: Float) {
        _currentFraction = fraction
        invalidate()
    }

    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            // This uses _viewPager!!, so setViewPager must be called before the pager first
            // settles.
            _currentPosition = _viewPager!!.currentItem
            // The fraction is reset only here, because the scroll callbacks skip an offset of 0.
            _currentFraction = 0f
            invalidate()
            // Settling on a wrap copy jumps to the matching real page. The indicator already shows
            // the same slot through getRealPosition.
            if (_currentPosition == 0) { // 当前为第一条，从最后一条开始
                _viewPager?.setCurrentItem(_count, false)
            } else if (_currentPosition == _count + 1) { // 当前为最后一条，从第一条开始
                _viewPager?.setCurrentItem(1, false)
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // ViewPager reports the page to the left while scrolling, so a position below the stored
        // one means a backward scroll. That offset is negated for onDraw.
        if (_currentPosition > position) {
            if (positionOffset != 0f) {
                updateCurrentPosition(-positionOffset)
            }
        } else {
            if (positionOffset != 0f) {
                updateCurrentPosition(positionOffset)
            }
        }
    }

    override fun onPageSelected(position: Int) {
        // The stored page is compared by onPageScrolled to choose the scroll direction.
        _currentPosition = position
    }

    private fun getRealPosition(): Int {
        // For example, with count 3, page 0 maps to slot 2, page 4 to slot 0, and page 2 to slot
        // 1.
        if (_currentPosition == 0) {  // 当前为第一条，则从最后一条开始。
            return _count - 1
        }
        val position = if (_currentPosition == _count + 1) { // 当前为最后一条，则从第一条开始。
            0
        } else {
            _currentPosition - 1
        }
        return position
    }
}
