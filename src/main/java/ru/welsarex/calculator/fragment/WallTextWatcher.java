/*
 * After each edit, parses the wall width or height field and stores the float in the shared wall,
 * choosing the field by the input's view id. Unparsable text, such as an empty field, stores 0.
 */
package ru.welsarex.calculator.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import ru.welsarex.calculator.R;

public class WallTextWatcher implements TextWatcher {
    final WallFragment fragment;

    public WallTextWatcher(WallFragment wallFragment, EditText editText) {
        fragment = wallFragment;
        input = editText;
    }

    private EditText input;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        float toChange;
        try {
            toChange = Float.valueOf(s.toString());
            if (input.getId() == R.id.editTextWallWidth) {
                fragment.wall.width = toChange;
            } else if (input.getId() == R.id.editTextWallHeight) {
                fragment.wall.height = toChange;
            }
        } catch (Exception e) {
            // Clearing the width field therefore leaves wall.width at 0 rather than its last valid
            // value, which makes the gross area 0.
            toChange = 0.0f;
            if (input.getId() == R.id.editTextWallWidth) {
                fragment.wall.width = toChange;
            } else if (input.getId() == R.id.editTextWallHeight) {
                fragment.wall.height = toChange;
            }
        }
    }
}
