/*
 * Copies an edited width or height field into its wall opening model after each text change. The
 * field is chosen by view id, and the opening is found through the tag on the view.
 */
package ru.welsarex.calculator.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import ru.welsarex.calculator.R;
import ru.welsarex.calculator.model.WallOpening;

public class DimensionTextWatcher implements TextWatcher {
	
	final WallOpeningAdapter adapter;
	private EditText editText;
	
	public DimensionTextWatcher(WallOpeningAdapter adapter, EditText editText) {
		this.adapter = adapter;
		this.editText = editText;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Any text that won't parse, such as an empty field or a lone minus sign, is stored as 0.
		float value = 0.0f;
		try {
			value = Float.valueOf(s.toString());
		} catch (Exception e) {
			value = 0.0f;
		}
		// The tag holds the opening's index, which WallOpeningAdapter.getView sets.
		WallOpening wallOpening = adapter.findItemById((int) editText.getTag());
		if (editText.getId() == R.id.editTextWallOpeningWidth) {
			wallOpening.width = value;
		} else if (editText.getId() == R.id.editTextWallOpeningHeight) {
			wallOpening.height = value;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int count, int after) {
		
	}
}
