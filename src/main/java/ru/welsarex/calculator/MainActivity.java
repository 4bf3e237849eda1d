/*
 * Hosts a two-page pager for room dimensions and materials, with a bottom toolbar whose buttons
 * change with the page. onCreate builds the custom action bar, the pager and the first page's
 * toolbar. onPageSelected swaps the toolbar content, and onClick sends button taps either to a
 * page change or to the results dialog. The toolbar field is shared with the keyboard listeners,
 * which slide it away while the soft keyboard is shown. The results read the shared Presets values
 * at the moment the calculate button is pressed.
 */
package ru.welsarex.calculator;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toolbar;

import ru.welsarex.calculator.adapter.WallPagerAdapter;
import ru.welsarex.calculator.math.CeilMath;
import ru.welsarex.calculator.model.Presets;
import ru.welsarex.calculator.util.VersionUtils;

public class MainActivity extends FragmentActivity implements 
			ViewPager.OnPageChangeListener, 
			View.OnClickListener {
	
	ViewPager viewPager;
	/**
	 * Assigned in onCreate and also read by the keyboard animation listeners, so it must be set
	 * before the keyboard listener is registered.
	 */
	Toolbar toolbar;
	ActionBar actionBar;
	/**
	 * Title views are filled only when the window has an action bar.
	 */
	TextView titleView;
	TextView subtitleView;
	
	/**
	 * Builds the about dialog from its layout, writes the app version into it, and gives it a
	 * close button that only dismisses it.
	 */
	private void showAboutDialog() {
		AlertDialog.Builder aboutDialogBuilder = new AlertDialog.Builder(this);
		View inflaterView = getLayoutInflater().inflate(R.layout.dialog_about, null);
		aboutDialogBuilder.setView(inflaterView);
		aboutDialogBuilder.setTitle(getString(R.string.about_title));
		aboutDialogBuilder.setPositiveButton(getString(R.string.close), new AboutDismissListener(this));
		TextView textViewVersion = inflaterView.findViewById(R.id.textViewVersion);
		textViewVersion.setText(VersionUtils.getVersionName(this));
		aboutDialogBuilder.show();
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	/**
	 * Rebuilds the toolbar from scratch for the new page; the old children are removed first so
	 * layouts don't stack. Page 0 gets a next button, page 1 gets back and calculate buttons, and
	 * the subtitle is updated to match. Any other position leaves the toolbar empty.
	 */
	@Override
	public void onPageSelected(int position) {
		View toolbarView;
		LayoutInflater inflater = LayoutInflater.from(this);
		toolbar.removeAllViews();
		switch (position) {
		case 0: // WallFragment
			subtitleView.setText(R.string.subtitle_room);
			// Inflating with a null parent means no parent applies the layout root's own layout
			// attributes.
			toolbarView = inflater.inflate(R.layout.toolbar_wall_layout, null);
			toolbarView.findViewById(R.id.buttonNext).setOnClickListener(this);
			toolbar.addView(toolbarView);
			break;
		case 1: // MaterialsFragment
			subtitleView.setText(R.string.subtitle_materials);
			toolbarView = inflater.inflate(R.layout.toolbar_materials_layout, null);
			toolbarView.findViewById(R.id.buttonBack).setOnClickListener(this);
			toolbarView.findViewById(R.id.buttonCalc).setOnClickListener(this);
			toolbar.addView(toolbarView);
			break;
		}
	}
	
	/**
	 * The roll count is CeilMath.ceilDivide of the wall's net area by the roll area, and the glue
	 * pack count is CeilMath.ceilMultiply of the net area by packs per square meter. Each cost is
	 * the unit price times its count; for example, 4 rolls at a roll cost of 450.5 show as 1802.00
	 * followed by the currency string. A value that is infinite or NaN leaves its field with
	 * whatever text the layout gives it.
	 */
	public void showCalcResults() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View view = getLayoutInflater().inflate(R.layout.dialog_calc_results, null);
		builder.setView(view);
		builder.setTitle(getString(R.string.total_h));
		builder.setPositiveButton(R.string.close, new ResultsDismissListener(this));
		double wallpaperRollsCount = CeilMath.ceilDivide(Presets.wall.netArea(), Presets.wallpaper.rollArea());
		double wallpaperRollsCost = Presets.wallpaper.rollCost * wallpaperRollsCount;
		double wallpaperGluePacksCount = CeilMath.ceilMultiply(Presets.wall.netArea(), Presets.glue.packsPerSquareMeter());
		double wallpaperGluePacksCost = Presets.glue.packCost * wallpaperGluePacksCount;
		if (view != null) {
			TextView textViewWallpapersRollsCount = view.findViewById(R.id.textViewWallpapersRollsCount);
			if (!Double.isInfinite(wallpaperRollsCount) && !Double.isNaN(wallpaperRollsCount))
				textViewWallpapersRollsCount.setText(String.valueOf((int) wallpaperRollsCount));
			TextView textViewWallpapersRollsCost = view.findViewById(R.id.textViewWallpapersRollsCost);
			if (!Double.isInfinite(wallpaperRollsCost) && !Double.isNaN(wallpaperRollsCost))
				textViewWallpapersRollsCost.setText(String.format("%.2f", wallpaperRollsCost) + " " + getString(R.string.rub));
			TextView textViewWallpapersGluePacksCount = view.findViewById(R.id.textViewWallpapersGluePacksCount);
			if (!Double.isInfinite(wallpaperGluePacksCount) && !Double.isNaN(wallpaperGluePacksCount))
				textViewWallpapersGluePacksCount.setText(String.valueOf((int) wallpaperGluePacksCount));
			TextView textViewWallpapersGluePacksCost = view.findViewById(R.id.textViewWallpapersGluePacksCost);
			if (!Double.isInfinite(wallpaperGluePacksCost) && !Double.isNaN(wallpaperGluePacksCost))
				textViewWallpapersGluePacksCost.setText(String.format("%.2f", wallpaperGluePacksCost) + " " + getString(R.string.rub));
			TextView textViewTotalCost = view.findViewById(R.id.textViewTotalCost);
			// The total is shown only when both costs pass.
			if (!Double.isInfinite(wallpaperRollsCost) && !Double.isNaN(wallpaperRollsCost) && !Double.isInfinite(wallpaperGluePacksCost) && !Double.isNaN(wallpaperGluePacksCost))
				textViewTotalCost.setText(String.format("%.2f", wallpaperRollsCost + wallpaperGluePacksCost) + " " + getString(R.string.rub));
		}
		builder.show();
	}
	
	/**
	 * Routes toolbar buttons by view id; ids not listed are ignored.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.buttonNext:
			// Changing the page fires onPageSelected, which swaps in the toolbar buttons for the
			// new page.
			viewPager.setCurrentItem(1, true);
			break;
		case R.id.buttonBack:
			viewPager.setCurrentItem(0, true);
			break;
		case R.id.buttonCalc:
			showCalcResults();
			break;
		}
	}

	/**
	 * The order matters: the pager and toolbar fields must be set before any page change or
	 * keyboard callback can use them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		/* Load actionbar */
		actionBar = getActionBar();
		if (actionBar != null) {
			actionBar.setDisplayShowHomeEnabled(false);
			actionBar.setDisplayShowCustomEnabled(true);
			actionBar.setDisplayShowTitleEnabled(false);
			View actionBarView = getLayoutInflater().inflate(R.layout.actionbar_layout, null);
			actionBar.setCustomView(actionBarView);
			// The cast relies on the custom view's parent being the platform Toolbar; zero insets
			// let the custom view span the full width.
			Toolbar actionbarToolbar = (Toolbar) actionBarView.getParent();
			actionbarToolbar.setContentInsetsAbsolute(0, 0);
			titleView = actionBarView.findViewById(R.id.textViewTitle);
			subtitleView = actionBarView.findViewById(R.id.textViewSubTitle);
			titleView.setText(R.string.app_name);
			subtitleView.setText(R.string.subtitle_room);
			actionBar.setTitle(R.string.app_name);
			actionBar.setSubtitle(R.string.subtitle_room);
		}
		
		/* Inflate view pager */
		viewPager = findViewById(R.id.viewPager);
		viewPager.setAdapter(new WallPagerAdapter(getSupportFragmentManager()));
		viewPager.setOnPageChangeListener(this);
		
		/* Inflate first screen toolbar */
		toolbar = findViewById(R.id.toolbar);
		// The first page's toolbar is built here directly, matching case 0 of onPageSelected,
		// because onPageSelected is not called for the initial page.
		View toolbarView = LayoutInflater.from(this).inflate(R.layout.toolbar_wall_layout, null);
		toolbarView.findViewById(R.id.buttonNext).setOnClickListener(this);
		toolbar.addView(toolbarView);
		toolbar.setContentInsetsAbsolute(0, 0);
		
		// Registered last, because its callbacks animate the toolbar assigned just above.
		KeyboardListeners.addKeyboardVisibilityListener(findViewById(R.id.activityRoot), new ToolbarKeyboardListener(this));
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// The about item opens its dialog, and the superclass result is still returned for every
		// item.
		if (id == R.id.itemAbout) {
			showAboutDialog();
		}
		return super.onOptionsItemSelected(item);
	}

}
