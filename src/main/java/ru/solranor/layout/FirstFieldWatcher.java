/*
 * Mirrors edits in the first field into the second, converted toward the Latin layout by the
 * converter the activity shares with the other watcher.
 */
package ru.solranor.layout;

import android.text.Editable;
import android.text.TextWatcher;

class FirstFieldWatcher implements TextWatcher {

	private final MainActivity activity;
	private final LayoutConverter converter;

	FirstFieldWatcher(MainActivity activity, LayoutConverter converter) {
		this.activity = activity;
		this.converter = converter;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// nothing to do
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		// nothing to do
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Only edits made while the first field has focus spread; text written here by the other
		// watcher arrives while this field is unfocused, which stops an endless echo between the
		// two.
		if (activity.firstEditText.isFocused()) {
			activity.secondEditText.setText(converter.convert(s.toString(), true));
		}
	}
}
