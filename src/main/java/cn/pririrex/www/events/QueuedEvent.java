/*
 * Pairs a time value with the VideoBase it concerns.
 */
package cn.pririrex.www.events;

public class QueuedEvent {
    public long time;
    public VideoBase video;

    public QueuedEvent(long t, VideoBase v) {
        time = t;
        video = v;
    }
}
