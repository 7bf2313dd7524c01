// Stand-in for the module runtime's EditTextWrapper: a single-line EditText.
package anywheresoftware.b4a.objects;

import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {
	@Override
	protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject) {
			setObject(new EditText(ba.context));
			getObject().setSingleLine(true);
		}
	}
}
