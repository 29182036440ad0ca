package my.prirorix;
import java.util.ArrayList;
import java.util.Locale;
import javax.swing.ImageIcon;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.Document;

import my.prirorix.eobjs.ChangeVariables;
import my.prirorix.eobjs.ContentTracker;
import my.prirorix.eobjs.DeviceLocator;
import my.prirorix.eobjs.DeviceTracker;
import my.prirorix.eobjs.DwellTime;
import my.prirorix.eobjs.MaxLengthDocument;
import my.prirorix.eobjs.Modulation;
import my.prirorix.eobjs.ModulationEnable;
import my.prirorix.eobjs.NarrowList;
import my.prirorix.eobjs.OpenDataFile;
import my.prirorix.eobjs.OpenNarrowDataFile;
import my.prirorix.eobjs.Options;
import my.prirorix.eobjs.PhaseTracker;
import my.prirorix.eobjs.Points;
import my.prirorix.eobjs.PowerTracker;
import my.prirorix.eobjs.ReferenceIE;
import my.prirorix.eobjs.SaveDataFile;
import my.prirorix.eobjs.SingleDigitDocument;
import my.prirorix.eobjs.Sweep;
import my.prirorix.eobjs.UsbJn;
import my.prirorix.eobjs.WideList;

public class PriroRixUI extends javax.swing.JFrame {

    private javax.swing.JLabel deviceNameLabel;
    private javax.swing.JLabel factorySettingLabel;
    private javax.swing.JLabel saveStateLabel;
    private javax.swing.JLabel recallStateLabel;
    private javax.swing.JTextField ipAddrTextField;
    private javax.swing.JLabel fwLabel;
    private javax.swing.JLabel ipLabel;

    int counter = 0;
    /**
     * Serial of the selected device. dt.getEmptySerial() stands for none, and DeviceThread
     * compares each scan against it.
     */
    String tempSerial;
    String deviceName = null;
    String allDeviceNames = null;
    String manufName = "Acme";
    ContentTracker ct = null;
    PowerTracker pt = null;
    PhaseTracker pht = null;
    Modulation md = null;
    ModulationEnable me = null;
    DeviceLocator dl = null;
    DeviceTracker dt = null;
    UsbJn jn = null;
    ReferenceIE rie = null;
    DwellTime dwt = null;
    Points pts = null;
    Sweep swp = null;
    ChangeVariables cv = null;
    Options opt = null;
    DeviceThread thread1; //that regularly checks if a new device was added, or removed
    /**
     * DeviceThread reads commandThreadRunning on this thread to hold off scanning.
     */
    CommandThread thread2;
    OpenDataFile openFile;
    OpenNarrowDataFile openNarrowFile;
    SaveDataFile saveFile;
    WideList wideList;
    NarrowList narrowList;
    DefaultTableModel modelWide;
    boolean powerNegative = false;
    boolean phaseNegative = false;

    //field documents. allow only a certain number of characters in text fields
    Document docf1 = new MaxLengthDocument(1, false);
    Document docf2 = new MaxLengthDocument(1, false);
    Document docf3 = new MaxLengthDocument(1, false);
    Document docf4 = new MaxLengthDocument(1, false);
    Document docf5 = new MaxLengthDocument(1, false);
    Document docf6 = new MaxLengthDocument(1, false);
    Document docf7 = new MaxLengthDocument(1, false);
    Document docf8 = new MaxLengthDocument(1, false);
    Document docf9 = new MaxLengthDocument(1, false);
    Document docf10 = new MaxLengthDocument(1, false);
    Document docf11 = new MaxLengthDocument(1, false);
    Document docf12 = new MaxLengthDocument(1, false);
    Document docf13 = new MaxLengthDocument(1, false);
    Document docf14 = new MaxLengthDocument(1, false);

    Document docp1 = new MaxLengthDocument(1, false);
    Document docp2 = new MaxLengthDocument(1, false);
    Document docp3 = new MaxLengthDocument(1, false);
    Document docp4 = new MaxLengthDocument(1, false);
    /**
     * The last power field takes two characters, unlike the single-character fields before it.
     */
    Document docp5 = new MaxLengthDocument(2, false);

    //phase fields
    Document docph1 = new MaxLengthDocument(1, false);
    Document docph2 = new MaxLengthDocument(1, false);
    Document docph3 = new MaxLengthDocument(1, false);
    /**
     * The last phase field also takes two characters.
     */
    Document docph4 = new MaxLengthDocument(2, false);

    //FM fields
    Document docfm1 = new MaxLengthDocument(1, false);
    Document docfm2 = new MaxLengthDocument(1, false);
    Document docfm3 = new MaxLengthDocument(1, false);
    Document docfm4 = new MaxLengthDocument(1, false);
    Document docfm5 = new MaxLengthDocument(1, false);
    Document docfm6 = new MaxLengthDocument(1, false);

    //dwell time fields
    Document docdwt1 = new MaxLengthDocument(1, false);
    Document docdwt2 = new MaxLengthDocument(1, false);
    Document docdwt3 = new MaxLengthDocument(1, false);
    Document docdwt4 = new MaxLengthDocument(1, false);
    Document docdwt5 = new MaxLengthDocument(1, false);
    Document docdwt6 = new MaxLengthDocument(1, false);
    Document docdwt7 = new MaxLengthDocument(1, false);
    Document docdwt8 = new MaxLengthDocument(1, false);

    //Points Fields
    Document docpts1 = new MaxLengthDocument(1, false);
    Document docpts2 = new MaxLengthDocument(1, false);
    Document docpts3 = new MaxLengthDocument(1, false);
    Document docpts4 = new MaxLengthDocument(1, false);
    Document docpts5 = new MaxLengthDocument(1, false);

    Document docpmt1 = new MaxLengthDocument(1, false);
    Document docpmt2 = new MaxLengthDocument(1, false);
    Document docpmt3 = new MaxLengthDocument(1, false);

    Document docamp1 = new MaxLengthDocument(1, false);
    Document docamp2 = new MaxLengthDocument(1, false);
    Document docamp3 = new MaxLengthDocument(1, false);

    //start frequency fields
    Document docsf1 = new MaxLengthDocument(1, false);
    Document docsf2 = new MaxLengthDocument(1, false);
    Document docsf3 = new MaxLengthDocument(1, false);
    Document docsf4 = new MaxLengthDocument(1, false);
    Document docsf5 = new MaxLengthDocument(1, false);
    Document docsf6 = new MaxLengthDocument(1, false);
    Document docsf7 = new MaxLengthDocument(1, false);
    Document docsf8 = new MaxLengthDocument(1, false);
    Document docsf9 = new MaxLengthDocument(1, false);
    Document docsf10 = new MaxLengthDocument(1, false);
    Document docsf11 = new MaxLengthDocument(1, false);
    Document docsf12 = new MaxLengthDocument(1, false);
    Document docsf13 = new MaxLengthDocument(1, false);
    Document docsf14 = new MaxLengthDocument(1, false);

    //stop frequency fields
    Document docstf1 = new MaxLengthDocument(1, false);
    Document docstf2 = new MaxLengthDocument(1, false);
    Document docstf3 = new MaxLengthDocument(1, false);
    Document docstf4 = new MaxLengthDocument(1, false);
    Document docstf5 = new MaxLengthDocument(1, false);
    Document docstf6 = new MaxLengthDocument(1, false);
    Document docstf7 = new MaxLengthDocument(1, false);
    Document docstf8 = new MaxLengthDocument(1, false);
    Document docstf9 = new MaxLengthDocument(1, false);
    Document docstf10 = new MaxLengthDocument(1, false);
    Document docstf11 = new MaxLengthDocument(1, false);
    Document docstf12 = new MaxLengthDocument(1, false);
    Document docstf13 = new MaxLengthDocument(1, false);
    Document docstf14 = new MaxLengthDocument(1, false);

    //FM Frequency Fields
     Document docfmf1 = new MaxLengthDocument(1, false);
     Document docfmf2 = new MaxLengthDocument(1, false);
     Document docfmf3 = new MaxLengthDocument(1, false);
     Document docfmf4 = new MaxLengthDocument(1, false);
     Document docfmf5 = new MaxLengthDocument(1, false);
     Document docfmf6 = new MaxLengthDocument(1, false);
     Document docfmf7 = new MaxLengthDocument(1, false);
     Document docfmf8 = new MaxLengthDocument(1, false);
     Document docfmf9 = new MaxLengthDocument(1, false);
     Document docfmf10 = new MaxLengthDocument(1, false);
     Document docfmf11 = new MaxLengthDocument(1, false);
     Document docfmf12 = new MaxLengthDocument(1, false);
     Document docfmf13 = new MaxLengthDocument(1, false);


     Document docwdwt1 = new MaxLengthDocument(1, false);
     Document docwdwt2 = new MaxLengthDocument(1, false);
     Document docwdwt3 = new MaxLengthDocument(1, false);
     Document docwdwt4 = new MaxLengthDocument(1, false);
     Document docwdwt5 = new MaxLengthDocument(1, false);
     Document docwdwt6 = new MaxLengthDocument(1, false);
     Document docwdwt7 = new MaxLengthDocument(1, false);
     Document docwdwt8 = new MaxLengthDocument(1, false);


     Document docndwt1 = new MaxLengthDocument(1, false);
     Document docndwt2 = new MaxLengthDocument(1, false);
     Document docndwt3 = new MaxLengthDocument(1, false);
     Document docndwt4 = new MaxLengthDocument(1, false);
     Document docndwt5 = new MaxLengthDocument(1, false);
     Document docndwt6 = new MaxLengthDocument(1, false);
     Document docndwt7 = new MaxLengthDocument(1, false);
     Document docndwt8 = new MaxLengthDocument(1, false);

     //Repetition Fields

     Document docrept0 = new MaxLengthDocument(1, false);
     Document docrept1 = new MaxLengthDocument(1, false);
     Document docrept2 = new MaxLengthDocument(1, false);
     Document docrept3 = new MaxLengthDocument(1, false);
     Document docrept4 = new MaxLengthDocument(1, false);
     Document docrept5 = new MaxLengthDocument(1, false);
     Document docrept6 = new MaxLengthDocument(1, false);
     Document docrept7 = new MaxLengthDocument(1, false);
     Document docrept8 = new MaxLengthDocument(1, false);

    Document docwid0 = new MaxLengthDocument(1, false);
    Document docwid1 = new MaxLengthDocument(1, false);
    Document docwid2 = new MaxLengthDocument(1, false);
    Document docwid3 = new MaxLengthDocument(1, false);
    Document docwid4 = new MaxLengthDocument(1, false);
    Document docwid5 = new MaxLengthDocument(1, false);
    Document docwid6 = new MaxLengthDocument(1, false);
    Document docwid7 = new MaxLengthDocument(1, false);
    Document docwid8 = new MaxLengthDocument(1, false);

     Document docpnum1 = new MaxLengthDocument(1, false);
     Document docpnum2 = new MaxLengthDocument(1, false);
     Document docpnum3 = new MaxLengthDocument(1, false);
     Document docpnum4 = new MaxLengthDocument(1, false);
     Document docpnum5 = new MaxLengthDocument(1, false);


    Document docPlusMinusPwr = new SingleDigitDocument('+');
    Document docPlusMinusPhs = new SingleDigitDocument('+');
    /**
     * DeviceThread sets this back to false whenever it drops the current device.
     */
    Boolean HSMNOTAVAILABLE = false;
    boolean TCPVALID;

    public class DeviceThread extends Thread {
        private int i;
        private int j;
        private int k;
        private String serialNum;
        private String fullDeviceName;
        private String realDevice;
        private String commResp;
        private ArrayList deviceList;
        private ArrayList serialList;
        private ArrayList ipList;
        boolean choosingDevice;
        boolean deviceThreadRunning;
        /**
         * volatile makes a stop request from another thread visible to this loop.
         */
        volatile boolean stop = false;

        /**
         * dt must already be set, since the empty serial is read from it. This replaces the outer
         * dl and resets tempSerial to "no device".
         */
        public DeviceThread() {
            i = 0;
            j = 0;
            dl = new DeviceLocator(allDeviceNames);
            tempSerial = dt.getEmptySerial();
            choosingDevice = false;
            deviceThreadRunning = false;
        }

        @Override
        public void run() {
            try {
                while (!stop) {
                    // Interrupting the thread during this sleep throws InterruptedException, which
                    // the empty catch swallows. That ends polling without running the cleanup
                    // after the loop.
                    Thread.sleep(500);
                    if (cv == null) {
                        continue;
                    }
                    // An IP address change wins over everything else in this pass. The socket is
                    // closed and any open choice is abandoned. The locate flag is then set so the
                    // next pass rescans with the new address.
                    if (cv.getChangeIPAddr() == true) {
                        jn.closeTCPSocket();
                        deviceList = dl.getManualEthDevices(ipAddrTextField.getText());
                        choosingDevice = false;
                        cv.setChangeIPAddr(false);
                        cv.setChangeLocateDevice(true);
                        continue;
                    }
                    if (stop) {
                        break;
                    }
                    // No scan runs while the user is picking a device or a command is in progress.
                    // thread2 must be non-null by the time cv is set, or the exception ends the
                    // thread.
                    if (choosingDevice || thread2.commandThreadRunning) {
                        continue;
                    }
                    deviceThreadRunning = true;
                    if (cv.getChangeLocateDevice() == false) {
                        // The liveness check runs only when no valid IP is typed. With a manual
                        // IP, a dropped device is not detected here.
                        if (dt.isValidDevice() && isValidIP(ipAddrTextField.getText()) != true) {
                            if (jn.isTcp() == true) {    //tcp
                                commResp = dt.read_commVer(jn);
                                // An empty reply, or one without "Ver" or "VER", counts as the
                                // device being gone. This gives the same reset as the USB branch
                                // and the rescan branch below.
                                if (commResp.length() < 1 || !(commResp.contains("Ver") || commResp.contains("VER"))) {
                                    jn.closeTCPSocket();
                                    deviceNameLabel.setText("No Device Attached");
                                    dl.setCurrentDevice("");
                                    dt.setSerialNumber(dt.getEmptySerial());
                                    tempSerial = dt.getSerialNumber();
                                    setTitle("Acme");
                                    fwLabel.setText(" ");
                                    ipLabel.setText(" ");
                                    setOptionLabels();
                                    HSMNOTAVAILABLE = false;
                                }
                            } else {
                                deviceList = dl.getAttachedDevicesUsb(jn);
                                serialList = dl.getAttachedSerialNumbers();
                                // USB liveness is judged by whether the current serial is still
                                // among the attached serials.
                                if (!serialList.contains(dt.getSerialNumber())) {
                                    deviceNameLabel.setText("No Device Attached");
                                    dl.setCurrentDevice("");
                                    dt.setSerialNumber(dt.getEmptySerial());
                                    tempSerial = dt.getSerialNumber();
                                    setTitle("Acme");
                                    fwLabel.setText(" ");
                                    ipLabel.setText(" ");
                                    setOptionLabels();
                                    HSMNOTAVAILABLE = false;
                                }
                            }
                        }
                        // Cleared before every continue and break, so it is true only during a
                        // scan pass. An exception leaves it as it was.
                        deviceThreadRunning = false;
                        continue;
                    }
                    // Fresh lists stop results from an earlier scan from being mixed into this
                    // one.
                    serialList = new ArrayList();
                    deviceList = new ArrayList();
                    ipList = new ArrayList();
                    if (isValidIP(ipAddrTextField.getText()) != true) {
                        deviceList = dl.getAttachedDevices(jn);
                    } else {
                        deviceList = dl.getAttachedDevicesManEth();
                    }
                    // Stop is rechecked after each scan, since a scan can take long.
                    if (stop) {
                        deviceThreadRunning = false;
                        break;
                    }
                    serialList = dl.getAttachedSerialNumbers();
                    ipList = dl.getIPList();
                    if (stop) {
                        deviceThreadRunning = false;
                        break;
                    }
                    // invokeDevicePopup runs before the buttons are rebuilt, on every locate pass.
                    invokeDevicePopup();
                    setBlankAllDeviceButtonsEth(0);
                    setBlankAllDeviceButtonsUsb(0);


                    // A device was selected (tempSerial is not the empty serial) but its serial is
                    // no longer in the scan. The selection is dropped and the labels and title are
                    // reset.
                    if ((serialList.size() == 0 && !tempSerial.equals(dt.getEmptySerial()))
                            || (!serialList.contains(tempSerial) && !tempSerial.equals(dt.getEmptySerial()))){
                        jn.closeTCPSocket();
                        deviceNameLabel.setText("No Device Attached");
                        fwLabel.setText(" ");
                        ipLabel.setText(" ");
                        dt.setSerialNumber(dt.getEmptySerial());
                        dl.setCurrentDevice(" ");
                        ipLabel.setText(" ");
                        tempSerial = dt.getSerialNumber();
                        setTitle("Acme");
                        setOptionLabels();
                        HSMNOTAVAILABLE = false;
                        }
                    else if(serialList.size() >= 1 && cv.getChangeLocateDevice() == true){
                            // The open socket is kept only if the chosen device is still present.
                            if (!serialList.contains(tempSerial)) {
                                jn.closeTCPSocket();
                            }
                                // Polling then pauses at the choosingDevice check. In this loop,
                                // only an IP address change clears the flag again.
                                choosingDevice = true;
                                setAllDeviceButtonsVisible();
                                j = 0;
                                k = 0;
                                // devices with an IP shorter than 4 chars are USB, the rest Ethernet
                                for (i = 0; i < serialList.size(); i++) {
                                    serialNum = serialList.get(i).toString();
                                    realDevice = deviceList.get(i).toString();
                                    fullDeviceName = realDevice + " - " + serialNum;
                                    if (ipList.get(i).toString().length() < 4) {
                                        setOneDeviceButtonUsb(j + 1, realDevice + " - " + serialNum);
                                        j++;
                                    } else {
                                        setOneDeviceButtonEth(k + 1, realDevice + " - " + serialNum);
                                        k++;
                                    }
                                }
                                // The argument is the number of buttons kept filled. Passing 0, as
                                // above, blanks them all.
                                setBlankAllDeviceButtonsUsb(j);
                                setBlankAllDeviceButtonsEth(k);
                                setMainDeviceLabel(j, k);
                                cv.setChangeLocateDevice(false);
                        }
                    // This only fires when the branches above left the locate flag set. With 0 or
                    // 1 serials it is cleared here, but with 2 or more serials and the selected
                    // one missing, the flag stays set. The next pass then rescans and opens the
                    // chooser.
                    if(serialList.size() <= 1 && cv.getChangeLocateDevice() == true) {
                            cv.setChangeLocateDevice(false);
                    }
                    deviceThreadRunning = false;
                }
                // Runs only when the loop ends through stop, not after an exception.
                cv.setChangeLocateDevice(false);
                deviceThreadRunning = false;
                thread1.stop = true;
                thread1.interrupt();
            } catch (Exception e) {
            }
        }
    }

    /**
     * opt and dt must be set. After a disconnect the labels follow dt's device name for the empty
     * serial.
     */
    private void setOptionLabels() {
        opt.setOptionText(dt.getDeviceName());
        factorySettingLabel.setText(opt.getFactorySettingText());
        saveStateLabel.setText(opt.getSaveStateText());
        recallStateLabel.setText(opt.getRecallStateText());
    }

    ImageIcon modUpButtonsI = createImageIcon("eobjs/images/2_Orange_Butt_UP_90x30.gif","XX");
    ImageIcon modDwnButtonsI = createImageIcon("eobjs/images/2_Orange_Butt_DWN_90x30.gif","XX");

    Locale currentLocale = null;

}
