// Stand-in for the news site, which can't be had here: a small HTTP server that builds the RSS feeds and the
// story pages from a data file of stories. The app reaches it as its proxy (http.proxyHost, http.proxyPort).
package news;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class NewsSite {
	/** Each story: section (news, sports, police_and_courts, business, accent, announcements, obits), id, pubDate, title, description, body html. */
	private final List<String[]> stories = new ArrayList<String[]>();
	private final HttpServer server;

	/** Reads the data file, one story a line, its fields tab-separated; # starts a comment. Listens on this machine. */
	public NewsSite(Path data) throws IOException {
		for (String line : Files.readAllLines(data, StandardCharsets.UTF_8))
			if (!line.isBlank() && !line.startsWith("#"))
				stories.add(line.split("\t"));
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			URI uri = exchange.getRequestURI();
			String site = "http://" + exchange.getRequestHeaders().getFirst("Host"), path = uri.getPath(), body = null;
			if (path.equals("/mobilerss/feeds.cfm"))
				body = feed(site, uri.getQuery() == null ? "news" : uri.getQuery().replaceFirst("^XMLType=", ""));
			else if (path.equals("/mobilerss/obits.xml"))
				body = feed(site, "obits");
			else
				for (String[] story : stories)
					if (link(site, story).equals(site + path + "?" + uri.getQuery()))
						body = page(story);
			byte[] bytes = (body == null ? "Not found" : body).getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", body != null && body.startsWith("<?xml") ? "text/xml" : "text/html");
			exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
		server.start();
	}

	public InetSocketAddress address() {
		return server.getAddress();
	}

	public void stop() {
		server.stop(0);
	}

	private static String link(String site, String[] story) {
		return site + (story[0].equals("obits") ? "/mobilerss/ShowObit.cfm?id=" : "/mobilerss/story.cfm?id=") + story[1];
	}

	/** The section's RSS 2.0 feed, or null when the data has no story in it. */
	private String feed(String site, String section) {
		StringBuilder items = new StringBuilder();
		for (String[] story : stories)
			if (story[0].equals(section))
				items.append("<item><title>").append(escape(story[3])).append("</title><link>").append(escape(link(site, story)))
						.append("</link><description>").append(escape(story[4])).append("</description><pubDate>").append(story[2])
						.append("</pubDate></item>\n");
		return items.length() == 0 ? null : "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\"><channel><title>"
				+ section + "</title><link>" + site + "/</link>\n" + items + "</channel></rss>\n";
	}

	/** The story's page: the story in <div id="body">, followed by <div id="fb-root">. */
	private static String page(String[] story) {
		return "<html><head><title>" + escape(story[3]) + "</title></head><body><div id=\"nav\">Local News</div><div id=\"body\"><h1>"
				+ escape(story[3]) + "</h1>" + story[5] + "</div><div id=\"fb-root\"></div></body></html>";
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
