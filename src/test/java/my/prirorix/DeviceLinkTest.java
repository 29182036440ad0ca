package my.prirorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import my.prirorix.WindowDriver.Instrument;
import my.prirorix.eobjs.DeviceLocator;
import my.prirorix.eobjs.DeviceTracker;
import my.prirorix.eobjs.TcpClient;
import my.prirorix.eobjs.UsbJn;

/**
 * The links under the window: UsbJn's TCP paths (identity, lists), DeviceLocator merging USB and
 * Ethernet devices and its name filter, against stand-in instruments.
 */
public class DeviceLinkTest {
	/**
	 * Model names handed to DeviceLocator. A model outside them, XS6001B, is dropped, while
	 * HSM6001ABC is kept because trailing letters are stripped before matching.
	 */
	static final String NAMES = "HS1001,HS2001,HSM6001";
	static Instrument ethernet;
	static Instrument usb;

	@BeforeClass
	public static void start() throws Exception {
		ethernet = new Instrument("127.0.0.6", 9760, "--serial", "100009");
		// The Ethernet instrument has no --model, and it reports HSM6001B, as the asserts below
		// show.
		usb = new Instrument("127.0.0.1", WindowDriver.USB_PORT, "--model", "HS2001A", "--serial", "100010");
	}

	@AfterClass
	public static void stop() throws Exception {
		ethernet.close();
		usb.close();
	}

	@Test
	public void tcpIdentityAndListsGoThroughTheirOwnCommands() throws Exception {
		UsbJn jn = new UsbJn();
		jn.setTcp(true);
		assertTrue(jn.setIPAddr("127.0.0.6"));
		try {
			// Devices are addressed as model-serial with no spaces. Version 340 is what the window
			// shows as FW: 3.40.
			assertEquals("340", jn.getVersionJN("HSM6001B-100009"));
			// Three frequencies and powers but only two dwells: the third point is stored with
			// dwell 0, as the next two asserts check.
			jn.writeWideBandJN("HSM6001B-100009", "00001000.000000kHz|00002000.000000kHz|00003000.000000kHz",
					"001.00|-002.00|003.00", "100|200");
			assertEquals("3", ethernet.query(":MOD:LIST:WIDE:PTS?"));
			assertEquals("missing dwells are 0", "00003000.000000 kHz,003.00,0 us", ethernet.query(":MOD:LIST:WIDE?3"));
			// readJN with :READWIDELIST? joins the points with '|', each as frequency in kHz,
			// power and dwell in us.
			assertEquals("00001000.000000 kHz,001.00,100 us|00002000.000000 kHz,-002.00,200 us|"
					+ "00003000.000000 kHz,003.00,0 us", jn.readJN("HSM6001B-100009", ":READWIDELIST?", 6));
			jn.writeNarrowBandJN("HSM6001B-100009", "00001000.500000kHz", "");
			assertEquals("00001000.500000 kHz,0 us", jn.readJN("HSM6001B-100009", ":READNARROWLIST?", 6));
			// Sets the instrument's point count to 3233, one past the 3232 that readJN reads, so
			// the read returns an empty string.
			ethernet.query(":MOD:LIST:WIDE:PTS:3233");
			assertEquals("no more than 3232 points are read", "", jn.readJN("HSM6001B-100009", ":READWIDELIST?", 6));
		} finally {
			jn.closeAllJN();
		}
	}

	@Test
	public void locatorListsUsbDevicesFirstAndFindsEthernetOnesByTheirSerial() throws Exception {
		UsbJn jn = new UsbJn();
		DeviceLocator dl = new DeviceLocator(NAMES);
		// The first scan lists only the model of the instrument on the USB port.
		assertEquals(List.of("HS2001A"), dl.getAttachedDevices(jn));
		// The IP list gets one entry per listed device, and a USB device's entry is a single
		// space.
		assertEquals(List.of(" "), dl.getIPList());
		// Querying the typed address adds the Ethernet model. Its serial then goes into the serial
		// list, and isEthernet and getIPAddr recognise it by its label.
		assertEquals(List.of("HSM6001B"), dl.getManualEthDevices("127.0.0.6"));
		assertEquals(List.of("100009"), dl.getAttachedSerialNumbers());
		assertTrue(dl.isEthernet("HSM6001B - 100009"));
		assertEquals("127.0.0.6", dl.getIPAddr());
		assertFalse(dl.isEthernet("HS2001A - 100010"));

		DeviceTracker dt = new DeviceTracker();
		dt.setSerialNumber("HS2001A - 100010");
		assertEquals("HS2001A", dt.getDeviceName());
		// setOpen returns 1 once the USB device is opened through jn.
		assertEquals(1, dt.setOpen("maker", dt.getDeviceName(), dt.getSerialNumber(), jn));
		// Non-module units answer the frequency read with a 14-digit code rather than a kHz
		// string.
		assertEquals("codes of non-module units", "00100000000000", dt.read_frequency(jn));
		jn.closeAllJN();

		// A USB listing that, split on '|' and ',', gives three fields.
		UsbJn oddRow = new UsbJn() {
			@Override
			public String getListJN(String manuf, String device) {
				return "HS2001A|HS2001A,100010";
			}
		};
		// The same scan that rejects the row also leaves the IP list empty, as the next assert
		// checks.
		assertTrue("an odd field count empties the list", dl.getAttachedDevicesUsb(oddRow).isEmpty());
		assertTrue(dl.getIPList().isEmpty());
	}

	@Test
	public void closedLinksReportClosed() throws Exception {
		// A socket opened to the Ethernet instrument and then closed must report neither open nor
		// connected.
		TcpClient client = new TcpClient();
		client.openTcpSocket("127.0.0.6", 3);
		assertTrue(client.isOpen());
		client.closeTCPSocket();
		assertFalse(client.isOpen());
		assertFalse(client.isConnected());

		UsbJn jn = new UsbJn();
		jn.setTcp(true);
		// Turning on TCP opens no socket by itself. Switching it off and on again with no socket
		// must not throw.
		assertFalse("no socket yet", jn.isConnected());
		jn.setTcp(false);
		jn.setTcp(true);
		jn.closeAllJN();
	}

	@Test
	public void nameFilterDropsUnknownModels() throws Exception {
		// Two extra instruments on their own loopback addresses, closed by try-with-resources.
		// Nothing listens on 127.0.0.9.
		try (Instrument unknown = new Instrument("127.0.0.7", 9760, "--model", "XS6001B", "--serial", "100011");
				Instrument threeLetters = new Instrument("127.0.0.8", 9760, "--model", "HSM6001ABC", "--serial", "1")) {
			DeviceLocator dl = new DeviceLocator(NAMES);
			assertTrue(dl.getManualEthDevices("127.0.0.7").isEmpty());
			assertEquals("up to three trailing letters are dropped", List.of("HSM6001ABC"),
					dl.getManualEthDevices("127.0.0.8"));
			assertTrue("nothing listens there", dl.getManualEthDevices("127.0.0.9").isEmpty());
		}
	}
}
