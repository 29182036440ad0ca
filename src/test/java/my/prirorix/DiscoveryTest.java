package my.prirorix;

import static org.junit.Assert.assertEquals;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import my.prirorix.WindowDriver.Instrument;

/**
 * Job 2 over Ethernet: a stand-in instrument in its own network namespace
 * (stubs/netns-device.sh, needs root) answers the discovery broadcast.
 */
public class DiscoveryTest {
	static WindowDriver w;

	static void netns(String action) throws Exception {
		Process p = new ProcessBuilder("stubs/netns-device.sh", action).inheritIO().start();
		assertEquals("stubs/netns-device.sh " + action, 0, p.waitFor());
	}

	@BeforeClass
	public static void start() throws Exception {
		netns("down");
		netns("up");
		System.setProperty("prirorix.broadcast", "10.203.0.255");
		w = WindowDriver.open();
	}

	@AfterClass
	public static void stop() throws Exception {
		System.setProperty("prirorix.broadcast", "127.0.0.1");
		if (w != null)
			w.close();
		netns("down");
	}

	@Test
	public void job2_discoveredDeviceIsListedUnderEthernetAndOpened() throws Exception {
		w.select("HSM6001B - 100003");
		assertEquals("deviceButton9", w.deviceButton("HSM6001B - 100003"));
		assertEquals("IP: 10.203.0.2", w.text("ipLabel"));
		try (Instrument device = new Instrument("10.203.0.2", 9760)) {
			w.key("ftb10", java.awt.event.KeyEvent.VK_DOWN, java.awt.event.KeyEvent.CHAR_UNDEFINED);
			device.expect(":FREQ?", "00999000.000000kHz");
		}
	}
}
