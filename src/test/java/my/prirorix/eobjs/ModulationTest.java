/*
 * Drives Modulation and ModulationEnable through store-then-set pairs. A store call reads a device
 * reply into a preset, the matching set call applies it, and the display getters give the form
 * written back. ModulationEnable's mode words depend on the version passed to setVersion.
 * Non-module models use two-digit codes instead of words.
 */
package my.prirorix.eobjs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Modulation values read from device replies and written back, and the modulation mode words. */
public class ModulationTest {

	@Test
	public void deviationDepthAndPulseRepliesRoundTrip() {
		Modulation md = new Modulation("HSM6001B");
		// FM deviation is written in kHz with three decimals. '250 Hz' becomes 000.250kHz, and a
		// bare '20' is taken as kHz, giving 020.000kHz.
		String[][] fmReplyAndWritten = {{"1.500 kHz", "001.500kHz"}, {"250 Hz", "000.250kHz"}, {"20", "020.000kHz"}};
		for (String[] c : fmReplyAndWritten) {
			md.storeFmModPreset(c[0]);
			md.setFmModPreset();
			assertEquals(c[0], c[1], md.getFmModDisplayJn());
		}
		md.storeAmModPreset("50%");
		md.setAmModPreset();
		assertEquals(50, md.getAmMod());
		md.storePmModPreset("05 deg");
		md.setPmModPreset();
		assertEquals(5, md.getPmMod());
		md.storePulseWidth("12.34 us");
		// 12.34 us is written with one decimal, so only 12.3 appears.
		assertEquals("00000012.3us", md.getPulseWidthDisplayJn());
		md.storePulseNumber("7");
		assertEquals(7, md.getPulseNumber());
		md.storeFmFreqPreset("50 MHz", "HSM6001B");
		md.setMaxMin("HSM6001B", false);
		// 50 MHz is held as 50000000000, a thousand per hertz, and calling setMaxMin afterwards
		// leaves that preset unchanged.
		assertEquals("limits read later keep the preset", 50000000000L, (long) md.getFmFreq());
	}

	@Test(expected = NumberFormatException.class)
	public void phaseDeviationMustBeWholeDegrees() {
		new Modulation("HSM6001B").storePmModPreset("45.0 deg");
	}

	@Test
	public void fmPmInvertIsReadFromNonModuleUnitsOnly() {
		Modulation other = new Modulation("HS2001A");
		other.storeFmPmInvertPreset("01");
		other.setFmPmInvertPreset();
		assertTrue(other.isFmPmInvertSelected());
		assertEquals("01", other.getFmPmInvertDisplay());
		Modulation module = new Modulation("HSM6001B");
		module.storeFmPmInvertPreset("01");
		module.setFmPmInvertPreset();
		assertFalse(module.isFmPmInvertSelected());
	}

	@Test
	public void modeWordsAreReadAndWrittenByFirmware() {
		ModulationEnable me = new ModulationEnable("HSM6001B");
		String[] words = {"OFF", "FM", "PM", "AM", "SWEEP:FREQ", "SWEEP:POWER", "LOOKUP:NARROW", "LOOKUP:WIDE",
			"PULSE:SRC:EXT", "PULSE:SRC:INT", "PULSE:SRC:INT:TRIGGER"};
		// At version 340 each word reads back unchanged. A bare PULSE is then taken as the
		// external source.
		me.setVersion(340);
		for (String word : words) {
			me.storeModEnablePreset(word);
			me.setModEnablePreset();
			assertEquals(word, me.getModEnableDisplay());
		}
		me.storeModEnablePreset("PULSE");
		me.setModEnablePreset();
		assertTrue(me.isModEnablePulseExt());
		me.setVersion(330);
		// The same stored mode reads as plain PULSE once the version is below 331.
		assertEquals("before 3.31 pulse has no source", "PULSE", me.getModEnableDisplay());
		me.setModEnablePulseIntTrigger();
		me.setVersion(335);
		assertEquals("internal trigger needs 3.40", "OFF", me.getModEnableDisplay());

		ModulationEnable other = new ModulationEnable("HS2001A");
		other.setModEnableNarrow();
		assertEquals("09", other.getModEnableDisplay());
		other.storeModEnablePreset("03");
		other.setModEnablePreset();
		assertTrue(other.isModEnableAm());
	}
}
