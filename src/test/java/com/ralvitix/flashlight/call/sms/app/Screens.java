/*
 * startApp launches Home_Activity through the package's launch intent, and follow builds the
 * activity a screen started last; both then call finishTasks, so the background loads are on
 * screen before a test looks. finishTasks has to run after setup, because the load tasks are
 * started in onCreate.
 */
package com.ralvitix.flashlight.call.sms.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Starts the app as its launcher does and follows it from screen to screen. */
final class Screens {

	static Home_Activity startApp() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.ralvitix.flashlight.call.sms.app");
		// Fails at once if the launcher entry stops resolving to Home_Activity.
		assertEquals(Home_Activity.class.getName(), launch.getComponent().getClassName());
		Home_Activity home = Robolectric.buildActivity(Home_Activity.class, launch).setup().get();
		finishTasks();
		return home;
	}

	/** Starts the screen that the given one asked for last, after checking it is of the given class. */
	static <T extends Activity> T follow(Activity from, Class<T> screen) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		T started = Robolectric.buildActivity(screen, next).setup().get();
		finishTasks();
		return started;
	}

	/** Waits for the AsyncTasks started so far, then runs what they posted to the UI thread. */
	static void finishTasks() {
		CountDownLatch done = new CountDownLatch(1);
		// The serial executor runs tasks one at a time in submission order, so the latch counts
		// down only after every earlier task's background work is done.
		AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
		try {
			// A timeout is not checked, so after ten seconds the method goes on regardless.
			done.await(10, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		// Runs onPostExecute and any handler messages the tasks posted.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
