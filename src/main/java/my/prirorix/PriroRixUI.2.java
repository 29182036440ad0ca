package my.prirorix;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import my.prirorix.eobjs.ChangeVariables;
import my.prirorix.eobjs.DeviceTracker;
import my.prirorix.eobjs.GlobalDefines;
import my.prirorix.eobjs.OpenDataFile;
import my.prirorix.eobjs.Options;
import my.prirorix.eobjs.PhaseTracker;
import my.prirorix.eobjs.PowerTracker;
import my.prirorix.eobjs.ReferenceIE;
import my.prirorix.eobjs.SaveDataFile;
import my.prirorix.eobjs.WideList;

/**
 * Main window. Each panel is shown alone in jTabbedPane1. Handlers mostly record requested changes
 * as flags in cv. Each digit box edits one decimal place of power, phase or wide dwell time.
 */
public class PriroRixUI extends JFrame {
    private JTextField amp3;
    private JPanel bgMain;
    private JPanel bgMain2;
    private JPanel bgMain3;
    private JPanel bgMain4;
    private JButton dwnloadWideListButton;
    private JLabel errorListLabel;
    private JTabbedPane jTabbedPane1;
    private JButton locateDeviceButton;
    private JButton modButton;
    private JButton openWideListButton;
    private JTextField phaseTextBox;
    private JTextField phtb2;
    private JTextField phtb3;
    private JTextField phtb4;
    private JTextField powerTextBox;
    private JTextField ptb2;
    private JTextField ptb3;
    private JTextField ptb4;
    private JButton saveWideListToFileButton;
    private JButton setButton;
    private JButton sweepButton;
    private JTextField wdwt1;
    private JTextField wdwt2;
    private JTextField wdwt3;
    private JTextField wdwt4;
    /**
     * These start as null, and the handlers dereference them without checks. They must be assigned
     * before any event can fire.
     */
    PowerTracker pt = null;
    PhaseTracker pht = null;
    DeviceTracker dt = null;
    ReferenceIE rie = null;
    ChangeVariables cv = null;
    Options opt = null;
    OpenDataFile openFile;
    SaveDataFile saveFile;
    WideList wideList;
    boolean powerNegative = false;		//when set, the next digit typed into the top power box is made negative
    boolean phaseNegative = false;           //when set, the next digit typed into the top phase box is made negative

    private void amp3FocusLost(FocusEvent evt) {                                   //GEN-FIRST:event_amp3FocusLost
        amp3.setBackground(Color.white);
    }                                                         //GEN-LAST:event_amp3FocusLost

    /**
     * A focused box is shaded grey (204, 204, 204) and returns to white when it loses focus. Every
     * digit box has its own pair of handlers doing the same.
     */
    private void amp3FocusGained(FocusEvent evt) {                                     //GEN-FIRST:event_amp3FocusGained
        amp3.setBackground(new Color(204, 204, 204));
    }                                                         //GEN-LAST:event_amp3FocusGained

    private void sweepButtonMouseReleased(MouseEvent evt) {                                          //GEN-FIRST:event_sweepButtonMouseReleased
        // Press swaps in the down image and release restores the normal one. The icon is loaded
        // again on every event.
        ImageIcon sweepI = createImageIcon("eobjs/images/butt_sweep_90x60.png", "XX");
        sweepButton.setIcon(sweepI);
    }                                                         //GEN-LAST:event_sweepButtonMouseReleased

    private void sweepButtonMousePressed(MouseEvent evt) {                                         //GEN-FIRST:event_sweepButtonMousePressed
        ImageIcon sweepI = createImageIcon("eobjs/images/butt_down_sweep.png", "XX");
        sweepButton.setIcon(sweepI);
    }                                                         //GEN-LAST:event_sweepButtonMousePressed

    private void sweepButtonActionPerformed(ActionEvent evt) {                                        //GEN-FIRST:event_sweepButtonActionPerformed
        // Only a module unit with a serial number is ever refused the sweep panel: a high unit
        // always, and a low unit when the version read is below 315. Any other device opens it,
        // including one with no serial, and a version of exactly 315 opens it.
        if (GlobalDefines.isModuleUnit(dt.getDeviceName()) == false             //not a module unit
                || dt.getSerialNumber().equals(dt.getEmptySerial())           //no serial number
                || (GlobalDefines.isModuleUnit(dt.getDeviceName()) && opt.getVersionRead() >= 315 //module low, version 315 or later
                && !GlobalDefines.isModuleHigh(dt.getDeviceName()))) {
            // Removing all four panels leaves the pane empty whichever one was showing, because
            // JTabbedPane ignores removal of a component it does not hold. The panel added next is
            // then the only tab, at index 0.
            jTabbedPane1.remove(bgMain4);
            jTabbedPane1.remove(bgMain3);
            jTabbedPane1.remove(bgMain2);
            jTabbedPane1.remove(bgMain);
            jTabbedPane1.add(bgMain3);
            jTabbedPane1.setSelectedComponent(bgMain3);
            // Index 0 is the panel just added. Disabling its tab leaves it selected and shown.
            jTabbedPane1.setEnabledAt(0, false);
        }
    }                                                        //GEN-LAST:event_sweepButtonActionPerformed

    private void powerOnOffButtonMouseReleased(MouseEvent evt) {                                               //GEN-FIRST:event_powerOnOffButtonMouseReleased
        // Release redraws the image from the tracker's current state, replacing the depressed
        // image set on press.
        setPowerOnOffImage(pt.isPowerOn());
    }                                                              //GEN-LAST:event_powerOnOffButtonMouseReleased

    private void powerOnOffButtonMousePressed(MouseEvent evt) {                                              //GEN-FIRST:event_powerOnOffButtonMousePressed
        // The depressed image depends on whether power is on, so press and release stay matched to
        // the current state.
        setPowerOnOffImageDepressed(pt.isPowerOn());
    }                                                             //GEN-LAST:event_powerOnOffButtonMousePressed

    private void modButtonMouseReleased(MouseEvent evt) {                                            //GEN-FIRST:event_modButtonMouseReleased
        ImageIcon modI = createImageIcon("eobjs/images/butt_modulate_90x60.png", "XX");
        modButton.setIcon(modI);
    }                                                           //GEN-LAST:event_modButtonMouseReleased

    private void modButtonMousePressed(MouseEvent evt) {                                           //GEN-FIRST:event_modButtonMousePressed
        ImageIcon modI = createImageIcon("eobjs/images/butt_down_modulate.png", "XX");
        modButton.setIcon(modI);
    }                                                          //GEN-LAST:event_modButtonMousePressed

    private void modButtonActionPerformed(ActionEvent evt) {                                          //GEN-FIRST:event_modButtonActionPerformed
        // The modulate panel is refused only to a module high unit with a serial number whose
        // getVersion18 is 200 or less, so 201 opens it. Low units, non-module devices and devices
        // without a serial always open it. This test reads getVersion18, not the getVersionRead
        // used by the sweep check.
        if (GlobalDefines.isModuleUnit(dt.getDeviceName()) == false             //not a module unit
                || dt.getSerialNumber().equals(dt.getEmptySerial())           //no serial number
                || (GlobalDefines.isModuleUnit(dt.getDeviceName()) && !GlobalDefines.isModuleHigh(dt.getDeviceName())) //module low
                || (GlobalDefines.isModuleHigh(dt.getDeviceName()) && opt.getVersion18() > 200)) { //module high

            jTabbedPane1.remove(bgMain4);
            jTabbedPane1.remove(bgMain3);
            jTabbedPane1.remove(bgMain2);
            jTabbedPane1.remove(bgMain);
            // Same reset as the sweep panel: the pane is emptied, then this panel becomes the lone
            // tab 0.
            jTabbedPane1.add(bgMain2);
            jTabbedPane1.setSelectedComponent(bgMain2);
            jTabbedPane1.setEnabledAt(0, false);
        }
    }                                                         //GEN-LAST:event_modButtonActionPerformed

    private void externalRadioActionPerformed(ActionEvent evt) {                                              //GEN-FIRST:event_externalRadioActionPerformed
        //switch to the external reference
        rie.setReferenceExternal100();
        // The reference tracker is switched first, then the change is flagged in cv; the internal
        // reference handler follows the same order.
        cv.setChangeReferenceExt100(true);
    }                                                             //GEN-LAST:event_externalRadioActionPerformed

    private void internalRadioActionPerformed(ActionEvent evt) {                                              //GEN-FIRST:event_internalRadioActionPerformed
        rie.setReferenceInternal();
        cv.setChangeReferenceInt(true);
    }                                                             //GEN-LAST:event_internalRadioActionPerformed

    private void phaseTextBoxFocusLost(FocusEvent evt) {                                       //GEN-FIRST:event_phaseTextBoxFocusLost
        phaseTextBox.setBackground(Color.white);
    }                                                       //GEN-LAST:event_phaseTextBoxFocusLost

    private void phaseTextBoxFocusGained(FocusEvent evt) {                                         //GEN-FIRST:event_phaseTextBoxFocusGained
        phaseTextBox.setBackground(new Color(204, 204, 204));
    }                                                       //GEN-LAST:event_phaseTextBoxFocusGained

    private void phtb2FocusLost(FocusEvent evt) {                                   //GEN-FIRST:event_phtb2FocusLost
        phtb2.setBackground(Color.white);
    }                                                 //GEN-LAST:event_phtb2FocusLost

    private void phtb2FocusGained(FocusEvent evt) {                                     //GEN-FIRST:event_phtb2FocusGained
        phtb2.setBackground(new Color(204, 204, 204));
    }                                                 //GEN-LAST:event_phtb2FocusGained

    private void phtb3FocusLost(FocusEvent evt) {                                   //GEN-FIRST:event_phtb3FocusLost
        phtb3.setBackground(Color.white);
    }                                                 //GEN-LAST:event_phtb3FocusLost

    private void phtb3FocusGained(FocusEvent evt) {                                     //GEN-FIRST:event_phtb3FocusGained
        phtb3.setBackground(new Color(204, 204, 204));
    }                                                 //GEN-LAST:event_phtb3FocusGained

    private void phtb4FocusLost(FocusEvent evt) {                                   //GEN-FIRST:event_phtb4FocusLost
        phtb4.setBackground(Color.white);
    }                                                 //GEN-LAST:event_phtb4FocusLost

    private void phtb4FocusGained(FocusEvent evt) {                                     //GEN-FIRST:event_phtb4FocusGained
        phtb4.setBackground(new Color(204, 204, 204));
    }                                                 //GEN-LAST:event_phtb4FocusGained

    private void powerTextBoxFocusLost(FocusEvent evt) {                                       //GEN-FIRST:event_powerTextBoxFocusLost
        powerTextBox.setBackground(Color.white);
    }                                                       //GEN-LAST:event_powerTextBoxFocusLost

    private void powerTextBoxFocusGained(FocusEvent evt) {                                         //GEN-FIRST:event_powerTextBoxFocusGained
        powerTextBox.setBackground(new Color(204, 204, 204));
    }                                                       //GEN-LAST:event_powerTextBoxFocusGained

    private void ptb2FocusLost(FocusEvent evt) {                                   //GEN-FIRST:event_ptb2FocusLost
        ptb2.setBackground(Color.white);
    }                                                 //GEN-LAST:event_ptb2FocusLost

    private void ptb2FocusGained(FocusEvent evt) {                                     //GEN-FIRST:event_ptb2FocusGained
        ptb2.setBackground(new Color(204, 204, 204));
    }                                                 //GEN-LAST:event_ptb2FocusGained

    private void ptb3FocusLost(FocusEvent evt) {                                   //GEN-FIRST:event_ptb3FocusLost
        ptb3.setBackground(Color.white);
    }                                                 //GEN-LAST:event_ptb3FocusLost

    private void ptb3FocusGained(FocusEvent evt) {                                     //GEN-FIRST:event_ptb3FocusGained
        ptb3.setBackground(new Color(204, 204, 204));
    }                                                 //GEN-LAST:event_ptb3FocusGained

    private void ptb4FocusLost(FocusEvent evt) {                                   //GEN-FIRST:event_ptb4FocusLost
        ptb4.setBackground(Color.white);
    }                                                 //GEN-LAST:event_ptb4FocusLost

    private void ptb4FocusGained(FocusEvent evt) {                                     //GEN-FIRST:event_ptb4FocusGained
        ptb4.setBackground(new Color(204, 204, 204));
    }                                                 //GEN-LAST:event_ptb4FocusGained

    private void setButtonMouseReleased(MouseEvent evt) {                                         //GEN-FIRST:event_setButtonMouseReleased
        ImageIcon setI = createImageIcon("eobjs/images/butt_set_90x60.png", "XX");
        setButton.setIcon(setI);
    }                                                        //GEN-LAST:event_setButtonMouseReleased

    private void setButtonMousePressed(MouseEvent evt) {                                        //GEN-FIRST:event_setButtonMousePressed
        ImageIcon setI = createImageIcon("eobjs/images/butt_down_set.png", "XX");
        setButton.setIcon(setI);
    }                                                       //GEN-LAST:event_setButtonMousePressed

    private void setButtonActionPerformed(ActionEvent evt) {                                       //GEN-FIRST:event_setButtonActionPerformed
        //Actions to perform when set button clicked
        //show set panel
        jTabbedPane1.remove(bgMain);
        // Unlike sweep and modulate, the set panel opens with no device or version check.
        jTabbedPane1.remove(bgMain4);
        jTabbedPane1.remove(bgMain3);
        jTabbedPane1.remove(bgMain2);
        jTabbedPane1.add(bgMain);
        jTabbedPane1.setSelectedComponent(bgMain);
        jTabbedPane1.setEnabledAt(0, false);

        //set Text Boxes
        setPhaseTextBoxes();
        setPowerTextBoxes();
        setFreqTextBoxes();
        setPowerOnOffImage(pt.isPowerOn());
    }                                                      //GEN-LAST:event_setButtonActionPerformed

    private void locateDeviceButtonMouseReleased(MouseEvent evt) {                                                 //GEN-FIRST:event_locateDeviceButtonMouseReleased
        ImageIcon locateDeviceI = createImageIcon("eobjs/images/butt_locate_60x60.png", "XX");
        locateDeviceButton.setIcon(locateDeviceI);
    }                                                                //GEN-LAST:event_locateDeviceButtonMouseReleased

    private void locateDeviceButtonMousePressed(MouseEvent evt) {                                                //GEN-FIRST:event_locateDeviceButtonMousePressed
        ImageIcon locateDeviceI = createImageIcon("eobjs/images/butt_down_locate.png", "XX");
        locateDeviceButton.setIcon(locateDeviceI);
    }                                                               //GEN-LAST:event_locateDeviceButtonMousePressed

    private void phtb4KeyPressed(KeyEvent evt) {                                    //GEN-FIRST:event_phtb4KeyPressed
        int newDigit = getKeyDigit(evt);
        if (newDigit >= 0) {  //is between 0 & 9
            // As in the top power box, the pending sign goes to the next digit typed here, so 3
            // becomes -3. Arrow keys do not clear the flag.
            if (phaseNegative == true) {
                newDigit = newDigit * -1;
                phaseNegative = false;
            }
            try {
                phtb4.setText(String.valueOf(newDigit));
                getPhaseTextBoxes(1);  //throws exception is not number
                setPhaseTextBoxes();
                cv.setChangePhase(true);
            } catch (Exception e) {
                //reset to input field
                setPhaseTextBoxes();
            }
        }
        if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
            getPhaseTextBoxes(0);

            try {
                if (pressedArrowKeyUp(evt)) {
                    setPhaseSigDigits(1000);
                } else {
                    setPhaseSigDigits(-1000);
                }
                setPhasePlusMinus(pht.getPhase());
                setPhaseTextBoxes();
                cv.setChangePhase(true);
            } catch (Exception e) {
                //reset to input field
                setPhaseTextBoxes();
            }
        }
    }                                                   //GEN-LAST:event_phtb4KeyPressed

    private void locateDeviceButtonActionPerformed(ActionEvent evt) {                                                 //GEN-FIRST:event_locateDeviceButtonActionPerformed
        cv.setChangeLocateDevice(true);
    }                                                                //GEN-LAST:event_locateDeviceButtonActionPerformed

    private void phtb2KeyPressed(KeyEvent evt) {                                    //GEN-FIRST:event_phtb2KeyPressed
        int newDigit = getKeyDigit(evt);
        if (newDigit >= 0) {  //is between 0 & 9
            try {
                phtb2.setText(String.valueOf(newDigit));
                getPhaseTextBoxes(1);  //throws exception is not number
                setPhaseTextBoxes();
                cv.setChangePhase(true);
            } catch (Exception e) {
                //reset to input field
                setPhaseTextBoxes();
            }
        }
        if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
            getPhaseTextBoxes(0);

            try {
                if (pressedArrowKeyUp(evt)) {
                    setPhaseSigDigits(10);
                } else {
                    setPhaseSigDigits(-10);
                }
                setPhasePlusMinus(pht.getPhase());
                setPhaseTextBoxes();
                cv.setChangePhase(true);
            } catch (Exception e) {
                //reset to input field
                setPhaseTextBoxes();
            }
        }
    }                                                   //GEN-LAST:event_phtb2KeyPressed

    private void phaseTextBoxKeyPressed(KeyEvent evt) {                                        //GEN-FIRST:event_phaseTextBoxKeyPressed
        //test for only numbers
        int newDigit = getKeyDigit(evt);
        if (newDigit >= 0) {  //is between 0 & 9
            try {
                // A typed digit replaces the box's whole text rather than appending, because each
                // box holds one decimal place. Every digit box works this way. All boxes are then
                // read back, and the change flag is set only if that read succeeds; otherwise the
                // boxes are redrawn.
                phaseTextBox.setText(String.valueOf(newDigit));
                getPhaseTextBoxes(1);  //throws exception is not number
                setPhaseTextBoxes();
                cv.setChangePhase(true);
            } catch (Exception e) {
                //reset to input field
                setPhaseTextBoxes();
            }
        }
        if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
            // Arrow steps follow the box's place: 1 here, then 10, 100 and 1000 in phtb2, phtb3
            // and phtb4. The boxes are read back with argument 0 before the step. This read sits
            // outside the try, so anything it throws leaves the handler.
            getPhaseTextBoxes(0);

            try {
                if (pressedArrowKeyUp(evt)) {
                    setPhaseSigDigits(1);
                } else {
                    setPhaseSigDigits(-1);
                }
                setPhasePlusMinus(pht.getPhase());
                // Redrawing comes after the step and the sign update, so the boxes show the
                // stepped value.
                setPhaseTextBoxes();
                cv.setChangePhase(true);
            } catch (Exception e) {
                //reset to input field
                setPhaseTextBoxes();
            }
        }
    }                                                       //GEN-LAST:event_phaseTextBoxKeyPressed

    private void phtb3KeyPressed(KeyEvent evt) {                                    //GEN-FIRST:event_phtb3KeyPressed
        int newDigit = getKeyDigit(evt);
        if (newDigit >= 0) {  //is between 0 & 9
            try {
                phtb3.setText(String.valueOf(newDigit));
                getPhaseTextBoxes(1);  //throws exception is not number
                setPhaseTextBoxes();
                cv.setChangePhase(true);
            } catch (Exception e) {
                //reset to input field
                setPhaseTextBoxes();
            }
        }
        if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
            getPhaseTextBoxes(0);

            try {
                if (pressedArrowKeyUp(evt)) {
                    setPhaseSigDigits(100);
                } else {
                    setPhaseSigDigits(-100);
                }
                setPhasePlusMinus(pht.getPhase());
                setPhaseTextBoxes();
                cv.setChangePhase(true);
            } catch (Exception e) {
                //reset to input field
                setPhaseTextBoxes();
            }
        }
    }                                                   //GEN-LAST:event_phtb3KeyPressed

    private void powerTextBoxKeyPressed(KeyEvent evt) {                                       //GEN-FIRST:event_powerTextBoxKeyPressed
        //test for only numbers
        int newDigit = getKeyDigit(evt);
        if (newDigit >= 0) {  //is between 0 & 9
            try {
                powerTextBox.setText(String.valueOf(newDigit));
                getPowerTextBoxes(1);  //throws exception is not number
                setPowerTextBoxes();
                cv.setChangePower(true);
            } catch (Exception e) {
                //reset to input field
                setPowerTextBoxes();
            }
        }
        if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
            // Power boxes step the same way: 1 here, then 10, 100 and 1000 in ptb2, ptb3 and ptb4.
            // The read before the step is outside the try, as for phase.
            getPowerTextBoxes(0);

            try {
                if (pressedArrowKeyUp(evt)) {
                    setPowerSigDigits(1);
                } else {
                    setPowerSigDigits(-1);
                }
                setPowerPlusMinus(pt.getPower());
                setPowerTextBoxes();
                cv.setChangePower(true);
            } catch (Exception e) {
                //reset to input field
                setPowerTextBoxes();
            }
        }
    }                                                      //GEN-LAST:event_powerTextBoxKeyPressed

    private void ptb2KeyPressed(KeyEvent evt) {                                   //GEN-FIRST:event_ptb2KeyPressed
        int newDigit = getKeyDigit(evt);
        if (newDigit >= 0) {  //is between 0 & 9
            try {
                ptb2.setText(String.valueOf(newDigit));
                getPowerTextBoxes(1);  //throws exception is not number
                setPowerTextBoxes();
                cv.setChangePower(true);
            } catch (Exception e) {
                //reset to input field
                setPowerTextBoxes();
            }
        }
        if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
            getPowerTextBoxes(0);

            try {
                if (pressedArrowKeyUp(evt)) {
                    setPowerSigDigits(10);
                } else {
                    setPowerSigDigits(-10);
                }
                setPowerPlusMinus(pt.getPower());
                setPowerTextBoxes();
                cv.setChangePower(true);
            } catch (Exception e) {
                //reset to input field
                setPowerTextBoxes();
            }
        }
    }                                                     //GEN-LAST:event_ptb2KeyPressed

    private void ptb3KeyPressed(KeyEvent evt) {                                   //GEN-FIRST:event_ptb3KeyPressed
        int newDigit = getKeyDigit(evt);
        if (newDigit >= 0) {  //is between 0 & 9
            try {
                ptb3.setText(String.valueOf(newDigit));
                getPowerTextBoxes(1);  //throws exception is not number
                setPowerTextBoxes();
                cv.setChangePower(true);
            } catch (Exception e) {
                //reset to input field
                setPowerTextBoxes();
            }
        }
        if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
            getPowerTextBoxes(0);

            try {
                if (pressedArrowKeyUp(evt)) {
                    setPowerSigDigits(100);
                } else {
                    setPowerSigDigits(-100);
                }
                setPowerPlusMinus(pt.getPower());
                setPowerTextBoxes();
                cv.setChangePower(true);
            } catch (Exception e) {
                //reset to input field
                setPowerTextBoxes();
            }
        }
    }                                                   //GEN-LAST:event_ptb3KeyPressed

    private void ptb4KeyPressed(KeyEvent evt) {                                   //GEN-FIRST:event_ptb4KeyPressed
        int newDigit = getKeyDigit(evt);
        if (newDigit >= 0) {  //is between 0 & 9
            // Only the top box applies the pending minus sign, so typing 7 here with the flag set
            // writes -7. The flag is cleared by the first digit only; arrows and other keys leave
            // it pending.
            if (powerNegative == true) {
                newDigit = newDigit * -1;
                powerNegative = false;
            }

            try {
                ptb4.setText(String.valueOf(newDigit));
                getPowerTextBoxes(1);  //throws exception is not number
                setPowerTextBoxes();
                cv.setChangePower(true);
            } catch (Exception e) {
                //reset to input field
                setPowerTextBoxes();
            }
        } else {
            // Here arrow keys are checked only when the key was not a digit; the other digit boxes
            // test digits and arrows independently.
            if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
                getPowerTextBoxes(0);

                try {
                    if (pressedArrowKeyUp(evt)) {
                        setPowerSigDigits(1000);
                    } else {
                        setPowerSigDigits(-1000);
                    }
                    setPowerPlusMinus(pt.getPower());
                    setPowerTextBoxes();
                    cv.setChangePower(true);
                } catch (Exception e) {
                    //reset to input field
                    setPowerTextBoxes();
                }
            }
        }
    }                                                   //GEN-LAST:event_ptb4KeyPressed

    /**
     * The change flag is set whether or not the device is valid. The tracker state and the button
     * image change only for a valid device, so with no valid device the button keeps its old
     * image.
     */
    private void powerOnOffButtonActionPerformed(ActionEvent evt) {                                                //GEN-FIRST:event_powerOnOffButtonActionPerformed
        if (pt.isPowerOn()) {
            cv.setChangePowerOff(true);
            if (dt.isValidDevice()) {
                pt.setPowerOff();
            }
        } else {
            cv.setChangePowerOn(true);
            if (dt.isValidDevice()) {
                pt.setPowerOn();
            }
        }
        // The image is redrawn from the tracker after the toggle rather than from the state
        // assumed above.
        if (dt.isValidDevice()) {
            setPowerOnOffImage(pt.isPowerOn());
        }
    }                                                               //GEN-LAST:event_powerOnOffButtonActionPerformed

    private void openWideListButtonActionPerformed(ActionEvent evt) {                                                   //GEN-FIRST:event_openWideListButtonActionPerformed
        // The file is read before the text area is filled, so the area shows what was just read.
        openFile.readFromFile();
        fillTextArea();
    }                                                               //GEN-LAST:event_openWideListButtonActionPerformed

    private void openWideListButtonMousePressed(MouseEvent evt) {                                                //GEN-FIRST:event_openWideListButtonMousePressed
        ImageIcon openwI = createImageIcon("eobjs/images/Open-File_BUTT_DWN_60x60.png", "XX");
        openWideListButton.setIcon(openwI);
    }                                                               //GEN-LAST:event_openWideListButtonMousePressed

    private void openWideListButtonMouseReleased(MouseEvent evt) {                                                 //GEN-FIRST:event_openWideListButtonMouseReleased
        ImageIcon openwI = createImageIcon("eobjs/images/Open-File_BUTT_UP_60x60.png", "XX");
        openWideListButton.setIcon(openwI);
    }                                                                //GEN-LAST:event_openWideListButtonMouseReleased

    private void saveWideListToFileButtonActionPerformed(ActionEvent evt) {                                                         //GEN-FIRST:event_saveWideListToFileButtonActionPerformed
        // What gets written is wideList's string form of the list.
        saveFile.writeToFile(wideList.getStringWideList());
    }                                                              //GEN-LAST:event_saveWideListToFileButtonActionPerformed

    private void saveWideListToFileButtonMousePressed(MouseEvent evt) {                                                      //GEN-FIRST:event_saveWideListToFileButtonMousePressed
        ImageIcon savewI = createImageIcon("eobjs/images/Save-to-File_BUTT_DWN_60x60.png", "XX");
        saveWideListToFileButton.setIcon(savewI);
    }                                                               //GEN-LAST:event_saveWideListToFileButtonMousePressed

    private void saveWideListToFileButtonMouseReleased(MouseEvent evt) {                                                       //GEN-FIRST:event_saveWideListToFileButtonMouseReleased
        ImageIcon savewI = createImageIcon("eobjs/images/Save-to-File_BUTT_UP_60x60.png", "XX");
        saveWideListToFileButton.setIcon(savewI);
    }                                                                //GEN-LAST:event_saveWideListToFileButtonMouseReleased

    private void wdwt4KeyPressed(KeyEvent evt) {                                    //GEN-FIRST:event_wdwt4KeyPressed
        int newDigit = getKeyDigit(evt);
        if (newDigit >= 0) {  //is between 0 & 9
            try {
                wdwt4.setText(String.valueOf(newDigit));
                getWideDwellTimeTextBoxes(1);  //throws exception is not number
                setWideDwellTimeTextBoxes();
                cv.setChangeWideDwellTime(true);
            } catch (Exception e) {
                //reset to input field
                setWideDwellTimeTextBoxes();
            }
        }
        if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
            // Dwell time steps 1, 10, 100 and 1000 in wdwt1 to wdwt4. Unlike power and phase, it
            // has no sign update and no pending minus flag.
            getWideDwellTimeTextBoxes(0);

            try {
                if (pressedArrowKeyUp(evt)) {
                    setWideDwellSigDigits(1000);
                } else {
                    setWideDwellSigDigits(-1000);
                }
                setWideDwellTimeTextBoxes();
                cv.setChangeWideDwellTime(true);
            } catch (Exception e) {
                //reset to input field
                setWideDwellTimeTextBoxes();
            }
        }
    }                                                   //GEN-LAST:event_wdwt4KeyPressed

    private void wdwt3KeyPressed(KeyEvent evt) {                                    //GEN-FIRST:event_wdwt3KeyPressed
        int newDigit = getKeyDigit(evt);
        if (newDigit >= 0) {  //is between 0 & 9
            try {
                wdwt3.setText(String.valueOf(newDigit));
                getWideDwellTimeTextBoxes(1);  //throws exception is not number
                setWideDwellTimeTextBoxes();
                cv.setChangeWideDwellTime(true);
            } catch (Exception e) {
                //reset to input field
                setWideDwellTimeTextBoxes();
            }
        }
        if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
            getWideDwellTimeTextBoxes(0);

            try {
                if (pressedArrowKeyUp(evt)) {
                    setWideDwellSigDigits(100);
                } else {
                    setWideDwellSigDigits(-100);
                }
                setWideDwellTimeTextBoxes();
                cv.setChangeWideDwellTime(true);
            } catch (Exception e) {
                //reset to input field
                setWideDwellTimeTextBoxes();
            }
        }
    }                                                   //GEN-LAST:event_wdwt3KeyPressed

    private void wdwt2KeyPressed(KeyEvent evt) {                                    //GEN-FIRST:event_wdwt2KeyPressed
        int newDigit = getKeyDigit(evt);
        if (newDigit >= 0) {  //is between 0 & 9
            try {
                wdwt2.setText(String.valueOf(newDigit));
                getWideDwellTimeTextBoxes(1);  //throws exception is not number
                setWideDwellTimeTextBoxes();
                cv.setChangeWideDwellTime(true);
            } catch (Exception e) {
                //reset to input field
                setWideDwellTimeTextBoxes();
            }
        }
        if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
            getWideDwellTimeTextBoxes(0);

            try {
                if (pressedArrowKeyUp(evt)) {
                    setWideDwellSigDigits(10);
                } else {
                    setWideDwellSigDigits(-10);
                }
                setWideDwellTimeTextBoxes();
                cv.setChangeWideDwellTime(true);
            } catch (Exception e) {
                //reset to input field
                setWideDwellTimeTextBoxes();
            }
        }
    }                                                   //GEN-LAST:event_wdwt2KeyPressed

    private void wdwt1KeyPressed(KeyEvent evt) {                                    //GEN-FIRST:event_wdwt1KeyPressed
        int newDigit = getKeyDigit(evt);
        if (newDigit >= 0) {  //is between 0 & 9
            try {
                wdwt1.setText(String.valueOf(newDigit));
                getWideDwellTimeTextBoxes(1);  //throws exception is not number
                setWideDwellTimeTextBoxes();
                cv.setChangeWideDwellTime(true);
            } catch (Exception e) {
                //reset to input field
                setWideDwellTimeTextBoxes();
            }
        }
        if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
            getWideDwellTimeTextBoxes(0);

            try {
                if (pressedArrowKeyUp(evt)) {
                    setWideDwellSigDigits(1);
                } else {
                    setWideDwellSigDigits(-1);
                }
                setWideDwellTimeTextBoxes();
                cv.setChangeWideDwellTime(true);
            } catch (Exception e) {
                //reset to input field
                setWideDwellTimeTextBoxes();
            }
        }
    }                                                   //GEN-LAST:event_wdwt1KeyPressed

    private void dwnloadWideListButtonActionPerformed(ActionEvent evt) {                                                      //GEN-FIRST:event_dwnloadWideListButtonActionPerformed
        //flag the wide list for download
        errorListLabel.setForeground(Color.red);
        // The label turns red with a status message at the moment the download is requested.
        errorListLabel.setText("Downloading List");
        cv.setChangeWideBandDwnload(true);
    }                                                            //GEN-LAST:event_dwnloadWideListButtonActionPerformed

    private void dwnloadWideListButtonMousePressed(MouseEvent evt) {                                                            //GEN-FIRST:event_dwnloadWideListButtonMousePressed
        ImageIcon dwnnI = createImageIcon("eobjs/images/Export-List_BUTT_DWN_60x60.png", "XX");
        dwnloadWideListButton.setIcon(dwnnI);
    }                                                                //GEN-LAST:event_dwnloadWideListButtonMousePressed
}
