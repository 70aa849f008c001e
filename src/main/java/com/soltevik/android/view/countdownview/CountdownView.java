package com.soltevik.android.view.countdownview;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Shows the time left as "HH:mm:ss" (with "N天 " in front while a day or more is left), ticking
 * every second, and tells the listener when it reaches zero.
 */
public class CountdownView extends TextView {

	public interface OnCountdownEndListener {
		void onEnd(CountdownView cv);
	}

	private CountDownTimer timer;
	/** SystemClock.elapsedRealtime() at which the running countdown ends, 0 when none runs. */
	private long endTime;
	private OnCountdownEndListener onCountdownEndListener;

	public CountdownView(Context context) {
		super(context);
	}

	public CountdownView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnCountdownEndListener(OnCountdownEndListener onCountdownEndListener) {
		this.onCountdownEndListener = onCountdownEndListener;
	}

	/**
	 * Starts counting down millisInFuture; a running countdown is replaced.
	 */
	public void start(long millisInFuture) {
		stop();
		endTime = SystemClock.elapsedRealtime() + millisInFuture;
		show(millisInFuture);
		timer = new CountDownTimer(millisInFuture, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				show(millisUntilFinished);
			}

			@Override
			public void onFinish() {
				endTime = 0;
				allShowZero();
				if (onCountdownEndListener != null) {
					onCountdownEndListener.onEnd(CountdownView.this);
				}
			}
		};
		timer.start();
	}

	/**
	 * Stops the countdown and shows all zeros; the listener is not called.
	 */
	public void allShowZero() {
		stop();
		endTime = 0;
		show(0);
	}

	private void stop() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	private void show(long millis) {
		long seconds = millis / 1000;
		long days = seconds / 86400;
		String time = String.format(Locale.CHINA, "%02d:%02d:%02d", seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60);
		setText(days > 0 ? days + "天 " + time : time);
	}

	/**
	 * The timer stops while the view is off screen and goes on from the remaining time when it is
	 * back.
	 */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		long left = endTime - SystemClock.elapsedRealtime();
		if (endTime > 0 && timer == null) {
			start(Math.max(left, 0));
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		stop();
	}
}
