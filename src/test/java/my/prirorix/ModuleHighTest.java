package my.prirorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.swing.JTabbedPane;

import org.junit.BeforeClass;
import org.junit.Test;

import my.prirorix.WindowDriver.Instrument;

/**
 * A module-high unit behind the USB stand-in: the tabs it is refused and the one it
 * opens from version 2.00.
 */
public class ModuleHighTest extends ConnectedUsbWindow {

	/** Takes the place of the base class's module unit. */
	@BeforeClass
	public static void connect() throws Exception {
		// This method hides the base class's connect by name, so JUnit runs only this one and no
		// module unit is started on USB_PORT.
		device = new Instrument("127.0.0.1", WindowDriver.USB_PORT, "--model", "HSM12001B", "--serial", "100007",
				"--fw", "2.00");
		w = WindowDriver.connected("HSM12001B - 100007");
	}

	@Test
	public void sweepIsRefusedAndModulateOpensAtVersion200() throws Exception {
		// A module-high unit reports two versions, joined by ", ".
		assertEquals("both versions are read over USB", "FW: 2.00, 2.00", w.text("fwLabel"));
		JTabbedPane tabs = w.get("jTabbedPane1");
		w.click("sweepButton");
		// Sweep is refused, so the Set tab stays selected.
		assertSame(w.get("bgMain"), tabs.getSelectedComponent());
		w.click("modButton");
		assertSame(w.get("bgMain2"), tabs.getSelectedComponent());
		JTabbedPane mod = w.get("jTabbedMod");
		w.click("fmButton");
		assertSame("FM is refused to module-high units", w.get("modEnablePanel"), mod.getSelectedComponent());
	}
}
