package my.prirorix;

import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import javax.swing.JFrame;
import javax.swing.JTextField;

import my.prirorix.eobjs.ChangeVariables;

/**
 * Frame where frequency and dwell values are edited one decimal digit per text box. Every
 * KeyPressed handler follows one pattern. A typed digit replaces its box's text. An Up or Down
 * arrow adds or subtracts the box's place value. Each path ends by redrawing the boxes and raising
 * a change flag on cv. Box N carries place value 10^(N-1): sftb1 steps by 1, sftb4 by 1000,
 * stsftb13 by 10^12, dwt7 by 10^6.
 */
public class PriroRixUI extends JFrame {
	/**
	 * cv must be assigned before any key handler runs. While it is null, the setChange call throws
	 * inside the try, the catch redraws the boxes, and no change is recorded.
	 */
	ChangeVariables cv = null;

	private JTextField dwt7;
	private JTextField dwt8;
	private JTextField sftb1;
	private JTextField sftb10;
	private JTextField sftb11;
	private JTextField sftb12;
	private JTextField sftb13;
	private JTextField sftb2;
	private JTextField sftb3;
	private JTextField sftb4;
	private JTextField sftb5;
	private JTextField sftb6;
	private JTextField sftb7;
	private JTextField sftb8;
	private JTextField sftb9;
	private JTextField stsftb10;
	private JTextField stsftb11;
	private JTextField stsftb12;
	private JTextField stsftb13;

	/**
	 * Start-frequency digit with place value 10^9 (1,000,000,000). The stsftb11 to stsftb13
	 * handlers differ from this one only in box and step.
	 */
	private void stsftb10KeyPressed(KeyEvent evt) {
		int newDigit = getKeyDigit(evt);
		if (newDigit >= 0) {
			try {
				// The digit is written into the box before the boxes are read, so the read sees
				// it. The read takes 1 after a typed digit and 0 before an arrow step; keep that
				// pairing in any new handler.
				stsftb10.setText(String.valueOf(newDigit));
				getSweepStartFreqTextBoxes(1);
				setSweepStartFreqTextBoxes();
				// The flag is raised last, only after the read and the redraw have both returned.
				// Any exception skips it.
				cv.setChangeStartFreq(true);
			} catch (Exception e) {
				// Any exception, including one from cv, ends here. The boxes are redrawn with the
				// same call the success path uses, and the change flag is left as it was.
				setSweepStartFreqTextBoxes();
			}
		}
		// This test is independent of the digit branch above. If both tests match one key press,
		// both blocks run in turn.
		if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
			getSweepStartFreqTextBoxes(0);
			try {
				// Up adds the step and Down subtracts the same amount. 10^9 still fits in an int,
				// but the sibling handlers go up to 10^12, so all steps are written as long
				// literals.
				if (pressedArrowKeyUp(evt))
					setSweepStartSigDigits(1000000000l);
				else
					setSweepStartSigDigits(-1000000000l);
				// Redraw after the step so every box shows the value that setSweepStartSigDigits
				// left.
				setSweepStartFreqTextBoxes();
				cv.setChangeStartFreq(true);
			} catch (Exception e) {
				setSweepStartFreqTextBoxes();
			}
		}
	}

	/**
	 * The focused box turns grey (204, 204, 204) and goes back to white on focus loss, so the
	 * digit being edited stands out. Every box's handler pair uses these same two colours.
	 */
	private void stsftb11FocusGained(FocusEvent evt) {
		stsftb11.setBackground(new java.awt.Color(204, 204, 204));
	}

	private void stsftb11FocusLost(FocusEvent evt) {
		stsftb11.setBackground(java.awt.Color.white);
	}

	private void stsftb11KeyPressed(KeyEvent evt) {
		int newDigit = getKeyDigit(evt);
		if (newDigit >= 0) {
			try {
				stsftb11.setText(String.valueOf(newDigit));
				getSweepStartFreqTextBoxes(1);
				setSweepStartFreqTextBoxes();
				cv.setChangeStartFreq(true);
			} catch (Exception e) {
				setSweepStartFreqTextBoxes();
			}
		}
		if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
			getSweepStartFreqTextBoxes(0);
			try {
				// 10^10 is larger than int's 2,147,483,647, so this literal only compiles with the
				// l suffix. The same holds for every step from 10^10 up, in both the start and
				// stop handlers.
				if (pressedArrowKeyUp(evt))
					setSweepStartSigDigits(10000000000l);
				else
					setSweepStartSigDigits(-10000000000l);
				setSweepStartFreqTextBoxes();
				cv.setChangeStartFreq(true);
			} catch (Exception e) {
				setSweepStartFreqTextBoxes();
			}
		}
	}

	private void stsftb12FocusGained(FocusEvent evt) {
		stsftb12.setBackground(new java.awt.Color(204, 204, 204));
	}

	private void stsftb12FocusLost(FocusEvent evt) {
		stsftb12.setBackground(java.awt.Color.white);
	}

	private void stsftb12KeyPressed(KeyEvent evt) {
		int newDigit = getKeyDigit(evt);
		if (newDigit >= 0) {
			try {
				stsftb12.setText(String.valueOf(newDigit));
				getSweepStartFreqTextBoxes(1);
				setSweepStartFreqTextBoxes();
				cv.setChangeStartFreq(true);
			} catch (Exception e) {
				setSweepStartFreqTextBoxes();
			}
		}
		if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
			getSweepStartFreqTextBoxes(0);
			try {
				if (pressedArrowKeyUp(evt))
					setSweepStartSigDigits(100000000000l);
				else
					setSweepStartSigDigits(-100000000000l);
				setSweepStartFreqTextBoxes();
				cv.setChangeStartFreq(true);
			} catch (Exception e) {
				setSweepStartFreqTextBoxes();
			}
		}
	}

	private void stsftb13FocusGained(FocusEvent evt) {
		stsftb13.setBackground(new java.awt.Color(204, 204, 204));
	}

	private void stsftb13FocusLost(FocusEvent evt) {
		stsftb13.setBackground(java.awt.Color.white);
	}

	private void stsftb13KeyPressed(KeyEvent evt) {
		int newDigit = getKeyDigit(evt);
		if (newDigit >= 0) {
			try {
				stsftb13.setText(String.valueOf(newDigit));
				getSweepStartFreqTextBoxes(1);
				setSweepStartFreqTextBoxes();
				cv.setChangeStartFreq(true);
			} catch (Exception e) {
				setSweepStartFreqTextBoxes();
			}
		}
		if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
			getSweepStartFreqTextBoxes(0);
			try {
				if (pressedArrowKeyUp(evt))
					setSweepStartSigDigits(1000000000000l);
				else
					setSweepStartSigDigits(-1000000000000l);
				setSweepStartFreqTextBoxes();
				cv.setChangeStartFreq(true);
			} catch (Exception e) {
				setSweepStartFreqTextBoxes();
			}
		}
	}

	/**
	 * Stop-frequency boxes run from sftb1 to sftb13 with steps 1 to 10^12. They mirror the start
	 * handlers but use getSweepStopFreqTextBoxes, setSweepStopSigDigits and setChangeStopFreq. A
	 * copy must swap all three, or an edit in a stop box would raise the start flag.
	 */
	private void sftb1KeyPressed(KeyEvent evt) {
		int newDigit = getKeyDigit(evt);
		if (newDigit >= 0) {
			try {
				sftb1.setText(String.valueOf(newDigit));
				getSweepStopFreqTextBoxes(1);
				setSweepStopFreqTextBoxes();
				cv.setChangeStopFreq(true);
			} catch (Exception e) {
				setSweepStopFreqTextBoxes();
			}
		}
		if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
			// The read runs before the try. The step is applied to what the boxes hold at the
			// moment of the key press.
			getSweepStopFreqTextBoxes(0);
			try {
				// Smallest step: one unit per press on the lowest box.
				if (pressedArrowKeyUp(evt))
					setSweepStopSigDigits(1l);
				else
					setSweepStopSigDigits(-1l);
				setSweepStopFreqTextBoxes();
				cv.setChangeStopFreq(true);
			} catch (Exception e) {
				setSweepStopFreqTextBoxes();
			}
		}
	}

	private void sftb2KeyPressed(KeyEvent evt) {
		int newDigit = getKeyDigit(evt);
		if (newDigit >= 0) {
			try {
				sftb2.setText(String.valueOf(newDigit));
				getSweepStopFreqTextBoxes(1);
				setSweepStopFreqTextBoxes();
				cv.setChangeStopFreq(true);
			} catch (Exception e) {
				setSweepStopFreqTextBoxes();
			}
		}
		if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
			getSweepStopFreqTextBoxes(0);
			try {
				if (pressedArrowKeyUp(evt))
					setSweepStopSigDigits(10l);
				else
					setSweepStopSigDigits(-10l);
				setSweepStopFreqTextBoxes();
				cv.setChangeStopFreq(true);
			} catch (Exception e) {
				setSweepStopFreqTextBoxes();
			}
		}
	}

	private void sftb3KeyPressed(KeyEvent evt) {
		int newDigit = getKeyDigit(evt);
		if (newDigit >= 0) {
			try {
				sftb3.setText(String.valueOf(newDigit));
				getSweepStopFreqTextBoxes(1);
				setSweepStopFreqTextBoxes();
				cv.setChangeStopFreq(true);
			} catch (Exception e) {
				setSweepStopFreqTextBoxes();
			}
		}
		if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
			getSweepStopFreqTextBoxes(0);
			try {
				if (pressedArrowKeyUp(evt))
					setSweepStopSigDigits(100l);
				else
					setSweepStopSigDigits(-100l);
				setSweepStopFreqTextBoxes();
				cv.setChangeStopFreq(true);
			} catch (Exception e) {
				setSweepStopFreqTextBoxes();
			}
		}
	}

	private void sftb4KeyPressed(KeyEvent evt) {
		int newDigit = getKeyDigit(evt);
		if (newDigit >= 0) {
			try {
				sftb4.setText(String.valueOf(newDigit));
				getSweepStopFreqTextBoxes(1);
				setSweepStopFreqTextBoxes();
				cv.setChangeStopFreq(true);
			} catch (Exception e) {
				setSweepStopFreqTextBoxes();
			}
		}
		if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
			getSweepStopFreqTextBoxes(0);
			try {
				if (pressedArrowKeyUp(evt))
					setSweepStopSigDigits(1000l);
				else
					setSweepStopSigDigits(-1000l);
				setSweepStopFreqTextBoxes();
				cv.setChangeStopFreq(true);
			} catch (Exception e) {
				setSweepStopFreqTextBoxes();
			}
		}
	}

	private void sftb5KeyPressed(KeyEvent evt) {
		int newDigit = getKeyDigit(evt);
		if (newDigit >= 0) {
			try {
				sftb5.setText(String.valueOf(newDigit));
				getSweepStopFreqTextBoxes(1);
				setSweepStopFreqTextBoxes();
				cv.setChangeStopFreq(true);
			} catch (Exception e) {
				setSweepStopFreqTextBoxes();
			}
		}
		if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
			getSweepStopFreqTextBoxes(0);
			try {
				if (pressedArrowKeyUp(evt))
					setSweepStopSigDigits(10000l);
				else
					setSweepStopSigDigits(-10000l);
				setSweepStopFreqTextBoxes();
				cv.setChangeStopFreq(true);
			} catch (Exception e) {
				setSweepStopFreqTextBoxes();
			}
		}
	}

	private void sftb6KeyPressed(KeyEvent evt) {
		int newDigit = getKeyDigit(evt);
		if (newDigit >= 0) {
			try {
				sftb6.setText(String.valueOf(newDigit));
				getSweepStopFreqTextBoxes(1);
				setSweepStopFreqTextBoxes();
				cv.setChangeStopFreq(true);
			} catch (Exception e) {
				setSweepStopFreqTextBoxes();
			}
		}
		if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
			getSweepStopFreqTextBoxes(0);
			try {
				if (pressedArrowKeyUp(evt))
					setSweepStopSigDigits(100000l);
				else
					setSweepStopSigDigits(-100000l);
				setSweepStopFreqTextBoxes();
				cv.setChangeStopFreq(true);
			} catch (Exception e) {
				setSweepStopFreqTextBoxes();
			}
		}
	}

	private void sftb7KeyPressed(KeyEvent evt) {
		int newDigit = getKeyDigit(evt);
		if (newDigit >= 0) {
			try {
				sftb7.setText(String.valueOf(newDigit));
				getSweepStopFreqTextBoxes(1);
				setSweepStopFreqTextBoxes();
				cv.setChangeStopFreq(true);
			} catch (Exception e) {
				setSweepStopFreqTextBoxes();
			}
		}
		if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
			getSweepStopFreqTextBoxes(0);
			try {
				if (pressedArrowKeyUp(evt))
					setSweepStopSigDigits(1000000l);
				else
					setSweepStopSigDigits(-1000000l);
				setSweepStopFreqTextBoxes();
				cv.setChangeStopFreq(true);
			} catch (Exception e) {
				setSweepStopFreqTextBoxes();
			}
		}
	}

	private void sftb8KeyPressed(KeyEvent evt) {
		int newDigit = getKeyDigit(evt);
		if (newDigit >= 0) {
			try {
				sftb8.setText(String.valueOf(newDigit));
				getSweepStopFreqTextBoxes(1);
				setSweepStopFreqTextBoxes();
				cv.setChangeStopFreq(true);
			} catch (Exception e) {
				setSweepStopFreqTextBoxes();
			}
		}
		if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
			getSweepStopFreqTextBoxes(0);
			try {
				if (pressedArrowKeyUp(evt))
					setSweepStopSigDigits(10000000l);
				else
					setSweepStopSigDigits(-10000000l);
				setSweepStopFreqTextBoxes();
				cv.setChangeStopFreq(true);
			} catch (Exception e) {
				setSweepStopFreqTextBoxes();
			}
		}
	}

	private void sftb9KeyPressed(KeyEvent evt) {
		int newDigit = getKeyDigit(evt);
		if (newDigit >= 0) {
			try {
				sftb9.setText(String.valueOf(newDigit));
				getSweepStopFreqTextBoxes(1);
				setSweepStopFreqTextBoxes();
				cv.setChangeStopFreq(true);
			} catch (Exception e) {
				setSweepStopFreqTextBoxes();
			}
		}
		if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
			getSweepStopFreqTextBoxes(0);
			try {
				if (pressedArrowKeyUp(evt))
					setSweepStopSigDigits(100000000l);
				else
					setSweepStopSigDigits(-100000000l);
				setSweepStopFreqTextBoxes();
				cv.setChangeStopFreq(true);
			} catch (Exception e) {
				setSweepStopFreqTextBoxes();
			}
		}
	}

	private void sftb10KeyPressed(KeyEvent evt) {
		int newDigit = getKeyDigit(evt);
		if (newDigit >= 0) {
			try {
				sftb10.setText(String.valueOf(newDigit));
				getSweepStopFreqTextBoxes(1);
				setSweepStopFreqTextBoxes();
				cv.setChangeStopFreq(true);
			} catch (Exception e) {
				setSweepStopFreqTextBoxes();
			}
		}
		if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
			getSweepStopFreqTextBoxes(0);
			try {
				if (pressedArrowKeyUp(evt))
					setSweepStopSigDigits(1000000000l);
				else
					setSweepStopSigDigits(-1000000000l);
				setSweepStopFreqTextBoxes();
				cv.setChangeStopFreq(true);
			} catch (Exception e) {
				setSweepStopFreqTextBoxes();
			}
		}
	}

	private void sftb11KeyPressed(KeyEvent evt) {
		int newDigit = getKeyDigit(evt);
		if (newDigit >= 0) {
			try {
				sftb11.setText(String.valueOf(newDigit));
				getSweepStopFreqTextBoxes(1);
				setSweepStopFreqTextBoxes();
				cv.setChangeStopFreq(true);
			} catch (Exception e) {
				setSweepStopFreqTextBoxes();
			}
		}
		if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
			getSweepStopFreqTextBoxes(0);
			try {
				if (pressedArrowKeyUp(evt))
					setSweepStopSigDigits(10000000000l);
				else
					setSweepStopSigDigits(-10000000000l);
				setSweepStopFreqTextBoxes();
				cv.setChangeStopFreq(true);
			} catch (Exception e) {
				setSweepStopFreqTextBoxes();
			}
		}
	}

	private void sftb12KeyPressed(KeyEvent evt) {
		int newDigit = getKeyDigit(evt);
		if (newDigit >= 0) {
			try {
				sftb12.setText(String.valueOf(newDigit));
				getSweepStopFreqTextBoxes(1);
				setSweepStopFreqTextBoxes();
				cv.setChangeStopFreq(true);
			} catch (Exception e) {
				setSweepStopFreqTextBoxes();
			}
		}
		if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
			getSweepStopFreqTextBoxes(0);
			try {
				if (pressedArrowKeyUp(evt))
					setSweepStopSigDigits(100000000000l);
				else
					setSweepStopSigDigits(-100000000000l);
				setSweepStopFreqTextBoxes();
				cv.setChangeStopFreq(true);
			} catch (Exception e) {
				setSweepStopFreqTextBoxes();
			}
		}
	}

	private void sftb13KeyPressed(KeyEvent evt) {
		int newDigit = getKeyDigit(evt);
		if (newDigit >= 0) {
			try {
				sftb13.setText(String.valueOf(newDigit));
				getSweepStopFreqTextBoxes(1);
				setSweepStopFreqTextBoxes();
				cv.setChangeStopFreq(true);
			} catch (Exception e) {
				setSweepStopFreqTextBoxes();
			}
		}
		if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
			getSweepStopFreqTextBoxes(0);
			try {
				if (pressedArrowKeyUp(evt))
					setSweepStopSigDigits(1000000000000l);
				else
					setSweepStopSigDigits(-1000000000000l);
				setSweepStopFreqTextBoxes();
				cv.setChangeStopFreq(true);
			} catch (Exception e) {
				setSweepStopFreqTextBoxes();
			}
		}
	}

	/**
	 * Focus handlers for the stop boxes. Each pair only recolours its own box and never touches
	 * the stored value or the change flags.
	 */
	private void sftb13FocusLost(FocusEvent evt) {
		sftb13.setBackground(java.awt.Color.white);
	}

	private void sftb13FocusGained(FocusEvent evt) {
		sftb13.setBackground(new java.awt.Color(204, 204, 204));
	}

	private void sftb1FocusLost(FocusEvent evt) {
		sftb1.setBackground(java.awt.Color.white);
	}

	private void sftb1FocusGained(FocusEvent evt) {
		sftb1.setBackground(new java.awt.Color(204, 204, 204));
	}

	private void sftb2FocusLost(FocusEvent evt) {
		sftb2.setBackground(java.awt.Color.white);
	}

	private void sftb2FocusGained(FocusEvent evt) {
		sftb2.setBackground(new java.awt.Color(204, 204, 204));
	}

	private void sftb3FocusLost(FocusEvent evt) {
		sftb3.setBackground(java.awt.Color.white);
	}

	private void sftb3FocusGained(FocusEvent evt) {
		sftb3.setBackground(new java.awt.Color(204, 204, 204));
	}

	private void sftb4FocusLost(FocusEvent evt) {
		sftb4.setBackground(java.awt.Color.white);
	}

	private void sftb4FocusGained(FocusEvent evt) {
		sftb4.setBackground(new java.awt.Color(204, 204, 204));
	}

	private void sftb5FocusLost(FocusEvent evt) {
		sftb5.setBackground(java.awt.Color.white);
	}

	private void sftb5FocusGained(FocusEvent evt) {
		sftb5.setBackground(new java.awt.Color(204, 204, 204));
	}

	private void sftb6FocusLost(FocusEvent evt) {
		sftb6.setBackground(java.awt.Color.white);
	}

	private void sftb6FocusGained(FocusEvent evt) {
		sftb6.setBackground(new java.awt.Color(204, 204, 204));
	}

	private void sftb7FocusLost(FocusEvent evt) {
		sftb7.setBackground(java.awt.Color.white);
	}

	private void sftb7FocusGained(FocusEvent evt) {
		sftb7.setBackground(new java.awt.Color(204, 204, 204));
	}

	private void sftb8FocusLost(FocusEvent evt) {
		sftb8.setBackground(java.awt.Color.white);
	}

	private void sftb8FocusGained(FocusEvent evt) {
		sftb8.setBackground(new java.awt.Color(204, 204, 204));
	}

	private void sftb9FocusLost(FocusEvent evt) {
		sftb9.setBackground(java.awt.Color.white);
	}

	private void sftb9FocusGained(FocusEvent evt) {
		sftb9.setBackground(new java.awt.Color(204, 204, 204));
	}

	private void sftb10FocusLost(FocusEvent evt) {
		sftb10.setBackground(java.awt.Color.white);
	}

	private void sftb10FocusGained(FocusEvent evt) {
		sftb10.setBackground(new java.awt.Color(204, 204, 204));
	}

	private void sftb11FocusLost(FocusEvent evt) {
		sftb11.setBackground(java.awt.Color.white);
	}

	private void sftb11FocusGained(FocusEvent evt) {
		sftb11.setBackground(new java.awt.Color(204, 204, 204));
	}

	private void sftb12FocusLost(FocusEvent evt) {
		sftb12.setBackground(java.awt.Color.white);
	}

	private void sftb12FocusGained(FocusEvent evt) {
		sftb12.setBackground(new java.awt.Color(204, 204, 204));
	}

	/**
	 * Dwell digit with place value 10^7. It reads through getDwellTimeTextBoxes but redraws
	 * through setFreqDwellTimeTextBoxes. Keep that pairing, together with setDwellSigDigits and
	 * setChangeDwell, when adding dwell boxes.
	 */
	private void dwt8KeyPressed(KeyEvent evt) {
		int newDigit = getKeyDigit(evt);
		if (newDigit >= 0) {
			try {
				dwt8.setText(String.valueOf(newDigit));
				getDwellTimeTextBoxes(1);
				setFreqDwellTimeTextBoxes();
				cv.setChangeDwell(true);
			} catch (Exception e) {
				setFreqDwellTimeTextBoxes();
			}
		}
		if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
			getDwellTimeTextBoxes(0);
			try {
				if (pressedArrowKeyUp(evt))
					setDwellSigDigits(10000000l);
				else
					setDwellSigDigits(-10000000l);
				setFreqDwellTimeTextBoxes();
				cv.setChangeDwell(true);
			} catch (Exception e) {
				setFreqDwellTimeTextBoxes();
			}
		}
	}

	/**
	 * Dwell digit with place value 10^6 (1,000,000), one decade below dwt8.
	 */
	private void dwt7KeyPressed(KeyEvent evt) {
		int newDigit = getKeyDigit(evt);
		if (newDigit >= 0) {
			try {
				dwt7.setText(String.valueOf(newDigit));
				getDwellTimeTextBoxes(1);
				setFreqDwellTimeTextBoxes();
				cv.setChangeDwell(true);
			} catch (Exception e) {
				setFreqDwellTimeTextBoxes();
			}
		}
		// The digit branch and this arrow branch both end in the same redraw. Whichever path runs,
		// the dwell boxes are rebuilt before the handler returns.
		if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
			getDwellTimeTextBoxes(0);
			try {
				if (pressedArrowKeyUp(evt))
					setDwellSigDigits(1000000l);
				else
					setDwellSigDigits(-1000000l);
				setFreqDwellTimeTextBoxes();
				cv.setChangeDwell(true);
			} catch (Exception e) {
				setFreqDwellTimeTextBoxes();
			}
		}
	}

}
