/*
 * Creates a RelativeLayout on the activity and stores it before passing the event name to base
 * ViewWrapper Initialize.
 */
package com.valvavel.viewextender;

import android.widget.RelativeLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

@BA.ShortName("RelativeLayout")
@BA.ActivityObject
public class RelativeLayoutWrapper extends ViewWrapper<RelativeLayout> {
	
	public void Initialize(BA ba, String EventName) {
		setObject(new RelativeLayout(ba.activity));
		super.Initialize(ba, EventName);
	}

}
