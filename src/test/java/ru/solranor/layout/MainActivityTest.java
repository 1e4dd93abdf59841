/*
 * Runs MainActivity under Robolectric to check that the two fields mirror each other through the
 * layout conversion, that shared plain text raises a chooser deciding which field takes it, that
 * the reset menu item clears both fields, and that back finishes only on a quick second press.
 * Every test builds its own activity.
 */
package ru.solranor.layout;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * setup() takes the activity through create, start and resume, so its views and any dialog the
	 * intent raises exist on return.
	 */
	private static ActivityController<MainActivity> launch(Intent intent) {
		return Robolectric.buildActivity(MainActivity.class, intent).setup();
	}

	private static MainActivity launch() {
		return launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).get();
	}

	private static Intent share(String text) {
		return new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
	}

	@Test
	public void typingInFirstFieldShowsLatinInSecond() {
		MainActivity activity = launch();
		activity.firstEditText.setText("Привет, мир");
		assertEquals("Ghbdtn? vbh", activity.secondEditText.getText().toString());
	}

	@Test
	public void typingInSecondFieldShowsCyrillicInFirst() {
		MainActivity activity = launch();
		activity.secondEditText.requestFocus();
		activity.secondEditText.setText("Ghbdtn? vbh");
		assertEquals("Привет, мир", activity.firstEditText.getText().toString());
	}

	@Test
	public void sharedTextGoesIntoTheChosenField() {
		ActivityController<MainActivity> controller = launch(share("руслан"));
		MainActivity activity = controller.get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertArrayEquals(activity.getResources().getStringArray(R.array.variants),
			shadowOf(dialog).getItems());
		// Item 0 places the shared text in the first field, which makes the second show its Latin
		// form.
		shadowOf(dialog).clickOnItem(0);
		assertEquals("руслан", activity.firstEditText.getText().toString());
		assertEquals("heckfy", activity.secondEditText.getText().toString());

		// A share to the running activity arrives as a new intent and must raise a fresh chooser
		// rather than reuse the first.
		controller.newIntent(share("ghbdtn"));
		AlertDialog later = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(later != dialog && later.isShowing());
		shadowOf(later).clickOnItem(1);
		assertEquals("ghbdtn", activity.secondEditText.getText().toString());
		assertEquals("привет", activity.firstEditText.getText().toString());

		// A share with only a stream and no text must raise no dialog, so the latest one is still
		// the earlier chooser.
		controller.newIntent(new Intent(Intent.ACTION_SEND).setType("text/plain")
			.putExtra(Intent.EXTRA_STREAM, Uri.parse("content://files/notes.txt")));
		assertTrue(ShadowAlertDialog.getLatestAlertDialog() == later);
	}

	@Test
	public void resetMenuItemClearsBothFields() {
		MainActivity activity = launch();
		activity.firstEditText.setText("текст");
		shadowOf(activity).getOptionsMenu().performIdentifierAction(R.id.reset, 0);
		assertEquals("", activity.firstEditText.getText().toString());
		assertEquals("", activity.secondEditText.getText().toString());
	}

	@Test
	public void backExitsOnlyOnSecondPressWithin2000Ms() {
		MainActivity activity = launch();
		activity.onBackPressed();
		assertEquals(activity.getString(R.string.exit_toast), ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		// Idling the main looper 2000 ms lets the window lapse, so the next press counts as a
		// first one and only toasts again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		activity.onBackPressed();
		assertEquals(2, ShadowToast.shownToastCount());
		assertFalse(activity.isFinishing());
		// Coming right after that second toast, this press falls inside the window and finishes
		// the activity.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
