// Stand-in for the B4A runtime: an options-menu item as main's onCreateOptionsMenu reads it.
package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

public class B4AMenuItem {
	public String title;
	public Drawable drawable;
	public boolean addToBar;
	public String eventName;
}
