// Stand-in for the module runtime's Msgbox: shows a modal dialog and returns only when it is
// closed, by running the main thread's messages meanwhile.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
	public static boolean isDismissing;
	private static AlertDialog current;

	/** Closes the open modal dialog, if any, as if Cancel was pressed. */
	public static void dismiss(boolean closeAll) {
		if (current != null) {
			isDismissing = true;
			current.dismiss();
		}
	}

	/**
	 * Shows the dialog and runs the main thread's messages until a button or dismiss closes it;
	 * returns the button (DialogInterface.BUTTON_POSITIVE, BUTTON_NEUTRAL = cancel, BUTTON_NEGATIVE).
	 */
	public static int showModal(AlertDialog.Builder builder, String positive, String cancel, String negative) {
		final int[] result = {DialogInterface.BUTTON_NEUTRAL};
		final boolean[] closed = {false};
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				result[0] = which;
			}
		};
		if (positive.length() > 0)
			builder.setPositiveButton(positive, click);
		if (cancel.length() > 0)
			builder.setNeutralButton(cancel, click);
		if (negative.length() > 0)
			builder.setNegativeButton(negative, click);
		builder.setCancelable(false);
		builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface dialog) {
				closed[0] = true;
			}
		});
		AlertDialog dialog = builder.create();
		current = dialog;
		dialog.show();
		try {
			runMessagesUntil(closed);
		} finally {
			current = null;
		}
		return result[0];
	}

	/** Runs the main thread's messages, one at a time, until done[0] is set. */
	public static void runMessagesUntil(boolean[] done) {
		try {
			MessageQueue queue = Looper.myQueue();
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			while (!done[0]) {
				Message m = (Message) next.invoke(queue);
				if (m == null)
					return;
				m.getTarget().dispatchMessage(m);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
