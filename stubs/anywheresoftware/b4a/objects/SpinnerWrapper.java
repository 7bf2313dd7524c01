// Stand-in for the module runtime's SpinnerWrapper: a Spinner of strings that raises
// name_itemclick(position, value) when the user picks an item, not when code sets SelectedIndex.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
	private ArrayAdapter<String> items;
	private int textColor = 0xFF000000;
	/** The position the spinner shows by code or by the last pick; a different one is a pick. */
	private int known;

	@Override
	protected void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject(new Spinner(ba.context, Spinner.MODE_DROPDOWN));
		items = new ArrayAdapter<String>(ba.context, android.R.layout.simple_spinner_item) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				return colored(super.getView(position, convertView, parent));
			}

			@Override
			public View getDropDownView(int position, View convertView, ViewGroup parent) {
				return colored(super.getDropDownView(position, convertView, parent));
			}
		};
		items.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		getObject().setAdapter(items);
		getObject().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (position == known)
					return;
				known = position;
				ba.raiseEvent(getObject(), eventName + "_itemclick", position, items.getItem(position));
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	private View colored(View view) {
		((TextView) view).setTextColor(textColor);
		return view;
	}

	public void Add(String item) {
		items.add(item);
	}

	public int IndexOf(String item) {
		return items.getPosition(item);
	}

	/** Throws where the index is outside the items. */
	public void setSelectedIndex(int index) {
		if (index < 0 || index >= items.getCount())
			throw new IndexOutOfBoundsException("SelectedIndex " + index + " of " + items.getCount() + " items");
		known = index;
		getObject().setSelection(index);
	}

	public void setTextColor(int color) {
		textColor = color;
		items.notifyDataSetChanged();
	}

	public void setDropdownBackgroundColor(int color) {
		getObject().setPopupBackgroundDrawable(new ColorDrawable(color));
	}
}
