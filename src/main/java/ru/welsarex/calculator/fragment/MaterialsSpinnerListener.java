/*
 * Copies a chosen unit-spinner position into the matching unit field of the wallpaper or glue
 * model, picking the field by the spinner's view id.
 */
package ru.welsarex.calculator.fragment;

import android.view.View;
import android.widget.AdapterView;

import ru.welsarex.calculator.R;

class MaterialsSpinnerListener implements AdapterView.OnItemSelectedListener {
    final MaterialsFragment fragment;

    MaterialsSpinnerListener(MaterialsFragment materialsFragment) {
        fragment = materialsFragment;
    }

    /**
     * Positions are stored unchecked, and every scale() method treats an index it does not list as
     * factor 1. Spinners with other ids are ignored.
     */
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        if (parent.getId() == R.id.spinnerWallpaperRollWidthDimension) {
            fragment.wallpaper.widthUnit.unit = position;
        } else if (parent.getId() == R.id.spinnerWallpaperRollHeightDimension) {
            fragment.wallpaper.heightUnit.unit = position;
        } else if (parent.getId() == R.id.spinnerGluePackingDimension) {
            fragment.glue.packingUnit.unit = position;
        } else if (parent.getId() == R.id.spinnerGlueConsumptionDimension) {
            fragment.glue.consumptionUnit.unit = position;
        }
    }

    public void onNothingSelected(AdapterView parent) {
    }
}
