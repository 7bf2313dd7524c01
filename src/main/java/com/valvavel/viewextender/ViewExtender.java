/*
 * Wraps one Android View for B4A code. Initialize stores the BA context, a lowercased event prefix
 * and the target view, and nearly every other method forwards straight to that view. Seven
 * listener fields turn framework callbacks into B4A events named prefix plus suffix, raised only
 * when a sub with that name exists. None of those listeners is attached until the matching
 * setOn... or Add... method is called. All of them read ba and eventName, so Initialize must run
 * first. A few methods wrap static View helpers and ignore the stored view.
 */
package com.valvavel.viewextender;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnAttachStateChangeListener;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnHoverListener;
import android.view.View.OnLayoutChangeListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewParent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BA.ActivityObject;
import anywheresoftware.b4a.BA.Author;
import anywheresoftware.b4a.BA.ShortName;
import anywheresoftware.b4a.BA.Version;

@Version(1.00f)
@ShortName("ViewExtender")
@Author("SampleDeveloper")
@ActivityObject
public class ViewExtender {
	
	/**
	 * Context used to check for and raise event subs; null until Initialize runs.
	 */
	private BA ba;
	/**
	 * Lowercased prefix; each event sub name is this plus an underscore suffix, e.g. prefix "btn"
	 * and suffix "_click" give "btn_click".
	 */
	private String eventName;
	
	/**
	 * The view that every instance method forwards to; calling any of them before Initialize
	 * throws NullPointerException.
	 */
	private View view;
	
	/**
	 * Must run before any other instance method. EventName is lowercased with BA.cul, so "MyBtn"
	 * is stored as "mybtn" and its touch sub is looked up as "mybtn_touch"; a null EventName
	 * throws here.
	 */
	public void Initialize(final BA ba, String EventName, View View) {
		this.ba = ba;
		this.eventName = EventName.toLowerCase(BA.cul);
		this.view = View;
		
		Log.i("B4A", "ViewExtender has been initialized.");
	}
	
	/**
	 * Raises prefix_touch with the view and the raw MotionEvent action code. Returning false
	 * leaves the touch unconsumed, so the view's own touch handling, such as click and long-click
	 * detection, still runs. Inside these anonymous classes this is the listener object, so the
	 * listener, not the ViewExtender, is passed as the event sender.
	 */
	OnTouchListener onTouchListener = new OnTouchListener() {
		
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			if (ba.subExists(eventName + "_touch"))	ba.raiseEvent(this, eventName + "_touch", view, event.getAction());
			return false;
		}
	};
	
	/**
	 * Raises prefix_longclick and returns false, so the framework treats the long click as not
	 * handled.
	 */
	OnLongClickListener onLongClickListener = new OnLongClickListener() {
		
		@Override
		public boolean onLongClick(View view) {
			if (ba.subExists(eventName + "_longclick"))	ba.raiseEvent(this, eventName + "_longclick", view);
			return false;
		}
	};
	
	/**
	 * Raises prefix_hovered with the hover action code; returning false lets the view's default
	 * hover handling still run.
	 */
	OnHoverListener onHoverListener = new OnHoverListener() {
		
		@Override
		public boolean onHover(View view, MotionEvent event) {
			if (ba.subExists(eventName + "_hovered"))	ba.raiseEvent(this, eventName + "_hovered", view, event.getAction());
			return false;
		}
	};
	
	/**
	 * Raises prefix_focuschanged with the view and whether it now holds focus.
	 */
	OnFocusChangeListener onFocusChangeListener = new OnFocusChangeListener() {
		
		@Override
		public void onFocusChange(View view, boolean hasFocus) {
			if (ba.subExists(eventName + "_focuschanged"))	ba.raiseEvent(this, eventName + "_focuschanged", view, hasFocus);
		}
	};
	
	/**
	 * Raises prefix_click; the argument passed is the wrapped view field, not the callback
	 * parameter v.
	 */
	OnClickListener onClickListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if (ba.subExists(eventName + "_click"))	ba.raiseEvent(this, eventName + "_click", view);
		}
	};
	
	/**
	 * Raises prefix_viewattachedtowindow or prefix_viewdetachedfromwindow. It is active only
	 * between AddOnAttachStateChangeListener and RemoveOnAttachStateChangeListener.
	 */
	OnAttachStateChangeListener onAttachStateChangeListener = new OnAttachStateChangeListener() {
		
		@Override
		public void onViewDetachedFromWindow(View view) {
			if (ba.subExists(eventName + "_viewdetachedfromwindow"))	ba.raiseEvent(this, eventName + "_viewdetachedfromwindow", view);
		}
		
		@Override
		public void onViewAttachedToWindow(View view) {
			if (ba.subExists(eventName + "_viewattachedtowindow"))	ba.raiseEvent(this, eventName + "_viewattachedtowindow", view);
		}
	};
	
	/**
	 * Raises prefix_layoutchanged with the new bounds followed by the old ones, eight ints in all;
	 * e.g. growing from 0,0,100,50 to 0,0,120,50 passes 0,0,120,50,0,0,100,50.
	 */
	OnLayoutChangeListener onLayoutChangeListener = new OnLayoutChangeListener() {
		
		@Override
		public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
			if (ba.subExists(eventName + "_layoutchanged"))	ba.raiseEvent(this, eventName + "_layoutchanged", view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
		}
	};
	
	/**
	 * Registers the one shared attach listener field; because the Remove method passes the same
	 * instance, it detaches exactly what this added.
	 */
	@SuppressLint({ "HandlerLeak", "NewApi" })
	public void AddOnAttachStateChangeListener() {
		this.view.addOnAttachStateChangeListener(this.onAttachStateChangeListener);
	}
	
	/**
	 * Registers the shared layout listener; until this runs, no layoutchanged event is raised.
	 */
	@SuppressLint("NewApi")
	public void AddOnLayoutChangeListener() {
		this.view.addOnLayoutChangeListener(this.onLayoutChangeListener);
	}
	
	public void BringToFront() {
		this.view.bringToFront();
	}
	
	/**
	 * Builds the bitmap cache that getDrawingCache returns.
	 */
	public void BuildDrawingCache() {
		this.view.buildDrawingCache();
	}
	
	/**
	 * The 2 suffix gives this overload its own name; autoScale chooses a cache scaled to the
	 * screen density.
	 */
	public void BuildDrawingCache2(boolean autoScale) {
		this.view.buildDrawingCache(autoScale);
	}
	
	@SuppressLint("NewApi")
	public void BuildLayer() {
		this.view.buildLayer();
	}
	
	/**
	 * Calls the attached click listener directly, without other click actions such as
	 * accessibility reporting. After setOnClickListener, this raises prefix_click.
	 */
	public void CallOnClick() {
		this.view.callOnClick();
	}
	
	@SuppressLint("NewApi")
	public boolean CanScrollHorizontally(int direction) {
		return this.view.canScrollHorizontally(direction);
	}
	
	@SuppressLint("NewApi")
	public boolean CanScrollVertically(int direction) {
		return this.view.canScrollVertically(direction);
	}
	
	public void CancelLongPress() {
		this.view.cancelLongPress();
	}
	
	/**
	 * The parameter shadows the field; the check runs on the wrapped view, with the given view as
	 * the proxy candidate.
	 */
	public boolean CheckInputConnectionProxy(View view) {
		return this.view.checkInputConnectionProxy(view);
	}
	
	/**
	 * Clears any animation set on the view, through clearAnimation.
	 */
	public void CancelAnimation() {
		this.view.clearAnimation();
	}
	
	public void ClearFocues() {
		this.view.clearFocus();
	}
	
	/**
	 * A static helper wrapped as an instance method; it ignores the stored view, so it works even
	 * before Initialize.
	 */
	public int CombineMeasuredStates(int curState, int newState) {
		return View.combineMeasuredStates(curState, newState);
	}
	
	public void ComputeScroll() {
		this.view.computeScroll();
	}
	
	public void DestroyDrawingCache() {
		this.view.destroyDrawingCache();
	}
	
	@SuppressLint("NewApi")
	public void DispatchDisplayHint(int hint) {
		this.view.dispatchDisplayHint(hint);
	}
	
	/**
	 * Draws the view into the given canvas, e.g. a canvas backed by a bitmap, to take a snapshot.
	 */
	public void Draw(Canvas canvas) {
		this.view.draw(canvas);
	}
	
	@SuppressLint("NewApi")
	public View FindFocus() {
		return this.view.findFocus();
	}
	
	/**
	 * Searches the view and its descendants; returns null when nothing matches.
	 */
	public View FindViewById(int id) {
		return this.view.findViewById(id);
	}
	
	@SuppressLint("NewApi")
	public View FindViewWithTag(Object tag) {
		return this.view.findViewWithTag(tag);
	}
	
	public View FocusSearch(int direction) {
		return this.view.focusSearch(direction);
	}
	
	public void ForceLayout() {
		this.view.forceLayout();
	}
	
	@SuppressLint("NewApi")
	public float getAlpha() {
		return this.view.getAlpha();
	}
	
	@SuppressWarnings("deprecation")
	public Drawable getBackground() {
		return this.view.getBackground();
	}
	
	public int getBaseLine() {
		return this.view.getBaseline();
	}
	
	public int getBottom() {
		return this.view.getBottom();
	}
	
	@SuppressLint("NewApi")
	public float getCameraDistance() {
		return this.view.getCameraDistance();
	}
	
	/**
	 * A null description comes back as an empty string, so callers always get a String.
	 */
	@SuppressLint("NewApi")
	public String getContentDescription() {
		CharSequence description = this.view.getContentDescription();
		return description == null ? "" : description.toString();
	}
	
	/**
	 * Static. Returns size for UNSPECIFIED specs and the spec size for AT_MOST and EXACTLY,
	 * independent of the stored view.
	 */
	public int getDefaultSize(int size, int measureSpec) {
		return View.getDefaultSize(size, measureSpec);
	}
	
	public int[] getDrawableState() {
		return this.view.getDrawableState();
	}
	
	/**
	 * May return null, e.g. after setWillNotCacheDrawing(true) or when no cache was built.
	 */
	public Bitmap getDrawingCache() {
		return this.view.getDrawingCache();
	}
	
	public Bitmap getDrawingCache2(boolean autoScale) {
		return this.view.getDrawingCache(autoScale);
	}
	
	public int getDrawingCacheBackgroundColor() {
		return this.view.getDrawingCacheBackgroundColor();
	}
	
	public int getDrawingCacheQuality() {
		return this.view.getDrawingCacheQuality();
	}
	
	/**
	 * Fills the caller's Rect in place rather than returning one.
	 */
	public void getDrawingRect(Rect outRect) {
		this.view.getDrawingRect(outRect);
	}
	
	public long getDrawingTime() {
		return this.view.getDrawingTime();
	}
	
	@SuppressLint("NewApi")
	public boolean getFilterTouchesWhenObscured() {
		return this.view.getFilterTouchesWhenObscured();
	}
	
	public void getFocusedRect(Rect r) {
		this.view.getFocusedRect(r);
	}
	
	/**
	 * Null while the view is not attached to a window.
	 */
	public Handler getHandler() {
		return this.view.getHandler();
	}
	
	public final int getHeight() {
		return this.view.getHeight();
	}
	
	public int getHorizontalFadingEdgeLength() {
		return this.view.getHorizontalFadingEdgeLength();
	}
	
	public int getId() {
		return this.view.getId();
	}
	
	public boolean getKeepScreenOn() {
		return this.view.getKeepScreenOn();
	}
	
	@SuppressLint("NewApi")
	public int getLayerType() {
		return this.view.getLayerType();
	}
	
	public final int getLeft() {
		return this.view.getLeft();
	}
	
	/**
	 * The array must hold at least two ints; x is written to index 0 and y to index 1.
	 */
	public void getLocationInWindow(int[] location) {
		this.view.getLocationInWindow(location);
	}
	
	public void getLocationOnScreen(int[] location) {
		this.view.getLocationOnScreen(location);
	}
	
	@SuppressLint("NewApi")
	public Matrix getMatrix() {
		return this.view.getMatrix();
	}

	/**
	 * Reports the result of the last measure pass, which can differ from getHeight until layout
	 * runs.
	 */
	public final int getMeasuredHeight() {
		return this.view.getMeasuredHeight();
	}
	
	@SuppressLint("NewApi")
	public final int getMeasuredHeightAndState() {
		return this.view.getMeasuredHeightAndState();
	}
	
	@SuppressLint("NewApi")
	public final int getMeasuredState() {
		return this.view.getMeasuredState();
	}
	
	public final int getMeasuredWidth() {
		return this.view.getMeasuredWidth();
	}
	
	@SuppressLint("NewApi")
	public final int getMeasuredWidthAndState() {
		return this.view.getMeasuredWidthAndState();
	}
	
	public int getMinimumHeight() {
		return this.view.getMinimumHeight();
	}
	
	public int getMinimumWidth() {
		return this.view.getMinimumWidth();
	}
	
	public int getPaddingLeft() {
		return this.view.getPaddingLeft();
	}
	
	public int getPaddingRight() {
		return this.view.getPaddingRight();
	}
	
	public int getPaddingTop() {
		return this.view.getPaddingTop();
	}
	
	public int getPaddingBottom() {
		return this.view.getPaddingBottom();
	}
	
	/**
	 * May be null when the view has no parent.
	 */
	public final ViewParent getParent() {
		return this.view.getParent();
	}
	
	@SuppressLint("NewApi")
	public float getPivotX() {
		return this.view.getPivotX();
	}
	
	@SuppressLint("NewApi")
	public float getPivotY(){
		return this.view.getPivotY();
	}
	
	public final int getRight() {
		return this.view.getRight();
	}
	
	public View getRootView() {
		return this.view.getRootView();
	}
	
	@SuppressLint("NewApi")
	public float getRotation() {
		return this.view.getRotation();
	}
	
	@SuppressLint("NewApi")
	public float getRotationX() {
		return this.view.getRotationX();
	}
	
	@SuppressLint("NewApi")
	public float getRotationY() {
		return this.view.getRotationY();
	}
	
	@SuppressLint("NewApi")
	public float getScaleX() {
		return this.view.getScaleX();
	}
	
	@SuppressLint("NewApi")
	public float getScaleY() {
		return this.view.getScaleY();
	}
	
	public int getScrollBarDefaultDelayBeforeFade() {
		return this.view.getScrollBarDefaultDelayBeforeFade();
	}
	
	public int getScrollBarFadeDuration() {
		return this.view.getScrollBarFadeDuration();
	}
	
	public int getScrollBarSize() {
		return this.view.getScrollBarSize();
	}
	
	public int getScrollBarStyle() {
		return this.view.getScrollBarStyle();
	}

	/**
	 * Scroll offsets are the pixels of content scrolled past the view's left and top edges.
	 */
	public final int getScrollX() {
		return this.view.getScrollX();
	}
	
	public final int getScrollY() {
		return this.view.getScrollY();
	}
	
	public int getSolidColor() {
		return this.view.getSolidColor();
	}
	
	/**
	 * Keyed tags are stored apart from the plain tag read by getTag().
	 */
	public Object getTag(int key) {
		return this.view.getTag(key);
	}
	
	public Object getTag() {
		return this.view.getTag();
	}

	public final int getTop() {
		return this.view.getTop();
	}
	
	@SuppressLint("NewApi")
	public float getTranslationX() {
		return this.view.getTranslationX();
	}
	
	@SuppressLint("NewApi")
	public float getTranslationY() {
		return this.view.getTranslationY();
	}
	
	public int getVerticalFadingEdgeLength() {
		return this.view.getVerticalFadingEdgeLength();
	}
	
	public int getVerticalScrollbarPosition() {
		return this.view.getVerticalScrollbarPosition();
	}
	
	public int getVerticalScrollbarWidth() {
		return this.view.getVerticalScrollbarWidth();
	}
	
	public int getVisibility() {
		return this.view.getVisibility();
	}
	
	public final int getWidth() {
		return this.view.getWidth();
	}
	
	/**
	 * Returns the flags this view requested, through getSystemUiVisibility, matching what
	 * setSystemUiVisibility sets.
	 */
	@SuppressLint("NewApi")
	public int getWindowSystemUiVisibility() {
		return this.view.getSystemUiVisibility();
	}
	
	public int getWindowVisibility() {
		return this.view.getWindowVisibility();
	}
	
	/**
	 * The visual position, equal to getLeft plus getTranslationX; e.g. left 40 and translation 10
	 * give 50.
	 */
	@SuppressLint("NewApi")
	public float getX() {
		return this.view.getX();
	}
	
	@SuppressLint("NewApi")
	public float getY() {
		return this.view.getY(); 
	}
	
	public boolean hasFocus() {
		return this.view.hasFocus();
	}
	
	public boolean hasFocusable() {
		return this.view.hasFocusable();
	}
	
	public boolean hasOnClickListeners() {
		return this.view.hasOnClickListeners();
	}
	
	@SuppressLint("NewApi")
	public boolean hasOverlappingRendering() {
		return this.view.hasOverlappingRendering();
	}
	
	@SuppressLint("NewApi")
	public boolean hasTransientState() {
		return this.view.hasTransientState();
	}
	
	public boolean hasWindowFocus() {
		return this.view.hasWindowFocus();
	}
	
	/**
	 * Static. Inflates the layout resource with the B4A activity as context, attaching the result
	 * to root when root is not null.
	 */
	public static View inflate(BA ba, int resource, ViewGroup root) {
    	return View.inflate(ba.activity, resource, root);
    }
	
	public boolean isActivated() {
		return this.view.isActivated();
	}
	
	public boolean isClickable() {
		return this.view.isClickable();
	}
	
	public boolean isDirty() {
		return this.view.isDirty();
	}
	
	public boolean isDrawingCacheEnabled() {
		return this.view.isDrawingCacheEnabled();
	}
	
	public boolean isDuplicateParentStateEnabled() {
		return this.view.isDuplicateParentStateEnabled();
	}
	
	public boolean isEnabled() {
		return this.view.isEnabled();
	}
	
	public final boolean isFocusable() {
		return this.view.isFocusable();
	}
	
	public boolean isFocused() {
		return this.view.isFocused();
	}
	
	public boolean isHapticFeedbackEnabled() {
		return this.view.isHapticFeedbackEnabled();
	}
	
	@SuppressLint("NewApi")
	public boolean isHardwareAccelerated() {
		return this.view.isHardwareAccelerated();
	}
	
	public boolean isHorizontalFadingEdgeEnabled() {
		return this.view.isHorizontalFadingEdgeEnabled();
	}
	
	public boolean isHorizontalScrollBarEnabled() {
		return this.view.isHorizontalScrollBarEnabled();
	}
	
	@SuppressLint("NewApi")
	public boolean isHovered() {
		return this.view.isHovered();
	}
	
	public boolean isInEditMode() {
		return this.view.isInEditMode();
	}
	
	public boolean isInTouchMode() {
		return this.view.isInTouchMode();
	}
	
	public boolean isLongClickable() {
		return this.view.isLongClickable();
	}
	
	public boolean isOpaque() {
		return this.view.isOpaque();
	}
	
	public boolean isPressed() {
		return this.view.isPressed();
	}
	
	public boolean isSaveEnabled() {
		return this.view.isSaveEnabled();
	}
	
	public boolean isSaveFromParentEnabled() {
		return this.view.isSaveFromParentEnabled();
	}
	
	public boolean isScrollContainer() {
		return this.view.isScrollContainer();
	}
	
	public boolean isSelected() {
		return this.view.isSelected();
	}
	
	public boolean isShown() {
		return this.view.isShown();
	}
	
	public boolean isScrollbarFadingEnabled() {
		return this.view.isScrollbarFadingEnabled();
	}
	
	public boolean isVerticalFadingEdgeEnabled() {
		return this.view.isVerticalFadingEdgeEnabled();
	}
	
	public boolean isVerticalScrollBarEnabled() {
		return this.view.isVerticalScrollBarEnabled();
	}
	
	/**
	 * Sets the bounds in parent coordinates; width is r - l, e.g. Layout(10, 0, 110, 50) gives
	 * width 100 and height 50.
	 */
	public void Layout(int l, int t, int r, int b) {
		this.view.layout(l, t, r, b);
	}
	
	/**
	 * The specs are MeasureSpec-encoded mode and size, not plain pixel sizes.
	 */
	public final void Measure(int widthMeasureSpec, int heightMeasureSpec) {
		this.view.measure(widthMeasureSpec, heightMeasureSpec);
	}
	
	@SuppressLint({ "HandlerLeak", "NewApi" })
	public void OffsetLeftAndRight(int offset) {
		this.view.offsetLeftAndRight(offset);
	}
	
	/**
	 * Moves the top and bottom edges together, so the height stays the same.
	 */
	public void OffsetTopAndBottom(int offset) {
		this.view.offsetTopAndBottom(offset);
	}
	
	/**
	 * Runs the click listener and the accessibility handling; returns whether a listener was
	 * called.
	 */
	public boolean PerformClick() {
		return this.view.performClick();
	}
	
	public boolean PerformHapticFeedback(int feedbackConstant) {
		return this.view.performHapticFeedback(feedbackConstant);
	}
	
	public boolean PerformLongClick() {
		return this.view.performLongClick();
	}
	
	/**
	 * postInvalidate posts the redraw to the UI thread, so both variants can be called from a
	 * background thread; this variant redraws only the given rectangle.
	 */
	public void PostInvalidate2(int left, int top, int right, int bottom) {
		this.view.postInvalidate(left, top, right, bottom);
	}
	
	public void postInvalidate() {
		this.view.postInvalidate();
	}
	
	public void RefreshDrawableState() {
		this.view.refreshDrawableState();
	}
	
	/**
	 * Removes the instance added by AddOnAttachStateChangeListener, which ends the attach and
	 * detach events.
	 */
	@SuppressLint("NewApi")
	public void RemoveOnAttachStateChangeListener() {
		this.view.removeOnAttachStateChangeListener(this.onAttachStateChangeListener);
	}
	
	@SuppressLint("NewApi")
	public void RemoveOnLayoutChangeListener() {
		this.view.removeOnLayoutChangeListener(this.onLayoutChangeListener);
	}
	
	public final boolean requestFocus(int direction) {
		return this.view.requestFocus(direction);
	}
	
	public final boolean requestFocus() {
		return this.view.requestFocus();
	}
	
	public void RequestLayout() {
		this.view.requestLayout();
	}
	
	/**
	 * Static. Combines a desired size with a MeasureSpec and the child's state bits.
	 */
	public static int resolveSizeAndState(int size, int measureSpec, int childMeasuredState) {
		return View.resolveSizeAndState(size, measureSpec, childMeasuredState);
	}
	
	/**
	 * Adds to the current scroll, e.g. scrollX 30 then scrollBy(20, 0) gives scrollX 50, the same
	 * as scrollTo(50, 0).
	 */
	public void scrollBy(int x, int y) {
		this.view.scrollBy(x, y);
	}
	
	public void scrollTo(int x, int y) {
		this.view.scrollTo(x, y);
	}
	
	public void setActivated(boolean activated) {
		this.view.setActivated(activated);
	}
	
	@SuppressLint("NewApi")
	public void setAlpha(float alpha) {
		this.view.setAlpha(alpha);
	}
	
	public void setBackgroundColor(int color) {
		this.view.setBackgroundColor(color);
	}
	
	/**
	 * An edge set directly here is overwritten by the next layout pass from the parent.
	 */
	public final void setBottom(int bottom) {
		this.view.setBottom(bottom);
	}
	
	public void setClickable(boolean clickable) {
		this.view.setClickable(clickable);
	}
	
	public void setDrawingCacheBackgroundColor(int color) {
		this.view.setDrawingCacheBackgroundColor(color);
	}
	
	public void setDrawingCacheEnabled(boolean enabled) {
		this.view.setDrawingCacheEnabled(enabled);
	}
	
	public void setDrawingCacheQuality(int quality) {
		this.view.setDrawingCacheQuality(quality);
	}
	
	public void setEnabled(boolean enabled) {
		this.view.setEnabled(enabled);
	}
	
	public void setFadingEdgeLength(int length) {
		this.view.setFadingEdgeLength(length);
	}
	
	@SuppressLint("NewApi")
	public void setFilterTouchesWhenObscured(boolean enabled) {
		this.view.setFilterTouchesWhenObscured(enabled);
	}
	
	public void setFocusable(boolean focusable) {
		this.view.setFocusable(focusable);
	}
	
	public void setHapticFeedbackEnabled(boolean hapticFeedbackEnabled) {
		this.view.setHapticFeedbackEnabled(hapticFeedbackEnabled);
	}
	
	@SuppressLint("NewApi")
	public void setHasTransientState2(boolean hasTransientState) {
		this.view.setHasTransientState(hasTransientState);
	}
	
	public void setHorizontalFadingEdgeEnabled(boolean horizontalFadingEdgeEnabled) {
		this.view.setHorizontalFadingEdgeEnabled(horizontalFadingEdgeEnabled);
	}
	
	public void setHorizontalScrollBarEnabled(boolean horizontalScrollBarEnabled) {
		this.view.setHorizontalScrollBarEnabled(horizontalScrollBarEnabled);
	}
	
	@SuppressLint("NewApi")
	public void setHovered(boolean hovered) {
		this.view.setHovered(hovered);
	}
	
	public void setId(int id) {
		this.view.setId(id);
	}
	
	/**
	 * paint may be null; layerType takes one of the View LAYER_TYPE constants.
	 */
	@SuppressLint("NewApi")
	public void setLayerType(int layerType, Paint paint) {
		this.view.setLayerType(layerType, paint);
	}
	
	public final void setLeft(int left) {
		this.view.setLeft(left);
	}
	
	public void setLongClickable(boolean longClickable) {
		this.view.setLongClickable(longClickable);
	}
	
	public void setMinimumHeight(int minHeight) {
		this.view.setMinimumHeight(minHeight);
	}
	
	public void setMinimumWidth(int minWidth) {
		this.view.setMinimumWidth(minWidth);
	}
	
	// The given listener is ignored; the internal one raising the click event is used.
	public void setOnClickListener(android.view.View.OnClickListener l) {
		// setOnClickListener also makes the view clickable if it was not.
		this.view.setOnClickListener(this.onClickListener);
	}
	
	// The given listener is ignored; the internal one raising the focuschanged event is used.
	public void setOnFocusChangeListener(android.view.View.OnFocusChangeListener l) {
		this.view.setOnFocusChangeListener(this.onFocusChangeListener);
	}
	
	// The given listener is ignored; the internal one raising the hovered event is used.
	@SuppressLint("NewApi")
	public void setOnHoverListener(android.view.View.OnHoverListener l) {
		this.view.setOnHoverListener(this.onHoverListener);
	}
	
	// The given listener is ignored; the internal one raising the longclick event is used.
	public void setOnLongClickListener(android.view.View.OnLongClickListener l) {
		// setOnLongClickListener also makes the view long-clickable if it was not.
		this.view.setOnLongClickListener(this.onLongClickListener);
	}
	
	// The given listener is ignored; the internal one raising the touch event is used.
	public void setOnTouchListener(android.view.View.OnTouchListener l) {
		// The touch listener runs before the view's own touch handling, and because it returns
		// false, both run.
		this.view.setOnTouchListener(this.onTouchListener);
	}
	
	public void setPadding(int left, int top, int right, int bottom) {
		this.view.setPadding(left, top, right, bottom);
	}
	
	@SuppressLint("NewApi")
	public void setPivotX(float pivotX) {
		this.view.setPivotX(pivotX);
	}
	
	@SuppressLint("NewApi")
	public void setPivotY(float pivotY) {
		this.view.setPivotY(pivotY);
	}
	
	@SuppressLint("NewApi")
	public void setRotation(float rotation) {
		this.view.setRotation(rotation);
	}
	
	@SuppressLint("NewApi")
	public void setRotationX(float rotationX) {
		this.view.setRotationX(rotationX);
	}
	
	@SuppressLint("NewApi")
	public void setRotationY(float rotationY) {
		this.view.setRotationY(rotationY);
	}
	
	public void setSaveEnabled(boolean enabled) {
		this.view.setSaveEnabled(enabled);
	}
	
	@SuppressLint("NewApi")
	public void setScaleX(float scaleX) {
		this.view.setScaleX(scaleX);
	}
	
	@SuppressLint("NewApi")
	public void setScaleY(float scaleY) {
		this.view.setScaleY(scaleY);
	}
	
	public void setScrollBarDefaultDelayBeforeFade(int scrollBarDefaultDelayBeforeFade) {
		this.view.setScrollBarDefaultDelayBeforeFade(scrollBarDefaultDelayBeforeFade);
	}
	
	public void setScrollBarFadeDuration(int scrollBarFadeDuration) {
		this.view.setScrollBarFadeDuration(scrollBarFadeDuration);
	}
	
	public void setScrollBarSize(int scrollBarSize) {
		this.view.setScrollBarSize(scrollBarSize);
	}
	
	public void setScrollBarStyle(int style) {
		this.view.setScrollBarStyle(style);
	}
	
	public void setScrollContainer(boolean isScrollContainer) {
		this.view.setScrollContainer(isScrollContainer);
	}
	
	/**
	 * The same as scrollTo with the current scrollY kept.
	 */
	public void setScrollX(int value) {
		this.view.setScrollX(value);
	}
	
	public void setScrollY(int value) {
		this.view.setScrollY(value);
	}
	
	public void setScrollbarFadingEnabled(boolean fadeScrollbars) {
		this.view.setScrollbarFadingEnabled(fadeScrollbars);
	}
	
	public void setSelected(boolean selected) {
		this.view.setSelected(selected);
	}
	
	@SuppressLint("NewApi")
	public void setSystemUiVisibility(int visibility) {
		this.view.setSystemUiVisibility(visibility);
	}
	
	/**
	 * Android requires key to be an id resource value; other keys throw IllegalArgumentException.
	 */
	public void setTag(int key, Object tag) {
		this.view.setTag(key, tag);
	}
	
	public void setTag(Object tag) {
		this.view.setTag(tag);
	}
	
	public final void setTop(int top) {
		this.view.setTop(top);
	}
	
	@SuppressLint("NewApi")
	public void setTranslationX(float translationX) {
		this.view.setTranslationX(translationX);
	}
	
	@SuppressLint("NewApi")
	public void setTranslationY(float translationY) {
		this.view.setTranslationY(translationY);
	}
	
	public void setVerticalFadingEdgeEnabled(boolean verticalFadingEdgeEnabled) {
		this.view.setVerticalFadingEdgeEnabled(verticalFadingEdgeEnabled);
	}
	
	public void setVerticalScrollBarEnabled(boolean verticalScrollBarEnabled) {
		this.view.setVerticalScrollBarEnabled(verticalScrollBarEnabled);
	}
	
	public void setVerticalScrollbarPosition(int position) {
		this.view.setVerticalScrollbarPosition(position);
	}
	
	/**
	 * Takes View.VISIBLE, INVISIBLE or GONE; GONE also removes the view from layout.
	 */
	public void setVisibility(int visibility) {
		this.view.setVisibility(visibility);
	}
	
	public void setWillNotCacheDrawing(boolean willNotCacheDrawing) {
		this.view.setWillNotCacheDrawing(willNotCacheDrawing);
	}
	
	/**
	 * When true, the view skips onDraw, which suits views that draw nothing themselves.
	 */
	public void setWillNotDraw(boolean willNotDraw) {
		this.view.setWillNotDraw(willNotDraw);
	}
	
	/**
	 * Sets translationX so that left plus translation equals x.
	 */
	@SuppressLint("NewApi")
	public void setX(float x) {
		this.view.setX(x);
	}
	
	@SuppressLint("NewApi")
	public void setY(float y) {
		this.view.setY(y);
	}
}
