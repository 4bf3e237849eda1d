/*
 * Binds a list of wall openings to rows that hold width and height fields, unit spinners and a
 * delete button. Each control is tagged with its opening's index. The shared listeners, which are
 * this adapter for the spinners and the delete button and one DimensionTextWatcher per field, find
 * the model item by that tag and write edits straight into it. The items list is held by
 * reference, so the caller sees removals and edits.
 */
package ru.welsarex.calculator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import java.util.ArrayList;

import ru.welsarex.calculator.R;
import ru.welsarex.calculator.model.WallOpening;

public class WallOpeningAdapter extends BaseAdapter implements View.OnClickListener, AdapterView.OnItemSelectedListener {
	
	Context context;
	/**
	 * A raw list; each element is cast to WallOpening when it is read.
	 */
	ArrayList items;
	LayoutInflater inflater;
	
	public WallOpeningAdapter(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	/**
	 * Does a linear search on the opening's index field, not on list position. It returns null
	 * when nothing matches, and the first match wins when indexes repeat.
	 */
	public WallOpening findItemById(int id) {
		WallOpening item;
		for (int i = 0; i < getCount(); i++) {
			item = (WallOpening) getItem(i);
			if (item.index == id) return item;
		}
		return null;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	/**
	 * The id is the row position and is not related to the opening's index.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses a recycled row when one is given; otherwise it inflates with attachToRoot false,
		// so the list adds the row itself.
		View view = convertView;
		if (view == null) {
			view = inflater.inflate(R.layout.item_wall_opening, parent, false);
		}
		WallOpening wallOpening = (WallOpening )getItem(position);
		EditText editTextWallOpeningWidth = view.findViewById(R.id.editTextWallOpeningWidth);
		Spinner spinnerWallOpeningWidthDimension = view.findViewById(R.id.spinnerWallOpeningWidthDimension);
		EditText editTextWallOpeningHeight = view.findViewById(R.id.editTextWallOpeningHeight);
		Spinner spinnerWallOpeningHeightDimension = view.findViewById(R.id.spinnerWallOpeningHeightDimension);
		ImageButton imageButtonWallOpeningDelete = view.findViewById(R.id.imageButtonWallOpeningDelete);
		
		// A new spinner adapter is built from R.array.lengths on every bind and is shared by both
		// spinners; each unit value is used directly as a spinner position.
		ArrayAdapter<CharSequence> arrayAdapter = ArrayAdapter.createFromResource(context, R.array.lengths, android.R.layout.simple_spinner_item);
		arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerWallOpeningWidthDimension.setAdapter(arrayAdapter);
		spinnerWallOpeningHeightDimension.setAdapter(arrayAdapter);
		
		editTextWallOpeningWidth.setTag(wallOpening.index);
		editTextWallOpeningWidth.setText(String.valueOf(wallOpening.width));
		spinnerWallOpeningWidthDimension.setTag(wallOpening.index);
		spinnerWallOpeningWidthDimension.setSelection(wallOpening.widthUnit.unit);
		editTextWallOpeningHeight.setTag(wallOpening.index);
		editTextWallOpeningHeight.setText(String.valueOf(wallOpening.height));
		spinnerWallOpeningHeightDimension.setTag(wallOpening.index);
		spinnerWallOpeningHeightDimension.setSelection(wallOpening.heightUnit.unit);
		imageButtonWallOpeningDelete.setTag(wallOpening.index);
		
		editTextWallOpeningWidth.addTextChangedListener(new DimensionTextWatcher(this, editTextWallOpeningWidth));
		editTextWallOpeningHeight.addTextChangedListener(new DimensionTextWatcher(this, editTextWallOpeningHeight));
		spinnerWallOpeningWidthDimension.setOnItemSelectedListener(this);
		spinnerWallOpeningHeightDimension.setOnItemSelectedListener(this);
		imageButtonWallOpeningDelete.setOnClickListener(this);
		
		return view;
	}

	/**
	 * Removes the tagged opening from the items, then detaches its row. The button's grandparent
	 * is taken as the row and the row's parent as the LinearLayout that holds the rows, so the
	 * layout nesting must match this.
	 */
	@Override
	public void onClick(View v) {
		items.remove(findItemById((int) v.getTag()));
		((LinearLayout) v.getParent().getParent().getParent()).removeView((LinearLayout) v.getParent().getParent());
	}

	@Override
	public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
		// The spinner position becomes the unit value, the reverse of setSelection in getView.
		WallOpening wallOpening = findItemById((int) adapterView.getTag());
		if (adapterView.getId() == R.id.spinnerWallOpeningWidthDimension) {
			wallOpening.widthUnit.unit = pos;
		} else if (adapterView.getId() == R.id.spinnerWallOpeningHeightDimension) {
			wallOpening.heightUnit.unit = pos;
		}
	}
	
	@Override
	public void onNothingSelected(AdapterView<?> adapterView) {
		
	}
}
