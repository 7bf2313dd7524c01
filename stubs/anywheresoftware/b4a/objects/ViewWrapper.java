// Stand-in for the module runtime's ViewWrapper: wraps a view, raises its click events to the
// module's subs, and reads its size and place from its layout params.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	/** Keeps an object already set; hooks name_click and name_longclick where those subs exist. */
	public void Initialize(final BA ba, String EventName) {
		final String name = EventName.toLowerCase(BA.cul);
		innerInitialize(ba, name, IsInitialized());
		final View view = getObject();
		view.setId(++lastId);
		if (ba.subExists(name + "_click"))
			view.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					ba.raiseEvent(v, name + "_click");
				}
			});
		if (ba.subExists(name + "_longclick"))
			view.setOnLongClickListener(new View.OnLongClickListener() {
				public boolean onLongClick(View v) {
					ba.raiseEvent(v, name + "_longclick");
					return true;
				}
			});
	}

	/** Creates the wrapped view unless keepOldObject; the base class has none to create. */
	protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public int getWidth() {
		return getObject().getLayoutParams().width;
	}

	public int getHeight() {
		return getObject().getLayoutParams().height;
	}

	public int getTop() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) lp).top : getObject().getTop();
	}

	public void setWidth(int width) {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		lp.width = width;
		getObject().setLayoutParams(lp);
	}

	public void setHeight(int height) {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		lp.height = height;
		getObject().setLayoutParams(lp);
	}
}
