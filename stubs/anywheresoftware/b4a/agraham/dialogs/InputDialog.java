// Stand-in for the Dialogs library's InputDialog: a modal dialog with one text field.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.widget.EditText;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

public class InputDialog {
	private int inputType = android.text.InputType.TYPE_CLASS_TEXT;
	private String hint = "";
	private String input = "";

	public void setInputType(int type) {
		inputType = type;
	}

	public void setHint(String hint) {
		this.hint = hint;
	}

	/** The text entered when the dialog was closed. */
	public String getInput() {
		return input;
	}

	/** Shows the dialog modally; returns the button pressed (DialogResponse). */
	public int Show(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
		EditText field = new EditText(ba.context);
		field.setInputType(inputType);
		field.setHint(hint);
		field.setText(input);
		// This stub ignores icon; the Dialogs library shows it in the dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message).setView(field);
		int result = Msgbox.showModal(builder, positive, cancel, negative);
		input = field.getText().toString();
		return result;
	}
}
