/*
 * Checks the static model rules of GlobalDefines and the state of one Options per unit: the
 * firmware version parsed from replies, its label, the legacy flag and whether list mode is
 * offered. An unreadable reply keeps the last good version, so the order of setVersionRead calls
 * matters.
 */
package my.prirorix.eobjs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Model rules of GlobalDefines and the version, legacy and list-mode rules of Options. */
public class OptionsAndModelsTest {

	@Test
	public void modelRules() {
		for (String name : new String[] {"HS1001A", "HS1001B", "HS1001C", "HS1011A", "HS0301", "HS2001A", "HS3001AR"})
			assertFalse(name, GlobalDefines.isModuleUnit(name));
		for (String name : new String[] {"HSM6001B", "HS0204", "HS6001A", "HS2001B", "EMPTY"})
			assertTrue(name, GlobalDefines.isModuleUnit(name));
		assertTrue(GlobalDefines.isModuleHigh("HSM18001A"));
		assertFalse(GlobalDefines.isModuleHigh("HSM6001B"));
		assertEquals(3232, GlobalDefines.getMaxListPoints("HSM6001B"));
		assertEquals(1024, GlobalDefines.getMaxListPoints("HS2001A"));
	}

	@Test
	public void versionIsReadFromDigitsOrTheFourthIdentityField() {
		Options opt = new Options("HSM6001B");
		opt.setVersionRead("340");
		assertEquals(340, opt.getVersionRead());
		assertEquals("FW: 3.40", opt.getVersionString());
		// '3.41' is neither plain digits nor an identity line, so the earlier 340 stays.
		opt.setVersionRead("3.41");
		assertEquals("an unreadable reply keeps the version", 340, opt.getVersionRead());
		opt.setVersion18("205");
		assertEquals("FW: 3.40, 2.05", opt.getVersionString());
		// The fourth comma field, v3.28, gives 328.
		opt.setVersionRead("Holz,HSM6001B,1,v3.28");
		assertEquals(328, opt.getVersionRead());
		assertEquals("reading the version clears version18", 0, opt.getVersion18());
		assertTrue(opt.getDwelltimeText().startsWith("<HTML>Dwell time can now be loaded"));
	}

	@Test
	public void legacyIsANonHsmNameWithVersionZero() {
		Options opt = new Options("HS2001A");
		assertTrue(opt.isVersionLegacy());
		opt.setOptionText("HS1001A");
		assertTrue(opt.getSaveStateText().contains("not available on<BR>the HS1001A"));
		// Any nonzero version ends legacy mode, and a non-module unit gets a blank FW label.
		opt.setVersionRead("22");
		assertFalse(opt.isVersionLegacy());
		assertEquals("the FW label is for module units", " ", opt.getVersionString());
		assertFalse(new Options("HSM6001B").isVersionLegacy());
	}

	@Test
	public void listModeByModelAndVersion() {
		Options module = new Options("HSM6001B");
		// For module units the version decides: 316 enables list mode and 315 does not, while
		// HSM18001A stays off even at 400.
		module.setlistModeEnabled(" ", 316);
		assertTrue(module.isListModeEnabled());
		module.setlistModeEnabled(" ", 315);
		assertFalse(module.isListModeEnabled());
		Options high = new Options("HSM18001A");
		high.setlistModeEnabled(" ", 400);
		assertFalse(high.isListModeEnabled());
		Options other = new Options("HS2001A");
		// Non-module units also take the reply in the first argument. At version 21 the reply
		// 15616 does not enable list mode.
		other.setlistModeEnabled("1", 22);
		assertTrue(other.isListModeEnabled());
		other.setlistModeEnabled("15616", 21);
		assertFalse("15616 from firmware before 22", other.isListModeEnabled());
	}
}
