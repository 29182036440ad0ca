/*
 * Follows one window from start to a lost device, in name order, against a module-unit instrument
 * on the USB port. Its frequency and power are set before the window opens, so the selection test
 * can show that they are read from the device.
 */
package my.prirorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.swing.JTabbedPane;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import my.prirorix.WindowDriver.Instrument;

/**
 * In the order a user meets them: start, locate the USB stand-in, select it,
 * lose it.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartAndLocateTest {
	static Instrument device;
	static WindowDriver w;

	@BeforeClass
	public static void start() throws Exception {
		device = new Instrument("127.0.0.1", WindowDriver.USB_PORT, "--serial", "100002");
		// 2345.6789 MHz and -12.34 dBm appear in c_ as 02345678900000 and -01234 in the digit
		// boxes.
		device.query(":FREQ:2345.678900MHz");
		device.query(":PWR:-012.34");
		w = WindowDriver.open();
	}

	@AfterClass
	public static void stop() throws Exception {
		if (w != null)
			w.close();
		device.close();
	}

	@Test
	public void a_startOpensTheSetTabWithNoDevice() throws Exception {
		JTabbedPane tabs = w.get("jTabbedPane1");
		// With no device, only the Set tab is present.
		assertEquals(1, tabs.getTabCount());
		assertSame(w.get("bgMain"), tabs.getSelectedComponent());
		assertEquals("No Device Attached", w.text("deviceNameLabel"));
		// Both worker threads run from the start, before any device is chosen.
		assertTrue(((Thread) w.get("thread1")).isAlive());
		assertTrue(((Thread) w.get("thread2")).isAlive());
	}

	@Test
	public void b_locateListsTheUsbDevice() throws Exception {
		w.locate();
		w.waitForText("deviceButton1", "HSM6001B - 100002");
		// With no Ethernet device, button 9 shows No Devices and the USB buttons after the first
		// are hidden.
		assertEquals("No Devices", w.text("deviceButton9"));
		assertFalse(w.showing("deviceButton2"));
		assertEquals("Select Device", w.text("deviceNameLabel"));
	}

	@Test
	public void c_selectingReadsTheDevice() throws Exception {
		w.click("deviceButton1");
		w.waitForText("deviceNameLabel", "HSM6001B-100002");
		// The selected device's model-serial becomes the window title.
		assertEquals("HSM6001B-100002", w.ui.getTitle());
		assertEquals("FW: 3.40", w.text("fwLabel"));
		assertEquals("02345678900000", w.digits("ftb14", "ftb13", "ftb12", "ftb11", "ftb10", "ftb9", "ftb8", "ftb7",
				"ftb6", "ftb5", "ftb4", "ftb3", "ftb2", "freqTextBox"));
		assertEquals("-01234", w.digits("plusMinusPower", "ptb5", "ptb4", "ptb3", "ptb2", "powerTextBox"));
		assertTrue(((javax.swing.JComponent) w.get("wid0")).isVisible());
	}

	@Test
	public void d_aLostDeviceIsNoticed() throws Exception {
		// Closing the instrument makes the device disappear. The window then clears the name and
		// restores its default title.
		device.close();
		w.waitForText("deviceNameLabel", "No Device Attached");
		assertEquals("Acme", w.ui.getTitle());
	}
}
