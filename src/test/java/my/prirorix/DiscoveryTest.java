/*
 * Runs discovery over a real broadcast. A script brings up a network namespace holding an Ethernet
 * instrument at 10.203.0.2. The prirorix.broadcast property points the program's broadcast at that
 * network. A window starts already connected to a non-module HS2001A on the USB port. Tests run in
 * name order, and the second relies on the first having selected the module unit.
 */
package my.prirorix;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import my.prirorix.WindowDriver.Instrument;

/**
 * Locating over Ethernet: a stand-in instrument in its own network namespace
 * (stubs/netns-device.sh, needs root) answers the discovery broadcast. It is chosen from the same
 * popup as a non-module unit on USB that was selected before it.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class DiscoveryTest {
	static Instrument usb;
	static WindowDriver w;

	/**
	 * Runs the namespace script and fails the class if it exits with a status other than 0.
	 */
	static void netns(String action) throws Exception {
		Process p = new ProcessBuilder("stubs/netns-device.sh", action).inheritIO().start();
		assertEquals("stubs/netns-device.sh " + action, 0, p.waitFor());
	}

	@BeforeClass
	public static void start() throws Exception {
		// Taking the namespace down first removes one left by an earlier run, so "up" does not
		// meet an existing namespace.
		netns("down");
		netns("up");
		usb = new Instrument("127.0.0.1", WindowDriver.USB_PORT, "--model", "HS2001A", "--serial", "100008", "--fw",
				"0.22");
		// Set before the window opens and scans, so its discovery reaches the namespace's network.
		System.setProperty("prirorix.broadcast", "10.203.0.255");
		w = WindowDriver.connected("HS2001A - 100008");
	}

	@AfterClass
	public static void stop() throws Exception {
		// The broadcast goes back to loopback before the window closes.
		System.setProperty("prirorix.broadcast", "127.0.0.1");
		if (w != null)
			w.close();
		usb.close();
		netns("down");
	}

	@Test
	public void a_discoveredDeviceIsListedUnderEthernetAndOpened() throws Exception {
		// The non-module unit leaves the FW label blank; after the module unit is selected it
		// shows FW: 3.40.
		assertEquals(" ", w.text("fwLabel"));
		w.select("HSM6001B - 100003");
		// USB devices fill the popup from button 1 and Ethernet devices from button 9.
		assertEquals("deviceButton1", w.deviceButton("HS2001A - 100008"));
		assertEquals("deviceButton9", w.deviceButton("HSM6001B - 100003"));
		assertEquals("IP: 10.203.0.2", w.text("ipLabel"));
		assertEquals("FW: 3.40", w.text("fwLabel"));
		// A second connection to the instrument the script started, used to read what the window
		// sent.
		try (Instrument device = new Instrument("10.203.0.2", 9760)) {
			// The down arrow on the 1 MHz digit takes the 1000 MHz start frequency to 999 MHz.
			w.key("ftb10", java.awt.event.KeyEvent.VK_DOWN, java.awt.event.KeyEvent.CHAR_UNDEFINED);
			device.expect(":FREQ?", "00999000.000000kHz");
		}
	}

	@Test
	public void b_listFileIsReadToTheModuleUnitsLengthNotThePreviousDevices() throws Exception {
		List<String> lines = new ArrayList<String>();
		// 1100 points, from 1000 MHz to 2099 MHz. The assert below shows every line reaches the
		// window.
		for (int i = 0; i < 1100; i++)
			lines.add((1000 + i) + " MHz 0 dBm");
		File f = File.createTempFile("list", ".txt");
		f.deleteOnExit();
		Files.write(f.toPath(), lines);
		// The answering thread must start before the click that opens the file dialog.
		WindowDriver.answerFileDialog(f);
		w.click("optionsButton");
		w.click("dwnloadWideListFileButton");
		// Waits for the window to show some text, then compares the whole list at once.
		WindowDriver.waitFor("the list in the window", () -> {
			try {
				return w.showing("importListWindow") && w.text("listTextArea").length() > 0;
			} catch (Exception e) {
				return false;
			}
		});
		assertEquals(String.join("\n", lines), w.text("listTextArea"));
	}
}
