package my.prirorix;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import my.prirorix.eobjs.ChangeVariables;
import my.prirorix.eobjs.DeviceTracker;
import my.prirorix.eobjs.GlobalDefines;

/**
 * Frame holding rows of single-digit text boxes for the FM deviation (fmt*) and the sweep start
 * frequency (stsftb*), plus a tab pane that shows one of fmPanel, pmPanel, amPanel or
 * modEnablePanel at a time.
 */
public class PriroRixUI extends javax.swing.JFrame {
    private JPanel amPanel;
    private JPanel fmPanel;
    private JTextField fmt1;
    private JTextField fmt2;
    private JTextField fmt6;
    private JTextField fmtb1;
    private JTextField fmtb10;
    private JTextField fmtb11;
    private JTextField fmtb12;
    private JTextField fmtb13;
    private JTextField fmtb2;
    private JTextField fmtb3;
    private JTextField fmtb4;
    private JTextField fmtb5;
    private JTextField fmtb6;
    private JTextField fmtb7;
    private JTextField fmtb8;
    private JTextField fmtb9;
    private JTabbedPane jTabbedMod;
    private JPanel modEnablePanel;
    private JPanel pmPanel;
    private JPanel pulsePanel;
    private JTextField stsftb1;
    private JTextField stsftb10;
    private JTextField stsftb2;
    private JTextField stsftb3;
    private JTextField stsftb4;
    private JTextField stsftb5;
    private JTextField stsftb6;
    private JTextField stsftb7;
    private JTextField stsftb8;
    private JTextField stsftb9;
    /**
     * Must be assigned before the fm, pm or am button actions fire, because they call
     * dt.getDeviceName() with no null check.
     */
    DeviceTracker dt = null;
    /**
     * Must be assigned before any key handler runs. If it is null, the call throws inside the try,
     * the catch redraws the boxes, and the change flag is never raised.
     */
    ChangeVariables cv = null;

    // A digit key writes that digit into the field; arrow keys step the value up or down.
    private void fmt2KeyPressed(KeyEvent evt) {
        // Only a non-negative result from getKeyDigit is written to the box. Any other key skips
        // this branch.
        int newDigit = getKeyDigit(evt);
        if (newDigit >= 0) {
            try {
                // The text is set before getFmModTextBoxes(1) so that the read sees the typed
                // digit. The box then holds exactly that one character.
                fmt2.setText(String.valueOf(newDigit));
                getFmModTextBoxes(1);
                setFmModTextBoxes();
                // The flag is raised last, so it is set only when both the read and the redraw
                // finish without throwing.
                cv.setChangeFmDev(true);
            } catch (Exception e) {
                // On any exception the boxes are rewritten by setFmModTextBoxes and setChangeFmDev
                // is not called.
                setFmModTextBoxes();
            }
        }

        // This check is separate from the digit branch. The step passed below depends on the box,
        // so each box moves its own decimal place.
        if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
            // This call sits outside the try, so an exception from it leaves the handler with no
            // redraw and no flag change.
            getFmModTextBoxes(0);
            try {
                if (pressedArrowKeyUp(evt)) {
                    // fmt2 passes a step of 10, against 1 for fmt1 and 100000 for fmt6.
                    setFmDevSigDigits(10);
                } else {
                    setFmDevSigDigits(-10);
                }
                setFmModTextBoxes();
                cv.setChangeFmDev(true);
            } catch (Exception e) {
                setFmModTextBoxes();
            }
        }
    }

    private void fmt2FocusLost(FocusEvent evt) {
        fmt2.setBackground(java.awt.Color.white);
    }

    /**
     * Every box turns grey (204, 204, 204) while it has focus and white when it loses focus,
     * marking the box being edited.
     */
    private void fmt2FocusGained(FocusEvent evt) {
        fmt2.setBackground(new java.awt.Color(204, 204, 204));
    }

    /**
     * Same digit and arrow handling as fmt2KeyPressed, with a step of 1.
     */
    private void fmt1KeyPressed(KeyEvent evt) {
        int newDigit = getKeyDigit(evt);
        if (newDigit >= 0) {
            try {
                fmt1.setText(String.valueOf(newDigit));
                getFmModTextBoxes(1);
                setFmModTextBoxes();
                cv.setChangeFmDev(true);
            } catch (Exception e) {
                setFmModTextBoxes();
            }
        }

        if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
            getFmModTextBoxes(0);
            try {
                if (pressedArrowKeyUp(evt)) {
                    setFmDevSigDigits(1);
                } else {
                    setFmDevSigDigits(-1);
                }
                setFmModTextBoxes();
                cv.setChangeFmDev(true);
            } catch (Exception e) {
                setFmModTextBoxes();
            }
        }
    }

    private void fmt1FocusLost(FocusEvent evt) {
        fmt1.setBackground(java.awt.Color.white);

    }

    private void fmt1FocusGained(FocusEvent evt) {
        fmt1.setBackground(new java.awt.Color(204, 204, 204));
    }

    private void fmButtonActionPerformed(ActionEvent evt) {
        // When isModuleHigh is true for the current device name, the handler returns and the tab
        // pane is left as it was.
        if (GlobalDefines.isModuleHigh(dt.getDeviceName())) {
            return;
        }
        // All five panels are removed first so that at most one of them is a tab afterwards.
        // JTabbedPane.remove on a panel that is not currently a tab does nothing, so the order of
        // these calls does not matter.
        jTabbedMod.remove(fmPanel);
        jTabbedMod.remove(pulsePanel);
        jTabbedMod.remove(amPanel);
        jTabbedMod.remove(pmPanel);
        jTabbedMod.remove(modEnablePanel);
        // add appends the panel as the last tab, and the next line makes it the selected one.
        jTabbedMod.add(fmPanel);
        jTabbedMod.setSelectedComponent(fmPanel);
        // Tab index 0 is disabled after the selection is made. setEnabledAt does not change which
        // tab is selected.
        jTabbedMod.setEnabledAt(0, false);
    }

    /**
     * Same tab swap as fmButtonActionPerformed, showing pmPanel. It is skipped under the same
     * isModuleHigh condition.
     */
    private void pmButtonActionPerformed(ActionEvent evt) {
        if (GlobalDefines.isModuleHigh(dt.getDeviceName())) {
            return;
        }
        jTabbedMod.remove(fmPanel);
        jTabbedMod.remove(pulsePanel);
        jTabbedMod.remove(amPanel);
        jTabbedMod.remove(pmPanel);
        jTabbedMod.remove(modEnablePanel);
        jTabbedMod.add(pmPanel);
        jTabbedMod.setSelectedComponent(pmPanel);
        jTabbedMod.setEnabledAt(0, false);
    }

    /**
     * Same tab swap as fmButtonActionPerformed, showing amPanel. It is skipped under the same
     * isModuleHigh condition.
     */
    private void amButtonActionPerformed(ActionEvent evt) {
        if (GlobalDefines.isModuleHigh(dt.getDeviceName())) {
            return;
        }
        jTabbedMod.remove(fmPanel);
        jTabbedMod.remove(pulsePanel);
        jTabbedMod.remove(amPanel);
        jTabbedMod.remove(pmPanel);
        jTabbedMod.remove(modEnablePanel);
        jTabbedMod.add(amPanel);
        jTabbedMod.setSelectedComponent(amPanel);
        jTabbedMod.setEnabledAt(0, false);
    }

    private void fmtb1FocusGained(FocusEvent evt) {
        fmtb1.setBackground(new java.awt.Color(204, 204, 204));
    }

    private void fmtb1FocusLost(FocusEvent evt) {
        fmtb1.setBackground(java.awt.Color.white);
    }

    private void fmtb1KeyPressed(KeyEvent evt) {
    }

    private void fmtb2FocusGained(FocusEvent evt) {
        fmtb2.setBackground(new java.awt.Color(204, 204, 204));
    }

    private void fmtb2FocusLost(FocusEvent evt) {
        fmtb2.setBackground(java.awt.Color.white);
    }

    private void fmtb2KeyPressed(KeyEvent evt) {
    }

    private void fmtb3FocusGained(FocusEvent evt) {
        fmtb3.setBackground(new java.awt.Color(204, 204, 204));
    }

    private void fmtb3FocusLost(FocusEvent evt) {
        fmtb3.setBackground(java.awt.Color.white);
    }

    private void fmtb3KeyPressed(KeyEvent evt) {
    }

    private void fmtb4FocusGained(FocusEvent evt) {
        fmtb4.setBackground(new java.awt.Color(204, 204, 204));
    }

    private void fmtb4FocusLost(FocusEvent evt) {
        fmtb4.setBackground(java.awt.Color.white);
    }

    private void fmtb4KeyPressed(KeyEvent evt) {
    }

    private void fmtb5FocusGained(FocusEvent evt) {
        fmtb5.setBackground(new java.awt.Color(204, 204, 204));
    }

    private void fmtb5FocusLost(FocusEvent evt) {
        fmtb5.setBackground(java.awt.Color.white);
    }

    private void fmtb5KeyPressed(KeyEvent evt) {
    }

    private void fmtb6FocusGained(FocusEvent evt) {
        fmtb6.setBackground(new java.awt.Color(204, 204, 204));
    }

    private void fmtb6FocusLost(FocusEvent evt) {
        fmtb6.setBackground(java.awt.Color.white);
    }

    private void fmtb6KeyPressed(KeyEvent evt) {
    }

    private void fmtb7FocusGained(FocusEvent evt) {
        fmtb7.setBackground(new java.awt.Color(204, 204, 204));
    }

    private void fmtb7FocusLost(FocusEvent evt) {
        fmtb7.setBackground(java.awt.Color.white);
    }

    private void fmtb7KeyPressed(KeyEvent evt) {
    }

    private void fmtb8FocusGained(FocusEvent evt) {
        fmtb8.setBackground(new java.awt.Color(204, 204, 204));
    }

    private void fmtb8FocusLost(FocusEvent evt) {
        fmtb8.setBackground(java.awt.Color.white);
    }

    private void fmtb8KeyPressed(KeyEvent evt) {
    }

    private void fmtb9FocusGained(FocusEvent evt) {
        fmtb9.setBackground(new java.awt.Color(204, 204, 204));
    }

    private void fmtb9FocusLost(FocusEvent evt) {
        fmtb9.setBackground(java.awt.Color.white);
    }

    private void fmtb9KeyPressed(KeyEvent evt) {
    }

    private void fmtb10FocusGained(FocusEvent evt) {
        fmtb10.setBackground(new java.awt.Color(204, 204, 204));
    }

    private void fmtb10FocusLost(FocusEvent evt) {
        fmtb10.setBackground(java.awt.Color.white);
    }

    private void fmtb10KeyPressed(KeyEvent evt) {
    }

    private void fmtb11FocusGained(FocusEvent evt) {
        fmtb11.setBackground(new java.awt.Color(204, 204, 204));
    }

    private void fmtb11FocusLost(FocusEvent evt) {
        fmtb11.setBackground(java.awt.Color.white);
    }

    private void fmtb11KeyPressed(KeyEvent evt) {
    }

    private void fmtb12MouseEntered(MouseEvent evt) {
    }

    private void fmtb12FocusGained(FocusEvent evt) {
        fmtb12.setBackground(new java.awt.Color(204, 204, 204));
    }

    private void fmtb12FocusLost(FocusEvent evt) {
        fmtb12.setBackground(java.awt.Color.white);
    }

    private void fmtb12KeyPressed(KeyEvent evt) {
    }

    private void fmtb13FocusGained(FocusEvent evt) {
        fmtb13.setBackground(new java.awt.Color(204, 204, 204));
    }

    private void fmtb13FocusLost(FocusEvent evt) {
        fmtb13.setBackground(java.awt.Color.white);
    }

    private void fmtb13KeyPressed(KeyEvent evt) {
    }

    /**
     * This swap has no isModuleHigh check, so modEnablePanel is shown whatever the device name.
     */
    private void modEnableButtonActionPerformed(ActionEvent evt) {
        jTabbedMod.remove(fmPanel);
        jTabbedMod.remove(pulsePanel);
        jTabbedMod.remove(amPanel);
        jTabbedMod.remove(pmPanel);
        jTabbedMod.remove(modEnablePanel);
        jTabbedMod.add(modEnablePanel);
        jTabbedMod.setSelectedComponent(modEnablePanel);
        jTabbedMod.setEnabledAt(0, false);
    }

    private void fmt6FocusGained(FocusEvent evt) {
        fmt6.setBackground(new java.awt.Color(204, 204, 204));
    }

    private void fmt6FocusLost(FocusEvent evt) {
        fmt6.setBackground(Color.WHITE);
    }

    /**
     * Same handling as fmt2KeyPressed, with a step of 100000.
     */
    private void fmt6KeyPressed(KeyEvent evt) {
        int newDigit = getKeyDigit(evt);
        if (newDigit >= 0) {
            try {
                fmt6.setText(String.valueOf(newDigit));
                getFmModTextBoxes(1);
                setFmModTextBoxes();
                cv.setChangeFmDev(true);
            } catch (Exception e) {
                setFmModTextBoxes();
            }
        }

        if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
            getFmModTextBoxes(0);
            try {
                if (pressedArrowKeyUp(evt)) {
                    setFmDevSigDigits(100000);
                } else {
                    setFmDevSigDigits(-100000);
                }
                setFmModTextBoxes();
                cv.setChangeFmDev(true);
            } catch (Exception e) {
                setFmModTextBoxes();
            }
        }
    }

    private void stsftb1FocusGained(FocusEvent evt) {
        stsftb1.setBackground(new java.awt.Color(204, 204, 204));
    }

    private void stsftb1FocusLost(FocusEvent evt) {
        stsftb1.setBackground(java.awt.Color.white);
    }

    /**
     * Sweep start boxes follow the FM pattern but use getSweepStartFreqTextBoxes,
     * setSweepStartFreqTextBoxes and setChangeStartFreq. The step is 10 to the power (box number
     * minus one): stsftb1 passes 1, stsftb4 passes 1000 and stsftb9 passes 100000000.
     */
    private void stsftb1KeyPressed(KeyEvent evt) {
        int newDigit = getKeyDigit(evt);
        if (newDigit >= 0) {
            try { 
                // Written before getSweepStartFreqTextBoxes(1) so that the read includes the typed
                // digit.
                stsftb1.setText(String.valueOf(newDigit));
                getSweepStartFreqTextBoxes(1);
                setSweepStartFreqTextBoxes();
                // The flag is raised only after the read and redraw both complete.
                cv.setChangeStartFreq(true);
            } catch (Exception e) {
                // On failure the boxes are redrawn and setChangeStartFreq is not called.
                setSweepStartFreqTextBoxes();
            }
        }

        if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
            // Outside the try, so an exception here skips the redraw and the flag.
            getSweepStartFreqTextBoxes(0);
            try {
                if (pressedArrowKeyUp(evt)) {
                    setSweepStartSigDigits(1);
                } else {
                    setSweepStartSigDigits(-1);
                }
                setSweepStartFreqTextBoxes();
                cv.setChangeStartFreq(true);
            } catch (Exception e) {
                setSweepStartFreqTextBoxes();
            }
        }
    }

    private void stsftb2FocusGained(FocusEvent evt) {
        stsftb2.setBackground(new java.awt.Color(204, 204, 204));
    }

    private void stsftb2FocusLost(FocusEvent evt) {
        stsftb2.setBackground(java.awt.Color.white);
    }

    /**
     * Same as stsftb1KeyPressed with a step of 10.
     */
    private void stsftb2KeyPressed(KeyEvent evt) {
        int newDigit = getKeyDigit(evt);
        if (newDigit >= 0) {
            try { 
                stsftb2.setText(String.valueOf(newDigit));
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
                if (pressedArrowKeyUp(evt)) {
                    setSweepStartSigDigits(10);
                } else {
                    setSweepStartSigDigits(-10);
                }
                setSweepStartFreqTextBoxes();
                cv.setChangeStartFreq(true);
            } catch (Exception e) {
                setSweepStartFreqTextBoxes();
            }
        }
    }

    private void stsftb3FocusGained(FocusEvent evt) {
        stsftb3.setBackground(new java.awt.Color(204, 204, 204));
    }

    private void stsftb3FocusLost(FocusEvent evt) {
        stsftb3.setBackground(java.awt.Color.white);
    }

    /**
     * Same as stsftb1KeyPressed with a step of 100.
     */
    private void stsftb3KeyPressed(KeyEvent evt) {
        int newDigit = getKeyDigit(evt);
        if (newDigit >= 0) {
            try { 
                stsftb3.setText(String.valueOf(newDigit));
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
                if (pressedArrowKeyUp(evt)) {
                    setSweepStartSigDigits(100);
                } else {
                    setSweepStartSigDigits(-100);
                }
                setSweepStartFreqTextBoxes();
                cv.setChangeStartFreq(true);
            } catch (Exception e) {
                setSweepStartFreqTextBoxes();
            }
        }
    }

    private void stsftb4FocusGained(FocusEvent evt) {
        stsftb4.setBackground(new java.awt.Color(204, 204, 204));
    }

    private void stsftb4FocusLost(FocusEvent evt) {
        stsftb4.setBackground(java.awt.Color.white);
    }

    /**
     * Same as stsftb1KeyPressed with a step of 1000.
     */
    private void stsftb4KeyPressed(KeyEvent evt) {
        int newDigit = getKeyDigit(evt);
        if (newDigit >= 0) {
            try { 
                stsftb4.setText(String.valueOf(newDigit));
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
                if (pressedArrowKeyUp(evt)) {
                    setSweepStartSigDigits(1000);
                } else {
                    setSweepStartSigDigits(-1000);
                }
                setSweepStartFreqTextBoxes();
                cv.setChangeStartFreq(true);
            } catch (Exception e) {
                setSweepStartFreqTextBoxes();
            }
        }
    }

    private void stsftb5FocusGained(FocusEvent evt) {
        stsftb5.setBackground(new java.awt.Color(204, 204, 204));
    }

    private void stsftb5FocusLost(FocusEvent evt) {
        stsftb5.setBackground(java.awt.Color.white);
    }

    /**
     * Same as stsftb1KeyPressed with a step of 10000.
     */
    private void stsftb5KeyPressed(KeyEvent evt) {
        int newDigit = getKeyDigit(evt);
        if (newDigit >= 0) {
            try { 
                stsftb5.setText(String.valueOf(newDigit));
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
                if (pressedArrowKeyUp(evt)) {
                    setSweepStartSigDigits(10000);
                } else {
                    setSweepStartSigDigits(-10000);
                }
                setSweepStartFreqTextBoxes();
                cv.setChangeStartFreq(true);
            } catch (Exception e) {
                setSweepStartFreqTextBoxes();
            }
        }
    }

    private void stsftb6FocusGained(FocusEvent evt) {
        stsftb6.setBackground(new java.awt.Color(204, 204, 204));
    }

    private void stsftb6FocusLost(FocusEvent evt) {
        stsftb6.setBackground(java.awt.Color.white);
    }

    /**
     * Same as stsftb1KeyPressed with a step of 100000.
     */
    private void stsftb6KeyPressed(KeyEvent evt) {
        int newDigit = getKeyDigit(evt);
        if (newDigit >= 0) {
            try { 
                stsftb6.setText(String.valueOf(newDigit));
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
                if (pressedArrowKeyUp(evt)) {
                    setSweepStartSigDigits(100000);
                } else {
                    setSweepStartSigDigits(-100000);
                }
                setSweepStartFreqTextBoxes();
                cv.setChangeStartFreq(true);
            } catch (Exception e) {
                setSweepStartFreqTextBoxes();
            }
        }
    }

    private void stsftb7FocusGained(FocusEvent evt) {
        stsftb7.setBackground(new java.awt.Color(204, 204, 204));
    }

    private void stsftb7FocusLost(FocusEvent evt) {
        stsftb7.setBackground(java.awt.Color.white);
    }

    /**
     * Same as stsftb1KeyPressed with a step of 1000000.
     */
    private void stsftb7KeyPressed(KeyEvent evt) {
        int newDigit = getKeyDigit(evt);
        if (newDigit >= 0) {
            try { 
                stsftb7.setText(String.valueOf(newDigit));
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
                if (pressedArrowKeyUp(evt)) {
                    setSweepStartSigDigits(1000000);
                } else {
                    setSweepStartSigDigits(-1000000);
                }
                setSweepStartFreqTextBoxes();
                cv.setChangeStartFreq(true);
            } catch (Exception e) {
                setSweepStartFreqTextBoxes();
            }
        }
    }

    private void stsftb8FocusGained(FocusEvent evt) {
        stsftb8.setBackground(new java.awt.Color(204, 204, 204));
    }

    private void stsftb8FocusLost(FocusEvent evt) {
        stsftb8.setBackground(java.awt.Color.white);
    }

    /**
     * Same as stsftb1KeyPressed with a step of 10000000.
     */
    private void stsftb8KeyPressed(KeyEvent evt) {
        int newDigit = getKeyDigit(evt);
        if (newDigit >= 0) {
            try { 
                stsftb8.setText(String.valueOf(newDigit));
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
                if (pressedArrowKeyUp(evt)) {
                    setSweepStartSigDigits(10000000);
                } else {
                    setSweepStartSigDigits(-10000000);
                }
                setSweepStartFreqTextBoxes();
                cv.setChangeStartFreq(true);
            } catch (Exception e) {
                setSweepStartFreqTextBoxes();
            }
        }
    }

    private void stsftb9FocusGained(FocusEvent evt) {
        stsftb9.setBackground(new java.awt.Color(204, 204, 204));
    }

    private void stsftb9FocusLost(FocusEvent evt) {
        stsftb9.setBackground(java.awt.Color.white);
    }

    /**
     * Same as stsftb1KeyPressed with the largest step, 100000000. That value is well inside the
     * int range, so negating it cannot overflow.
     */
    private void stsftb9KeyPressed(KeyEvent evt) {
        int newDigit = getKeyDigit(evt);
        if (newDigit >= 0) {
            try { 
                stsftb9.setText(String.valueOf(newDigit));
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
                if (pressedArrowKeyUp(evt)) {
                    setSweepStartSigDigits(100000000);
                } else {
                    setSweepStartSigDigits(-100000000);
                }
                setSweepStartFreqTextBoxes();
                cv.setChangeStartFreq(true);
            } catch (Exception e) {
                setSweepStartFreqTextBoxes();
            }
        }
    }

    private void stsftb10FocusGained(FocusEvent evt) {
        stsftb10.setBackground(new java.awt.Color(204, 204, 204));
    }

    private void stsftb10FocusLost(FocusEvent evt) {
        stsftb10.setBackground(java.awt.Color.white);
    }
}
