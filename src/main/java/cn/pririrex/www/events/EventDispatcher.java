/*
 * Runs events straight away on the calling thread: dispatch adds the event to its queue, then
 * drains the queue and passes each event to LoginManager according to whether it has a time.
 * handleMessage adds nothing to Handler's default behaviour.
 */
package cn.pririrex.www.events;

import android.os.Handler;
import android.os.Message;

public class EventDispatcher extends Handler {
    private EventQueue queue = new EventQueue();

    public void dispatch(QueuedEvent event) {
        queue.offer(event);
        QueuedEvent queuedEvent;
        // Drain the queue; a time of -1 marks an event without a time
        while ((queuedEvent = queue.poll()) != null) {
            if (queuedEvent.time == -1) {
                LoginManager.getInstance().processUntimed(queuedEvent);
            } else {
                LoginManager.getInstance().processTimed(queuedEvent);
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
