/*
 * Checks the Sweep tab against the shared module-unit instrument in name order. It covers sweep on
 * and off, the start, stop, dwell, trigger and direction settings, and then the point count and
 * its lower limit.
 */
package my.prirorix;

import static org.junit.Assert.assertSame;

import javax.swing.JTabbedPane;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The Sweep tab, against the USB stand-in. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SweepTabTest extends ConnectedUsbWindow {
	/**
	 * The tab is selected once for the class, after the base class has connected the window.
	 */
	@BeforeClass
	public static void showSweepTab() throws Exception {
		w.click("sweepButton");
		assertSame(w.get("bgMain3"), ((JTabbedPane) w.get("jTabbedPane1")).getSelectedComponent());
	}

	@Test
	public void b_sweepSettingsAreSent() throws Exception {
		w.type("stsftb11", '2');
		// Typing 2 in stsftb11 gives a start of 120 MHz, sent in kHz with eight integer digits.
		device.expect(":MOD:SWEEP:FREQ:START?", "00120000.000000kHz");
		w.type("sftb13", '2');
		device.expect(":MOD:SWEEP:FREQ:STOP?", "02000000.000000kHz");
		w.type("dwt1", '5');
		device.expect(":MOD:SWEEP:FREQ:DWL?", "00000105");
		w.click("pointSwpFreqTrigRadio");
		device.expect(":MOD:SWEEP:FREQ:TRIG?", "POINT");
		w.click("dwnSwpFreqDirRadio");
		device.expect(":MOD:SWEEP:FREQ:DIR?", "DOWN");
	}

	@Test
	public void c_pointsAreKeptAtOrAboveTheDeviceMinimum() throws Exception {
		w.type("pts3", '5');
		// Typing 5 in pts3 gives 501 points.
		device.expect(":MOD:SWEEP:FREQ:PTS?", "00501");
		// 1 point is below the device's minimum of 2: refused
		w.type("pts3", '0');
		// The count is still 501, so 3 in the units digit gives 503.
		w.type("pts1", '3');
		device.expect(":MOD:SWEEP:FREQ:PTS?", "00503");
	}

	@Test
	public void a_sweepOnAndOff() throws Exception {
		w.click("sweepOnOffButton");
		device.expect(":MOD:MODE?", "SWEEP:FREQ");
		w.click("sweepOnOffButton");
		device.expect(":MOD:MODE?", "OFF");
	}
}
