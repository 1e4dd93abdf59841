/*
 * Puts shared text into a field when a share-dialog item is picked, and marks the share as handled
 * so a recreated activity does not ask again.
 */
package ru.solranor.layout;

import android.content.DialogInterface;

class DialogItemClickListener implements DialogInterface.OnClickListener {

	private final MainActivity activity;
	private final String text;

	DialogItemClickListener(MainActivity activity, String text) {
		this.activity = activity;
		this.text = text;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		activity.shareChosen = true;
		if (id == 0) {
			// Focus comes first so that this field's watcher converts the new text into the other
			// field.
			activity.firstEditText.requestFocus();
			activity.firstEditText.setText(text);
			activity.firstEditText.setSelection(text.length());
		} else {
			activity.secondEditText.requestFocus();
			activity.secondEditText.setText(text);
			activity.secondEditText.setSelection(text.length());
		}
		dialog.dismiss();
	}
}
