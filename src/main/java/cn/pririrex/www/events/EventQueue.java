/*
 * First-in first-out list of events; poll takes from the front and returns null when the list is
 * empty.
 */
package cn.pririrex.www.events;

import java.util.ArrayList;
import java.util.List;

public class EventQueue {
    private List<QueuedEvent> events = new ArrayList<QueuedEvent>();

    public QueuedEvent poll() {
        if (events.size() >= 1) {
            return events.remove(0);
        }
        return null;
    }

    public void offer(QueuedEvent event) {
        events.add(event);
    }
}
