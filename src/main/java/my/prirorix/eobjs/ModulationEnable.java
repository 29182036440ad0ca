/*
 * Holds one modulation code at a time, so choosing any mode replaces the previous one, plus a
 * separate preset code that setModEnablePreset copies into the current code. storeModEnablePreset
 * fills the preset from text: module units (as GlobalDefines.isModuleUnit reports for the device
 * name) send keywords, and other devices send a plain number. getModEnableDisplay turns the
 * current code back into text in the same two styles. For module units the stored version decides
 * the pulse spellings, and the version stays 0 until setVersion is called.
 */
package my.prirorix.eobjs;

import java.text.DecimalFormat;

/**
 * Stores which modulation is enabled.
 * 
 * All of the modulation enable functions are combined into 1 object
 * since only 1 can be on at a time.
 * 
 * Codes: 0 off, 1 FM, 2 PM, 3 AM, 4 external pulse, 5 frequency sweep,
 * 6 power sweep, 9 narrow lookup, 10 wide lookup, 11 internal pulse,
 * 12 internal triggered pulse.
 */
public class ModulationEnable {

	/**
	 * Current code, 0 after construction; it only changes through the setters, which write fixed
	 * values, or through setModEnablePreset.
	 */
	long modEnable;

	/**
	 * Preset code; it has no effect until setModEnablePreset copies it into modEnable.
	 */
	long modPreset=0;

	/**
	 * Compared against 331 and 340 in getModEnableDisplay; the default 0 selects the plain "PULSE"
	 * form.
	 */
	long version;

	private String deviceName;

	public ModulationEnable(String dev_name){
		init(dev_name);
	}

	private void init(String dev_name){
		modEnable=0;
		deviceName=dev_name;
		version=0;
	}

	public void setDeviceName(String dev_name){
		deviceName=dev_name;
	}

	public void setVersion(long version){
		this.version=version;
	}
	

	public void setModEnableFM(){
		modEnable=1;
	}
	
	public void setModEnableNo(){
		modEnable=0;
	}
	
	public void setModEnablePM(){
		modEnable=2;
	}
	
	public void setModEnableAM(){
		modEnable=3;
	}
	
	public void setModEnablePulseExt(){
		modEnable=4;
	}

	public void setModEnableSweepFreq(){
		modEnable=5;
	}
	
	public void setModEnableSweepPwr(){
		modEnable=6;
	}
	
	public void setModEnableNarrow(){
		modEnable=9;
	}
	
	public void setModEnableWide(){
		modEnable=10;
	}
	
	public void setModEnablePulseInt(){
		modEnable=11;
	}
	
	public void setModEnablePulseIntTrigger(){
		modEnable=12;
	}
	
	
	public void setModEnablePreset(){
		modEnable=modPreset;
	}

	public void storeModEnablePreset(String tempval){
		// Text that matches no branch leaves the preset unchanged.
		if (GlobalDefines.isModuleUnit(deviceName) == true){
			if (tempval.equals("OFF") == true){
				modPreset=0;
			}else if (tempval.contains("PULSE") == true){
				if ((tempval.contains("INT") == true) && 
						(tempval.contains("TRIG") == false)){
					modPreset=11;
				}else if ((tempval.contains("INT") == true) && 
						(tempval.contains("TRIG") == true)){
					modPreset=12;
				}else{
					modPreset=4;
				}
			}else if (tempval.equals("FM") == true){
				modPreset=1;
			}else if (tempval.equals("PM") == true){
				modPreset=2;
			}else if (tempval.equals("AM") == true){
				modPreset=3;
			}else if (tempval.equals("SWEEP:FREQ") == true){
				modPreset=5;
			}else if (tempval.equals("SWEEP:POWER") == true){
				modPreset=6;
			}else if (tempval.equals("LOOKUP:NARROW") == true){
				modPreset=9;
			}else if (tempval.equals("LOOKUP:WIDE") == true){
				modPreset=10;
			}
		}else{
			try{
				// For example, "05" parses to 5; a parse failure is swallowed and the old preset
				// is kept.
				long templong=Long.parseLong(tempval);
				modPreset=templong;
			}catch (Exception e){}
		}
	}

	public long getModEnable(){
		return modEnable;
	}

	public boolean isModEnableFM(){
		return (modEnable==1)?true:false;
	}

	public boolean isModEnableNo(){
		return (modEnable==0)?true:false;
	}

	public boolean isModEnablePm(){
		return (modEnable==2)?true:false;
	}
	
	public boolean isModEnableAm(){
		return (modEnable==3)?true:false;
	}

	public boolean isModEnablePulseExt(){	
		return (modEnable==4)?true:false;
	}

	public boolean isModEnableSweepFreq(){
		return (modEnable==5)?true:false;
	}
	
	public boolean isModEnableSweepPwr(){	
		return (modEnable==6)?true:false;
	}
	
	public boolean isModEnableNarrow(){
		return (modEnable==9)?true:false;
	}
	
	public boolean isModEnableWide(){	
		return (modEnable==10)?true:false;
	}
	
	public boolean isModEnablePulseInt(){	
		return (modEnable==11)?true:false;
	}
	
	public boolean isModEnablePulseIntTrigger(){	
		return (modEnable==12)?true:false;
	}

	public String getModEnableDisplay(){
		String output;
		// Branch order matters. Any code with no matching branch falls to the final else and shows
		// "OFF". This covers 7 and 8, code 11 below version 331, and code 12 below version 340.
		if (GlobalDefines.isModuleUnit(deviceName) == true){
			if (isModEnableNo() == true){
				output="OFF";
			}else if (isModEnableFM() == true){
				output="FM";
			}else if (isModEnableAm() == true){
				output="AM";
			}else if (isModEnablePm() == true){
				output="PM";
			}else if ((isModEnablePulseExt() == true) && (version < 331)){
				output="PULSE";
			} else if ((isModEnablePulseExt() == true) && (version >= 331)){
				output="PULSE:SRC:EXT";
			}else if ((isModEnablePulseInt() == true) && (version >= 331)){
				output="PULSE:SRC:INT";
			}else if ((isModEnablePulseIntTrigger() == true) && (version >= 340)){
				output="PULSE:SRC:INT:TRIGGER";
			}else if (isModEnableSweepFreq() == true){
				output="SWEEP:FREQ";
			}else if (isModEnableSweepPwr() == true){
				output="SWEEP:POWER";
			}else if (isModEnableWide() == true){
				output="LOOKUP:WIDE";
			}else if (isModEnableNarrow() == true){
				output="LOOKUP:NARROW";
			}else{
				output="OFF";
			}

		}else{
			// Pads to two digits, so 5 gives "05" and 12 gives "12".
			DecimalFormat myFormatter = new DecimalFormat("00");
			output=myFormatter.format(modEnable);			
		}
		return output;
	}
}
