/*
 * Holds one compile-time constant flag, DEBUG, fixed to true.
 */
package com.ralvitix.flashlight.call.sms.app;

public final class Config {
	public static final boolean DEBUG = true;
}
