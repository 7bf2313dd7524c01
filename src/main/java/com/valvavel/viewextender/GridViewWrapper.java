/*
 * Creates a GridView on the activity and stores it before passing the event name to the base
 * ViewWrapper Initialize.
 */
package com.valvavel.viewextender;

import android.widget.GridView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * Wrapper for a Android GridView.
 */

@BA.ShortName("GridView")
@BA.ActivityObject
public class GridViewWrapper extends ViewWrapper<GridView> {
	
	public void Initialize(BA ba, String EventName) {
		setObject(new GridView(ba.activity));
		super.Initialize(ba, EventName);
	}

}
