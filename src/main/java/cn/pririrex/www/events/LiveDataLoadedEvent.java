package cn.pririrex.www.events;

/**
 * Posted on the EventBus when the live match list has loaded.
 */
public class LiveDataLoadedEvent {
}
