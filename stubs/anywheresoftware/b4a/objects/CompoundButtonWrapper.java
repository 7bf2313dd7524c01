// Stand-in for the module runtime's CompoundButtonWrapper: a CheckBox that raises
// name_checkedchange(checked) whenever its state changes.
package anywheresoftware.b4a.objects;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper {
	public static class CheckBoxWrapper extends TextViewWrapper<CheckBox> {
		@Override
		protected void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
			if (!keepOldObject)
				setObject(new CheckBox(ba.context));
			getObject().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				public void onCheckedChanged(CompoundButton button, boolean checked) {
					ba.raiseEvent(button, eventName + "_checkedchange", checked);
				}
			});
		}

		public void setChecked(boolean checked) {
			getObject().setChecked(checked);
		}

		public boolean getChecked() {
			return getObject().isChecked();
		}
	}
}
