// Stand-in for the module runtime's ListViewWrapper: a ListView of two-line rows, each with a
// value, that raises name_itemclick(position, value) when a row is tapped.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ListViewWrapper extends ViewWrapper<ListView> {
	private final ArrayList<Object[]> rows = new ArrayList<Object[]>();

	private final BaseAdapter adapter = new BaseAdapter() {
		public int getCount() {
			return rows.size();
		}

		public Object getItem(int position) {
			return rows.get(position)[2];
		}

		public long getItemId(int position) {
			return position;
		}

		// Row style is fixed here (black text at 18 and 14 sp, 20 and 10 px padding), whereas B4A
		// takes it from the ListView's TwoLinesLayout, which code can restyle.
		public View getView(int position, View convertView, ViewGroup parent) {
			LinearLayout row = new LinearLayout(parent.getContext());
			row.setOrientation(LinearLayout.VERTICAL);
			row.setPadding(20, 10, 20, 10);
			for (int i = 0; i < 2; i++) {
				TextView text = new TextView(parent.getContext());
				text.setText(String.valueOf(rows.get(position)[i]));
				text.setTextColor(0xFF000000);
				text.setTextSize(i == 0 ? 18 : 14);
				row.addView(text);
			}
			return row;
		}
	};

	@Override
	protected void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject(new ListView(ba.context));
		getObject().setAdapter(adapter);
		getObject().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ba.raiseEvent(getObject(), eventName + "_itemclick", position, adapter.getItem(position));
			}
		});
	}

	public void AddTwoLines2(String text1, String text2, Object value) {
		rows.add(new Object[] {text1, text2, value});
		adapter.notifyDataSetChanged();
	}

	public void Clear() {
		rows.clear();
		adapter.notifyDataSetChanged();
	}
}
