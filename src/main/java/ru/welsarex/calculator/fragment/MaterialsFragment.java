/*
 * Shows the wallpaper-roll and glue inputs, prefilled from the shared preset models, with each
 * size or quantity field paired to a unit spinner. After inflating, it looks up the views and
 * binds the spinners to string-array adapters. It then writes the current model values into the
 * views and only then attaches listeners. Text edits go to one MaterialsTextWatcher per field, and
 * unit picks go to a single shared MaterialsSpinnerListener. Both write straight into the
 * wallpaper and glue fields, so the models hold the latest input without a separate save step.
 */
package ru.welsarex.calculator.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import ru.welsarex.calculator.R;
import ru.welsarex.calculator.model.Glue;
import ru.welsarex.calculator.model.Presets;
import ru.welsarex.calculator.model.Wallpaper;

public class MaterialsFragment extends Fragment {
    EditText rollWidthInput;
    EditText rollHeightInput;
    Spinner rollWidthUnit;
    Spinner rollHeightUnit;
    EditText rollCostInput;

    EditText gluePackingInput;
    EditText glueConsumptionInput;
    Spinner gluePackingUnit;
    Spinner glueConsumptionUnit;
    EditText gluePackCostInput;

    ArrayAdapter lengthAdapter;
    ArrayAdapter packingAdapter;
    ArrayAdapter consumptionAdapter;

    /**
     * These reference the static preset objects rather than copies. Edits made here are seen by
     * any other code that reads Presets, and they survive the fragment being recreated.
     */
    Wallpaper wallpaper = Presets.wallpaper;
    Glue glue = Presets.glue;
    /**
     * One listener instance serves all four spinners and tells them apart by the spinner's view
     * id.
     */
    AdapterView.OnItemSelectedListener unitListener = new MaterialsSpinnerListener(this);

    public static MaterialsFragment newInstance() {
        return new MaterialsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_materials, null);
        // Returns early, without wiring anything, if inflation produced no view.
        if (view == null) return view;
        rollWidthInput = view.findViewById(R.id.editTextWallpaperRollWidth);
        rollHeightInput = view.findViewById(R.id.editTextWallpaperRollHeight);
        rollWidthUnit = view.findViewById(R.id.spinnerWallpaperRollWidthDimension);
        rollHeightUnit = view.findViewById(R.id.spinnerWallpaperRollHeightDimension);
        rollCostInput = view.findViewById(R.id.editTextWallpaperRollCost);

        gluePackingInput = view.findViewById(R.id.editTextGluePacking);
        glueConsumptionInput = view.findViewById(R.id.editTextGlueConsumption);
        gluePackingUnit = view.findViewById(R.id.spinnerGluePackingDimension);
        glueConsumptionUnit = view.findViewById(R.id.spinnerGlueConsumptionDimension);
        gluePackCostInput = view.findViewById(R.id.editTextGluePackCost);


        // Both roll spinners share this adapter, and the position chosen in either is stored as
        // the unit index that the model's scale() reads.
        lengthAdapter = ArrayAdapter.createFromResource(getActivity(), R.array.lengths, android.R.layout.simple_spinner_item);
        lengthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        rollWidthUnit.setAdapter(lengthAdapter);
        rollHeightUnit.setAdapter(lengthAdapter);

        packingAdapter = ArrayAdapter.createFromResource(getActivity(), R.array.packings, android.R.layout.simple_spinner_item);
        packingAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        gluePackingUnit.setAdapter(packingAdapter);

        consumptionAdapter = ArrayAdapter.createFromResource(getActivity(), R.array.consumptions, android.R.layout.simple_spinner_item);
        consumptionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        glueConsumptionUnit.setAdapter(consumptionAdapter);

        rollWidthInput.setText(String.valueOf(wallpaper.rollWidth));
        rollHeightInput.setText(String.valueOf(wallpaper.rollHeight));
        // Spinner positions and model unit indices are the same numbers, so the stored index
        // selects the matching array item directly.
        rollWidthUnit.setSelection(wallpaper.widthUnit.unit);
        rollHeightUnit.setSelection(wallpaper.heightUnit.unit);
        rollCostInput.setText(String.valueOf(wallpaper.rollCost));

        gluePackingInput.setText(String.valueOf(glue.packingQuantity));
        glueConsumptionInput.setText(String.valueOf(glue.consumption));
        gluePackingUnit.setSelection(glue.packingUnit.unit);
        glueConsumptionUnit.setSelection(glue.consumptionUnit.unit);
        gluePackCostInput.setText(String.valueOf(glue.packCost));

        // Watchers are attached after the fields are filled, so the setText calls above do not
        // write back into the model.
        rollWidthInput.addTextChangedListener(new MaterialsTextWatcher(this, rollWidthInput));
        rollHeightInput.addTextChangedListener(new MaterialsTextWatcher(this, rollHeightInput));
        rollCostInput.addTextChangedListener(new MaterialsTextWatcher(this, rollCostInput));
        // If the spinner reports its initial selection, the listener writes back the same index it
        // was set to.
        rollWidthUnit.setOnItemSelectedListener(unitListener);
        rollHeightUnit.setOnItemSelectedListener(unitListener);

        gluePackingInput.addTextChangedListener(new MaterialsTextWatcher(this, gluePackingInput));
        glueConsumptionInput.addTextChangedListener(new MaterialsTextWatcher(this, glueConsumptionInput));
        gluePackCostInput.addTextChangedListener(new MaterialsTextWatcher(this, gluePackCostInput));
        gluePackingUnit.setOnItemSelectedListener(unitListener);
        glueConsumptionUnit.setOnItemSelectedListener(unitListener);

        return view;
    }
}
