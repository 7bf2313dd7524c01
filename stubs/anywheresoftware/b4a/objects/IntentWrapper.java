// Stand-in for the module runtime's IntentWrapper: wraps an android.content.Intent.
package anywheresoftware.b4a.objects;

import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
	public String getAction() {
		return String.valueOf(getObject().getAction());
	}

	/** The intent's data URI as text, such as "package:com.example". */
	public String GetData() {
		return getObject().getDataString();
	}
}
