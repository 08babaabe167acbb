/*
 * Runnable that, when run, calls selectLive on a MatchLiveActivity with the position and ACache
 * fixed by create, so a live-entry selection can be posted and carried out later with those same
 * arguments.
 */
package cn.pririrex.www.activities;

import org.afinal.simplecache.ACache;

final class MatchLiveCacheRunnable implements Runnable {

    private final MatchLiveActivity activity;
    private final int position;
    private final ACache cache;

    private MatchLiveCacheRunnable(MatchLiveActivity activity, int position, ACache cache) {
        super();
        this.activity = activity;
        this.position = position;
        this.cache = cache;
    }

    public static Runnable create(MatchLiveActivity activity, int position, ACache cache) {
        return new MatchLiveCacheRunnable(activity, position, cache);
    }

    @Override
    public void run() {
        activity.selectLive(position, cache);
    }
}
