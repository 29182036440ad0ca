package my.prirorix;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import my.prirorix.WindowDriver.Instrument;

/** A window connected to the module unit behind the USB stand-in, shared by a class's tests. */
public abstract class ConnectedUsbWindow {
	/**
	 * Static and shared by every test of a subclass, so state left by one test is seen by the
	 * next.
	 */
	static Instrument device;
	static WindowDriver w;

	@BeforeClass
	public static void connect() throws Exception {
		device = new Instrument("127.0.0.1", WindowDriver.USB_PORT, "--serial", "100002");
		w = WindowDriver.connected("HSM6001B - 100002");
	}

	@AfterClass
	public static void close() throws Exception {
		// Null when selecting the device in connect failed.
		if (w != null)
			w.close();
		device.close();
	}
}
