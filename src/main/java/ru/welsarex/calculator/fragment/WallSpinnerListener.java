/*
 * Stores the chosen position of the wall width or height unit spinner as that dimension's unit
 * index, picked by spinner id; other spinners are ignored.
 */
package ru.welsarex.calculator.fragment;

import android.view.View;
import android.widget.AdapterView;

import ru.welsarex.calculator.R;

class WallSpinnerListener implements AdapterView.OnItemSelectedListener {
    final WallFragment fragment;

    WallSpinnerListener(WallFragment wallFragment) {
        fragment = wallFragment;
    }

    /**
     * UnitScale.scale() uses the position as given; for example, 1 gives a divisor of 100.
     */
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        if (parent.getId() == R.id.spinnerWallWidthDimension) {
            fragment.wall.widthUnit.unit = position;
        } else if (parent.getId() == R.id.spinnerWallHeightDimension) {
            fragment.wall.heightUnit.unit = position;
        }
    }

    public void onNothingSelected(AdapterView parent) {
    }
}
