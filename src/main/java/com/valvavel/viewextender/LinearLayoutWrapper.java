/*
 * Creates a LinearLayout on the activity and stores it before passing the event name to the base
 * ViewWrapper Initialize.
 */
package com.valvavel.viewextender;

import android.widget.LinearLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * Wrapper for a LinearLayout.
 */

@BA.ShortName("LinearLayout")
@BA.ActivityObject
public class LinearLayoutWrapper extends ViewWrapper<LinearLayout> {
	
	public void Initialize(BA ba, String EventName) {
		setObject(new LinearLayout(ba.activity));
		super.Initialize(ba, EventName);
	}

}
