/*
 * Checks the Set tab against the shared module-unit instrument in name order. It covers the
 * reference radios, RF on/off, power and phase with their signs, and then the frequency digits:
 * arrow keys, typing, refusal of values out of range, and Enter moving focus. Each change is
 * confirmed by polling the instrument.
 */
package my.prirorix;

import static org.junit.Assert.assertEquals;

import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The Set tab, against the USB stand-in. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SetTabTest extends ConnectedUsbWindow {
	/**
	 * Frequency digits from 10 GHz down to 1 mHz. Joined, they read as millihertz, so
	 * 01051000000000 is 1051 MHz.
	 */
	static final String[] FREQ = {"ftb14", "ftb13", "ftb12", "ftb11", "ftb10", "ftb9", "ftb8", "ftb7", "ftb6", "ftb5",
		"ftb4", "ftb3", "ftb2", "freqTextBox"};

	@Test
	public void e_frequencyDigitsAreSentKeptInRangeAndEnterMovesToPower() throws Exception {
		// The up arrow on the 1 MHz digit takes 1000 MHz to 1001 MHz.
		w.key("ftb10", KeyEvent.VK_UP, KeyEvent.CHAR_UNDEFINED);
		device.expect(":FREQ?", "01001000.000000kHz");
		// Typing replaces the 10 MHz digit: 1001 MHz becomes 1051 MHz.
		w.type("ftb11", '5');
		assertEquals("5", w.text("ftb11"));
		device.expect(":FREQ?", "01051000.000000kHz");
		// 91051 MHz and 11051 MHz are above the device's 6000 MHz maximum: both are refused
		w.type("ftb14", '9');
		w.key("ftb14", KeyEvent.VK_UP, KeyEvent.CHAR_UNDEFINED);
		assertEquals("01051000000000", w.digits(FREQ));
		// Up on the 1000 MHz digit gives 2051 MHz, which is in range and is sent.
		w.key("ftb13", KeyEvent.VK_UP, KeyEvent.CHAR_UNDEFINED);
		device.expect(":FREQ?", "02051000.000000kHz");
		w.focus("ftb5");
		// Enter in a frequency box moves the focus to ptb5, the first power box.
		w.key("ftb5", KeyEvent.VK_ENTER, '\n');
		WindowDriver.waitFor("focus on ptb5",
				() -> KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() == w.get("ptb5"));
	}

	@Test
	public void c_powerAndItsSignAreSent() throws Exception {
		w.type("ptb3", '5');
		device.expect(":PWR?", "005.00");
		w.key("plusMinusPower", KeyEvent.VK_MINUS, '-');
		// The minus key turns 5.00 dBm into -5.00 dBm.
		device.expect(":PWR?", "-005.00");
		assertEquals("-", w.text("plusMinusPower"));
	}

	@Test
	public void b_rfOutputTogglesOnAndOff() throws Exception {
		w.click("powerOnOffButton");
		device.expect(":PWR:RF?", "ON");
		w.click("powerOnOffButton");
		device.expect(":PWR:RF?", "OFF");
	}

	@Test
	public void d_phaseIsSentAndANegativeSignOutsideTheRangeIsRefused() throws Exception {
		w.type("phtb2", '7');
		device.expect(":PHASE?", "007.0");
		// With 7.0 deg shown, the minus key is refused, so the sign stays + and the device keeps
		// 007.0.
		w.key("plusMinusPhase", KeyEvent.VK_MINUS, '-');
		assertEquals("+", w.text("plusMinusPhase"));
		assertEquals("007.0", device.query(":PHASE?"));
	}

	@Test
	public void a_referenceRadiosAreSent() throws Exception {
		w.click("externalRadio");
		device.expect(":REF?", "EXT:100MHZ");
		w.click("externalRadio10mhz");
		device.expect(":REF?", "EXT:10MHZ");
		w.click("internalRadio");
		device.expect(":REF?", "INT");
	}
}
