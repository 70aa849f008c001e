/*
 * Keeps one Matrix that maps the bitmap into view coordinates. prepare() places the square frame
 * and makes the first fit. Drags and pinches post onto the matrix, and keepCovered() corrects each
 * change. onDraw paints the bitmap through the matrix, masks around the frame and outlines it.
 * clip() redraws the same matrix into a bitmap the size of the frame.
 */
package com.soltevik.android.view.clipe;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

/**
 * Square crop of a picture: the square spans the width less the horizontal padding and sits in the
 * middle; the picture is dragged and pinched under it and always covers it. clip() returns what
 * the square shows.
 */
public class ClipImageLayout extends FrameLayout {

	private final Matrix matrix = new Matrix();
	private final Paint maskPaint = new Paint();
	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF frame = new RectF();
	private final ScaleGestureDetector scaleDetector;
	private Bitmap bitmap;
	private int horizontalPadding;
	/**
	 * False means the next prepare() refits the matrix. Both setters clear it, discarding any drag
	 * or zoom.
	 */
	private boolean matrixReady;
	private float lastX, lastY;

	public ClipImageLayout(Context context) {
		this(context, null);
	}

	public ClipImageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// FrameLayout skips onDraw by default, so without this call the picture and mask would not
		// be painted.
		setWillNotDraw(false);
		maskPaint.setColor(0x99000000);
		borderPaint.setColor(Color.WHITE);
		borderPaint.setStyle(Paint.Style.STROKE);
		// The 2 dp border is converted to pixels.
		borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				// It scales about the pinch focus; keepCovered then undoes any shrink or shift
				// that would expose the frame.
				matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
				keepCovered();
				invalidate();
				return true;
			}
		});
	}

	public void setHorizontalPadding(int horizontalPadding) {
		this.horizontalPadding = horizontalPadding;
		matrixReady = false;
		invalidate();
	}

	public void setBitMap(Bitmap bitmap) {
		this.bitmap = bitmap;
		matrixReady = false;
		invalidate();
	}

	/**
	 * The part of the picture inside the square, at screen resolution.
	 */
	public Bitmap clip() {
		prepare();
		// The result has the frame's pixel size. Translating by the frame's top-left corner maps
		// that corner to (0, 0).
		Bitmap result = Bitmap.createBitmap((int) frame.width(), (int) frame.height(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		canvas.translate(-frame.left, -frame.top);
		if (bitmap != null) {
			canvas.drawBitmap(bitmap, matrix, null);
		}
		return result;
	}

	/**
	 * Places the square and, the first time, scales the picture to cover it, centred.
	 */
	private void prepare() {
		// The side is at least 1 px, so clip() never asks createBitmap for a zero size before
		// layout. Example: width 1080 with padding 40 gives a 1000 px square.
		float size = Math.max(1, getWidth() - 2 * horizontalPadding);
		float top = (getHeight() - size) / 2;
		frame.set(horizontalPadding, top, horizontalPadding + size, top + size);
		// The fit waits for a measured width, because a fit against the 1 px fallback would be
		// wrong.
		if (!matrixReady && bitmap != null && getWidth() > 0) {
			// The larger ratio makes the bitmap cover the frame. A 2000x1000 bitmap on a 1000 px
			// square takes max(0.5, 1) = 1, so it overhangs 500 px on each side.
			float scale = Math.max(size / bitmap.getWidth(), size / bitmap.getHeight());
			matrix.setScale(scale, scale);
			matrix.postTranslate(frame.centerX() - bitmap.getWidth() * scale / 2, frame.centerY() - bitmap.getHeight() * scale / 2);
			matrixReady = true;
		}
	}

	/**
	 * Scales up and moves the picture back where it would leave part of the square empty.
	 */
	private void keepCovered() {
		// This needs a bitmap. Its only callers run after the null check in onTouchEvent.
		RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
		matrix.mapRect(bounds);
		// grow > 1 means the mapped picture is narrower or shorter than the frame. It is enlarged
		// about the frame centre, and bounds are mapped again.
		float grow = Math.max(frame.width() / bounds.width(), frame.height() / bounds.height());
		if (grow > 1) {
			matrix.postScale(grow, grow, frame.centerX(), frame.centerY());
			bounds.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
			matrix.mapRect(bounds);
		}
		// If an edge sits inside the frame, it is moved back to the frame edge; when the picture
		// covers the frame, at most one side per axis can need this.
		float dx = bounds.left > frame.left ? frame.left - bounds.left : bounds.right < frame.right ? frame.right - bounds.right : 0;
		float dy = bounds.top > frame.top ? frame.top - bounds.top : bounds.bottom < frame.bottom ? frame.bottom - bounds.bottom : 0;
		matrix.postTranslate(dx, dy);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false without a bitmap lets the touch go to other views.
		if (bitmap == null) return false;
		scaleDetector.onTouchEvent(event);
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				lastX = event.getX();
				lastY = event.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				// Dragging is ignored during a pinch, but the last position still updates below,
				// so the picture does not jump when dragging resumes.
				if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
					matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
					keepCovered();
					invalidate();
				}
				lastX = event.getX();
				lastY = event.getY();
				break;
			case MotionEvent.ACTION_POINTER_UP:
				// Continue dragging from the finger that stays down
				int remaining = event.getActionIndex() == 0 ? 1 : 0;
				lastX = event.getX(remaining);
				lastY = event.getY(remaining);
				break;
		}
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Runs on every draw so the frame follows size and padding changes.
		prepare();
		if (bitmap != null) {
			canvas.drawBitmap(bitmap, matrix, null);
		}
		// Four bands (above, below, left and right of the frame) mask everything but the square
		// itself.
		canvas.drawRect(0, 0, getWidth(), frame.top, maskPaint);
		canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), maskPaint);
		canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
		canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, maskPaint);
		canvas.drawRect(frame, borderPaint);
	}
}
