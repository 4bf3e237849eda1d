/*
 * Handles the add-opening button by appending a new opening to the shared wall model and showing a
 * row for it in the container.
 */
package ru.welsarex.calculator.fragment;

import android.view.View;

import ru.welsarex.calculator.model.WallOpening;

class AddOpeningListener implements View.OnClickListener {
    final WallFragment fragment;

    AddOpeningListener(WallFragment wallFragment) {
        fragment = wallFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.wall.openings.add(new WallOpening());
        fragment.openingsAdapter.notifyDataSetChanged();
        // The model list grows at its end, but the new row is inserted at the top of the
        // container.
        View inserted = fragment.openingsAdapter.getView(fragment.openingsAdapter.getCount() - 1, null, null);
        fragment.openingsContainer.addView(inserted, 0);
    }
}
