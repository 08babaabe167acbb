package cn.pririrex.www.events;

/**
 * The type of every login state the LoginManager holds (logged in or logged out); VideoBase, the
 * base of those states, implements it.
 */
public interface LoginStateBase {
}
