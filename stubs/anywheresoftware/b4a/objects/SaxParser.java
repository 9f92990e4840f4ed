// Stand-in for the B4A runtime: an XML reader that calls eventname_startelement and eventname_endelement as it reads.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.SAXParserFactory;

public class SaxParser {
	public static class AttributesWrapper extends AbsObjectWrapper<Attributes> {
	}

	public static class ParentList extends ArrayList<String> {
		public int IndexOf(Object item) {
			return indexOf(item);
		}
	}

	/** The open elements above the one being read, outermost first. */
	public final ParentList Parents = new ParentList();
	private BA ba;

	public void Initialize(BA ba) {
		this.ba = ba;
	}

	/** Reads the whole stream; each element's text is what it holds since the last tag before its end. */
	public void Parse(InputStream in, String eventName) throws Exception {
		final String event = eventName.toLowerCase(BA.cul);
		Parents.clear();
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		factory.newSAXParser().parse(in, new DefaultHandler() {
			StringBuilderWrapper text = new StringBuilderWrapper();

			@Override
			public void startElement(String uri, String localName, String qName, Attributes attributes) {
				AttributesWrapper wrapper = new AttributesWrapper();
				wrapper.setObject(attributes);
				ba.raiseEvent(SaxParser.this, event + "_startelement", uri, localName, wrapper);
				Parents.add(localName);
				text = new StringBuilderWrapper();
			}

			@Override
			public void characters(char[] ch, int start, int length) {
				text.sb.append(ch, start, length);
			}

			@Override
			public void endElement(String uri, String localName, String qName) {
				Parents.remove(Parents.size() - 1);
				ba.raiseEvent(SaxParser.this, event + "_endelement", uri, localName, text);
				text = new StringBuilderWrapper();
			}
		});
	}
}
