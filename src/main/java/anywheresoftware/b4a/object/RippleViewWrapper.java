/*
 * Puts an existing B4A view inside a RippleView that draws ripple and zoom effects around it.
 * Initialize builds the RippleView from the colour, duration and centring arguments, then moves
 * the view inside it. Ripple and Zoom later overwrite the RippleView's public fields directly, so
 * they change the effect after creation. Initialize may run only once per wrapper.
 */
package anywheresoftware.b4a.object;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import com.andexert.library.RippleView;

/**
 * Wrapper for a RippleView.
 */

@BA.ShortName("RippleView")
@BA.Version(1.3f)
@BA.ActivityObject
public class RippleViewWrapper extends ViewWrapper<RippleView> {


	public void Initialize(BA ba, ConcreteViewWrapper View, int Color, int DurationMs, boolean Centered) {
		// A second call would build a new RippleView and reparent the view again.
		if (IsInitialized()) {
			throw new RuntimeException("Already initialized");
		}
		RippleView rp = new RippleView(ba.context, Color, DurationMs, Centered);
		setObject(rp);
		setB4AView(View);

	}

	/**
	 * A view without a parent is simply added to fill the ripple view. Otherwise the ripple view
	 * takes the view's place in its old parent, using the view's BALayout params. Any other params
	 * type throws ClassCastException.
	 */
	private void setB4AView(ConcreteViewWrapper b4aView){
		getObject().setChildView(b4aView);
		View view = b4aView.getObject();
		if (view.getParent() == null) {
			ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			getObject().addView(view, 0, lp);
		} else {
			ViewGroup vg = (ViewGroup)view.getParent();
			// Android refuses to add a child that still has a parent, so it is removed first.
			vg.removeView(view);
			BALayout.LayoutParams lp = (BALayout.LayoutParams)view.getLayoutParams();
			getObject().addView(view, 0, new ViewGroup.LayoutParams(lp.width, lp.height));
			vg.addView(getObject(), lp);
			// The view now fills the ripple view, which holds its old position and size.
			b4aView.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
			b4aView.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		}
	
		
	}

	public void Ripple(boolean Simple, int Color, int DurationMs, boolean Centered, int Padding) {
		
		// ripple type: 0 = simple, 1 = double
		getObject().rippleType = Simple ? 0 : 1;
		getObject().rippleColor = Color;
		getObject().DURATION = DurationMs;
		getObject().isCentered = Centered;
		getObject().ripplePadding = Padding;
	}
	
	public void Zoom(int DurationMs, float Scale){
		getObject().zoomDuration = DurationMs;
		getObject().zoomScale = Scale;
		// Only a positive duration enables zooming. With zero, the scale is stored but unused.
		getObject().hasToZoom = DurationMs > 0;
	}

	public ConcreteViewWrapper getView(){
		return (ConcreteViewWrapper)getObject().getChildView();
	}
	
	
}
