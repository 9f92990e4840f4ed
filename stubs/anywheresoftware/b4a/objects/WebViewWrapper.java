// Stand-in for the B4A runtime: a web view that shows a url or a piece of html.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.webkit.WebView;

public class WebViewWrapper extends ViewWrapper<WebView> {
	@Override
	protected WebView createView(Context context) {
		// JavaScript stays off, unlike B4A's WebView, which enables it.
		return new WebView(context);
	}

	public void LoadHtml(String html) {
		getObject().loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
	}

	public void LoadUrl(String url) {
		getObject().loadUrl(url);
	}
}
