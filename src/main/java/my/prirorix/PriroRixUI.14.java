package my.prirorix;
import java.awt.Image;
import java.awt.Point;
import java.net.URL;
import java.util.ArrayList;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import my.prirorix.eobjs.OpenDataFile;
import my.prirorix.eobjs.OpenNarrowDataFile;
import my.prirorix.eobjs.UnderLineCaret;

/**
 * Main window of the program. Each widget is a field so the helper methods can move, relabel, show
 * or hide it. None of the helpers checks for null, so every field, the popup frames included, must
 * be built before they run.
 */
public class PriroRixUI extends javax.swing.JFrame {

    /**
     * Read by fillTextArea. It must be assigned before the wide band list is shown.
     */
    OpenDataFile openFile;
    /**
     * Read by fillNarrowTextArea. It must be assigned before the narrow band list is shown.
     */
    OpenNarrowDataFile openNarrowFile;

    private JFrame IPAddrInfoWindow;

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
    private JPanel dwelltimePanel;
    private JPanel dwelltimePanel1;
    private JPanel dwelltimeWidePanel;
    private JRadioButton dwnSwpFreqDirRadio;
    private JButton dwnloadNarrowListButton;
    private JButton dwnloadNarrowListFileButton;
    private JButton dwnloadWideListButton;
    private JButton dwnloadWideListFileButton;
    private JTextField dwt1;
    private JTextField dwt2;
    private JTextField dwt3;
    private JTextField dwt4;
    private JTextField dwt5;
    private JTextField dwt6;
    private JTextField dwt7;
    private JTextField dwt8;
    private JLabel errorListLabel;
    private JLabel ethernetDeviceLabel;
    private JRadioButton externalPulseRadio;
    private JRadioButton externalRadio;
    private JRadioButton externalRadio10mhz;
    private JLabel factoryPresetAskLabel;
    private JPanel factoryPresetAskPanel;
    private JFrame factoryPresetAskWindow;
    private JLabel factoryPresetBusyLabel;
    private JPanel factoryPresetBusyPanel;
    private JFrame factoryPresetBusyWindow;
    private JButton factorySettingButton;
    private JLabel factorySettingLabel;

    private JPanel fbMain4;
    private JPanel fbPanel1;
    private JPanel fbPanel10;
    private JPanel fbPanel11;
    private JPanel fbPanel12;
    private JPanel fbPanel2;
    private JPanel fbPanel3;
    private JPanel fbPanel4;
    private JPanel fbPanel5;
    private JPanel fbPanel6;
    private JButton fmButton;
    private JLabel fmDeviationLabel;
    private JLabel fmModFreqLabel;
    private JRadioButton fmModRadio;
    private JPanel fmPanel;
    private JCheckBox fmPmInvertCheckBox;
    private JTextField fmt1;
    private JTextField fmt2;
    private JTextField fmt3;
    private JTextField fmt4;
    private JTextField fmt5;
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
    private JRadioButton freeSwpFreqTrigRadio;
    private JLabel freqLabel;
    private JTextField freqTextBox;
    private JTextField ftb10;
    private JTextField ftb11;
    private JTextField ftb12;

    private JTextField ftb13;
    private JTextField ftb14;
    private JTextField ftb2;
    private JTextField ftb3;
    private JTextField ftb4;
    private JTextField ftb5;
    private JTextField ftb6;
    private JTextField ftb7;
    private JTextField ftb8;
    private JTextField ftb9;
    private JLabel fwLabel;
    private JLabel hzLabel2;

    private JPanel importListPanel;
    private JPanel importListPanel1;
    private JFrame importListWindow;
    private JFrame importListWindow1;
    private JRadioButton integerNRadio;
    private JRadioButton internalPulseRadio;
    private JRadioButton internalPulseTriggerRadio;
    private JRadioButton internalRadio;
    private JPanel ipAddrPanel;
    private JTextField ipAddrTextField;
    private JLabel ipLabel;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JTabbedPane jTabbedMod;
    private JTabbedPane jTabbedPane1;
    private JTextField jTextField1;
    private JTextField jTextField3;
    private JLabel kHzLabel;
    private JLabel kHzLabel1;
    private JLabel kHzLabel2;
    private JLabel kHzLabel3;
    private JLabel listModLabel;
    private JLabel listModeDwellLabel;
    private JPanel listModeDwellPanel;
    private JFrame listModeDwellWindow;
    private JTextArea listTextArea;
    private JButton locateDeviceButton;

    private JLabel logoLabel;
    private JLabel mHzLabel;
    private JLabel mHzLabel1;
    private JLabel mHzLabel2;
    private JLabel mHzLabel3;
    private JButton modButton;
    private JButton modEnableButton;
    private ButtonGroup modEnableButtonGroup;
    private JLabel modEnableLabel;
    private JPanel modEnablePanel;

    private JButton narrowBandQuestionButton;
    private JRadioButton narrowBandRadio;
    private ButtonGroup narrowButtonGroup;
    private JLabel narrowDwellLabel;
    private JLabel narrowErrorListLabel;
    private JRadioButton narrowFreeRunningRadio;
    private JTextArea narrowListTextArea;
    private JLabel narrowMicroLabel;
    private JLabel narrowModeLabel;
    private JRadioButton narrowTriggerIndividualRadio;
    private JRadioButton narrowTriggerListRadio;
    private JTextField ndwt1;
    private JTextField ndwt2;
    private JTextField ndwt3;
    private JTextField ndwt4;
    private JTextField ndwt5;
    private JTextField ndwt6;
    private JTextField ndwt7;
    private JTextField ndwt8;
    private JButton noFactoryButton;
    private JLabel noListModeLabel;
    private JPanel noListModePanel;
    private JFrame noListPopupWindow;
    private JRadioButton noModRadio;
    private JTextField numP1;
    private JTextField numP2;
    private JTextField numP3;
    private JTextField numP4;
    private JTextField numP5;
    private JButton openNarrowListButton;
    private JButton openWideListButton;
    private JButton optionsButton;
    private JLabel phaseDeviationLabel;
    private JLabel phaseLabel;
    private JRadioButton phaseModRadio;
    private JTextField phaseTextBox;
    private JTextField phtb2;
    private JTextField phtb3;
    private JTextField phtb4;
    private JTextField plusMinusPhase;
    private JTextField plusMinusPower;
    private JButton pmButton;
    private JLabel pmDegreesLabel;
    private JPanel pmPanel;
    private JTextField pmt1;
    private JTextField pmt2;
    private JTextField pmt3;
    private JRadioButton pointSwpFreqTrigRadio;
    private JLabel pointsLabel;
    private JFrame popupWindow;
    private JLabel powerLabel;
    private JButton powerOnOffButton;
    private JTextField powerTextBox;
    private JTextField ptb2;
    private JTextField ptb3;
    private JTextField ptb4;
    private JTextField ptb5;
    private JTextField pts1;
    private JTextField pts2;
    private JTextField pts3;
    private JTextField pts4;
    private JTextField pts5;
    private JButton pulseButton;
    private ButtonGroup pulseButtonGroup;
    private JLabel pulseModLabel;
    private JLabel pulseNumLabel;
    private JPanel pulseNumberPanel;
    private JPanel pulsePanel;
    private JRadioButton pulseRadio;
    private JLabel pulseRepLabel;
    private JPanel pulseRepPanel;
    private JLabel pulseRepUsLabel;
    private JLabel pulseWidthLabel;
    private JPanel pulseWidthPanel;
    private JLabel pulseWidthUsLabel;
    private JRadioButton rampSwpFreqTrigRadio;
    private JButton recallStateButton;
    private JLabel recallStateLabel;
    private ButtonGroup referenceButtonGroup;

    private JLabel referenceLabel;
    private JTextField rept0;
    private JTextField rept1;
    private JTextField rept2;
    private JTextField rept3;
    private JTextField rept4;
    private JTextField rept5;
    private JTextField rept6;
    private JTextField rept7;
    private JTextField rept8;
    private JButton saveNarrowListToFileButton;
    private JButton saveStateButton;
    private JLabel saveStateLabel;
    private JButton saveWideListToFileButton;
    private JButton searchIPButton;
    private JLabel selectDeviceLabel;
    private JButton setButton;
    private JTextField sftb1;
    private JTextField sftb10;
    private JTextField sftb11;
    private JTextField sftb12;
    private JTextField sftb13;
    private JTextField sftb14;
    private JTextField sftb2;
    private JTextField sftb3;
    private JTextField sftb4;
    private JTextField sftb5;
    private JTextField sftb6;
    private JTextField sftb7;
    private JTextField sftb8;
    private JTextField sftb9;
    private JTextField stsftb1;
    private JTextField stsftb10;
    private JTextField stsftb11;
    private JTextField stsftb12;
    private JTextField stsftb13;
    private JTextField stsftb14;
    private JTextField stsftb2;
    private JTextField stsftb3;
    private JTextField stsftb4;
    private JTextField stsftb5;
    private JTextField stsftb6;
    private JTextField stsftb7;
    private JTextField stsftb8;
    private JTextField stsftb9;
    private JButton sweepButton;
    private JLabel sweepDirLabel;
    private ButtonGroup sweepFreqDirButtonGroup;
    private ButtonGroup sweepFreqTriggerButtonGroup;
    private JButton sweepOnOffButton;
    private JLabel sweepStopFreqLabel;
    private JLabel sweepTrigLabel;
    private JLabel tcpErrorLabel;
    private JPanel tcpErrorPanel;
    private JFrame tcpErrorWindow;
    private UnderLineCaret underLineCaret1;
    private UnderLineCaret underLineCaret2;
    private JRadioButton upSwpFreqDirRadio;
    private JButton uploadNarrowListButton;
    private JButton uploadWideListButton;
    private JLabel usbLabel;
    private JTextField wdwt1;
    private JTextField wdwt2;
    private JTextField wdwt3;
    private JTextField wdwt4;
    private JTextField wdwt5;
    private JTextField wdwt6;
    private JTextField wdwt7;
    private JTextField wdwt8;
    private JTextField wid0;
    private JTextField wid1;
    private JTextField wid2;
    private JTextField wid3;
    private JTextField wid4;
    private JTextField wid5;
    private JTextField wid6;
    private JTextField wid7;
    private JTextField wid8;
    private JButton wideBandQuestionButton;

    private JRadioButton wideBandRadio;
    private JLabel wideDwellLabel;
    private JRadioButton wideFreeRunningRadio;
    private JLabel wideMicroLabel;
    private JLabel wideMicroLabel1;
    private ButtonGroup wideModeButtonGroup;
    private JLabel wideModeLabel;
    private JRadioButton wideTriggerIndividualRadio;
    private JRadioButton wideTriggerListRadio;
    private JButton yesFactoryButton;

    // Loads the FD Icon image, or returns null if the resource is missing.
    private Image getFDImage() {
        Image fdIconImage = null;
        // A relative name, so Class.getResource resolves it against this class's package, giving
        // my/prirorix/eobjs/images/Holz_icon.png on the class path. If the class moves to another
        // package, this path must change with it.
        String path = "eobjs/images/Holz_icon.png";
        URL imgURL = getClass().getResource(path);
        if(imgURL != null)
            fdIconImage = new ImageIcon(imgURL).getImage();
        return fdIconImage;
    }

    /** invokeIPAddrInfoPopup - brings up IP address info popup */
    private void invokeIPAddrInfoPopup() {
        Point location = ipAddrTextField.getLocation();
        // convertPointToScreen changes the point in place, so the translate that follows works on
        // screen coordinates.
        SwingUtilities.convertPointToScreen(location, ipAddrTextField.getParent());
        // getLocation is relative to the parent, so the point is converted to screen coordinates
        // before a top-level window uses it. The point is then moved down by the field's height
        // plus its border's top inset, and a null border counts as zero. For example, a 20 pixel
        // tall field at screen y 300 with a 2 pixel top inset puts the popup at y 322, just under
        // the field.
        location.translate(0, ipAddrTextField.getHeight() + (ipAddrTextField.getBorder() == null ? 0: ipAddrTextField.getBorder().getBorderInsets(ipAddrTextField).top));
        IPAddrInfoWindow.setLocation(location);
        IPAddrInfoWindow.setVisible(true);
        // Focus is requested only after setVisible, since a window that is not showing cannot take
        // focus.
        IPAddrInfoWindow.requestFocus();
    }

    /** invokeTCPErrorPopup - brings up Locate Device error popup */
    private void invokeTCPErrorPopup() {
        Point location = locateDeviceButton.getLocation();
        SwingUtilities.convertPointToScreen(location, locateDeviceButton.getParent());
        // Same placement below the Locate Device button, but this one adds the border's bottom
        // inset rather than its top.
        location.translate(0, locateDeviceButton.getHeight() + (locateDeviceButton.getBorder() == null ? 0: locateDeviceButton.getBorder().getBorderInsets(locateDeviceButton).bottom));
        tcpErrorWindow.setLocation(location);
        tcpErrorWindow.setVisible(true);
        tcpErrorWindow.requestFocus();
    }

    /** invokeDevicePopup - brings up usb and Ethernet device buttons */
    private void invokeDevicePopup() {
        // The TCP error, device, no list, import list and factory preset popups all use the Locate
        // Device button as their anchor. They therefore open at the same screen spot.
        Point location = locateDeviceButton.getLocation();
        SwingUtilities.convertPointToScreen(location, locateDeviceButton.getParent());
        location.translate(0, locateDeviceButton.getHeight() + (locateDeviceButton.getBorder() == null ? 0: locateDeviceButton.getBorder().getBorderInsets(locateDeviceButton).bottom));
        popupWindow.setLocation(location);
        popupWindow.setVisible(true);
        popupWindow.requestFocus();
    }


    /** invokeWideDwellInfoPopup - brings up list mode dwell time info popup below the wide band label */
    private void invokeWideDwellInfoPopup() {
        Point location = wideMicroLabel.getLocation();
        SwingUtilities.convertPointToScreen(location, wideMicroLabel.getParent());
        location.translate(0, wideMicroLabel.getHeight() + (wideMicroLabel.getBorder() == null ? 0: wideMicroLabel.getBorder().getBorderInsets(wideMicroLabel).top));
        // listModeDwellWindow is shared with invokeNarrowDwellInfoPopup, so the window sits under
        // whichever label called last.
        listModeDwellWindow.setLocation(location);
        listModeDwellWindow.setVisible(true);
        listModeDwellWindow.requestFocus();
    }

    /** invokeNarrowDwellInfoPopup - brings up list mode dwell time info popup below the narrow band label */
    private void invokeNarrowDwellInfoPopup() {
        Point location = narrowMicroLabel.getLocation();
        SwingUtilities.convertPointToScreen(location, narrowMicroLabel.getParent());
        location.translate(0, narrowMicroLabel.getHeight() + (narrowMicroLabel.getBorder() == null ? 0: narrowMicroLabel.getBorder().getBorderInsets(narrowMicroLabel).top));
        listModeDwellWindow.setLocation(location);
        listModeDwellWindow.setVisible(true);
        listModeDwellWindow.requestFocus();
    }

    /** invokeNoListPopup - brings up the no list popup */
    private void invokeNoListPopup() {
        Point location = locateDeviceButton.getLocation();
        SwingUtilities.convertPointToScreen(location, locateDeviceButton.getParent());
        location.translate(0, locateDeviceButton.getHeight() + (locateDeviceButton.getBorder() == null ? 0: locateDeviceButton.getBorder().getBorderInsets(locateDeviceButton).bottom));
        noListPopupWindow.setLocation(location);
        noListPopupWindow.setVisible(true);
        noListPopupWindow.requestFocus();
    }

    /** invokeImportListPopup - brings up import wide band list window */
    private void invokeImportListPopup() {
        // A single space clears the old message. With empty text and no icon a JLabel's preferred
        // height collapses to its insets, which would shift the layout.
        errorListLabel.setText(" ");
        Point location = locateDeviceButton.getLocation();
        SwingUtilities.convertPointToScreen(location, locateDeviceButton.getParent());
        location.translate(0, locateDeviceButton.getHeight() + (locateDeviceButton.getBorder() == null ? 0: locateDeviceButton.getBorder().getBorderInsets(locateDeviceButton).bottom));
        importListWindow.setLocation(location);
        importListWindow.setVisible(true);
        importListWindow.requestFocus();
    }

    /** invokeFactoryPresetBusyPopup - brings up factory preset busy popup */
    private void invokeFactoryPresetBusyPopup() {
        errorListLabel.setText(" ");
        Point location = locateDeviceButton.getLocation();
        SwingUtilities.convertPointToScreen(location, locateDeviceButton.getParent());
        location.translate(0, locateDeviceButton.getHeight() + (locateDeviceButton.getBorder() == null ? 0: locateDeviceButton.getBorder().getBorderInsets(locateDeviceButton).bottom));
        factoryPresetBusyWindow.setLocation(location);
        factoryPresetBusyWindow.setVisible(true);
        factoryPresetBusyWindow.requestFocus();
    }

    /** invokeFactoryPresetAskPopup - brings up factory preset confirmation popup */
    private void invokeFactoryPresetAskPopup() {
        errorListLabel.setText(" ");
        Point location = locateDeviceButton.getLocation();
        SwingUtilities.convertPointToScreen(location, locateDeviceButton.getParent());
        location.translate(0, locateDeviceButton.getHeight() + (locateDeviceButton.getBorder() == null ? 0: locateDeviceButton.getBorder().getBorderInsets(locateDeviceButton).bottom));
        factoryPresetAskWindow.setLocation(location);
        factoryPresetAskWindow.setVisible(true);
        factoryPresetAskWindow.requestFocus();
    }

    /** invokeNarrowListPopup - brings up import narrow band list window */
    private void invokeNarrowListPopup() {
        // This clears errorListLabel, the label used by the wide band import window, and leaves
        // narrowErrorListLabel as it is.
        errorListLabel.setText(" ");
        Point location = locateDeviceButton.getLocation();
        SwingUtilities.convertPointToScreen(location, locateDeviceButton.getParent());
        location.translate(0, locateDeviceButton.getHeight() + (locateDeviceButton.getBorder() == null ? 0: locateDeviceButton.getBorder().getBorderInsets(locateDeviceButton).bottom));
        importListWindow1.setLocation(location);
        importListWindow1.setVisible(true);
        importListWindow1.requestFocus();
    }


    /** fillTextArea - fills the List Mode Text Area with the imported list */
    private void fillTextArea() {
        // A raw list, and each element is shown through its toString. openFile must already be
        // set, or this line throws.
        ArrayList wideFileList = openFile.getImportList();
        // Clearing first makes a new import replace the old text rather than add to it.
        listTextArea.setText( "" );
        listTextArea.updateUI();
        for (int i = 0; i < wideFileList.size(); i++) {
            listTextArea.append( wideFileList.get(i).toString() );
            // A newline is added only between entries, so the text never ends with an empty line.
            // For example, entries a, b and c become "a\nb\nc". An empty list leaves the area
            // blank.
            if (i < (wideFileList.size()-1))
                listTextArea.append( "\n" );
        }
    }

    /** fillNarrowTextArea - fills the narrow List Mode Text Area with the imported list */
    private void fillNarrowTextArea() {
        // openNarrowFile must already be set, or this line throws. Entries are joined the same way
        // as in fillTextArea.
        ArrayList narrowFileList = openNarrowFile.getImportList();
        narrowListTextArea.setText( "" );
        narrowListTextArea.updateUI();
        for (int i = 0; i < narrowFileList.size(); i++) {
            narrowListTextArea.append( narrowFileList.get(i).toString() );
            if (i < (narrowFileList.size()-1))
                narrowListTextArea.append( "\n" );
        }
    }

    /**
     * Only when both counts are zero does the label read "No Device Attached". Any other pair,
     * negative values included, gives "Select Device".
     */
    private void setMainDeviceLabel(int tempvalUsb, int tempvalEth) {
        if (tempvalUsb == 0 && tempvalEth == 0)
            deviceNameLabel.setText("No Device Attached");
        else
            deviceNameLabel.setText("Select Device");
    }

    // Hides the usb device buttons beyond the given device count.
    private void setBlankAllDeviceButtonsUsb(int tempval) {

        // Button 1 is never hidden here. With zero devices it stays visible and reads "No
        // Devices".
        if (tempval == 0)
            deviceButton1.setText("No Devices");

        // Each test hides the button whose 1-based slot is above the count. A count of 3 hides
        // buttons 4 to 8, and a count of 8 or more hides none. A negative count hides 2 to 8 but
        // leaves button 1's text unchanged. This method only ever hides buttons.
        // setAllDeviceButtonsVisible must run first, or buttons hidden by an earlier, smaller
        // count stay hidden.
        if (tempval <= 1)
            deviceButton2.setVisible(false);

        if (tempval <= 2)
            deviceButton3.setVisible(false);

        if (tempval <= 3)
            deviceButton4.setVisible(false);

        if (tempval <= 4)
            deviceButton5.setVisible(false);

        if (tempval <= 5)
            deviceButton6.setVisible(false);

        if (tempval <= 6)
            deviceButton7.setVisible(false);

        if (tempval <= 7)
            deviceButton8.setVisible(false);
    }

    // Hides the Ethernet device buttons beyond the given device count.
    private void setBlankAllDeviceButtonsEth(int tempval) {

        // Ethernet slots 1 to 8 are buttons 9 to 16, and button 9 takes the place that button 1
        // has for usb.
        if (tempval == 0)
            deviceButton9.setText("No Devices");

        if (tempval <= 1)
            deviceButton10.setVisible(false);

        if (tempval <= 2)
            deviceButton11.setVisible(false);

        if (tempval <= 3)
            deviceButton12.setVisible(false);

        if (tempval <= 4)
            deviceButton13.setVisible(false);

        if (tempval <= 5)
            deviceButton14.setVisible(false);

        if (tempval <= 6)
            deviceButton15.setVisible(false);

        if (tempval <= 7)
            deviceButton16.setVisible(false);
    }

    /**
     * Makes all sixteen buttons visible again before new counts are applied, because the blanking
     * methods never show a button. Button texts are not reset, so a "No Devices" label on button 1
     * or 9 stays until setOneDeviceButtonUsb or setOneDeviceButtonEth relabels it.
     */
    private void setAllDeviceButtonsVisible() {
        deviceButton1.setVisible(true);
        deviceButton2.setVisible(true);
        deviceButton3.setVisible(true);
        deviceButton4.setVisible(true);
        deviceButton5.setVisible(true);
        deviceButton6.setVisible(true);
        deviceButton7.setVisible(true);
        deviceButton8.setVisible(true);
        deviceButton9.setVisible(true);
        deviceButton10.setVisible(true);
        deviceButton11.setVisible(true);
        deviceButton12.setVisible(true);
        deviceButton13.setVisible(true);
        deviceButton14.setVisible(true);
        deviceButton15.setVisible(true);
        deviceButton16.setVisible(true);
    }

    /**
     * tempval is a 1-based slot from 1 to 8, and any other value changes nothing. This sets labels
     * only; visibility comes from the blanking methods.
     */
    private void setOneDeviceButtonUsb(int tempval, String tempString) {
        if (tempval == 1)
            deviceButton1.setText(tempString);
        else if (tempval == 2)
            deviceButton2.setText(tempString);
        else if (tempval == 3)
            deviceButton3.setText(tempString);
        else if (tempval == 4)
            deviceButton4.setText(tempString);
        else if (tempval == 5)
            deviceButton5.setText(tempString);
        else if (tempval == 6)
            deviceButton6.setText(tempString);
        else if (tempval == 7)
            deviceButton7.setText(tempString);
        else if (tempval == 8)
            deviceButton8.setText(tempString);
    }

    private void setOneDeviceButtonEth(int tempval, String tempString) {
        // Slot 1 maps to deviceButton9, so Ethernet slot n is button n + 8. Slots outside 1 to 8
        // are ignored.
        if (tempval == 1)
            deviceButton9.setText(tempString);
        else if (tempval == 2)
            deviceButton10.setText(tempString);
        else if (tempval == 3)
            deviceButton11.setText(tempString);
        else if (tempval == 4)
            deviceButton12.setText(tempString);
        else if (tempval == 5)
            deviceButton13.setText(tempString);
        else if (tempval == 6)
            deviceButton14.setText(tempString);
        else if (tempval == 7)
            deviceButton15.setText(tempString);
        else if (tempval == 8)
            deviceButton16.setText(tempString);
    }
}
