/*
 * Checks the window's close handler end to end. With a German default locale, opening a window
 * switches the default to US. A WINDOW_CLOSING event must then bring back the German locale, stop
 * both worker threads and call System.exit(0). A security manager takes the exit by recording its
 * status and throwing, so the JVM keeps running.
 */
package my.prirorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.event.WindowEvent;
import java.security.Permission;
import java.util.Locale;

import org.junit.Test;

/** Closing the window. System.exit is trapped so that the test run goes on. */
public class CloseWindowTest {

	@Test
	public void closingStopsTheThreadsRestoresTheLocaleAndExits() throws Exception {
		Locale before = Locale.getDefault();
		Locale.setDefault(Locale.GERMANY);
		// An array so the anonymous security manager can write the status; -1 stays if exit is
		// never reached.
		int[] exitStatus = {-1};
		try {
			WindowDriver w = WindowDriver.open();
			assertEquals(Locale.US, Locale.getDefault());
			System.setSecurityManager(new SecurityManager() {
				@Override
				public void checkPermission(Permission p) {
				}

				@Override
				public void checkExit(int status) {
					exitStatus[0] = status;
					throw new SecurityException("exit trapped by the test");
				}
			});
			try {
				WindowDriver.onEdt(() -> {
					w.ui.dispatchEvent(new WindowEvent(w.ui, WindowEvent.WINDOW_CLOSING));
					return null;
				});
			} catch (SecurityException e) {
			} finally {
				// Removed in finally so later calls to System.exit, from this or other tests, are
				// not caught.
				System.setSecurityManager(null);
			}
			assertEquals(0, exitStatus[0]);
			assertEquals(Locale.GERMANY, Locale.getDefault());
			for (String name : new String[] {"thread1", "thread2"}) {
				Thread t = w.get(name);
				// The threads are only asked to stop, so each gets up to five seconds to end.
				t.join(5000);
				assertFalse(name, t.isAlive());
			}
			w.close();
		} finally {
			Locale.setDefault(before);
		}
	}
}
