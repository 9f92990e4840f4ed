/*
 * Drives the app for MainTest and for a standalone run. launch points the JVM's HTTP proxy at one
 * shared NewsSite, starts the launcher activity and waits for main's first layout. tap acts only
 * on views a user could see. idleUntil alternates looper time with real sleep so that answers from
 * HTTP threads can arrive. settle prints each visible view of main.
 */
package com.lansabex.mdndroid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import news.NewsSite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start: runs the app's launcher activity under Robolectric as Android starts it, with the news site's
 * stand-in serving -Dstories (stubs/news/stories.txt by default) as the JVM's HTTP proxy, then taps what
 * -Dtaps names (a view by its name, or item:N for the list's row N), printing the screen after each.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	/**
	 * Made once per JVM and reused by later launches, so tests that switch sites must call
	 * useSite(site) to switch back.
	 */
	static NewsSite site;
	/**
	 * Kept across settle calls, so a screen that loaded nothing new still prints what the web view
	 * holds.
	 */
	static String showing;

	/** Points the app's HTTP at the site, as a phone's proxy setting would. */
	static void useSite(NewsSite newsSite) {
		// These are JVM-wide properties, so every later HttpURLConnection in this process, the
		// app's included, goes through this address.
		System.setProperty("http.proxyHost", newsSite.address().getHostString());
		System.setProperty("http.proxyPort", String.valueOf(newsSite.address().getPort()));
	}

	/** Launches the launcher activity and lets it run until its layout is loaded. */
	static ActivityController<? extends Activity> launch() throws Exception {
		if (site == null)
			site = new NewsSite(Paths.get(System.getProperty("stories", "stubs/news/stories.txt")));
		useSite(site);
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.lansabex.mdndroid");
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
		// This also waits until main's mostCurrent is this controller's activity and not one left
		// from an earlier launch.
		idleUntil(() -> main.afterFirstLayout && main.mostCurrent == controller.get());
		return controller;
	}

	/** Runs the main looper, where the network's answers arrive, until done or about ten seconds have passed. */
	static void idleUntil(BooleanSupplier done) throws InterruptedException {
		// This runs at most 1000 rounds of 10 ms looper time plus 10 ms sleep; the sleep lets HTTP
		// threads post their answers. On timeout it returns silently, so the caller's next assert
		// catches a condition that was never met.
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			Thread.sleep(10);
		}
	}

	/** Taps a view by its name, or item:N, the list's row N, as a user can: only what is on the screen. */
	static void tap(String what) throws Exception {
		ListView list = main.mostCurrent._storyrss.getObject();
		boolean item = what.startsWith("item:");
		// A name maps to main's field _name, for example crimetab to _crimetab. Item taps check
		// the list itself.
		View view = item ? list : ((ViewWrapper<?>) main.class.getField("_" + what).get(main.mostCurrent)).getObject();
		// isShown also fails for a view under a hidden parent.
		if (!view.isShown())
			throw new IllegalStateException(what + " is not on the screen");
		if (item) {
			int row = Integer.parseInt(what.substring(5));
			// The row's view is built fresh from the adapter, with the row as both its position
			// and its id.
			list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		} else
			view.performClick();
	}

	@Test
	public void start() throws Exception {
		launch();
		settle("start");
		// The list is comma-separated, for example -Dtaps=sportstab,item:0. Empty pieces,
		// including the one from an unset property, are skipped.
		for (String what : System.getProperty("taps", "").split(","))
			if (!what.isEmpty()) {
				tap(what);
				settle(what);
			}
	}

	/** Prints the screen once the loading bar is gone. */
	static void settle(String after) throws Exception {
		idleUntil(() -> main.mostCurrent._loadingbar.getObject().getVisibility() != View.VISIBLE);
		System.out.println("== screen after " + after);
		for (Field field : main.class.getFields()) {
			// Only main's public ViewWrapper fields are printed, in the order reflection returns
			// them, which Java does not fix.
			if (!ViewWrapper.class.isAssignableFrom(field.getType()))
				continue;
			View view = ((ViewWrapper<?>) field.get(main.mostCurrent)).getObject();
			if (view.getVisibility() != View.VISIBLE)
				continue;
			BALayout.LayoutParams place = (BALayout.LayoutParams) view.getLayoutParams();
			// Prints the name without its underscore, then left,top and width x height from the
			// layout params, then the quoted text of any TextView.
			System.out.printf("%-17s %4d,%4d %4dx%-4d%s%n", field.getName().substring(1), place.left, place.top, place.width,
					place.height, view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "");
			if (view instanceof ListView) {
				ListView list = (ListView) view;
				for (int row = 0; row < list.getAdapter().getCount(); row++)
					System.out.println("    " + row + ": " + row(list, row));
			} else if (view instanceof WebView) {
				// what the web view loaded since the last screen, else what it showed then
				ShadowWebView web = shadowOf((WebView) view);
				if (web.getLastLoadDataWithBaseURL() != null || web.getLastLoadedUrl() != null)
					showing = web.getLastLoadDataWithBaseURL() != null ? web.getLastLoadDataWithBaseURL().data : web.getLastLoadedUrl();
				// Clearing the shadow's private records lets the next settle tell a new load from
				// an old one.
				ReflectionHelpers.setField(web, "lastLoadDataWithBaseURL", null);
				ReflectionHelpers.setField(web, "lastUrl", null);
				System.out.println("    " + showing);
			}
		}
		// getShownDialogs keeps closed boxes, so they are skipped here.
		for (Dialog dialog : ShadowDialog.getShownDialogs())
			if (dialog.isShowing())
				System.out.println("box: " + box(dialog));
	}

	/** A row of the list as its two lines show it: "first / second". */
	static String row(ListView list, int row) {
		ViewGroup lines = (ViewGroup) list.getAdapter().getView(row, null, list);
		// This assumes the row view's first two children are the TextViews of its two lines.
		return ((TextView) lines.getChildAt(0)).getText() + " / " + ((TextView) lines.getChildAt(1)).getText();
	}

	/** A message box as "title: message". */
	static String box(Dialog dialog) {
		return shadowOf((AlertDialog) dialog).getTitle() + ": " + shadowOf((AlertDialog) dialog).getMessage();
	}
}
