// Stand-in for the B4A runtime: a button.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.Button;

public class ButtonWrapper extends ViewWrapper<Button> {
	@Override
	protected Button createView(Context context) {
		return new Button(context);
	}

	public void setText(String text) {
		getObject().setText(text);
	}
}
