/*
 * Creates a FrameLayout on the activity and stores it before passing the event name to the base
 * ViewWrapper Initialize.
 */
package com.valvavel.viewextender;

import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * Wrapper for a FrameLayout.
 */

@BA.ShortName("FrameLayout")
@BA.ActivityObject
public class FrameLayoutWrapper extends ViewWrapper<FrameLayout> {
	
	
	
	public void Initialize(BA ba, String EventName) {
		setObject(new FrameLayout(ba.activity));
		super.Initialize(ba, EventName);
	}

}
