package ru.welsarex.calculator.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.ah;
import android.support.v4.app.x;

import ru.welsarex.calculator.fragment.MaterialsFragment;
import ru.welsarex.calculator.fragment.WallFragment;

/**
 * Fixed two pages: room walls at 0 and materials at 1.
 */
public class WallPagerAdapter extends ah {

	public WallPagerAdapter(x manager) {
		super(manager);
	}

	@Override
	public Fragment a(int i) {
		Fragment fragment = null;
		switch (i) {
			case 0:
				fragment = WallFragment.newInstance();
				break;
			case 1:
				fragment = MaterialsFragment.newInstance();
				break;
		}
		// Returns null for any position other than 0 or 1.
		return fragment;
	}
	
	@Override
	public int b() {
		// Must match the page numbers MainActivity handles on page change.
		return 2;
	}

}
