package my.prirorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import javax.swing.JCheckBox;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import my.prirorix.WindowDriver.Instrument;

/**
 * Non-module models, which speak two-hex-digit codes: FM/PM invert, the no-list-mode popup and the
 * factory preset (the ask popup, then the start values) on an HS2001A reached by typed address,
 * then a legacy unit (version 0), to which the program writes its own values.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class NonModuleTest {
	static Instrument device;
	static WindowDriver w;

	@BeforeClass
	public static void connect() throws Exception {
		device = new Instrument("127.0.0.3", 9760, "--model", "HS2001A", "--serial", "100005", "--fw", "0.22");
		// Code 25 holds the FM/PM invert: 2501 turns it on, which a_ sees as the box selected, and
		// clicking the box sends 00.
		device.query("2501");
		device.query("3D0");
		w = WindowDriver.open();
		w.selectByAddress("127.0.0.3", "HS2001A - 100005");
	}

	@AfterClass
	public static void close() throws Exception {
		if (w != null)
			w.close();
		device.close();
	}

	@Test
	public void a_fmPmInvertIsReadAndSent() throws Exception {
		JCheckBox invert = w.get("fmPmInvertCheckBox");
		assertTrue(invert.isEnabled());
		assertTrue(invert.isSelected());
		assertEquals("the FW label is for module units", " ", w.text("fwLabel"));
		w.click("fmPmInvertCheckBox");
		// Non-module queries are the bare two-digit code.
		device.expect("25", "00");
	}

	@Test
	public void b_noListModePopup() throws Exception {
		w.click("optionsButton");
		w.click("dwnloadWideListFileButton");
		// Non-module units have no list mode, so the file button shows a popup instead of the list
		// window.
		assertTrue(w.showing("noListPopupWindow"));
		assertFalse(w.showing("importListWindow"));
	}

	@Test
	public void c_factoryPresetAsksFirstThenRestoresTheStartValues() throws Exception {
		w.click("setButton");
		w.type("ftb12", '4');
		// Frequency code 01 answers with 14 digits: typing 4 in ftb12 turns 00100000000000 into
		// 00400000000000.
		device.expect("01", "00400000000000");
		w.click("optionsButton");
		w.click("factorySettingButton");
		assertTrue(w.showing("factoryPresetAskWindow"));
		// No closes the ask window without resetting. Only Yes, on the second press, brings back
		// 00100000000000 and the digit 1 in ftb12.
		w.click("noFactoryButton");
		assertFalse(w.showing("factoryPresetAskWindow"));
		w.click("factorySettingButton");
		w.click("yesFactoryButton");
		device.expect("01", "00100000000000");
		w.waitForText("ftb12", "1");
	}

	@Test
	public void d_legacyUnitGetsTheProgramsValuesInDeviceForm() throws Exception {
		try (Instrument legacy = new Instrument("127.0.0.4", 9760, "--model", "HS2001A", "--serial", "100006",
				"--fw", "0")) {
			w.selectByAddress("127.0.0.4", "HS2001A - 100006");
			// A version-0 unit is not read. The program writes its own start values instead,
			// including a 10 s sweep dwell sent as whole seconds under code 13.
			legacy.expect("01", "00100000000000");
			assertEquals("sweep dwell of 10 s in whole seconds", "00010", legacy.query("13"));
		}
	}
}
