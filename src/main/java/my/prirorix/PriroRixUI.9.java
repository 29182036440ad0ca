package my.prirorix;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.StringTokenizer;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import my.prirorix.eobjs.ChangeVariables;
import my.prirorix.eobjs.ContentTracker;
import my.prirorix.eobjs.DeviceTracker;
import my.prirorix.eobjs.GlobalDefines;
import my.prirorix.eobjs.Modulation;
import my.prirorix.eobjs.ModulationEnable;
import my.prirorix.eobjs.Options;
import my.prirorix.eobjs.PhaseTracker;
import my.prirorix.eobjs.PowerTracker;
import my.prirorix.eobjs.Sweep;

public class PriroRixUI  extends JFrame {
    private JCheckBox fmPmInvertCheckBox;
    private JTextField ipAddrTextField;
    private JButton searchIPButton;
    private JTextField wid0;
    private JTextField wid8;
    private JTextField rept0;
    private JButton IPAddrQuestionButton;
    private JButton powerOnOffButton;
    private JButton sweepOnOffButton;
    private JTextField plusMinusPhase;
    private JTextField plusMinusPower;
    private JRadioButton internalPulseRadio;
    private JRadioButton internalPulseTriggerRadio;
    private JTextField numP1;
    private JTextField numP2;
    private JTextField numP3;
    private JTextField numP4;
    private JTextField numP5;
    private JTextField wid7;

    // Note: these are the objects that keep track of changes in their respective data
    ContentTracker ct = null; // frequency settings
    PowerTracker pt = null; // power settings
    PhaseTracker pht = null; // phase settings
    Modulation md = null; // FM frequency/deviation and FM/PM invert
    ModulationEnable me = null; // to keep track of RF modulation state
    DeviceTracker dt = null; // keeps track of the connected device throughout the UI
    Sweep swp = null; // all about sweep values
    ChangeVariables cv = null; // to track changes in various UI variables
    Options opt = null; // to keep track of the options & the version read from the device

    // Device thread; its choosingDevice flag is cleared when the selection window closes
    DeviceThread thread1;

    /**
     * Loaded once and shared by press and release, so the search button does not reload its images
     * on each click.
     */
    ImageIcon modUpButtonsI = createImageIcon("eobjs/images/2_Orange_Butt_UP_90x30.gif", "XX");
    ImageIcon modDwnButtonsI = createImageIcon("eobjs/images/2_Orange_Butt_DWN_90x30.gif", "XX");


    /**
     * Digit box for the 10,000,000 place of the pulse width. Arrows step the width by that amount,
     * while wid0 steps by 1 and wid8 by 100,000,000.
     */
    private void wid7KeyPressed(KeyEvent evt) {
        // A negative result means the key was not a digit, so only the arrow branch below can
        // apply.
        int newDigit = getKeyDigit(evt);
        if (newDigit >= 0) {
            try {
                wid7.setText(String.valueOf(newDigit));
                getPulseWidthTextBoxes(1);
                setPulseWidthTextBoxes();
                cv.setChangePulseWidth(true);
            } catch (Exception ex2) {
                setPulseWidthTextBoxes();
            }
        }
        // If the arrow keys were pressed, then increment or decrement up/down the different SigDigits
        if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
            getPulseWidthTextBoxes(0);
            try {
                if (pressedArrowKeyUp(evt))
                    setPulseWidthSigDigits(10000000);
                else
                    setPulseWidthSigDigits(-10000000);
                setPulseWidthTextBoxes();
                cv.setChangePulseWidth(true);
            } catch (Exception ex2) {
                setPulseWidthTextBoxes();
            }
        } // end if
    } // end methods wid7KeyPressed

    /**
     * A grey background marks the digit box that has focus. Losing focus sets it back to white.
     */
    private void wid8FocusGained(FocusEvent evt) {
        wid8.setBackground(new Color(204, 204, 204));
    }

    private void wid8FocusLost(FocusEvent evt) {
        wid8.setBackground(Color.WHITE);
    }

    /**
     * Same handling as wid7KeyPressed, for the 100,000,000 place of the pulse width.
     */
    private void wid8KeyPressed(KeyEvent evt) {
        int newDigit = getKeyDigit(evt);
        if (newDigit >= 0) {
            try {
                wid8.setText(String.valueOf(newDigit));
                getPulseWidthTextBoxes(1);
                setPulseWidthTextBoxes();
                cv.setChangePulseWidth(true);
            } catch (Exception ex2) {
                setPulseWidthTextBoxes();
            }
        }
        // If the arrow keys were pressed, then increment or decrement up/down the different SigDigits
        if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
            getPulseWidthTextBoxes(0);
            try {
                if (pressedArrowKeyUp(evt))
                    setPulseWidthSigDigits(100000000);
                else
                    setPulseWidthSigDigits(-100000000);
                setPulseWidthTextBoxes();
                cv.setChangePulseWidth(true);
            } catch (Exception ex2) {
                setPulseWidthTextBoxes();
            }
        } // end if
    }

    /**
     * Every modulation choice first applies the sweep preset and redraws the sweep button, since
     * the preset can change whether sweep is on. The change flag then marks the mode as changed.
     */
    private void noModRadioActionPerformed(ActionEvent evt) {
        swp.setSweepOnOffPreset();
        setSweepOnOffImage(swp.isSweepOn());

        me.setModEnableNo();
        enableFreqTextBoxes();
        cv.setChangeMod(true);
    }

    private void amplitudeModRadioActionPerformed(ActionEvent evt) {
        swp.setSweepOnOffPreset();
        setSweepOnOffImage(swp.isSweepOn());

        me.setModEnableAM();
        enableFreqTextBoxes();
        cv.setChangeMod(true);
    }

    private void fmModRadioActionPerformed(ActionEvent evt) {
        swp.setSweepOnOffPreset();
        setSweepOnOffImage(swp.isSweepOn());

        me.setModEnableFM();
        enableFreqTextBoxes();
        cv.setChangeMod(true);
    }

    private void pulseRadioActionPerformed(ActionEvent evt) {
        swp.setSweepOnOffPreset();
        setSweepOnOffImage(swp.isSweepOn());

        // The mode depends on the version read from the device. Internal pulse needs 331 or later,
        // and internal trigger needs 340 or later. Anything else falls back to external pulse,
        // including internal chosen on an older unit.
        if (internalPulseRadio.isSelected() && opt.getVersionRead() >= 331) { // To cover .331 and newer
            me.setModEnablePulseInt();
        } else if (internalPulseTriggerRadio.isSelected() && opt.getVersionRead() >= 340) {  // if INTERNAL TRIGGER Pulse MODE is selected, use the new setting
            me.setModEnablePulseIntTrigger();
        } else
            me.setModEnablePulseExt();
        enableFreqTextBoxes();
        cv.setChangeMod(true);
    }

    /**
     * Wide and narrow band leave the enabled state of the frequency boxes as it is.
     */
    private void wideBandRadioActionPerformed(ActionEvent evt) {
        swp.setSweepOnOffPreset();
        setSweepOnOffImage(swp.isSweepOn());

        me.setModEnableWide();
        cv.setChangeMod(true);
    }

    private void narrowBandRadioActionPerformed(ActionEvent evt) {
        swp.setSweepOnOffPreset();
        setSweepOnOffImage(swp.isSweepOn());

        me.setModEnableNarrow();
        cv.setChangeMod(true);
    }

    private void integerNRadioActionPerformed(ActionEvent evt) {
    }

    /**
     * The invert setting is stored as 1 or 0, not as a boolean.
     */
    private void fmPmInvertCheckBoxActionPerformed(ActionEvent evt) {
        if (fmPmInvertCheckBox.isSelected())
            md.setFmPmInvert(1L);
        else
            md.setFmPmInvert(0L);

        cv.setChangeFmPmInvert(true);
    }

    private void phaseModRadioActionPerformed(ActionEvent evt) {
        swp.setSweepOnOffPreset();
        setSweepOnOffImage(swp.isSweepOn());

        me.setModEnablePM();
        enableFreqTextBoxes();
        cv.setChangeMod(true);
    }

    private void rept0FocusGained(FocusEvent evt) {
        rept0.setBackground(new Color(204, 204, 204));
    }

    private void rept0FocusLost(FocusEvent evt) {
        rept0.setBackground(Color.WHITE);
    }

    /**
     * Digit box for the pulse repetition rate. Arrows step the rate by 1, and a rejected value is
     * redrawn from the stored rate.
     */
    private void rept0KeyPressed(KeyEvent evt) {
        int newDigit = getKeyDigit(evt);
        if (newDigit >= 0) {
            try {
                rept0.setText(String.valueOf(newDigit));
                getPulseRepRateTextBoxes(1);
                setPulseRepRateTextBoxes();
                cv.setChangePulseRep(true);
            } catch (Exception ex2) {
                setPulseRepRateTextBoxes();
            }
        }
        // If the arrow keys were pressed, then increment or decrement up/down the different SigDigits
        if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
            getPulseRepRateTextBoxes(0);
            try {
                if (pressedArrowKeyUp(evt))
                    setPulseRepRateSigDigits(1);
                else
                    setPulseRepRateSigDigits(-1);
                setPulseRepRateTextBoxes();
                cv.setChangePulseRep(true);
            } catch (Exception ex2) {
                setPulseRepRateTextBoxes();
            }
        } // end if
    }

    private void wid0FocusGained(FocusEvent evt) {
        wid0.setBackground(new Color(204, 204, 204));
    }

    private void wid0FocusLost(FocusEvent evt) {
        wid0.setBackground(Color.WHITE);
    }

    /**
     * Units place of the pulse width. Arrows step it by 1.
     */
    private void wid0KeyPressed(KeyEvent evt) {
        int newDigit = getKeyDigit(evt);
        if (newDigit >= 0) {
            try {
                wid0.setText(String.valueOf(newDigit));
                getPulseWidthTextBoxes(1);
                setPulseWidthTextBoxes();
                cv.setChangePulseWidth(true);
            } catch (Exception ex2) {
                setPulseWidthTextBoxes();
            }
        }
        // If the arrow keys were pressed, then increment or decrement up/down the different SigDigits
        if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
            getPulseWidthTextBoxes(0);
            try {
                if (pressedArrowKeyUp(evt))
                    setPulseWidthSigDigits(1);
                else
                    setPulseWidthSigDigits(-1);
                setPulseWidthTextBoxes();
                cv.setChangePulseWidth(true);
            } catch (Exception ex2) {
                setPulseWidthTextBoxes();
            }
        } // end if
    }


    private void IPAddrQuestionButtonMousePressed(MouseEvent evt) {
        // Unlike the search button, these icons are reloaded on every press and release.
        ImageIcon qI = createImageIcon("eobjs/images/butt_DOWN_Q-mark_15x15.png", "XX");
        IPAddrQuestionButton.setIcon(qI);
    }

    private void IPAddrQuestionButtonMouseReleased(MouseEvent evt) {
        ImageIcon qI = createImageIcon("eobjs/images/butt_UP_Q-mark_15x15.png", "XX");
        IPAddrQuestionButton.setIcon(qI);
    }

    private void IPAddrQuestionButtonActionPerformed(ActionEvent evt) {
        invokeIPAddrInfoPopup();
    }

    private void ipAddrTextFieldKeyPressed(KeyEvent evt) {
    }

    private void searchIPButtonMousePressed(MouseEvent evt) {
        // ON-press: Change Image
        searchIPButton.setIcon(modDwnButtonsI);
        searchIPButton.setFont(setMyFont((float) 17));
    }

    private void searchIPButtonMouseReleased(MouseEvent evt) {
        // ON-release: Change Image
        searchIPButton.setIcon(modUpButtonsI);
        searchIPButton.setFont(setMyFont((float) 18));
    }

    /**
     * Text that is not a valid address is ignored without any message. Only a valid one raises the
     * change flag.
     */
    private void searchIPButtonActionPerformed(ActionEvent evt) {
        if (isValidIP(ipAddrTextField.getText()))
            cv.setChangeIPAddr(true);

    }

    private void popupWindowWindowClosing(WindowEvent evt) {
        thread1.choosingDevice = false; // to signal that the user closed the selection window
    }

    /**
     * Main method to display this
     * JFrame
     */
    public static void main(String[] args) {
        // Swing components must be created on the event dispatch thread, so the frame is built
        // inside invokeLater rather than in main itself.
        EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {
                new PriroRixUI().setVisible(true);
            }
        });
    }

    /**
     * Only module units that are not high models, on version 340 or later, get this mode. It
     * switches modes only when pulse modulation is already on, so picking this radio alone does
     * not turn pulse on.
     */
    private void internalPulseTriggerRadioActionPerformed(ActionEvent evt) {
        if (opt.getVersionRead() >= 340 && GlobalDefines.isModuleUnit(dt.getDeviceName())
                && !GlobalDefines.isModuleHigh(dt.getDeviceName())) {
            enableInternalPulseBoxes(true);
            // switch to the internal-trigger pulse mode if pulse modulation is already on
            if (me.isModEnablePulseExt() || me.isModEnablePulseInt()) {
                me.setModEnablePulseIntTrigger();
                cv.setChangeMod(true);
            }
        }
    }

    private void numP1FocusGained(FocusEvent evt) {
        numP1.setBackground(new Color(204, 204, 204));
    }

    private void numP1FocusLost(FocusEvent evt) {
        numP1.setBackground(Color.WHITE);
    }

    /**
     * Units place of the pulse count. numP2 to numP5 step by 10, 100, 1000 and 10,000.
     */
    private void numP1KeyPressed(KeyEvent evt) {
        int newDigit = getKeyDigit(evt);
        if (newDigit >= 0) {
            try {
                numP1.setText(String.valueOf(newDigit));
                getPulseNumberTextBoxes(1);
                setPulseNumberTextBoxes();
                cv.setChangePulseNum(true);
            } catch (Exception ex2) {
                setPulseNumberTextBoxes();
            }
        }
        // If the arrow keys were pressed, then increment or decrement up/down the different SigDigits
        if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
            getPointsTextBoxes(0);
            try {
                if (pressedArrowKeyUp(evt))
                    setPulseNumberSigDigits(1);
                else
                    setPulseNumberSigDigits(-1);
                setPulseNumberTextBoxes();
                cv.setChangePulseNum(true);
            } catch (Exception ex2) {
                setPulseNumberTextBoxes();
            }
        } // end if
    }

    private void numP2FocusGained(FocusEvent evt) {
        numP2.setBackground(new Color(204, 204, 204));
    }

    private void numP2FocusLost(FocusEvent evt) {
        numP2.setBackground(Color.WHITE);
    }

    private void numP2KeyPressed(KeyEvent evt) {
        int newDigit = getKeyDigit(evt);
        if (newDigit >= 0) {
            try {
                numP2.setText(String.valueOf(newDigit));
                getPulseNumberTextBoxes(1);
                setPulseNumberTextBoxes();
                cv.setChangePulseNum(true);
            } catch (Exception ex2) {
                setPulseNumberTextBoxes();
            }
        }
        // If the arrow keys were pressed, then increment or decrement up/down the different SigDigits
        if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
            getPointsTextBoxes(0);
            try {
                if (pressedArrowKeyUp(evt))
                    setPulseNumberSigDigits(10);
                else
                    setPulseNumberSigDigits(-10);
                setPulseNumberTextBoxes();
                cv.setChangePulseNum(true);
            } catch (Exception ex2) {
                setPulseNumberTextBoxes();
            }
        } // end if
    }

    private void numP3FocusGained(FocusEvent evt) {
        numP3.setBackground(new Color(204, 204, 204));
    }

    private void numP3FocusLost(FocusEvent evt) {
        numP3.setBackground(Color.WHITE);
    }

    private void numP3KeyPressed(KeyEvent evt) {
        int newDigit = getKeyDigit(evt);
        if (newDigit >= 0) {
            try {
                numP3.setText(String.valueOf(newDigit));
                getPulseNumberTextBoxes(1);
                setPulseNumberTextBoxes();
                cv.setChangePulseNum(true);
            } catch (Exception ex2) {
                setPulseNumberTextBoxes();
            }
        }
        // If the arrow keys were pressed, then increment or decrement up/down the different SigDigits
        if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
            getPointsTextBoxes(0);
            try {
                if (pressedArrowKeyUp(evt))
                    setPulseNumberSigDigits(100);
                else
                    setPulseNumberSigDigits(-100);
                setPulseNumberTextBoxes();
                cv.setChangePulseNum(true);
            } catch (Exception ex2) {
                setPulseNumberTextBoxes();
            }
        } // end if
    }

    private void numP5FocusGained(FocusEvent evt) {
        numP5.setBackground(new Color(204, 204, 204));
    }

    private void numP5FocusLost(FocusEvent evt) {
        numP5.setBackground(Color.WHITE);
    }

    private void numP5KeyPressed(KeyEvent evt) {
        int newDigit = getKeyDigit(evt);
        if (newDigit >= 0) {
            try {
                numP5.setText(String.valueOf(newDigit));
                getPulseNumberTextBoxes(1);
                setPulseNumberTextBoxes();
                cv.setChangePulseNum(true);
            } catch (Exception ex2) {
                setPulseNumberTextBoxes();
            }
        }
        // If the arrow keys were pressed, then increment or decrement up/down the different SigDigits
        if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
            getPointsTextBoxes(0);
            try {
                if (pressedArrowKeyUp(evt))
                    setPulseNumberSigDigits(10000);
                else
                    setPulseNumberSigDigits(-10000);
                setPulseNumberTextBoxes();
                cv.setChangePulseNum(true);
            } catch (Exception ex2) {
                setPulseNumberTextBoxes();
            }
        } // end if
    }

    private void numP4FocusGained(FocusEvent evt) {
        numP4.setBackground(new Color(204, 204, 204));
    }

    private void numP4FocusLost(FocusEvent evt) {
        numP4.setBackground(Color.WHITE);
    }

    private void numP4KeyPressed(KeyEvent evt) {
        int newDigit = getKeyDigit(evt);
        if (newDigit >= 0) {
            try {
                numP4.setText(String.valueOf(newDigit));
                getPulseNumberTextBoxes(1);
                setPulseNumberTextBoxes();
                cv.setChangePulseNum(true);
            } catch (Exception ex2) {
                setPulseNumberTextBoxes();
            }
        }
        // If the arrow keys were pressed, then increment or decrement up/down the different SigDigits
        if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
            getPointsTextBoxes(0);
            try {
                if (pressedArrowKeyUp(evt))
                    setPulseNumberSigDigits(1000);
                else
                    setPulseNumberSigDigits(-1000);
                setPulseNumberTextBoxes();
                cv.setChangePulseNum(true);
            } catch (Exception ex2) {
                setPulseNumberTextBoxes();
            }
        } // end if
    }

    /**
     * Accepts a dotted address with four parts, each in 0..255. Any text starting with "HSM" and
     * containing a dash skips the numeric check entirely. Text shorter than 3 characters is
     * refused, and a null string throws at length().
     */
    public boolean isValidIP(String ipString) {
        if (ipString.length() < 3) {
            return false;
        }


        if (ipString.startsWith("HSM") && ipString.contains("-"))
            return true;

        // StringTokenizer drops empty tokens, so "1..2.3" counts as three parts and is refused,
        // while a leading or trailing dot is not counted as a part.
        StringTokenizer st = new StringTokenizer(ipString, ".");
        if (st.countTokens() != 4) {
            return false;
        }
        while (st.hasMoreTokens()) {

            String eachByte = st.nextToken();

            try {
                // parseInt also accepts a sign, so "+1" and "-0" pass as parts. Any part that is
                // not a number lands in the catch and refuses the whole address.
                int byteValue = Integer.parseInt(eachByte);

                if (byteValue < 0 || byteValue > 255) {
                    return false;
                }

            } catch (Exception e) {
                return false;
            }
        }
        return true;
    }


    /**
     * Green icon for on, red for off. The Depressed variant shows the pressed button in the same
     * colours.
     */
    private void setPowerOnOffImage(boolean powerOnOffValue) {
        ImageIcon pwrOnOffI;
        if (powerOnOffValue)
            pwrOnOffI = createImageIcon("eobjs/images/power_green_90x90.png", "XX");
        else
            pwrOnOffI = createImageIcon("eobjs/images/power_red_90x90.png", "XX");
        powerOnOffButton.setIcon(pwrOnOffI);
    }

    /**
     * Zero shows as "+". Only negative values show "-".
     */
    private void setPowerPlusMinus(long tempval) {
        // power +- control
        if (tempval >= 0)
            plusMinusPower.setText("+");
        else
            plusMinusPower.setText("-");
    }

    private void setPhasePlusMinus(long tempval) {
        // phase +- control
        if (tempval >= 0)
            plusMinusPhase.setText("+");
        else
            plusMinusPhase.setText("-");

    }

    private void setPowerOnOffImageDepressed(boolean powerOnOffValue) {
        ImageIcon pwrOnOffI;
        if (powerOnOffValue)
            pwrOnOffI = createImageIcon("eobjs/images/butt_down_power_green.png", "XX");
        else
            pwrOnOffI = createImageIcon("eobjs/images/butt_down_power_red.png", "XX");
        powerOnOffButton.setIcon(pwrOnOffI);
    }

    private void setSweepOnOffImage(boolean sweepOnOffValue) {
        ImageIcon sweepOnOffI;
        if (sweepOnOffValue)
            sweepOnOffI = createImageIcon("eobjs/images/Butt_up_SWEEP_green.png", "XX");
        else
            sweepOnOffI = createImageIcon("eobjs/images/Butt_up_SWEEP_red.png", "XX");
        sweepOnOffButton.setIcon(sweepOnOffI);
    }

    private void setSweepOnOffImageDepressed(boolean sweepOnOffValue) {
        ImageIcon sweepOnOffI;
        if (sweepOnOffValue)
            sweepOnOffI = createImageIcon("eobjs/images/Butt_down_SWEEP_green.png", "XX");
        else
            sweepOnOffI = createImageIcon("eobjs/images/Butt_down_SWEEP_red.png", "XX");
        sweepOnOffButton.setIcon(sweepOnOffI);
    }



    /**
     * Each call makes a new object whose toString is item, so two wrappers of the same text are
     * not equal.
     */
    private Object makeObj(final String item) {
        return new Object() {
            @Override
            public String toString() {
                return item;
            }
        };
    }

    // Method for setting Frequency value- 'SigDigits' option
    private void setFreqSigDigits(long value) {
        // tempval is the wanted frequency. If the setter does not end at it, tempval - value puts
        // back the starting frequency. With 1000 and a step of 100, a refused 1100 leaves the
        // frequency at 1000.
        long tempval = ct.getFrequency() + value; // Note, negative means decrement/borrow
        ct.setFrequency(ct.getFrequency() + value); // Note, negative means decrement/borrow
        if (ct.getFrequency() != tempval) {
            ct.setFrequency(tempval - value);
        }
    } // end method setFreqSigDigits

    /**
     * Same accept-or-restore rule as setFreqSigDigits, for the FM frequency.
     */
    private void setFmFreqSigDigits(long value) {
        long tempval = md.getFmFreq() + value; // Note, negative means decrement/borrow
        md.setFmFreq(md.getFmFreq() + value); // Note, negative means decrement/borrow
        if (md.getFmFreq() != tempval) {
            md.setFmFreq(tempval - value);
        }
    } // end method setFmFreqSigDigits

    /**
     * Adds changeValue to the power, but a step that would cross zero mirrors the sign instead of
     * carrying through. With power 3 and step -10 the result is -3, not -7. With -3 and +10 it is
     * 3. From 0 with -10 it is -10, and from -10 with +10 it lands on 0.
     */
    private void setPowerSigDigits(long changeValue) {
        long currentPower = pt.getPower();
        long newval = currentPower + changeValue;

        boolean signChange;
        if (currentPower >= 0 && newval < 0) signChange = true;
        else if (currentPower < 0 && newval >= 0) signChange = true;
        else signChange = false;

        if (!signChange) {
            newval = currentPower + changeValue;
        } else {
            if (currentPower >= 0) {
                if (currentPower == 0)
                    newval = (currentPower + Math.abs(changeValue)) * (-1);
                else newval = (currentPower) * (-1);
            } else if ((currentPower + changeValue) == 0)
                newval = (currentPower + changeValue);
            else if (currentPower == 0)
                newval = Math.abs(currentPower) + (changeValue);
            else newval = (currentPower) * (-1);
        }

        // If the tracker ends up holding anything other than newval, the old power is restored, so
        // a refused step leaves the power unchanged.
        pt.setPowerAll(newval);
        if (pt.getPower() != newval) {
            pt.setPowerAll(currentPower); // the value was not accepted, so set it back to what it was
        }
    } // end method setPowerSigDigits

    /**
     * Same zero-crossing rule as setPowerSigDigits, applied to the phase: 3 stepped by -10 becomes
     * -3, and 0 stepped by -10 becomes -10. A value the tracker does not keep is put back to the
     * starting phase.
     */
    private void setPhaseSigDigits(long changeValue) {

        long currentphase = pht.getPhase();
        long newval = currentphase + changeValue;


        boolean signChange;
        if (currentphase >= 0 && newval < 0) signChange = true;
        else if (currentphase < 0 && newval >= 0) signChange = true;
        else signChange = false;

        if (!signChange) {
            newval = currentphase + changeValue;
        } else {
            if (currentphase >= 0) {
                if (currentphase == 0)
                    newval = (currentphase + Math.abs(changeValue)) * (-1);
                else newval = (currentphase) * (-1);
            } else if ((currentphase + changeValue) == 0)
                newval = (currentphase + changeValue);
            else if (currentphase == 0)
                newval = Math.abs(currentphase) + (changeValue);
            else newval = (currentphase) * (-1);
        }

        pht.setPhaseAll(newval);

        if (pht.getPhase() != newval) {
            pht.setPhaseAll(currentphase); // the value was not accepted, so set it back to what it was
        }
    } // end method setPhaseSigDigits

    /**
     * Same accept-or-restore rule as setFreqSigDigits, for the FM deviation.
     */
    private void setFmDevSigDigits(long value) {
        long tempval = md.getFmMod() + value; // Note, negative means decrement/borrow
        md.setFmMod(md.getFmMod() + value); // Note, negative means decrement/borrow
        if (md.getFmMod() != tempval) {
            md.setFmMod(tempval - value);
        }
    } // end method setFmDevSigDigits


}
