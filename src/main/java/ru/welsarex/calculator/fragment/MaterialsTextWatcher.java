/*
 * After each edit, parses the text of one material input and stores it as a float in the wallpaper
 * or glue field tied to that input's view id. Text that fails to parse stores 0, so a cleared
 * field reads 0 rather than its previous value.
 */
package ru.welsarex.calculator.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import ru.welsarex.calculator.R;

public class MaterialsTextWatcher implements TextWatcher {

    final MaterialsFragment fragment;

    public MaterialsTextWatcher(MaterialsFragment materialsFragment, EditText editText) {
        fragment = materialsFragment;
        input = editText;
    }
    /**
     * The input this watcher belongs to; its id decides which model field is written.
     */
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
            // Float.valueOf also accepts forms such as " 2.5 ", "1e3" or "NaN", which are stored
            // as parsed; "2.5" stores 2.5f.
            toChange = Float.valueOf(s.toString());
            if (input.getId() == R.id.editTextWallpaperRollWidth) {
                fragment.wallpaper.rollWidth = toChange;
            } else if (input.getId() == R.id.editTextWallpaperRollHeight) {
                fragment.wallpaper.rollHeight = toChange;
            } else if (input.getId() == R.id.editTextWallpaperRollCost) {
                fragment.wallpaper.rollCost = toChange;
            } else if (input.getId() == R.id.editTextGluePacking) {
                fragment.glue.packingQuantity = toChange;
            } else if (input.getId() == R.id.editTextGlueConsumption) {
                fragment.glue.consumption = toChange;
            } else if (input.getId() == R.id.editTextGluePackCost) {
                fragment.glue.packCost = toChange;
            }
        } catch (Exception e) {
            // Reached for empty text, a lone "." or "-", or any other unparsable input. For
            // example, clearing the roll width field sets rollWidth to 0.
            toChange = 0.0f;
            if (input.getId() == R.id.editTextWallpaperRollWidth) {
                fragment.wallpaper.rollWidth = toChange;
            } else if (input.getId() == R.id.editTextWallpaperRollHeight) {
                fragment.wallpaper.rollHeight = toChange;
            } else if (input.getId() == R.id.editTextWallpaperRollCost) {
                fragment.wallpaper.rollCost = toChange;
            } else if (input.getId() == R.id.editTextGluePacking) {
                fragment.glue.packingQuantity = toChange;
            } else if (input.getId() == R.id.editTextGlueConsumption) {
                fragment.glue.consumption = toChange;
            } else if (input.getId() == R.id.editTextGluePackCost) {
                fragment.glue.packCost = toChange;
            }
        }
    }
}
