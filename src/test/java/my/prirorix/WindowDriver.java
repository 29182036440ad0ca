package my.prirorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.FileDialog;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import my.prirorix.eobjs.DeviceTracker;

/**
 * Drives a PriroRixUI built as main builds it, reaching its private widgets by reflection, and the
 * stand-in instruments of stubs/device that the tests start.
 */
class WindowDriver {
	/** The instrument behind the native USB stand-in (PRIRORIX_USB_DEVICE in pom.xml). */
	static final int USB_PORT = 9861;

	/**
	 * Set on the EDT by open.
	 */
	PriroRixUI ui;

	/**
	 * Built and shown on the EDT. invokeAndWait returns only after the constructor has run, so ui
	 * is set when open returns.
	 */
	static WindowDriver open() throws Exception {
		WindowDriver w = new WindowDriver();
		EventQueue.invokeAndWait(() -> {
			w.ui = new PriroRixUI();
			w.ui.setVisible(true);
		});
		return w;
	}

	/** Opens a window and selects the device labelled "model - serial" through the device popup. */
	static WindowDriver connected(String label) throws Exception {
		WindowDriver w = open();
		w.select(label);
		return w;
	}

	/**
	 * Reads a private field of PriroRixUI by name. A missing name fails as an AssertionError; a
	 * wrong type fails at the caller's assignment.
	 */
	@SuppressWarnings("unchecked")
	<T> T get(String name) {
		try {
			Field f = PriroRixUI.class.getDeclaredField(name);
			f.setAccessible(true);
			return (T) f.get(ui);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Runs c on the EDT and waits. Any Exception from c is rethrown here on the calling thread, so
	 * it fails the test.
	 */
	static <T> T onEdt(Callable<T> c) throws Exception {
		AtomicReference<T> result = new AtomicReference<T>();
		AtomicReference<Exception> error = new AtomicReference<Exception>();
		EventQueue.invokeAndWait(() -> {
			try {
				result.set(c.call());
			} catch (Exception e) {
				error.set(e);
			}
		});
		if (error.get() != null)
			throw error.get();
		return result.get();
	}

	/**
	 * Waits, as a user's pace does, until the command thread has sent every change raised so far:
	 * a flag raised again while its last value is being sent would be cleared with it.
	 */
	void waitIdle() throws Exception {
		DeviceTracker dt = get("dt");
		PriroRixUI.CommandThread thread2 = get("thread2");
		// Done at once when no valid device is selected, since nothing is sent then.
		waitFor("the command thread", () -> {
			if (!dt.isValidDevice())
				return true;
			Object cv = get("cv");
			try {
				// A pending change is any getChange flag still raised. The locate and IP flags are
				// excluded because they drive the device search.
				for (Method m : cv.getClass().getMethods())
					if (m.getName().startsWith("getChange") && m.getReturnType() == boolean.class
							&& !m.getName().matches("getChange(LocateDevice|IPAddr)") && (Boolean) m.invoke(cv))
						return false;
			} catch (ReflectiveOperationException e) {
				// A reflection failure counts as busy, so waitFor keeps retrying until its
				// timeout.
				return false;
			}
			return !thread2.commandThreadRunning;
		});
	}

	void click(String button) throws Exception {
		// Waits first, so the click cannot raise a flag while that flag's last value is still
		// being sent.
		waitIdle();
		AbstractButton b = get(button);
		onEdt(() -> {
			// doClick(0) fires at once, without the pressed-look delay.
			b.doClick(0);
			return null;
		});
	}

	/** Presses a key on a widget as the keyboard does: KEY_PRESSED, then KEY_TYPED for a character. */
	void key(String widget, int keyCode, char c) throws Exception {
		waitIdle();
		Component comp = get(widget);
		onEdt(() -> {
			long now = System.currentTimeMillis();
			// Keys with no character, such as arrows, send only KEY_PRESSED. KEY_TYPED carries
			// VK_UNDEFINED, as AWT requires for typed events.
			comp.dispatchEvent(new KeyEvent(comp, KeyEvent.KEY_PRESSED, now, 0, keyCode, c));
			if (c != KeyEvent.CHAR_UNDEFINED)
				comp.dispatchEvent(new KeyEvent(comp, KeyEvent.KEY_TYPED, now, 0, KeyEvent.VK_UNDEFINED, c));
			return null;
		});
	}

	void type(String widget, char digit) throws Exception {
		// The key code is derived from the digit: '5' gives VK_0 + 5, which is VK_5. Only '0' to
		// '9' give digit codes.
		key(widget, KeyEvent.VK_0 + (digit - '0'), digit);
	}

	String text(String widget) throws Exception {
		Object w = get(widget);
		// Handles labels, buttons and text components; any other widget fails with
		// ClassCastException.
		return onEdt(() -> w instanceof JLabel ? ((JLabel) w).getText()
				: w instanceof AbstractButton ? ((AbstractButton) w).getText() : ((JTextComponent) w).getText());
	}

	/** The digits of a row of boxes, most significant first. */
	String digits(String... boxes) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (String b : boxes)
			sb.append(text(b));
		return sb.toString();
	}

	boolean showing(String widget) throws Exception {
		Component c = get(widget);
		return onEdt(() -> c.isShowing());
	}

	static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
		// Polls every 50 ms on the calling thread, not on the EDT, and fails after 20 s.
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			Thread.sleep(50);
		}
	}

	void waitForText(String widget, String expected) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		String seen;
		// Each poll reads the text on the EDT. On timeout the message shows the last text seen.
		while (!expected.equals(seen = text(widget))) {
			assertTrue("timed out waiting for " + widget + " = " + expected + ", it shows " + seen,
					System.currentTimeMillis() < end);
			Thread.sleep(50);
		}
	}

	/** Puts the focus in a widget of the main window, as a user's click into it does. */
	void focus(String widget) throws InterruptedException {
		Component c = get(widget);
		// Focus may be refused while the window is not in front, so the request is repeated on
		// every poll.
		waitFor("focus on " + widget, () -> {
			EventQueue.invokeLater(() -> {
				ui.toFront();
				c.requestFocus();
			});
			return KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() == c;
		});
	}

	/** Presses Locate Device and waits for the device popup. */
	void locate() throws Exception {
		pressAndWaitForPopup("locateDeviceButton");
	}

	private void pressAndWaitForPopup(String button) throws Exception {
		// Hidden first, so the wait below cannot succeed on a popup left open by an earlier
		// search.
		onEdt(() -> {
			((Window) get("popupWindow")).setVisible(false);
			return null;
		});
		click(button);
		// With no button given, this waits only until the popup is filled and focused.
		waitFor("the device popup", () -> popupReady(null, null));
	}

	/**
	 * Whether the device popup is shown, filled (and shows the label on the button, if given) and
	 * has the focus that a user's click in it gives: hiding it only then refreshes the device label.
	 */
	private boolean popupReady(String button, String label) {
		try {
			Window popup = get("popupWindow");
			// While the device thread is running, the popup is still being filled.
			if (!showing("popupWindow") || ((PriroRixUI.DeviceThread) get("thread1")).deviceThreadRunning
					|| (button != null && !label.equals(text(button))))
				return false;
			// The focus request is asynchronous, so a later poll sees the result.
			if (!popup.isFocused())
				EventQueue.invokeLater(popup::requestFocus);
			return popup.isFocused();
		} catch (Exception e) {
			return false;
		}
	}

	/** Waits until the device thread has finished filling the popup and the button shows the label. */
	void waitForDeviceButton(String button, String label) throws Exception {
		waitFor(label + " on " + button, () -> popupReady(button, label));
	}

	/** The popup's button showing this label, or null. */
	String deviceButton(String label) throws Exception {
		// The popup has 16 device buttons. Hidden ones are skipped even if their text matches.
		for (int i = 1; i <= 16; i++) {
			JButton b = get("deviceButton" + i);
			if (onEdt(() -> b.isVisible() && b.getText().equals(label)))
				return "deviceButton" + i;
		}
		return null;
	}

	/**
	 * Locates and selects a device. The first scan after the selected device has gone only drops
	 * it and shows no device, so Locate is pressed again, as a user would.
	 */
	void select(String label) throws Exception {
		locate();
		// At most three scans in all. If the device is still missing, the click fails on the null
		// name.
		for (int i = 0; i < 2 && deviceButton(label) == null; i++)
			locate();
		click(deviceButton(label));
		// The name label shows "model-serial" with no spaces.
		waitForText("deviceNameLabel", label.replace(" - ", "-"));
	}

	/** Types the address on the Options tab, presses search and selects the device found there. */
	void selectByAddress(String address, String label) throws Exception {
		click(searchAddress(address, label));
		waitForText("deviceNameLabel", label.replace(" - ", "-"));
	}

	/** Types the address, presses search and returns the popup's button for the device. */
	String searchAddress(String address, String label) throws Exception {
		JTextField field = get("ipAddrTextField");
		onEdt(() -> {
			field.setText(address);
			return null;
		});
		pressAndWaitForPopup("searchIPButton");
		for (int i = 0; i < 2 && deviceButton(label) == null; i++)
			locate();
		return deviceButton(label);
	}

	/** Answers the next file dialog with this file, as a user picking it would. */
	static void answerFileDialog(File file) {
		// The click that opens the modal dialog does not return until the dialog closes, so the
		// answer must come from a separate thread started before the click.
		Thread t = new Thread(() -> {
			try {
				waitFor("a file dialog", () -> {
					for (Window w : Window.getWindows())
						if (w instanceof FileDialog && w.isShowing()) {
							EventQueue.invokeLater(() -> {
								((FileDialog) w).setDirectory(file.getParent() + File.separator);
								((FileDialog) w).setFile(file.getName());
								// Hiding the dialog ends its modal loop; the program then reads
								// the directory and file set here.
								w.setVisible(false);
							});
							return true;
						}
					return false;
				});
			} catch (InterruptedException e) {
			}
		});
		// A daemon thread, so a dialog that never appears does not keep the JVM alive.
		t.setDaemon(true);
		t.start();
	}

	/** Stops both threads and closes the device as the close handler does, without exiting. */
	void close() throws Exception {
		onEdt(() -> {
			// The handler is called directly with a null event, because dispatching WINDOW_CLOSING
			// also ends in System.exit, as CloseWindowTest shows.
			Method m = PriroRixUI.class.getDeclaredMethod("formWindowClosing", WindowEvent.class);
			m.setAccessible(true);
			m.invoke(ui, (WindowEvent) null);
			// Every window is disposed, popups included, so the next window starts with none left
			// over.
			for (Window w : Window.getWindows())
				w.dispose();
			return null;
		});
	}

	/** A stand-in instrument process (stubs/device/StandInDevice.java) and a connection to it. */
	static class Instrument implements AutoCloseable {
		final Process process;
		final String host;
		private Socket socket;
		private BufferedReader in;

		/** options as StandInDevice takes them, e.g. "--model", "HS2001A" */
		Instrument(String host, int port, String... options) throws Exception {
			this.host = host;
			// Launches the source file with the test JVM's own java.
			List<String> command = new ArrayList<String>(List.of(System.getProperty("java.home") + "/bin/java",
					"stubs/device/StandInDevice.java", "--bind", host, "--port", Integer.toString(port)));
			command.addAll(List.of(options));
			process = new ProcessBuilder(command).redirectErrorStream(true).start();
			// Kills the process if the test JVM ends without close being called.
			Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
			BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
			// The first output line must announce the instrument. Reading it also waits until the
			// instrument is up before connecting.
			String line = out.readLine();
			assertTrue("stand-in instrument did not start: " + line, line != null && line.startsWith("stand-in"));
			connect(port);
		}

		/** A connection to an instrument started elsewhere. */
		Instrument(String host, int port) throws IOException {
			this.host = host;
			process = null;
			connect(port);
		}

		private void connect(int port) throws IOException {
			socket = new Socket(host, port);
			in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
		}

		/** Waits until the instrument answers the query with the expected text. */
		void expect(String query, String expected) throws Exception {
			long end = System.currentTimeMillis() + 20000;
			String last;
			// The program sends asynchronously, so this polls. After 20 s the last answer is
			// compared, so the failure shows it.
			while (!(last = query(query)).equals(expected) && System.currentTimeMillis() < end)
				Thread.sleep(50);
			assertEquals(query, expected, last);
		}

		String query(String line) throws IOException {
			OutputStream out = socket.getOutputStream();
			out.write((line + "\n").getBytes());
			out.flush();
			// One line out, one line in; a query that gets no answer blocks here.
			return in.readLine();
		}

		@Override
		public void close() throws Exception {
			socket.close();
			if (process != null) {
				process.destroy();
				// Waits for the process to end, so the port is free for the next instrument bound
				// to it.
				process.waitFor();
			}
		}
	}
}
