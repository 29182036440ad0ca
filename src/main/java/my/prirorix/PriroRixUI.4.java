package my.prirorix;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import javax.swing.JFrame;
import javax.swing.JTextField;

import my.prirorix.eobjs.ChangeVariables;
import my.prirorix.eobjs.ContentTracker;
import my.prirorix.eobjs.DeviceTracker;
import my.prirorix.eobjs.ReferenceIE;

/**
 * This frame holds digit boxes for frequency (ftb13 down to ftb2, plus freqTextBox), FM deviation
 * (fmt5 to fmt3) and two dwell times (wdwt8, ndwt8). Each box takes either a typed digit or an up
 * or down arrow, and after a successful update it raises a change flag on cv.
 */
public class PriroRixUI extends JFrame {
	private JTextField wdwt8;
	private JTextField ndwt8;
	private JTextField ftb13;
	private JTextField ftb12;
	private JTextField ftb11;
	private JTextField ftb10;
	private JTextField ftb9;
	private JTextField ftb8;
	private JTextField ftb7;
	private JTextField ftb6;
	private JTextField ftb5;
	private JTextField ftb4;
	private JTextField ftb3;
	private JTextField ftb2;
	private JTextField freqTextBox;
	private JTextField fmt5;
	private JTextField fmt4;
	private JTextField fmt3;
	/**
	 * These four start as null and must be assigned before any handler runs. In the key handlers a
	 * null falls into the catch, and only the boxes are redrawn. externalRadio10mhzActionPerformed
	 * has no catch, so a null there propagates out of the handler.
	 */
	ContentTracker ct = null;
	DeviceTracker dt = null;
	ReferenceIE rie = null;
	ChangeVariables cv = null;
	
	private void ftb13FocusGained(FocusEvent evt) {
		// Light grey marks the box that has focus. Losing focus sets it back to white.
		ftb13.setBackground(new Color(204, 204, 204));
	}
	
	private void ftb13FocusLost(FocusEvent evt) {
		ftb13.setBackground(Color.white);
	}
	
	/**
	 * Every digit box follows this pattern. A typed digit replaces the box's whole text, the boxes
	 * are read and redrawn, and only then is the change flagged on cv. An up or down arrow instead
	 * passes a signed step, here 10^12. From ftb13 to ftb2 the step drops by a factor of ten per
	 * box, so ftb4 passes +1000 or -1000.
	 */
	private void ftb13KeyPressed(KeyEvent evt) {
		// A negative result means the key is not a digit, and the digit path is skipped.
		int newDigit = getKeyDigit(evt);
		if (newDigit >= 0) {
			try {
				ftb13.setText(String.valueOf(newDigit));
				getFreqTextBoxes(1);
				setFreqTextBoxes();
				// This line is reached only if reading and redrawing did not throw, so a failed
				// entry never marks the frequency as changed.
				cv.setChangeFreq(true, dt.getDeviceName());
			} catch (Exception e) {
				// On any failure the boxes are redrawn and no change is flagged for this key.
				setFreqTextBoxes();
			}
		}

		/*
		 * Checks if the Arrow keys are pressed
		 */
		if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
			// The arrow path reads the boxes with 0, while the digit path reads them with 1. The
			// read comes before the step is applied.
			getFreqTextBoxes(0);
			try {
				if (pressedArrowKeyUp(evt)) {
					// The l suffix is required because 10^12 does not fit in an int. The steps for
					// ftb13, ftb12 and ftb11 are therefore long literals, while ftb10's 10^9 still
					// fits in an int.
					setFreqSigDigits(1000000000000l);
				} else {
					setFreqSigDigits(-1000000000000l);
				}
				setFreqTextBoxes();
				// As in the digit path, the flag is set only after the step and the redraw have
				// both succeeded.
				cv.setChangeFreq(true, dt.getDeviceName());
			} catch (Exception e) {
				setFreqTextBoxes();
			}
		}
	}
	
	private void ftb12FocusGained(FocusEvent evt) {
		ftb12.setBackground(new Color(204, 204, 204));
	}
	
	private void ftb12FocusLost(FocusEvent evt) {
		ftb12.setBackground(Color.white);
	}

	// Nothing happens when the mouse enters this box.
	private void ftb12MouseEntered(MouseEvent evt) {
	}
	
	/**
	 * Unlike the other frequency boxes, this box checks arrow keys only when the key is not a
	 * digit, because the arrow test sits in the else branch.
	 */
	private void ftb12KeyPressed(KeyEvent evt) {
		int newDigit = getKeyDigit(evt);
		if (newDigit >= 0) {
			try {
				ftb12.setText(String.valueOf(newDigit));
				getFreqTextBoxes(1);
				setFreqTextBoxes();
				cv.setChangeFreq(true, dt.getDeviceName());
			} catch (Exception e) {
				setFreqTextBoxes();
			}
		} else {
			/*
			 * Checks if the Arrow keys are pressed
			 */
			if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
				getFreqTextBoxes(0);
				try {
					if (pressedArrowKeyUp(evt)) {
						setFreqSigDigits(100000000000l);
					} else {
						setFreqSigDigits(-100000000000l);
					}
					setFreqTextBoxes();
					cv.setChangeFreq(true, dt.getDeviceName());
				} catch (Exception e) {
					setFreqTextBoxes();
				}
			}
		}
	}
	
	private void ftb11FocusGained(FocusEvent evt) {
		ftb11.setBackground(new Color(204, 204, 204));
	}
	
	private void ftb11FocusLost(FocusEvent evt) {
		ftb11.setBackground(Color.white);
	}

	private void ftb11KeyPressed(KeyEvent evt) {
		int newDigit = getKeyDigit(evt);
		if (newDigit >= 0) {
			try {
				ftb11.setText(String.valueOf(newDigit));
				getFreqTextBoxes(1);
				setFreqTextBoxes();
				cv.setChangeFreq(true, dt.getDeviceName());
			} catch (Exception e) {
				setFreqTextBoxes();
			}
		}

		/*
		 * Checks if the Arrow keys are pressed
		 */
		if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
			getFreqTextBoxes(0);
			try {
				if (pressedArrowKeyUp(evt)) {
					setFreqSigDigits(10000000000l);
				} else {
					setFreqSigDigits(-10000000000l);
				}
				setFreqTextBoxes();
				cv.setChangeFreq(true, dt.getDeviceName());
			} catch (Exception e) {
				setFreqTextBoxes();
			}
		}
	}
	
	private void ftb10FocusLost(FocusEvent evt) {
		ftb10.setBackground(Color.white);
	}
	
	private void ftb10FocusGained(FocusEvent evt) {
		ftb10.setBackground(new Color(204, 204, 204));
	}
	
	private void ftb10KeyPressed(KeyEvent evt) {
		int newDigit = getKeyDigit(evt);
		if (newDigit >= 0) {
			try {
				ftb10.setText(String.valueOf(newDigit));
				getFreqTextBoxes(1);
				setFreqTextBoxes();
				cv.setChangeFreq(true, dt.getDeviceName());
			} catch (Exception e) {
				setFreqTextBoxes();
			}
		}

		/*
		 * Checks if the Arrow keys are pressed
		 */
		if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
			getFreqTextBoxes(0);
			try {
				if (pressedArrowKeyUp(evt)) {
					setFreqSigDigits(1000000000);
				} else {
					setFreqSigDigits(-1000000000);
				}
				setFreqTextBoxes();
				cv.setChangeFreq(true, dt.getDeviceName());
			} catch (Exception e) {
				setFreqTextBoxes();
			}
		}	
	}
	
	private void ftb9FocusLost(FocusEvent evt) {
		ftb9.setBackground(Color.white);
	}
	
	private void ftb9FocusGained(FocusEvent evt) {
		ftb9.setBackground(new Color(204, 204, 204));
	}
	
	private void ftb9KeyPressed(KeyEvent evt) {
		int newDigit = getKeyDigit(evt);
		if (newDigit >= 0) {
			try {
				ftb9.setText(String.valueOf(newDigit));
				getFreqTextBoxes(1);
				setFreqTextBoxes();
				cv.setChangeFreq(true, dt.getDeviceName());
			} catch (Exception e) {
				setFreqTextBoxes();
			}
		}

		/*
		 * Checks if the Arrow keys are pressed
		 */
		if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
			getFreqTextBoxes(0);
			try {
				if (pressedArrowKeyUp(evt)) {
					setFreqSigDigits(100000000);
				} else {
					setFreqSigDigits(-100000000);
				}
				setFreqTextBoxes();
				cv.setChangeFreq(true, dt.getDeviceName());
			} catch (Exception e) {
				setFreqTextBoxes();
			}
		}
	}
	
	private void ftb8FocusLost(FocusEvent evt) {
		ftb8.setBackground(Color.white);
	}
	
	private void ftb8FocusGained(FocusEvent evt) {
		ftb8.setBackground(new Color(204, 204, 204));
	}
	
	private void ftb8KeyPressed(KeyEvent evt) {
		int newDigit = getKeyDigit(evt);
		if (newDigit >= 0) {
			try {
				ftb8.setText(String.valueOf(newDigit));
				getFreqTextBoxes(1);
				setFreqTextBoxes();
				cv.setChangeFreq(true, dt.getDeviceName());
			} catch (Exception e) {
				setFreqTextBoxes();
			}
		}

		/*
		 * Checks if the Arrow keys are pressed
		 */
		if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
			getFreqTextBoxes(0);
			try {
				if (pressedArrowKeyUp(evt)) {
					setFreqSigDigits(10000000);
				} else {
					setFreqSigDigits(-10000000);
				}
				setFreqTextBoxes();
				cv.setChangeFreq(true, dt.getDeviceName());
			} catch (Exception e) {
				setFreqTextBoxes();
			}
		}
	}
	
	private void ftb7FocusLost(FocusEvent evt) {
		ftb7.setBackground(Color.white);
	}
	
	private void ftb7FocusGained(FocusEvent evt) {
		ftb7.setBackground(new Color(204, 204, 204));
	}
	
	private void ftb7KeyPressed(KeyEvent evt) {
		int newDigit = getKeyDigit(evt);
		if (newDigit >= 0) {
			try {
				ftb7.setText(String.valueOf(newDigit));
				getFreqTextBoxes(1);
				setFreqTextBoxes();
				cv.setChangeFreq(true, dt.getDeviceName());
			} catch (Exception e) {
				setFreqTextBoxes();
			}
		}

		/*
		 * Checks if the Arrow keys are pressed
		 */
		if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
			getFreqTextBoxes(0);
			try {
				if (pressedArrowKeyUp(evt)) {
					setFreqSigDigits(1000000);
				} else {
					setFreqSigDigits(-1000000);
				}
				setFreqTextBoxes();
				cv.setChangeFreq(true, dt.getDeviceName());
			} catch (Exception e) {
				setFreqTextBoxes();
			}
		}
	}
	
	private void ftb6FocusLost(FocusEvent evt) {
		ftb6.setBackground(Color.white);
	}
	
	private void ftb6FocusGained(FocusEvent evt) {
		ftb6.setBackground(new Color(204, 204, 204));
	}
	
	private void ftb6KeyPressed(KeyEvent evt) {
		int newDigit = getKeyDigit(evt);
		if (newDigit >= 0) {
			try {
				ftb6.setText(String.valueOf(newDigit));
				getFreqTextBoxes(1);
				setFreqTextBoxes();
				cv.setChangeFreq(true, dt.getDeviceName());
			} catch (Exception e) {
				setFreqTextBoxes();
			}
		}

		/*
		 * Checks if the Arrow keys are pressed
		 */
		if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
			getFreqTextBoxes(0);
			try {
				if (pressedArrowKeyUp(evt)) {
					setFreqSigDigits(100000);
				} else {
					setFreqSigDigits(-100000);
				}
				setFreqTextBoxes();
				cv.setChangeFreq(true, dt.getDeviceName());
			} catch (Exception e) {
				setFreqTextBoxes();
			}
		}
	}
	
	private void ftb5FocusLost(FocusEvent evt) {
		ftb5.setBackground(Color.white);
	}
	
	private void ftb5FocusGained(FocusEvent evt) {
		ftb5.setBackground(new Color(204, 204, 204));
	}
	
	private void ftb5KeyPressed(KeyEvent evt) {
		int newDigit = getKeyDigit(evt);
		if (newDigit >= 0) {
			try {
				ftb5.setText(String.valueOf(newDigit));
				getFreqTextBoxes(1);
				setFreqTextBoxes();
				cv.setChangeFreq(true, dt.getDeviceName());
			} catch (Exception e) {
				setFreqTextBoxes();
			}
		}

		/*
		 * Checks if the Arrow keys are pressed
		 */
		if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
			getFreqTextBoxes(0);
			try {
				if (pressedArrowKeyUp(evt)) {
					setFreqSigDigits(10000);
				} else {
					setFreqSigDigits(-10000);
				}
				setFreqTextBoxes();
				cv.setChangeFreq(true, dt.getDeviceName());
			} catch (Exception e) {
				setFreqTextBoxes();
			}
		}
	}
	
	private void ftb4FocusLost(FocusEvent evt) {
		ftb4.setBackground(Color.white);
	}
	
	private void ftb4FocusGained(FocusEvent evt) {
		ftb4.setBackground(new Color(204, 204, 204));
	}
	
	private void ftb4KeyPressed(KeyEvent evt) {
		int newDigit = getKeyDigit(evt);
		if (newDigit >= 0) {
			try {
				ftb4.setText(String.valueOf(newDigit));
				getFreqTextBoxes(1);
				setFreqTextBoxes();
				cv.setChangeFreq(true, dt.getDeviceName());
			} catch (Exception e) {
				setFreqTextBoxes();
			}
		}

		/*
		 * Checks if the Arrow keys are pressed
		 */
		if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
			getFreqTextBoxes(0);
			try {
				if (pressedArrowKeyUp(evt)) {
					setFreqSigDigits(1000);
				} else {
					setFreqSigDigits(-1000);
				}
				setFreqTextBoxes();
				cv.setChangeFreq(true, dt.getDeviceName());
			} catch (Exception e) {
				setFreqTextBoxes();
			}
		}
	}
	
	private void ftb3FocusLost(FocusEvent evt) {
		ftb3.setBackground(Color.white);
	}
	
	private void ftb3FocusGained(FocusEvent evt) {
		ftb3.setBackground(new Color(204, 204, 204));
	}
	
	private void ftb3KeyPressed(KeyEvent evt) {
		int newDigit = getKeyDigit(evt);
		if (newDigit >= 0) {
			try {
				ftb3.setText(String.valueOf(newDigit));
				getFreqTextBoxes(1);
				setFreqTextBoxes();
				cv.setChangeFreq(true, dt.getDeviceName());
			} catch (Exception e) {
				setFreqTextBoxes();
			}
		}

		/*
		 * Checks if the Arrow keys are pressed
		 */
		if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
			getFreqTextBoxes(0);
			try {
				if (pressedArrowKeyUp(evt)) {
					setFreqSigDigits(100);
				} else {
					setFreqSigDigits(-100);
				}
				setFreqTextBoxes();
				cv.setChangeFreq(true, dt.getDeviceName());
			} catch (Exception e) {
				setFreqTextBoxes();
			}
		}
	}
	
	private void ftb2FocusLost(FocusEvent evt) {
		ftb2.setBackground(Color.white);
	}
	
	private void ftb2FocusGained(FocusEvent evt) {
		ftb2.setBackground(new Color(204, 204, 204));
	}
	
	private void ftb2KeyPressed(KeyEvent evt) {
		int newDigit = getKeyDigit(evt);
		if (newDigit >= 0) {
			try {
				ftb2.setText(String.valueOf(newDigit));
				getFreqTextBoxes(1);
				setFreqTextBoxes();
				cv.setChangeFreq(true, dt.getDeviceName());
			} catch (Exception e) {
				setFreqTextBoxes();
			}
		}

		/*
		 * Checks if the Arrow keys are pressed
		 */
		if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
			getFreqTextBoxes(0);
			try {
				if (pressedArrowKeyUp(evt)) {
					setFreqSigDigits(10);
				} else {
					setFreqSigDigits(-10);
				}
				setFreqTextBoxes();
				cv.setChangeFreq(true, dt.getDeviceName());
			} catch (Exception e) {
				setFreqTextBoxes();
			}
		}
	}

    private void freqTextBoxKeyPressed(KeyEvent evt) {
		int newDigit = getKeyDigit(evt);
    	if (newDigit >= 0) {
			try {
				freqTextBox.setText(String.valueOf(newDigit));
				getFreqTextBoxes(1);
				setFreqTextBoxes();
				cv.setChangeFreq(true, dt.getDeviceName());
			} catch (Exception e) {
				setFreqTextBoxes();
			}
		}
    	
		/*
		 * Checks if the Arrow keys are pressed
		 */
		if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
			getFreqTextBoxes(0);
			try {
				if (pressedArrowKeyUp(evt)) {
					// This box steps the frequency by exactly 1 through ct directly, not through
					// setFreqSigDigits. That makes it the place below ftb2, whose step is 10.
					ct.setFrequency(ct.getFrequency() + 1);
				} else {
					ct.setFrequency(ct.getFrequency() - 1);
				}
				setFreqTextBoxes();
				cv.setChangeFreq(true, dt.getDeviceName());
			} catch (Exception e) {
				setFreqTextBoxes();
			}
		} else {
                    // Any key that is neither a digit nor an arrow still redraws the boxes here.
                    // No other box does this.
                    setFreqTextBoxes();
                }
    
    }
    
    private void freqTextBoxFocusGained(FocusEvent evt) {
        freqTextBox.setBackground(new Color(204, 204, 204));
    }
    
    private void freqTextBoxFocusLost(FocusEvent evt) {
        freqTextBox.setBackground(Color.white);
    }

    /**
     * The external 10 MHz reference is selected on rie before the change is flagged on cv. With no
     * catch here, an exception from either call leaves the handler, and the flag is then not set
     * if rie failed.
     */
    private void externalRadio10mhzActionPerformed(ActionEvent evt) {
        rie.setReferenceExternal10();
        cv.setChangeReferenceExt10(true);
    }

	private void fmt5FocusGained(FocusEvent evt) {
		fmt5.setBackground(new Color(204, 204, 204));
	}
	
	private void fmt5FocusLost(FocusEvent evt) {
		fmt5.setBackground(Color.white);
	}
	
	/**
	 * FM deviation boxes step by 10000, 1000 and 100 for fmt5, fmt4 and fmt3. They flag the change
	 * through setChangeFmDev, which takes no device name, unlike setChangeFreq.
	 */
	private void fmt5KeyPressed(KeyEvent evt) {
		int newDigit = getKeyDigit(evt);
		if (newDigit >= 0) {
			try {
				fmt5.setText(String.valueOf(newDigit));
				getFmModTextBoxes(1);
				setFmModTextBoxes();
				cv.setChangeFmDev(true);
			} catch (Exception e) {
				setFmModTextBoxes();
			}
		}

		/*
		 * Checks if the Arrow keys are pressed
		 */
		if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
			getFmModTextBoxes(0);
			try {
				if (pressedArrowKeyUp(evt)) {
					setFmDevSigDigits(10000);
				} else {
					setFmDevSigDigits(-10000);
				}
				setFmModTextBoxes();
				cv.setChangeFmDev(true);
			} catch (Exception e) {
				setFmModTextBoxes();
			}
		}
	}
	
	private void fmt4FocusGained(FocusEvent evt) {
		fmt4.setBackground(new Color(204, 204, 204));
	}
	
	private void fmt4FocusLost(FocusEvent evt) {
		fmt4.setBackground(Color.white);
	}
	
	private void fmt4KeyPressed(KeyEvent evt) {
		int newDigit = getKeyDigit(evt);
		if (newDigit >= 0) {
			try {
				fmt4.setText(String.valueOf(newDigit));
				getFmModTextBoxes(1);
				setFmModTextBoxes();
				cv.setChangeFmDev(true);
			} catch (Exception e) {
				setFmModTextBoxes();
			}
		}

		/*
		 * Checks if the Arrow keys are pressed
		 */
		if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
			getFmModTextBoxes(0);
			try {
				if (pressedArrowKeyUp(evt)) {
					setFmDevSigDigits(1000);
				} else {
					setFmDevSigDigits(-1000);
				}
				setFmModTextBoxes();
				cv.setChangeFmDev(true);
			} catch (Exception e) {
				setFmModTextBoxes();
			}
		}
	}
	
	private void fmt3FocusGained(FocusEvent evt) {
		fmt3.setBackground(new Color(204, 204, 204));
	}
	
	private void fmt3FocusLost(FocusEvent evt) {
		fmt3.setBackground(Color.white);
	}
	
	private void fmt3KeyPressed(KeyEvent evt) {
		int newDigit = getKeyDigit(evt);
		if (newDigit >= 0) {
			try {
				fmt3.setText(String.valueOf(newDigit));
				getFmModTextBoxes(1);
				setFmModTextBoxes();
				cv.setChangeFmDev(true);
			} catch (Exception e) {
				setFmModTextBoxes();
			}
		}

		/*
		 * Checks if the Arrow keys are pressed
		 */
		if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
			getFmModTextBoxes(0);
			try {
				if (pressedArrowKeyUp(evt)) {
					setFmDevSigDigits(100);
				} else {
					setFmDevSigDigits(-100);
				}
				setFmModTextBoxes();
				cv.setChangeFmDev(true);
			} catch (Exception e) {
				setFmModTextBoxes();
			}
		}
	}
	
	private void wdwt8KeyPressed(KeyEvent evt) {
		int newDigit = getKeyDigit(evt);
		if (newDigit >= 0) {
			try {
				wdwt8.setText(String.valueOf(newDigit));
				getWideDwellTimeTextBoxes(1);
				setWideDwellTimeTextBoxes();
				cv.setChangeWideDwellTime(true);
			} catch (Exception e) {
				setWideDwellTimeTextBoxes();
			}
		}

		/*
		 * Checks if the Arrow keys are pressed
		 */
		if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
			getWideDwellTimeTextBoxes(0);
			try {
				if (pressedArrowKeyUp(evt)) {
					// Both dwell time boxes, wdwt8 and ndwt8, pass a step of 10^7 per arrow press.
					// They flag their own separate change on cv.
					setWideDwellSigDigits(10000000);
				} else {
					setWideDwellSigDigits(-10000000);
				}
				setWideDwellTimeTextBoxes();
				cv.setChangeWideDwellTime(true);
			} catch (Exception e) {
				setWideDwellTimeTextBoxes();
			}
		}
	}
	
	private void ndwt8FocusLost(FocusEvent evt) {
		ndwt8.setBackground(Color.white);
	}
	
	private void ndwt8FocusGained(FocusEvent evt) {
		ndwt8.setBackground(new Color(204, 204, 204));
	}
	
	private void ndwt8KeyPressed(KeyEvent evt) {
		int newDigit = getKeyDigit(evt);
		if (newDigit >= 0) {
			try {
				ndwt8.setText(String.valueOf(newDigit));
				getNarrowDwellTimeTextBoxes(1);
				setNarrowDwellTimeTextBoxes();
				cv.setChangeNarrowDwellTime(true);
			} catch (Exception e) {
				setNarrowDwellTimeTextBoxes();
			}
		}

		/*
		 * Checks if the Arrow keys are pressed
		 */
		if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
			getNarrowDwellTimeTextBoxes(0);
			try {
				if (pressedArrowKeyUp(evt)) {
					setNarrowDwellSigDigits(10000000);
				} else {
					setNarrowDwellSigDigits(-10000000);
				}
				setNarrowDwellTimeTextBoxes();
				cv.setChangeNarrowDwellTime(true);
			} catch (Exception e) {
				setNarrowDwellTimeTextBoxes();
			}
		}
	}

}
