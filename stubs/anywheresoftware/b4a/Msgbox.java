// Stand-in for the B4A runtime: keeps the message boxes that are open so that a pause can close them.
package anywheresoftware.b4a;

import android.app.Dialog;

import java.util.ArrayList;

public class Msgbox {
	public static boolean isDismissing;
	static final ArrayList<Dialog> open = new ArrayList<Dialog>();

	public static void show(Dialog dialog) {
		open.add(dialog);
		dialog.show();
	}

	/** Closes the newest open box, or all of them. */
	public static void dismiss(boolean all) {
		isDismissing = true;
		while (!open.isEmpty()) {
			open.remove(open.size() - 1).dismiss();
			if (!all)
				break;
		}
	}
}
