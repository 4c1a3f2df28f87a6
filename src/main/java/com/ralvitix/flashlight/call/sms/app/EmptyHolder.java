/*
 * Declares an empty public class with no fields or methods.
 */
package com.ralvitix.flashlight.call.sms.app;

public class EmptyHolder {
}
