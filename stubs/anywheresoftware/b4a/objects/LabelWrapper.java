// Stand-in for the B4A runtime: a label (TextView).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

public class LabelWrapper extends ViewWrapper<TextView> {
	@Override
	protected TextView createView(Context context) {
		return new TextView(context);
	}

	public void SetBackgroundImage(Bitmap bitmap) {
		getObject().setBackground(new BitmapDrawable(getObject().getResources(), bitmap));
	}

	public void setGravity(int gravity) {
		getObject().setGravity(gravity);
	}

	public void setTextColor(int color) {
		getObject().setTextColor(color);
	}
}
