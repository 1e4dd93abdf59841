/*
 * Hosts two linked text fields: typing in either fills the other with the layout-converted text,
 * text shared from other apps can be dropped into a chosen field, a menu item clears both, and
 * back must be pressed twice within two seconds to leave.
 */
package ru.solranor.layout;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

public class MainActivity extends Activity {

	/**
	 * Package-private so the watchers, the dialog listener and the exit runnable can reach them.
	 */
	EditText firstEditText, secondEditText;
	/**
	 * Set by the first back press and cleared by ExitResetRunnable after 2000 ms; a second press
	 * while it is set finishes the activity.
	 */
	boolean exitPending = false;
	/**
	 * Becomes true once a share-dialog item is picked and survives recreation through the saved
	 * bundle, so the same intent is not offered again.
	 */
	boolean shareChosen = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		final LayoutConverter converter = new LayoutConverter();
		firstEditText = findViewById(R.id.mainEditText1);
		secondEditText = findViewById(R.id.mainEditText2);
		// One converter instance serves both watchers; it keeps no state between calls.
		firstEditText.addTextChangedListener(new FirstFieldWatcher(this, converter));
		secondEditText.addTextChangedListener(new SecondFieldWatcher(this, converter));
		firstEditText.requestFocus();
		// The launching intent goes through the same share handling, since onNewIntent by itself
		// covers only later deliveries; after a recreation, only while no field was chosen for it.
		shareChosen = savedInstanceState != null && savedInstanceState.getBoolean("shareChosen");
		if (!shareChosen) {
			onNewIntent(getIntent());
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("shareChosen", shareChosen);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		CharSequence shared = intent.getCharSequenceExtra(Intent.EXTRA_TEXT);
		// Only ACTION_SEND carrying text opens the dialog; the order of R.array.variants decides
		// which field index 0 and the other items fill.
		if (Intent.ACTION_SEND.equals(intent.getAction()) && shared != null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setItems(getResources().getStringArray(R.array.variants),
				new DialogItemClickListener(this, shared.toString()));
			builder.create().show();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
    }

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.reset:
				// Clearing the focused field also makes its watcher clear the other one; the
				// second call covers whichever field was not focused.
				firstEditText.setText("");
				secondEditText.setText("");
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		if (exitPending) {
			finish();
		} else {
			exitPending = true;
			Toast.makeText(this, R.string.exit_toast, Toast.LENGTH_SHORT).show();
			new Handler().postDelayed(new ExitResetRunnable(this), 2000);
		}
	}

}
