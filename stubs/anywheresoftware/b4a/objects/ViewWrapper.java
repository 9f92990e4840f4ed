// Stand-in for the B4A runtime: the base of the view wrappers; places its view in a BALayout and raises its click.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public abstract class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	/** The id that the last view created was given. */
	public static int lastId;

	protected abstract T createView(Context context);

	/** Creates the view; a tap on it calls the sub eventname_click, when there is one. */
	public void Initialize(final BA ba, String eventName) {
		T view = createView(ba.context);
		view.setId(++lastId);
		view.setLayoutParams(new BALayout.LayoutParams(0, 0, 0, 0));
		setObject(view);
		final String click = eventName.toLowerCase(BA.cul) + "_click";
		if (ba.subExists(click))
			view.setOnClickListener(v -> ba.raiseEvent(this, click));
	}

	/** The view's place in its BALayout, to be taken again at the next layout. */
	private BALayout.LayoutParams place() {
		getObject().requestLayout();
		return (BALayout.LayoutParams) getObject().getLayoutParams();
	}

	public void setLeft(int left) {
		place().left = left;
	}

	public void setTop(int top) {
		place().top = top;
	}

	public void setWidth(int width) {
		place().width = width;
	}

	public void setHeight(int height) {
		place().height = height;
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}
}
