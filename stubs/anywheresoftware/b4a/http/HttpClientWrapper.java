// Stand-in for the B4A runtime's HTTP client: requests run off the main thread; their events come on it.
package anywheresoftware.b4a.http;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpClientWrapper {
	public static class HttpUriRequestWrapper {
		String url;

		public void InitializeGet(String url) {
			this.url = url;
		}
	}

	public static class HttpResponeWrapper extends AbsObjectWrapper<HttpURLConnection> {
		private InputStream body() throws IOException {
			HttpURLConnection connection = getObject();
			return connection.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream();
		}

		public String GetString(String charset) throws IOException {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			try (InputStream in = body()) {
				if (in != null)
					in.transferTo(out);
			}
			return out.toString(charset);
		}

		/** Copies the body into the stream off the main thread, then calls eventname_streamfinish(success, taskId). */
		public void GetAsynchronously(final BA ba, String eventName, final OutputStream output, final boolean closeOutput, final int taskId) {
			final String event = eventName.toLowerCase(BA.cul) + "_streamfinish";
			new Thread(() -> {
				boolean success = false;
				try (InputStream in = body()) {
					in.transferTo(output);
					success = true;
				} catch (IOException e) {
					ba.setLastException(e);
				}
				if (closeOutput)
					try {
						output.close();
					} catch (IOException e) {
					}
				post(ba, event, success, taskId);
			}).start();
		}

		public void Release() {
			getObject().disconnect();
		}
	}

	private String eventName;

	public void Initialize(String eventName) {
		this.eventName = eventName.toLowerCase(BA.cul);
	}

	/** Calls eventname_responsesuccess(response, taskId) for a 2xx answer, else eventname_responseerror(response or null, reason, status, taskId). */
	public void Execute(final BA ba, HttpUriRequestWrapper request, final int taskId) {
		final String event = eventName, url = request.url;
		new Thread(() -> {
			HttpResponeWrapper response = null;
			String reason;
			int status = -1;
			try {
				HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
				status = connection.getResponseCode();
				reason = connection.getResponseMessage();
				response = new HttpResponeWrapper();
				response.setObject(connection);
			} catch (IOException e) {
				reason = e.toString();
			}
			if (status / 100 == 2)
				post(ba, event + "_responsesuccess", response, taskId);
			else
				post(ba, event + "_responseerror", response, reason, status, taskId);
		}).start();
	}

	static void post(final BA ba, final String event, final Object... params) {
		BA.handler.post(() -> ba.raiseEvent(null, event, params));
	}
}
