/*
 * Mirrors edits in the second field into the first, converted from Latin toward the Cyrillic
 * layout.
 */
package ru.solranor.layout;

import android.text.Editable;
import android.text.TextWatcher;

class SecondFieldWatcher implements TextWatcher {

	private final MainActivity activity;
	private final LayoutConverter converter;

	SecondFieldWatcher(MainActivity activity, LayoutConverter converter) {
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
		// The focus check skips text set by the first field's watcher, so the two fields never
		// update each other in a loop.
		if (activity.secondEditText.isFocused()) {
			activity.firstEditText.setText(converter.convert(s.toString(), false));
		}
	}
}
