/*
 * Drives MainActivity under Robolectric the way a user would, by typing into fields, picking
 * spinner units and clicking toolbar buttons and menu items, then checks the shared static Presets
 * model, the pager, the toolbar and the result dialogs. Each test starts from fresh Presets
 * objects and a newly built activity. The helpers run the main looper after spinner picks and
 * clicks, so posted UI work finishes before any assertion. The worked example fixes the numbers
 * the calculation tests expect.
 */
package ru.welsarex.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDisplay;

import ru.welsarex.calculator.model.Glue;
import ru.welsarex.calculator.model.Presets;
import ru.welsarex.calculator.model.Wall;
import ru.welsarex.calculator.model.WallOpening;
import ru.welsarex.calculator.model.Wallpaper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	MainActivity activity;
	View root;

	/**
	 * Presets holds static model objects that the activity writes to, so they are replaced before
	 * the activity is built; otherwise values typed in one test would carry into the next.
	 */
	@Before
	public void start() {
		Presets.wall = new Wall();
		Presets.wallpaper = new Wallpaper();
		Presets.glue = new Glue();
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		root = activity.findViewById(R.id.activityRoot);
		idle();
	}

	/**
	 * Runs every task queued on the main looper, so callbacks posted by spinner selection, clicks
	 * or page changes take effect before the next assertion.
	 */
	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * No idle follows typing: the tests read the model right after setText, so the field listeners
	 * must write it synchronously.
	 */
	private void type(View parent, int id, String text) {
		((TextView) parent.findViewById(id)).setText(text);
	}

	private void pick(View parent, int id, int position) {
		((Spinner) parent.findViewById(id)).setSelection(position);
		idle();
	}

	private String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private ViewGroup openingRows() {
		return activity.findViewById(R.id.listViewWallOpenings);
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	/** Enters the worked example: 500 x 250 cm wall, one 90 x 200 cm opening, 53 x 1005 cm rolls at 1000, 10 kg packs, 250 g/m2, 300 a pack. */
	private void enterExample() {
		type(root, R.id.editTextWallWidth, "500");
		pick(root, R.id.spinnerWallWidthDimension, 1);
		type(root, R.id.editTextWallHeight, "250");
		pick(root, R.id.spinnerWallHeightDimension, 1);
		// The room page starts with one opening row, and the example fills that row.
		View row = openingRows().getChildAt(0);
		type(row, R.id.editTextWallOpeningWidth, "90");
		pick(row, R.id.spinnerWallOpeningWidthDimension, 1);
		type(row, R.id.editTextWallOpeningHeight, "200");
		pick(row, R.id.spinnerWallOpeningHeightDimension, 1);
		click(R.id.buttonNext);
		type(root, R.id.editTextWallpaperRollWidth, "53");
		pick(root, R.id.spinnerWallpaperRollWidthDimension, 1);
		type(root, R.id.editTextWallpaperRollHeight, "1005");
		pick(root, R.id.spinnerWallpaperRollHeightDimension, 1);
		type(root, R.id.editTextWallpaperRollCost, "1000");
		type(root, R.id.editTextGluePacking, "10");
		pick(root, R.id.spinnerGluePackingDimension, 1);
		type(root, R.id.editTextGlueConsumption, "250");
		type(root, R.id.editTextGluePackCost, "300");
	}

	/**
	 * Returns the most recently shown alert dialog, so a second call within a test reads the newer
	 * dialog.
	 */
	private AlertDialog calculate() {
		click(R.id.buttonCalc);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * Gives the five result texts in a fixed order (roll count, roll cost, glue pack count, glue
	 * pack cost, total), and the tests index into this array.
	 */
	private String[] results(AlertDialog dialog) {
		View view = shadowOf(dialog).getView();
		return new String[] {
				text(view, R.id.textViewWallpapersRollsCount), text(view, R.id.textViewWallpapersRollsCost),
				text(view, R.id.textViewWallpapersGluePacksCount), text(view, R.id.textViewWallpapersGluePacksCost),
				text(view, R.id.textViewTotalCost) };
	}

	@Test
	public void startShowsRoomPageWithNextButton() {
		View bar = activity.getActionBar().getCustomView();
		assertEquals("Wallpaper calculator", text(bar, R.id.textViewTitle));
		assertEquals("Room", text(bar, R.id.textViewSubTitle));
		assertEquals(0, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
		assertNotNull(activity.toolbar.findViewById(R.id.buttonNext));
	}

	@Test
	public void wallSizeFieldsAndUnitsWriteTheWall() {
		type(root, R.id.editTextWallWidth, "500");
		pick(root, R.id.spinnerWallWidthDimension, 2);
		type(root, R.id.editTextWallHeight, "2.5");
		// Spinner position 2 is stored as unit 2, so the position passes straight into the model.
		assertEquals(500f, Presets.wall.width, 0);
		assertEquals(2, Presets.wall.widthUnit.unit);
		assertEquals(2.5f, Presets.wall.height, 0);
		// An empty field stores zero instead of keeping the last value.
		type(root, R.id.editTextWallHeight, "");
		assertEquals(0f, Presets.wall.height, 0);
	}

	@Test
	public void openingsAreAddedEditedAndDeleted() {
		assertEquals(1, openingRows().getChildCount());
		type(root, R.id.editTextWallWidth, "5");
		type(root, R.id.editTextWallHeight, "2.5");
		click(R.id.buttonAddWallOpening);
		assertEquals(2, openingRows().getChildCount());
		assertEquals(2, Presets.wall.openings.size());
		// The new opening's row goes on top.
		View row = openingRows().getChildAt(0);
		// The model appends the new opening at index 1 while the list shows its row at index 0, so
		// the row and the object sit at different positions.
		WallOpening added = (WallOpening) Presets.wall.openings.get(1);
		type(row, R.id.editTextWallOpeningWidth, "90");
		pick(row, R.id.spinnerWallOpeningWidthDimension, 1);
		type(row, R.id.editTextWallOpeningHeight, "2");
		assertEquals(90f, added.width, 0);
		assertEquals(1, added.widthUnit.unit);
		assertEquals(2f, added.height, 0);
		// The wall 5 x 2.5 gives 12.5; the opening of 90 in unit 1 by 2 must count as 0.9 x 2 =
		// 1.8, so unit 1 scales by a hundredth.
		assertEquals(12.5f - 1.8f, Presets.wall.netArea(), 1e-5);
		// Deleting the row must also remove its opening from the model, which restores the full
		// area.
		row.findViewById(R.id.imageButtonWallOpeningDelete).performClick();
		assertEquals(1, openingRows().getChildCount());
		assertFalse(Presets.wall.openings.contains(added));
		assertEquals(12.5f, Presets.wall.netArea(), 1e-5);
	}

	@Test
	public void toolbarButtonsAndSwipeTurnThePages() {
		ViewPager pager = activity.findViewById(R.id.viewPager);
		click(R.id.buttonNext);
		assertEquals(1, pager.getCurrentItem());
		assertEquals("Materials", activity.subtitleView.getText().toString());
		// The toolbar swaps its buttons per page: Next only on the room page, Back and Calculate
		// on the materials page.
		assertNull(activity.toolbar.findViewById(R.id.buttonNext));
		assertNotNull(activity.toolbar.findViewById(R.id.buttonCalc));
		click(R.id.buttonBack);
		assertEquals(0, pager.getCurrentItem());
		assertEquals("Room", activity.subtitleView.getText().toString());
		assertNull(activity.toolbar.findViewById(R.id.buttonBack));
		// Turning the pager directly, as a swipe would, must update the toolbar too; idle lets the
		// page-change callback run.
		pager.setCurrentItem(1);
		idle();
		assertNotNull(activity.toolbar.findViewById(R.id.buttonBack));
	}

	@Test
	public void materialsFieldsAndUnitsWriteWallpaperAndGlue() {
		enterExample();
		pick(root, R.id.spinnerGlueConsumptionDimension, 1);
		assertEquals(53f, Presets.wallpaper.rollWidth, 0);
		assertEquals(1005f, Presets.wallpaper.rollHeight, 0);
		assertEquals(1, Presets.wallpaper.heightUnit.unit);
		assertEquals(1000f, Presets.wallpaper.rollCost, 0);
		assertEquals(10f, Presets.glue.packingQuantity, 0);
		assertEquals(1, Presets.glue.packingUnit.unit);
		assertEquals(250f, Presets.glue.consumption, 0);
		assertEquals(1, Presets.glue.consumptionUnit.unit);
		assertEquals(300f, Presets.glue.packCost, 0);
	}

	@Test
	public void calculateShowsRollsGluePacksAndTotal() {
		enterExample();
		AlertDialog dialog = calculate();
		String[] results = results(dialog);
		// The net area is 12.5 - 1.8 = 10.7 m2, and a 0.53 x 10.05 roll covers 5.3265 m2, so 10.7
		// / 5.3265 ≈ 2.01 rounds up to 3 rolls at 1000 each. Glue at 250 g/m2 x 10.7 = 2675 g fits
		// one 10 kg pack at 300, for a total of 3300.
		assertEquals("3", results[0]);
		assertEquals("3000.00 rub.", results[1]);
		assertEquals("1", results[2]);
		assertEquals("300.00 rub.", results[3]);
		assertEquals("3300.00 rub.", results[4]);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void millimetresAndKilogramsPerSquareMetreChangeTheResult() {
		enterExample();
		// 53 x 1005 mm rolls hold a hundredth of the area; 250 kg/m2 needs a thousand times the glue.
		pick(root, R.id.spinnerWallpaperRollWidthDimension, 2);
		pick(root, R.id.spinnerWallpaperRollHeightDimension, 2);
		pick(root, R.id.spinnerGlueConsumptionDimension, 1);
		String[] results = results(calculate());
		// 10.7 / (0.053 x 1.005) ≈ 200.9 rounds up to 201 rolls; 250 kg/m2 x 10.7 = 2675 kg over
		// 10 kg packs is 267.5, which rounds up to 268.
		assertEquals("201", results[0]);
		assertEquals("268", results[2]);
	}

	@Test
	public void nonFiniteCountsKeepTheDefaultText() {
		enterExample();
		// A zero pack size makes the pack count non-finite, so the glue count, glue cost and total
		// show the dash, while the roll count, still finite, stays at 3.
		type(root, R.id.editTextGluePacking, "");
		String[] results = results(calculate());
		assertEquals("3", results[0]);
		assertEquals("-", results[2]);
		assertEquals("-", results[3]);
		assertEquals("-", results[4]);
		// A zero roll width does the same for the roll count and its cost.
		type(root, R.id.editTextWallpaperRollWidth, "");
		results = results(calculate());
		assertEquals("-", results[0]);
		assertEquals("-", results[1]);
	}

	@Test
	public void aboutShowsVersionFromManifest() {
		// Fires the options menu item directly, without opening the menu.
		shadowOf(activity).clickMenuItem(R.id.itemAbout);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("1.0", text(shadowOf(dialog).getView(), R.id.textViewVersion));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void keyboardHidesAndShowsTheToolbar() {
		int height = root.getRootView().getHeight();
		// Shrinking the display by 300 px stands for an on-screen keyboard taking that space; the
		// toolbar must hide, then reappear unshifted once the full height returns.
		keyboard(height - 300);
		assertEquals(View.GONE, activity.toolbar.getVisibility());
		keyboard(height);
		assertEquals(View.VISIBLE, activity.toolbar.getVisibility());
		assertEquals(0f, activity.toolbar.getTranslationY(), 0);
	}

	/**
	 * Changes the reported display height, forces a new layout pass and runs the main-looper tasks
	 * due within 500 ms, so delayed layout reactions finish before the toolbar is checked.
	 */
	private void keyboard(int visibleHeight) {
		shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(visibleHeight);
		activity.getWindow().getDecorView().requestLayout();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}
}
