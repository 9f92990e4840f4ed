// Stand-in for the ad banner: an ad service is not rebuilt here; the banner is a plain grey view and no ad is fetched.
package anywheresoftware.b4a.admobwrapper;

import android.content.Context;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
	@Override
	protected View createView(Context context) {
		View view = new View(context);
		view.setBackgroundColor(0xFF808080);
		return view;
	}

	/**
	 * The ad unit id is dropped, while B4A's AdView wrapper uses it.
	 */
	public void Initialize(BA ba, String eventName, String adUnitId) {
		Initialize(ba, eventName);
	}

	public void LoadAd() {
	}
}
