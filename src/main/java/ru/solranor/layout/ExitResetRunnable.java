/*
 * Ends the back-press exit window by clearing the activity's pending-exit flag when run.
 */
package ru.solranor.layout;

class ExitResetRunnable implements Runnable {

	private final MainActivity activity;

	ExitResetRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.exitPending = false;
	}
}
