/*
 * Robolectric tests of the main activity against the news site. Each test launches the app and
 * runs the main looper until the first feed fills the list. It then taps tabs, rows and buttons
 * through Start and checks tab images, visibilities, list rows, web view content and message
 * boxes. Failure cases point the HTTP proxy at a site with no stories, or at a stopped one.
 */
package com.lansabex.mdndroid;

import static com.lansabex.mdndroid.Start.idleUntil;
import static com.lansabex.mdndroid.Start.launch;
import static com.lansabex.mdndroid.Start.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ImageViewWrapper;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.TimeZone;

import news.NewsSite;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	/** The tabs as they stand on the screen, row by row, with their left and top in percent of the screen. */
	static final String[] TABS = {"news", "crime", "sports", "business", "classifieds", "accent", "weather", "obituaries", "announcements"};
	/**
	 * Index i of LEFT and TOP belongs to TABS[i]. For example, sports at index 2 sits 50% across
	 * and 71% down, which the first test turns into pixels.
	 */
	static final int[] LEFT = {0, 25, 50, 75, 0, 50, 75, 0, 50}, TOP = {71, 71, 71, 71, 77, 77, 77, 83, 83};

	ActivityController<? extends Activity> controller;
	main m;

	@Before
	public void startOnNews() throws Exception {
		// Pins the zone in which feed times are shown, so the expected times such as 8:30 AM hold
		// on any machine.
		TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
		controller = launch();
		m = main.mostCurrent;
		idleUntil(() -> rows() > 0);
	}

	int rows() {
		return m._storyrss.getObject().getAdapter().getCount();
	}

	String row(int n) {
		return Start.row(m._storyrss.getObject(), n);
	}

	ImageViewWrapper tab(String name) throws Exception {
		// Tabs are main's public fields named _ plus the name plus tab, for example _sportstab.
		return (ImageViewWrapper) main.class.getField("_" + name + "tab").get(m);
	}

	/** Each tab shows its "on" image when it is the one given, else its "off" one. */
	void assertOn(String on) throws Exception {
		for (String name : TABS) {
			Bitmap shown = ((BitmapDrawable) tab(name).getObject().getDrawable()).getBitmap();
			String image = name + (name.equals(on) ? "on.png" : "off.png");
			// Compares pixels with the asset's bitmap, for example sportsoff.png while news is on;
			// the image name is the failure message.
			assertTrue(image, shown.sameAs(Common.LoadBitmap(Common.File.getDirAssets(), image).getObject()));
		}
	}

	String html() {
		// Only content loaded with loadDataWithBaseURL shows here; a plain URL load does not.
		return shadowOf(m._storytext.getObject()).getLastLoadDataWithBaseURL().data;
	}

	static String box(int n) {
		// n counts every dialog shown in this test, closed ones included.
		return Start.box(ShadowDialog.getShownDialogs().get(n));
	}

	/** A news site whose data holds no story: it answers each feed and page with 404. */
	static NewsSite emptySite() throws Exception {
		Path data = Files.createTempFile("stories", ".txt");
		Files.writeString(data, "# no stories\n");
		NewsSite site = new NewsSite(data);
		// From here on, the app's requests go to this site until useSite names another.
		Start.useSite(site);
		return site;
	}

	void assertStoryShown(String section, boolean shown) throws Exception {
		// The story view, its close button and their background take one visibility, and the list
		// and every tab take the other.
		int story = shown ? View.VISIBLE : View.GONE, list = shown ? View.GONE : View.VISIBLE;
		assertEquals(story, m._storytext.getObject().getVisibility());
		assertEquals(story, m._closestory.getObject().getVisibility());
		assertEquals(story, m._closestorybg.getObject().getVisibility());
		assertEquals(list, m._storyrss.getObject().getVisibility());
		for (String name : TABS)
			assertEquals(name, list, tab(name).getObject().getVisibility());
		if (shown)
			assertEquals("Back to " + section, m._closestory.getObject().getText().toString());
	}

	@Test
	public void startsOnItsMainScreenWithNews() throws Exception {
		for (int i = 0; i < TABS.length; i++) {
			View tab = tab(TABS[i]).getObject();
			assertEquals(TABS[i], Common.PerXToCurrent(LEFT[i], m.activityBA), tab.getLeft());
			assertEquals(TABS[i], Common.PerYToCurrent(TOP[i], m.activityBA), tab.getTop());
		}
		assertOn("news");
		assertStoryShown("News", false);
		View banner = m._adview1.getObject();
		assertSame(m.layout, banner.getParent());
		// The banner fills the bottom 50 dip. For example, with density 2 and a layout 1920 pixels
		// high, its top is 1920 - 100 = 1820.
		assertEquals(m.layout.getHeight() - Common.DipToCurrent(50), banner.getTop());
		assertEquals("City council approves new park / Tue, Dec 15, 2026 8:30 AM - The park on River Street opens in spring.", row(0));
	}

	@Test
	public void pauseClosesBoxesResumeListensAgainAndBackFinishes() throws Exception {
		NewsSite site = emptySite();
		tap("crimetab");
		// The empty site's 404 for the crime feed opens two boxes, and the pause must then close
		// them.
		idleUntil(() -> ShadowDialog.getShownDialogs().size() == 2);
		site.stop();
		controller.pause();
		assertNull(main.mostCurrent);
		assertTrue(!ShadowDialog.getShownDialogs().get(0).isShowing() && !ShadowDialog.getShownDialogs().get(1).isShowing());
		controller.resume();
		shadowOf(Looper.getMainLooper()).idle();
		// Back to the default site, whose sports feed holds one story.
		Start.useSite(Start.site);
		tap("sportstab");
		idleUntil(() -> rows() > 0);
		assertEquals(1, rows());
		controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(controller.get().isFinishing());
	}

	@Test
	public void sectionTabListsItsFeedWithDates() throws Exception {
		tap("sportstab");
		idleUntil(() -> rows() > 0);
		assertEquals(1, rows());
		assertEquals("Tigers win home opener 68-61 / Tue, Dec 15, 2026 10:10 PM - A late run sealed it for the Tigers.", row(0));
		assertOn("sports");
	}

	@Test
	public void obituariesListTheDescriptionAlone() throws Exception {
		tap("obituariestab");
		idleUntil(() -> rows() > 1);
		// Unlike the other sections, the second line has no date before the description.
		assertEquals("Robert Lee Green, 77 / Robert Lee Green, 77, died on Saturday at home.", row(1));
		assertOn("obituaries");
	}

	@Test
	public void classifiedsShowTheirPageInTheWebView() throws Exception {
		tap("classifiedstab");
		// No wait is needed: the tab loads a fixed page URL into the web view rather than fetching
		// a feed.
		assertEquals("http://news.example/mobilerss/getclass.cfm", shadowOf(m._storytext.getObject()).getLastLoadedUrl());
		assertEquals(View.VISIBLE, m._storytext.getObject().getVisibility());
		assertEquals(View.GONE, m._storyrss.getObject().getVisibility());
		assertOn("classifieds");
	}

	@Test
	public void feedRequestThatFailsShowsErrors() throws Exception {
		NewsSite site = emptySite();
		tap("crimetab");
		idleUntil(() -> ShadowDialog.getShownDialogs().size() == 2);
		// With the site up, the request gets a 404, so box 0 names the connection and box 1 gives
		// the status text.
		assertTrue(box(0), box(0).startsWith("Errors: sun.net.www.protocol.http.HttpURLConnection:http://news.example/"));
		assertEquals("Connection Error: Error: Not found", box(1));
		site.stop();
		tap("businesstab");
		idleUntil(() -> ShadowDialog.getShownDialogs().size() == 3);
		// Once the site is stopped, the request cannot connect at all, so the third box has no
		// connection and names a ConnectException.
		assertTrue(box(2), box(2).startsWith("Errors: null - java.net.ConnectException"));
	}

	@Test
	public void tappedStoryShowsItsBodyBlock() throws Exception {
		tap("item:0");
		idleUntil(() -> m._storytext.getObject().getVisibility() == View.VISIBLE);
		// Only the div with id body is kept from the story page.
		assertEquals("<div id=\"body\"><h1>City council approves new park</h1><p>The council voted 5-2 on Monday night to build a park on the empty lot on River Street.</p></div>", html());
		assertStoryShown("News", true);
		// a page with a second body block inside the first shows the second
		tap("closestory");
		tap("item:1");
		idleUntil(() -> html().contains("library"));
		// The text runs from the inner block to the outer block's end, hence the two closing div
		// tags.
		assertEquals("<div id=\"body\"><p>The main library will stay open until 9 p.m. on weekdays, the director said.</p></div></div>", html());
	}

	@Test
	public void tappedObituaryShowsTheWholePage() throws Exception {
		tap("obituariestab");
		idleUntil(() -> rows() > 0);
		tap("item:0");
		idleUntil(() -> m._storytext.getObject().getVisibility() == View.VISIBLE);
		// Obituaries skip the body extraction and show the whole page, from html to its closing
		// tag.
		assertTrue(html(), html().startsWith("<html><head><title>Mary Ann Brown, 84</title>") && html().endsWith("<div id=\"fb-root\"></div></body></html>"));
		assertStoryShown("Obituaries", true);
	}

	@Test
	public void backButtonBringsListAndTabsBack() throws Exception {
		tap("item:0");
		idleUntil(() -> m._storytext.getObject().getVisibility() == View.VISIBLE);
		tap("closestory");
		assertStoryShown("News", false);
	}

	@Test
	public void storyThatCannotBeHadShowsPageCannotBeLoaded() throws Exception {
		emptySite().stop();
		tap("item:0");
		idleUntil(() -> ShadowDialog.getShownDialogs().size() == 1);
		assertEquals("Errors: Page cannot be loaded", box(0));
		// After the failure, the loading bar is hidden and the list stays in place of the story.
		assertEquals(View.GONE, m._loadingbar.getObject().getVisibility());
		assertEquals(View.GONE, m._storytext.getObject().getVisibility());
	}
}
