/*
 * Checks the Modulate tab against the shared module-unit instrument. Each modulation button must
 * show its own panel as the only tab of jTabbedMod. Deviation, depth, mode radios and pulse
 * settings must reach the device. Tests run in name order, starting with the pulse settings.
 */
package my.prirorix;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The Modulate tab, against the USB stand-in. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ModulateTabTest extends ConnectedUsbWindow {
	@Test
	public void b_modulationButtonsShowTheirPanels() throws Exception {
		w.click("modButton");
		assertSame(w.get("bgMain2"), ((JTabbedPane) w.get("jTabbedPane1")).getSelectedComponent());
		JTabbedPane mod = w.get("jTabbedMod");
		String[][] buttonPanel = {{"fmButton", "fmPanel"}, {"pmButton", "pmPanel"}, {"amButton", "amPanel"},
			{"pulseButton", "pulsePanel"}, {"modEnableButton", "modEnablePanel"}};
		for (String[] bp : buttonPanel) {
			w.click(bp[0]);
			// A button replaces the inner tab rather than adding one, so the count stays 1.
			assertSame(bp[1], w.get(bp[1]), mod.getSelectedComponent());
			assertTrue(mod.getTabCount() == 1);
		}
	}

	@Test
	public void d_modulationModeRadiosAreSent() throws Exception {
		w.click("modButton");
		w.click("modEnableButton");
		w.click("fmModRadio");
		device.expect(":MOD:MODE?", "FM");
		w.click("wideBandRadio");
		device.expect(":MOD:MODE?", "LOOKUP:WIDE");
		w.click("noModRadio");
		device.expect(":MOD:MODE?", "OFF");
	}

	@Test
	public void c_deviationAndDepthAreSent() throws Exception {
		w.click("modButton");
		w.click("fmButton");
		w.type("fmt4", '5');
		device.expect(":MOD:FM:DEV?", "005.000kHz");
		w.click("amButton");
		w.type("amp2", '7');
		// AM depth goes out as three digits followed by "percent": 7 typed in amp2 gives 070.
		device.expect(":MOD:AM:DEPTH?", "070percent");
		w.click("pmButton");
		w.type("pmt2", '9');
		device.expect(":MOD:PM:DEV?", "095deg");
	}

	@Test
	public void a_pulseSourceWidthPeriodAndCountAreSent() throws Exception {
		w.click("modButton");
		w.click("modEnableButton");
		w.click("pulseRadio");
		// The pulse radio alone selects the external source. Choosing the internal trigger on the
		// pulse panel changes the mode to PULSE:SRC:INT:TRIGGER.
		device.expect(":MOD:MODE?", "PULSE:SRC:EXT");
		w.click("pulseButton");
		w.click("internalPulseTriggerRadio");
		device.expect(":MOD:MODE?", "PULSE:SRC:INT:TRIGGER");
		// The pulse-count box is enabled once the internal trigger is chosen.
		assertTrue(((JComponent) w.get("numP1")).isEnabled());
		w.type("wid2", '3');
		// Width and repetition go out in us with one decimal: 3 typed in wid2 gives 30.0 us.
		device.expect(":MOD:PULSE:WIDTH?", "00000030.0us");
		w.type("rept3", '1');
		device.expect(":MOD:PULSE:REP?", "00000120.0us");
		w.type("numP1", '7');
		device.expect(":MOD:PULSE:NUM?", "00007");
		w.click("internalPulseRadio");
		// Leaving triggered mode drops the TRIGGER suffix.
		device.expect(":MOD:MODE?", "PULSE:SRC:INT");
	}
}
