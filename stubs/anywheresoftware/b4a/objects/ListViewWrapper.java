// Stand-in for the B4A runtime: a list of two-line rows, each carrying a value that a tap hands on.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

import java.util.ArrayList;

public class ListViewWrapper extends ViewWrapper<ListView> {
	/** How each two-line row looks: its height and the two labels that each row copies. */
	public static class TwoLinesLayout {
		public final LabelWrapper Label = label(0), SecondLabel = label(Common.DipToCurrent(30));
		int itemHeight = Common.DipToCurrent(60);

		public void setItemHeight(int height) {
			itemHeight = height;
		}

		private static LabelWrapper label(int top) {
			LabelWrapper label = new LabelWrapper();
			label.setObject(new TextView(BA.applicationContext));
			label.getObject().setLayoutParams(new BALayout.LayoutParams(0, top, -1, Common.DipToCurrent(30)));
			return label;
		}

		private static TextView line(LabelWrapper template, Context context, String text) {
			TextView look = template.getObject(), line = new TextView(context);
			BALayout.LayoutParams lp = (BALayout.LayoutParams) look.getLayoutParams();
			line.setLayoutParams(new BALayout.LayoutParams(lp.left, lp.top, lp.width, lp.height));
			line.setText(text);
			line.setGravity(look.getGravity());
			line.setTextColor(look.getTextColors());
			if (look.getBackground() != null)
				line.setBackground(look.getBackground().getConstantState().newDrawable());
			return line;
		}
	}

	private final TwoLinesLayout twoLines = new TwoLinesLayout();
	private final ArrayList<Object[]> items = new ArrayList<Object[]>();

	private final BaseAdapter adapter = new BaseAdapter() {
		public int getCount() {
			return items.size();
		}

		public Object getItem(int position) {
			return items.get(position)[2];
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			Object[] item = items.get(position);
			BALayout row = new BALayout(parent.getContext());
			row.setLayoutParams(new AbsListView.LayoutParams(-1, twoLines.itemHeight));
			row.addView(TwoLinesLayout.line(twoLines.Label, parent.getContext(), (String) item[0]));
			row.addView(TwoLinesLayout.line(twoLines.SecondLabel, parent.getContext(), (String) item[1]));
			return row;
		}
	};

	@Override
	protected ListView createView(Context context) {
		ListView view = new ListView(context);
		view.setAdapter(adapter);
		return view;
	}

	/** Also, a tap on a row calls eventname_itemclick with its position and value. */
	@Override
	public void Initialize(final BA ba, String eventName) {
		super.Initialize(ba, eventName);
		final String itemClick = eventName.toLowerCase(BA.cul) + "_itemclick";
		getObject().setOnItemClickListener((parent, view, position, id) -> ba.raiseEvent(this, itemClick, position, adapter.getItem(position)));
	}

	public TwoLinesLayout getTwoLinesLayout() {
		return twoLines;
	}

	public void AddTwoLines2(String text1, String text2, Object value) {
		items.add(new Object[] {text1, text2, value});
		adapter.notifyDataSetChanged();
	}

	public void Clear() {
		items.clear();
		adapter.notifyDataSetChanged();
	}

	public void setScrollingBackgroundColor(int color) {
		getObject().setCacheColorHint(color);
	}
}
