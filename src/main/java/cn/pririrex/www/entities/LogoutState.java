/*
 * Adds no fields or methods to VideoBase; only its type sets it apart from LoginState.
 */
package cn.pririrex.www.entities;

import cn.pririrex.www.events.VideoBase;

public class LogoutState extends VideoBase {
}
