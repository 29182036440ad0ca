/*
 * Keeps one device's pending-change requests as independent boolean flags, together with the name
 * of the device they belong to. A caller raises a flag through its setter and reads it back
 * through its getter. Nothing here acts on a flag, so clearing it after handling is the caller's
 * job. That is done by passing false to the setter or, for frequency only, by calling
 * setChangeFreqDONE. Every flag is false after construction, and no relation between flags is
 * enforced, so opposing requests can be pending together.
 */
package my.prirorix.eobjs;

public class ChangeVariables {
	/**
	 * Request flags: true means a change of that kind is waiting, false means none is. Setters
	 * store the value they are given as it stands, so setting true twice still records one pending
	 * request rather than a count.
	 */
	private boolean changeFreq;
	private boolean changePower;
	private boolean changePhase;
	private boolean changePowerOn;
	private boolean changePowerOff;
	private boolean changePreset;
	private boolean changeReferenceInt;
	/**
	 * The three reference flags are independent, so internal, external 100 and external 10
	 * requests can all be true at once. Any precedence between them has to be decided by whoever
	 * reads them.
	 */
	private boolean changeReferenceExt100;
	private boolean changeReferenceExt10;
	private boolean changeFmDev;
	private boolean changeAmDepth;
	private boolean changePhaseDev;
	private boolean changePulseRepRate;
	private boolean changePulseWidth;
	private boolean changePulseNumber;
	private boolean changeMod;
	private boolean changeFmPmInvert;
	/**
	 * Start and stop frequency, point count, dwell, direction and trigger each have their own
	 * flag, so a change to one can be signalled without raising the others.
	 */
	private boolean changeStartFreq;
	private boolean changeStopFreq;
	private boolean changePoints;
	private boolean changeDwell;
	private boolean changeSwpFreqDir;
	private boolean changeSwpFreqTrig;
	private boolean changeSetButton;
	private boolean changeModButton;
	private boolean changeSweepButton;
	private boolean changeLocateDevice;
	private boolean changeFactorySetting;
	private boolean changeSaveState;
	private boolean changeRecallState;
	/**
	 * Plus and minus steps for power and phase are separate flags rather than one signed value, so
	 * both directions can be pending at the same time.
	 */
	private boolean changetoPlusPower;
	private boolean changetoMinusPower;
	private boolean changetoPlusPhase;
	private boolean changetoMinusPhase;
	/**
	 * The wide and narrow groups each carry band, download, mode and dwell-time flags, and nothing
	 * in this class links one group to the other.
	 */
	private boolean changeWideBand;
	private boolean changeWideBandDwnload;
	private boolean changeWideMode;
	private boolean changeNarrowDwellTime;
	private boolean changeNarrowBand;
	private boolean changeNarrowBandDwnload;
	private boolean changeNarrowMode;
	private boolean changeWideDwellTime;
	private boolean changeIPAddr;
	/**
	 * Name of the device the flags describe. The constructor sets it, and it can be replaced later
	 * without touching any flag.
	 */
	private String deviceName;
	
	/**
	 * Delegates to init so a fresh object starts with the given name and no pending requests.
	 */
	public ChangeVariables(String dName) {
		init(dName);
	}
	
	/**
	 * Writes false to every flag except changetoPlusPhase and changetoMinusPhase. Those two are
	 * false only through Java's default for boolean fields, so a new instance still starts with
	 * all flags clear. Only the constructor calls this private method, so an existing object
	 * cannot have all its flags cleared in one call.
	 */
	private void init(String dName) {
		deviceName = dName;
		changeFreq = false;
		changePower = false;
		changePhase = false;
		changePowerOn = false;
		changePowerOff = false;
		changePreset = false;
		changeReferenceInt = false;
		changeReferenceExt100 = false;
		changeReferenceExt10 = false;
		changeFmDev = false;
		changeAmDepth = false;
		changePhaseDev = false;
		changePulseRepRate = false;
		changePulseWidth = false;
		changePulseNumber = false;
		changeMod = false;
		changeFmPmInvert = false;
		changeStartFreq = false;
		changeStopFreq = false;
		changePoints = false;
		changeDwell = false;
		changeSwpFreqDir = false;
		changeSwpFreqTrig = false;
		changeSetButton = false;
		changeModButton = false;
		changeSweepButton = false;
		changeLocateDevice = false;
		changeFactorySetting = false;
		changeSaveState  = false;
		changeRecallState = false;
		changetoPlusPower = false;
		changetoMinusPower = false;

		changeWideBand = false;
		changeWideBandDwnload = false;
		changeWideMode = false;
		changeWideDwellTime = false;
		
		changeNarrowBand = false;
		changeNarrowBandDwnload = false;
		changeNarrowMode = false;
		changeNarrowDwellTime = false;
		
		changeIPAddr = false;
	}
	
	/**
	 * Only the name changes. Flags already raised stay as they were, so they now read as pending
	 * for the new name.
	 */
	public void setDeviceName(String dName) {
		deviceName = dName;
	}
	
	public String getDeviceName() {
		return deviceName;
	}
	
	/**
	 * The dName argument is never used; only tempval is stored.
	 */
	public void setChangeFreq(boolean tempval, String dName) {
		changeFreq = tempval;
	}
	
	/**
	 * Has the same effect as calling setChangeFreq with false. This is the only flag with a
	 * dedicated clearing method; every other flag is cleared by passing false to its setter.
	 */
	public void setChangeFreqDONE() {
		changeFreq = false;
		
	}
	public boolean getChangeFreq() {
		return changeFreq;
	}
	public void setChangePower(boolean tempval) {
		changePower = tempval;
	}
	public boolean getChangePower() {
		return changePower;
	}
	public void setChangePhase(boolean tempval) {
		changePhase = tempval;
	}
	public boolean getChangePhase() {
		return changePhase;
	}
	public void setChangePowerOn(boolean tempval) {
		changePowerOn = tempval;
	}
	public boolean getChangePowerOn() {
		return changePowerOn;
	}
	public void setChangePowerOff(boolean tempval) {
		changePowerOff = tempval;
	}
	public boolean getChangePowerOff() {
		return changePowerOff;
	}
	public void setChangePreset(boolean tempval) {
		changePreset = tempval;
	}
	public boolean getChangePreset() {
		return changePreset;
	}
	public void setChangeReferenceInt(boolean tempval) {
		changeReferenceInt = tempval;
	}
	public boolean getChangeReferenceInt() {
		return changeReferenceInt;
	}
	public void setChangeReferenceExt100(boolean tempval) {
		changeReferenceExt100 = tempval;
	}
	public boolean getChangeReferenceExt100() {
		return changeReferenceExt100;
	}
	public void setChangeReferenceExt10(boolean tempval) {
		changeReferenceExt10 = tempval;
	}
	public boolean getChangeReferenceExt10() {
		return changeReferenceExt10;
	}
	public void setChangeFmDev(boolean tempval) {
		changeFmDev = tempval;
	}
	public boolean getChangeFmDev() {
		return changeFmDev;
	}
	public void setChangeAmDepth(boolean tempval) {
		changeAmDepth = tempval;
	}
	public boolean getChangeAmDepth() {
		return changeAmDepth;
	}
	
	public void setChangePhaseDev(boolean tempval) {
		changePhaseDev = tempval;
	}
	public boolean getChangePhaseDev() {
		return changePhaseDev;
	}
	public void setChangePulseWidth(boolean tempval) {
		changePulseWidth = tempval;
	}
	public boolean getChangePulseWidth() {
		return changePulseWidth;
	}
	/**
	 * This pair reads and writes changePulseRepRate under a shorter accessor name than the
	 * field's.
	 */
	public void setChangePulseRep(boolean tempval) {
		changePulseRepRate = tempval;
	}
	public boolean getChangePulseRep() {
		return changePulseRepRate;
	}
	/**
	 * This pair reads and writes changePulseNumber, again under a shortened accessor name.
	 */
	public void setChangePulseNum(boolean tempval) {
		changePulseNumber = tempval;
	}
	public boolean getChangePulseNum() {
		return changePulseNumber;
	}
	public void setChangeMod(boolean tempval) {
		changeMod = tempval;
	}
	public boolean getChangeMod() {
		return changeMod;
	}
	public void setChangeFmPmInvert(boolean tempval) {
		changeFmPmInvert= tempval;
		
	}
	public boolean getChangeFmPmInvert() {
		return changeFmPmInvert;
	}
	
	public void setChangeStartFreq(boolean tempval) {
		changeStartFreq = tempval;
	}

	public boolean getChangeStartFreq() {
		return changeStartFreq;
	}
	public void setChangeStopFreq(boolean tempval) {
		changeStopFreq = tempval;
	}
	public boolean getChangeStopFreq() {
		return changeStopFreq;
	}
	public void setChangePoints(boolean tempval) {
		changePoints = tempval;
	}
	public boolean getChangePoints() {
		return changePoints;
	}
	public void setChangeDwell(boolean tempval) {
		changeDwell = tempval;
	}
	public boolean getChangeDwell() {
		return changeDwell;
	}
	public void setChangeSwpFreqTrig(boolean tempval) {
		changeSwpFreqTrig = tempval;
	}
	public boolean getChangeSwpFreqTrig() {
		return changeSwpFreqTrig;
	}
	public void setChangeSwpFreqDir(boolean tempval) {
		changeSwpFreqDir = tempval;
	}
	public boolean getChangeSwpFreqDir() {
		return changeSwpFreqDir;
	}
	public void setChangeSetButton(boolean tempval) {
		changeSetButton = tempval;
		
	}
	public boolean getChangeSetButton() {
		return changeSetButton;
	}
	public void setChangeModButton(boolean tempval) {
		changeModButton = tempval;
		
	}
	public boolean getChangeModButton() {
		return changeModButton;
	}
	
	public void setChangeSweepButton(boolean tempval) {
		changeSweepButton = tempval;
		
	}
	public boolean getChangeSweepButton() {
		return changeSweepButton;
	}
	/**
	 * Locate, factory-setting, save-state and recall-state requests are stored as a bare true or
	 * false. No accompanying value, such as a slot, is kept here.
	 */
	public void setChangeLocateDevice(boolean tempval) {
		changeLocateDevice = tempval;
	}
	public boolean getChangeLocateDevice() {
		return changeLocateDevice;
	}
	
	public void setChangeFactorySetting(boolean tempval) {
		changeFactorySetting = tempval;
	}
	public boolean getChangeFactorySetting() {
		return changeFactorySetting;
	}
	
	public void setChangeSaveState(boolean tempval) {
		changeSaveState = tempval;
	}
	public boolean getChangeSaveState() {
		return changeSaveState;
	}
	
	public void setChangeRecallState(boolean tempval) {
		changeRecallState = tempval;
	}
	public boolean getChangeRecallState() {
		return changeRecallState;
	}
	
	public void setChangetoPlusPower(boolean tempval) {
		changetoPlusPower= tempval;
	}
	public boolean getChangetoPlusPower() {
		return changetoPlusPower;
	}
	public void setChangetoMinusPower(boolean tempval) {
		changetoMinusPower = tempval;
		
	}
	public boolean getChangetoMinusPower() {
		return changetoMinusPower;
	}
	
	public void setChangetoPlusPhase(boolean tempval) {
		changetoPlusPhase= tempval;
	}
	public boolean getChangetoPlusPhase() {
		return changetoPlusPhase;
	}
	public void setChangetoMinusPhase(boolean tempval) {
		changetoMinusPhase = tempval;
		
	}
	public boolean getChangetoMinusPhase() {
		return changetoMinusPhase;
	}
	
	public void setChangeWideBand(boolean tempval) {
		changeWideBand = tempval;
	}
	public boolean getChangeWideBand() {
		return changeWideBand;
	}
	
	public void setChangeWideBandDwnload(boolean tempval) {
		changeWideBandDwnload = tempval;
	}
	public boolean getChangeWideBandDwnload() {
		return changeWideBandDwnload;
	}

	public void setChangeWideMode(boolean tempval) {
		changeWideMode = tempval;
	}
	public boolean getChangeWideMode() {
		return changeWideMode;
	}
	
	public void setChangeWideDwellTime(boolean tempval) {
		changeWideDwellTime = tempval;
	}
	public boolean getChangeWideDwellTime() {
		return changeWideDwellTime;
	}
	
	public void setChangeNarrowBand(boolean tempval) {
		changeNarrowBand = tempval;
	}
	public boolean getChangeNarrowBand() {
		return changeNarrowBand;
	}
	
	public void setChangeNarrowBandDwnload(boolean tempval) {
		changeNarrowBandDwnload = tempval;
	}
	public boolean getChangeNarrowBandDwnload() {
		return changeNarrowBandDwnload;
	}
	
	public void setChangeNarrowMode(boolean tempval) {
		changeNarrowMode = tempval;
	}
	public boolean getChangeNarrowMode() {
		return changeNarrowMode;
	}
	
	public void setChangeNarrowDwellTime(boolean tempval) {
		changeNarrowDwellTime = tempval;
	}
	public boolean getChangeNarrowDwellTime() {
		return changeNarrowDwellTime;
	}
	
	/**
	 * Like the other flags, this records only that a change is wanted, not the new address itself.
	 */
	public void setChangeIPAddr(boolean tempval) {
		changeIPAddr = tempval;
	}
	public boolean getChangeIPAddr() {
		return changeIPAddr;
	}



}
