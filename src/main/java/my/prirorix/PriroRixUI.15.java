package my.prirorix;

import java.awt.Color;
import javax.swing.JFrame;
import javax.swing.JLabel;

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
import my.prirorix.eobjs.Sweep;
import my.prirorix.eobjs.UsbJn;
import my.prirorix.eobjs.WideList;

public class PriroRixUI extends JFrame {
	// control classes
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
	Options opt = null;        // options frames.

	DeviceThread thread1;

	CommandThread thread2;
	
	private JFrame popupWindow;
	
	private JFrame factoryPresetBusyWindow;
	
	OpenDataFile openFile;


	OpenNarrowDataFile openNarrowFile;
	
	WideList wideList;
	NarrowList narrowList;
	
	private JLabel errorListLabel;
	
	private JLabel narrowErrorListLabel;
	
	boolean TCPVALID; // this should be false unless the tcpConnection has been
	// selected.
	
	private JLabel deviceNameLabel;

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
							// This flag stays set until the end of the pass. If an exception
							// escapes, the outer catch ends the thread with the flag still true.
							commandThreadRunning = true;// set the flag so that any other thread cannot run.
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
}
