/*
 * Covers reaching an Ethernet instrument by the address typed on the Options tab. It checks the
 * rules of isValidIP, then a device that is listed but gone before it is opened. Last comes a
 * rejected address, followed by an accepted one that lists, opens and drives the device. Tests run
 * in name order, so c_ starts with no device selected.
 */
package my.prirorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.JTextField;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import my.prirorix.WindowDriver.Instrument;
import my.prirorix.eobjs.ChangeVariables;

/** An Ethernet stand-in reached by the address typed on the Options tab. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ManualIpTest {
	static Instrument device;
	static WindowDriver w;

	@BeforeClass
	public static void start() throws Exception {
		device = new Instrument("127.0.0.2", 9760, "--serial", "100001");
		w = WindowDriver.open();
		w.click("optionsButton");
	}

	@AfterClass
	public static void close() throws Exception {
		if (w != null)
			w.close();
		device.close();
	}

	void typeAddress(String address) throws Exception {
		JTextField field = w.get("ipAddrTextField");
		// Swing widgets are changed on the event thread.
		WindowDriver.onEdt(() -> {
			field.setText(address);
			return null;
		});
	}

	@Test
	public void c_typedAddressListsAndOpensTheDevice() throws Exception {
		// 256 is out of range for an address part, so the search must ignore it.
		typeAddress("127.0.0.256");
		w.click("searchIPButton");
		ChangeVariables cv = w.get("cv");
		// an accepted address raises the flag at once, and the device thread then opens the popup
		for (long end = System.currentTimeMillis() + 2000; System.currentTimeMillis() < end; Thread.sleep(20))
			assertFalse("the address is ignored", cv.getChangeIPAddr() || w.showing("popupWindow"));

		w.click("IPAddrQuestionButton");
		assertTrue(w.showing("IPAddrInfoWindow"));

		typeAddress("127.0.0.2");
		w.click("searchIPButton");
		// Ethernet devices are listed from button 9.
		w.waitForDeviceButton("deviceButton9", "HSM6001B - 100001");
		w.click("deviceButton9");
		w.waitForText("deviceNameLabel", "HSM6001B-100001");
		assertEquals("IP: 127.0.0.2", w.text("ipLabel"));
		w.click("setButton");
		// Typing 2 in the 100 MHz digit takes the 1000 MHz start frequency to 1200 MHz.
		w.type("ftb12", '2');
		device.expect(":FREQ?", "01200000.000000kHz");
	}

	@Test
	public void a_addressRules() {
		// An address needs exactly four dot-separated parts from 0 to 255. A model-serial name is
		// accepted too, but a bare model is not.
		for (String valid : new String[] {"10.203.0.2", "192.168.1.10", "HSM6001B-100001"})
			assertTrue(valid, w.ui.isValidIP(valid));
		for (String invalid : new String[] {"", "1.2", "1.2.3", "1.2.3.4.5", "1.2.3.256", "1.2.x.4", "HSM6001B"})
			assertFalse(invalid, w.ui.isValidIP(invalid));
	}

	@Test
	public void b_anEthernetDeviceThatCannotBeOpenedShowsTheTcpError() throws Exception {
		String button;
		// The instrument is closed right after it is listed, so the click finds nothing to open.
		try (Instrument gone = new Instrument("127.0.0.9", 9760, "--serial", "100012")) {
			button = w.searchAddress("127.0.0.9", "HSM6001B - 100012");
		}
		w.click(button);
		// The failed open shows the TCP error window and leaves no device selected.
		assertTrue(w.showing("tcpErrorWindow"));
		assertEquals("No Device Attached", w.text("deviceNameLabel"));
	}
}
