/*
 * A single Robolectric test serves as a command-line runner: it asserts nothing and only reports
 * what the activity put in each field once the conversion has run.
 */
package ru.solranor.layout;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Does the launcher's part under Robolectric: starts MainActivity, types -Dtext into the focused
 * first field and prints both fields. Its name keeps it out of the test command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		// Without -Dtext the empty string is typed instead.
		activity.firstEditText.setText(System.getProperty("text", ""));
		System.out.println("first:  " + activity.firstEditText.getText());
		System.out.println("second: " + activity.secondEditText.getText());
	}
}
