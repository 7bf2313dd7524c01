// Stand-in for the RippleView library (outside code that can't be had): a layout around one view
// that draws a growing circle from the touch point (or its centre) for DURATION ms, and zooms
// when asked.
package com.andexert.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

public class RippleView extends FrameLayout {
	/** 0 = simple, 1 = double (a second, inner circle). */
	public int rippleType;
	public int rippleColor;
	public int DURATION;
	public boolean isCentered;
	public int ripplePadding;
	public int zoomDuration = 200;
	public float zoomScale = 1.03f;
	public boolean hasToZoom;

	private Object childView;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float x, y;
	private long started = -1;

	public RippleView(Context context, int color, int durationMs, boolean centered) {
		super(context);
		rippleColor = color;
		DURATION = durationMs;
		isCentered = centered;
		setWillNotDraw(false);
	}

	public void setChildView(Object view) {
		childView = view;
	}

	public Object getChildView() {
		return childView;
	}

	/** Starts the ripple before any OnTouchListener or child sees the touch. */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN && isEnabled()) {
			x = isCentered ? getWidth() / 2f : event.getX();
			y = isCentered ? getHeight() / 2f : event.getY();
			started = SystemClock.uptimeMillis();
			if (hasToZoom) {
				ScaleAnimation zoom = new ScaleAnimation(1, zoomScale, 1, zoomScale, getWidth() / 2f, getHeight() / 2f);
				zoom.setDuration(zoomDuration);
				zoom.setRepeatMode(ScaleAnimation.REVERSE);
				zoom.setRepeatCount(1);
				startAnimation(zoom);
			}
			invalidate();
		}
		return super.dispatchTouchEvent(event);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (started < 0 || SystemClock.uptimeMillis() - started >= DURATION) {
			started = -1;
			return;
		}
		float progress = (SystemClock.uptimeMillis() - started + 1) / (float) DURATION;
		float radius = progress * Math.max(getWidth(), getHeight());
		canvas.save();
		canvas.clipRect(ripplePadding, ripplePadding, getWidth() - ripplePadding, getHeight() - ripplePadding);
		paint.setColor(rippleColor);
		canvas.drawCircle(x, y, radius, paint);
		if (rippleType == 1) {
			paint.setColor(rippleColor & 0x00FFFFFF | 0x80000000);
			canvas.drawCircle(x, y, radius * 0.6f, paint);
		}
		canvas.restore();
		postInvalidateOnAnimation();
	}
}
