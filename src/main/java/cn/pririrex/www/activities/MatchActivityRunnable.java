/*
 * Runnable that captures an activity and a position and, when run, calls requestDatesForRadio with
 * that position; the position is fixed at creation, so a deferred run still requests the one it
 * was made with.
 */
package cn.pririrex.www.activities;

final class MatchActivityRunnable implements Runnable {

	private final MatchRecommendActivity activity;
	private final int position;

	private MatchActivityRunnable(MatchRecommendActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	public static Runnable create(MatchRecommendActivity activity, int position) {
		return new MatchActivityRunnable(activity, position);
	}

	@Override
	public void run() {
		activity.requestDatesForRadio(position);
	}
}
