// Stand-in for the B4A runtime: the text of an XML element, as SaxParser hands it on.
package anywheresoftware.b4a.keywords;

public class StringBuilderWrapper {
	public final StringBuilder sb = new StringBuilder();

	public String ToString() {
		return sb.toString();
	}
}
