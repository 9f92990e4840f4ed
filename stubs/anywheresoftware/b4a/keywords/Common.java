// Stand-in for the B4A runtime's keywords: written from what this project's files call.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.io.InputStream;
import java.text.SimpleDateFormat;

public class Common {
	public static final boolean True = true, False = false;
	/** Pixels per dip; the activity sets it from its display when it starts. */
	public static float Density = 1f;
	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();

	public static class Colors {
		public static final int Transparent = 0, Black = 0xFF000000, White = 0xFFFFFFFF;

		public static int ARGB(int alpha, int red, int green, int blue) {
			return android.graphics.Color.argb(alpha, red, green, blue);
		}
	}

	public static class Gravity {
		public static final int TOP = android.view.Gravity.TOP;
	}

	public static class DateTime {
		private static SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", BA.cul);

		public static void setDateFormat(String pattern) {
			format = new SimpleDateFormat(pattern, BA.cul);
		}

		/** Reads a date in the current format, as ticks (milliseconds since 1970). */
		public static long DateParse(String date) throws java.text.ParseException {
			return format.parse(date).getTime();
		}

		public static String Date(long ticks) {
			return format.format(new java.util.Date(ticks));
		}
	}

	/** The given percent of the activity's width, in pixels. */
	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getWidth() * percent / 100);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getHeight() * percent / 100);
	}

	public static int DipToCurrent(int dip) {
		return (int) (dip * Density);
	}

	public static AbsObjectWrapper<Bitmap> LoadBitmap(String dir, String fileName) throws java.io.IOException {
		AbsObjectWrapper<Bitmap> bitmap = new AbsObjectWrapper<Bitmap>();
		try (InputStream in = File.OpenInput(dir, fileName).getObject()) {
			bitmap.setObject(BitmapFactory.decodeStream(in));
		}
		return bitmap;
	}

	/** Shows a message box over the activity. */
	public static void Msgbox(String message, String title, BA ba) {
		// This returns at once, unlike B4A's Msgbox, which waits until the box is closed before
		// the next line runs.
		anywheresoftware.b4a.Msgbox.show(new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message)
				.setPositiveButton("OK", null).create());
	}

	public static Exception LastException(BA ba) {
		return ba.getLastException();
	}

	/** Calls a sub of another component, named as the component and the sub are written ("Main", "NSCodeDone"). */
	public static Object CallSub2(BA ba, Object component, String sub, Object argument) throws Exception {
		Class<?> cls = Class.forName(ba.packageName + "." + String.valueOf(component).toLowerCase(BA.cul));
		BA target = (BA) cls.getField("processBA").get(null);
		return target.raiseEvent(null, sub, argument);
	}
}
