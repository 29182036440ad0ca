package my.prirorix;

import javax.swing.ImageIcon;

import my.prirorix.eobjs.ChangeVariables;
import my.prirorix.eobjs.ContentTracker;
import my.prirorix.eobjs.NarrowList;
import my.prirorix.eobjs.OpenNarrowDataFile;
import my.prirorix.eobjs.SaveDataFile;
import my.prirorix.eobjs.WideList;

/**
 * Main window. Its handlers edit the narrow and wide lists, their modes and dwell times, and run
 * the factory-preset popup. Every change is reported only by raising a flag in cv.
 */
public class PriroRixUI extends javax.swing.JFrame {

    private javax.swing.JButton dwnloadNarrowListButton;
    private javax.swing.JButton dwnloadWideListButton;
  
    private javax.swing.JLabel errorListLabel;
    private javax.swing.JFrame factoryPresetAskWindow;
    
    private javax.swing.JLabel narrowErrorListLabel;
    
    private javax.swing.JTextArea narrowListTextArea;
    
    /**
     * Seven single-digit dwell-time boxes for the narrow band. The arrow-key step grows tenfold
     * per box: ndwt1 steps by 1, ndwt2 by 10, and so on up to ndwt7 at 1000000. So ndwt3 holds the
     * hundreds digit, and Up there passes +100.
     */
    private javax.swing.JTextField ndwt1;
    private javax.swing.JTextField ndwt2;
    private javax.swing.JTextField ndwt3;
    private javax.swing.JTextField ndwt4;
    private javax.swing.JTextField ndwt5;
    private javax.swing.JTextField ndwt6;
    private javax.swing.JTextField ndwt7;
    private javax.swing.JButton noFactoryButton;
    private javax.swing.JFrame noListPopupWindow;
    private javax.swing.JButton openNarrowListButton;
   
    private javax.swing.JButton saveNarrowListToFileButton;
  
    private javax.swing.JButton uploadNarrowListButton;
    
    /**
     * ct and cv start null, and the handlers use them without checks. Both must be assigned before
     * any event arrives.
     */
    ContentTracker ct = null;
    ChangeVariables cv = null;
    
    OpenNarrowDataFile openNarrowFile;
    SaveDataFile saveFile;

    //class for wide band list functioning
    WideList wideList;
    NarrowList narrowList;

    /**
     * Dwell-time digit boxes for the wide band. The shown key handlers follow the same tenfold
     * steps as the narrow boxes: wdwt5 steps by 10000, wdwt6 by 100000 and wdwt7 by 1000000.
     */
    private javax.swing.JTextField wdwt1;
    private javax.swing.JTextField wdwt2;
    private javax.swing.JTextField wdwt3;
    private javax.swing.JTextField wdwt4;
    private javax.swing.JTextField wdwt5;
    private javax.swing.JTextField wdwt6;
    private javax.swing.JTextField wdwt7;
    private javax.swing.JTextField wdwt8;

    private javax.swing.JButton yesFactoryButton;

    private void listTextAreaFocusGained(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_listTextAreaFocusGained
        // A single space instead of an empty string keeps the label's preferred height, so the
        // layout does not shift when the message is cleared.
        errorListLabel.setText(" ");
    }// GEN-LAST:event_listTextAreaFocusGained

    // ------------Data list import/export-----------

    private void uploadNarrowListButtonMousePressed(java.awt.event.MouseEvent evt) {// GEN-FIRST:event_uploadNarrowListButtonMousePressed
        // The pressed-state image is swapped in on mouse press and the up-state image on release,
        // which gives the button its pushed look.
        ImageIcon uploadnI = createImageIcon("eobjs/images/Import-List_BUTT_DWN_60x60.png", "XX");
        uploadNarrowListButton.setIcon(uploadnI);
    }// GEN-LAST:event_uploadNarrowListButtonMousePressed

    private void uploadNarrowListButtonMouseReleased(java.awt.event.MouseEvent evt) {// GEN-FIRST:event_uploadNarrowListButtonMouseReleased
        ImageIcon uploadnI = createImageIcon("eobjs/images/Import-List_BUTT_UP_60x60.png", "XX");
        uploadNarrowListButton.setIcon(uploadnI);
    }// GEN-LAST:event_uploadNarrowListButtonMouseReleased

    private void uploadNarrowListButtonActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_uploadNarrowListButtonActionPerformed

        // The text area is handed over with ct's max and min values. The returned string is the
        // message shown in red below, and it is the only feedback the user gets from this step.
        String tempString = narrowList.setNarrowList(narrowListTextArea.getText(),
                ct.getMaxValue(), ct.getMinValue());

        // keep the openNarrowFile object in step with the new list
        openNarrowFile.setImportList(narrowList.getStringNarrowList()); // add the new list to the object

        narrowErrorListLabel.setForeground(java.awt.Color.red);
        
        narrowErrorListLabel.setText(tempString);
      
        // This is raised last, after narrowList and openNarrowFile both hold the new list.
        cv.setChangeNarrowBand(true);// notify main app that a new list has to be saved

    }// GEN-LAST:event_uploadNarrowListButtonActionPerformed

    private void narrowListTextAreaFocusGained(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_narrowListTextAreaFocusGained
        // Focusing the text area clears any message from the previous upload.
        narrowErrorListLabel.setText(" ");
    }// GEN-LAST:event_narrowListTextAreaFocusGained

    private void openNarrowListButtonMousePressed(java.awt.event.MouseEvent evt) {// GEN-FIRST:event_openNarrowListButtonMousePressed
        ImageIcon opennI = createImageIcon("eobjs/images/Open-File_BUTT_DWN_60x60.png", "XX");
        openNarrowListButton.setIcon(opennI);
    }// GEN-LAST:event_openNarrowListButtonMousePressed

    private void openNarrowListButtonMouseReleased(java.awt.event.MouseEvent evt) {// GEN-FIRST:event_openNarrowListButtonMouseReleased
        ImageIcon opennI = createImageIcon("eobjs/images/Open-File_BUTT_UP_60x60.png", "XX");
        openNarrowListButton.setIcon(opennI);
    }// GEN-LAST:event_openNarrowListButtonMouseReleased

    private void openNarrowListButtonActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_openNarrowListButtonActionPerformed

        // Loading only fills the text area. narrowList and cv are left untouched, so the list has
        // no effect until the upload button is pressed.
        openNarrowFile.readFromFile(); // this will open the file from disk

        fillNarrowTextArea();

    }// GEN-LAST:event_openNarrowListButtonActionPerformed

    private void saveNarrowListToFileButtonMousePressed(java.awt.event.MouseEvent evt) {// GEN-FIRST:event_saveNarrowListToFileButtonMousePressed
        ImageIcon savenI = createImageIcon("eobjs/images/Save-to-File_BUTT_DWN_60x60.png", "XX");
        saveNarrowListToFileButton.setIcon(savenI);
    }// GEN-LAST:event_saveNarrowListToFileButtonMousePressed

    private void saveNarrowListToFileButtonMouseReleased(java.awt.event.MouseEvent evt) {// GEN-FIRST:event_saveNarrowListToFileButtonMouseReleased
        ImageIcon savenI = createImageIcon("eobjs/images/Save-to-File_BUTT_UP_60x60.png", "XX");
        saveNarrowListToFileButton.setIcon(savenI);
    }// GEN-LAST:event_saveNarrowListToFileButtonMouseReleased

    private void saveNarrowListToFileButtonActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_saveNarrowListToFileButtonActionPerformed

        // This saves narrowList, not the text area. Edits that have not been uploaded are not
        // written.
        saveFile.writeToFile(narrowList.getStringNarrowList());// writes the narrow list to file
    }// GEN-LAST:event_saveNarrowListToFileButtonActionPerformed

    private void narrowFreeRunningRadioActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_narrowFreeRunningRadioActionPerformed
        // The list's mode is set before the flag is raised, so the new mode is already stored when
        // cv reports the change.
        narrowList.setModeFreerun();
        cv.setChangeNarrowMode(true);
    }// GEN-LAST:event_narrowFreeRunningRadioActionPerformed

    private void narrowTriggerIndividualRadioActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_narrowTriggerIndividualRadioActionPerformed
        narrowList.setModeTriggerEach();
        cv.setChangeNarrowMode(true);
    }// GEN-LAST:event_narrowTriggerIndividualRadioActionPerformed

    private void narrowTriggerListRadioActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_narrowTriggerListRadioActionPerformed
        narrowList.setModeTriggerList();
        cv.setChangeNarrowMode(true);
    }// GEN-LAST:event_narrowTriggerListRadioActionPerformed

    private void ndwt2ActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void ndwt2FocusGained(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_ndwt2FocusGained
        // A grey background marks the box with focus. Focus lost turns it white again.
        ndwt2.setBackground(new java.awt.Color(204, 204, 204));
    }// GEN-LAST:event_ndwt2FocusGained

    private void ndwt2FocusLost(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_ndwt2FocusLost
        ndwt2.setBackground(java.awt.Color.WHITE);
    }// GEN-LAST:event_ndwt2FocusLost

    private void ndwt2KeyPressed(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_ndwt2KeyPressed
        // A digit key and an arrow key are handled by separate checks. The digit path runs only
        // when getKeyDigit returns zero or more.
        int newDigit = getKeyDigit(evt);
        if (newDigit >= 0) {
            try {
                // The typed digit replaces the box text first, so the read that follows sees it.
                // The digit path passes 1 to getNarrowDwellTimeTextBoxes and the arrow path passes
                // 0.
                ndwt2.setText(String.valueOf(newDigit));
                getNarrowDwellTimeTextBoxes(1);
                setNarrowDwellTimeTextBoxes();
                // This is the last step in the try. If anything above throws, the flag is not
                // raised.
                cv.setChangeNarrowDwellTime(true); // changes have been applied
            } catch (Exception e) {
                // On any failure the boxes are rewritten with setNarrowDwellTimeTextBoxes, so a
                // rejected entry does not stay on screen.
                setNarrowDwellTimeTextBoxes();
            }
        }

        if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
            // The boxes are read before the step is applied. This call sits outside the try below.
            getNarrowDwellTimeTextBoxes(0);
            try {
                if (pressedArrowKeyUp(evt)) {
                    // Up passes +10 and Down passes -10, the weight of this box. A Down is assumed
                    // whenever Up was not pressed.
                    setNarrowDwellSigDigits(10);
                } else // assume arrow key down
                {
                    setNarrowDwellSigDigits(-10);
                }
                setNarrowDwellTimeTextBoxes();
                cv.setChangeNarrowDwellTime(true);// changes have been applied
            } catch (Exception e) {
                setNarrowDwellTimeTextBoxes();
            }
        }
    }// GEN-LAST:event_ndwt2KeyPressed

    private void ndwt1FocusGained(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_ndwt1FocusGained
        ndwt1.setBackground(new java.awt.Color(204, 204, 204));
    }// GEN-LAST:event_ndwt1FocusGained

    private void ndwt1FocusLost(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_ndwt1FocusLost
        ndwt1.setBackground(java.awt.Color.WHITE);
    }// GEN-LAST:event_ndwt1FocusLost

    private void ndwt1KeyPressed(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_ndwt1KeyPressed
        int newDigit = getKeyDigit(evt);
        if (newDigit >= 0) {
            try {
                ndwt1.setText(String.valueOf(newDigit));
                getNarrowDwellTimeTextBoxes(1);
                setNarrowDwellTimeTextBoxes();
                cv.setChangeNarrowDwellTime(true); // changes have been applied
            } catch (Exception e) {
                setNarrowDwellTimeTextBoxes();
            }
        }

        if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
            getNarrowDwellTimeTextBoxes(0);
            try {
                if (pressedArrowKeyUp(evt)) {
                    // ndwt1 is the ones digit, so it steps by 1.
                    setNarrowDwellSigDigits(1);
                } else // assume arrow key down
                {
                    setNarrowDwellSigDigits(-1);
                }
                setNarrowDwellTimeTextBoxes();
                cv.setChangeNarrowDwellTime(true);// changes have been applied
            } catch (Exception e) {
                setNarrowDwellTimeTextBoxes();
            }
        }
    }// GEN-LAST:event_ndwt1KeyPressed

    private void ndwt3FocusGained(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_ndwt3FocusGained
        ndwt3.setBackground(new java.awt.Color(204, 204, 204));
    }// GEN-LAST:event_ndwt3FocusGained

    private void ndwt3FocusLost(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_ndwt3FocusLost
        ndwt3.setBackground(java.awt.Color.WHITE);
    }// GEN-LAST:event_ndwt3FocusLost

    private void ndwt3KeyPressed(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_ndwt3KeyPressed
        int newDigit = getKeyDigit(evt);
        if (newDigit >= 0) {
            try {
                ndwt3.setText(String.valueOf(newDigit));
                getNarrowDwellTimeTextBoxes(1);
                setNarrowDwellTimeTextBoxes();
                cv.setChangeNarrowDwellTime(true); // changes have been applied
            } catch (Exception e) {
                setNarrowDwellTimeTextBoxes();
            }
        }

        if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
            getNarrowDwellTimeTextBoxes(0);
            try {
                if (pressedArrowKeyUp(evt)) {
                    // ndwt3 is the hundreds digit, so it steps by 100.
                    setNarrowDwellSigDigits(100);
                } else // assume arrow key down
                {
                    setNarrowDwellSigDigits(-100);
                }
                setNarrowDwellTimeTextBoxes();
                cv.setChangeNarrowDwellTime(true);// changes have been applied
            } catch (Exception e) {
                setNarrowDwellTimeTextBoxes();
            }
        }
    }// GEN-LAST:event_ndwt3KeyPressed

    private void ndwt4FocusGained(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_ndwt4FocusGained
        ndwt4.setBackground(new java.awt.Color(204, 204, 204));
    }// GEN-LAST:event_ndwt4FocusGained

    private void ndwt4FocusLost(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_ndwt4FocusLost
        ndwt4.setBackground(java.awt.Color.WHITE);
    }// GEN-LAST:event_ndwt4FocusLost

    private void ndwt4KeyPressed(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_ndwt4KeyPressed
        int newDigit = getKeyDigit(evt);
        if (newDigit >= 0) {
            try {
                ndwt4.setText(String.valueOf(newDigit));
                getNarrowDwellTimeTextBoxes(1);
                setNarrowDwellTimeTextBoxes();
                cv.setChangeNarrowDwellTime(true); // changes have been applied
            } catch (Exception e) {
                setNarrowDwellTimeTextBoxes();
            }
        }

        if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
            getNarrowDwellTimeTextBoxes(0);
            try {
                if (pressedArrowKeyUp(evt)) {
                    // ndwt4 is the thousands digit, so it steps by 1000.
                    setNarrowDwellSigDigits(1000);
                } else // assume arrow key down
                {
                    setNarrowDwellSigDigits(-1000);
                }
                setNarrowDwellTimeTextBoxes();
                cv.setChangeNarrowDwellTime(true);// changes have been applied
            } catch (Exception e) {
                setNarrowDwellTimeTextBoxes();
            }
        }
    }// GEN-LAST:event_ndwt4KeyPressed

    private void ndwt5FocusGained(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_ndwt5FocusGained
        ndwt5.setBackground(new java.awt.Color(204, 204, 204));
    }// GEN-LAST:event_ndwt5FocusGained

    private void ndwt5FocusLost(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_ndwt5FocusLost
        ndwt5.setBackground(java.awt.Color.WHITE);
    }// GEN-LAST:event_ndwt5FocusLost

    private void ndwt5KeyPressed(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_ndwt5KeyPressed
        int newDigit = getKeyDigit(evt);
        if (newDigit >= 0) {
            try {
                ndwt5.setText(String.valueOf(newDigit));
                getNarrowDwellTimeTextBoxes(1);
                setNarrowDwellTimeTextBoxes();
                cv.setChangeNarrowDwellTime(true); // changes have been applied
            } catch (Exception e) {
                setNarrowDwellTimeTextBoxes();
            }
        }

        if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
            getNarrowDwellTimeTextBoxes(0);
            try {
                if (pressedArrowKeyUp(evt)) {
                    // ndwt5 is the ten-thousands digit, so it steps by 10000.
                    setNarrowDwellSigDigits(10000);
                } else // assume arrow key down
                {
                    setNarrowDwellSigDigits(-10000);
                }
                setNarrowDwellTimeTextBoxes();
                cv.setChangeNarrowDwellTime(true);// changes have been applied
            } catch (Exception e) {
                setNarrowDwellTimeTextBoxes();
            }
        }
    }// GEN-LAST:event_ndwt5KeyPressed

    private void ndwt6FocusGained(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_ndwt6FocusGained
        ndwt6.setBackground(new java.awt.Color(204, 204, 204));
    }// GEN-LAST:event_ndwt6FocusGained

    private void ndwt6FocusLost(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_ndwt6FocusLost
        ndwt6.setBackground(java.awt.Color.WHITE);
    }// GEN-LAST:event_ndwt6FocusLost

    private void ndwt6KeyPressed(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_ndwt6KeyPressed
        int newDigit = getKeyDigit(evt);
        if (newDigit >= 0) {
            try {
                ndwt6.setText(String.valueOf(newDigit));
                getNarrowDwellTimeTextBoxes(1);
                setNarrowDwellTimeTextBoxes();
                cv.setChangeNarrowDwellTime(true); // changes have been applied
            } catch (Exception e) {
                setNarrowDwellTimeTextBoxes();
            }
        }

        if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
            getNarrowDwellTimeTextBoxes(0);
            try {
                if (pressedArrowKeyUp(evt)) {
                    // ndwt6 is the hundred-thousands digit, so it steps by 100000.
                    setNarrowDwellSigDigits(100000);
                } else // assume arrow key down
                {
                    setNarrowDwellSigDigits(-100000);
                }
                setNarrowDwellTimeTextBoxes();
                cv.setChangeNarrowDwellTime(true);// changes have been applied
            } catch (Exception e) {
                setNarrowDwellTimeTextBoxes();
            }
        }
    }// GEN-LAST:event_ndwt6KeyPressed

    private void ndwt7FocusGained(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_ndwt7FocusGained
        ndwt7.setBackground(new java.awt.Color(204, 204, 204));
    }// GEN-LAST:event_ndwt7FocusGained

    private void ndwt7FocusLost(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_ndwt7FocusLost
        ndwt7.setBackground(java.awt.Color.WHITE);
    }// GEN-LAST:event_ndwt7FocusLost

    private void ndwt7KeyPressed(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_ndwt7KeyPressed

        int newDigit = getKeyDigit(evt);
        if (newDigit >= 0) {
            try {
                ndwt7.setText(String.valueOf(newDigit));
                getNarrowDwellTimeTextBoxes(1);
                setNarrowDwellTimeTextBoxes();
                cv.setChangeNarrowDwellTime(true); // changes have been applied
            } catch (Exception e) {
                setNarrowDwellTimeTextBoxes();
            }
        }

        if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
            getNarrowDwellTimeTextBoxes(0);
            try {
                if (pressedArrowKeyUp(evt)) {
                    // ndwt7 is the highest narrow digit, so it steps by 1000000.
                    setNarrowDwellSigDigits(1000000);
                } else // assume arrow key down
                {
                    setNarrowDwellSigDigits(-1000000);
                }
                setNarrowDwellTimeTextBoxes();
                cv.setChangeNarrowDwellTime(true);// changes have been applied
            } catch (Exception e) {
                setNarrowDwellTimeTextBoxes();
            }
        }
    }// GEN-LAST:event_ndwt7KeyPressed

    private void dwnloadNarrowListButtonMousePressed(java.awt.event.MouseEvent evt) {// GEN-FIRST:event_dwnloadNarrowListButtonMousePressed
        ImageIcon dwnnI = createImageIcon("eobjs/images/Export-List_BUTT_DWN_60x60.png", "XX");
        dwnloadNarrowListButton.setIcon(dwnnI);
    }// GEN-LAST:event_dwnloadNarrowListButtonMousePressed

    private void dwnloadNarrowListButtonMouseReleased(java.awt.event.MouseEvent evt) {// GEN-FIRST:event_dwnloadNarrowListButtonMouseReleased
        ImageIcon dwnnI = createImageIcon("eobjs/images/Export-List_BUTT_UP_60x60.png", "XX");
        dwnloadNarrowListButton.setIcon(dwnnI);
    }// GEN-LAST:event_dwnloadNarrowListButtonMouseReleased

    private void dwnloadNarrowListButtonActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_dwnloadNarrowListButtonActionPerformed
        // Nothing is sent from this handler. It only sets the label and raises the download flag
        // in cv.
        narrowErrorListLabel.setForeground(java.awt.Color.red);
        narrowErrorListLabel.setText("Downloading List");
        cv.setChangeNarrowBandDwnload(true);
    }// GEN-LAST:event_dwnloadNarrowListButtonActionPerformed

    private void importListWindow1WindowLostFocus(java.awt.event.WindowEvent evt) {// GEN-FIRST:event_importListWindow1WindowLostFocus
    }// GEN-LAST:event_importListWindow1WindowLostFocus

    private void noListPopupWindowWindowLostFocus(java.awt.event.WindowEvent evt) {// GEN-FIRST:event_noListPopupWindowWindowLostFocus
        // Losing focus hides the popup, so clicking elsewhere dismisses it.
        noListPopupWindow.setVisible(false);
    }// GEN-LAST:event_noListPopupWindowWindowLostFocus

    private void factoryPresetAskWindowWindowLostFocus(java.awt.event.WindowEvent evt) {// GEN-FIRST:event_factoryPresetAskWindowWindowLostFocus
        // Losing focus hides the prompt, which counts as No because the factory flag is never
        // raised on this path.
        factoryPresetAskWindow.setVisible(false);
    }// GEN-LAST:event_factoryPresetAskWindowWindowLostFocus

    private void noFactoryButtonActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_noFactoryButtonActionPerformed
        factoryPresetAskWindow.setVisible(false);
    }// GEN-LAST:event_noFactoryButtonActionPerformed

    private void yesFactoryButtonActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_yesFactoryButtonActionPerformed
        // The prompt is hidden before the flag is raised, so it is gone whatever follows from cv.
        factoryPresetAskWindow.setVisible(false);
        cv.setChangeFactorySetting(true); // begin process of restoring factory settings
    }// GEN-LAST:event_yesFactoryButtonActionPerformed

    private void yesFactoryButtonMousePressed(java.awt.event.MouseEvent evt) {// GEN-FIRST:event_yesFactoryButtonMousePressed
        ImageIcon yesI = createImageIcon("eobjs/images/butt_down_YES_40x40.png", "XX");
        yesFactoryButton.setIcon(yesI);
    }// GEN-LAST:event_yesFactoryButtonMousePressed

    private void noFactoryButtonMousePressed(java.awt.event.MouseEvent evt) {// GEN-FIRST:event_noFactoryButtonMousePressed
        ImageIcon noI = createImageIcon("eobjs/images/butt_down_NO_40x40.png", "XX");
        noFactoryButton.setIcon(noI);
    }// GEN-LAST:event_noFactoryButtonMousePressed

    private void noFactoryButtonMouseReleased(java.awt.event.MouseEvent evt) {// GEN-FIRST:event_noFactoryButtonMouseReleased
        ImageIcon noI = createImageIcon("eobjs/images/butt_up_NO_40x40.png", "XX");
        noFactoryButton.setIcon(noI);
    }// GEN-LAST:event_noFactoryButtonMouseReleased

    private void yesFactoryButtonMouseReleased(java.awt.event.MouseEvent evt) {// GEN-FIRST:event_yesFactoryButtonMouseReleased
        ImageIcon yesI = createImageIcon("eobjs/images/butt_up_YES_40x40.png", "XX");
        yesFactoryButton.setIcon(yesI);
    }// GEN-LAST:event_yesFactoryButtonMouseReleased

    private void wdwt8FocusGained(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_wdwt8FocusGained
        wdwt8.setBackground(new java.awt.Color(204, 204, 204));
    }// GEN-LAST:event_wdwt8FocusGained

    private void wdwt8FocusLost(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_wdwt8FocusLost
        wdwt8.setBackground(java.awt.Color.white);
    }// GEN-LAST:event_wdwt8FocusLost

    private void dwnloadWideListButtonMouseReleased(java.awt.event.MouseEvent evt) {// GEN-FIRST:event_dwnloadWideListButtonMouseReleased
        ImageIcon dwnnI = createImageIcon("eobjs/images/Export-List_BUTT_UP_60x60.png", "XX");
        dwnloadWideListButton.setIcon(dwnnI);
    }// GEN-LAST:event_dwnloadWideListButtonMouseReleased

    private void wideFreeRunningRadioActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_wideFreeRunningRadioActionPerformed
        // As on the narrow side, the mode is stored in wideList before cv is told about the
        // change.
        wideList.setModeFreerun();
        cv.setChangeWideMode(true);
    }// GEN-LAST:event_wideFreeRunningRadioActionPerformed

    private void wideTriggerIndividualRadioActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_wideTriggerIndividualRadioActionPerformed
        wideList.setModeTriggerEach();
        cv.setChangeWideMode(true);
    }// GEN-LAST:event_wideTriggerIndividualRadioActionPerformed

    private void wideTriggerListRadioActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_wideTriggerListRadioActionPerformed
        wideList.setModeTriggerList();
        cv.setChangeWideMode(true);
    }// GEN-LAST:event_wideTriggerListRadioActionPerformed

    private void wdwt4FocusGained(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_wdwt4FocusGained
        wdwt4.setBackground(new java.awt.Color(204, 204, 204));
    }// GEN-LAST:event_wdwt4FocusGained

    private void wdwt4FocusLost(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_wdwt4FocusLost
        wdwt4.setBackground(java.awt.Color.white);
    }// GEN-LAST:event_wdwt4FocusLost

    private void wdwt3FocusGained(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_wdwt3FocusGained
        wdwt3.setBackground(new java.awt.Color(204, 204, 204));
    }// GEN-LAST:event_wdwt3FocusGained

    private void wdwt3FocusLost(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_wdwt3FocusLost
        wdwt3.setBackground(java.awt.Color.white);
    }// GEN-LAST:event_wdwt3FocusLost

    private void wdwt2FocusGained(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_wdwt2FocusGained
        wdwt2.setBackground(new java.awt.Color(204, 204, 204));
    }// GEN-LAST:event_wdwt2FocusGained

    private void wdwt2FocusLost(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_wdwt2FocusLost
        wdwt2.setBackground(java.awt.Color.white);
    }// GEN-LAST:event_wdwt2FocusLost

    private void wdwt1FocusGained(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_wdwt1FocusGained
        wdwt1.setBackground(new java.awt.Color(204, 204, 204));
    }// GEN-LAST:event_wdwt1FocusGained

    private void wdwt1FocusLost(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_wdwt1FocusLost
        wdwt1.setBackground(java.awt.Color.white);
    }// GEN-LAST:event_wdwt1FocusLost

    private void wdwt7KeyPressed(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_wdwt7KeyPressed

        // The wide boxes follow the same order as the narrow ones: set the text, read the boxes,
        // rewrite them, then raise the flag. A failure skips the flag and rewrites the boxes.
        int newDigit = getKeyDigit(evt);
        if (newDigit >= 0) {
            try {
                wdwt7.setText(String.valueOf(newDigit));
                getWideDwellTimeTextBoxes(1);
                setWideDwellTimeTextBoxes();
                cv.setChangeWideDwellTime(true); // changes have been applied
            } catch (Exception e) {
                setWideDwellTimeTextBoxes();
            }
        }

        if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
            // The boxes are read before the step, and this read is outside the try.
            getWideDwellTimeTextBoxes(0);
            try {
                if (pressedArrowKeyUp(evt)) {
                    // wdwt7 steps by 1000000, the same weight as ndwt7.
                    setWideDwellSigDigits(1000000);
                } else // assume arrow key down
                {
                    setWideDwellSigDigits(-1000000);
                }
                setWideDwellTimeTextBoxes();
                cv.setChangeWideDwellTime(true);// changes have been applied
            } catch (Exception e) {
                // The boxes are rewritten so that a failed step leaves the boxes showing what
                // setWideDwellTimeTextBoxes writes, not a half-applied edit.
                setWideDwellTimeTextBoxes();
            }
        }
    }// GEN-LAST:event_wdwt7KeyPressed

    private void wdwt7FocusGained(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_wdwt7FocusGained
        wdwt7.setBackground(new java.awt.Color(204, 204, 204));
    }// GEN-LAST:event_wdwt7FocusGained

    private void wdwt7FocusLost(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_wdwt7FocusLost
        wdwt7.setBackground(java.awt.Color.white);
    }// GEN-LAST:event_wdwt7FocusLost

    private void wdwt6KeyPressed(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_wdwt6KeyPressed
        int newDigit = getKeyDigit(evt);
        if (newDigit >= 0) {
            try {
                wdwt6.setText(String.valueOf(newDigit));
                getWideDwellTimeTextBoxes(1);
                setWideDwellTimeTextBoxes();
                cv.setChangeWideDwellTime(true); // changes have been applied
            } catch (Exception e) {
                setWideDwellTimeTextBoxes();
            }
        }

        if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
            getWideDwellTimeTextBoxes(0);
            try {
                if (pressedArrowKeyUp(evt)) {
                    // wdwt6 steps by 100000.
                    setWideDwellSigDigits(100000);
                } else // assume arrow key down
                {
                    setWideDwellSigDigits(-100000);
                }
                setWideDwellTimeTextBoxes();
                cv.setChangeWideDwellTime(true);// changes have been applied
            } catch (Exception e) {
                setWideDwellTimeTextBoxes();
            }
        }
    }// GEN-LAST:event_wdwt6KeyPressed

    private void wdwt6FocusGained(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_wdwt6FocusGained
        wdwt6.setBackground(new java.awt.Color(204, 204, 204));
    }// GEN-LAST:event_wdwt6FocusGained

    private void wdwt6FocusLost(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_wdwt6FocusLost
        wdwt6.setBackground(java.awt.Color.white);
    }// GEN-LAST:event_wdwt6FocusLost

    private void wdwt5KeyPressed(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_wdwt5KeyPressed
        int newDigit = getKeyDigit(evt);
        if (newDigit >= 0) {
            try {
                wdwt5.setText(String.valueOf(newDigit));
                getWideDwellTimeTextBoxes(1);
                setWideDwellTimeTextBoxes();
                cv.setChangeWideDwellTime(true); // changes have been applied
            } catch (Exception e) {
                setWideDwellTimeTextBoxes();
            }
        }

        if (pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt)) {
            getWideDwellTimeTextBoxes(0);
            try {
                if (pressedArrowKeyUp(evt)) {
                    // wdwt5 steps by 10000.
                    setWideDwellSigDigits(10000);
                } else // assume arrow key down
                {
                    setWideDwellSigDigits(-10000);
                }
                setWideDwellTimeTextBoxes();
                cv.setChangeWideDwellTime(true);// changes have been applied
            } catch (Exception e) {
                setWideDwellTimeTextBoxes();
            }
        }
    }// GEN-LAST:event_wdwt5KeyPressed

    private void wdwt5FocusLost(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_wdwt5FocusLost
        wdwt5.setBackground(java.awt.Color.white);
    }// GEN-LAST:event_wdwt5FocusLost

    private void wdwt5FocusGained(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_wdwt5FocusGained
        wdwt5.setBackground(new java.awt.Color(204, 204, 204));
    }// GEN-LAST:event_wdwt5FocusGained

}// end of class
