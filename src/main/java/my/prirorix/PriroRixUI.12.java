package my.prirorix;
import java.awt.event.KeyEvent;

import my.prirorix.eobjs.ChangeVariables;
import my.prirorix.eobjs.ContentTracker;
import my.prirorix.eobjs.DeviceLocator;
import my.prirorix.eobjs.DeviceTracker;
import my.prirorix.eobjs.DwellTime;
import my.prirorix.eobjs.GlobalDefines;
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
import my.prirorix.eobjs.Sweep;
import my.prirorix.eobjs.UsbJn;
import my.prirorix.eobjs.WideList;

public class PriroRixUI extends javax.swing.JFrame {
	private javax.swing.JTextField amp1;
	private javax.swing.JTextField amp2;
	private javax.swing.JTextField amp3;
	private javax.swing.JPanel bgMain;
	private javax.swing.JPanel bgMain2;
	private javax.swing.JPanel bgMain3;
	private javax.swing.JPanel bgMain4;

    
    private javax.swing.JTextField dwt1;

    private javax.swing.JTextField dwt2;

    private javax.swing.JTextField dwt3;

    private javax.swing.JTextField dwt4;

    private javax.swing.JTextField dwt5;

    private javax.swing.JTextField dwt6;

    private javax.swing.JTextField dwt7;

    private javax.swing.JTextField dwt8;

    private javax.swing.JFrame factoryPresetAskWindow;

    private javax.swing.JFrame factoryPresetBusyWindow;

    private javax.swing.JLabel fwLabel;

    private javax.swing.JFrame importListWindow;

    private javax.swing.JFrame importListWindow1;

    private javax.swing.JLabel ipLabel;

    private javax.swing.JTabbedPane jTabbedPane1;

    private javax.swing.JTextArea listTextArea;
    
    private javax.swing.JTextArea narrowListTextArea;

    private javax.swing.JFrame noListPopupWindow;

    private javax.swing.JTextField pmt1;

    private javax.swing.JTextField pmt2;

    private javax.swing.JTextField pmt3;
    
    private javax.swing.JTextField pts1;

    private javax.swing.JTextField pts2;

    private javax.swing.JTextField pts3;

    private javax.swing.JTextField pts4;

    private javax.swing.JTextField pts5;
    
    

    
    String  tempSerial;
	String deviceName=null;
	String manufName="Holzworth";
	ContentTracker ct = null;
	PowerTracker pt =null;
	PhaseTracker pht =null;
	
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
	
	OpenDataFile openFile;
	OpenNarrowDataFile openNarrowFile;
	SaveDataFile saveFile;
	WideList wideList;
	NarrowList narrowList;
	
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
		
		// These are built with the name dt holds now. getSerialNumberBox calls this before setting
		// the new serial, so getUserPresets sets the name on the lists again.
		openFile = new OpenDataFile(dt.getDeviceName());
		openNarrowFile = new OpenNarrowDataFile(dt.getDeviceName());
		saveFile = new SaveDataFile();
		wideList = new WideList(dt.getDeviceName());
		narrowList = new NarrowList(dt.getDeviceName());
		
    }
private void getSerialNumberBox(String buttonString){
		
		
		
		clearFieldsObjects();
		dt.setSerialNumber(buttonString);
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
		
		// Read first, since the branches below and in the callers depend on it.
		opt.setVersionRead(dt.read_version(jn));
		if(GlobalDefines.isModuleHigh(dt.getDeviceName()))
		{
			opt.setVersion18(dt.read_version18(jn));
		}
		me.setVersion(opt.getVersionRead());
		fwLabel.setText(opt.getVersionString());
		opt.setDeviceName(dt.getDeviceName());
		cv.setDeviceName(deviceName);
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
	// here: the values held by the objects are written to the device. Each response overwrites the
	// previous one and none is checked.
	if(opt.isVersionLegacy())
	{
		String response;
		response = dt.write_frequency(ct.getFrequencyDisplayJn(), jn);
		response = dt.write_phase(pht.getPhaseDisplayJn(),jn);
		response = dt.write_powerOnOff(pt.getPowerOnOffDisplayJn(),jn,opt.isVersionLegacy());
		response = dt.write_referenceOnOff(rie.getReferenceDisplay(),jn, opt.isVersionLegacy());
		response = dt.write_modEnable(me.getModEnableDisplay(), jn);
		
		response = dt.write_fmModulation(md.getFmModDisplayJn(), jn);
		response = dt.write_amModulation(md.getAmModDisplay(), jn);
		response = dt.write_pmModulation(md.getPmModDisplayJn(), jn);
		response = dt.write_sweepFreqStart(swp.getStartFreqDisplayJn(), jn);
		response = dt.write_sweepFreqStop(swp.getStopFreqDisplayJn(), jn);
		response = dt.write_freqPoints(pts.getFreqPointsDisplay(), jn);
		response = dt.write_freqDwellTime(dwt.getFreqDwellTimeDisplay(), jn);
		response =dt.write_fmPmInvert(md.getFmPmInvertDisplay(), jn);
		response = dt.write_power(pt.getPowerDisplayJn(), jn);
		
		
	}
	
}
}
