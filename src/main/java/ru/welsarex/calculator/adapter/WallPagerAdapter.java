/*
 * Supplies the pager's two pages: a fresh WallFragment at index 0 and a MaterialsFragment at index
 * 1. Any other index yields null, and getCount keeps the pager to these two.
 */
package ru.welsarex.calculator.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import ru.welsarex.calculator.fragment.MaterialsFragment;
import ru.welsarex.calculator.fragment.WallFragment;

public class WallPagerAdapter extends FragmentPagerAdapter {

	public WallPagerAdapter(FragmentManager manager) {
		super(manager);
	}

	@Override
	public Fragment getItem(int i) {
		Fragment fragment = null;
		switch (i) {
			case 0:
				fragment = WallFragment.newInstance();
				break;
			case 1:
				fragment = MaterialsFragment.newInstance();
				break;
		}
		return fragment;
	}
	
	@Override
	public int getCount() {
		return 2;
	}

}
