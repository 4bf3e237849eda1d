/*
 * Shows the wall size inputs with their unit spinners and a list of opening rows, all bound to the
 * shared preset wall. After inflating, it finds the views and fills the spinners from the lengths
 * array. It builds one row per existing opening by calling the adapter's getView directly and
 * adding each result to a plain container. It then fills the fields and attaches listeners.
 * Openings added later go through AddOpeningListener, which extends both the model list and the
 * container.
 */
package ru.welsarex.calculator.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import ru.welsarex.calculator.R;
import ru.welsarex.calculator.adapter.WallOpeningAdapter;
import ru.welsarex.calculator.model.Presets;
import ru.welsarex.calculator.model.Wall;

public class WallFragment extends Fragment {

    EditText widthInput;
    EditText heightInput;
    Spinner widthUnit;
    Spinner heightUnit;
    LinearLayout openingsContainer;
    Button addOpeningButton;
    ArrayAdapter lengthAdapter;
    WallOpeningAdapter openingsAdapter;

    /**
     * This is the static preset wall, shared rather than copied, so sizes and openings persist
     * when the fragment is recreated.
     */
    Wall wall = Presets.wall;
    AdapterView.OnItemSelectedListener unitListener = new WallSpinnerListener(this);

    public static WallFragment newInstance() {
        return new WallFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_wall, null);
        if (view == null) return view;
        widthInput = view.findViewById(R.id.editTextWallWidth);
        heightInput = view.findViewById(R.id.editTextWallHeight);
        widthUnit = view.findViewById(R.id.spinnerWallWidthDimension);
        heightUnit = view.findViewById(R.id.spinnerWallHeightDimension);
        openingsContainer = view.findViewById(R.id.listViewWallOpenings);
        addOpeningButton = view.findViewById(R.id.buttonAddWallOpening);

        lengthAdapter = ArrayAdapter.createFromResource(getActivity(), R.array.lengths, android.R.layout.simple_spinner_item);
        lengthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        widthUnit.setAdapter(lengthAdapter);
        heightUnit.setAdapter(lengthAdapter);

        openingsAdapter = new WallOpeningAdapter(view.getContext(), wall.openings);
        // Rows are built once here, not by a list view, so the container does not refresh when the
        // list changes and new rows must be added to it by hand.
        for (int i = 0; i < openingsAdapter.getCount(); i++) {
            View inserted = openingsAdapter.getView(i, null, null);
            openingsContainer.addView(inserted);
        }

        widthInput.setText(String.valueOf(wall.width));
        heightInput.setText(String.valueOf(wall.height));
        widthUnit.setSelection(wall.widthUnit.unit);
        heightUnit.setSelection(wall.heightUnit.unit);
        // Watchers are attached after setText, so filling the fields does not write back into the
        // wall.
        widthInput.addTextChangedListener(new WallTextWatcher(this, widthInput));
        heightInput.addTextChangedListener(new WallTextWatcher(this, heightInput));
        widthUnit.setOnItemSelectedListener(unitListener);
        heightUnit.setOnItemSelectedListener(unitListener);
        addOpeningButton.setOnClickListener(new AddOpeningListener(this));
        return view;
    }

}
