/*
 * Exercises WideList and NarrowList. Typed text lines and pipe-separated device replies are parsed
 * into points. The points are then read back as the pipe-joined frequency, power and dwell strings
 * that are written, with frequency zero-padded in kHz. Lines without a readable value are skipped,
 * and setWideList's result tells whether any point was left to upload.
 */
package my.prirorix.eobjs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

/** The wide and narrow list parsers (typed text and device replies) and the forms written. */
public class ListsTest {

	@Test
	public void wideTextLinesWithAndWithoutDwellAndBadLines() {
		WideList list = new WideList("HSM6001B");
		// Of four lines, 'bad MHz' has no number and '800 kHz' has no power, so two points remain.
		// The second has no dwell and repeats the first's 2000.
		String result = list.setWideList("1500 MHz 3 dBm 2 ms\n2.5 GHz,-4.5,dBm\nbad MHz 1 dBm\n800 kHz\n", 0, 0);
		assertEquals("Uploading List", result);
		assertEquals(2, list.getWideListSize());
		assertEquals("01500000.000000kHz|02500000.000000kHz", list.getWideListFreq());
		assertEquals("003.00|-004.50", list.getWideListPower());
		assertEquals("2000|2000", list.getWideListDwellTime());
		// A single line without power leaves no points, and that is reported instead of the upload
		// message.
		assertEquals("No data to upload", new WideList("HSM6001B").setWideList("1 MHz\n", 0, 0));
		list.setWideList("1 GHz 1.13 dBm\n", 0, 0);
		assertEquals("hundredths are not cut", "001.13", list.getWideListPower());
		WideBandObject point = new WideBandObject("HSM6001B");
		point.setDwellTime(5);
		assertEquals("a dwell with no label yet", 5, point.getDwellTime());
	}

	@Test
	public void wideDeviceReplyNeedsItsUnitsAndKeepsTheListLength() {
		WideList list = new WideList("HSM6001B");
		// The third point's frequency is not a number, so two points remain, and 10 ms is written
		// as 10000.
		list.setWideListFromDevice("1000.000000 MHz,5.00,10 ms|700.000000 kHz,-1.00|x MHz,1.00,5 us", 0, 0);
		assertEquals("01000000.000000kHz|00000700.000000kHz", list.getWideListFreq());
		assertEquals("005.00|-001.00", list.getWideListPower());
		assertEquals("a point without dwell keeps the one before", "10000|10000", list.getWideListDwellTime());

		WideList other = new WideList("HS2001A");
		StringBuilder reply = new StringBuilder();
		// 1100 points exceed the 1024 limit that GlobalDefines gives HS2001A, so the size reads
		// 1024.
		for (int i = 0; i < 1100; i++)
			reply.append(i == 0 ? "" : "|").append("1000000 100");
		other.setWideListFromDevice(reply.toString(), 0, 0);
		assertEquals("1024 points for non-module units", 1024, other.getWideListSize());
		list.storeDwellTimePreset("1000.5 us");
		list.setDwellTimePreset();
		assertEquals("a fraction is dropped", 1000, list.getDwellTime());
	}

	@Test
	public void narrowTextDwellNeedsItsUnit() {
		NarrowList list = new NarrowList("HSM6001B");
		// The bare 300 on the first line has no unit and gives dwell 0. The third line has no
		// dwell and repeats the 40 before it.
		String result = list.setNarrowList("200 MHz 300\n300 MHz 40 us\n400.5 MHz\n", 0, 0);
		assertEquals("Uploading List", result);
		assertEquals(3, list.getNarrowListSize());
		assertEquals("00200000.000000kHz|00300000.000000kHz|00400500.000000kHz", list.getNarrowListFreq());
		assertEquals("a dwell without its unit is not read", "0|40|40", list.getNarrowListDwellTime());
	}

	@Test
	public void narrowDeviceReplyAndModeWords() {
		NarrowList list = new NarrowList("HSM6001B");
		list.setNarrowListFromDevice("1000.500000 MHz,50 us|bad,MHz", 0, 0);
		assertEquals(List.of("1000.500000,MHz,50,us"), list.getStringNarrowList());
		list.storeModePreset("TRIGGER LIST");
		list.setModePreset();
		assertEquals("LIST", list.getModeDisplay());
		WideList wide = new WideList("HS2001A");
		wide.storeModePreset("2");
		wide.setModePreset();
		assertEquals("02", wide.getModeDisplay());
	}
}
