// Stand-in for the B4A runtime: the activity's root layout, which loads a layout file from the assets.
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class ActivityWrapper {
	private BALayout layout;

	public ActivityWrapper(BA ba, String eventName) {
		reinitializeForShell(ba, eventName);
	}

	public void reinitializeForShell(BA ba, String eventName) {
		layout = ba.vg;
	}

	/**
	 * Reads assets/NAME.layout: one view a line, in drawing order, as "name [hidden] [image=file]".
	 * Each view is created by the activity's field _name, bound to it and named by it for its events.
	 */
	public void LoadLayout(String name, BA ba) throws Exception {
		try (BufferedReader in = new BufferedReader(new InputStreamReader(Common.File.OpenInput(Common.File.getDirAssets(), name + ".layout").getObject()))) {
			for (String line; (line = in.readLine()) != null; ) {
				String[] words = line.trim().split("\\s+");
				if (words[0].isEmpty() || words[0].startsWith("#"))
					continue;
				ViewWrapper<?> view = (ViewWrapper<?>) ba.activity.getClass().getField("_" + words[0]).get(ba.activity);
				view.Initialize(ba, words[0]);
				for (int i = 1; i < words.length; i++) {
					if (words[i].equals("hidden"))
						view.setVisible(false);
					else if (words[i].startsWith("image="))
						((ImageViewWrapper) view).setBitmap(Common.LoadBitmap(Common.File.getDirAssets(), words[i].substring(6)).getObject());
				}
				layout.addView(view.getObject());
			}
		}
	}

	public void AddView(View view, int left, int top, int width, int height) {
		layout.addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	public int getWidth() {
		return layout.getWidth();
	}

	public int getHeight() {
		return layout.getHeight();
	}
}
