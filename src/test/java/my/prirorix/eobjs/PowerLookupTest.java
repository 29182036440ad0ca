/*
 * Writes a small CSV of GHz and dB rows under the file name read from PowerLookup's private field,
 * loads it, and deletes it even if loading throws. Power comes back in tenths of a dB,
 * interpolated between the sorted rows and held at the end rows outside them.
 */
package my.prirorix.eobjs;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

/** The calibration table read from its CSV in the working directory. */
public class PowerLookupTest {

	@Test
	public void csvRowsAreSortedAndPowerIsInterpolatedByFrequency() throws Exception {
		PowerLookup lookup = new PowerLookup("HSM6001B");
		Field name = PowerLookup.class.getDeclaredField("powerLookupFile");
		name.setAccessible(true);
		File csv = new File((String) name.get(lookup));
		// GHz, dB; rows out of order
		Files.write(csv.toPath(), List.of("2.0,3.0", "1.0,1.0", "3.0,-2.0"));
		try {
			lookup.setLookupTable();
		} finally {
			csv.delete();
		}
		// 1.5 GHz lies halfway between 1.0 dB and 3.0 dB, which gives 2.0 dB, returned as 20.
		assertEquals(20L, (long) lookup.getPowerLevel(1500000000L));
		assertEquals(5L, (long) lookup.getPowerLevel(2500000000L));
		assertEquals(30L, (long) lookup.getPowerLevel(2000000000L));
		assertEquals("below the table", 10L, (long) lookup.getPowerLevel(500000000L));
		assertEquals("above the table", -20L, (long) lookup.getPowerLevel(4000000000L));
	}
}
