package cn.pririrex.www.events;

import cn.pririrex.www.holders.PostListRefreshEvent;

/**
 * Posted on the EventBus after a post was sent. It is a PostListRefreshEvent, so the post lists
 * that listen for that reload.
 */
public class PlanSentEvent extends PostListRefreshEvent {
}
