package cn.pririrex.www.events;

/**
 * Posted on the EventBus when the live match list has loaded; the finished page takes it as a
 * ReloadEvent.
 */
public class LiveDataLoadedEvent extends cn.pririrex.www.holders.ReloadEvent {
}
