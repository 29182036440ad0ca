/*
 * Checks the Options tab of the shared module-unit instrument in name order: save and recall of
 * state, the factory preset, then the help texts and firmware label. Each test first changes a
 * value on the Set tab and confirms it on the instrument, so the Options action shows as that
 * value changing back.
 */
package my.prirorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.swing.JTabbedPane;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The Options tab of a module unit, against the USB stand-in. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class OptionsTabTest extends ConnectedUsbWindow {
	@Test
	public void b_factoryPresetResetsTheDeviceAndReadsItAgain() throws Exception {
		w.click("setButton");
		w.type("phtb3", '1');
		device.expect(":PHASE?", "010.0");
		w.click("optionsButton");
		w.click("factorySettingButton");
		// The preset resets the instrument and the window reads it again, so the phase digits fall
		// back to +0000 and the instrument reports 0.0 deg.
		w.waitForText("phtb3", "0");
		assertEquals("0.0 deg", device.query(":PHASE?"));
		assertEquals("+0000", w.digits("plusMinusPhase", "phtb4", "phtb3", "phtb2", "phaseTextBox"));
	}

	@Test
	public void a_savedStateIsRecalled() throws Exception {
		w.click("setButton");
		w.type("ptb3", '7');
		device.expect(":PWR?", "007.00");
		w.click("optionsButton");
		w.click("saveStateButton");
		w.click("setButton");
		w.type("ptb3", '2');
		device.expect(":PWR?", "002.00");
		w.click("optionsButton");
		w.click("recallStateButton");
		w.waitForText("ptb3", "7");
		assertEquals("007.00", device.query(":PWR?"));

		// A malformed start frequency is saved on the instrument and recalled. A valid one is then
		// saved back, and the final power change checks that the window still sends.
		device.query(":MOD:SWEEP:FREQ:START:1.2.3 MHz");
		device.query("*SAV");
		w.click("recallStateButton");
		w.waitIdle();
		device.query(":MOD:SWEEP:FREQ:START:100.000000 MHz");
		device.query("*SAV");
		w.click("setButton");
		w.type("ptb3", '3');
		device.expect(":PWR?", "003.00");
	}

	@Test
	public void c_optionsTabShowsTheHelpTextsOfTheModel() throws Exception {
		w.click("optionsButton");
		assertSame(w.get("bgMain4"), ((JTabbedPane) w.get("jTabbedPane1")).getSelectedComponent());
		assertTrue(w.text("saveStateLabel").startsWith("<HTML>Saves all current settings to memory."));
		assertTrue(w.text("recallStateLabel").startsWith("<HTML>Restores all synthesizer settings"));
		assertEquals("FW: 3.40", w.text("fwLabel"));
	}
}
