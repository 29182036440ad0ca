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
import my.prirorix.eobjs.ReferenceIE;
import my.prirorix.eobjs.SaveDataFile;
import java.awt.EventQueue;
import java.util.StringTokenizer;
import javax.swing.JCheckBox;
import my.prirorix.eobjs.Modulation;
import my.prirorix.eobjs.DwellTime;
import my.prirorix.eobjs.Points;
import my.prirorix.eobjs.DeviceLocator;
import java.awt.Component;
import java.awt.Font;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.KeyStroke;
import java.awt.Image;
import java.awt.Point;
import java.util.ArrayList;
import javax.swing.ButtonGroup;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import my.prirorix.eobjs.UnderLineCaret;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.Document;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.awt.Window;
import java.awt.event.FocusAdapter;
import java.awt.event.KeyAdapter;
import java.awt.event.MouseAdapter;
import java.awt.event.WindowAdapter;
import java.util.function.Consumer;
import javax.swing.AbstractButton;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import my.prirorix.eobjs.MaxLengthDocument;
import my.prirorix.eobjs.SingleDigitDocument;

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
    
    /**
     * ct and cv start null, and the handlers use them without checks. Both must be assigned before
     * any event arrives.
     */
    ContentTracker ct = null;
    /**
     * These start as null, and the handlers dereference them without checks. They must be assigned
     * before any event can fire.
     */
    PowerTracker pt = null;
    PhaseTracker pht = null;
    /**
     * Null until set from outside. Every pulse and modulation handler below dereferences one or
     * more of these.
     */
    ModulationEnable me = null;
    /**
     * Must be assigned before the fm, pm or am button actions fire, because they call
     * dt.getDeviceName() with no null check.
     */
    DeviceTracker dt = null;
    UsbJn jn = null;
    Sweep swp = null;
    /**
     * Must be assigned before any key handler runs. If it is null, the call throws inside the try,
     * the catch redraws the boxes, and the change flag is never raised.
     */
    ChangeVariables cv = null;
    Options opt = null;
    DeviceThread thread1;
    /**
     * DeviceThread reads commandThreadRunning on this thread to hold off scanning.
     */
    CommandThread thread2;
    /**
     * Read by fillTextArea. It must be assigned before the wide band list is shown.
     */
    OpenDataFile openFile;
    /**
     * Read by fillNarrowTextArea. It must be assigned before the narrow band list is shown.
     */
    OpenNarrowDataFile openNarrowFile;
    /**
     * wideList and narrowList also default to null. They are needed before setWideDwellSigDigits
     * or setNarrowDwellSigDigits is called.
     */
    WideList wideList;
    NarrowList narrowList;
    /**
     * Null until a locale is saved; the close handler restores it only when it is non-null.
     */
    Locale currentLocale = null; // used to restore the locale of this machine

    /**
     * Builds the window, then the device objects and both worker threads. Each thread reads the
     * other, so both exist before either starts; main makes the window visible.
     */
    public PriroRixUI() {
        currentLocale = Locale.getDefault();
        Locale.setDefault(Locale.US);
        initComponents();
        jn = new UsbJn();
        dt = new DeviceTracker();
        String dn = dt.getDeviceName();
        ct = new ContentTracker(dn);
        pt = new PowerTracker(dn);
        pht = new PhaseTracker(dn);
        md = new Modulation(dn);
        me = new ModulationEnable(dn);
        rie = new ReferenceIE(dn);
        dwt = new DwellTime(dn);
        pts = new Points(dn);
        swp = new Sweep(dn);
        opt = new Options(dn);
        clearFieldsObjects();
        allDeviceNames = "HS1001,HS1011,HS0301,HS0204,HS2001,HS3001,HS6001,HSM2001,HSM3001,HSM6001,HSM12001,HSM18001";
        thread2 = new CommandThread();
        thread1 = new DeviceThread();

        // initial display, as DeviceThread shows a lost device
        setIconImage(getFDImage());
        setTitle("Acme");
        deviceNameLabel.setText("No Device Attached");
        fwLabel.setText(" ");
        ipLabel.setText(" ");
        setOptionLabels();
        disableFeatures();
        displayPresetValues();
        showOnly(jTabbedPane1, bgMain);
        showOnly(jTabbedMod, modEnablePanel);
        pack();
        thread1.start();
        thread2.start();
    }

    /**
     * Creates the widgets, lays them out, attaches the handlers and packs the popup windows.
     */
    private void initComponents() {
        // windows and containers
        popupWindow = new JFrame();
        importListWindow = new JFrame();
        importListWindow1 = new JFrame();
        factoryPresetAskWindow = new JFrame();
        factoryPresetBusyWindow = new JFrame();
        noListPopupWindow = new JFrame();
        tcpErrorWindow = new JFrame();
        IPAddrInfoWindow = new JFrame();
        listModeDwellWindow = new JFrame();
        jTabbedPane1 = new JTabbedPane();
        jTabbedMod = new JTabbedPane();
        bgMain = new JPanel();
        bgMain2 = new JPanel();
        bgMain3 = new JPanel();
        bgMain4 = new JPanel();
        fmPanel = new JPanel();
        pmPanel = new JPanel();
        amPanel = new JPanel();
        pulsePanel = new JPanel();
        modEnablePanel = new JPanel();
        pulseWidthPanel = new JPanel();
        pulseRepPanel = new JPanel();
        pulseNumberPanel = new JPanel();
        dwelltimePanel = new JPanel();
        dwelltimeWidePanel = new JPanel();
        dwelltimeNarrowPanel = new JPanel();
        fbMain4 = new JPanel();
        fbPanel1 = new JPanel();
        fbPanel2 = new JPanel();
        fbPanel3 = new JPanel();
        fbPanel4 = new JPanel();
        ipAddrPanel = new JPanel();
        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jPanel3 = new JPanel();
        importListPanel = new JPanel();
        importListPanel1 = new JPanel();
        factoryPresetAskPanel = new JPanel();
        factoryPresetBusyPanel = new JPanel();
        noListModePanel = new JPanel();
        tcpErrorPanel = new JPanel();
        IPAddrInfoPanel = new JPanel();
        listModeDwellPanel = new JPanel();
        listTextArea = new JTextArea(12, 40);
        narrowListTextArea = new JTextArea(12, 40);
        jScrollPane1 = new JScrollPane(listTextArea);
        jScrollPane2 = new JScrollPane(narrowListTextArea);

        // buttons
        setButton = new JButton("Set");
        modButton = new JButton("Modulate");
        sweepButton = new JButton("Sweep");
        optionsButton = new JButton("Options");
        locateDeviceButton = new JButton("Locate Device");
        powerOnOffButton = new JButton("RF On/Off");
        sweepOnOffButton = new JButton("Sweep On/Off");
        amButton = new JButton("AM");
        fmButton = new JButton("FM");
        pmButton = new JButton("PM");
        pulseButton = new JButton("Pulse");
        modEnableButton = new JButton("Enable");
        factorySettingButton = new JButton("Factory Preset");
        saveStateButton = new JButton("Save State");
        recallStateButton = new JButton("Recall State");
        dwnloadWideListFileButton = new JButton("Wide List");
        dwnloadNarrowListFileButton = new JButton("Narrow List");
        searchIPButton = new JButton("Search");
        IPAddrQuestionButton = new JButton("?");
        wideBandQuestionButton = new JButton("?");
        narrowBandQuestionButton = new JButton("?");
        openWideListButton = new JButton("Open File");
        saveWideListToFileButton = new JButton("Save to File");
        uploadWideListButton = new JButton("Upload");
        dwnloadWideListButton = new JButton("Download");
        openNarrowListButton = new JButton("Open File");
        saveNarrowListToFileButton = new JButton("Save to File");
        uploadNarrowListButton = new JButton("Upload");
        dwnloadNarrowListButton = new JButton("Download");
        yesFactoryButton = new JButton("Yes");
        noFactoryButton = new JButton("No");
        deviceButton1 = new JButton();
        deviceButton2 = new JButton();
        deviceButton3 = new JButton();
        deviceButton4 = new JButton();
        deviceButton5 = new JButton();
        deviceButton6 = new JButton();
        deviceButton7 = new JButton();
        deviceButton8 = new JButton();
        deviceButton9 = new JButton();
        deviceButton10 = new JButton();
        deviceButton11 = new JButton();
        deviceButton12 = new JButton();
        deviceButton13 = new JButton();
        deviceButton14 = new JButton();
        deviceButton15 = new JButton();
        deviceButton16 = new JButton();

        // radio buttons and the check box
        internalRadio = new JRadioButton("Internal");
        externalRadio = new JRadioButton("External 100 MHz");
        externalRadio10mhz = new JRadioButton("External 10 MHz");
        noModRadio = new JRadioButton("None");
        amplitudeModRadio = new JRadioButton("AM");
        fmModRadio = new JRadioButton("FM");
        phaseModRadio = new JRadioButton("PM");
        pulseRadio = new JRadioButton("Pulse");
        wideBandRadio = new JRadioButton("Wide List");
        narrowBandRadio = new JRadioButton("Narrow List");
        integerNRadio = new JRadioButton("Integer N");
        externalPulseRadio = new JRadioButton("External");
        internalPulseRadio = new JRadioButton("Internal");
        internalPulseTriggerRadio = new JRadioButton("Internal Triggered");
        freeSwpFreqTrigRadio = new JRadioButton("Free Run");
        pointSwpFreqTrigRadio = new JRadioButton("Trigger Point");
        rampSwpFreqTrigRadio = new JRadioButton("Trigger Ramp");
        upSwpFreqDirRadio = new JRadioButton("Up");
        dwnSwpFreqDirRadio = new JRadioButton("Down");
        wideFreeRunningRadio = new JRadioButton("Free Running");
        wideTriggerIndividualRadio = new JRadioButton("Trigger Individual");
        wideTriggerListRadio = new JRadioButton("Trigger List");
        narrowFreeRunningRadio = new JRadioButton("Free Running");
        narrowTriggerIndividualRadio = new JRadioButton("Trigger Individual");
        narrowTriggerListRadio = new JRadioButton("Trigger List");
        fmPmInvertCheckBox = new JCheckBox("FM/PM Invert");
        referenceButtonGroup = new ButtonGroup();
        modEnableButtonGroup = new ButtonGroup();
        pulseButtonGroup = new ButtonGroup();
        sweepFreqTriggerButtonGroup = new ButtonGroup();
        sweepFreqDirButtonGroup = new ButtonGroup();
        wideModeButtonGroup = new ButtonGroup();
        narrowButtonGroup = new ButtonGroup();

        // labels
        deviceNameLabel = new JLabel();
        fwLabel = new JLabel();
        ipLabel = new JLabel();
        freqLabel = new JLabel("Frequency");
        powerLabel = new JLabel("Power");
        phaseLabel = new JLabel("Phase");
        referenceLabel = new JLabel("Reference");
        dbmLabel = new JLabel("dBm");
        degreeLabel = new JLabel("deg");
        GHzLabel = new JLabel("GHz");
        MHzLabel = new JLabel("MHz");
        kHzLabel = new JLabel("kHz");
        HzLabel = new JLabel("Hz");
        mHzLabel = new JLabel("mHz");
        GHzLabel1 = new JLabel("GHz");
        MHzLabel1 = new JLabel("MHz");
        kHzLabel1 = new JLabel("kHz");
        HzLabel1 = new JLabel("Hz");
        mHzLabel1 = new JLabel("mHz");
        GHzLabel2 = new JLabel("GHz");
        MHzLabel2 = new JLabel("MHz");
        kHzLabel2 = new JLabel("kHz");
        HzLabel2 = new JLabel("Hz");
        mHzLabel2 = new JLabel("mHz");
        GHzLabel3 = new JLabel("GHz");
        MHzLabel3 = new JLabel("MHz");
        kHzLabel3 = new JLabel("kHz");
        HzLabel3 = new JLabel("Hz");
        mHzLabel3 = new JLabel("mHz");
        jLabel1 = new JLabel(".");
        jLabel2 = new JLabel(".");
        jLabel3 = new JLabel("Start Frequency");
        jLabel4 = new JLabel(".");
        jLabel5 = new JLabel(".");
        jLabel6 = new JLabel("Sweep");
        jLabel8 = new JLabel("IP Address");
        modEnableLabel = new JLabel("Modulation");
        fmDeviationLabel = new JLabel("FM Deviation");
        hzLabel2 = new JLabel("Hz");
        fmModFreqLabel = new JLabel("FM Rate");
        phaseDeviationLabel = new JLabel("PM Deviation");
        pmDegreesLabel = new JLabel("deg");
        amDeviationLabel = new JLabel("AM Depth");
        amPercentLabel = new JLabel("%");
        pulseModLabel = new JLabel("Pulse Source");
        pulseWidthLabel = new JLabel("Pulse Width");
        pulseWidthUsLabel = new JLabel("us");
        pulseRepLabel = new JLabel("Pulse Period");
        pulseRepUsLabel = new JLabel("us");
        pulseNumLabel = new JLabel("Pulse Count");
        sweepStopFreqLabel = new JLabel("Stop Frequency");
        pointsLabel = new JLabel("Points");
        dwellLabel = new JLabel("Dwell Time (ms)");
        sweepTrigLabel = new JLabel("Trigger");
        sweepDirLabel = new JLabel("Direction");
        factorySettingLabel = new JLabel();
        saveStateLabel = new JLabel();
        recallStateLabel = new JLabel();
        listModLabel = new JLabel("List Mode");
        selectDeviceLabel = new JLabel("Select a device");
        usbLabel = new JLabel("USB");
        ethernetDeviceLabel = new JLabel("Ethernet");
        errorListLabel = new JLabel(" ");
        narrowErrorListLabel = new JLabel(" ");
        wideModeLabel = new JLabel("Mode");
        narrowModeLabel = new JLabel("Mode");
        wideDwellLabel = new JLabel("Dwell Time");
        narrowDwellLabel = new JLabel("Dwell Time");
        wideMicroLabel = new JLabel("us");
        narrowMicroLabel = new JLabel("us");
        factoryPresetAskLabel = new JLabel("Recall the factory preset? Every current setting is replaced.");
        factoryPresetBusyLabel = new JLabel("Loading the factory preset, please wait...");
        noListModeLabel = new JLabel("This device has no list mode.");
        tcpErrorLabel = new JLabel("The device could not be reached over Ethernet.");
        IPAddrInfoLabel = new JLabel("<HTML>Type the device's IP address, e.g. 192.168.1.10, and press Search to list<BR>"
                + "the device found there. While an address is typed, Locate Device lists only that<BR>"
                + "device; clear the field to search for USB and local Ethernet devices again.</HTML>");
        listModeDwellLabel = new JLabel(" ");

        // text fields
        freqTextBox = new JTextField();
        ftb2 = new JTextField();
        ftb3 = new JTextField();
        ftb4 = new JTextField();
        ftb5 = new JTextField();
        ftb6 = new JTextField();
        ftb7 = new JTextField();
        ftb8 = new JTextField();
        ftb9 = new JTextField();
        ftb10 = new JTextField();
        ftb11 = new JTextField();
        ftb12 = new JTextField();
        ftb13 = new JTextField();
        ftb14 = new JTextField();
        powerTextBox = new JTextField();
        ptb2 = new JTextField();
        ptb3 = new JTextField();
        ptb4 = new JTextField();
        ptb5 = new JTextField();
        plusMinusPower = new JTextField();
        phaseTextBox = new JTextField();
        phtb2 = new JTextField();
        phtb3 = new JTextField();
        phtb4 = new JTextField();
        plusMinusPhase = new JTextField();
        fmt1 = new JTextField();
        fmt2 = new JTextField();
        fmt3 = new JTextField();
        fmt4 = new JTextField();
        fmt5 = new JTextField();
        fmt6 = new JTextField();
        amp1 = new JTextField();
        amp2 = new JTextField();
        amp3 = new JTextField();
        pmt1 = new JTextField();
        pmt2 = new JTextField();
        pmt3 = new JTextField();
        fmtb1 = new JTextField();
        fmtb2 = new JTextField();
        fmtb3 = new JTextField();
        fmtb4 = new JTextField();
        fmtb5 = new JTextField();
        fmtb6 = new JTextField();
        fmtb7 = new JTextField();
        fmtb8 = new JTextField();
        fmtb9 = new JTextField();
        fmtb10 = new JTextField();
        fmtb11 = new JTextField();
        fmtb12 = new JTextField();
        fmtb13 = new JTextField();
        stsftb1 = new JTextField();
        stsftb2 = new JTextField();
        stsftb3 = new JTextField();
        stsftb4 = new JTextField();
        stsftb5 = new JTextField();
        stsftb6 = new JTextField();
        stsftb7 = new JTextField();
        stsftb8 = new JTextField();
        stsftb9 = new JTextField();
        stsftb10 = new JTextField();
        stsftb11 = new JTextField();
        stsftb12 = new JTextField();
        stsftb13 = new JTextField();
        stsftb14 = new JTextField();
        sftb1 = new JTextField();
        sftb2 = new JTextField();
        sftb3 = new JTextField();
        sftb4 = new JTextField();
        sftb5 = new JTextField();
        sftb6 = new JTextField();
        sftb7 = new JTextField();
        sftb8 = new JTextField();
        sftb9 = new JTextField();
        sftb10 = new JTextField();
        sftb11 = new JTextField();
        sftb12 = new JTextField();
        sftb13 = new JTextField();
        sftb14 = new JTextField();
        pts1 = new JTextField();
        pts2 = new JTextField();
        pts3 = new JTextField();
        pts4 = new JTextField();
        pts5 = new JTextField();
        numP1 = new JTextField();
        numP2 = new JTextField();
        numP3 = new JTextField();
        numP4 = new JTextField();
        numP5 = new JTextField();
        dwt1 = new JTextField();
        dwt2 = new JTextField();
        dwt3 = new JTextField();
        dwt4 = new JTextField();
        dwt5 = new JTextField();
        dwt6 = new JTextField();
        dwt7 = new JTextField();
        dwt8 = new JTextField();
        wdwt1 = new JTextField();
        wdwt2 = new JTextField();
        wdwt3 = new JTextField();
        wdwt4 = new JTextField();
        wdwt5 = new JTextField();
        wdwt6 = new JTextField();
        wdwt7 = new JTextField();
        wdwt8 = new JTextField();
        ndwt1 = new JTextField();
        ndwt2 = new JTextField();
        ndwt3 = new JTextField();
        ndwt4 = new JTextField();
        ndwt5 = new JTextField();
        ndwt6 = new JTextField();
        ndwt7 = new JTextField();
        ndwt8 = new JTextField();
        wid0 = new JTextField();
        wid1 = new JTextField();
        wid2 = new JTextField();
        wid3 = new JTextField();
        wid4 = new JTextField();
        wid5 = new JTextField();
        wid6 = new JTextField();
        wid7 = new JTextField();
        wid8 = new JTextField();
        rept0 = new JTextField();
        rept1 = new JTextField();
        rept2 = new JTextField();
        rept3 = new JTextField();
        rept4 = new JTextField();
        rept5 = new JTextField();
        rept6 = new JTextField();
        rept7 = new JTextField();
        rept8 = new JTextField();
        ipAddrTextField = new JTextField();

        // digit boxes, most significant first, each with its own Document
        JTextField[] freq = {ftb14, ftb13, ftb12, ftb11, ftb10, ftb9, ftb8, ftb7, ftb6, ftb5, ftb4, ftb3, ftb2, freqTextBox};
        Document[] freqDoc = {docf14, docf13, docf12, docf11, docf10, docf9, docf8, docf7, docf6, docf5, docf4, docf3, docf2, docf1};
        JTextField[] power = {ptb5, ptb4, ptb3, ptb2, powerTextBox};
        Document[] powerDoc = {docp5, docp4, docp3, docp2, docp1};
        JTextField[] phase = {phtb4, phtb3, phtb2, phaseTextBox};
        Document[] phaseDoc = {docph4, docph3, docph2, docph1};
        JTextField[] fmDev = {fmt6, fmt5, fmt4, fmt3, fmt2, fmt1};
        Document[] fmDevDoc = {docfm6, docfm5, docfm4, docfm3, docfm2, docfm1};
        JTextField[] fmRate = {fmtb13, fmtb12, fmtb11, fmtb10, fmtb9, fmtb8, fmtb7, fmtb6, fmtb5, fmtb4, fmtb3, fmtb2, fmtb1};
        Document[] fmRateDoc = {docfmf13, docfmf12, docfmf11, docfmf10, docfmf9, docfmf8, docfmf7, docfmf6, docfmf5, docfmf4,
            docfmf3, docfmf2, docfmf1};
        JTextField[] am = {amp3, amp2, amp1};
        Document[] amDoc = {docamp3, docamp2, docamp1};
        JTextField[] pm = {pmt3, pmt2, pmt1};
        Document[] pmDoc = {docpmt3, docpmt2, docpmt1};
        JTextField[] start = {stsftb14, stsftb13, stsftb12, stsftb11, stsftb10, stsftb9, stsftb8, stsftb7, stsftb6, stsftb5,
            stsftb4, stsftb3, stsftb2, stsftb1};
        Document[] startDoc = {docsf14, docsf13, docsf12, docsf11, docsf10, docsf9, docsf8, docsf7, docsf6, docsf5, docsf4,
            docsf3, docsf2, docsf1};
        JTextField[] stop = {sftb14, sftb13, sftb12, sftb11, sftb10, sftb9, sftb8, sftb7, sftb6, sftb5, sftb4, sftb3, sftb2, sftb1};
        Document[] stopDoc = {docstf14, docstf13, docstf12, docstf11, docstf10, docstf9, docstf8, docstf7, docstf6, docstf5,
            docstf4, docstf3, docstf2, docstf1};
        JTextField[] points = {pts5, pts4, pts3, pts2, pts1};
        Document[] pointsDoc = {docpts5, docpts4, docpts3, docpts2, docpts1};
        JTextField[] dwell = {dwt8, dwt7, dwt6, dwt5, dwt4, dwt3, dwt2, dwt1};
        Document[] dwellDoc = {docdwt8, docdwt7, docdwt6, docdwt5, docdwt4, docdwt3, docdwt2, docdwt1};
        JTextField[] wideDwell = {wdwt8, wdwt7, wdwt6, wdwt5, wdwt4, wdwt3, wdwt2, wdwt1};
        Document[] wideDwellDoc = {docwdwt8, docwdwt7, docwdwt6, docwdwt5, docwdwt4, docwdwt3, docwdwt2, docwdwt1};
        JTextField[] narrowDwell = {ndwt8, ndwt7, ndwt6, ndwt5, ndwt4, ndwt3, ndwt2, ndwt1};
        Document[] narrowDwellDoc = {docndwt8, docndwt7, docndwt6, docndwt5, docndwt4, docndwt3, docndwt2, docndwt1};
        JTextField[] width = {wid8, wid7, wid6, wid5, wid4, wid3, wid2, wid1, wid0};
        Document[] widthDoc = {docwid8, docwid7, docwid6, docwid5, docwid4, docwid3, docwid2, docwid1, docwid0};
        JTextField[] rep = {rept8, rept7, rept6, rept5, rept4, rept3, rept2, rept1, rept0};
        Document[] repDoc = {docrept8, docrept7, docrept6, docrept5, docrept4, docrept3, docrept2, docrept1, docrept0};
        JTextField[] count = {numP5, numP4, numP3, numP2, numP1};
        Document[] countDoc = {docpnum5, docpnum4, docpnum3, docpnum2, docpnum1};
        // Enter jumps to the next group only from these groups (see specificFocusAction)
        digits(freq, freqDoc, true);
        digits(power, powerDoc, true);
        digits(phase, phaseDoc, false);
        digits(fmDev, fmDevDoc, true);
        digits(fmRate, fmRateDoc, true);
        digits(am, amDoc, true);
        digits(pm, pmDoc, false);
        digits(start, startDoc, true);
        digits(stop, stopDoc, true);
        digits(points, pointsDoc, true);
        digits(dwell, dwellDoc, false);
        digits(wideDwell, wideDwellDoc, false);
        digits(narrowDwell, narrowDwellDoc, false);
        digits(width, widthDoc, false);
        digits(rep, repDoc, true);
        digits(count, countDoc, false);
        digits(new JTextField[] {plusMinusPower}, new Document[] {docPlusMinusPwr}, false);
        digits(new JTextField[] {plusMinusPhase}, new Document[] {docPlusMinusPhs}, false);
        ipAddrTextField.setColumns(14);

        group(referenceButtonGroup, internalRadio, externalRadio, externalRadio10mhz);
        group(modEnableButtonGroup, noModRadio, amplitudeModRadio, fmModRadio, phaseModRadio, pulseRadio, wideBandRadio,
                narrowBandRadio);
        group(pulseButtonGroup, externalPulseRadio, internalPulseRadio, internalPulseTriggerRadio);
        group(sweepFreqTriggerButtonGroup, freeSwpFreqTrigRadio, pointSwpFreqTrigRadio, rampSwpFreqTrigRadio);
        group(sweepFreqDirButtonGroup, upSwpFreqDirRadio, dwnSwpFreqDirRadio);
        group(wideModeButtonGroup, wideFreeRunningRadio, wideTriggerIndividualRadio, wideTriggerListRadio);
        group(narrowButtonGroup, narrowFreeRunningRadio, narrowTriggerIndividualRadio, narrowTriggerListRadio);

        // each button starts with the icon its MouseReleased handler sets
        icon(setButton, "butt_set_90x60.png");
        icon(modButton, "butt_modulate_90x60.png");
        icon(sweepButton, "butt_sweep_90x60.png");
        icon(optionsButton, "butt_up_OPTIONS_90x60.png");
        icon(locateDeviceButton, "butt_locate_60x60.png");
        icon(factorySettingButton, "butt_up_FACTORY_RECALL_60x60.png");
        icon(saveStateButton, "butt_up_SAVE_STATE_60x60.png");
        icon(recallStateButton, "butt_up_RECALL_STATE_60x60.png");
        icon(dwnloadWideListFileButton, "Wide-List_BUTT_UP_60x60.png");
        icon(dwnloadNarrowListFileButton, "Narrow-List_BUTT_UP_60x60.png");
        icon(openWideListButton, "Open-File_BUTT_UP_60x60.png");
        icon(openNarrowListButton, "Open-File_BUTT_UP_60x60.png");
        icon(saveWideListToFileButton, "Save-to-File_BUTT_UP_60x60.png");
        icon(saveNarrowListToFileButton, "Save-to-File_BUTT_UP_60x60.png");
        icon(uploadWideListButton, "Import-List_BUTT_UP_60x60.png");
        icon(uploadNarrowListButton, "Import-List_BUTT_UP_60x60.png");
        icon(dwnloadWideListButton, "Export-List_BUTT_UP_60x60.png");
        icon(dwnloadNarrowListButton, "Export-List_BUTT_UP_60x60.png");
        icon(yesFactoryButton, "butt_up_YES_40x40.png");
        icon(noFactoryButton, "butt_up_NO_40x40.png");
        icon(IPAddrQuestionButton, "butt_UP_Q-mark_15x15.png");
        icon(wideBandQuestionButton, "butt_UP_Q-mark_15x15.png");
        icon(narrowBandQuestionButton, "butt_UP_Q-mark_15x15.png");
        icon(powerOnOffButton, null);
        icon(sweepOnOffButton, null);
        for (JButton b : new JButton[] {amButton, fmButton, pmButton, pulseButton, modEnableButton, searchIPButton}) {
            b.setIcon(modUpButtonsI);
            b.setHorizontalTextPosition(JButton.CENTER);
            b.setFont(setMyFont(18f));
        }
        for (JButton b : new JButton[] {deviceButton1, deviceButton2, deviceButton3, deviceButton4, deviceButton5, deviceButton6,
            deviceButton7, deviceButton8, deviceButton9, deviceButton10, deviceButton11, deviceButton12, deviceButton13,
            deviceButton14, deviceButton15, deviceButton16}) {
            b.setPreferredSize(new Dimension(220, 28));
        }

        // SET
        bgMain.setName("SET");
        fill(bgMain, null,
                row(freqLabel, ftb14, ftb13, GHzLabel, ftb12, ftb11, ftb10, MHzLabel, ftb9, ftb8, ftb7, kHzLabel, ftb6, ftb5,
                        ftb4, HzLabel, ftb3, ftb2, freqTextBox, mHzLabel),
                row(powerLabel, plusMinusPower, ptb5, ptb4, ptb3, jLabel1, ptb2, powerTextBox, dbmLabel),
                row(phaseLabel, plusMinusPhase, phtb4, phtb3, phtb2, jLabel2, phaseTextBox, degreeLabel),
                row(powerOnOffButton),
                row(referenceLabel, internalRadio, externalRadio, externalRadio10mhz));

        // MODULATE: the five buttons swap the panels of jTabbedMod
        fill(modEnablePanel, null, row(modEnableLabel),
                row(noModRadio, amplitudeModRadio, fmModRadio, phaseModRadio, pulseRadio),
                row(wideBandRadio, narrowBandRadio, integerNRadio), row(fmPmInvertCheckBox));
        fill(fmPanel, null, row(fmDeviationLabel, fmt6, fmt5, fmt4, fmt3, fmt2, fmt1, hzLabel2),
                row(fmModFreqLabel, fmtb13, GHzLabel1, fmtb12, fmtb11, fmtb10, MHzLabel1, fmtb9, fmtb8, fmtb7, kHzLabel1, fmtb6,
                        fmtb5, fmtb4, HzLabel1, fmtb3, fmtb2, fmtb1, mHzLabel1));
        fill(pmPanel, null, row(phaseDeviationLabel, pmt3, pmt2, pmt1, pmDegreesLabel));
        fill(amPanel, null, row(amDeviationLabel, amp3, amp2, amp1, amPercentLabel));
        fill(pulseWidthPanel, new FlowLayout(FlowLayout.LEFT, 2, 0), wid8, wid7, wid6, wid5, wid4, wid3, wid2, wid1, jLabel4, wid0);
        fill(pulseRepPanel, new FlowLayout(FlowLayout.LEFT, 2, 0), rept8, rept7, rept6, rept5, rept4, rept3, rept2, rept1, jLabel5,
                rept0);
        fill(pulseNumberPanel, new FlowLayout(FlowLayout.LEFT, 2, 0), numP5, numP4, numP3, numP2, numP1);
        fill(pulsePanel, null, row(pulseModLabel, externalPulseRadio, internalPulseRadio, internalPulseTriggerRadio),
                row(pulseWidthLabel, pulseWidthPanel, pulseWidthUsLabel), row(pulseRepLabel, pulseRepPanel, pulseRepUsLabel),
                row(pulseNumLabel, pulseNumberPanel));
        fmPanel.setName("FM");
        pmPanel.setName("PM");
        amPanel.setName("AM");
        pulsePanel.setName("PULSE");
        modEnablePanel.setName("MODULATION");
        bgMain2.setName("MODULATE");
        // each tab pane is sized for its largest panel; the constructor then leaves one panel in it
        for (JPanel p : new JPanel[] {fmPanel, pmPanel, amPanel, pulsePanel, modEnablePanel})
            jTabbedMod.add(p);
        jTabbedMod.setPreferredSize(jTabbedMod.getPreferredSize());
        fill(bgMain2, null, row(modEnableButton, fmButton, pmButton, amButton, pulseButton), jTabbedMod);

        // SWEEP
        fill(dwelltimePanel, new FlowLayout(FlowLayout.LEFT, 2, 0), dwt8, dwt7, dwt6, dwt5, dwt4, dwt3, dwt2, dwt1);
        bgMain3.setName("SWEEP");
        fill(bgMain3, null, row(jLabel6, sweepOnOffButton),
                row(jLabel3, stsftb14, stsftb13, GHzLabel2, stsftb12, stsftb11, stsftb10, MHzLabel2, stsftb9, stsftb8, stsftb7,
                        kHzLabel2, stsftb6, stsftb5, stsftb4, HzLabel2, stsftb3, stsftb2, stsftb1, mHzLabel2),
                row(sweepStopFreqLabel, sftb14, sftb13, GHzLabel3, sftb12, sftb11, sftb10, MHzLabel3, sftb9, sftb8, sftb7,
                        kHzLabel3, sftb6, sftb5, sftb4, HzLabel3, sftb3, sftb2, sftb1, mHzLabel3),
                row(pointsLabel, pts5, pts4, pts3, pts2, pts1), row(dwellLabel, dwelltimePanel),
                row(sweepTrigLabel, freeSwpFreqTrigRadio, pointSwpFreqTrigRadio, rampSwpFreqTrigRadio),
                row(sweepDirLabel, upSwpFreqDirRadio, dwnSwpFreqDirRadio));

        // OPTIONS
        fill(fbPanel1, new FlowLayout(FlowLayout.LEFT), factorySettingButton, factorySettingLabel);
        fill(fbPanel2, new FlowLayout(FlowLayout.LEFT), saveStateButton, saveStateLabel);
        fill(fbPanel3, new FlowLayout(FlowLayout.LEFT), recallStateButton, recallStateLabel);
        fill(fbPanel4, new FlowLayout(FlowLayout.LEFT), listModLabel, dwnloadWideListFileButton, dwnloadNarrowListFileButton);
        fill(ipAddrPanel, new FlowLayout(FlowLayout.LEFT), jLabel8, ipAddrTextField, searchIPButton, IPAddrQuestionButton);
        fill(fbMain4, null, fbPanel1, fbPanel2, fbPanel3, fbPanel4, ipAddrPanel);
        bgMain4.setName("OPTIONS");
        fill(bgMain4, new FlowLayout(FlowLayout.LEFT), fbMain4);

        // main frame: the tab buttons and the device line stay outside jTabbedPane1
        for (JPanel p : new JPanel[] {bgMain, bgMain2, bgMain3, bgMain4})
            jTabbedPane1.add(p);
        jTabbedPane1.setPreferredSize(jTabbedPane1.getPreferredSize());
        deviceNameLabel.setPreferredSize(new Dimension(220, 20));
        fwLabel.setPreferredSize(new Dimension(110, 20));
        ipLabel.setPreferredSize(new Dimension(150, 20));
        listModeDwellLabel.setPreferredSize(new Dimension(560, 140));
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        fill(jPanel1, new FlowLayout(FlowLayout.LEFT, 10, 4), locateDeviceButton, deviceNameLabel, fwLabel, ipLabel);
        fill(jPanel2, new GridLayout(4, 1, 0, 4), setButton, modButton, sweepButton, optionsButton);
        fill(jPanel3, new FlowLayout(FlowLayout.LEFT, 4, 4), jPanel2, jTabbedPane1);
        fill((JPanel) getContentPane(), null, jPanel1, jPanel3);

        // popup windows
        popup(popupWindow, column(selectDeviceLabel, row(column(usbLabel, deviceButton1, deviceButton2, deviceButton3,
                deviceButton4, deviceButton5, deviceButton6, deviceButton7, deviceButton8), column(ethernetDeviceLabel,
                deviceButton9, deviceButton10, deviceButton11, deviceButton12, deviceButton13, deviceButton14, deviceButton15,
                deviceButton16))));
        fill(importListPanel, null, jScrollPane1, errorListLabel);
        fill(dwelltimeWidePanel, new FlowLayout(FlowLayout.LEFT, 2, 0), wdwt8, wdwt7, wdwt6, wdwt5, wdwt4, wdwt3, wdwt2, wdwt1);
        popup(importListWindow, column(importListPanel,
                row(openWideListButton, saveWideListToFileButton, uploadWideListButton, dwnloadWideListButton),
                row(wideModeLabel, wideFreeRunningRadio, wideTriggerIndividualRadio, wideTriggerListRadio),
                row(wideDwellLabel, dwelltimeWidePanel, wideMicroLabel, wideBandQuestionButton)));
        fill(importListPanel1, null, jScrollPane2, narrowErrorListLabel);
        fill(dwelltimeNarrowPanel, new FlowLayout(FlowLayout.LEFT, 2, 0), ndwt8, ndwt7, ndwt6, ndwt5, ndwt4, ndwt3, ndwt2, ndwt1);
        popup(importListWindow1, column(importListPanel1,
                row(openNarrowListButton, saveNarrowListToFileButton, uploadNarrowListButton, dwnloadNarrowListButton),
                row(narrowModeLabel, narrowFreeRunningRadio, narrowTriggerIndividualRadio, narrowTriggerListRadio),
                row(narrowDwellLabel, dwelltimeNarrowPanel, narrowMicroLabel, narrowBandQuestionButton)));
        importListWindow.setTitle("Wide List");
        importListWindow1.setTitle("Narrow List");
        popup(factoryPresetAskWindow, fill(factoryPresetAskPanel, new FlowLayout(), factoryPresetAskLabel, yesFactoryButton,
                noFactoryButton));
        popup(factoryPresetBusyWindow, fill(factoryPresetBusyPanel, new FlowLayout(), factoryPresetBusyLabel));
        popup(noListPopupWindow, fill(noListModePanel, new FlowLayout(), noListModeLabel));
        popup(tcpErrorWindow, fill(tcpErrorPanel, new FlowLayout(), tcpErrorLabel));
        popup(IPAddrInfoWindow, fill(IPAddrInfoPanel, new FlowLayout(), IPAddrInfoLabel));
        popup(listModeDwellWindow, fill(listModeDwellPanel, new FlowLayout(), listModeDwellLabel));

        // handlers
        onWindowClosing(this, this::formWindowClosing);
        box(amp1, this::amp1FocusGained, this::amp1FocusLost, this::amp1KeyPressed);
        box(amp2, this::amp2FocusGained, this::amp2FocusLost, this::amp2KeyPressed);
        box(amp3, this::amp3FocusGained, this::amp3FocusLost, this::amp3KeyPressed);
        box(dwt1, this::dwt1FocusGained, this::dwt1FocusLost, this::dwt1KeyPressed);
        box(dwt2, this::dwt2FocusGained, this::dwt2FocusLost, this::dwt2KeyPressed);
        box(dwt3, this::dwt3FocusGained, this::dwt3FocusLost, this::dwt3KeyPressed);
        box(dwt4, this::dwt4FocusGained, this::dwt4FocusLost, this::dwt4KeyPressed);
        box(dwt5, this::dwt5FocusGained, this::dwt5FocusLost, this::dwt5KeyPressed);
        box(dwt6, this::dwt6FocusGained, this::dwt6FocusLost, this::dwt6KeyPressed);
        box(dwt7, this::dwt7FocusGained, this::dwt7FocusLost, this::dwt7KeyPressed);
        box(dwt8, this::dwt8FocusGained, this::dwt8FocusLost, this::dwt8KeyPressed);
        box(fmt1, this::fmt1FocusGained, this::fmt1FocusLost, this::fmt1KeyPressed);
        box(fmt2, this::fmt2FocusGained, this::fmt2FocusLost, this::fmt2KeyPressed);
        box(fmt3, this::fmt3FocusGained, this::fmt3FocusLost, this::fmt3KeyPressed);
        box(fmt4, this::fmt4FocusGained, this::fmt4FocusLost, this::fmt4KeyPressed);
        box(fmt5, this::fmt5FocusGained, this::fmt5FocusLost, this::fmt5KeyPressed);
        box(fmt6, this::fmt6FocusGained, this::fmt6FocusLost, this::fmt6KeyPressed);
        box(fmtb1, this::fmtb1FocusGained, this::fmtb1FocusLost, this::fmtb1KeyPressed);
        box(fmtb2, this::fmtb2FocusGained, this::fmtb2FocusLost, this::fmtb2KeyPressed);
        box(fmtb3, this::fmtb3FocusGained, this::fmtb3FocusLost, this::fmtb3KeyPressed);
        box(fmtb4, this::fmtb4FocusGained, this::fmtb4FocusLost, this::fmtb4KeyPressed);
        box(fmtb5, this::fmtb5FocusGained, this::fmtb5FocusLost, this::fmtb5KeyPressed);
        box(fmtb6, this::fmtb6FocusGained, this::fmtb6FocusLost, this::fmtb6KeyPressed);
        box(fmtb7, this::fmtb7FocusGained, this::fmtb7FocusLost, this::fmtb7KeyPressed);
        box(fmtb8, this::fmtb8FocusGained, this::fmtb8FocusLost, this::fmtb8KeyPressed);
        box(fmtb9, this::fmtb9FocusGained, this::fmtb9FocusLost, this::fmtb9KeyPressed);
        box(fmtb10, this::fmtb10FocusGained, this::fmtb10FocusLost, this::fmtb10KeyPressed);
        box(fmtb11, this::fmtb11FocusGained, this::fmtb11FocusLost, this::fmtb11KeyPressed);
        box(fmtb12, this::fmtb12FocusGained, this::fmtb12FocusLost, this::fmtb12KeyPressed);
        box(fmtb13, this::fmtb13FocusGained, this::fmtb13FocusLost, this::fmtb13KeyPressed);
        box(freqTextBox, this::freqTextBoxFocusGained, this::freqTextBoxFocusLost, this::freqTextBoxKeyPressed);
        box(ftb2, this::ftb2FocusGained, this::ftb2FocusLost, this::ftb2KeyPressed);
        box(ftb3, this::ftb3FocusGained, this::ftb3FocusLost, this::ftb3KeyPressed);
        box(ftb4, this::ftb4FocusGained, this::ftb4FocusLost, this::ftb4KeyPressed);
        box(ftb5, this::ftb5FocusGained, this::ftb5FocusLost, this::ftb5KeyPressed);
        box(ftb6, this::ftb6FocusGained, this::ftb6FocusLost, this::ftb6KeyPressed);
        box(ftb7, this::ftb7FocusGained, this::ftb7FocusLost, this::ftb7KeyPressed);
        box(ftb8, this::ftb8FocusGained, this::ftb8FocusLost, this::ftb8KeyPressed);
        box(ftb9, this::ftb9FocusGained, this::ftb9FocusLost, this::ftb9KeyPressed);
        box(ftb10, this::ftb10FocusGained, this::ftb10FocusLost, this::ftb10KeyPressed);
        box(ftb11, this::ftb11FocusGained, this::ftb11FocusLost, this::ftb11KeyPressed);
        box(ftb12, this::ftb12FocusGained, this::ftb12FocusLost, this::ftb12KeyPressed);
        box(ftb13, this::ftb13FocusGained, this::ftb13FocusLost, this::ftb13KeyPressed);
        box(ftb14, this::ftb14FocusGained, this::ftb14FocusLost, this::ftb14KeyPressed);
        box(ndwt1, this::ndwt1FocusGained, this::ndwt1FocusLost, this::ndwt1KeyPressed);
        box(ndwt2, this::ndwt2FocusGained, this::ndwt2FocusLost, this::ndwt2KeyPressed);
        box(ndwt3, this::ndwt3FocusGained, this::ndwt3FocusLost, this::ndwt3KeyPressed);
        box(ndwt4, this::ndwt4FocusGained, this::ndwt4FocusLost, this::ndwt4KeyPressed);
        box(ndwt5, this::ndwt5FocusGained, this::ndwt5FocusLost, this::ndwt5KeyPressed);
        box(ndwt6, this::ndwt6FocusGained, this::ndwt6FocusLost, this::ndwt6KeyPressed);
        box(ndwt7, this::ndwt7FocusGained, this::ndwt7FocusLost, this::ndwt7KeyPressed);
        box(ndwt8, this::ndwt8FocusGained, this::ndwt8FocusLost, this::ndwt8KeyPressed);
        box(numP1, this::numP1FocusGained, this::numP1FocusLost, this::numP1KeyPressed);
        box(numP2, this::numP2FocusGained, this::numP2FocusLost, this::numP2KeyPressed);
        box(numP3, this::numP3FocusGained, this::numP3FocusLost, this::numP3KeyPressed);
        box(numP4, this::numP4FocusGained, this::numP4FocusLost, this::numP4KeyPressed);
        box(numP5, this::numP5FocusGained, this::numP5FocusLost, this::numP5KeyPressed);
        box(phaseTextBox, this::phaseTextBoxFocusGained, this::phaseTextBoxFocusLost, this::phaseTextBoxKeyPressed);
        box(phtb2, this::phtb2FocusGained, this::phtb2FocusLost, this::phtb2KeyPressed);
        box(phtb3, this::phtb3FocusGained, this::phtb3FocusLost, this::phtb3KeyPressed);
        box(phtb4, this::phtb4FocusGained, this::phtb4FocusLost, this::phtb4KeyPressed);
        box(plusMinusPhase, this::plusMinusPhaseFocusGained, this::plusMinusPhaseFocusLost, this::plusMinusPhaseKeyPressed);
        box(plusMinusPower, this::plusMinusPowerFocusGained, this::plusMinusPowerFocusLost, this::plusMinusPowerKeyPressed);
        box(pmt1, this::pmt1FocusGained, this::pmt1FocusLost, this::pmt1KeyPressed);
        box(pmt2, this::pmt2FocusGained, this::pmt2FocusLost, this::pmt2KeyPressed);
        box(pmt3, this::pmt3FocusGained, this::pmt3FocusLost, this::pmt3KeyPressed);
        box(powerTextBox, this::powerTextBoxFocusGained, this::powerTextBoxFocusLost, this::powerTextBoxKeyPressed);
        box(ptb2, this::ptb2FocusGained, this::ptb2FocusLost, this::ptb2KeyPressed);
        box(ptb3, this::ptb3FocusGained, this::ptb3FocusLost, this::ptb3KeyPressed);
        box(ptb4, this::ptb4FocusGained, this::ptb4FocusLost, this::ptb4KeyPressed);
        box(ptb5, this::ptb5FocusGained, this::ptb5FocusLost, this::ptb5KeyPressed);
        box(pts1, this::pts1FocusGained, this::pts1FocusLost, this::pts1KeyPressed);
        box(pts2, this::pts2FocusGained, this::pts2FocusLost, this::pts2KeyPressed);
        box(pts3, this::pts3FocusGained, this::pts3FocusLost, this::pts3KeyPressed);
        box(pts4, this::pts4FocusGained, this::pts4FocusLost, this::pts4KeyPressed);
        box(pts5, this::pts5FocusGained, this::pts5FocusLost, this::pts5KeyPressed);
        box(rept0, this::rept0FocusGained, this::rept0FocusLost, this::rept0KeyPressed);
        box(rept1, this::rept1FocusGained, this::rept1FocusLost, this::rept1KeyPressed);
        box(rept2, this::rept2FocusGained, this::rept2FocusLost, this::rept2KeyPressed);
        box(rept3, this::rept3FocusGained, this::rept3FocusLost, this::rept3KeyPressed);
        box(rept4, this::rept4FocusGained, this::rept4FocusLost, this::rept4KeyPressed);
        box(rept5, this::rept5FocusGained, this::rept5FocusLost, this::rept5KeyPressed);
        box(rept6, this::rept6FocusGained, this::rept6FocusLost, this::rept6KeyPressed);
        box(rept7, this::rept7FocusGained, this::rept7FocusLost, this::rept7KeyPressed);
        box(rept8, this::rept8FocusGained, this::rept8FocusLost, this::rept8KeyPressed);
        box(sftb1, this::sftb1FocusGained, this::sftb1FocusLost, this::sftb1KeyPressed);
        box(sftb2, this::sftb2FocusGained, this::sftb2FocusLost, this::sftb2KeyPressed);
        box(sftb3, this::sftb3FocusGained, this::sftb3FocusLost, this::sftb3KeyPressed);
        box(sftb4, this::sftb4FocusGained, this::sftb4FocusLost, this::sftb4KeyPressed);
        box(sftb5, this::sftb5FocusGained, this::sftb5FocusLost, this::sftb5KeyPressed);
        box(sftb6, this::sftb6FocusGained, this::sftb6FocusLost, this::sftb6KeyPressed);
        box(sftb7, this::sftb7FocusGained, this::sftb7FocusLost, this::sftb7KeyPressed);
        box(sftb8, this::sftb8FocusGained, this::sftb8FocusLost, this::sftb8KeyPressed);
        box(sftb9, this::sftb9FocusGained, this::sftb9FocusLost, this::sftb9KeyPressed);
        box(sftb10, this::sftb10FocusGained, this::sftb10FocusLost, this::sftb10KeyPressed);
        box(sftb11, this::sftb11FocusGained, this::sftb11FocusLost, this::sftb11KeyPressed);
        box(sftb12, this::sftb12FocusGained, this::sftb12FocusLost, this::sftb12KeyPressed);
        box(sftb13, this::sftb13FocusGained, this::sftb13FocusLost, this::sftb13KeyPressed);
        box(sftb14, this::sftb14FocusGained, this::sftb14FocusLost, this::sftb14KeyPressed);
        box(stsftb1, this::stsftb1FocusGained, this::stsftb1FocusLost, this::stsftb1KeyPressed);
        box(stsftb2, this::stsftb2FocusGained, this::stsftb2FocusLost, this::stsftb2KeyPressed);
        box(stsftb3, this::stsftb3FocusGained, this::stsftb3FocusLost, this::stsftb3KeyPressed);
        box(stsftb4, this::stsftb4FocusGained, this::stsftb4FocusLost, this::stsftb4KeyPressed);
        box(stsftb5, this::stsftb5FocusGained, this::stsftb5FocusLost, this::stsftb5KeyPressed);
        box(stsftb6, this::stsftb6FocusGained, this::stsftb6FocusLost, this::stsftb6KeyPressed);
        box(stsftb7, this::stsftb7FocusGained, this::stsftb7FocusLost, this::stsftb7KeyPressed);
        box(stsftb8, this::stsftb8FocusGained, this::stsftb8FocusLost, this::stsftb8KeyPressed);
        box(stsftb9, this::stsftb9FocusGained, this::stsftb9FocusLost, this::stsftb9KeyPressed);
        box(stsftb10, this::stsftb10FocusGained, this::stsftb10FocusLost, this::stsftb10KeyPressed);
        box(stsftb11, this::stsftb11FocusGained, this::stsftb11FocusLost, this::stsftb11KeyPressed);
        box(stsftb12, this::stsftb12FocusGained, this::stsftb12FocusLost, this::stsftb12KeyPressed);
        box(stsftb13, this::stsftb13FocusGained, this::stsftb13FocusLost, this::stsftb13KeyPressed);
        box(stsftb14, this::stsftb14FocusGained, this::stsftb14FocusLost, this::stsftb14KeyPressed);
        box(wdwt1, this::wdwt1FocusGained, this::wdwt1FocusLost, this::wdwt1KeyPressed);
        box(wdwt2, this::wdwt2FocusGained, this::wdwt2FocusLost, this::wdwt2KeyPressed);
        box(wdwt3, this::wdwt3FocusGained, this::wdwt3FocusLost, this::wdwt3KeyPressed);
        box(wdwt4, this::wdwt4FocusGained, this::wdwt4FocusLost, this::wdwt4KeyPressed);
        box(wdwt5, this::wdwt5FocusGained, this::wdwt5FocusLost, this::wdwt5KeyPressed);
        box(wdwt6, this::wdwt6FocusGained, this::wdwt6FocusLost, this::wdwt6KeyPressed);
        box(wdwt7, this::wdwt7FocusGained, this::wdwt7FocusLost, this::wdwt7KeyPressed);
        box(wdwt8, this::wdwt8FocusGained, this::wdwt8FocusLost, this::wdwt8KeyPressed);
        box(wid0, this::wid0FocusGained, this::wid0FocusLost, this::wid0KeyPressed);
        box(wid1, this::wid1FocusGained, this::wid1FocusLost, this::wid1KeyPressed);
        box(wid2, this::wid2FocusGained, this::wid2FocusLost, this::wid2KeyPressed);
        box(wid3, this::wid3FocusGained, this::wid3FocusLost, this::wid3KeyPressed);
        box(wid4, this::wid4FocusGained, this::wid4FocusLost, this::wid4KeyPressed);
        box(wid5, this::wid5FocusGained, this::wid5FocusLost, this::wid5KeyPressed);
        box(wid6, this::wid6FocusGained, this::wid6FocusLost, this::wid6KeyPressed);
        box(wid7, this::wid7FocusGained, this::wid7FocusLost, this::wid7KeyPressed);
        box(wid8, this::wid8FocusGained, this::wid8FocusLost, this::wid8KeyPressed);

        IPAddrQuestionButton.addActionListener(this::IPAddrQuestionButtonActionPerformed);
        amButton.addActionListener(this::amButtonActionPerformed);
        amplitudeModRadio.addActionListener(this::amplitudeModRadioActionPerformed);
        deviceButton1.addActionListener(this::deviceButton1ActionPerformed);
        deviceButton2.addActionListener(this::deviceButton2ActionPerformed);
        deviceButton3.addActionListener(this::deviceButton3ActionPerformed);
        deviceButton4.addActionListener(this::deviceButton4ActionPerformed);
        deviceButton5.addActionListener(this::deviceButton5ActionPerformed);
        deviceButton6.addActionListener(this::deviceButton6ActionPerformed);
        deviceButton7.addActionListener(this::deviceButton7ActionPerformed);
        deviceButton8.addActionListener(this::deviceButton8ActionPerformed);
        deviceButton9.addActionListener(this::deviceButton9ActionPerformed);
        deviceButton10.addActionListener(this::deviceButton10ActionPerformed);
        deviceButton11.addActionListener(this::deviceButton11ActionPerformed);
        deviceButton12.addActionListener(this::deviceButton12ActionPerformed);
        deviceButton13.addActionListener(this::deviceButton13ActionPerformed);
        deviceButton14.addActionListener(this::deviceButton14ActionPerformed);
        deviceButton15.addActionListener(this::deviceButton15ActionPerformed);
        deviceButton16.addActionListener(this::deviceButton16ActionPerformed);
        dwnSwpFreqDirRadio.addActionListener(this::dwnSwpFreqDirRadioActionPerformed);
        dwnloadNarrowListButton.addActionListener(this::dwnloadNarrowListButtonActionPerformed);
        dwnloadNarrowListFileButton.addActionListener(this::dwnloadNarrowListFileButtonActionPerformed);
        dwnloadWideListButton.addActionListener(this::dwnloadWideListButtonActionPerformed);
        dwnloadWideListFileButton.addActionListener(this::dwnloadWideListFileButtonActionPerformed);
        externalPulseRadio.addActionListener(this::externalPulseRadioActionPerformed);
        externalRadio.addActionListener(this::externalRadioActionPerformed);
        externalRadio10mhz.addActionListener(this::externalRadio10mhzActionPerformed);
        factorySettingButton.addActionListener(this::factorySettingButtonActionPerformed);
        fmButton.addActionListener(this::fmButtonActionPerformed);
        fmModRadio.addActionListener(this::fmModRadioActionPerformed);
        fmPmInvertCheckBox.addActionListener(this::fmPmInvertCheckBoxActionPerformed);
        freeSwpFreqTrigRadio.addActionListener(this::freeSwpFreqTrigRadioActionPerformed);
        integerNRadio.addActionListener(this::integerNRadioActionPerformed);
        internalPulseRadio.addActionListener(this::internalPulseRadioActionPerformed);
        internalPulseTriggerRadio.addActionListener(this::internalPulseTriggerRadioActionPerformed);
        internalRadio.addActionListener(this::internalRadioActionPerformed);
        locateDeviceButton.addActionListener(this::locateDeviceButtonActionPerformed);
        modButton.addActionListener(this::modButtonActionPerformed);
        modEnableButton.addActionListener(this::modEnableButtonActionPerformed);
        narrowBandQuestionButton.addActionListener(this::narrowBandQuestionButtonActionPerformed);
        narrowBandRadio.addActionListener(this::narrowBandRadioActionPerformed);
        narrowFreeRunningRadio.addActionListener(this::narrowFreeRunningRadioActionPerformed);
        narrowTriggerIndividualRadio.addActionListener(this::narrowTriggerIndividualRadioActionPerformed);
        narrowTriggerListRadio.addActionListener(this::narrowTriggerListRadioActionPerformed);
        ndwt2.addActionListener(this::ndwt2ActionPerformed);
        noFactoryButton.addActionListener(this::noFactoryButtonActionPerformed);
        noModRadio.addActionListener(this::noModRadioActionPerformed);
        openNarrowListButton.addActionListener(this::openNarrowListButtonActionPerformed);
        openWideListButton.addActionListener(this::openWideListButtonActionPerformed);
        optionsButton.addActionListener(this::optionsButtonActionPerformed);
        phaseModRadio.addActionListener(this::phaseModRadioActionPerformed);
        pmButton.addActionListener(this::pmButtonActionPerformed);
        pointSwpFreqTrigRadio.addActionListener(this::pointSwpFreqTrigRadioActionPerformed);
        powerOnOffButton.addActionListener(this::powerOnOffButtonActionPerformed);
        pulseButton.addActionListener(this::pulseButtonActionPerformed);
        pulseRadio.addActionListener(this::pulseRadioActionPerformed);
        rampSwpFreqTrigRadio.addActionListener(this::rampSwpFreqTrigRadioActionPerformed);
        recallStateButton.addActionListener(this::recallStateButtonActionPerformed);
        saveNarrowListToFileButton.addActionListener(this::saveNarrowListToFileButtonActionPerformed);
        saveStateButton.addActionListener(this::saveStateButtonActionPerformed);
        saveWideListToFileButton.addActionListener(this::saveWideListToFileButtonActionPerformed);
        searchIPButton.addActionListener(this::searchIPButtonActionPerformed);
        setButton.addActionListener(this::setButtonActionPerformed);
        sweepButton.addActionListener(this::sweepButtonActionPerformed);
        sweepOnOffButton.addActionListener(this::sweepOnOffButtonActionPerformed);
        upSwpFreqDirRadio.addActionListener(this::upSwpFreqDirRadioActionPerformed);
        uploadNarrowListButton.addActionListener(this::uploadNarrowListButtonActionPerformed);
        uploadWideListButton.addActionListener(this::uploadWideListButtonActionPerformed);
        wideBandQuestionButton.addActionListener(this::wideBandQuestionButtonActionPerformed);
        wideBandRadio.addActionListener(this::wideBandRadioActionPerformed);
        wideFreeRunningRadio.addActionListener(this::wideFreeRunningRadioActionPerformed);
        wideTriggerIndividualRadio.addActionListener(this::wideTriggerIndividualRadioActionPerformed);
        wideTriggerListRadio.addActionListener(this::wideTriggerListRadioActionPerformed);
        yesFactoryButton.addActionListener(this::yesFactoryButtonActionPerformed);

        onMouse(IPAddrQuestionButton, this::IPAddrQuestionButtonMousePressed, this::IPAddrQuestionButtonMouseReleased);
        onMouse(amButton, this::amButtonMousePressed, this::amButtonMouseReleased);
        onMouse(dwnloadNarrowListButton, this::dwnloadNarrowListButtonMousePressed, this::dwnloadNarrowListButtonMouseReleased);
        onMouse(dwnloadNarrowListFileButton, this::dwnloadNarrowListFileButtonMousePressed, this::dwnloadNarrowListFileButtonMouseReleased);
        onMouse(dwnloadWideListButton, this::dwnloadWideListButtonMousePressed, this::dwnloadWideListButtonMouseReleased);
        onMouse(dwnloadWideListFileButton, this::dwnloadWideListFileButtonMousePressed, this::dwnloadWideListFileButtonMouseReleased);
        onMouse(factorySettingButton, this::factorySettingButtonMousePressed, this::factorySettingButtonMouseReleased);
        onMouse(fmButton, this::fmButtonMousePressed, this::fmButtonMouseReleased);
        onMouse(fmtb12, null, null, this::fmtb12MouseEntered);
        onMouse(ftb12, null, null, this::ftb12MouseEntered);
        onMouse(jPanel2, null, null, this::jPanel2MouseEntered);
        onMouse(locateDeviceButton, this::locateDeviceButtonMousePressed, this::locateDeviceButtonMouseReleased);
        onMouse(modButton, this::modButtonMousePressed, this::modButtonMouseReleased);
        onMouse(modEnableButton, this::modEnableButtonMousePressed, this::modEnableButtonMouseReleased);
        onMouse(narrowBandQuestionButton, this::narrowBandQuestionButtonMousePressed, this::narrowBandQuestionButtonMouseReleased);
        onMouse(noFactoryButton, this::noFactoryButtonMousePressed, this::noFactoryButtonMouseReleased);
        onMouse(openNarrowListButton, this::openNarrowListButtonMousePressed, this::openNarrowListButtonMouseReleased);
        onMouse(openWideListButton, this::openWideListButtonMousePressed, this::openWideListButtonMouseReleased);
        onMouse(optionsButton, this::optionsButtonMousePressed, this::optionsButtonMouseReleased);
        onMouse(pmButton, this::pmButtonMousePressed, this::pmButtonMouseReleased);
        onMouse(powerOnOffButton, this::powerOnOffButtonMousePressed, this::powerOnOffButtonMouseReleased, this::powerOnOffButtonMouseEntered);
        onMouse(pulseButton, this::pulseButtonMousePressed, this::pulseButtonMouseReleased);
        onMouse(recallStateButton, this::recallStateButtonMousePressed, this::recallStateButtonMouseReleased);
        onMouse(saveNarrowListToFileButton, this::saveNarrowListToFileButtonMousePressed, this::saveNarrowListToFileButtonMouseReleased);
        onMouse(saveStateButton, this::saveStateButtonMousePressed, this::saveStateButtonMouseReleased);
        onMouse(saveWideListToFileButton, this::saveWideListToFileButtonMousePressed, this::saveWideListToFileButtonMouseReleased);
        onMouse(searchIPButton, this::searchIPButtonMousePressed, this::searchIPButtonMouseReleased);
        onMouse(setButton, this::setButtonMousePressed, this::setButtonMouseReleased);
        onMouse(sweepButton, this::sweepButtonMousePressed, this::sweepButtonMouseReleased);
        onMouse(sweepOnOffButton, this::sweepOnOffButtonMousePressed, this::sweepOnOffButtonMouseReleased);
        onMouse(uploadNarrowListButton, this::uploadNarrowListButtonMousePressed, this::uploadNarrowListButtonMouseReleased);
        onMouse(uploadWideListButton, this::uploadWideListButtonMousePressed, this::uploadWideListButtonMouseReleased);
        onMouse(wideBandQuestionButton, this::wideBandQuestionButtonMousePressed, this::wideBandQuestionButtonMouseReleased);
        onMouse(yesFactoryButton, this::yesFactoryButtonMousePressed, this::yesFactoryButtonMouseReleased);
        onWindowLostFocus(factoryPresetAskWindow, this::factoryPresetAskWindowWindowLostFocus);
        onWindowLostFocus(importListWindow, this::importListWindowWindowLostFocus);
        onWindowLostFocus(importListWindow1, this::importListWindow1WindowLostFocus);
        onKeyPressed(ipAddrTextField, this::ipAddrTextFieldKeyPressed);
        onFocus(listTextArea, this::listTextAreaFocusGained, null);
        onFocus(narrowListTextArea, this::narrowListTextAreaFocusGained, null);
        onWindowLostFocus(noListPopupWindow, this::noListPopupWindowWindowLostFocus);
        onWindowLostFocus(popupWindow, this::popupWindowWindowLostFocus);
        onWindowClosing(popupWindow, this::popupWindowWindowClosing);
    }

    /** Sets each box's Document, width and alignment; with enterJumps, Enter moves to the next group. */
    private void digits(JTextField[] boxes, Document[] docs, boolean enterJumps) {
        for (int i = 0; i < boxes.length; i++) {
            boxes[i].setDocument(docs[i]);
            boxes[i].setColumns(docs[i] == docp5 || docs[i] == docph4 ? 2 : 1);
            boxes[i].setHorizontalAlignment(JTextField.CENTER);
            if (enterJumps)
                enterNextComponent(boxes[i]);
        }
    }

    /** Gives an image button its starting icon, with its caption drawn over it. */
    private void icon(JButton button, String image) {
        if (image != null)
            button.setIcon(createImageIcon("eobjs/images/" + image, "XX"));
        button.setHorizontalTextPosition(JButton.CENTER);
        button.setVerticalTextPosition(JButton.CENTER);
    }

    private static void box(JTextField box, Consumer<FocusEvent> gained, Consumer<FocusEvent> lost, Consumer<KeyEvent> key) {
        onFocus(box, gained, lost);
        onKeyPressed(box, key);
    }

    private static void onFocus(Component c, Consumer<FocusEvent> gained, Consumer<FocusEvent> lost) {
        c.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent e) {
                if (gained != null)
                    gained.accept(e);
            }
            @Override
            public void focusLost(FocusEvent e) {
                if (lost != null)
                    lost.accept(e);
            }
        });
    }

    private static void onKeyPressed(Component c, Consumer<KeyEvent> h) {
        c.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                h.accept(e);
            }
        });
    }

    private static void onMouse(Component c, Consumer<MouseEvent> pressed, Consumer<MouseEvent> released) {
        onMouse(c, pressed, released, null);
    }

    /** A null handler leaves that event unhandled. */
    private static void onMouse(Component c, Consumer<MouseEvent> pressed, Consumer<MouseEvent> released,
            Consumer<MouseEvent> entered) {
        c.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                if (pressed != null)
                    pressed.accept(e);
            }
            @Override
            public void mouseReleased(MouseEvent e) {
                if (released != null)
                    released.accept(e);
            }
            @Override
            public void mouseEntered(MouseEvent e) {
                if (entered != null)
                    entered.accept(e);
            }
        });
    }

    private static void onWindowLostFocus(Window w, Consumer<WindowEvent> h) {
        w.addWindowFocusListener(new WindowAdapter() {
            @Override
            public void windowLostFocus(WindowEvent e) {
                h.accept(e);
            }
        });
    }

    private static void onWindowClosing(Window w, Consumer<WindowEvent> h) {
        w.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                h.accept(e);
            }
        });
    }

    /** A left-aligned row that a column does not stretch in height. */
    private static JPanel row(Component... cs) {
        JPanel p = new JPanel() {
            @Override
            public Dimension getMaximumSize() {
                return new Dimension(Integer.MAX_VALUE, getPreferredSize().height);
            }
        };
        return fill(p, new FlowLayout(FlowLayout.LEFT, 2, 2), cs);
    }

    private static JPanel column(Component... cs) {
        return fill(new JPanel(), null, cs);
    }

    /** Lays out p with lm, or as a left-aligned column when lm is null, and adds cs. */
    private static JPanel fill(JPanel p, LayoutManager lm, Component... cs) {
        p.setLayout(lm != null ? lm : new BoxLayout(p, BoxLayout.Y_AXIS));
        for (Component c : cs) {
            if (lm == null && c instanceof JComponent)
                ((JComponent) c).setAlignmentX(Component.LEFT_ALIGNMENT);
            p.add(c);
        }
        return p;
    }

    private static void group(ButtonGroup g, AbstractButton... bs) {
        for (AbstractButton b : bs)
            g.add(b);
    }

    private static void popup(JFrame f, JComponent content) {
        f.getContentPane().add(content);
        f.pack();
    }

    /** The state each tab button leaves: only c in t, selected, its tab disabled. */
    private static void showOnly(JTabbedPane t, Component c) {
        t.removeAll();
        t.add(c);
        t.setSelectedComponent(c);
        t.setEnabledAt(0, false);
    }
    
    
    
    
    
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
/**
 * Main window. Each panel is shown alone in jTabbedPane1. Handlers mostly record requested changes
 * as flags in cv. Each digit box edits one decimal place of power, phase or wide dwell time.
 */
    private JButton dwnloadWideListButton;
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
    /**
     * Dwell-time digit boxes for the wide band. The shown key handlers follow the same tenfold
     * steps as the narrow boxes: wdwt5 steps by 10000, wdwt6 by 100000 and wdwt7 by 1000000.
     */
    private JTextField wdwt1;
    private JTextField wdwt2;
    private JTextField wdwt3;
    private JTextField wdwt4;
    ReferenceIE rie = null;
    SaveDataFile saveFile;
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
        // getVersion18 is below 200, the version from which its modulation settings are read. Low
        // units, non-module devices and devices without a serial always open it. This test reads
        // getVersion18, not the getVersionRead used by the sweep check.
        if (GlobalDefines.isModuleUnit(dt.getDeviceName()) == false             //not a module unit
                || dt.getSerialNumber().equals(dt.getEmptySerial())           //no serial number
                || (GlobalDefines.isModuleUnit(dt.getDeviceName()) && !GlobalDefines.isModuleHigh(dt.getDeviceName())) //module low
                || (GlobalDefines.isModuleHigh(dt.getDeviceName()) && opt.getVersion18() >= 200)) { //module high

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
/**
 * Main window. Its handlers edit the narrow and wide lists, their modes and dwell times, and run
 * the factory-preset popup. Every change is reported only by raising a flag in cv.
 */

    private javax.swing.JButton dwnloadNarrowListButton;
  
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

/**
 * This frame holds digit boxes for frequency (ftb13 down to ftb2, plus freqTextBox), FM deviation
 * (fmt5 to fmt3) and two dwell times (wdwt8, ndwt8). Each box takes either a typed digit or an up
 * or down arrow, and after a successful update it raises a change flag on cv.
 */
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

/**
 * Frame holding rows of single-digit text boxes for the FM deviation (fmt*) and the sweep start
 * frequency (stsftb*), plus a tab pane that shows one of fmPanel, pmPanel, amPanel or
 * modEnablePanel at a time.
 */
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
/**
 * Frame where frequency and dwell values are edited one decimal digit per text box. Every
 * KeyPressed handler follows one pattern. A typed digit replaces its box's text. An Up or Down
 * arrow adds or subtracts the box's place value. Each path ends by redrawing the boxes and raising
 * a change flag on cv. Box N carries place value 10^(N-1): sftb1 steps by 1, sftb4 by 1000,
 * stsftb13 by 10^12, dwt7 by 10^6.
 */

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

/**
 * Editor frame in which each value is split across single-digit text boxes. The number in a box
 * name is that digit's place, counted from the right, so dwt1 is the ones digit and dwt6 is the
 * 100000 digit. Each key handler follows the same pattern: read the boxes, apply the edit, redraw
 * the boxes, then raise a change flag on cv.
 */
    private JButton     amButton;
    private JTextField  dwt1;
    private JTextField  dwt2;
    private JTextField  dwt3;
    private JTextField  dwt4;
    private JTextField  dwt5;
    private JTextField  dwt6;
    private JButton     fmButton;
    /**
     * Digit boxes run from the highest suffix, the most significant digit, down to the lowest. In
     * the main frequency row, freqTextBox takes the place a ftb1 would have.
     */
    private JTextField  ftb14;
    private JLabel      listModeDwellLabel;
    private JButton     modEnableButton;
    private JButton     pmButton;
    private JTextField  ptb5;
    private JTextField  pts1;
    private JTextField  pts2;
    private JTextField  pts3;
    private JTextField  pts4;
    private JTextField  pts5;
    private JTextField  sftb14;
    private JTextField  stsftb14;


    /**
     * Sixth dwell digit (place 100000). dwt1 to dwt5 repeat this handler with steps of 1, 10, 100,
     * 1000 and 10000.
     */
    private void dwt6KeyPressed(KeyEvent evt)
    {

        int newDigit = getKeyDigit(evt);
        if( newDigit >=0 )
        {
            try{
               // The typed digit is written into the box before getDwellTimeTextBoxes(1) runs, so
               // that read sees the new digit. Swapping these two lines would read the old digit.
               dwt6.setText(String.valueOf(newDigit));// force this digit as	has been entered
               this.getDwellTimeTextBoxes(1);

               this.setFreqDwellTimeTextBoxes();
               cv.setChangeDwell(true);
            }
            catch (Exception exc)
            {
                // Any exception is swallowed here. The boxes are redrawn and setChangeDwell is not
                // reached, so a failed edit raises no change flag.
                this.setFreqDwellTimeTextBoxes();
            }

        }

        // This is a separate if rather than an else. A key goes through both blocks only if
        // getKeyDigit and the arrow tests both accept it.
        if(pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt) )
        {
            // This read sits outside the try, so an exception thrown by it is not caught in this
            // handler.
            this.getDwellTimeTextBoxes(0);
           try{

              if(pressedArrowKeyUp(evt))
                  setDwellSigDigits(100000); //adjust five digits up
              else
                  setDwellSigDigits(-100000); //adjust five digit down

            this.setFreqDwellTimeTextBoxes();
          	cv.setChangeDwell(true);
           }
           catch (Exception exc)
           {
               this.setFreqDwellTimeTextBoxes();
           }

        }

    }

    private void dwt5KeyPressed(KeyEvent evt)
    {

        int newDigit = getKeyDigit(evt);
        if( newDigit >=0 )
        {
            try{
               dwt5.setText(String.valueOf(newDigit));// force this digit
               this.getDwellTimeTextBoxes(1);

               this.setFreqDwellTimeTextBoxes();
               cv.setChangeDwell(true);
            }
            catch (Exception exc)
            {
                this.setFreqDwellTimeTextBoxes();
            }

        }

        if(pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt) )
        {
            this.getDwellTimeTextBoxes(0);
           try{

              if(pressedArrowKeyUp(evt))
                  setDwellSigDigits(10000); //adjust four digits up
              else
                  setDwellSigDigits(-10000); //adjust four digit down

            this.setFreqDwellTimeTextBoxes();
          	cv.setChangeDwell(true);
           }
           catch (Exception exc)
           {
               this.setFreqDwellTimeTextBoxes();
           }

        }


    }

    /**
     * Ones digit of the dwell value. The arrow step is 1, the smallest change the boxes can show.
     */
    private void dwt1KeyPressed(KeyEvent evt)
    {

        int newDigit = getKeyDigit(evt);
        if( newDigit >=0 )
        {
            try{
               dwt1.setText(String.valueOf(newDigit));// force this digit as	has been entered
               this.getDwellTimeTextBoxes(1);

               this.setFreqDwellTimeTextBoxes();
               cv.setChangeDwell(true);
            }
            catch (Exception exc)
            {
                this.setFreqDwellTimeTextBoxes();
            }

        }


        if(pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt) )
        {
            this.getDwellTimeTextBoxes(0);
           try{

              if(pressedArrowKeyUp(evt))
                  setDwellSigDigits(1);
              else
                  setDwellSigDigits(-1);

            this.setFreqDwellTimeTextBoxes();
          	cv.setChangeDwell(true);
           }
           catch (Exception exc)
           {
               this.setFreqDwellTimeTextBoxes();
           }

        }


    }

    private void dwt2KeyPressed(KeyEvent evt)
    {

        int newDigit = getKeyDigit(evt);
        if( newDigit >=0 )
        {
            try{
               dwt2.setText(String.valueOf(newDigit));// force this digit as	has been entered
               this.getDwellTimeTextBoxes(1);

               this.setFreqDwellTimeTextBoxes();
               cv.setChangeDwell(true);
            }
            catch (Exception exc)
            {
                this.setFreqDwellTimeTextBoxes();
            }

        }


        if(pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt) )
        {
            this.getDwellTimeTextBoxes(0);
           try{

              if(pressedArrowKeyUp(evt))
                  setDwellSigDigits(10);
              else
                  setDwellSigDigits(-10);

            this.setFreqDwellTimeTextBoxes();
          	cv.setChangeDwell(true);
           }
           catch (Exception exc)
           {
               this.setFreqDwellTimeTextBoxes();
           }

        }

    }

    private void dwt3KeyPressed(KeyEvent evt)
    {

        int newDigit = getKeyDigit(evt);
        if( newDigit >=0 )
        {
            try{
               dwt3.setText(String.valueOf(newDigit));// force this digit as	has been entered
               this.getDwellTimeTextBoxes(1);

               this.setFreqDwellTimeTextBoxes();
               cv.setChangeDwell(true);
            }
            catch (Exception exc)
            {
                this.setFreqDwellTimeTextBoxes();
            }

        }

        if(pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt) )
        {
            this.getDwellTimeTextBoxes(0);
           try{

              if(pressedArrowKeyUp(evt))
                  setDwellSigDigits(100);
              else
                  setDwellSigDigits(-100);

            this.setFreqDwellTimeTextBoxes();
          	cv.setChangeDwell(true);
           }
           catch (Exception exc)
           {
               this.setFreqDwellTimeTextBoxes();
           }

        }

    }

    private void dwt4KeyPressed(KeyEvent evt)
    {

        int newDigit = getKeyDigit(evt);
        if( newDigit >=0 )
        {
            try{
               dwt4.setText(String.valueOf(newDigit));// force this digit
               this.getDwellTimeTextBoxes(1);

               this.setFreqDwellTimeTextBoxes();
               cv.setChangeDwell(true);
            }
            catch (Exception exc)
            {
                this.setFreqDwellTimeTextBoxes();
            }

        }


        if(pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt) )
        {
            this.getDwellTimeTextBoxes(0);
           try{

              if(pressedArrowKeyUp(evt))
                  setDwellSigDigits(1000);
              else
                  setDwellSigDigits(-1000);

            this.setFreqDwellTimeTextBoxes();
          	cv.setChangeDwell(true);
           }
           catch (Exception exc)
           {
               this.setFreqDwellTimeTextBoxes();
           }

        }

    }

    /**
     * Focus handlers tint the active box grey (204,204,204) and restore white on exit. This marks
     * which digit the next digit or arrow key will change. Every digit box has this same pair.
     */
    private void dwt1FocusLost(FocusEvent evt)
    {
        dwt1.setBackground(Color.white);
    }

    private void dwt1FocusGained(FocusEvent evt)
    {
        dwt1.setBackground(new Color(204,204,204));
    }

    private void dwt2FocusLost(FocusEvent evt)
    {
        dwt2.setBackground(Color.white);
    }

    private void dwt2FocusGained(FocusEvent evt)
    {
        dwt2.setBackground(new Color(204,204,204));
    }

    private void dwt3FocusLost(FocusEvent evt)
    {
        dwt3.setBackground(Color.white);
    }

    private void dwt3FocusGained(FocusEvent evt)
    {
        dwt3.setBackground(new Color(204,204,204));
    }

    private void dwt4FocusLost(FocusEvent evt)
    {
        dwt4.setBackground(Color.white);
    }

    private void dwt4FocusGained(FocusEvent evt)
    {
        dwt4.setBackground(new Color(204,204,204));
    }

    private void dwt5FocusLost(FocusEvent evt)
    {
        dwt5.setBackground(Color.white);
    }

    private void dwt5FocusGained(FocusEvent evt)
    {
        dwt5.setBackground(new Color(204,204,204));
    }

    private void dwt6FocusLost(FocusEvent evt)
    {
        dwt6.setBackground(Color.white);
    }

    private void dwt6FocusGained(FocusEvent evt)
    {
        dwt6.setBackground(new Color(204,204,204));
    }

    private void dwt7FocusLost(FocusEvent evt)
    {
        dwt7.setBackground(Color.white);
    }

    private void dwt7FocusGained(FocusEvent evt)
    {
        dwt7.setBackground(new Color(204,204,204));
    }

    private void dwt8FocusLost(FocusEvent evt)
    {
        dwt8.setBackground(Color.white);
    }

    private void dwt8FocusGained(FocusEvent evt)
    {
        dwt8.setBackground(new Color(204,204,204));
    }


    /**
     * Ones digit of the points value. pts2 to pts5 repeat this handler with steps of 10, 100, 1000
     * and 10000, and each raises setChangePoints rather than the dwell flag.
     */
    private void pts1KeyPressed(KeyEvent evt)
    {

        int newDigit = getKeyDigit(evt);
        if( newDigit >=0 )
        {
            try{
               pts1.setText(String.valueOf(newDigit));// force this digit as	has been entered
               this.getPointsTextBoxes(1);

               this.setFreqPointsTextBoxes();
               cv.setChangePoints(true);
            }
            catch (Exception exc)
            {
                this.setFreqPointsTextBoxes();
            }

        }

        if(pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt) )
        {
            this.getPointsTextBoxes(0);
           try{

              if(pressedArrowKeyUp(evt))
                  setFreqPointsSigDigits(1);
              else
                  setFreqPointsSigDigits(-1);

            this.setFreqPointsTextBoxes();
          	cv.setChangePoints(true);
           }
           catch (Exception exc)
           {
               this.setFreqPointsTextBoxes();
           }

        }
    }

    private void pts2KeyPressed(KeyEvent evt)
    {

        int newDigit = getKeyDigit(evt);
        if( newDigit >=0 )
        {
            try{
               pts2.setText(String.valueOf(newDigit));// force this digit as	has been entered
               this.getPointsTextBoxes(1);

               this.setFreqPointsTextBoxes();
               cv.setChangePoints(true);
            }
            catch (Exception exc)
            {
                this.setFreqPointsTextBoxes();
            }

        }

        if(pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt) )
        {
            this.getPointsTextBoxes(0);
           try{

              if(pressedArrowKeyUp(evt))
                  setFreqPointsSigDigits(10);
              else
                  setFreqPointsSigDigits(-10);

            this.setFreqPointsTextBoxes();
          	cv.setChangePoints(true);
           }
           catch (Exception exc)
           {
               this.setFreqPointsTextBoxes();
           }

        }
    }

    private void pts3KeyPressed(KeyEvent evt)
    {

        int newDigit = getKeyDigit(evt);
        if( newDigit >=0 )
        {
            try{
               pts3.setText(String.valueOf(newDigit));// force this digit as	has been entered
               this.getPointsTextBoxes(1);

               this.setFreqPointsTextBoxes();
               cv.setChangePoints(true);
            }
            catch (Exception exc)
            {
                this.setFreqPointsTextBoxes();
            }

        }

        if(pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt) )
        {
            this.getPointsTextBoxes(0);
           try{

              if(pressedArrowKeyUp(evt))
                  setFreqPointsSigDigits(100);
              else
                  setFreqPointsSigDigits(-100);

            this.setFreqPointsTextBoxes();
          	cv.setChangePoints(true);
           }
           catch (Exception exc)
           {
               this.setFreqPointsTextBoxes();
           }

        }
    }

    private void pts4KeyPressed(KeyEvent evt)
    {

        int newDigit = getKeyDigit(evt);
        if( newDigit >=0 )
        {
            try{
               pts4.setText(String.valueOf(newDigit));// force this digit as	has been entered
               this.getPointsTextBoxes(1);

               this.setFreqPointsTextBoxes();
               cv.setChangePoints(true);
            }
            catch (Exception exc)
            {
                this.setFreqPointsTextBoxes();
            }

        }

        if(pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt) )
        {
            this.getPointsTextBoxes(0);
           try{

              if(pressedArrowKeyUp(evt))
                  setFreqPointsSigDigits(1000);
              else
                  setFreqPointsSigDigits(-1000);

            this.setFreqPointsTextBoxes();
          	cv.setChangePoints(true);
           }
           catch (Exception exc)
           {
               this.setFreqPointsTextBoxes();
           }

        }
    }

    private void pts5KeyPressed(KeyEvent evt)
    {

        int newDigit = getKeyDigit(evt);
        if( newDigit >=0 )
        {
            try{
               pts5.setText(String.valueOf(newDigit));// force this digit as	has been entered
               this.getPointsTextBoxes(1);

               this.setFreqPointsTextBoxes();
               cv.setChangePoints(true);
            }
            catch (Exception exc)
            {
                this.setFreqPointsTextBoxes();
            }

        }

        if(pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt) )
        {
            this.getPointsTextBoxes(0);
           try{

              if(pressedArrowKeyUp(evt))
                  setFreqPointsSigDigits(10000);
              else
                  setFreqPointsSigDigits(-10000);

            this.setFreqPointsTextBoxes();
          	cv.setChangePoints(true);
           }
           catch (Exception exc)
           {
               this.setFreqPointsTextBoxes();
           }

        }
    }

    private void pts1FocusLost(FocusEvent evt)
    {
        pts1.setBackground(Color.white);
    }

    private void pts1FocusGained(FocusEvent evt)
    {
        pts1.setBackground(new Color(204,204,204));
    }

    private void pts2FocusLost(FocusEvent evt)
    {
        pts2.setBackground(Color.white);
    }

    private void pts2FocusGained(FocusEvent evt)
    {
        pts2.setBackground(new Color(204,204,204));
    }

    private void pts3FocusLost(FocusEvent evt)
    {
        pts3.setBackground(Color.white);
    }

    private void pts3FocusGained(FocusEvent evt)
    {
        pts3.setBackground(new Color(204,204,204));
    }

    private void pts4FocusLost(FocusEvent evt)
    {
        pts4.setBackground(Color.white);
    }

    private void pts4FocusGained(FocusEvent evt)
    {
        pts4.setBackground(new Color(204,204,204));
    }

    private void pts5FocusLost(FocusEvent evt)
    {
        pts5.setBackground(Color.white);
    }

    private void pts5FocusGained(FocusEvent evt)
    {
        pts5.setBackground(new Color(204,204,204));
    }


    /**
     * Each sweep radio only records the choice in swp and flags cv. Other code must read the flag
     * for the change to reach anything else.
     */
    private void upSwpFreqDirRadioActionPerformed(ActionEvent evt)
    {
        swp.setSweepDirUp();
        cv.setChangeSwpFreqDir(true);
    }


    private void dwnSwpFreqDirRadioActionPerformed(ActionEvent evt)
    {
        swp.setSweepDirDown();
        cv.setChangeSwpFreqDir(true);
    }


    private void freeSwpFreqTrigRadioActionPerformed(ActionEvent evt)
    {
        swp.setTriggerFree();
        cv.setChangeSwpFreqTrig(true);
    }


    private void pointSwpFreqTrigRadioActionPerformed(ActionEvent evt)
    {
        swp.setTriggerPoint();
        cv.setChangeSwpFreqTrig(true);
    }


   /**
    * Ramp trigger sets the same trigger-change flag as the free and point options, so a reader of
    * the flag cannot tell which trigger was chosen without asking swp.
    */
   private void rampSwpFreqTrigRadioActionPerformed(ActionEvent evt)
    {
        swp.setTriggerRamp();
        cv.setChangeSwpFreqTrig(true);

    }

    /**
     * Pressing swaps in the DWN image and drops the font to 17. Releasing restores the UP image at
     * 18, which gives the button a pushed-in look. The same pair is used for the fm, pm and am
     * buttons.
     */
    private void modEnableButtonMousePressed(MouseEvent evt)
    {
        // The path is relative to this class's resources, so the images must sit under
        // eobjs/images beside it.
        ImageIcon  mI = createImageIcon("eobjs/images/2_Orange_Butt_DWN_90x30.gif","XX");
        modEnableButton.setIcon( mI);
        modEnableButton.setFont(setMyFont(17f));

    }

    private void modEnableButtonMouseReleased(MouseEvent evt)
    {
        ImageIcon  mI = createImageIcon("eobjs/images/2_Orange_Butt_UP_90x30.gif","XX");
        modEnableButton.setIcon( mI);
        modEnableButton.setFont(setMyFont(18f));

    }

    private void fmButtonMousePressed(MouseEvent evt)
    {
        ImageIcon  mI = createImageIcon("eobjs/images/2_Orange_Butt_DWN_90x30.gif","XX");
        fmButton.setIcon( mI);
        fmButton.setFont(setMyFont(17f));

    }

    private void fmButtonMouseReleased(MouseEvent evt)
    {
       ImageIcon  mI = createImageIcon("eobjs/images/2_Orange_Butt_UP_90x30.gif","XX");
       fmButton.setIcon( mI);
       fmButton.setFont(setMyFont(18f));

    }


    private void pmButtonMousePressed(MouseEvent evt)
    {
        ImageIcon  mI = createImageIcon("eobjs/images/2_Orange_Butt_DWN_90x30.gif","XX");
        pmButton.setIcon( mI);
        pmButton.setFont(setMyFont(17f));

    }

    private void pmButtonMouseReleased(MouseEvent evt)
    {
       ImageIcon  mI = createImageIcon("eobjs/images/2_Orange_Butt_UP_90x30.gif","XX");
       pmButton.setIcon( mI);
       pmButton.setFont(setMyFont(18f));

    }

    private void amButtonMousePressed(MouseEvent evt)
    {
        ImageIcon  mI = createImageIcon("eobjs/images/2_Orange_Butt_DWN_90x30.gif","XX");
        amButton.setIcon( mI);
        amButton.setFont(setMyFont(17f));

    }

    private void amButtonMouseReleased(MouseEvent evt)
    {
       ImageIcon  mI = createImageIcon("eobjs/images/2_Orange_Butt_UP_90x30.gif","XX");
       amButton.setIcon( mI);
       amButton.setFont(setMyFont(18f));

    }

    private void ftb14FocusGained(FocusEvent evt)
    {
        ftb14.setBackground(new Color(204,204,204));
    }

    private void ftb14FocusLost(FocusEvent evt)
    {
        ftb14.setBackground(Color.white);
    }


    /**
     * Unlike the other digit handlers, this one handles arrows only in the else branch, so a key
     * that getKeyDigit accepts as a digit never also steps the value here.
     */
    private void ftb14KeyPressed(KeyEvent evt)
    {
        int newDigit = getKeyDigit(evt);
        if( newDigit >=0 )
        {
            try{
               ftb14.setText(String.valueOf(newDigit));// force this digit
               // Mode 1 is the read used after a typed digit and mode 0 the read used before an
               // arrow step. The same split holds for every get...TextBoxes call in this class.
               this.getFreqTextBoxes(1);

               this.setFreqTextBoxes();
               // The device name is read from dt on every change, so dt must be non-null by the
               // time this box receives a key.
               cv.setChangeFreq(true,dt.getDeviceName());
            }
            catch (Exception exc)
            {
                this.setFreqTextBoxes();
            }

        }
        else
        {
            if(pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt) )
            {
                this.getFreqTextBoxes(0);
               try{
                  if(pressedArrowKeyUp(evt))
                      setFreqSigDigits(10000000000000L);
                  else
                      setFreqSigDigits(-10000000000000L);

                this.setFreqTextBoxes();
              	cv.setChangeFreq(true, dt.getDeviceName());
               }
               catch (Exception exc)
               {
                   this.setFreqTextBoxes();
               }

            }
        }

    }

    private void stsftb14FocusGained(FocusEvent evt)
    {
        stsftb14.setBackground( new Color(204,204,204));
    }

    private void stsftb14FocusLost(FocusEvent evt)
    {
        stsftb14.setBackground(Color.white);
    }

    /**
     * The 14th digit of the sweep start frequency. Both paths raise setChangeStartFreq, never the
     * plain frequency flag.
     */
    private void stsftb14KeyPressed(KeyEvent evt)
    {
        int newDigit = getKeyDigit(evt);
        if( newDigit >=0 )
        {
            try{
               stsftb14.setText(String.valueOf(newDigit));// force this digit as	has been entered
               this.getSweepStartFreqTextBoxes(1);
               this.setSweepStartFreqTextBoxes();
               this.cv.setChangeStartFreq(true);

            }
            catch (Exception exc)
            {
                this.setSweepStartFreqTextBoxes();
            }

        }

        if(pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt) )
        {
            this.getSweepStartFreqTextBoxes(0);
           try{

              if(pressedArrowKeyUp(evt))
                  setSweepStartSigDigits(10000000000000L); //adjust 14 digits up
              else
                  setSweepStartSigDigits(-10000000000000L); //adjust 14 digit down

            this.setSweepStartFreqTextBoxes();
          	cv.setChangeStartFreq(true);
           }
           catch (Exception exc)
           {
               this.setSweepStartFreqTextBoxes();
           }
        }
    }

     private void sftb14FocusGained(FocusEvent evt)
    {
       sftb14.setBackground(new Color(204,204,204));
    }

    private void sftb14FocusLost(FocusEvent evt)
    {
        sftb14.setBackground(Color.white);
    }

    /**
     * The 14th digit of the sweep stop frequency, handled the same way as the start box but
     * flagged through setChangeStopFreq.
     */
    private void sftb14KeyPressed(KeyEvent evt)
    {
        int newDigit = getKeyDigit(evt);
        if( newDigit >=0 )
        {
            try{
               sftb14.setText(String.valueOf(newDigit));// force this digit as	has been entered
               this.getSweepStopFreqTextBoxes(1);
               this.setSweepStopFreqTextBoxes();
               this.cv.setChangeStopFreq(true);

            }
            catch (Exception exc)
            {
                this.setSweepStopFreqTextBoxes();
            }

        }

        if(pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt) )
        {
            this.getSweepStopFreqTextBoxes(0);
           try{

              if(pressedArrowKeyUp(evt))
                  setSweepStopSigDigits(10000000000000L); //adjust 14 digits up
              else
                  setSweepStopSigDigits(-10000000000000L); //adjust 14 digit down

            this.setSweepStopFreqTextBoxes();
          	cv.setChangeStopFreq(true);
           }
           catch (Exception exc)
           {
               this.setSweepStopFreqTextBoxes();
           }
        }
    }

    /**
     * Fifth digit of the power value. The arrow step of 10000 sits at the same place as the box
     * number.
     */
    private void ptb5KeyPressed(KeyEvent evt)
    {
        int newDigit = getKeyDigit(evt);
        if( newDigit >=0 )
        {
            try{
               // No separate sign box is written here; only the digit is forced.
               ptb5.setText(String.valueOf(newDigit));
               this.getPowerTextBoxes(1);
               this.setPowerTextBoxes();
               cv.setChangePower(true);
            }
            catch (Exception exc)
            {
                this.setPowerTextBoxes();
            }
        }
        if(pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt) )
        {
            this.getPowerTextBoxes(0);
           try{
              if(pressedArrowKeyUp(evt))
                  setPowerSigDigits(10000);
              else
                  setPowerSigDigits(-10000);

              // Only the arrow path refreshes the plus/minus sign from pt.getPower(), after the
              // step and before the redraw. The digit path above redraws without touching the
              // sign.
              this.setPowerPlusMinus(pt.getPower());
              this.setPowerTextBoxes();
          	  cv.setChangePower(true);
           }
           catch (Exception exc)
           {
               this.setPowerTextBoxes();
           }

        }
    }

    private void ptb5FocusGained(FocusEvent evt)
    {
        ptb5.setBackground( new Color(204,204,204));
    }

    private void ptb5FocusLost(FocusEvent evt)
    {
       ptb5.setBackground(Color.white);
    }

    /**
     * The label text is refreshed from opt before the popup opens, so the popup is shown after the
     * current dwell text has been placed on the label.
     */
    private void wideBandQuestionButtonActionPerformed(ActionEvent evt)
    {
        listModeDwellLabel.setText(opt.getDwelltimeText());
        invokeWideDwellInfoPopup();
    }

/**
 * Main window for the device's modulation settings. The handlers use me, dt, cv and opt, which
 * start as null, so these must be assigned before any event can fire.
 */
    private javax.swing.JRadioButton internalPulseRadio;
    private javax.swing.JRadioButton internalPulseTriggerRadio;
    private javax.swing.JButton pulseButton;
    
    private JButton narrowBandQuestionButton;
    private JButton wideBandQuestionButton;

    private JTextField rept1;
    private JTextField rept2;
    private JTextField rept3;
    private JTextField rept4;
    private JTextField rept5;
    private JTextField rept6;
    private JTextField rept7;
    private JTextField rept8;
    private JTextField wid1;
    private JTextField wid2;
    private JTextField wid3;
    private JTextField wid4;
    private JTextField wid5;
    private JTextField wid6;
    private JTextField wid7;
    

    
    /**
     * Press and release swap the question-mark icon between its DOWN and UP images.
     */
    private void wideBandQuestionButtonMousePressed(java.awt.event.MouseEvent evt) {

    	ImageIcon qI = createImageIcon("eobjs/images/butt_DOWN_Q-mark_15x15.png", "XX");
		wideBandQuestionButton.setIcon(qI);
	}
    
    private void wideBandQuestionButtonMouseReleased(java.awt.event.MouseEvent evt) {

    	ImageIcon qI = createImageIcon("eobjs/images/butt_UP_Q-mark_15x15.png", "XX");
		wideBandQuestionButton.setIcon(qI);
	}
    
    private void narrowBandQuestionButtonMousePressed(java.awt.event.MouseEvent evt) {

    	ImageIcon qI = createImageIcon("eobjs/images/butt_DOWN_Q-mark_15x15.png", "XX");
		narrowBandQuestionButton.setIcon(qI);
	}
    
    private void narrowBandQuestionButtonMouseReleased(java.awt.event.MouseEvent evt) {

    	ImageIcon qI = createImageIcon("eobjs/images/butt_UP_Q-mark_15x15.png", "XX");
		narrowBandQuestionButton.setIcon(qI);
	}
    
    private void narrowBandQuestionButtonActionPerformed(java.awt.event.ActionEvent evt) {

    	// The dwell label is refreshed from the current options before the popup opens.
    	listModeDwellLabel.setText(opt.getDwelltimeText());
    	
        invokeNarrowDwellInfoPopup();
    } 

    private void pulseButtonMousePressed(java.awt.event.MouseEvent evt) {

    	// Press and release swap the DOWN and UP images to give click feedback. The font shrinks
    	// from 18 to 17 while the button is held.
    	ImageIcon mI = createImageIcon("eobjs/images/2_Orange_Butt_DWN_90x30.gif", "XX");
		pulseButton.setIcon(mI);
		
		pulseButton.setFont(setMyFont(17.0f));
	}
    
    private void pulseButtonMouseReleased(java.awt.event.MouseEvent evt) {

    	ImageIcon mI = createImageIcon("eobjs/images/2_Orange_Butt_UP_90x30.gif", "XX");
    	pulseButton.setIcon(mI);
    	
    	pulseButton.setFont(setMyFont(18.0f));
    }
    
    private void pulseButtonActionPerformed(java.awt.event.ActionEvent evt) {

    		// Internal pulse boxes are only toggled for module units reporting firmware version
    		// 331 or later, and never for the isModuleHigh variant.
    		if( GlobalDefines.isModuleUnit( dt.getDeviceName() ) &&  opt.getVersionRead() >= 331 ) {
    			
    			if( !GlobalDefines.isModuleHigh( dt.getDeviceName() ) ) {
        			// internal pulse boxes follow the selected pulse source
        			if( internalPulseRadio.isSelected() || internalPulseTriggerRadio.isSelected() ) enableInternalPulseBoxes(true);
        			else enableInternalPulseBoxes(false);
    			}
    		}

        // Every modulation tab is removed first, so pulsePanel ends up as the only tab. Because of
        // that, index 0 in the setEnabledAt call below refers to pulsePanel.
        jTabbedMod.remove(fmPanel);
        jTabbedMod.remove(pulsePanel);
        jTabbedMod.remove(amPanel);
        jTabbedMod.remove(pmPanel);
        jTabbedMod.remove(modEnablePanel);
        
        // pulsePanel is re-added after all the removals, so it sits alone at index 0 and is never
        // listed twice.
        jTabbedMod.add(pulsePanel);
        
        jTabbedMod.setSelectedComponent(pulsePanel);
        
        jTabbedMod.setEnabledAt(0, false);
    }
    
    /**
     * Uses the same version and device gate as pulseButtonActionPerformed. On other units,
     * selecting this radio has no effect.
     */
    private void internalPulseRadioActionPerformed(java.awt.event.ActionEvent evt) {

    	if( opt.getVersionRead() >= 331 ) {

    		if( GlobalDefines.isModuleUnit( dt.getDeviceName() ) ) {

    			if( !GlobalDefines.isModuleHigh( dt.getDeviceName() ) ) {

    				enableInternalPulseBoxes(true);

    				// The mode is switched and flagged as changed only when another pulse source
    				// is currently active. Re-selecting internal pulse leaves the change flag
    				// untouched.
    				if( me.isModEnablePulseExt() || me.isModEnablePulseIntTrigger() ) {
    					me.setModEnablePulseInt();
    					cv.setChangeMod(true);
    				}
    			}
    		}
    	}
    }
    
    /**
     * Mirrors internalPulseRadioActionPerformed for the external source. The internal boxes are
     * disabled before the mode check.
     */
    private void externalPulseRadioActionPerformed(java.awt.event.ActionEvent evt) {

    	if( opt.getVersionRead() >= 331 ) {

    		if( GlobalDefines.isModuleUnit( dt.getDeviceName() ) ) {
    			
    			if( !GlobalDefines.isModuleHigh( dt.getDeviceName() ) ) {
    				
    				enableInternalPulseBoxes(false);
    				
    				// The external mode is only set, and the change only flagged, when internal or
    				// internal-trigger pulse was active.
    				if( me.isModEnablePulseInt() || me.isModEnablePulseIntTrigger() ) {
    					me.setModEnablePulseExt();
    					cv.setChangeMod(true);
    				}
    			}
    		}
    	}
    }
    
    /**
     * The grey background marks the digit box being edited. FocusLost restores white. Every rept
     * and wid box follows this same pattern.
     */
    private void rept2FocusGained(java.awt.event.FocusEvent evt) {

    	rept2.setBackground( new Color(204,204,204) );
	}

	private void rept2FocusLost(java.awt.event.FocusEvent evt) {

		rept2.setBackground( Color.white );
	}

	/**
	 * Each rept box holds one digit of the pulse repetition rate. A typed digit replaces that
	 * box's text. Up and down arrows step the value by this box's place weight, which is 100 here.
	 */
	private void rept2KeyPressed(java.awt.event.KeyEvent evt) {

		int newDigit = getKeyDigit(evt);

		if( newDigit >= 0 ) {
			try {
				// The box is overwritten with the single digit before the boxes are read back, so
				// the new digit is part of the value that getPulseRepRateTextBoxes reads.
				rept2.setText( String.valueOf( newDigit ) );
				getPulseRepRateTextBoxes(1);
				setPulseRepRateTextBoxes();
				cv.setChangePulseRep(true);
			} catch( Exception e) { 
				setPulseRepRateTextBoxes();
			}
		}
		
		if( pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt) ) {
			// This read uses argument 0, while the digit path uses 1. It runs outside the try
			// block, so an exception here is not caught by this handler.
			getPulseRepRateTextBoxes(0);
			try {
				// The step is signed and scales by ten per box: rept1 10, rept2 100, rept3 1000,
				// up to rept8 100000000. For example, Up in rept3 passes 1000 and Down passes
				// -1000.
				if( pressedArrowKeyUp(evt) ) setPulseRepRateSigDigits(100);
				else setPulseRepRateSigDigits(-100);
				setPulseRepRateTextBoxes();
				cv.setChangePulseRep(true);
			} catch( Exception e) { 
				setPulseRepRateTextBoxes();
			}
		}
	}
	
	private void rept1FocusGained(java.awt.event.FocusEvent evt) {

    	rept1.setBackground( new Color(204,204,204) );
	}

	private void rept1FocusLost(java.awt.event.FocusEvent evt) {

		rept1.setBackground( Color.white );
	}

	/**
	 * Same flow as rept2KeyPressed, with an arrow step of 10.
	 */
	private void rept1KeyPressed(java.awt.event.KeyEvent evt) {

		int newDigit = getKeyDigit(evt);

		if( newDigit >= 0 ) {
			try {
				rept1.setText( String.valueOf( newDigit ) );
				getPulseRepRateTextBoxes(1);
				setPulseRepRateTextBoxes();
				cv.setChangePulseRep(true);
			} catch( Exception e) { 
				setPulseRepRateTextBoxes();
			}
		}
		
		if( pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt) ) {
			getPulseRepRateTextBoxes(0);
			try {
				if( pressedArrowKeyUp(evt) ) setPulseRepRateSigDigits(10);
				else setPulseRepRateSigDigits(-10);
				setPulseRepRateTextBoxes();
				cv.setChangePulseRep(true);
			} catch( Exception e) { 
				setPulseRepRateTextBoxes();
			}
			
		}
	}
	
	private void rept3FocusGained(java.awt.event.FocusEvent evt) {

    	rept3.setBackground( new Color(204,204,204) );
	}

	private void rept3FocusLost(java.awt.event.FocusEvent evt) {

		rept3.setBackground( Color.white );
	}

	/**
	 * Same flow as rept2KeyPressed, with an arrow step of 1000.
	 */
	private void rept3KeyPressed(java.awt.event.KeyEvent evt) {

		int newDigit = getKeyDigit(evt);

		if( newDigit >= 0 ) {
			try {
				rept3.setText( String.valueOf( newDigit ) );
				getPulseRepRateTextBoxes(1);
				setPulseRepRateTextBoxes();
				cv.setChangePulseRep(true);
			} catch( Exception e) { 
				setPulseRepRateTextBoxes();
			}
		}
		
		if( pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt) ) {
			getPulseRepRateTextBoxes(0);
			try {
				if( pressedArrowKeyUp(evt) ) setPulseRepRateSigDigits(1000);
				else setPulseRepRateSigDigits(-1000);
				setPulseRepRateTextBoxes();
				cv.setChangePulseRep(true);
			} catch( Exception e) { 
				setPulseRepRateTextBoxes();
			}
			
		}
	}
	
	private void rept4FocusGained(java.awt.event.FocusEvent evt) {

    	rept4.setBackground( new Color(204,204,204) );
	}

	private void rept4FocusLost(java.awt.event.FocusEvent evt) {

		rept4.setBackground( Color.white );
	}

	/**
	 * Same flow as rept2KeyPressed, with an arrow step of 10000.
	 */
	private void rept4KeyPressed(java.awt.event.KeyEvent evt) {

		int newDigit = getKeyDigit(evt);

		if( newDigit >= 0 ) {
			try {
				rept4.setText( String.valueOf( newDigit ) );
				getPulseRepRateTextBoxes(1);
				setPulseRepRateTextBoxes();
				cv.setChangePulseRep(true);
			} catch( Exception e) { 
				setPulseRepRateTextBoxes();
			}
		}
		
		if( pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt) ) {
			getPulseRepRateTextBoxes(0);
			try {
				if( pressedArrowKeyUp(evt) ) setPulseRepRateSigDigits(10000);
				else setPulseRepRateSigDigits(-10000);
				setPulseRepRateTextBoxes();
				cv.setChangePulseRep(true);
			} catch( Exception e) { 
				setPulseRepRateTextBoxes();
			}
			
		}
	}
	
	private void rept5FocusGained(java.awt.event.FocusEvent evt) {

    	rept5.setBackground( new Color(204,204,204) );
	}

	private void rept5FocusLost(java.awt.event.FocusEvent evt) {

		rept5.setBackground( Color.white );
	}

	/**
	 * Same flow as rept2KeyPressed, with an arrow step of 100000.
	 */
	private void rept5KeyPressed(java.awt.event.KeyEvent evt) {

		int newDigit = getKeyDigit(evt);

		if( newDigit >= 0 ) {
			try {
				rept5.setText( String.valueOf( newDigit ) );
				getPulseRepRateTextBoxes(1);
				setPulseRepRateTextBoxes();
				cv.setChangePulseRep(true);
			} catch( Exception e) { 
				setPulseRepRateTextBoxes();
			}
		}
		
		if( pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt) ) {
			getPulseRepRateTextBoxes(0);
			try {
				if( pressedArrowKeyUp(evt) ) setPulseRepRateSigDigits(100000);
				else setPulseRepRateSigDigits(-100000);
				setPulseRepRateTextBoxes();
				cv.setChangePulseRep(true);
			} catch( Exception e) { 
				setPulseRepRateTextBoxes();
			}
			
		}
	}
	
	private void rept6FocusGained(java.awt.event.FocusEvent evt) {

    	rept6.setBackground( new Color(204,204,204) );
	}

	private void rept6FocusLost(java.awt.event.FocusEvent evt) {

		rept6.setBackground( Color.white );
	}

	/**
	 * Same flow as rept2KeyPressed, with an arrow step of 1000000.
	 */
	private void rept6KeyPressed(java.awt.event.KeyEvent evt) {

		int newDigit = getKeyDigit(evt);

		if( newDigit >= 0 ) {
			try {
				rept6.setText( String.valueOf( newDigit ) );
				getPulseRepRateTextBoxes(1);
				setPulseRepRateTextBoxes();
				cv.setChangePulseRep(true);
			} catch( Exception e) { 
				setPulseRepRateTextBoxes();
			}
		}
		
		if( pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt) ) {
			getPulseRepRateTextBoxes(0);
			try {
				if( pressedArrowKeyUp(evt) ) setPulseRepRateSigDigits(1000000);
				else setPulseRepRateSigDigits(-1000000);
				setPulseRepRateTextBoxes();
				cv.setChangePulseRep(true);
			} catch( Exception e) { 
				setPulseRepRateTextBoxes();
			}
			
		}
	}
	
	private void rept7FocusGained(java.awt.event.FocusEvent evt) {

    	rept7.setBackground( new Color(204,204,204) );
	}

	private void rept7FocusLost(java.awt.event.FocusEvent evt) {

		rept7.setBackground( Color.white );
	}

	/**
	 * Same flow as rept2KeyPressed, with an arrow step of 10000000.
	 */
	private void rept7KeyPressed(java.awt.event.KeyEvent evt) {

		int newDigit = getKeyDigit(evt);

		if( newDigit >= 0 ) {
			try {
				rept7.setText( String.valueOf( newDigit ) );
				getPulseRepRateTextBoxes(1);
				setPulseRepRateTextBoxes();
				cv.setChangePulseRep(true);
			} catch( Exception e) { 
				setPulseRepRateTextBoxes();
			}
		}
		
		if( pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt) ) {
			getPulseRepRateTextBoxes(0);
			try {
				if( pressedArrowKeyUp(evt) ) setPulseRepRateSigDigits(10000000);
				else setPulseRepRateSigDigits(-10000000);
				setPulseRepRateTextBoxes();
				cv.setChangePulseRep(true);
			} catch( Exception e) { 
				setPulseRepRateTextBoxes();
			}
			
		}
	}
	
	private void rept8FocusGained(java.awt.event.FocusEvent evt) {

    	rept8.setBackground( new Color(204,204,204) );
	}

	private void rept8FocusLost(java.awt.event.FocusEvent evt) {

		rept8.setBackground( Color.white );
	}

	/**
	 * Largest step: 100000000 fits in an int, as do the sums near it, unless
	 * setPulseRepRateSigDigits accumulates beyond range.
	 */
	private void rept8KeyPressed(java.awt.event.KeyEvent evt) {

		int newDigit = getKeyDigit(evt);

		if( newDigit >= 0 ) {
			try {
				rept8.setText( String.valueOf( newDigit ) );
				getPulseRepRateTextBoxes(1);
				setPulseRepRateTextBoxes();
				cv.setChangePulseRep(true);
			} catch( Exception e) { 
				setPulseRepRateTextBoxes();
			}
		}
		
		if( pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt) ) {
			getPulseRepRateTextBoxes(0);
			try {
				if( pressedArrowKeyUp(evt) ) setPulseRepRateSigDigits(100000000);
				else setPulseRepRateSigDigits(-100000000);
				setPulseRepRateTextBoxes();
				cv.setChangePulseRep(true);
			} catch( Exception e) { 
				setPulseRepRateTextBoxes();
			}
			
		}
	}
	
	private void wid2FocusGained(java.awt.event.FocusEvent evt) {

    	wid2.setBackground( new Color(204,204,204) );
	}

	private void wid2FocusLost(java.awt.event.FocusEvent evt) {

		wid2.setBackground( Color.white );
	}

	/**
	 * Pulse width version of the rept handlers. A typed digit replaces this box's text, the arrows
	 * step by 100, and a successful edit sets cv.setChangePulseWidth rather than the rep-rate
	 * flag.
	 */
	private void wid2KeyPressed(java.awt.event.KeyEvent evt) {

		int newDigit = getKeyDigit(evt);

		if( newDigit >= 0 ) {
			try {
				wid2.setText( String.valueOf( newDigit ) );
				getPulseWidthTextBoxes(1);
				setPulseWidthTextBoxes();
				cv.setChangePulseWidth(true);
			} catch( Exception e) { 
				setPulseWidthTextBoxes();
			}
		}
		
		if( pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt) ) {
			getPulseWidthTextBoxes(0);
			try {
				// Width steps also scale by ten per box: wid1 10, wid2 100, up to wid6 1000000.
				if( pressedArrowKeyUp(evt) ) setPulseWidthSigDigits(100);
				else setPulseWidthSigDigits(-100);
				setPulseWidthTextBoxes();
				cv.setChangePulseWidth(true);
			} catch( Exception e) { 
				setPulseWidthTextBoxes();
			}
			
		}
	}

	private void wid1FocusGained(java.awt.event.FocusEvent evt) {

    	wid1.setBackground( new Color(204,204,204) );
	}

	private void wid1FocusLost(java.awt.event.FocusEvent evt) {

		wid1.setBackground( Color.white );
	}

	/**
	 * Same flow as wid2KeyPressed, with an arrow step of 10.
	 */
	private void wid1KeyPressed(java.awt.event.KeyEvent evt) {

		int newDigit = getKeyDigit(evt);

		if( newDigit >= 0 ) {
			try {
				wid1.setText( String.valueOf( newDigit ) );
				getPulseWidthTextBoxes(1);
				setPulseWidthTextBoxes();
				cv.setChangePulseWidth(true);
			} catch( Exception e) { 
				setPulseWidthTextBoxes();
			}
		}
		
		if( pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt) ) {
			getPulseWidthTextBoxes(0);
			try {
				if( pressedArrowKeyUp(evt) ) setPulseWidthSigDigits(10);
				else setPulseWidthSigDigits(-10);
				setPulseWidthTextBoxes();
				cv.setChangePulseWidth(true);
			} catch( Exception e) { 
				setPulseWidthTextBoxes();
			}
			
		}
	}

	private void wid3FocusGained(java.awt.event.FocusEvent evt) {

    	wid3.setBackground( new Color(204,204,204) );
	}

	private void wid3FocusLost(java.awt.event.FocusEvent evt) {

		wid3.setBackground( Color.white );
	}

	/**
	 * Same flow as wid2KeyPressed, with an arrow step of 1000.
	 */
	private void wid3KeyPressed(java.awt.event.KeyEvent evt) {

		int newDigit = getKeyDigit(evt);

		if( newDigit >= 0 ) {
			try {
				wid3.setText( String.valueOf( newDigit ) );
				getPulseWidthTextBoxes(1);
				setPulseWidthTextBoxes();
				cv.setChangePulseWidth(true);
			} catch( Exception e) { 
				setPulseWidthTextBoxes();
			}
		}
		
		if( pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt) ) {
			getPulseWidthTextBoxes(0);
			try {
				if( pressedArrowKeyUp(evt) ) setPulseWidthSigDigits(1000);
				else setPulseWidthSigDigits(-1000);
				setPulseWidthTextBoxes();
				cv.setChangePulseWidth(true);
			} catch( Exception e) { 
				setPulseWidthTextBoxes();
			}
			
		}
	}

	private void wid4FocusGained(java.awt.event.FocusEvent evt) {

    	wid4.setBackground( new Color(204,204,204) );
	}

	private void wid4FocusLost(java.awt.event.FocusEvent evt) {

		wid4.setBackground( Color.white );
	}

	/**
	 * Same flow as wid2KeyPressed, with an arrow step of 10000.
	 */
	private void wid4KeyPressed(java.awt.event.KeyEvent evt) {

		int newDigit = getKeyDigit(evt);

		if( newDigit >= 0 ) {
			try {
				wid4.setText( String.valueOf( newDigit ) );
				getPulseWidthTextBoxes(1);
				setPulseWidthTextBoxes();
				cv.setChangePulseWidth(true);
			} catch( Exception e) { 
				setPulseWidthTextBoxes();
			}
		}
		
		if( pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt) ) {
			getPulseWidthTextBoxes(0);
			try {
				if( pressedArrowKeyUp(evt) ) setPulseWidthSigDigits(10000);
				else setPulseWidthSigDigits(-10000);
				setPulseWidthTextBoxes();
				cv.setChangePulseWidth(true);
			} catch( Exception e) { 
				setPulseWidthTextBoxes();
			}
			
		}
	}

	private void wid5FocusGained(java.awt.event.FocusEvent evt) {

    	wid5.setBackground( new Color(204,204,204) );
	}

	private void wid5FocusLost(java.awt.event.FocusEvent evt) {

		wid5.setBackground( Color.white );
	}

	/**
	 * Same flow as wid2KeyPressed, with an arrow step of 100000.
	 */
	private void wid5KeyPressed(java.awt.event.KeyEvent evt) {

		int newDigit = getKeyDigit(evt);

		if( newDigit >= 0 ) {
			try {
				wid5.setText( String.valueOf( newDigit ) );
				getPulseWidthTextBoxes(1);
				setPulseWidthTextBoxes();
				cv.setChangePulseWidth(true);
			} catch( Exception e) { 
				setPulseWidthTextBoxes();
			}
		}
		
		if( pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt) ) {
			getPulseWidthTextBoxes(0);
			try {
				if( pressedArrowKeyUp(evt) ) setPulseWidthSigDigits(100000);
				else setPulseWidthSigDigits(-100000);
				setPulseWidthTextBoxes();
				cv.setChangePulseWidth(true);
			} catch( Exception e) { 
				setPulseWidthTextBoxes();
			}
			
		}
	}

	private void wid6FocusGained(java.awt.event.FocusEvent evt) {

    	wid6.setBackground( new Color(204,204,204) );
	}

	private void wid6FocusLost(java.awt.event.FocusEvent evt) {

		wid6.setBackground( Color.white );
	}

	/**
	 * Same flow as wid2KeyPressed, with an arrow step of 1000000.
	 */
	private void wid6KeyPressed(java.awt.event.KeyEvent evt) {

		int newDigit = getKeyDigit(evt);

		if( newDigit >= 0 ) {
			try {
				wid6.setText( String.valueOf( newDigit ) );
				getPulseWidthTextBoxes(1);
				setPulseWidthTextBoxes();
				cv.setChangePulseWidth(true);
			} catch( Exception e) { 
				setPulseWidthTextBoxes();
			}
		}
		
		if( pressedArrowKeyUp(evt) || pressedArrowKeyDown(evt) ) {
			getPulseWidthTextBoxes(0);
			try {
				if( pressedArrowKeyUp(evt) ) setPulseWidthSigDigits(1000000);
				else setPulseWidthSigDigits(-1000000);
				setPulseWidthTextBoxes();
				cv.setChangePulseWidth(true);
			} catch( Exception e) { 
				setPulseWidthTextBoxes();
			}
			
		}
	}

	private void wid7FocusGained(java.awt.event.FocusEvent evt) {

    	wid7.setBackground( new Color(204,204,204) );
	}

	private void wid7FocusLost(java.awt.event.FocusEvent evt) {

		wid7.setBackground( Color.white );
	}

    private JCheckBox fmPmInvertCheckBox;
    private JTextField ipAddrTextField;
    private JButton searchIPButton;
    private JTextField wid0;
    private JTextField wid8;
    private JTextField rept0;
    private JButton IPAddrQuestionButton;
    private JButton powerOnOffButton;
    private JButton sweepOnOffButton;
    private JTextField numP1;
    private JTextField numP2;
    private JTextField numP3;
    private JTextField numP4;
    private JTextField numP5;

    Modulation md = null; // FM frequency/deviation and FM/PM invert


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
        searchIPButton.setFont(setMyFont(17f));
    }

    private void searchIPButtonMouseReleased(MouseEvent evt) {
        // ON-release: Change Image
        searchIPButton.setIcon(modUpButtonsI);
        searchIPButton.setFont(setMyFont(18f));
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



    // Adds value to the current setting; if the setter did not accept the sum, the old value is restored.
    private void setAmModSigDigits(long value) {
        // tempval is taken before the setter runs, so tempval - value is always the value held
        // before this call. With 120 held and value 10, tempval is 130; if the setter stores 125
        // instead, the field goes back to 120.
        long tempval = md.getAmMod() + value;
        // A setter that clamps or otherwise changes the sum counts as a rejection here, and the
        // change is undone rather than kept.
        md.setAmMod(md.getAmMod() + value);
        if (md.getAmMod() != tempval) {
            md.setAmMod(tempval - value);
        }
    }

    /**
     * The same add-then-restore rule as setAmModSigDigits, applied to the PM setting and each of
     * the setters below.
     */
    private void setPmModSigDigits(long value) {
        long tempval = md.getPmMod() + value;
        md.setPmMod(md.getPmMod() + value);
        if (md.getPmMod() != tempval) {
            md.setPmMod(tempval - value);
        }
    }

    private void setPulseWidthSigDigits(long value) {
        long tempval = md.getPulseWidth() + value;
        md.setPulseWidth(md.getPulseWidth() + value);
        if (md.getPulseWidth() != tempval) {
            md.setPulseWidth(tempval - value);
        }
    }

    private void setPulseNumberSigDigits(long value) {
        long tempval = md.getPulseNumber() + value;
        md.setPulseNumber(md.getPulseNumber() + value);
        if (md.getPulseNumber() != tempval) {
            md.setPulseNumber(tempval - value);
        }
    }

    private void setPulseRepRateSigDigits(long value) {
        long tempval = md.getPulseRepRate() + value;
        md.setPulseRepRate(md.getPulseRepRate() + value);
        if (md.getPulseRepRate() != tempval) {
            md.setPulseRepRate(tempval - value);
        }
    }

    private void setSweepStartSigDigits(long value) {
        long tempval = swp.getStartFreq() + value;
        swp.setStartFreq(swp.getStartFreq() + value);
        if (swp.getStartFreq() != tempval) {
            swp.setStartFreq(tempval - value);
        }
    }

    private void setSweepStopSigDigits(long value) {
        long tempval = swp.getStopFreq() + value;
        swp.setStopFreq(swp.getStopFreq() + value);
        if (swp.getStopFreq() != tempval) {
            swp.setStopFreq(tempval - value);
        }
    }

    private void setFreqPointsSigDigits(long value) {
        long tempval = pts.getFreqPoints() + value;
        pts.setFreqPoints(pts.getFreqPoints() + value);
        if (pts.getFreqPoints() != tempval) {
            pts.setFreqPoints(tempval - value);
        }
    }

    private void setDwellSigDigits(long value) {
        long tempval = dwt.getFreqDwellTime() + value;
        dwt.setFreqDwellTime(dwt.getFreqDwellTime() + value);
        if (dwt.getFreqDwellTime() != tempval) {
            dwt.setFreqDwellTime(tempval - value);
        }
    }

    private void setWideDwellSigDigits(long value) {
        long tempval = wideList.getDwellTime() + value;
        wideList.setDwellTime(wideList.getDwellTime() + value);
        if (wideList.getDwellTime() != tempval) {
            wideList.setDwellTime(tempval - value);
        }
    }

    private void setNarrowDwellSigDigits(long value) {
        long tempval = narrowList.getDwellTime() + value;
        narrowList.setDwellTime(narrowList.getDwellTime() + value);
        if (narrowList.getDwellTime() != tempval) {
            narrowList.setDwellTime(tempval - value);
        }
    }

    private void getFmFreqTextBoxes(int flag) {

        String freqString = "";
        // The digits are read from fmtb13, the most significant, down to fmtb1, the least. This is
        // the reverse of how setFmFreqTextBoxes fills them, so the two round-trip. Boxes holding
        // 0,0,0,0,1,2,3,4,5,6,7,8,9 give 123456789.
        String eachChar = fmtb13.getText();
        freqString = freqString.concat(eachChar);
        eachChar = fmtb12.getText();
        freqString = freqString.concat(eachChar);
        eachChar = fmtb11.getText();
        freqString = freqString.concat(eachChar);
        eachChar = fmtb10.getText();
        freqString = freqString.concat(eachChar);
        eachChar = fmtb9.getText();
        freqString = freqString.concat(eachChar);
        eachChar = fmtb8.getText();
        freqString = freqString.concat(eachChar);
        eachChar = fmtb7.getText();
        freqString = freqString.concat(eachChar);
        eachChar = fmtb6.getText();
        freqString = freqString.concat(eachChar);
        eachChar = fmtb5.getText();
        freqString = freqString.concat(eachChar);
        eachChar = fmtb4.getText();
        freqString = freqString.concat(eachChar);
        eachChar = fmtb3.getText();
        freqString = freqString.concat(eachChar);
        eachChar = fmtb2.getText();
        freqString = freqString.concat(eachChar);
        eachChar = fmtb1.getText();
        freqString = freqString.concat(eachChar);


        try {
            // Any non-numeric text, or an empty result, makes parseLong throw. The catch then
            // rewrites every box from the model's display string, so the bad entry is discarded.
            long tempfrequency = Long.parseLong(freqString);
            // With flag 1 the value is committed to the model and rolled back if the setter
            // changed it. Any other flag stores it only as the text-box value.
            if (flag == 1) {
                long tempfreq2 = md.getFmFreq();
                md.setFmFreq(tempfrequency);
                if (tempfrequency != md.getFmFreq()) {
                    md.setFmFreq(tempfreq2);
                }


            } else {
                md.setFmFreqTextBox(tempfrequency);
            }
        } catch (Exception e) {
            setFmFreqTextBoxes();
        }

    }

    private void getFreqTextBoxes(int flag) {

        String freqString = "";
        // There are 14 digits here: ftb14 is the most significant and freqTextBox is the lowest
        // place, appended last.
        String eachChar = ftb14.getText();
        freqString = freqString.concat(eachChar);
        eachChar = ftb13.getText();
        freqString = freqString.concat(eachChar);
        eachChar = ftb12.getText();
        freqString = freqString.concat(eachChar);
        eachChar = ftb11.getText();
        freqString = freqString.concat(eachChar);
        eachChar = ftb10.getText();
        freqString = freqString.concat(eachChar);
        eachChar = ftb9.getText();
        freqString = freqString.concat(eachChar);
        eachChar = ftb8.getText();
        freqString = freqString.concat(eachChar);
        eachChar = ftb7.getText();
        freqString = freqString.concat(eachChar);
        eachChar = ftb6.getText();
        freqString = freqString.concat(eachChar);
        eachChar = ftb5.getText();
        freqString = freqString.concat(eachChar);
        eachChar = ftb4.getText();
        freqString = freqString.concat(eachChar);
        eachChar = ftb3.getText();
        freqString = freqString.concat(eachChar);
        eachChar = ftb2.getText();
        freqString = freqString.concat(eachChar);
        eachChar = freqTextBox.getText();
        freqString = freqString.concat(eachChar);


        try {
            long tempfrequency = Long.parseLong(freqString);
            if (flag == 1) {
                // The old frequency is saved before the write so it can be restored if the model
                // does not keep exactly the parsed value.
                long tempfreq2 = ct.getFrequency();
                ct.setFrequency(tempfrequency);
                if (tempfrequency != ct.getFrequency()) {
                    ct.setFrequency(tempfreq2);
                }


            } else {
                ct.setFrequencyTextBox(tempfrequency);
            }
        } catch (Exception e) {
            setFreqTextBoxes();
        }

    }

    /**
     * Only the seven lowest digit boxes are enabled, freqTextBox and ftb2 to ftb8. ftb9 to ftb14
     * keep their current enabled state.
     */
    public void enableFreqTextBoxes() {
        freqTextBox.setEnabled(true);
        ftb2.setEnabled(true);
        ftb3.setEnabled(true);
        ftb4.setEnabled(true);
        ftb5.setEnabled(true);
        ftb6.setEnabled(true);
        ftb7.setEnabled(true);
        ftb8.setEnabled(true);

    }

    /**
     * A null argument throws NullPointerException when it is unboxed for the first setVisible
     * call.
     */
    public void showPulseBoxes(Boolean enableVal) {
        wid0.setVisible(enableVal);
        wid1.setVisible(enableVal);
        wid2.setVisible(enableVal);
        wid3.setVisible(enableVal);
        wid4.setVisible(enableVal);
        wid5.setVisible(enableVal);
        wid6.setVisible(enableVal);
        wid7.setVisible(enableVal);
        wid8.setVisible(enableVal);
        rept0.setVisible(enableVal);
        rept1.setVisible(enableVal);
        rept2.setVisible(enableVal);
        rept3.setVisible(enableVal);
        rept4.setVisible(enableVal);
        rept5.setVisible(enableVal);
        rept6.setVisible(enableVal);
        rept7.setVisible(enableVal);
        rept8.setVisible(enableVal);
        pulseRepLabel.setVisible(enableVal);
        pulseWidthLabel.setVisible(enableVal);
        pulseRepPanel.setVisible(enableVal);
        pulseWidthPanel.setVisible(enableVal);
        pulseRepUsLabel.setVisible(enableVal);
        pulseWidthUsLabel.setVisible(enableVal);
        internalPulseRadio.setVisible(enableVal);

        // The trigger radio and the pulse-number controls need a device version of 340 or more.
        // Below that they are hidden even when enableVal is true.
        if ((enableVal) && (opt.getVersionRead() >= 340)) {
            internalPulseTriggerRadio.setVisible(enableVal);
            pulseNumberPanel.setVisible(enableVal);
            pulseNumLabel.setVisible(enableVal);
            numP1.setVisible(enableVal);
            numP2.setVisible(enableVal);
            numP3.setVisible(enableVal);
            numP4.setVisible(enableVal);
            numP5.setVisible(enableVal);
        } else {
            // Clearing enableVal here also means the module-high block below is skipped. That
            // block runs only when the version branch has just shown the pulse-number controls.
            enableVal = false;
            internalPulseTriggerRadio.setVisible(enableVal);
            pulseNumberPanel.setVisible(enableVal);
            pulseNumLabel.setVisible(enableVal);
            numP1.setVisible(enableVal);
            numP2.setVisible(enableVal);
            numP3.setVisible(enableVal);
            numP4.setVisible(enableVal);
            numP5.setVisible(enableVal);
        }


        // For module-high devices this overrides everything shown above and hides every pulse
        // control, including internalPulseRadio. Moving it before the version check would let that
        // check re-show the pulse-number controls.
        if ((GlobalDefines.isModuleHigh(dt.getDeviceName())) && enableVal) {
            enableVal = false;
            internalPulseTriggerRadio.setVisible(enableVal);
            internalPulseRadio.setVisible(enableVal);
            pulseNumberPanel.setVisible(enableVal);
            pulseNumLabel.setVisible(enableVal);
            numP1.setVisible(enableVal);
            numP2.setVisible(enableVal);
            numP3.setVisible(enableVal);
            numP4.setVisible(enableVal);
            numP5.setVisible(enableVal);
            pulseRepLabel.setVisible(enableVal);
            pulseWidthLabel.setVisible(enableVal);
            pulseRepPanel.setVisible(enableVal);
            pulseWidthPanel.setVisible(enableVal);
            pulseRepUsLabel.setVisible(enableVal);
            pulseWidthUsLabel.setVisible(enableVal);

            wid0.setVisible(enableVal);
            wid1.setVisible(enableVal);
            wid2.setVisible(enableVal);
            wid3.setVisible(enableVal);
            wid4.setVisible(enableVal);
            wid5.setVisible(enableVal);
            wid6.setVisible(enableVal);
            wid7.setVisible(enableVal);
            wid8.setVisible(enableVal);
            rept0.setVisible(enableVal);
            rept1.setVisible(enableVal);
            rept2.setVisible(enableVal);
            rept3.setVisible(enableVal);
            rept4.setVisible(enableVal);
            rept5.setVisible(enableVal);
            rept6.setVisible(enableVal);
            rept7.setVisible(enableVal);
            rept8.setVisible(enableVal);
        }

    }

    /**
     * Width and repetition boxes follow enableVal directly. The pulse-number boxes follow the
     * stricter rule below.
     */
    public void enableInternalPulseBoxes(Boolean enableVal) {

        wid0.setEnabled(enableVal);
        wid1.setEnabled(enableVal);
        wid2.setEnabled(enableVal);
        wid3.setEnabled(enableVal);
        wid4.setEnabled(enableVal);
        wid5.setEnabled(enableVal);
        wid6.setEnabled(enableVal);
        wid7.setEnabled(enableVal);
        wid8.setEnabled(enableVal);
        rept0.setEnabled(enableVal);
        rept1.setEnabled(enableVal);
        rept2.setEnabled(enableVal);
        rept3.setEnabled(enableVal);
        rept4.setEnabled(enableVal);
        rept5.setEnabled(enableVal);
        rept6.setEnabled(enableVal);
        rept7.setEnabled(enableVal);
        rept8.setEnabled(enableVal);

        if ((enableVal) && (opt.getVersionRead() >= 340)) {
            // The pulse-number boxes are enabled only when three things hold: enabling was
            // requested, the version is 340 or more, and the trigger radio is selected.
            if (internalPulseTriggerRadio.isSelected()) {
                numP1.setEnabled(enableVal);
                numP2.setEnabled(enableVal);
                numP3.setEnabled(enableVal);
                numP4.setEnabled(enableVal);
                numP5.setEnabled(enableVal);
            } else {
                enableVal = false;
                numP1.setEnabled(enableVal);
                numP2.setEnabled(enableVal);
                numP3.setEnabled(enableVal);
                numP4.setEnabled(enableVal);
                numP5.setEnabled(enableVal);
            }
        } else {
            enableVal = false;
            numP1.setEnabled(enableVal);
            numP2.setEnabled(enableVal);
            numP3.setEnabled(enableVal);
            numP4.setEnabled(enableVal);
            numP5.setEnabled(enableVal);
        }

    }

    private void setFmFreqTextBoxes() {
        // The display string must hold at least 13 characters, or substring throws
        // StringIndexOutOfBoundsException. Character 0 goes to fmtb13 and character 12 to fmtb1.
        String freqString = md.getFmFreqDisplay();
        fmtb1.setText(freqString.substring(12, 13));
        fmtb2.setText(freqString.substring(11, 12));
        fmtb3.setText(freqString.substring(10, 11));
        fmtb4.setText(freqString.substring(9, 10));
        fmtb5.setText(freqString.substring(8, 9));
        fmtb6.setText(freqString.substring(7, 8));
        fmtb7.setText(freqString.substring(6, 7));
        fmtb8.setText(freqString.substring(5, 6));
        fmtb9.setText(freqString.substring(4, 5));
        fmtb10.setText(freqString.substring(3, 4));
        fmtb11.setText(freqString.substring(2, 3));
        fmtb12.setText(freqString.substring(1, 2));
        fmtb13.setText(freqString.substring(0, 1));

    }

    private void setFreqTextBoxes() {
        // The display string must hold at least 14 characters. Character 0 goes to ftb14, the most
        // significant box, and character 13 to freqTextBox.
        String freqString = ct.getFrequencyDisplay();
        freqTextBox.setText(freqString.substring(13, 14));
        ftb2.setText(freqString.substring(12, 13));
        ftb3.setText(freqString.substring(11, 12));
        ftb4.setText(freqString.substring(10, 11));
        ftb5.setText(freqString.substring(9, 10));
        ftb6.setText(freqString.substring(8, 9));
        ftb7.setText(freqString.substring(7, 8));
        ftb8.setText(freqString.substring(6, 7));
        ftb9.setText(freqString.substring(5, 6));
        ftb10.setText(freqString.substring(4, 5));
        ftb11.setText(freqString.substring(3, 4));
        ftb12.setText(freqString.substring(2, 3));
        ftb13.setText(freqString.substring(1, 2));
        ftb14.setText(freqString.substring(0, 1));

    }

    private void setSweepStopFreqTextBoxes() {
        // This needs at least 14 characters. Character 0 goes to sftb14 and character 13 to sftb1,
        // which matches the read order in getSweepStopFreqTextBoxes.
        String freqString = swp.getStopFreqDisplay();
        sftb1.setText(freqString.substring(13, 14));
        sftb2.setText(freqString.substring(12, 13));
        sftb3.setText(freqString.substring(11, 12));
        sftb4.setText(freqString.substring(10, 11));
        sftb5.setText(freqString.substring(9, 10));
        sftb6.setText(freqString.substring(8, 9));
        sftb7.setText(freqString.substring(7, 8));
        sftb8.setText(freqString.substring(6, 7));
        sftb9.setText(freqString.substring(5, 6));
        sftb10.setText(freqString.substring(4, 5));
        sftb11.setText(freqString.substring(3, 4));
        sftb12.setText(freqString.substring(2, 3));
        sftb13.setText(freqString.substring(1, 2));
        sftb14.setText(freqString.substring(0, 1));

    }

    private void getSweepStopFreqTextBoxes(int flag) {
        String freqString = "";
        // The digits are read from sftb14 down to sftb1, the most significant first.
        String eachChar = sftb14.getText();
        freqString = freqString.concat(eachChar);
        eachChar = sftb13.getText();
        freqString = freqString.concat(eachChar);
        eachChar = sftb12.getText();
        freqString = freqString.concat(eachChar);
        eachChar = sftb11.getText();
        freqString = freqString.concat(eachChar);
        eachChar = sftb10.getText();
        freqString = freqString.concat(eachChar);
        eachChar = sftb9.getText();
        freqString = freqString.concat(eachChar);
        eachChar = sftb8.getText();
        freqString = freqString.concat(eachChar);
        eachChar = sftb7.getText();
        freqString = freqString.concat(eachChar);
        eachChar = sftb6.getText();
        freqString = freqString.concat(eachChar);
        eachChar = sftb5.getText();
        freqString = freqString.concat(eachChar);
        eachChar = sftb4.getText();
        freqString = freqString.concat(eachChar);
        eachChar = sftb3.getText();
        freqString = freqString.concat(eachChar);
        eachChar = sftb2.getText();
        freqString = freqString.concat(eachChar);
        eachChar = sftb1.getText();
        freqString = freqString.concat(eachChar);

        try {
            long tempfreq = Long.parseLong(freqString);
            // Both branches write the stop frequency. Only flag 1 restores the previous value when
            // the setter did not keep the parsed number.
            if (flag == 1) {
                long tempfreq2 = swp.getStopFreq();
                swp.setStopFreq(tempfreq);
                if (tempfreq != swp.getStopFreq()) {
                    swp.setStopFreq(tempfreq2);
                }
            } else {
                swp.setStopFreq(tempfreq);
            }
        } catch (Exception e) {
            setSweepStopFreqTextBoxes();
        }
    }

    /**
     * This is the start-frequency counterpart of getSweepStopFreqTextBoxes: same digit order and
     * the same flag handling.
     */
    private void getSweepStartFreqTextBoxes(int flag) {
        String freqString = "";
        String eachChar = stsftb14.getText();
        freqString = freqString.concat(eachChar);
        eachChar = stsftb13.getText();
        freqString = freqString.concat(eachChar);
        eachChar = stsftb12.getText();
        freqString = freqString.concat(eachChar);
        eachChar = stsftb11.getText();
        freqString = freqString.concat(eachChar);
        eachChar = stsftb10.getText();
        freqString = freqString.concat(eachChar);
        eachChar = stsftb9.getText();
        freqString = freqString.concat(eachChar);
        eachChar = stsftb8.getText();
        freqString = freqString.concat(eachChar);
        eachChar = stsftb7.getText();
        freqString = freqString.concat(eachChar);
        eachChar = stsftb6.getText();
        freqString = freqString.concat(eachChar);
        eachChar = stsftb5.getText();
        freqString = freqString.concat(eachChar);
        eachChar = stsftb4.getText();
        freqString = freqString.concat(eachChar);
        eachChar = stsftb3.getText();
        freqString = freqString.concat(eachChar);
        eachChar = stsftb2.getText();
        freqString = freqString.concat(eachChar);
        eachChar = stsftb1.getText();
        freqString = freqString.concat(eachChar);

        try {
            long tempfreq = Long.parseLong(freqString);
            // As for the stop frequency, only flag 1 rolls back a value the setter altered. Other
            // flags write it without the check.
            if (flag == 1) {
                long tempfreq2 = swp.getStartFreq();
                swp.setStartFreq(tempfreq);
                if (tempfreq != swp.getStartFreq()) {
                    swp.setStartFreq(tempfreq2);
                }
            } else {
                swp.setStartFreq(tempfreq);
            }
        } catch (Exception e) {
            setSweepStartFreqTextBoxes();
        }
    }

    private void setSweepStartFreqTextBoxes() {
        // This needs at least 14 characters. Character 0 goes to stsftb14 and character 13 to
        // stsftb1.
        String freqString = swp.getStartFreqDisplay();
        stsftb1.setText(freqString.substring(13, 14));
        stsftb2.setText(freqString.substring(12, 13));
        stsftb3.setText(freqString.substring(11, 12));
        stsftb4.setText(freqString.substring(10, 11));
        stsftb5.setText(freqString.substring(9, 10));
        stsftb6.setText(freqString.substring(8, 9));
        stsftb7.setText(freqString.substring(7, 8));
        stsftb8.setText(freqString.substring(6, 7));
        stsftb9.setText(freqString.substring(5, 6));
        stsftb10.setText(freqString.substring(4, 5));
        stsftb11.setText(freqString.substring(3, 4));
        stsftb12.setText(freqString.substring(2, 3));
        stsftb13.setText(freqString.substring(1, 2));
        stsftb14.setText(freqString.substring(0, 1));

    }

    private JPanel pulseWidthPanel;
    private JPanel pulseRepPanel;
    private JLabel pulseRepUsLabel;
    private JLabel pulseWidthUsLabel;
    private JLabel pulseWidthLabel;
    private JLabel pulseRepLabel;
    private JLabel pulseNumLabel;
    private JPanel pulseNumberPanel;

    DwellTime dwt = null;
    Points pts = null;

/**
 * Swing frame that mirrors the settings held in the eobjs objects onto radio buttons and
 * single-digit text fields. Each set* method copies a value from its object into the controls;
 * each get* method parses the boxes back into the object. A number is spread over several boxes,
 * one character per box.
 */
	private JRadioButton amplitudeModRadio;
	private JRadioButton dwnSwpFreqDirRadio;
	private JRadioButton externalPulseRadio;
	private JRadioButton externalRadio;
	private JRadioButton externalRadio10mhz;
	private JRadioButton fmModRadio;
	private JRadioButton freeSwpFreqTrigRadio;
	private JRadioButton internalRadio;
	private JRadioButton narrowBandRadio;
	private JRadioButton narrowFreeRunningRadio;
	private JRadioButton narrowTriggerIndividualRadio;
	private JRadioButton narrowTriggerListRadio;
	private JRadioButton phaseModRadio;
	private JRadioButton pointSwpFreqTrigRadio;
	private JRadioButton pulseRadio;
	private JRadioButton rampSwpFreqTrigRadio;
	private JRadioButton upSwpFreqDirRadio;
	private JRadioButton wideBandRadio;
	private JRadioButton wideFreeRunningRadio;
	private JRadioButton wideTriggerIndividualRadio;
	private JRadioButton wideTriggerListRadio;


	/**
	 * Rebuilds the power from five digit boxes, ptb5 most significant and powerTextBox least. The
	 * sign is never read from the boxes: it comes from the power pt holds now, so only the
	 * magnitude is edited here. Example: boxes 0,1,2,3,4 with a negative current power give
	 * "-01234", which parses to -1234.
	 */
	private void getPowerTextBoxes(int flag)
	{
		String powerString = "";
		if(pt.getPower() < 0)
		{
			powerString = powerString.concat("-");
		}
		String eachChar = ptb5.getText();
		powerString = powerString.concat(eachChar);
		eachChar = ptb4.getText();
		powerString = powerString.concat(eachChar);
		eachChar = ptb3.getText();
		powerString = powerString.concat(eachChar);
		eachChar = ptb2.getText();
		powerString = powerString.concat(eachChar);
		eachChar = powerTextBox.getText();
		powerString = powerString.concat(eachChar);
		try
		{
			long temppower = Long.parseLong(powerString); 
			// With flag 1, zero goes through setPowerAll instead. The sign control is then
			// refreshed from whatever power pt holds afterwards.
			if((temppower == 0) && (flag == 1))
			{
				pt.setPowerAll(temppower);
				setPowerPlusMinus(pt.getPower());
			}
			else
			{
				if(flag == 1)
				{
					// With flag 1 the old power is saved first. If pt does not end up holding
					// exactly the typed value, the old value is put back rather than keeping an
					// adjusted one.
					long temppower2 = pt.getPower();
					pt.setPower(temppower);
					if(temppower != pt.getPower())
					{
						pt.setPower(temppower2);
					}
				}
				else
				{
					pt.setPower(temppower);
				}
			}
		}
		catch(Exception e)
		{
			// An empty or non-numeric box makes parseLong throw. The edit is then discarded and
			// the boxes are redrawn from pt.
			setPowerTextBoxes();
		}
	}
			

	/**
	 * Splits pt's display string into one character per box. A negative value puts its sign at
	 * index 0, so every digit sits one place further right. The string must hold at least 5
	 * characters, or 6 when negative, or substring throws.
	 */
	private void setPowerTextBoxes()
	{
		String powerString = pt.getPowerDisplay();
		if(pt.getPower() < 0)
		{
			powerTextBox.setText(powerString.substring(5,6));
			ptb2.setText(powerString.substring(4,5));
			ptb3.setText(powerString.substring(3,4));
			ptb4.setText(powerString.substring(2,3));
			ptb5.setText(powerString.substring(1,2));
		}
		else
		{
			powerTextBox.setText(powerString.substring(4,5));
			ptb2.setText(powerString.substring(3,4));
			ptb3.setText(powerString.substring(2,3));
			ptb4.setText(powerString.substring(1,2));
			ptb5.setText(powerString.substring(0,1));
		}
	}

	/**
	 * Same layout as setPowerTextBoxes with four digits. The display string needs 4 characters, or
	 * 5 when negative.
	 */
	private void setPhaseTextBoxes()
	{
		String phaseString = pht.getPhaseDisplay();
		if(pht.getPhase() < 0)
		{
			phaseTextBox.setText(phaseString.substring(4,5));
			phtb2.setText(phaseString.substring(3,4));
			phtb3.setText(phaseString.substring(2,3));
			phtb4.setText(phaseString.substring(1,2));
		}
		else
		{
			phaseTextBox.setText(phaseString.substring(3,4));
			phtb2.setText(phaseString.substring(2,3));
			phtb3.setText(phaseString.substring(1,2));
			phtb4.setText(phaseString.substring(0,1));
		}
	}

	/**
	 * Same scheme as getPowerTextBoxes for four phase digits, phtb4 most significant. The sign
	 * again comes from pht's current phase. Example: boxes 3,5,9,0 with a non-negative phase give
	 * 3590.
	 */
	private void getPhaseTextBoxes(int flag)
	{
		String phaseString = "";
		if(pht.getPhase() < 0)
		{
			phaseString = phaseString.concat("-");
		}
		String eachChar = phtb4.getText();
		phaseString = phaseString.concat(eachChar);
		eachChar = phtb3.getText();
		phaseString = phaseString.concat(eachChar);
		eachChar = phtb2.getText();
		phaseString = phaseString.concat(eachChar);
		eachChar = phaseTextBox.getText();
		phaseString = phaseString.concat(eachChar);
		try
		{
			long tempphase = Long.parseLong(phaseString); 
			// Zero with flag 1 goes through setPhaseAll and then refreshes the sign control, as
			// for power.
			if((tempphase == 0) && (flag == 1))
			{
				pht.setPhaseAll(tempphase);
				setPhasePlusMinus(pht.getPhase());
			}
			else
			{
				if(flag == 1)
				{
					// Roll back to the saved phase if pht does not keep the typed value.
					long tempphase2 = pht.getPhase();
					pht.setPhase(tempphase);
					if(tempphase != pht.getPhase())
					{
						pht.setPhase(tempphase2);
					}
				}
				else
				{
					pht.setPhase(tempphase);
				}
			}
		}
		catch(Exception e)
		{
			setPhaseTextBoxes();
		}
	}

	/**
	 * Any reference that is neither internal nor isReferenceExternal100 shows as
	 * externalRadio10mhz.
	 */
	private void setReferenceRadio()
	{
		if(rie.isReferenceInternal())
		{
			internalRadio.setSelected(true);
		}
		else
		{
			if(rie.isReferenceExternal100())
			{
				externalRadio.setSelected(true);
			}
			else
			{
				externalRadio10mhz.setSelected(true);
			}
		}
	}

	/**
	 * Any mode that is neither free-run nor trigger-each shows as trigger-list.
	 */
	private void setWideModeRadio()
	{
		if(wideList.isModeFreeRun())
		{
			wideFreeRunningRadio.setSelected(true);
		}
		else
		{
			if(wideList.isModeTriggerEach())
			{
				wideTriggerIndividualRadio.setSelected(true);
			}
			else
			{
				wideTriggerListRadio.setSelected(true);
			}
		}
	}

	/**
	 * Any mode that is neither free-run nor trigger-each shows as trigger-list.
	 */
	private void setNarrowModeRadio()
	{
		if(narrowList.isModeFreeRun())
		{
			narrowFreeRunningRadio.setSelected(true);
		}
		else
		{
			if(narrowList.isModeTriggerEach())
			{
				narrowTriggerIndividualRadio.setSelected(true);
			}
			else
			{
				narrowTriggerListRadio.setSelected(true);
			}
		}
	}

	private void setSweepFreqDirRadio()
	{
		if(swp.isDirUp())
		{
			upSwpFreqDirRadio.setSelected(true);
		}
		else
		{
			dwnSwpFreqDirRadio.setSelected(true);
		}
	}

	/**
	 * If none of the three trigger tests is true, no radio is changed and the previous selection
	 * stays.
	 */
	private void setSweepFreqTriggerRadio()
	{
		if(swp.isTriggerFree())
		{
			freeSwpFreqTrigRadio.setSelected(true);
		}
		else
		{
			if(swp.isTriggerPoint())
			{
				pointSwpFreqTrigRadio.setSelected(true);
			}
			else
			{
				if(swp.isTriggerRamp())
				{
					rampSwpFreqTrigRadio.setSelected(true);
				}
			}
		}
	}

	/**
	 * The checks run in order and the first match wins. Sweep-frequency mode shows as no
	 * modulation. If nothing matches, the main radio keeps its previous selection.
	 */
	private void setModEnableRadio()
	{
		if(me.isModEnableNo() || me.isModEnableSweepFreq())
		{
			noModRadio.setSelected(true);
		}
		else
		{
			if(me.isModEnableFM())
			{
				fmModRadio.setSelected(true);
			}
			else
			{
				if(me.isModEnablePm())
				{
					phaseModRadio.setSelected(true);
				}
				else
				{
					if(me.isModEnablePulseExt() || 
					me.isModEnablePulseInt() || 
					me.isModEnablePulseIntTrigger())
					{
						pulseRadio.setSelected(true);
					}
					else
					{
						if(me.isModEnableAm())
						{
							amplitudeModRadio.setSelected(true);
						}
						else
						{
							if(me.isModEnableNarrow())
							{
								narrowBandRadio.setSelected(true);
							}
							else if(me.isModEnableWide())
							{
								wideBandRadio.setSelected(true);
							}
						}
					}
				}
			}
		}
		// The pulse-source radio is set on every call, even when pulse is not the enabled mode.
		// Anything other than internal or internal-triggered pulse selects externalPulseRadio.
		if(me.isModEnablePulseInt())
		{
			internalPulseRadio.setSelected(true);
		}
		else
		{
			if(me.isModEnablePulseIntTrigger())
			{
				internalPulseTriggerRadio.setSelected(true);
			}
			else
			{
				externalPulseRadio.setSelected(true);
			}
		}
	}

	private void setFmPmInvertCheckBox()
	{
		if(md.isFmPmInvertSelected())
		{
			fmPmInvertCheckBox.setSelected(true);
		}
		else
		{
			fmPmInvertCheckBox.setSelected(false);
		}
	}

	/**
	 * Six digits with index 0 going to fmt6, the most significant box. There is no sign handling,
	 * so the display string must hold at least six characters.
	 */
	private void setFmModTextBoxes()
	{
		String fmModString = md.getFmModDisplay();
		fmt1.setText(fmModString.substring(5,6));
		fmt2.setText(fmModString.substring(4,5));
		fmt3.setText(fmModString.substring(3,4));
		fmt4.setText(fmModString.substring(2,3));
		fmt5.setText(fmModString.substring(1,2));
		fmt6.setText(fmModString.substring(0,1));
	}
			

	/**
	 * Joins fmt6 first, so the place values match setFmModTextBoxes. No sign is prefixed here.
	 * With flag 1, a value md does not keep is rolled back; a parse failure redraws the boxes.
	 */
	private void getFmModTextBoxes(int flag)
	{
		String fmModString = "";
		String eachChar = fmt6.getText();
		fmModString = fmModString.concat(eachChar);
		eachChar = fmt5.getText();
		fmModString = fmModString.concat(eachChar);
		eachChar = fmt4.getText();
		fmModString = fmModString.concat(eachChar);
		eachChar = fmt3.getText();
		fmModString = fmModString.concat(eachChar);
		eachChar = fmt2.getText();
		fmModString = fmModString.concat(eachChar);
		eachChar = fmt1.getText();
		fmModString = fmModString.concat(eachChar);
		try
		{
			long tempfmMod = Long.parseLong(fmModString); 
			if(flag == 1)
			{
				long tempfmMod2 = md.getFmMod();
				md.setFmMod(tempfmMod);
				if(tempfmMod != md.getFmMod())
				{
					md.setFmMod(tempfmMod2);
				}
			}
			else
			{
				md.setFmMod(tempfmMod);
			}
		}
		catch(Exception e)
		{
			setFmModTextBoxes();
		}
	}

	/**
	 * Five digits with index 0 going to numP5, the most significant box. The display string needs
	 * at least five characters.
	 */
	private void setPulseNumberTextBoxes()
	{
		String pString = md.getPulseNumberDisplay();
		numP1.setText(pString.substring(4,5));
		numP2.setText(pString.substring(3,4));
		numP3.setText(pString.substring(2,3));
		numP4.setText(pString.substring(1,2));
		numP5.setText(pString.substring(0,1));
	}

	/**
	 * Nine digits with index 0 going to wid8, the most significant box. The display string needs
	 * at least nine characters.
	 */
	private void setPulseWidthTextBoxes()
	{
		String pString = md.getPulseWidthDisplay();
		wid0.setText(pString.substring(8,9));
		wid1.setText(pString.substring(7,8));
		wid2.setText(pString.substring(6,7));
		wid3.setText(pString.substring(5,6));
		wid4.setText(pString.substring(4,5));
		wid5.setText(pString.substring(3,4));
		wid6.setText(pString.substring(2,3));
		wid7.setText(pString.substring(1,2));
		wid8.setText(pString.substring(0,1));
	}
			
	/**
	 * Nine digits with index 0 going to rept8, the most significant box. The display string needs
	 * at least nine characters.
	 */
	private void setPulseRepRateTextBoxes()
	{
		String pString = md.getPulseRepRateDisplay();
		rept0.setText(pString.substring(8,9));
		rept1.setText(pString.substring(7,8));
		rept2.setText(pString.substring(6,7));
		rept3.setText(pString.substring(5,6));
		rept4.setText(pString.substring(4,5));
		rept5.setText(pString.substring(3,4));
		rept6.setText(pString.substring(2,3));
		rept7.setText(pString.substring(1,2));
		rept8.setText(pString.substring(0,1));
	}

	/**
	 * Eight digits with index 0 going to wdwt8, the most significant box. The display string needs
	 * at least eight characters.
	 */
	private void setWideDwellTimeTextBoxes()
	{
		String dwellTimeString = wideList.getDwellTimeDisplay();
		wdwt1.setText(dwellTimeString.substring(7,8));
		wdwt2.setText(dwellTimeString.substring(6,7));
		wdwt3.setText(dwellTimeString.substring(5,6));
		wdwt4.setText(dwellTimeString.substring(4,5));
		wdwt5.setText(dwellTimeString.substring(3,4));
		wdwt6.setText(dwellTimeString.substring(2,3));
		wdwt7.setText(dwellTimeString.substring(1,2));
		wdwt8.setText(dwellTimeString.substring(0,1));
	}

	/**
	 * Eight digits with index 0 going to ndwt8, the most significant box. The display string needs
	 * at least eight characters.
	 */
	private void setNarrowDwellTimeTextBoxes()
	{
		String dwellTimeString = narrowList.getDwellTimeDisplay();
		ndwt1.setText(dwellTimeString.substring(7,8));
		ndwt2.setText(dwellTimeString.substring(6,7));
		ndwt3.setText(dwellTimeString.substring(5,6));
		ndwt4.setText(dwellTimeString.substring(4,5));
		ndwt5.setText(dwellTimeString.substring(3,4));
		ndwt6.setText(dwellTimeString.substring(2,3));
		ndwt7.setText(dwellTimeString.substring(1,2));
		ndwt8.setText(dwellTimeString.substring(0,1));
	}
			
	/**
	 * Reverse of setPulseRepRateTextBoxes, joining rept8 down to rept0. Nine digits always fit in
	 * a long. With flag 1, a rate md does not keep is rolled back; bad input redraws the boxes.
	 */
	private void getPulseRepRateTextBoxes(int flag)
	{
		String pString = "";
		String eachChar = rept8.getText();
		pString = pString.concat(eachChar);
		eachChar = rept7.getText();
		pString = pString.concat(eachChar);
		eachChar = rept6.getText();
		pString = pString.concat(eachChar);
		eachChar = rept5.getText();
		pString = pString.concat(eachChar);
		eachChar = rept4.getText();
		pString = pString.concat(eachChar);
		eachChar = rept3.getText();
		pString = pString.concat(eachChar);
		eachChar = rept2.getText();
		pString = pString.concat(eachChar);
		eachChar = rept1.getText();
		pString = pString.concat(eachChar);
		eachChar = rept0.getText();
		pString = pString.concat(eachChar);
		try
		{
			long tempRep = Long.parseLong(pString); 
			if(flag == 1)
			{
				long tempRep2 = md.getPulseRepRate();
				md.setPulseRepRate(tempRep);
				if(tempRep != md.getPulseRepRate())
				{
					md.setPulseRepRate(tempRep2);
				}
			}
			else
			{
				md.setPulseRepRate(tempRep);
			}
		}
		catch(Exception e)
		{
			setPulseRepRateTextBoxes();
		}
	}

	/**
	 * Reverse of setPulseNumberTextBoxes, joining numP5 down to numP1. With flag 1, a count md
	 * does not keep is rolled back; bad input redraws the boxes.
	 */
	private void getPulseNumberTextBoxes(int flag)
	{
		String pString = "";
		String eachChar = numP5.getText();
		pString = pString.concat(eachChar);
		eachChar = numP4.getText();
		pString = pString.concat(eachChar);
		eachChar = numP3.getText();
		pString = pString.concat(eachChar);
		eachChar = numP2.getText();
		pString = pString.concat(eachChar);
		eachChar = numP1.getText();
		pString = pString.concat(eachChar);
		try
		{
			long tempNumber = Long.parseLong(pString); 
			if(flag == 1)
			{
				long tempNumber2 = md.getPulseNumber();
				md.setPulseNumber(tempNumber);
				if(tempNumber != md.getPulseNumber())
				{
					md.setPulseNumber(tempNumber2);
				}
			}
			else
			{
				md.setPulseNumber(tempNumber);
			}
		}
		catch(Exception e)
		{
			setPulseNumberTextBoxes();
		}
	}

	/**
	 * Reverse of setPulseWidthTextBoxes, joining wid8 down to wid0. With flag 1, a width md does
	 * not keep is rolled back; bad input redraws the boxes.
	 */
	private void getPulseWidthTextBoxes(int flag)
	{
		String pString = "";
		String eachChar = wid8.getText();
		pString = pString.concat(eachChar);
		eachChar = wid7.getText();
		pString = pString.concat(eachChar);
		eachChar = wid6.getText();
		pString = pString.concat(eachChar);
		eachChar = wid5.getText();
		pString = pString.concat(eachChar);
		eachChar = wid4.getText();
		pString = pString.concat(eachChar);
		eachChar = wid3.getText();
		pString = pString.concat(eachChar);
		eachChar = wid2.getText();
		pString = pString.concat(eachChar);
		eachChar = wid1.getText();
		pString = pString.concat(eachChar);
		eachChar = wid0.getText();
		pString = pString.concat(eachChar);
		try
		{
			long tempWidth = Long.parseLong(pString); 
			if(flag == 1)
			{
				long tempWidth2 = md.getPulseWidth();
				md.setPulseWidth(tempWidth);
				if(tempWidth != md.getPulseWidth())
				{
					md.setPulseWidth(tempWidth2);
				}
			}
			else
			{
				md.setPulseWidth(tempWidth);
			}
		}
		catch(Exception e)
		{
			setPulseWidthTextBoxes();
		}
	}
		
	/**
	 * Reverse of setWideDwellTimeTextBoxes, joining wdwt8 down to wdwt1. With flag 1, a time
	 * wideList does not keep is rolled back; bad input redraws the boxes.
	 */
	private void getWideDwellTimeTextBoxes(int flag)
	{
		String dwellTimeString = "";
		String eachChar = wdwt8.getText();
		dwellTimeString = dwellTimeString.concat(eachChar);
		eachChar = wdwt7.getText();
		dwellTimeString = dwellTimeString.concat(eachChar);
		eachChar = wdwt6.getText();
		dwellTimeString = dwellTimeString.concat(eachChar);
		eachChar = wdwt5.getText();
		dwellTimeString = dwellTimeString.concat(eachChar);
		eachChar = wdwt4.getText();
		dwellTimeString = dwellTimeString.concat(eachChar);
		eachChar = wdwt3.getText();
		dwellTimeString = dwellTimeString.concat(eachChar);
		eachChar = wdwt2.getText();
		dwellTimeString = dwellTimeString.concat(eachChar);
		eachChar = wdwt1.getText();
		dwellTimeString = dwellTimeString.concat(eachChar);
		try
		{
			long tempDwell = Long.parseLong(dwellTimeString); 
			if(flag == 1)
			{
				long tempDwell2 = wideList.getDwellTime();
				wideList.setDwellTime(tempDwell);
				if(tempDwell != wideList.getDwellTime())
				{
					wideList.setDwellTime(tempDwell2);
				}
			}
			else
			{
				wideList.setDwellTime(tempDwell);
			}
		}
		catch(Exception e)
		{
			setWideDwellTimeTextBoxes();
		}
	}

	/**
	 * Reverse of setNarrowDwellTimeTextBoxes, joining ndwt8 down to ndwt1. With flag 1, a time
	 * narrowList does not keep is rolled back; bad input redraws the boxes.
	 */
	private void getNarrowDwellTimeTextBoxes(int flag)
	{
		String dwellTimeString = "";
		String eachChar = ndwt8.getText();
		dwellTimeString = dwellTimeString.concat(eachChar);
		eachChar = ndwt7.getText();
		dwellTimeString = dwellTimeString.concat(eachChar);
		eachChar = ndwt6.getText();
		dwellTimeString = dwellTimeString.concat(eachChar);
		eachChar = ndwt5.getText();
		dwellTimeString = dwellTimeString.concat(eachChar);
		eachChar = ndwt4.getText();
		dwellTimeString = dwellTimeString.concat(eachChar);
		eachChar = ndwt3.getText();
		dwellTimeString = dwellTimeString.concat(eachChar);
		eachChar = ndwt2.getText();
		dwellTimeString = dwellTimeString.concat(eachChar);
		eachChar = ndwt1.getText();
		dwellTimeString = dwellTimeString.concat(eachChar);
		try
		{
			long tempDwell = Long.parseLong(dwellTimeString); 
			if(flag == 1)
			{
				long tempDwell2 = narrowList.getDwellTime();
				narrowList.setDwellTime(tempDwell);
				if(tempDwell != narrowList.getDwellTime())
				{
					narrowList.setDwellTime(tempDwell2);
				}
			}
			else
			{
				narrowList.setDwellTime(tempDwell);
			}
		}
		catch(Exception e)
		{
			setNarrowDwellTimeTextBoxes();
		}
	}

	/**
	 * Eight digits with index 0 going to dwt8, the most significant box. The display string needs
	 * at least eight characters.
	 */
	private void setFreqDwellTimeTextBoxes()
	{
		String dwellTimeString = dwt.getFreqDwellTimeDisplay();
		dwt1.setText(dwellTimeString.substring(7,8));
		dwt2.setText(dwellTimeString.substring(6,7));
		dwt3.setText(dwellTimeString.substring(5,6));
		dwt4.setText(dwellTimeString.substring(4,5));
		dwt5.setText(dwellTimeString.substring(3,4));
		dwt6.setText(dwellTimeString.substring(2,3));
		dwt7.setText(dwellTimeString.substring(1,2));
		dwt8.setText(dwellTimeString.substring(0,1));
	}



    









    private javax.swing.JFrame factoryPresetBusyWindow;

    private javax.swing.JLabel fwLabel;

    private javax.swing.JFrame importListWindow;

    private javax.swing.JFrame importListWindow1;

    private javax.swing.JLabel ipLabel;


    




    




    
    

    
    /**
     * Serial of the selected device. dt.getEmptySerial() stands for none, and DeviceThread
     * compares each scan against it.
     */
    String  tempSerial;
	String deviceName=null;
	String manufName="Holzworth";
	

	DeviceLocator dl = null;
	
	
    /**
     * DeviceThread sets this back to false whenever it drops the current device.
     */
	Boolean HSMNOTAVAILABLE = false;
	
	boolean TCPVALID;
	
	/**
	 * Joins the eight digit boxes, dwt8 most significant down to dwt1, into one decimal number.
	 * For example, boxes 0,0,0,0,1,2,5,0 give 1250. With flag 1 the value is stored and read back,
	 * and if the setter did not keep it, the previous value is restored. A string that fails to
	 * parse, such as one with a letter, makes the boxes redisplay the stored value. An empty box
	 * adds nothing, so the remaining digits close up.
	 */
	private void getDwellTimeTextBoxes(int flag) {
		String eachChar;  
		String dwellTimeString = "";
		
		
		eachChar = dwt8.getText();
		dwellTimeString = dwellTimeString.concat(eachChar);
		
		eachChar = dwt7.getText();
		dwellTimeString = dwellTimeString.concat(eachChar);

		eachChar = dwt6.getText();
		dwellTimeString = dwellTimeString.concat(eachChar);

		eachChar = dwt5.getText();
		dwellTimeString = dwellTimeString.concat(eachChar);

		eachChar = dwt4.getText();
		dwellTimeString = dwellTimeString.concat(eachChar);

		eachChar = dwt3.getText();
		dwellTimeString = dwellTimeString.concat(eachChar);

		eachChar = dwt2.getText();
		dwellTimeString = dwellTimeString.concat(eachChar);

		eachChar = dwt1.getText();
		dwellTimeString = dwellTimeString.concat(eachChar);
		
		
		
		try {
			long tempDwell= Long.parseLong(dwellTimeString);
			if(flag==1){  //keep the previous value if the new one was not accepted
				long tempDwell2 = dwt.getFreqDwellTime();
				dwt.setFreqDwellTime(tempDwell);
				if(tempDwell != dwt.getFreqDwellTime())
					dwt.setFreqDwellTime(tempDwell2);

			}else{
			    dwt.setFreqDwellTime(tempDwell);
			}
		} catch (Exception e)
		{
			setFreqDwellTimeTextBoxes();
		}
	}
	/**
	 * Same scheme with five digits, pts5 most significant. A rejected value is rolled back only
	 * when flag is 1.
	 */
	private void getPointsTextBoxes(int flag) {
		
		String eachChar;  
		String pointsString = "";
		
		eachChar = pts5.getText();
		pointsString = pointsString.concat(eachChar);
		
		eachChar = pts4.getText();
		pointsString = pointsString.concat(eachChar);
		
		eachChar = pts3.getText();
		pointsString = pointsString.concat(eachChar);
		
		eachChar = pts2.getText();
		pointsString = pointsString.concat(eachChar);
		
		eachChar = pts1.getText();
		pointsString = pointsString.concat(eachChar);
		
		
		
		try {
			long tempPoints= Long.parseLong(pointsString);
			if(flag==1){  //keep the previous value if the new one was not accepted
				long tempPoints2 = pts.getFreqPoints();
				pts.setFreqPoints(tempPoints);
				if(tempPoints != pts.getFreqPoints())
					pts.setFreqPoints(tempPoints2);
			}else{
			    pts.setFreqPoints(tempPoints);
			}
		} catch (Exception e)
		{
			setFreqPointsTextBoxes();
		}

		
	}
	/**
	 * The display string needs at least five characters or substring throws. Character 0 goes to
	 * pts5, so "00401" puts 4 in pts3 and 1 in pts1.
	 */
	private void setFreqPointsTextBoxes()
	{
		String pointsString = pts.getFreqPointsDisplay();
		
		pts1.setText(pointsString.substring(4, 5));
		pts2.setText(pointsString.substring(3, 4));
		pts3.setText(pointsString.substring(2, 3));
		pts4.setText(pointsString.substring(1, 2));
		pts5.setText(pointsString.substring(0, 1));
	}
	/**
	 * Three digits, amp3 most significant. With flag 1 a value the setter does not keep is
	 * replaced by the previous one, and a failed parse redisplays the stored value.
	 */
	private void getAmModTextBoxes(int flag)
	{
		String eachChar;  
		String amString = "";
		
		eachChar = amp3.getText();
		amString = amString.concat(eachChar);
		
		eachChar = amp2.getText();
		amString = amString.concat(eachChar);
		eachChar = amp1.getText();
		amString = amString.concat(eachChar);
		
		
		
		try {
			long tempamMod= Long.parseLong(amString);
			if(flag==1){  //keep the previous value if the new one was not accepted
				long tempamMod2 = md.getAmMod();
				md.setAmMod(tempamMod);
				if(tempamMod != md.getAmMod())
					md.setAmMod(tempamMod2);
			}else{
			    md.setAmMod(tempamMod);
			}
		} catch (Exception e)
		{
			setAmModTextBoxes();
		}

	}
	/**
	 * The display string needs at least three characters. Character 0 goes to amp3.
	 */
	private void setAmModTextBoxes()
	{
		String amString = md.getAmModDisplay();
		amp1.setText(amString.substring(2, 3));
		amp2.setText(amString.substring(1, 2));
		amp3.setText(amString.substring(0, 1));
	}
	/**
	 * Three digits, pmt3 most significant, with the same rollback and redisplay rules as the AM
	 * boxes.
	 */
	private void getPmModTextBoxes(int flag)
	{
		String eachChar;  
		String pmString = "";
		
		eachChar = pmt3.getText();
		pmString = pmString.concat(eachChar);
		eachChar = pmt2.getText();
		pmString = pmString.concat(eachChar);
		eachChar = pmt1.getText();
		pmString = pmString.concat(eachChar);
		
		
		
		try {
			long temppmMod= Long.parseLong(pmString);
			if(flag==1){  //keep the previous value if the new one was not accepted
				long temppmMod2 = md.getPmMod();
				md.setPmMod(temppmMod);
				if(temppmMod != md.getPmMod())
					md.setPmMod(temppmMod2);
			}else{
			    md.setPmMod(temppmMod);
			}
		} catch (Exception e)
		{
			setPmModTextBoxes();
		}

	}
	/**
	 * The display string needs at least three characters. Character 0 goes to pmt3.
	 */
	private void setPmModTextBoxes()
	{
		String pmString = md.getPmModDisplay();
		pmt1.setText(pmString.substring(2, 3));
		pmt2.setText(pmString.substring(1, 2));
		pmt3.setText(pmString.substring(0, 1));
	}
	
	

    /**
     * Accepts both the main arrow key and the keypad arrow key.
     */
    Boolean pressedArrowKeyUp(KeyEvent evt) {
        if ((evt.getKeyCode() == KeyEvent.VK_UP) ||
            (evt.getKeyCode() == KeyEvent.VK_KP_UP)) {
            return true;
        }
        return false;
    }
    /**
     * Accepts both the main arrow key and the keypad arrow key.
     */
    Boolean pressedArrowKeyDown(KeyEvent evt) {
        if ((evt.getKeyCode() == KeyEvent.VK_DOWN) ||
            (evt.getKeyCode() == KeyEvent.VK_KP_DOWN)) {
            return true;
        }
        return false;
    }
    /**
     * Returns 0 to 9 for main-row or keypad digits, -9 for either minus key and -1 for anything
     * else, so callers must tell -9 apart from -1.
     */
    int getKeyDigit(KeyEvent evt) {
        int digit = -1;
        if ((evt.getKeyCode() == KeyEvent.VK_0) ||
            (evt.getKeyCode() == KeyEvent.VK_NUMPAD0)) {
            digit = 0;
        } else if ((evt.getKeyCode() == KeyEvent.VK_1) ||
            (evt.getKeyCode() == KeyEvent.VK_NUMPAD1)) {
            digit = 1;
        } else if ((evt.getKeyCode() == KeyEvent.VK_2) ||
            (evt.getKeyCode() == KeyEvent.VK_NUMPAD2)) {
            digit = 2;
        } else if ((evt.getKeyCode() == KeyEvent.VK_3) ||
            (evt.getKeyCode() == KeyEvent.VK_NUMPAD3)) {
            digit = 3;
        } else if ((evt.getKeyCode() == KeyEvent.VK_4) ||
            (evt.getKeyCode() == KeyEvent.VK_NUMPAD4)) {
            digit = 4;
        } else if ((evt.getKeyCode() == KeyEvent.VK_5) ||
            (evt.getKeyCode() == KeyEvent.VK_NUMPAD5)) {
            digit = 5;
        } else if ((evt.getKeyCode() == KeyEvent.VK_6) ||
            (evt.getKeyCode() == KeyEvent.VK_NUMPAD6)) {
            digit = 6;
        } else if ((evt.getKeyCode() == KeyEvent.VK_7) ||
            (evt.getKeyCode() == KeyEvent.VK_NUMPAD7)) {
            digit = 7;
        } else if ((evt.getKeyCode() == KeyEvent.VK_8) ||
            (evt.getKeyCode() == KeyEvent.VK_NUMPAD8)) {
            digit = 8;
        } else if ((evt.getKeyCode() == KeyEvent.VK_9) ||
            (evt.getKeyCode() == KeyEvent.VK_NUMPAD9)) {
            digit = 9;
        } else if ((evt.getKeyCode() == KeyEvent.VK_MINUS) ||
            (evt.getKeyCode() == KeyEvent.VK_SUBTRACT)) {
            digit = -9;
        } else
        {
            digit = -1;
        }
        return digit;
    }
    
    
    /**
     * Empties both list areas, hides the popup windows and replaces the file and list objects,
     * dropping any earlier list contents.
     */
    private void clearFieldsObjects() {
    	listTextArea.setText("");
    	narrowListTextArea.setText("");
        importListWindow.setVisible(false);
        importListWindow1.setVisible(false);
        noListPopupWindow.setVisible(false);
        factoryPresetBusyWindow.setVisible(false);
        factoryPresetAskWindow.setVisible(false);
		
		// These are built with the name dt holds now, which getSerialNumberBox sets first.
		openFile = new OpenDataFile(dt.getDeviceName());
		openNarrowFile = new OpenNarrowDataFile(dt.getDeviceName());
		saveFile = new SaveDataFile();
		wideList = new WideList(dt.getDeviceName());
		narrowList = new NarrowList(dt.getDeviceName());
		
    }
private void getSerialNumberBox(String buttonString){
		
		
		
		dt.setSerialNumber(buttonString);
		clearFieldsObjects();
		// Cleared first so that every early return leaves it false.
		TCPVALID=false;
		if(dt.isValidDevice()) 
		{
			boolean isEthernet = dl.isEthernet(buttonString);
			
			dl.setCurrentDevice(dt.getDeviceName());
			
			if(isEthernet) {
				jn.setTcp(true);
			}else {
				jn.setTcp(false);
			}
			
				if(jn.setIPAddr(dl.getIPAddr())) {
					TCPVALID=true;
				}else {
					if(jn.isTcp()) {
						TCPVALID = false;
						tempSerial = dt.getEmptySerial();
						return;
					}else {
						TCPVALID=true;
					}
				}
			// Reached only when the address was accepted, or over USB, where a failed setIPAddr is
			// ignored. Over TCP a failure returns early: tempSerial is set to the empty serial,
			// the device stays unopened, and the version check at the end is skipped.
			dt.setOpen(manufName, dt.getDeviceName(),dt.getSerialNumber(), jn);
			tempSerial = dt.getSerialNumber();
			
			if(jn.isTcp()) {
				ipLabel.setText("IP: "+ dl.getIPAddr());
			}else {
				ipLabel.setText(" ");
			}
			
			String tempTitle = dt.getDeviceName()+"-"+dt.getSerialNumber();
			setTitle(tempTitle);
			
			// True for every module unit, high or not.
			if(GlobalDefines.isModuleUnit(dt.getDeviceName()))
			{
				HSMNOTAVAILABLE = true;
			}
			else
			{
				HSMNOTAVAILABLE = false;
			}
			if(GlobalDefines.isModuleHigh(dt.getDeviceName()))
			{
				
				// Removing every tab and re-adding only bgMain leaves it as the sole tab, at index
				// 0, which is then disabled.
				jTabbedPane1.remove(bgMain);
				jTabbedPane1.remove(bgMain4);
				jTabbedPane1.remove(bgMain3);
				jTabbedPane1.remove(bgMain2);
				jTabbedPane1.add(bgMain);
				jTabbedPane1.setSelectedComponent(bgMain);
				jTabbedPane1.setEnabledAt(0, false);
			}
			
			// Order matters: getUserPresets reads the firmware version into opt, and
			// setMinMaxValues and setPresetValues both branch on it.
			getUserPresets();
			setMinMaxValues();
			setPresetValues();
			
		}else{
			setTitle("Examplecorp");
		}
		// Also runs on the invalid-device path, where opt still holds whatever version was read
		// last.
		if(GlobalDefines.isModuleUnit(dt.getDeviceName()))
		{
			if(opt.getVersionRead()<315)
			{
				jTabbedPane1.remove(bgMain3);
			}
		}
		
	}
private void getUserPresets(){
		
		// The name comes first: the version text and the dwell help text follow it.
		opt.setDeviceName(dt.getDeviceName());
		// Read before any value, since the branches below and in the callers depend on it.
		opt.setVersionRead(dt.read_version(jn));
		if(GlobalDefines.isModuleHigh(dt.getDeviceName()))
		{
			opt.setVersion18(dt.read_version18(jn));
		}
		me.setVersion(opt.getVersionRead());
		fwLabel.setText(opt.getVersionString());
		cv.setDeviceName(dt.getDeviceName());
		wideList.setDeviceName(dt.getDeviceName());
		narrowList.setDeviceName(dt.getDeviceName());
		me.setDeviceName(dt.getDeviceName());
		ct.setDeviceName(dt.getDeviceName());
		pt.setDeviceName(dt.getDeviceName());
		pht.setDeviceName(dt.getDeviceName());
		rie.setDeviceName(dt.getDeviceName());
		md.setDeviceName(dt.getDeviceName());
		dwt.setDeviceName(dt.getDeviceName());
		pts.setDeviceName(dt.getDeviceName());
		swp.setDeviceName(dt.getDeviceName());
		if(!GlobalDefines.isModuleHigh(dt.getDeviceName()))
		{
			opt.setlistModeEnabled(dt.read_listMode(jn), opt.getVersionRead());
		}
		disableFeatures();
		setOptionLabels();
		
		// Legacy firmware skips all preset reads; setPresetValues writes to the device instead.
		if(!(opt.isVersionLegacy()))
		{
			ct.storeFrequencyPreset(dt.read_frequency(jn), dt.getDeviceName());
			rie.storeReference(dt.read_referenceOnOff(jn));
			pt.storePowerPreset(dt.read_power(jn), dt.getDeviceName());
			pt.storePowerOnOffPreset(dt.read_powerOnOff(jn));
			pht.storePhasePreset(dt.read_phase(jn));
			// High modules need version18 of at least 200 before any pulse or modulation-enable
			// read.
			if(!GlobalDefines.isModuleHigh(dt.getDeviceName()) || opt.getVersion18()>=200)
			{
					// True for high modules, and for other units only from version 331.
					if(((opt.getVersionRead()>=331) && !GlobalDefines.isModuleHigh(dt.getDeviceName())) || GlobalDefines.isModuleHigh(dt.getDeviceName()))
					{
						md.storePulseWidth(dt.read_pulseWidth(jn));
						md.storePulseRepRate(dt.read_pulseRepRate(jn));
						// Pulse number is read only on non-high units at version 340 or later.
						if((opt.getVersionRead()>=340) && !GlobalDefines.isModuleHigh(dt.getDeviceName()))
						{
							md.storePulseNumber(dt.read_pulseNumber(jn));
						}
					}
				me.storeModEnablePreset(dt.read_modEnable(jn));
			}
				if(!GlobalDefines.isModuleHigh(dt.getDeviceName()))
				{
					wideList.storeModePreset(dt.read_wideMode(jn));
					narrowList.storeModePreset(dt.read_narrowMode(jn));
					md.storeFmModPreset(dt.read_fmModulation(jn));
					md.storeAmModPreset(dt.read_amModulation(jn));
					md.storePmModPreset(dt.read_pmModulation(jn));
					md.storeFmPmInvertPreset(dt.read_fmPmInvert(jn));
					swp.storeStartFreqPreset(dt.read_sweepFreqStart(jn));
					swp.storeStopFreqPreset(dt.read_sweepFreqStop(jn));
					swp.storeSweepTrigPreset(dt.read_freqSweepTrigger(jn));
					swp.storeSweepDirPreset(dt.read_freqSweepDir(jn));
					
					// Must come before storeSweepOnOffPreset, which takes the sweep state from me.
					me.setModEnablePreset();
					wideList.setModePreset();
					narrowList.setModePreset();
					swp.storeSweepOnOffPreset(me.isModEnableSweepFreq());
				
					pts.storeFreqPointsPreset(dt.read_freqPoints(jn));
					dwt.storeFreqDwellTimePreset(dt.read_freqDwellTime(jn));
					
					wideList.storeDwellTimePreset(dt.read_wideDwellTime(jn));
					narrowList.storeDwellTimePreset(dt.read_narrowDwellTime(jn));
				}
				
			}
		
	}
private void setMinMaxValues(){		
	// Module units report their limits from the device. Other units derive them from the device
	// name and the legacy flag.
	if(GlobalDefines.isModuleUnit(dt.getDeviceName()))
	{
		String maxFreq = dt.read_maxFrequency(jn);
		String minFreq = dt.read_minFrequency(jn);
		ct.storeMaxFrequency(maxFreq);
		ct.storeMinFrequency(minFreq);
		
		if(!GlobalDefines.isModuleHigh(dt.getDeviceName()))
		{
			pt.storeMaxPower(dt.read_maxPower(jn));
			pt.storeMinPower(dt.read_minPower(jn));
		}
		pht.storeMaxPhase(dt.read_maxPhase(jn));
		pht.storeMinPhase(dt.read_minPhase(jn));
		
		if(!GlobalDefines.isModuleHigh(dt.getDeviceName()) || opt.getVersion18()>=200)
		{
			if(((opt.getVersionRead()>=331) && !GlobalDefines.isModuleHigh(dt.getDeviceName())) || GlobalDefines.isModuleHigh(dt.getDeviceName()))
			{
				md.storeMaxPulseWidth(dt.read_maxPulseWidth(jn));
				md.storeMaxPulseRepRate(dt.read_maxPulseRepRate(jn));
				// Unlike the matching read in getUserPresets, this check does not exclude high
				// modules.
				if(opt.getVersionRead()>=340)
				{
					md.storeMaxPulseNumber(dt.read_maxPulseNumber(jn));
				}
			}
		}
		if(!GlobalDefines.isModuleHigh(dt.getDeviceName()) )
		{
		
			md.storeMaxAmMod(dt.read_maxAmMod(jn));
			md.storeMaxFmDev(dt.read_maxFmMod(jn));
			md.storeMaxPmMod(dt.read_maxPmMod(jn));

			// The minimum modulation limits are stored as a single space.
			md.storeMinAmMod(" ");
			md.storeMinFmDev(" ");
			md.storeMinPmMod(" ");

			// Sweep start and stop share the carrier frequency limits read above.
			swp.storeMaxStartFreq(maxFreq);
			swp.storeMaxStopFreq(maxFreq); 
			swp.storeMinStartFreq(minFreq); 
			swp.storeMinStopFreq(minFreq); 

			pts.storeMaxFreqPoints(dt.read_maxFreqPoints(jn));
			pts.storeMinFreqPoints(dt.read_minFreqPoints(jn));
			dwt.storeMaxFreqDwellTime(dt.read_maxFreqDwellTime(jn));
			dwt.storeMinFreqDwellTime(dt.read_minFreqDwellTime(jn));
			
			wideList.storeMaxDwellTime(dt.read_maxWideDwellTime(jn));
			wideList.storeMinDwellTime(dt.read_minWideDwellTime(jn));
			narrowList.storeMaxDwellTime(dt.read_maxNarrowDwellTime(jn));
			narrowList.storeMinDwellTime(dt.read_minNarrowDwellTime(jn));
		}
	}
	else
	{
		ct.setMinMax(dt.getDeviceName(),opt.isVersionLegacy());
		pt.setMinMax(dt.getDeviceName(),opt.isVersionLegacy());
		pht.setMinMax(dt.getDeviceName(),opt.isVersionLegacy());
		md.setMaxMin(dt.getDeviceName(),opt.isVersionLegacy());
		swp.setMaxMin(dt.getDeviceName(),opt.isVersionLegacy());
		pts.setMaxMin(dt.getDeviceName(),opt.isVersionLegacy());
		dwt.setMaxMin(dt.getDeviceName(),opt.isVersionLegacy());
		wideList.setMaxMin(dt.getDeviceName(),opt.isVersionLegacy(),opt.getVersionRead());
		narrowList.setMaxMin(dt.getDeviceName(),opt.isVersionLegacy(),opt.getVersionRead());
	}
	
}

private void setPresetValues(){		
	
	ct.setFrequencyPreset();
	pt.setPowerPreset();
	pt.setPowerOnOffPreset();
	pht.setPhasePreset();
	rie.setReferencePreset();
	me.setModEnablePreset();
	
		wideList.setModePreset();
		narrowList.setModePreset();
		
		md.setFmModPreset();
		md.setAmModPreset();
		md.setPmModPreset();
		md.setFmPmInvertPreset();
		
		dwt.setFreqDwellTimePreset();
		wideList.setDwellTimePreset();
		narrowList.setDwellTimePreset();
		
	
	pts.setFreqPointsPreset();
	swp.setStartFreqPreset();
	swp.setStopFreqPreset();
	swp.setSweepOnOffPreset();
	
	
	displayPresetValues();
	
	// For legacy firmware getUserPresets reads nothing back, so the transfer runs the other way
	// here: the values held by the objects are written to the device. No reply is checked.
	if(opt.isVersionLegacy())
	{
		dt.write_frequency(ct.getFrequencyDisplayJn(), jn);
		dt.write_phase(pht.getPhaseDisplayJn(),jn);
		dt.write_powerOnOff(pt.getPowerOnOffDisplayJn(),jn,opt.isVersionLegacy());
		dt.write_referenceOnOff(rie.getReferenceDisplay(),jn, opt.isVersionLegacy());
		dt.write_modEnable(me.getModEnableDisplay(), jn);
		
		dt.write_fmModulation(md.getFmModDisplayJn(), jn);
		dt.write_amModulation(md.getAmModDisplay(), jn);
		dt.write_pmModulation(md.getPmModDisplayJn(), jn);
		dt.write_sweepFreqStart(swp.getStartFreqDisplayJn(), jn);
		dt.write_sweepFreqStop(swp.getStopFreqDisplayJn(), jn);
		dt.write_freqPoints(pts.getFreqPointsDisplay(), jn);
		dt.write_freqDwellTime(dwt.getFreqDwellTimeDisplayJn(), jn);
		dt.write_fmPmInvert(md.getFmPmInvertDisplay(), jn);
		dt.write_power(pt.getPowerDisplayJn(), jn);
		
		
	}
	
}


	private JLabel sweepDirLabel;
	private JLabel sweepTrigLabel;

	//=============================================================================
	private void disableFeatures(){
		// Show the pulse boxes for module units from version 331 on
		if (GlobalDefines.isModuleUnit(dt.getDeviceName()) & opt.getVersionRead() >= 331)
			showPulseBoxes(true);
		else
			showPulseBoxes(false);
		// Disable/Enable Amplitude Modulation depending on the version read
		if (((GlobalDefines.isModuleUnit(dt.getDeviceName())) && (opt.getVersionRead() < 305)) || (GlobalDefines.isModuleHigh(dt.getDeviceName()))){
			// Order matters here: the non-module block further down runs afterwards and enables
			// these same controls for any device name isModuleUnit rejects. A module-high name
			// therefore ends with them enabled unless isModuleUnit also accepts it.
			amp3.setEnabled(false);
			amp2.setEnabled(false);
			amp1.setEnabled(false);
			amplitudeModRadio.setEnabled(false);}
		else if ((GlobalDefines.isModuleUnit(dt.getDeviceName())) && (opt.getVersionRead() >= 305)){
			amp3.setEnabled(true);
			amp2.setEnabled(true);
			amp1.setEnabled(true);
			amplitudeModRadio.setEnabled(true);}


		// Disable/Enable Phase Modulation settings depending on the version read
		if ((GlobalDefines.isModuleUnit(dt.getDeviceName()) && opt.getVersionRead() < 304) || (GlobalDefines.isModuleHigh(dt.getDeviceName()))){    
			// Same cut-off pattern as amplitude, with 304 as the lowest module firmware version
			// for phase modulation. When neither branch applies, the state is left as it was, or
			// as the non-module block below sets it.
			phaseModRadio.setEnabled(false);
			pmt3.setEnabled(false);
			pmt2.setEnabled(false);
			pmt1.setEnabled(false);}
		else if ((GlobalDefines.isModuleUnit(dt.getDeviceName())) && (opt.getVersionRead() >= 304)){
			phaseModRadio.setEnabled(true);
			pmt3.setEnabled(true);
			pmt2.setEnabled(true);
			pmt1.setEnabled(true);}

		// Disable/Enable Frequency Modulation depending on the version read
		if ((GlobalDefines.isModuleUnit(dt.getDeviceName()) && opt.getVersionRead() < 302) || (GlobalDefines.isModuleHigh(dt.getDeviceName()))){
			// Frequency modulation needs module firmware 302 or later. The non-module block below
			// overrides this for names isModuleUnit rejects.
			fmModRadio.setEnabled(false);
			fmt6.setEnabled(false);
			fmt5.setEnabled(false);
			fmt4.setEnabled(false);
			fmt3.setEnabled(false);
			fmt2.setEnabled(false);
			fmt1.setEnabled(false);}
		else if ((GlobalDefines.isModuleUnit(dt.getDeviceName())) && (opt.getVersionRead() >= 302)){
			fmModRadio.setEnabled(true);
			fmt6.setEnabled(true);
			fmt5.setEnabled(true);
			fmt4.setEnabled(true);
			fmt3.setEnabled(true);
			fmt2.setEnabled(true);
			fmt1.setEnabled(true);}

		// For module units theese features should always be enabled
		if (GlobalDefines.isModuleUnit(dt.getDeviceName())){
			powerTextBox.setForeground(new Color(0,0,0));
			powerTextBox.setEnabled(true);
			externalRadio10mhz.setVisible(true);
			externalRadio10mhz.setEnabled(true);
			sweepTrigLabel.setVisible(true);            
			freeSwpFreqTrigRadio.setVisible(true);
			rampSwpFreqTrigRadio.setVisible(true);
			pointSwpFreqTrigRadio.setVisible(true);  
			sweepDirLabel.setVisible(true);
			upSwpFreqDirRadio.setVisible(true);
			dwnSwpFreqDirRadio.setVisible(true);
		}
		// For other units hide the reference and sweep controls and enable all modulation controls
		if (!GlobalDefines.isModuleUnit(dt.getDeviceName())){
			// powerTextBox is only disabled here, not hidden. The module branch above sets its
			// text back to black when it is enabled again.
			powerTextBox.setEnabled(false);
			externalRadio10mhz.setVisible(false);
			externalRadio10mhz.setEnabled(false);
			// Enable Amplitude Modulation
			amp3.setEnabled(true);
			amp2.setEnabled(true);
			amp1.setEnabled(true);
			amplitudeModRadio.setEnabled(true);
			// Enable Frequency and Phase Modulation
			fmModRadio.setEnabled(true);
			phaseModRadio.setEnabled(true);
			fmt6.setEnabled(true);
			fmt5.setEnabled(true);
			fmt4.setEnabled(true);
			fmt3.setEnabled(true);
			fmt2.setEnabled(true);
			fmt1.setEnabled(true);
			// Enable Phase settings
			pmt3.setEnabled(true);
			pmt2.setEnabled(true);
			pmt1.setEnabled(true);
			sweepTrigLabel.setVisible(false);            
			freeSwpFreqTrigRadio.setVisible(false);
			rampSwpFreqTrigRadio.setVisible(false);
			pointSwpFreqTrigRadio.setVisible(false);  
			sweepDirLabel.setVisible(false);
			upSwpFreqDirRadio.setVisible(false);
			dwnSwpFreqDirRadio.setVisible(false);
		}

		// Disable/Enable FM/PM Invert setting feature
		if ((dt.getDeviceName().equals("HS1001A")) || (GlobalDefines.isModuleUnit(dt.getDeviceName()))){
			// The model value is cleared and the box unselected together, so the stored setting
			// and the shown tick cannot disagree while the box is disabled.
			md.setFmPmInvert(0);
			fmPmInvertCheckBox.setEnabled(false);
			fmPmInvertCheckBox.setSelected(false);}
		else{
			fmPmInvertCheckBox.setEnabled(true);
		}    
		// Enable Wide Band / Narrow Band only when list mode is enabled
		if (opt.isListModeEnabled()){
			// The band choice follows list mode alone, regardless of device type or firmware.
			wideBandRadio.setEnabled(true);
			narrowBandRadio.setEnabled(true);    
		}    
		else{
			wideBandRadio.setEnabled(false);
			narrowBandRadio.setEnabled(false); 
		}    
	}
	//=============================================================================
	private void displayPresetValues() {
		// Display textbox values
		setPhaseTextBoxes();
		setPowerTextBoxes();
		setFreqTextBoxes();
		setFmModTextBoxes();
		setAmModTextBoxes();
		setPmModTextBoxes();
		setSweepStartFreqTextBoxes();
		setSweepStopFreqTextBoxes();
		setFreqPointsTextBoxes();
		setFreqDwellTimeTextBoxes();
		setWideDwellTimeTextBoxes();
		setNarrowDwellTimeTextBoxes();
		// Pulse boxes are filled from firmware 331 and the pulse number from 340. The nesting
		// means 340 implies the 331 fields are filled too. This test ignores device type, unlike
		// the pulse box visibility in disableFeatures.
		if (opt.getVersionRead() >= 331){
			setPulseRepRateTextBoxes();
			setPulseWidthTextBoxes();
			if (opt.getVersionRead() >= 340)
				setPulseNumberTextBoxes();
		}

		// Display ON/OFF button or pushbutton toggle status
		setPowerOnOffImage(pt.isPowerOn());
		setPowerPlusMinus(pt.getPower());
		setPhasePlusMinus(pht.getPhase());
		setSweepOnOffImage(swp.isSweepOn());
		setReferenceRadio();
		setModEnableRadio();
		setSweepFreqTriggerRadio();	
		setSweepFreqDirRadio();
		setWideModeRadio();
		setNarrowModeRadio();
		setFmPmInvertCheckBox();
		enableFreqTextBoxes();
	}

	/*
	 * isWindowsOS
	 * 
	 * returns true if OS is Windows
	 */
	// =============================================================================
	private boolean isWindowsOS() {
		String OsName = System.getProperty("os.name");

		// The match is case-sensitive on "Windows" anywhere within the os.name property.
		if (OsName.contains("Windows")) {
			return true;
		} else {			
			return false;
		}

	}    

	// =============================================================================

	private  Font setMyFont(float amt){
		Font font;
		try{
			//Get resource as InputStreame
			InputStream is = getClass().getResourceAsStream("eobjs/font/ARLRDBD.TTF");
			//has to be TrueType
			font = Font.createFont( Font.TRUETYPE_FONT, is);
		}catch( Exception e ) {
			// Any exception from loading or parsing the font lands here and the method returns
			// null, so callers must accept a null Font.
			System.err.println( "It's null - font" );
			font =null;
		}
		if (font == null)
			return null;
		// deriveFont(float) changes only the point size. An amt of 14f gives a 14-point copy of
		// the loaded face.
		return font.deriveFont(amt);
	}

	// =============================================================================

	protected ImageIcon createImageIcon(String path,
			String description) {
		// Relative paths resolve against this class's package. A missing resource gives null and a
		// console message rather than an exception, so callers must handle a null icon.
		java.net.URL imgURL = getClass().getResource(path);
		if (imgURL != null) {
			return new ImageIcon(imgURL, description);
		} else {
			System.err.println("Couldn't find file: " + path);
			return null;
		}
	}

	static void addImage(JPanel cp, String url) 
			throws MalformedURLException {
		// The string must be a full URL. A malformed one throws MalformedURLException to the
		// caller before anything is added to the panel.
		cp.add(new JLabel(new ImageIcon(new URL(url))));
	}

	/**
	 * Binds Enter in the field's own focused input map, which is searched before the
	 * look-and-feel's map. This action therefore replaces the field's default Enter handling. Only
	 * fields passed here use specificFocusAction.
	 */
	public void enterNextComponent(final JTextField component){
		component.getInputMap().put(KeyStroke.getKeyStroke("ENTER"),"moveSpecific");
		component.getActionMap().put("moveSpecific", specificFocusAction);
	};
	public void checkKeyStrokes(final JTextField component){
		// Typing a digit moves the focus to the next field
		component.getInputMap().put(KeyStroke.getKeyStroke('1'),"moveForward");
		component.getActionMap().put("moveForward", nextFocusAction);
		component.getInputMap().put(KeyStroke.getKeyStroke('2'),"moveForward");
		component.getActionMap().put("moveForward", nextFocusAction);
		component.getInputMap().put(KeyStroke.getKeyStroke('3'),"moveForward");
		component.getActionMap().put("moveForward", nextFocusAction);
		component.getInputMap().put(KeyStroke.getKeyStroke('4'),"moveForward");
		component.getActionMap().put("moveForward", nextFocusAction);
		component.getInputMap().put(KeyStroke.getKeyStroke('5'),"moveForward");
		component.getActionMap().put("moveForward", nextFocusAction);
		component.getInputMap().put(KeyStroke.getKeyStroke('6'),"moveForward");
		component.getActionMap().put("moveForward", nextFocusAction);
		component.getInputMap().put(KeyStroke.getKeyStroke('7'),"moveForward");
		component.getActionMap().put("moveForward", nextFocusAction);
		component.getInputMap().put(KeyStroke.getKeyStroke('8'),"moveForward");
		component.getActionMap().put("moveForward", nextFocusAction);
		component.getInputMap().put(KeyStroke.getKeyStroke('9'),"moveForward");
		component.getActionMap().put("moveForward", nextFocusAction);
		component.getInputMap().put(KeyStroke.getKeyStroke('0'),"moveForward");
		component.getActionMap().put("moveForward", nextFocusAction);
	}


	/**
	 * Instance field initializers run before any constructor body, so these actions are non-null
	 * by the time constructor code binds them.
	 */
	public  Action nextFocusAction = new AbstractAction("Move Focus Forwards") {
		// transferFocus moves to the next component in the frame's focus traversal order, not to a
		// fixed field.
		public void actionPerformed(ActionEvent evt) {
			((Component)evt.getSource()).transferFocus();
		}
	};
	public  Action prevFocusAction = new AbstractAction("Move Focus Backwards") {
		public void actionPerformed(ActionEvent evt) {
			((Component)evt.getSource()).transferFocusBackward();
		}
	};
	/**
	 * Enter in any box of a digit group jumps to a fixed box of the next group: stsftb boxes to
	 * sftb13, sftb boxes to pts5, pts boxes to dwt8, frequency boxes to ptb5, power boxes to
	 * phtb4, fmtb boxes to fmt6, fmt boxes to amp3, amp boxes to pmt3 and rept boxes to wid8. Any
	 * other source field leaves focus where it is.
	 */
	public  Action specificFocusAction = new AbstractAction("Move Focus Specific") {

		public void actionPerformed(ActionEvent evt) {

			// Matches by identity, so only these exact field instances count. A field created
			// later or swapped out has to be added here.
			if (((Component )evt.getSource() == stsftb14)||
					((Component )evt.getSource() == stsftb13)||
					((Component )evt.getSource() == stsftb12)||
					((Component )evt.getSource() == stsftb11)||
					((Component )evt.getSource() == stsftb10)||
					((Component )evt.getSource() == stsftb9)||
					((Component )evt.getSource() == stsftb8)||
					((Component )evt.getSource() == stsftb7)||
					((Component )evt.getSource() == stsftb6)||
					((Component )evt.getSource() == stsftb5)||
					((Component )evt.getSource() == stsftb4)||
					((Component )evt.getSource() == stsftb3)||
					((Component )evt.getSource() == stsftb2)||
					((Component )evt.getSource() == stsftb1))
				sftb13.requestFocus();
			else
				if (((Component )evt.getSource() == sftb14)||
						((Component )evt.getSource() == sftb13)||
						((Component )evt.getSource() == sftb12)||
						((Component )evt.getSource() == sftb11)||
						((Component )evt.getSource() == sftb10)||
						((Component )evt.getSource() == sftb9)||
						((Component )evt.getSource() == sftb8)||
						((Component )evt.getSource() == sftb7)||
						((Component )evt.getSource() == sftb6)||
						((Component )evt.getSource() == sftb5)||
						((Component )evt.getSource() == sftb4)||
						((Component )evt.getSource() == sftb3)||
						((Component )evt.getSource() == sftb2)||
						((Component )evt.getSource() == sftb1))
					pts5.requestFocus();
				else
					if (((Component )evt.getSource() == pts1)||
							((Component )evt.getSource() == pts2)||
							((Component )evt.getSource() == pts3)||
							((Component )evt.getSource() == pts4)||
							((Component )evt.getSource() == pts5))
						dwt8.requestFocus();
					else
						if (((Component )evt.getSource() == ftb14)||
								((Component )evt.getSource() == ftb13)||
								((Component )evt.getSource() == ftb12)||
								((Component )evt.getSource() == ftb11)||
								((Component )evt.getSource() == ftb10)||
								((Component )evt.getSource() == ftb9)||
								((Component )evt.getSource() == ftb8)||
								((Component )evt.getSource() == ftb7)||
								((Component )evt.getSource() == ftb6)||
								((Component )evt.getSource() == ftb5)||
								((Component )evt.getSource() == ftb4)||
								((Component )evt.getSource() == ftb3)||
								((Component )evt.getSource() == ftb2)||
								((Component )evt.getSource() == freqTextBox))
							ptb5.requestFocus();
						else
							if (((Component )evt.getSource() == ptb5)||
									((Component )evt.getSource() == ptb4)||
									((Component )evt.getSource() == ptb3)||
									((Component )evt.getSource() == ptb2)||
									((Component )evt.getSource() == powerTextBox))
								phtb4.requestFocus();
							else
								if (((Component )evt.getSource() == fmtb1)||
										((Component )evt.getSource() == fmtb2)||
										((Component )evt.getSource() == fmtb3)||
										((Component )evt.getSource() == fmtb4)||
										((Component )evt.getSource() == fmtb5)||
										((Component )evt.getSource() == fmtb6)||
										((Component )evt.getSource() == fmtb7)||
										((Component )evt.getSource() == fmtb8)||
										((Component )evt.getSource() == fmtb9)||
										((Component )evt.getSource() == fmtb10)||
										((Component )evt.getSource() == fmtb11)||
										((Component )evt.getSource() == fmtb12)||
										((Component )evt.getSource() == fmtb13))
									fmt6.requestFocus();
								else
									if (((Component )evt.getSource() == fmt1)||
											((Component )evt.getSource() == fmt2)||
											((Component )evt.getSource() == fmt3)||
											((Component )evt.getSource() == fmt4)||
											((Component )evt.getSource() == fmt5)||
											((Component )evt.getSource() == fmt6))
										amp3.requestFocus();
									else
										if (((Component )evt.getSource() == amp1)||
												((Component )evt.getSource() == amp2)||
												((Component )evt.getSource() == amp3))
											pmt3.requestFocus();
										else
											if (((Component )evt.getSource() == rept0)||
													((Component )evt.getSource() == rept1)||
													((Component )evt.getSource() == rept2)||
													((Component )evt.getSource() == rept3)||
													((Component )evt.getSource() == rept4)||
													((Component )evt.getSource() == rept5)||
													((Component )evt.getSource() == rept6)||
													((Component )evt.getSource() == rept7)||
													((Component )evt.getSource() == rept8))
												wid8.requestFocus();
		}

	};
	// =====================================================================

	private JLabel amDeviationLabel;
	private JLabel amPercentLabel;
	private JLabel dbmLabel;
	private JLabel degreeLabel;
	private JLabel dwellLabel;
	private JPanel dwelltimeNarrowPanel;
	private JLabel GHzLabel;
	private JLabel GHzLabel1;
	private JLabel GHzLabel2;
	private JLabel GHzLabel3;
	private JLabel HzLabel;
	private JLabel HzLabel1;
	private JLabel HzLabel2;
	private JLabel HzLabel3;
	private JFrame IPAddrInfoWindow;
	private JPanel IPAddrInfoPanel;
	private JLabel IPAddrInfoLabel;
	private JLabel MHzLabel;
	private JLabel MHzLabel1;
	private JLabel MHzLabel2;
	private JLabel MHzLabel3;
/**
 * Main window of the program. Each widget is a field so the helper methods can move, relabel, show
 * or hide it. None of the helpers checks for null, so every field, the popup frames included, must
 * be built before they run.
 */



    private JPanel dwelltimePanel;
    private JPanel dwelltimePanel1;
    private JPanel dwelltimeWidePanel;
    private JLabel ethernetDeviceLabel;
    private JLabel factoryPresetAskLabel;
    private JPanel factoryPresetAskPanel;
    private JLabel factoryPresetBusyLabel;
    private JPanel factoryPresetBusyPanel;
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
    private JLabel fmDeviationLabel;
    private JLabel fmModFreqLabel;
    private JLabel freqLabel;

    private JLabel hzLabel2;

    private JPanel importListPanel;
    private JPanel importListPanel1;
    private JRadioButton integerNRadio;
    private JPanel ipAddrPanel;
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
    private JTextField jTextField1;
    private JTextField jTextField3;
    private JLabel kHzLabel;
    private JLabel kHzLabel1;
    private JLabel kHzLabel2;
    private JLabel kHzLabel3;
    private JLabel listModLabel;
    private JPanel listModeDwellPanel;
    private JFrame listModeDwellWindow;

    private JLabel logoLabel;
    private JLabel mHzLabel;
    private JLabel mHzLabel1;
    private JLabel mHzLabel2;
    private JLabel mHzLabel3;
    private ButtonGroup modEnableButtonGroup;
    private JLabel modEnableLabel;

    private ButtonGroup narrowButtonGroup;
    private JLabel narrowDwellLabel;
    private JLabel narrowMicroLabel;
    private JLabel narrowModeLabel;
    private JLabel noListModeLabel;
    private JPanel noListModePanel;
    private JLabel phaseDeviationLabel;
    private JLabel phaseLabel;
    private JLabel pmDegreesLabel;
    private JLabel pointsLabel;
    private JLabel powerLabel;
    private ButtonGroup pulseButtonGroup;
    private JLabel pulseModLabel;
    private JLabel recallStateLabel;
    private ButtonGroup referenceButtonGroup;

    private JLabel referenceLabel;
    private JLabel saveStateLabel;
    private JLabel selectDeviceLabel;
    private ButtonGroup sweepFreqDirButtonGroup;
    private ButtonGroup sweepFreqTriggerButtonGroup;
    private JLabel sweepStopFreqLabel;
    private JLabel tcpErrorLabel;
    private JPanel tcpErrorPanel;
    private JFrame tcpErrorWindow;
    private UnderLineCaret underLineCaret1;
    private UnderLineCaret underLineCaret2;
    private JLabel usbLabel;

    private JLabel wideDwellLabel;
    private JLabel wideMicroLabel;
    private JLabel wideMicroLabel1;
    private ButtonGroup wideModeButtonGroup;
    private JLabel wideModeLabel;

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


	
	
	


	
	
	
	
	// selected.
	

	/**
	 * This applies a device picked in the popup. If TCP is chosen but no valid TCP connection
	 * exists, the selection is undone and the serial is reset to the empty serial.
	 */
	private void setDeviceName(String buttonString) {
		getSerialNumberBox(buttonString);
		deviceNameLabel.setText(buttonString);
		// Clearing choosingDevice lets the command thread resume sending.
		thread1.choosingDevice = false;
		popupWindow.setVisible(false);
	    if(TCPVALID == false && jn.isTcp()){
			// no valid TCP connection: set the device name back to "No Device Attached".
	    	invokeTCPErrorPopup();
	    	deviceNameLabel.setText("No Device Attached");
	    	dl.setCurrentDevice("");
	    	dt.setSerialNumber((dt.getEmptySerial()));
	    }
	}
	
	/**
	 * Command thread. this thread loops every 20ms, checking to see if the 
	 * ChangeVariables.java class has any changed variables, if so, it sends 
	 * the data to the device and attempts to read any data back from the 
	 * device.
	 */
	public class CommandThread extends Thread {
		boolean commandThreadRunning; // set while a pass of commands is being sent.
		/**
		 * This is volatile so that a stop set from another thread is seen by this loop.
		 */
		volatile boolean stop = false;
		private int i, j;
		public CommandThread(){				
			commandThreadRunning = false;
			i = 0;
			j = 0;
			// The constructor reads dt, so dt must be set before a CommandThread is built. It also
			// replaces the cv shared with the UI.
			cv = new ChangeVariables(dt.getDeviceName());
		}

		public void run() {
			try {
				while(!stop){
					// Changes flagged during the sleep are picked up on the next pass, so a
					// request can take up to about 20 ms to be sent.
					Thread.sleep(20); // wait for a bit
					// Checking stop again after the sleep keeps a pass from running once stop has
					// been set.
					if(stop) {
						commandThreadRunning = false;
						break;
					}
					if(dt.isValidDevice()){
						// Commands are sent only while the device thread is idle and no device is
						// being chosen, so the two threads never talk to the device in the same
						// pass.
						if(!thread1.deviceThreadRunning && !thread1.choosingDevice &&
								!commandThreadRunning) {
							// This flag stays set until the end of the pass. A pass that fails
							// drops the changes still pending, and the thread goes on.
							commandThreadRunning = true;// set the flag so that any other thread cannot run.
							try {
							//CHANGE FREQUENCY
							if(cv.getChangeFreq()) { 
								dt.write_frequency(ct.getFrequencyDisplayJn(), jn);
								cv.setChangeFreqDONE();	
							}
							// CHANGE POWER OFF
							if(cv.getChangePowerOff()) {
								dt.write_powerOnOff(pt.getPowerOnOffDisplayJn(), jn, opt.isVersionLegacy());
								cv.setChangePowerOff(false);
							}
							// CHANGE POWER ON
							if(cv.getChangePowerOn()) {
								dt.write_powerOnOff(pt.getPowerOnOffDisplayJn(),jn, opt.isVersionLegacy());
								cv.setChangePowerOn(false);
							}
							//CHANGE POWER
							if(cv.getChangePower()) {
								dt.write_power(pt.getPowerDisplayJn(), jn);
								cv.setChangePower(false);
							}
							// CHANGE PHASE
							if(cv.getChangePhase()) {
								dt.write_phase(pht.getPhaseDisplayJn(),jn);
								cv.setChangePhase(false);
							}
							// CHANGE REFERENCE EXT 100
							if(cv.getChangeReferenceExt100()) {
								dt.write_referenceOnOff(rie.getReferenceDisplay(), jn, opt.isVersionLegacy());
								cv.setChangeReferenceExt100(false);
							}
							// CHANGE REFERENCE EXT 10
							if(cv.getChangeReferenceExt10()) {
								dt.write_referenceOnOff(rie.getReferenceDisplay(), jn, opt.isVersionLegacy());
								cv.setChangeReferenceExt10(false);
							}
							// CHANGE REFERENCE INT
							if(cv.getChangeReferenceInt()) {
								dt.write_referenceOnOff(rie.getReferenceDisplay(), jn, opt.isVersionLegacy());
								cv.setChangeReferenceInt(false);
							}
							// CHANGE FM Deviation
							if(cv.getChangeFmDev()) {
								dt.write_fmModulation(md.getFmModDisplayJn(), jn);
								cv.setChangeFmDev(false);
							}
							//CHANGE AM Depth
							if(cv.getChangeAmDepth()) {
								dt.write_amModulation(md.getAmModDisplay(), jn);
								cv.setChangeAmDepth(false);
							}
							// CHANGE Phase Deviation
							if (cv.getChangePhaseDev()) {
								dt.write_pmModulation(md.getPmModDisplayJn(), jn);
								cv.setChangePhaseDev(false);
							}
							if(cv.getChangePulseRep()){
								
								/*Send the Pulse Repetition Frequency to the device and set 
								the flag(cv.setChangePulseRep()) back to false */
								
								if(opt.getVersionRead() >= 331) {
								dt.write_pulseRepRate(md.getPulseRepRateDisplayJn(), jn);
								}
								cv.setChangePulseRep(false);
							}
							if(cv.getChangePulseWidth()){
								/*Send the Pulse Width to the device and set 
								the flag(cv.setChangePulseWidth()) back to false */
								
								if(opt.getVersionRead() >= 331){
								dt.write_pulseWidth(md.getPulseWidthDisplayJn(), jn);
								}
								cv.setChangePulseWidth(false);
							}
							if(cv.getChangePulseNum()){
								// Pulse number needs firmware version 340 or later. Older versions
								// drop the request the same way.
								if(opt.getVersionRead() >= 340){
									dt.write_pulseNumber(md.getPulseNumberDisplay(), jn);
									}
									cv.setChangePulseNum(false);
							}
							// CHANGE MOD This sends a hex value, cannot use power_on_off
							if(cv.getChangeMod()) {
								dt.write_modEnable(me.getModEnableDisplay(), jn);
								cv.setChangeMod(false);
							}
							// CHANGE FM_PM_Invert
							if(cv.getChangeFmPmInvert()) {
								dt.write_fmPmInvert(md.getFmPmInvertDisplay(),jn);
								cv.setChangeFmPmInvert(false);
							}
							// CHANGE STARTFREQ
							if(cv.getChangeStartFreq()) {
								dt.write_sweepFreqStart(swp.getStartFreqDisplayJn(), jn);
								cv.setChangeStartFreq(false);
							}
							// CHANGE STOPFREQ
							if(cv.getChangeStopFreq()) {
								dt.write_sweepFreqStop(swp.getStopFreqDisplayJn(), jn);
								cv.setChangeStopFreq(false);
							}
							// CHANGE POINTS
							if(cv.getChangePoints()) {
								dt.write_freqPoints(pts.getFreqPointsDisplay(), jn);
								cv.setChangePoints(false);
							}
							//CHANGE DWELL TIME
							if(cv.getChangeDwell()) {
								dt.write_freqDwellTime(dwt.getFreqDwellTimeDisplayJn(), jn);
								cv.setChangeDwell(false);
							}
							//CHANGE Sweep Trigger
							if(cv.getChangeSwpFreqTrig()) {
								dt.write_freqSweepTrigger(swp.getSweepFreqTrigDisplay(), jn);
								cv.setChangeSwpFreqTrig(false);
							}
							//CHANGE Sweep Direction
							if(cv.getChangeSwpFreqDir()) {
								dt.write_freqSweepDir(swp.getSweepFreqDirDisplay(), jn);
								cv.setChangeSwpFreqDir(false);
							}
							// FACTORY PRESET
							if(cv.getChangeFactorySetting()){
								if(!GlobalDefines.isModuleUnit(dt.getDeviceName())){
									invokeFactoryPresetBusyPopup();
								}
								// Legacy firmware only gets the UI preset values; no factory
								// command is written and no limits are read.
								if(opt.isVersionLegacy()){
									setPresetValues();
								} else{
									// write the device to load its factory settings
									dt.write_factorySetting(jn);						
									// ask for the limits.
									getUserPresets();
									setMinMaxValues();
									setPresetValues();
								}

								cv.setChangeFactorySetting(false);
								// The busy window is hidden even for module units, where it was
								// never shown.
								factoryPresetBusyWindow.setVisible(false);
								
							}
							// SAVE STATE
							if(cv.getChangeSaveState()){
								dt.write_saveState(jn);
								cv.setChangeSaveState(false);
							}
							// LOAD STATE
							if(cv.getChangeRecallState()){
								dt.write_recallState(jn);
								getUserPresets();
								setMinMaxValues();
								setPresetValues();
								cv.setChangeRecallState(false);
							}
							if(cv.getChangeWideBand()){
								// The list is written even when empty; only the label reports that
								// there was no data.
								dt.write_wideBand(wideList.getWideListFreq(), wideList.getWideListPower(), wideList.getWideListDwellTime(), jn);
								if(wideList.getWideListSize() > 0) {
									errorListLabel.setForeground(Color.green);
									errorListLabel.setText("The list has been uploaded");
								} else  {
									errorListLabel.setForeground(Color.red);
									errorListLabel.setText("No data to upload");
								}
								cv.setChangeWideBand(false);
							}
							if(cv.getChangeNarrowBand()){
								// The narrow list carries no power column, unlike the wide list.
								dt.write_narrowBand(narrowList.getNarrowListFreq(), narrowList.getNarrowListDwellTime(), jn);
								if(narrowList.getNarrowListSize() > 0) {
									narrowErrorListLabel.setForeground(Color.green);
									narrowErrorListLabel.setText("The list has been uploaded");
								} else  {
									narrowErrorListLabel.setForeground(Color.red);
									narrowErrorListLabel.setText("No data to upload");
								}
								cv.setChangeNarrowBand(false);
							}
							if(cv.getChangeWideMode()){
								dt.write_wideMode(wideList.getModeDisplay(), jn);
								cv.setChangeWideMode(false);
							}
							if(cv.getChangeNarrowMode()){
								dt.write_narrowMode(narrowList.getModeDisplay(), jn);
								cv.setChangeNarrowMode(false);
							}
							
							// change wide band dwell time
							if(cv.getChangeWideDwellTime()){
								dt.write_wideDwellTime(wideList.getDwellTimeDisplayJn(), jn);
								cv.setChangeWideDwellTime(false);
							}
							
							// change narrow band dwell time
							if(cv.getChangeNarrowDwellTime()){
								dt.write_narrowDwellTime(narrowList.getDwellTimeDisplay(), jn);
								cv.setChangeNarrowDwellTime(false);
							}
							
							if(cv.getChangeWideBandDwnload()){
								// Downloaded entries are passed the current frequency max and min
								// from ct.
								wideList.setWideListFromDevice(dt.read_wideBand(jn), ct.getMaxValue(), ct.getMinValue());
								// The import list is set before fillTextArea so the text area
								// shows the new download.
								openFile.setImportList(wideList.getStringWideList());
								fillTextArea();
								if(wideList.getWideListSize() > 0) {
									errorListLabel.setForeground(Color.green);
									errorListLabel.setText("List has been downloaded");
								} else  {
									errorListLabel.setForeground(Color.red);
									errorListLabel.setText("No list to download");
								}
								cv.setChangeWideBandDwnload(false);
							}
							if(cv.getChangeNarrowBandDwnload()){
								narrowList.setNarrowListFromDevice(dt.read_narrowBand(jn), ct.getMaxValue(), ct.getMinValue());
								openNarrowFile.setImportList(narrowList.getStringNarrowList());
								fillNarrowTextArea();
								if(narrowList.getNarrowListSize() > 0) {
									narrowErrorListLabel.setForeground(Color.green);
									narrowErrorListLabel.setText("List has been downloaded");
								} else  {
									narrowErrorListLabel.setForeground(Color.red);
									narrowErrorListLabel.setText("No list to download");
								}
								cv.setChangeNarrowBandDwnload(false);
							}
							} catch (RuntimeException e) {
								cv = new ChangeVariables(dt.getDeviceName());
							}

							commandThreadRunning = false;
						}
					}
				}
				commandThreadRunning = false;

				thread2.stop = true;
				thread2.interrupt();
			} catch (Exception e) { // this should catch InterruptException
			}
		}
	}


    int counter = 0;
    String allDeviceNames = null;
    DefaultTableModel modelWide;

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
                    try {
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
                    // thread2 must be non-null by the time cv is set, or the pass fails.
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
                        // scan pass.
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
                    } catch (RuntimeException e) {
                        // A pass that fails ends there, and polling goes on.
                        deviceThreadRunning = false;
                    }
                }
                // Runs only when the loop ends through stop, not after an interrupt.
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



}
