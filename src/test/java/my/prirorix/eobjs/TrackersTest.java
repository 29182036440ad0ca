/*
 * Covers the trackers. ContentTracker, PowerTracker and PhaseTracker read device replies in their
 * stated unit, clamp set values to limits read by store calls, and give the fixed-width strings
 * that are written. Points, DwellTime and Sweep follow the same store, set and display pattern.
 * Order matters, since each store changes the limits that later set calls clamp against.
 */
package my.prirorix.eobjs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The trackers' rules: device replies read in their units, limits, sign bands, device forms. */
public class TrackersTest {

	@Test
	public void frequencyRepliesAreReadInTheirUnitAndWrittenInKilohertz() {
		ContentTracker ct = new ContentTracker("HSM6001B");
		// A bare number is read as MHz, so 12.5 gives 00012500.000000kHz, and 2500 Hz gives 2.5
		// kHz.
		String[][] replyAndWritten = {{"123.456 kHz", "00000123.456000kHz"}, {"1000.000000 MHz", "01000000.000000kHz"},
			{"2500 Hz", "00000002.500000kHz"}, {"12.5", "00012500.000000kHz"}};
		for (String[] c : replyAndWritten) {
			ct.storeFrequencyPreset(c[0], "HSM6001B");
			ct.setFrequencyPreset();
			assertEquals(c[0], c[1], ct.getFrequencyDisplayJn());
		}
		// The one-character value in '5 MHz' is not read, so the earlier 12.5 MHz stays.
		ct.storeFrequencyPreset("5 MHz", "HSM6001B");
		ct.setFrequencyPreset();
		assertEquals("one character is no value", "00012500.000000kHz", ct.getFrequencyDisplayJn());

		ContentTracker legacy = new ContentTracker("HS2001A");
		legacy.storeFrequencyPreset("00100000000000", "HS2001A");
		legacy.setFrequencyPreset();
		assertEquals("00100000000000", legacy.getFrequencyDisplayJn());
	}

	@Test
	public void frequencyLimitsAreReadAsMegahertzAndClamp() {
		ContentTracker ct = new ContentTracker("HSM6001B");
		ct.storeMaxFrequency("6000.0 GHz");
		ct.storeMinFrequency("10.0 MHz");
		// Limits are read as MHz whatever unit follows. '6000.0 GHz' caps at 6000000000000, and 5
		// rises to the 10 MHz floor of 10000000000.
		ct.setFrequency(9000000000000L);
		assertEquals(6000000000000L, (long) ct.getFrequency());
		ct.setFrequency(5);
		assertEquals(10000000000L, (long) ct.getFrequency());
		ContentTracker hs0204 = new ContentTracker("HS0204");
		hs0204.setFrequencyPreset();
		assertEquals("the start value lies in the model's range", 100000000000L, (long) hs0204.getFrequency());
	}

	@Test
	public void powerSignFollowsTheBandsTheMinimumGives() {
		PowerTracker pt = new PowerTracker("HSM6001B");
		pt.storeMaxPower("15.00 dBm");
		pt.storeMinPower("-110.00 dBm");
		pt.storePowerPreset("-12.34 dBm", "HSM6001B");
		pt.setPowerPreset();
		assertFalse(pt.getPlusMinus());
		assertEquals("-012.34", pt.getPowerDisplayJn());
		// While the sign is minus, 200 is held as -1. Switching to plus succeeds, and 1234 is then
		// written as 012.34.
		pt.setPower(200);
		assertEquals("a positive value in the negative band", -1, pt.getPower());
		assertTrue(pt.setPlusMinus(true));
		pt.setPower(1234);
		assertEquals("012.34", pt.getPowerDisplayJn());

		// With a minimum of 0.00 dBm there is no negative band, so asking for minus returns false.
		pt.storeMinPower("0.00 dBm");
		pt.setPowerAll(500);
		assertFalse("no negative band", pt.setPlusMinus(false));
	}

	@Test
	public void legacyHs1001StartsInThePositiveBand() {
		PowerTracker pt = new PowerTracker("HS1001A");
		pt.setMinMax("HS1001A", true);
		pt.setPowerPreset();
		pt.setPower(500);
		assertEquals(500, pt.getPower());
		assertEquals("0050", pt.getPowerDisplayJn());
		// These legacy limits use the display's four-digit form scaled by ten: '0100' caps at 1000
		// and '-0050' floors at -500.
		pt.storeMaxPower("0100");
		pt.storeMinPower("-0050");
		pt.setPowerAll(1500);
		assertEquals("limits are read in the preset's tenths", 1000, pt.getPower());
		pt.setPowerAll(-1000);
		assertEquals(-500, pt.getPower());
	}

	@Test
	public void phaseIsWrittenInTenthsWithItsSign() {
		PhaseTracker pht = new PhaseTracker("HSM6001B");
		pht.setPhaseAll(125);
		assertEquals("012.5", pht.getPhaseDisplayJn());
		assertFalse("module phase has no negative band", pht.setPlusMinus(false));
		// A negative minimum opens the negative band, and -125 then switches the sign to minus.
		pht.storeMinPhase("-180.0 deg");
		pht.setPhaseAll(-125);
		assertEquals("-012.5", pht.getPhaseDisplayJn());
		assertFalse(pht.getPlusMinus());
	}

	@Test
	public void pointsAndDwellLimits() {
		Points pts = new Points("HSM6001B");
		pts.storeMaxFreqPoints("65535");
		// The one-character '7' is not read, so 65535 stays the maximum, and 1 rises to the
		// minimum of 2.
		pts.storeMaxFreqPoints("7");
		pts.storeMinFreqPoints("02");
		pts.setFreqPoints(1);
		assertEquals("00002", pts.getFreqPointsDisplay());
		pts.setFreqPoints(70000);
		assertEquals("a one-character maximum is no value", "65535", pts.getFreqPointsDisplay());

		DwellTime module = new DwellTime("HSM6001B");
		module.setFreqDwellTime(12000);
		assertEquals("00012000", module.getFreqDwellTimeDisplayJn());
		DwellTime other = new DwellTime("HS2001A");
		// Non-module dwell is written in whole seconds, 12000 ms as 00012, and values below 10 ms
		// rise to 10.
		other.setFreqDwellTime(12000);
		assertEquals("whole seconds", "00012", other.getFreqDwellTimeDisplayJn());
		other.setFreqDwellTime(1);
		assertEquals("the 10 ms minimum", "00000010", other.getFreqDwellTimeDisplay());
	}

	@Test
	public void sweepKeepsStartBelowStopAndReadsItsWords() {
		Sweep swp = new Sweep("HSM6001B");
		swp.storeStartFreqPreset("100.000000 MHz");
		swp.setStartFreqPreset();
		assertEquals("00100000.000000kHz", swp.getStartFreqDisplayJn());
		swp.storeStopFreqPreset("1000.000000 MHz");
		swp.setStopFreqPreset();
		// A start above the stop is pulled to one below the stop, 999999999999.
		swp.setStartFreq(2000000000000L);
		assertEquals("start stays below stop", 999999999999L, swp.getStartFreq());
		swp.storeSweepTrigPreset("TRIG RAMP");
		swp.storeSweepDirPreset("DOWN");
		assertEquals("RAMP", swp.getSweepFreqTrigDisplay());
		assertEquals("DOWN", swp.getSweepFreqDirDisplay());
	}
}
