/*
 * Drives the wide and narrow list windows on the Options tab against the shared module-unit
 * instrument. Lists are loaded from temporary files, uploaded, downloaded back from points set
 * directly on the instrument, and saved. The dwell and trigger settings are checked as well. Tests
 * run in name order, so the narrow test runs first and c_ runs after the wide list has been
 * emptied.
 */
package my.prirorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JTextArea;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The wide and narrow list windows, against the USB stand-in. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ListWindowsTest extends ConnectedUsbWindow {
	@BeforeClass
	public static void showOptionsTab() throws Exception {
		w.click("optionsButton");
	}

	/**
	 * One list entry per line, deleted when the JVM exits. With no lines the file is empty, which
	 * the save test uses to tell when the window has written to it.
	 */
	static File file(String... lines) throws Exception {
		File f = File.createTempFile("list", ".txt");
		f.deleteOnExit();
		Files.write(f.toPath(), List.of(lines));
		return f;
	}

	@Test
	public void b_wideListFromFileIsUploadedDownloadedAndSaved() throws Exception {
		// Each line is frequency MHz, power dBm and dwell us, shown in the window exactly as the
		// file has them.
		WindowDriver.answerFileDialog(file("1500 MHz 3 dBm 200 us", "2500 MHz -4 dBm 300 us"));
		w.click("dwnloadWideListFileButton");
		w.waitForText("listTextArea", "1500 MHz 3 dBm 200 us\n2500 MHz -4 dBm 300 us");
		assertTrue(w.showing("importListWindow"));
		w.click("uploadWideListButton");
		w.waitForText("errorListLabel", "The list has been uploaded");
		device.expect(":MOD:LIST:WIDE:PTS?", "2");
		// 2500 MHz at -4 dBm is stored in the device's form: kHz with eight integer digits, then
		// power with a sign and three integer digits.
		assertEquals("02500000.000000 kHz,-004.00,300 us", device.query(":MOD:LIST:WIDE?2"));

		// Shrinks the instrument's list to one new point, so the download shows device data and
		// not the uploaded file.
		device.query(":MOD:LIST:WIDE:PTS:1");
		device.query(":MOD:LIST:WIDE:1,00700000.000000kHz,001.00,100");
		w.click("dwnloadWideListButton");
		w.waitForText("errorListLabel", "List has been downloaded");
		// Downloaded points come back comma separated in MHz: 00700000 kHz becomes 700.000000,MHz.
		assertEquals("700.000000,MHz,1.00,dBm,100,us", w.text("listTextArea"));

		File saved = file();
		WindowDriver.answerFileDialog(saved);
		w.click("saveWideListToFileButton");
		WindowDriver.waitFor("the saved list", () -> saved.length() > 0);
		assertEquals(List.of("700.000000,MHz,1.00,dBm,100,us"), Files.readAllLines(saved.toPath()));

		JTextArea area = w.get("listTextArea");
		// The text area is emptied on the event thread, so the upload finds nothing to send.
		WindowDriver.onEdt(() -> {
			area.setText("");
			return null;
		});
		w.click("uploadWideListButton");
		w.waitForText("errorListLabel", "No data to upload");
		device.expect(":MOD:LIST:WIDE:PTS?", "0");
		// Letting the window go idle first means the timing below covers only the download.
		w.waitIdle();
		long start = System.currentTimeMillis();
		w.click("dwnloadWideListButton");
		w.waitForText("errorListLabel", "No list to download");
		assertTrue("an empty list is reported at once", System.currentTimeMillis() - start < 2000);
	}

	@Test
	public void c_wideDwellModeAndHelp() throws Exception {
		// Typing into the wide dwell boxes sends the new dwell at once.
		w.type("wdwt4", '5');
		device.expect(":MOD:LIST:WIDE:DWL?", "00005000");
		w.click("wideTriggerListRadio");
		device.expect(":MOD:MODE:LIST:WIDE?", "TRIGGER LIST");
		w.click("wideTriggerIndividualRadio");
		device.expect(":MOD:MODE:LIST:WIDE?", "POINT");
		w.click("wideBandQuestionButton");
		assertTrue(w.showing("listModeDwellWindow"));
		assertTrue(w.text("listModeDwellLabel").contains("Dwell time can now be loaded for each point"));
	}

	@Test
	public void a_narrowListFromFileIsUploadedAndDownloaded() throws Exception {
		WindowDriver.answerFileDialog(file("1000.5 MHz 50 us", "1000.7 MHz 60 us"));
		w.click("dwnloadNarrowListFileButton");
		w.waitForText("narrowListTextArea", "1000.5 MHz 50 us\n1000.7 MHz 60 us");
		w.click("uploadNarrowListButton");
		w.waitForText("narrowErrorListLabel", "The list has been uploaded");
		device.expect(":MOD:LIST:NARROW:PTS?", "2");
		// Narrow points carry only frequency and dwell, here 1000.7 MHz and 60 us.
		assertEquals("01000700.000000 kHz,60 us", device.query(":MOD:LIST:NARROW?2"));

		// Leaves one point, the uploaded 1000.5 MHz at 50 us, for the download below.
		device.query(":MOD:LIST:NARROW:PTS:1");
		w.click("dwnloadNarrowListButton");
		w.waitForText("narrowErrorListLabel", "List has been downloaded");
		assertEquals("1000.500000,MHz,50,us", w.text("narrowListTextArea"));

		w.type("ndwt3", '4');
		device.expect(":MOD:LIST:NARROW:DWL?", "00001400");
		// Free running is chosen first, so the trigger-list click is a change the window has to
		// send.
		w.click("narrowFreeRunningRadio");
		w.click("narrowTriggerListRadio");
		device.expect(":MOD:MODE:LIST:NARROW?", "TRIGGER LIST");
	}
}
