package my.prirorix;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.Locale;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import my.prirorix.eobjs.ChangeVariables;
import my.prirorix.eobjs.ContentTracker;
import my.prirorix.eobjs.DeviceTracker;
import my.prirorix.eobjs.GlobalDefines;
import my.prirorix.eobjs.ModulationEnable;
import my.prirorix.eobjs.NarrowList;
import my.prirorix.eobjs.OpenDataFile;
import my.prirorix.eobjs.OpenNarrowDataFile;
import my.prirorix.eobjs.Options;
import my.prirorix.eobjs.PhaseTracker;
import my.prirorix.eobjs.PowerTracker;
import my.prirorix.eobjs.Sweep;
import my.prirorix.eobjs.UsbJn;
import my.prirorix.eobjs.WideList;

/**
 * Main window. Handlers only edit the shared tracker objects and raise the matching
 * ChangeVariables flags; they do no device I/O of their own. Shutdown is handled in
 * formWindowClosing.
 */
public class PriroRixUI extends javax.swing.JFrame {
    
    private JTextField amp1;
    private JTextField amp2;
    private JTextField amp3;
    private JPanel bgMain;
    private JPanel bgMain2;
    private JPanel bgMain3;
    private JPanel bgMain4;
    private JButton deviceButton1;
    private JButton deviceButton10;
    private JButton deviceButton11;
    private JButton deviceButton12;
    private JButton deviceButton13;
    private JButton deviceButton14;
    private JButton deviceButton15;
    private JButton deviceButton16;
    private JButton deviceButton2;
    private JButton deviceButton3;
    private JButton deviceButton4;
    private JButton deviceButton5;
    private JButton deviceButton6;
    private JButton deviceButton7;
    private JButton deviceButton8;
    private JButton deviceButton9;
    private JLabel deviceNameLabel;
    private JButton dwnloadNarrowListFileButton;
    private JButton dwnloadWideListFileButton;
    private JLabel errorListLabel;
    private JButton factorySettingButton;
    private JTabbedPane jTabbedPane1;
    private JTextArea listTextArea;
    private JRadioButton noModRadio;
    private JButton optionsButton;
    private JTextField plusMinusPhase;
    private JTextField plusMinusPower;
    private JTextField pmt1;
    private JTextField pmt2;
    private JTextField pmt3;
    private JFrame popupWindow;
    private JButton recallStateButton;
    private JButton saveStateButton;
    private JButton uploadWideListButton;
    
    ContentTracker ct = null;
    PowerTracker pt = null;
    PhaseTracker pht = null;
    ModulationEnable me = null;
    DeviceTracker dt = null;
    UsbJn jn = null;
    Sweep swp = null;
    ChangeVariables cv = null;
    Options opt = null;
    DeviceThread thread1;
    CommandThread thread2;
    OpenDataFile openFile;
    OpenNarrowDataFile openNarrowFile;
    WideList wideList;
    NarrowList narrowList;
    /**
     * Null until a locale is saved; the close handler restores it only when it is non-null.
     */
    Locale currentLocale = null; // used to restore the locale of this machine
    
    
    
    
    
    private void dwnloadNarrowListFileButtonMouseReleased(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_dwnloadNarrowListFileButtonMouseReleased
        ImageIcon narrowI = createImageIcon("eobjs/images/Narrow-List_BUTT_UP_60x60.png", "XX"); // Narrow-List_BUTT_UP_60x60.png
        dwnloadNarrowListFileButton.setIcon(narrowI);
       
    }//GEN-LAST:event_dwnloadNarrowListFileButtonMouseReleased
    
    
    
    
    /**
     * The pressed icon is shown while the mouse is down; the matching release handler restores the
     * raised icon.
     */
    private void dwnloadNarrowListFileButtonMousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_dwnloadNarrowListFileButtonMousePressed
        ImageIcon narrowI = createImageIcon("eobjs/images/Narrow-List_BUTT_DWN_60x60.png", "XX");
        dwnloadNarrowListFileButton.setIcon(narrowI);
    }//GEN-LAST:event_dwnloadNarrowListFileButtonMousePressed
    







    /**
     * The narrow list file is read only while the in-memory list is empty, so a list already
     * loaded or edited is not replaced. With list mode off, only the no-list popup is shown.
     */
    private void dwnloadNarrowListFileButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_dwnloadNarrowListFileButtonActionPerformed
        if(opt.isListModeEnabled() == true) {
            if(narrowList.getNarrowListSize() < 1)
                openNarrowFile.readFromFile();
            
            fillNarrowTextArea();
            invokeNarrowListPopup();
        }
        else {
            invokeNoListPopup();
        }
        
    }//GEN-LAST:event_dwnloadNarrowListFileButtonActionPerformed

    
    
    
    
    private void uploadWideListButtonMouseReleased(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_uploadWideListButtonMouseReleased
        ImageIcon uploadnI = createImageIcon("eobjs/images/Import-List_BUTT_UP_60x60.png", "XX");
        uploadWideListButton.setIcon(uploadnI);
    }//GEN-LAST:event_uploadWideListButtonMouseReleased

    
    
    
    
    private void uploadWideListButtonMousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_uploadWideListButtonMousePressed
        ImageIcon uploadnI = createImageIcon("eobjs/images/Import-List_BUTT_DWN_60x60.png", "XX");
        uploadWideListButton.setIcon(uploadnI);
    }//GEN-LAST:event_uploadWideListButtonMousePressed

    
    
    
    
    /**
     * The text area is parsed against the current maximum and minimum from ct. The resulting list
     * is handed to openFile, and the returned message is shown in red as-is. The wide band change
     * flag is raised whatever the message says.
     */
    private void uploadWideListButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_uploadWideListButtonActionPerformed
        String tempString = wideList.setWideList(listTextArea.getText(), ct.getMaxValue(), ct.getMinValue());
        openFile.setImportList(wideList.getStringWideList());
        errorListLabel.setForeground(Color.red);
        errorListLabel.setText(tempString);
        cv.setChangeWideBand(true);
    }//GEN-LAST:event_uploadWideListButtonActionPerformed

    
    
    
    
    
    private void importListWindowWindowLostFocus(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_importListWindowWindowLostFocus
    }//GEN-LAST:event_importListWindowWindowLostFocus

    
    
    
    
    
    private void dwnloadWideListFileButtonMouseReleased(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_dwnloadWideListFileButtonMouseReleased
        ImageIcon wideI = createImageIcon("eobjs/images/Wide-List_BUTT_UP_60x60.png", "XX");
        dwnloadWideListFileButton.setIcon(wideI);
    }//GEN-LAST:event_dwnloadWideListFileButtonMouseReleased

    
    
    
    
    private void dwnloadWideListFileButtonMousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_dwnloadWideListFileButtonMousePressed
        ImageIcon wideI = createImageIcon("eobjs/images/Wide-List_BUTT_DWN_60x60.png", "XX");
        dwnloadWideListFileButton.setIcon(wideI);
    }//GEN-LAST:event_dwnloadWideListFileButtonMousePressed

    
    
    
    
    
    /**
     * The wide list file is read only when the wide list holds no entries, so an existing list is
     * kept. With list mode off, the no-list popup is shown instead.
     */
    private void dwnloadWideListFileButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_dwnloadWideListFileButtonActionPerformed
        if(opt.isListModeEnabled() == true) {
            if(wideList.getWideListSize() < 1)
                openFile.readFromFile();
            
            fillTextArea();
            invokeImportListPopup();
        }
        else {
            invokeNoListPopup();
        }
    }//GEN-LAST:event_dwnloadWideListFileButtonActionPerformed

    
    
    
    
    
    /**
     * Leaving the sign field redraws it from the stored phase, so any stray text typed into it is
     * discarded.
     */
    private void plusMinusPhaseFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_plusMinusPhaseFocusLost
        plusMinusPhase.setBackground(java.awt.Color.white);
        setPhasePlusMinus(pht.getPhase());
    }//GEN-LAST:event_plusMinusPhaseFocusLost

    
    
    
    
    /**
     * The grey background marks the focused entry field; focus loss sets it back to white.
     */
    private void plusMinusPhaseFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_plusMinusPhaseFocusGained
        plusMinusPhase.setBackground(new java.awt.Color(204, 204, 204));
    }//GEN-LAST:event_plusMinusPhaseFocusGained

    
    
    
    
    /**
     * Sign field for the phase. newVal stays -1 for any key that sets no sign, 0 requests negative
     * and 1 requests positive. The up and down arrows, on either keypad, do not pick a direction;
     * each one flips the current sign.
     */
    private void plusMinusPhaseKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_plusMinusPhaseKeyPressed
        int newVal = -1;
        
        if(evt.getKeyCode() == java.awt.event.KeyEvent.VK_MINUS) {
            plusMinusPhase.setText("-");
            newVal = 0; }
        else if(evt.getKeyCode() == java.awt.event.KeyEvent.VK_PLUS) {
            plusMinusPhase.setText("+");
            newVal = 1; }
        else if(evt.getKeyCode() == java.awt.event.KeyEvent.VK_ADD) {
            plusMinusPhase.setText("+");
            newVal = 1; }
        else if(evt.getKeyCode() == java.awt.event.KeyEvent.VK_SUBTRACT) {
            plusMinusPhase.setText("-");
            newVal = 0; }
        else if(evt.getKeyChar() == '+') {
            plusMinusPhase.setText("+");
            newVal = 1; }
        else if(evt.getKeyCode() == java.awt.event.KeyEvent.VK_UP) {
            if(pht.getPlusMinus() == true) {
                plusMinusPhase.setText("-");
                newVal = 0; }
            else {
                plusMinusPhase.setText("+");
                newVal = 1; }
        }
        else if(evt.getKeyCode() == java.awt.event.KeyEvent.VK_KP_UP) {
            if(pht.getPlusMinus() == true) {
                plusMinusPhase.setText("-");
                newVal = 0; }
            else {
                plusMinusPhase.setText("+");
                newVal = 1; }
        }
        else if(evt.getKeyCode() == java.awt.event.KeyEvent.VK_DOWN) {
            if(pht.getPlusMinus() == true) {
                plusMinusPhase.setText("-");
                newVal = 0; }
            else {
                plusMinusPhase.setText("+");
                newVal = 1; }
        }
        else if(evt.getKeyCode() == java.awt.event.KeyEvent.VK_KP_DOWN) {
            if(pht.getPlusMinus() == true) {
                plusMinusPhase.setText("-");
                newVal = 0; }
            else {
                plusMinusPhase.setText("+");
                newVal = 1; }
        }
        
        if(newVal == 0) {
            // On a true result the stored phase is negated and the change flag is raised, so 30
            // becomes -30. On false nothing is flagged, and the field is redrawn from the stored
            // phase so the typed sign does not stay on screen.
            if(pht.setPlusMinus(false) == true) {
                pht.setPhase(pht.getPhase() * -1);
                cv.setChangePhase(true);
            }
            else {
                setPhasePlusMinus(pht.getPhase());
            }
        }
        
        if(newVal == 1) {
            if(pht.setPlusMinus(true) == true) {
                pht.setPhase(pht.getPhase() * -1);
                cv.setChangePhase(true);
            }
            else {
                setPhasePlusMinus(pht.getPhase());
            }
        }
    }//GEN-LAST:event_plusMinusPhaseKeyPressed

    
    
    
    
    /**
     * Leaving the sign field redraws it from the stored power, discarding stray input.
     */
    private void plusMinusPowerFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_plusMinusPowerFocusLost
        plusMinusPower.setBackground(java.awt.Color.white);
        setPowerPlusMinus(pt.getPower());
    }//GEN-LAST:event_plusMinusPowerFocusLost

    
    
    
    
    private void plusMinusPowerFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_plusMinusPowerFocusGained
        plusMinusPower.setBackground(new java.awt.Color(204, 204, 204));
    }//GEN-LAST:event_plusMinusPowerFocusGained

    
    
    
    
    /**
     * Same sign handling as the phase field, applied to the power. -1 means no sign change, 0
     * means negative and 1 means positive. The arrow keys toggle the sign.
     */
    private void plusMinusPowerKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_plusMinusPowerKeyPressed
        int newVal = -1;
        
        if(evt.getKeyCode() == java.awt.event.KeyEvent.VK_MINUS) {
            plusMinusPower.setText("-");
            newVal = 0; }
        else if(evt.getKeyCode() == java.awt.event.KeyEvent.VK_PLUS) {
            plusMinusPower.setText("+");
            newVal = 1; }
        else if(evt.getKeyCode() == java.awt.event.KeyEvent.VK_ADD) {
            plusMinusPower.setText("+");
            newVal = 1; }
        else if(evt.getKeyCode() == java.awt.event.KeyEvent.VK_SUBTRACT) {
            plusMinusPower.setText("-");
            newVal = 0; }
        else if(evt.getKeyChar() == '+') {
            plusMinusPower.setText("+");
            newVal = 1; }
        else if(evt.getKeyCode() == java.awt.event.KeyEvent.VK_UP) {
            if(pt.getPlusMinus() == true) {
                plusMinusPower.setText("-");
                newVal = 0; }
            else {
                plusMinusPower.setText("+");
                newVal = 1; }
        }
        else if(evt.getKeyCode() == java.awt.event.KeyEvent.VK_KP_UP) {
            if(pt.getPlusMinus() == true) {
                plusMinusPower.setText("-");
                newVal = 0; }
            else {
                plusMinusPower.setText("+");
                newVal = 1; }
        }
        else if(evt.getKeyCode() == java.awt.event.KeyEvent.VK_DOWN) {
            if(pt.getPlusMinus() == true) {
                plusMinusPower.setText("-");
                newVal = 0; }
            else {
                plusMinusPower.setText("+");
                newVal = 1; }
        }
        else if(evt.getKeyCode() == java.awt.event.KeyEvent.VK_KP_DOWN) {
            if(pt.getPlusMinus() == true) {
                plusMinusPower.setText("-");
                newVal = 0; }
            else {
                plusMinusPower.setText("+");
                newVal = 1; }
        }
        
        if(newVal == 0) {
            // On a true result the stored power is negated and flagged, so 5 becomes -5. Otherwise
            // the text is rebuilt from the stored power, undoing the character just shown.
            if(pt.setPlusMinus(false) == true) {
                pt.setPower(pt.getPower() * -1);
                cv.setChangePower(true);
            }
            else {
                setPowerPlusMinus(pt.getPower());
            }
        }
        
        if(newVal == 1) {
            if(pt.setPlusMinus(true) == true) {
                pt.setPower(pt.getPower() * -1);
                cv.setChangePower(true);
            }
            else {
                setPowerPlusMinus(pt.getPower());
            }
        }
    }//GEN-LAST:event_plusMinusPowerKeyPressed

    
    
    
    
    /**
     * Shutdown order matters. The locale is restored first and its exceptions are swallowed, so a
     * failure there cannot skip stopping the threads or closing jn.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        // make sure the locale settings are changed back to what they were before this 
        // application started up 
        try {
            // A null currentLocale means nothing was saved, so the default locale is left
            // unchanged.
            if (currentLocale != null)
                Locale.setDefault(currentLocale);
        }
        catch(Exception e) { 
            
        }
        // Each thread gets its stop flag and then an interrupt. The interrupt wakes a thread
        // blocked in sleep or wait so it can see the flag. Both are signalled before
        // jn.closeAllJN() runs.
        thread1.stop = true;
        thread1.interrupt();
        thread2.stop = true;
        thread2.interrupt();
        jn.closeAllJN();
    }//GEN-LAST:event_formWindowClosing

    
    
    
    
    private void recallStateButtonMouseReleased(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_recallStateButtonMouseReleased
        ImageIcon recallI = createImageIcon("eobjs/images/butt_up_RECALL_STATE_60x60.png", "XX");
        recallStateButton.setIcon(recallI);
    }//GEN-LAST:event_recallStateButtonMouseReleased

    
    
    

    private void recallStateButtonMousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_recallStateButtonMousePressed
        ImageIcon recallI = createImageIcon("eobjs/images/butt_down_RECALL_STATE_60x60.png", "XX");
        recallStateButton.setIcon(recallI);
    }//GEN-LAST:event_recallStateButtonMousePressed

    
    
    
    /**
     * Only raises the recall flag; no device access happens in this handler.
     */
    private void recallStateButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_recallStateButtonActionPerformed
        cv.setChangeRecallState(true);
    }//GEN-LAST:event_recallStateButtonActionPerformed

    
    
    
    
    private void saveStateButtonMouseReleased(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_saveStateButtonMouseReleased
        ImageIcon saveSI = createImageIcon("eobjs/images/butt_up_SAVE_STATE_60x60.png", "XX");
        saveStateButton.setIcon(saveSI);
    }//GEN-LAST:event_saveStateButtonMouseReleased

    
    
    
    private void saveStateButtonMousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_saveStateButtonMousePressed
        ImageIcon saveSI = createImageIcon("eobjs/images/butt_down_SAVE_STATE_60x60.png", "XX");
        saveStateButton.setIcon(saveSI);
    }//GEN-LAST:event_saveStateButtonMousePressed

    
    
    
    /**
     * Only raises the save flag; no device access happens in this handler.
     */
    private void saveStateButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_saveStateButtonActionPerformed
        cv.setChangeSaveState(true);
    }//GEN-LAST:event_saveStateButtonActionPerformed

    
    
    
    
    private void factorySettingButtonMouseReleased(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_factorySettingButtonMouseReleased
        ImageIcon factoryI = createImageIcon("eobjs/images/butt_up_FACTORY_RECALL_60x60.png", "XX");
        factorySettingButton.setIcon(factoryI);
    }//GEN-LAST:event_factorySettingButtonMouseReleased

    
    
    
    private void factorySettingButtonMousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_factorySettingButtonMousePressed
        ImageIcon factoryI = createImageIcon("eobjs/images/butt_down_FACTORY_RECALL_60x60.png", "XX");
        factorySettingButton.setIcon(factoryI);
    }//GEN-LAST:event_factorySettingButtonMousePressed

    
    
    
    
    /**
     * With a version read above 1 on a non-module unit, the user is asked before the reset.
     * Otherwise the factory setting flag is raised at once, without asking.
     */
    private void factorySettingButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_factorySettingButtonActionPerformed
        if(opt.getVersionRead() > 1 && GlobalDefines.isModuleUnit(dt.getDeviceName()) == false )
            invokeFactoryPresetAskPopup();
        else
            cv.setChangeFactorySetting(true);
    }//GEN-LAST:event_factorySettingButtonActionPerformed

    
    
    
    
    /**
     * Shows only the options panel. All four tabs are removed, so bgMain4 is added back as the
     * sole tab. Index 0 therefore always refers to it when it is disabled.
     */
    private void optionsButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_optionsButtonActionPerformed
        jTabbedPane1.remove(bgMain4);
        jTabbedPane1.remove(bgMain3);
        jTabbedPane1.remove(bgMain2);
        jTabbedPane1.remove(bgMain);
        jTabbedPane1.add(bgMain4);
        jTabbedPane1.setSelectedComponent(bgMain4);
        jTabbedPane1.setEnabledAt(0, false);
    }//GEN-LAST:event_optionsButtonActionPerformed

    
    
    
    
    private void optionsButtonMouseReleased(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_optionsButtonMouseReleased
       ImageIcon optionsI = createImageIcon("eobjs/images/butt_up_OPTIONS_90x60.png", "XX");
        optionsButton.setIcon(optionsI);
    }//GEN-LAST:event_optionsButtonMouseReleased

    
    
    
    
    private void optionsButtonMousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_optionsButtonMousePressed
        ImageIcon optionsI = createImageIcon("eobjs/images/butt_down_OPTIONS_90x60.png", "XX");
        optionsButton.setIcon(optionsI);
    }//GEN-LAST:event_optionsButtonMousePressed

    
    
    
    
    /**
     * Every device button except the first passes its label straight to setDeviceName.
     */
    private void deviceButton16ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_deviceButton16ActionPerformed
        setDeviceName(deviceButton16.getText());
    }//GEN-LAST:event_deviceButton16ActionPerformed

    
    
    
    
    private void deviceButton15ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_deviceButton15ActionPerformed
        setDeviceName(deviceButton15.getText());
    }//GEN-LAST:event_deviceButton15ActionPerformed

    
    
    

    private void deviceButton14ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_deviceButton14ActionPerformed
        setDeviceName(deviceButton14.getText());
    }//GEN-LAST:event_deviceButton14ActionPerformed

    
    
    
    private void deviceButton13ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_deviceButton13ActionPerformed
        setDeviceName(deviceButton13.getText());
    }//GEN-LAST:event_deviceButton13ActionPerformed

    
    
    
    
    private void deviceButton12ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_deviceButton12ActionPerformed
        setDeviceName(deviceButton12.getText());
    }//GEN-LAST:event_deviceButton12ActionPerformed

    
    
    
    
    private void deviceButton11ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_deviceButton11ActionPerformed
        setDeviceName(deviceButton11.getText());
    }//GEN-LAST:event_deviceButton11ActionPerformed

    
    
    
    
    private void deviceButton10ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_deviceButton10ActionPerformed
        setDeviceName(deviceButton10.getText());
    }//GEN-LAST:event_deviceButton10ActionPerformed

    
    
    
    
    private void deviceButton9ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_deviceButton9ActionPerformed
        setDeviceName(deviceButton9.getText());
    }//GEN-LAST:event_deviceButton9ActionPerformed

    
    
    
    
    private void deviceButton8ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_deviceButton8ActionPerformed
        setDeviceName(deviceButton8.getText());
    }//GEN-LAST:event_deviceButton8ActionPerformed

    
    
    
    
    private void deviceButton7ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_deviceButton7ActionPerformed
        setDeviceName(deviceButton7.getText());
    }//GEN-LAST:event_deviceButton7ActionPerformed

    
    
    
    
    private void deviceButton6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_deviceButton6ActionPerformed
        setDeviceName(deviceButton6.getText());
    }//GEN-LAST:event_deviceButton6ActionPerformed

    
    
    
    
    private void deviceButton5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_deviceButton5ActionPerformed
        setDeviceName(deviceButton5.getText());
    }//GEN-LAST:event_deviceButton5ActionPerformed

    
    
    
    
    private void deviceButton4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_deviceButton4ActionPerformed
        setDeviceName(deviceButton4.getText());
    }//GEN-LAST:event_deviceButton4ActionPerformed

    
    
    
    
    private void deviceButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_deviceButton3ActionPerformed
        setDeviceName(deviceButton3.getText());
    }//GEN-LAST:event_deviceButton3ActionPerformed

    
    
    
    
    private void deviceButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_deviceButton2ActionPerformed
        setDeviceName(deviceButton2.getText());
    }//GEN-LAST:event_deviceButton2ActionPerformed

    
    
    
    
    /**
     * "No Devices" is placeholder text, not a device. It is stored as the serial number, device
     * selection is ended and the popup is hidden, all without calling setDeviceName.
     */
    private void deviceButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_deviceButton1ActionPerformed
        if(deviceButton1.getText().equals("No Devices")) {
            dt.setSerialNumber(deviceButton1.getText());
            thread1.choosingDevice = false;
            popupWindow.setVisible(false);
        }
        else {
            setDeviceName(deviceButton1.getText());
        }
    }//GEN-LAST:event_deviceButton1ActionPerformed

    
    
    
    
    /**
     * Refreshes the title and label whenever the device popup loses focus. A valid device shows as
     * name-serial, with the two parts joined by '-'. Otherwise fixed no-device text is shown.
     */
    private void popupWindowWindowLostFocus(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_popupWindowWindowLostFocus
        if(dt.isValidDevice() == true) {
            String tempTitle = dt.getDeviceName() + "-" + dt.getSerialNumber();
            this.setTitle(tempTitle);
            deviceNameLabel.setText(tempTitle);
        }
        else {
            this.setTitle("Signal Studio");
            deviceNameLabel.setText("No Device Attached");
        }
    }//GEN-LAST:event_popupWindowWindowLostFocus

    
    
    
    
    private void jPanel2MouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jPanel2MouseEntered
    }//GEN-LAST:event_jPanel2MouseEntered

    
    
    
    
    private void powerOnOffButtonMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_powerOnOffButtonMouseEntered
        
    }//GEN-LAST:event_powerOnOffButtonMouseEntered

    
    
    
    
    /**
     * The icon tracks the current sweep state, so the pressed and released images come in on and
     * off variants.
     */
    private void sweepOnOffButtonMouseReleased(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_sweepOnOffButtonMouseReleased
            setSweepOnOffImage(swp.isSweepOn());
    }//GEN-LAST:event_sweepOnOffButtonMouseReleased

    
    
    
    
    private void sweepOnOffButtonMousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_sweepOnOffButtonMousePressed
        setSweepOnOffImageDepressed(swp.isSweepOn());
    }//GEN-LAST:event_sweepOnOffButtonMousePressed

    
    
    
    
    /**
     * Toggles sweep. Both branches set the modulation enable, raise the mod change flag and select
     * the no-modulation radio. The sweep itself only changes state when a valid device is present.
     */
    private void sweepOnOffButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_sweepOnOffButtonActionPerformed
        if(swp.isSweepOn() == true) {
            me.setModEnableNo();
            cv.setChangeMod(true);
            noModRadio.setSelected(true);
            if(dt.isValidDevice() == true)
                swp.setSweepOff();
        }
        else {
            // The sweep modulation enable and the frequency text boxes are set even without a
            // valid device; only swp.setSweepOn() is skipped in that case.
            me.setModEnableSweepFreq();
            enableFreqTextBoxes();
            cv.setChangeMod(true);
            noModRadio.setSelected(true);
            if(dt.isValidDevice() == true)
                swp.setSweepOn();
        }
        
        // The icon is refreshed only for a valid device, because otherwise the sweep state was not
        // changed above.
        if(dt.isValidDevice() == true)
            setSweepOnOffImage(swp.isSweepOn());
    }//GEN-LAST:event_sweepOnOffButtonActionPerformed

    
    
    
    
    /**
     * Ones place of the phase-mod amount. A typed digit replaces this box, then the value is
     * re-read from all three boxes, redrawn and flagged. If any step throws, the last valid amount
     * is redrawn and no change is flagged.
     */
    private void pmt1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_pmt1KeyPressed
        int newDigit = getKeyDigit(evt);
        if(newDigit >= 0) {
            try {
                // Add the newest digit to the Phase Mod amount
                pmt1.setText(String.valueOf(newDigit));
                getPmModTextBoxes(1);
                setPmModTextBoxes();
                cv.setChangePhaseDev(true);
            } 
            catch (Exception e)
            {
                setPmModTextBoxes();
            }
        }
        
        // The arrow keys step the amount by 1 at this place: up passes +1 and down passes -1. The
        // boxes are re-read first so the step starts from what is displayed. A rejected step
        // redraws the last valid amount.
        if(pressedArrowKeyUp(evt) == true || pressedArrowKeyDown(evt) == true) {
            // Take the valid amount out of the panels and redisplay them
            getPmModTextBoxes(0);
            try {
                if(pressedArrowKeyUp(evt) == true)
                    setPmModSigDigits(1);
                else
                    setPmModSigDigits(-1);
                // re-displays the updated Mod depth
                setPmModTextBoxes();
                cv.setChangePhaseDev(true);
            } 
            catch (Exception e)   
            {
                // Redisplay the last valid Mod depth
                setPmModTextBoxes();
            }
        }
    }//GEN-LAST:event_pmt1KeyPressed

    
    
    
    
    /**
     * Tens place of the phase-mod amount. Typed digits are handled the same way as in pmt1; the
     * arrow keys pass +10 or -10.
     */
    private void pmt2KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_pmt2KeyPressed
        int newDigit = getKeyDigit(evt);
        if(newDigit >= 0) {
            try {
                // Add the newest digit to the Phase Mod amount
                pmt2.setText(String.valueOf(newDigit));
                getPmModTextBoxes(1);
                setPmModTextBoxes();
                cv.setChangePhaseDev(true);
            } 
            catch (Exception e)
            {
                setPmModTextBoxes();
            }
        }
        
        if(pressedArrowKeyUp(evt) == true || pressedArrowKeyDown(evt) == true) {
            // Take the valid amount out of the panels and redisplay them
            getPmModTextBoxes(0);
            try {
                if(pressedArrowKeyUp(evt) == true)
                    setPmModSigDigits(10);
                else
                    setPmModSigDigits(-10);
                // re-displays the updated Mod depth
                setPmModTextBoxes();
                cv.setChangePhaseDev(true);
            }
            catch (Exception e)
            {
                // Redisplay the last valid Mod depth
                setPmModTextBoxes();
            }
        }
    }//GEN-LAST:event_pmt2KeyPressed

    
    
    

    /**
     * Hundreds place of the phase-mod amount. Typed digits are handled the same way as in pmt1;
     * the arrow keys pass +100 or -100.
     */
    private void pmt3KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_pmt3KeyPressed
        int newDigit = getKeyDigit(evt);
        if(newDigit >= 0) {

            try 
            {
                // Add the newest digit to the Phase Mod amount
                pmt3.setText(String.valueOf(newDigit));
                getPmModTextBoxes(1);
                setPmModTextBoxes();
                cv.setChangePhaseDev(true);
            } 
            catch (Exception e)
            {
                setPmModTextBoxes();
            }
        }
        
        if(pressedArrowKeyUp(evt) == true || pressedArrowKeyDown(evt) == true) 
        {
            // Take the valid amount out of the panels and redisplay them
            getPmModTextBoxes(0);
            
            try 
            {
                if(pressedArrowKeyUp(evt) == true)
                    setPmModSigDigits(100);
                else
                    setPmModSigDigits(-100);
                // re-displays the updated Mod depth
                setPmModTextBoxes();
                cv.setChangePhaseDev(true);
            } 
            catch (Exception e)
            {
                // Redisplay the last valid Mod depth
                setPmModTextBoxes();
            }
        }
    }//GEN-LAST:event_pmt3KeyPressed

    
    
    
    
    
    private void pmt1FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_pmt1FocusLost
        pmt1.setBackground(java.awt.Color.white);
    }//GEN-LAST:event_pmt1FocusLost

    
    
    
    

    private void pmt1FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_pmt1FocusGained
        pmt1.setBackground(new java.awt.Color(204, 204, 204));
    }//GEN-LAST:event_pmt1FocusGained

    
    
    

    private void pmt2FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_pmt2FocusLost
        pmt2.setBackground(java.awt.Color.white);
    }//GEN-LAST:event_pmt2FocusLost

    
    
    
    private void pmt2FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_pmt2FocusGained
        pmt2.setBackground(new java.awt.Color(204, 204, 204));
    }//GEN-LAST:event_pmt2FocusGained

    
    
    

    private void pmt3FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_pmt3FocusLost
        pmt3.setBackground(java.awt.Color.white);
    }//GEN-LAST:event_pmt3FocusLost

    
    
    

    private void pmt3FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_pmt3FocusGained
        pmt3.setBackground(new java.awt.Color(204, 204, 204));
    }//GEN-LAST:event_pmt3FocusGained

    
    
    
    
    

    /**
     * Ones place of the AM depth. A typed digit replaces this box, the depth is re-read from all
     * three boxes, redrawn and flagged. Any exception redraws the last valid depth without
     * flagging.
     */
    private void amp1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_amp1KeyPressed
        int newDigit = getKeyDigit(evt);
        if(newDigit >= 0) {
            try {
                // Add the (newest) user input to the depth text box
                amp1.setText(String.valueOf(newDigit));
                getAmModTextBoxes(1);
                setAmModTextBoxes();
                cv.setChangeAmDepth(true);
            } 
            catch (Exception e)
            {
                // Redisplay the last valid AM depth
                setAmModTextBoxes();
            }
        }
        
        // The arrow keys pass +1 or -1 for this place. The change flag is raised only if the step
        // and the redraw both complete.
        if(pressedArrowKeyUp(evt) == true || pressedArrowKeyDown(evt) == true) 
        {
            // Take the valid amount out of the panels and redisplay them
            getAmModTextBoxes(0);
            try 
            {
                if(pressedArrowKeyUp(evt) == true)
                    setAmModSigDigits(1);
                else
                    setAmModSigDigits(-1);
                // re-displays the updated Mod depth
                setAmModTextBoxes();
                cv.setChangeAmDepth(true);
            } 
            catch (Exception e)   
            {
                // Redisplay the last valid Mod depth
                setAmModTextBoxes();
            }
        }
    }//GEN-LAST:event_amp1KeyPressed

    
    
    
    
    /**
     * Tens place of the AM depth. It follows amp1, with arrow steps of +10 or -10.
     */
    private void amp2KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_amp2KeyPressed
        int newDigit = getKeyDigit(evt);
        if(newDigit >= 0) {
            try {
                // Add the (newest) user input to the depth text box
                amp2.setText(String.valueOf(newDigit));
                getAmModTextBoxes(1);
                setAmModTextBoxes();
                cv.setChangeAmDepth(true);
            } 
            catch (Exception e)
            {
                // Redisplay the last valid AM depth
                setAmModTextBoxes();
            }
        }
        
        if(pressedArrowKeyUp(evt) == true || pressedArrowKeyDown(evt) == true) 
        {
            // Take the valid amount out of the panels and redisplay them
            getAmModTextBoxes(0);
            try 
            {
                if(pressedArrowKeyUp(evt) == true)
                    setAmModSigDigits(10);
                else
                    setAmModSigDigits(-10);
                // re-displays the updated Mod depth
                setAmModTextBoxes();
                cv.setChangeAmDepth(true);
            } 
            catch (Exception e)
            {
                // Redisplay the last valid Mod depth
                setAmModTextBoxes();
            }
        }
    }//GEN-LAST:event_amp2KeyPressed

    
    
    
    
    /**
     * Hundreds place of the AM depth. It follows amp1, with arrow steps of +100 or -100.
     */
    private void amp3KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_amp3KeyPressed
        int newDigit = getKeyDigit(evt);
        if(newDigit >= 0) {
            try {
                // Add the (newest) user input to the depth text box
                amp3.setText(String.valueOf(newDigit));
                getAmModTextBoxes(1);
                setAmModTextBoxes();
                cv.setChangeAmDepth(true);
            } 
            catch (Exception e)
            {
                // Redisplay the last valid AM depth
                setAmModTextBoxes();
            }
        }
        
        if(pressedArrowKeyUp(evt) == true || pressedArrowKeyDown(evt) == true) 
        {
            // Take the valid amount out of the panels and redisplay them
            getAmModTextBoxes(0);
            try 
            {
                if(pressedArrowKeyUp(evt) == true)
                    setAmModSigDigits(100);
                else
                    setAmModSigDigits(-100);
                // re-displays the updated Mod depth
                setAmModTextBoxes();
                cv.setChangeAmDepth(true);
            } 
            catch (Exception e)
            {
                // Redisplay the last valid Mod depth
                setAmModTextBoxes();
            }
        }
    }//GEN-LAST:event_amp3KeyPressed

    
    
    
    
    private void amp1FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_amp1FocusLost
        amp1.setBackground(java.awt.Color.white);
    }//GEN-LAST:event_amp1FocusLost

    
    
    
    
    private void amp1FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_amp1FocusGained
        amp1.setBackground(new java.awt.Color(204, 204, 204));
    }//GEN-LAST:event_amp1FocusGained

    
    
    

    private void amp2FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_amp2FocusLost
        amp2.setBackground(java.awt.Color.white);
    }//GEN-LAST:event_amp2FocusLost

    
    
    
    private void amp2FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_amp2FocusGained
        amp2.setBackground(new java.awt.Color(204, 204, 204));
    }//GEN-LAST:event_amp2FocusGained
}
