/*
 * Holds the state of one frequency sweep: start and stop frequencies bounded by per-hardware
 * limits, an on/off flag, and the type, direction and trigger mode kept as short keyword strings.
 * setMaxMin picks the limits from the device name prefix and copies the preset values into the
 * current ones. Presets loaded through the store methods take effect only through a later
 * setMaxMin with legacy false, or through setStartFreqPreset, setStopFreqPreset or
 * setSweepOnOffPreset. Text values are parsed one of two ways, chosen by
 * GlobalDefines.isModuleUnit on the device name: a leading number with an optional unit, or a
 * plain integer.
 */
package my.prirorix.eobjs;

import java.text.DecimalFormat;

public class Sweep {

	/**
	 * Live on/off state; presetSweepOnOff is the stored value that setMaxMin and
	 * setSweepOnOffPreset copy into it.
	 */
	private boolean sweepOnOff;
	private boolean presetSweepOnOff;
	private long sweepStart;							/* holds the sweep start frequency */
	private long sweepStop;							/* holds the sweep stop frequency */

	private long minStartFreq;				/* holds the minimum start freq allowed for sweep, depends on hardware */
	private long maxStartFreq;				/* holds the maximum start freq allowed for sweep, depends on hardware */
	private long presetStartFreq;			/* holds the preset start freq for sweep */
	private long currentStartFreq;			/* holds the current start freq for sweep */
	private long minStopFreq;				/* holds the minimum stop freq allowed for sweep, depends on hardware */
	private long maxStopFreq;				/* holds the maximum stop freq allowed for sweep, depends on hardware */
	private long presetStopFreq;			/* holds the preset stop freq for sweep */
	private long currentStopFreq;			/* holds the current stop freq for sweep */
	/**
	 * Last name given to setMaxMin or setDeviceName; the string parsers and the Jn displays pass
	 * it to GlobalDefines.isModuleUnit.
	 */
	private String deviceName;
	/**
	 * These three hold fixed keywords (type LIN or LOG, direction UP or DOWN, trigger FREE, RAMP
	 * or POINT), tested with equals by the is methods.
	 */
	private String sweepFreqType;
	private String sweepFreqDir;
	private String sweepFreqTrig;
	
	/* Methods */
	
	public Sweep(String deviceName){
		init(deviceName);
	}
	
	/**
	 * Uses legacy true, so a new object starts with built-in presets: sweep off, start at the
	 * minimum limit, and for known prefixes a stop of 100000000000.
	 */
	private void init(String device_name){
		setMaxMin(device_name, true);
	}
	
	/* Sets the frequency limits from the device name prefix; presets are only reset when legacy is true */
	public void setMaxMin(String device_name, boolean legacy){
		deviceName = device_name;
		// Prefixes are tested in order and the first match wins, so "HS6001" takes the HS600
		// branch. Every known branch shares the same minimum and stop preset and differs only in
		// the upper limit.
		if (device_name.startsWith("HS1001")){
			minStartFreq = 8000000000L;
			maxStartFreq = 1024000000000L;
			if (legacy){presetStartFreq = minStartFreq;}
			minStopFreq = minStartFreq;
			maxStopFreq = maxStartFreq;
			if (legacy){presetStopFreq = 100000000000L;}
		}else if (device_name.startsWith("HS0301")){
			minStartFreq = 8000000000L;
			maxStartFreq = 300000000000L;
			if (legacy){presetStartFreq = minStartFreq;}
			minStopFreq = minStartFreq;
			maxStopFreq = maxStartFreq;
			if (legacy){presetStopFreq = 100000000000L;}
		} else if (device_name.startsWith("HS3001") || device_name.startsWith("HSM3001")){
			minStartFreq = 8000000000L;
			maxStartFreq = 3200000000000L;
			if (legacy){presetStartFreq = minStartFreq;}
			minStopFreq = minStartFreq;
			maxStopFreq = maxStartFreq;
			if (legacy){presetStopFreq = 100000000000L;}
		} else if (device_name.startsWith("HS600") || device_name.startsWith("HSM600")){
			minStartFreq = 8000000000L;
			maxStartFreq = 7000000000000L;
			if (legacy){presetStartFreq = minStartFreq;}
			minStopFreq = minStartFreq;
			maxStopFreq = maxStartFreq;
			if (legacy){presetStopFreq = 100000000000L;}
		} else if (device_name.startsWith("HS2001") || device_name.startsWith("HSM2001")){
			minStartFreq = 8000000000L;
			maxStartFreq = 2048000000000L;
			if (legacy){presetStartFreq = minStartFreq;}
			minStopFreq = minStartFreq;
			maxStopFreq = maxStartFreq;
			if (legacy){presetStopFreq = 100000000000L;}
		} else if (device_name.startsWith("HS0204")){
			minStartFreq = 8000000000L;
			maxStartFreq = 1024000000000L;
			if (legacy){presetStartFreq = minStartFreq;}
			minStopFreq = minStartFreq;
			maxStopFreq = maxStartFreq;
			if (legacy){presetStopFreq = 100000000000L;}
		} else{					/* Unknown hardware */
			minStartFreq = 0L;
			maxStartFreq = 0L;
			if (legacy){presetStartFreq = minStartFreq;}
			minStopFreq = 0L;
			maxStopFreq = 0L;
			if (legacy){presetStopFreq = minStopFreq;}
		}
		// Without legacy, the preset flag and frequencies stored earlier survive, and the lines
		// below copy them into the current values without clamping to the new limits. Type,
		// direction and trigger are reset to LIN, UP and FREE either way.
		if (legacy){presetSweepOnOff = false;}
		sweepOnOff = presetSweepOnOff;
		currentStartFreq = presetStartFreq;
		currentStopFreq = presetStopFreq;
		sweepFreqType = "LIN";
		sweepFreqDir = "UP";
		sweepFreqTrig = "FREE";
	}
	
	/**
	 * Changes only the name used by the isModuleUnit checks; the limits stay as they are until
	 * setMaxMin runs.
	 */
	public void setDeviceName(String device_name){
		this.deviceName = device_name;
	}
	
	/**
	 * Matches by substring in the order FREE, RAMP, POINT, so the first keyword found in that
	 * order wins. An empty string, or one with none of them, leaves the mode unchanged. It writes
	 * the live trigger field, the same one the setTrigger methods set.
	 */
	public void storeSweepTrigPreset(String tempVal){
		if (tempVal.length() > 0 && tempVal.contains("FREE")){
			sweepFreqTrig = "FREE";
		}
		else if (tempVal.length() > 0 && tempVal.contains("RAMP")){
			sweepFreqTrig = "RAMP";
		}
		else if (tempVal.length() > 0 && tempVal.contains("POINT")){
			sweepFreqTrig = "POINT";
		}
	}
	
	public boolean isTriggerFree(){
		return sweepFreqTrig.equals("FREE");
	}
	
	public boolean isTriggerRamp(){
		return sweepFreqTrig.equals("RAMP");
	}
	
	public boolean isTriggerPoint(){
		return sweepFreqTrig.equals("POINT");
	}
	
	public void setTriggerFree(){
		sweepFreqTrig = "FREE";
	}
	
	public void setTriggerRamp(){
		sweepFreqTrig = "RAMP";
	}
	
	public void setTriggerPoint(){
		sweepFreqTrig = "POINT";
	}
	
	/**
	 * Same substring rule as the trigger: LIN is tested before LOG, and anything else leaves the
	 * type as it is.
	 */
	public void storeSweepTypePreset(String tempVal){
		if (tempVal.length() > 0 && tempVal.contains("LIN")){
			sweepFreqType = "LIN";
		}
		else if (tempVal.length() > 0 && tempVal.contains("LOG")){
			sweepFreqType = "LOG";
		}
	}
	
	public boolean isDirUp(){
		return sweepFreqDir.equals("UP");
	}
	
	/**
	 * UP is tested first, so a value containing both keywords selects UP.
	 */
	public void storeSweepDirPreset(String tempVal){
		if (tempVal.length() > 0 && tempVal.contains("UP")){
			sweepFreqDir = "UP";
		}
		else if (tempVal.length() > 0 && tempVal.contains("DOWN")){
			sweepFreqDir = "DOWN";
		}
	}
	
	public void setSweepDirDown(){
		sweepFreqDir = "DOWN";
	}
	
	public void setSweepDirUp(){
		sweepFreqDir = "UP";
	}
	
	public boolean isTypeLinear(){
		return sweepFreqType.equals("LIN");
	}
	
	public void setSweepOn(){
		sweepOnOff = true;
	}
	
	public void setSweepOff(){
		sweepOnOff = false;
	}
	
	public boolean isSweepOn(){
		return sweepOnOff;
	}
	
	public void setSweepOnOffPreset(){
		sweepOnOff = presetSweepOnOff;
	}
	
	public void storeSweepOnOffPreset(boolean tempval){
		presetSweepOnOff = tempval;
	}
	
	/**
	 * Clamps the value to minStartFreq..maxStartFreq, then forces the start strictly below the
	 * current stop. Moving a range upward therefore needs setStopFreq first. With start 8000000000
	 * and stop 100000000000, setStartFreq(200000000000) yields 99999999999, whereas setting the
	 * stop to 300000000000 first lets the start land at 200000000000.
	 */
	public void setStartFreq(long newfrequency){
		if (newfrequency > maxStartFreq){
			currentStartFreq = maxStartFreq;
		}else if (newfrequency < minStartFreq){
			currentStartFreq = minStartFreq;
		}else{
			currentStartFreq = newfrequency;
		}
		if (currentStartFreq >= currentStopFreq){
			currentStartFreq = currentStopFreq - 1L;
		}
	}
	
	/**
	 * Mirror of setStartFreq: clamps to the stop limits, then keeps the stop at least one above
	 * the current start, so moving a range downward needs setStartFreq first.
	 */
	public void setStopFreq(long newfrequency){
		if (newfrequency > maxStopFreq){
			currentStopFreq = maxStopFreq;
		}else if (newfrequency < minStopFreq){
			currentStopFreq = minStopFreq;
		}else{
			currentStopFreq = newfrequency;
		}
		if (currentStopFreq <= currentStartFreq){
			currentStopFreq = currentStartFreq + 1L;
		}
	}
	
	public void setStartFreqPreset(){
		currentStartFreq = presetStartFreq;
	}
	
	/**
	 * For module units the value is read as a number followed by an optional unit. Otherwise it
	 * must be a plain integer.
	 */
	public void storeStartFreqPreset(String tempval){
		if (GlobalDefines.isModuleUnit(deviceName)){
			double tempD;
			String newTempval = "";
			int i, j = 0;
			/* count the leading numeric characters */
			for(i = 0; i < tempval.length(); i++){
				// Any character other than a space or a letter counts, including '.' and '-', so
				// the prefix is everything before the first space or letter.
				if (tempval.charAt(i) != ' ' && !Character.isLetter(tempval.charAt(i))){
					j += 1;
				}else{
					break;
				}
			}
			// Fewer than two such characters leaves the preset unchanged, so a value such as "8
			// MHz" is ignored.
			if (j >= 2){
				newTempval = tempval.substring(0, j);
				tempD = Double.parseDouble(newTempval);
				// kHz and MHz are tested before the bare Hz check because both contain "Hz". The
				// scales are 1000 per Hz, 1E6 per kHz and 1E9 per MHz, and a value with no
				// recognised unit is scaled as MHz. So "100 MHz" and "100" both give 100000000000,
				// and "2.5 kHz" gives 2500000.
				if (tempval.indexOf("kHz") != -1 || tempval.indexOf("KHz") != -1 || tempval.indexOf("KHZ") != -1){
					presetStartFreq = (long)(tempD * 1E6);
				}else if (tempval.indexOf("MHz") != -1 || tempval.indexOf("MHZ") != -1){
					presetStartFreq = (long)(tempD * 1E9);
				}else if (tempval.indexOf("Hz") != -1 || tempval.indexOf("HZ") != -1){
					presetStartFreq = (long)(tempD * 1000);
				}else{
					presetStartFreq = (long)(tempD * 1E9);
				}
			}
		} else{
			// Long.parseLong rejects units and decimals; the exception is swallowed, so the preset
			// keeps its old value.
			try{
				long templong = Long.parseLong(tempval);
				this.presetStartFreq = templong;
			}catch(Exception ex){}
		}
	}
	
	/**
	 * Uses the same prefix parsing as storeStartFreqPreset, but always scales by 1E9 whatever unit
	 * follows, so "1024 MHz" and "1024" both give 1024000000000. The current frequencies are not
	 * re-clamped until the next set call.
	 */
	public void storeMinStartFreq(String tempval){
		if (GlobalDefines.isModuleUnit(deviceName)){
			double tempD;
			String newTempval = "";
			int i, j = 0;
			for(i = 0; i < tempval.length(); i++){
				if (tempval.charAt(i) != ' ' && !Character.isLetter(tempval.charAt(i))){
					j += 1;
				}else{
					break;
				}
			}
			if (j >= 2){
				newTempval = tempval.substring(0, j);
				tempD = Double.parseDouble(newTempval);
				this.minStartFreq = (long)(tempD * 1E9);
			}
		}else{
			try{
				long templong = Long.parseLong(tempval);
				this.minStartFreq = templong;
			}catch(Exception ex){}
		}
	}
	
	/**
	 * Same parsing as storeMinStartFreq; the new limit applies only to later setStartFreq calls.
	 */
	public void storeMaxStartFreq(String tempval){
		if (GlobalDefines.isModuleUnit(deviceName)){
			double tempD;
			String newTempval = "";
			int i, j = 0;
			for(i = 0; i < tempval.length(); i++){
				if (tempval.charAt(i) != ' ' && !Character.isLetter(tempval.charAt(i))){
					j += 1;
				}else{
					break;
				}
			}
			if (j >= 2){
				newTempval = tempval.substring(0, j);
				tempD = Double.parseDouble(newTempval);
				this.maxStartFreq = (long)(tempD * 1E9);
			}
		}else{
			try{
				long templong = Long.parseLong(tempval);
				this.maxStartFreq = templong;
			}catch(Exception ex){}
		}
	}
	
	public void storeMinStopFreq(String tempval){
		if (GlobalDefines.isModuleUnit(deviceName)){
			double tempD;
			String newTempval = "";
			int i, j = 0;
			for(i = 0; i < tempval.length(); i++){
				if (tempval.charAt(i) != ' ' && !Character.isLetter(tempval.charAt(i))){
					j += 1;
				}else{
					break;
				}
			}
			if (j >= 2){
				newTempval = tempval.substring(0, j);
				tempD = Double.parseDouble(newTempval);
				this.minStopFreq = (long)(tempD * 1E9);
			}
		}else{
			try{
				long templong = Long.parseLong(tempval);
				this.minStopFreq = templong;
			}catch(Exception ex){}
		}
	}
	
	/**
	 * Same parsing again; only later setStopFreq calls see this limit.
	 */
	public void storeMaxStopFreq(String tempval){
		if (GlobalDefines.isModuleUnit(deviceName)){
			double tempD;
			String newTempval = "";
			int i, j = 0;
			for(i = 0; i < tempval.length(); i++){
				if (tempval.charAt(i) != ' ' && !Character.isLetter(tempval.charAt(i))){
					j += 1;
				}else{
					break;
				}
			}
			if (j >= 2){
				newTempval = tempval.substring(0, j);
				tempD = Double.parseDouble(newTempval);
				this.maxStopFreq = (long)(tempD * 1E9);
			}
		}else{
			try{
				long templong = Long.parseLong(tempval);
				this.maxStopFreq = templong;
			}catch(Exception ex){}
		}
	}
	
	public void setStopFreqPreset(){
		currentStopFreq = presetStopFreq;
	}
	
	/**
	 * Same unit handling as storeStartFreqPreset, writing presetStopFreq; it is not compared with
	 * presetStartFreq or the limits here.
	 */
	public void storeStopFreqPreset(String tempval){
		if (GlobalDefines.isModuleUnit(deviceName)){
			double tempD;
			String newTempval = "";
			int i, j = 0;
			for(i = 0; i < tempval.length(); i++){
				if (tempval.charAt(i) != ' ' && !Character.isLetter(tempval.charAt(i))){
					j += 1;
				}else{
					break;
				}
			}
			if (j >= 2){
				newTempval = tempval.substring(0, j);
				tempD = Double.parseDouble(newTempval);
				if (tempval.indexOf("kHz") != -1 || tempval.indexOf("KHz") != -1 || tempval.indexOf("KHZ") != -1){
					presetStopFreq = (long)(tempD * 1E6);
				}else if (tempval.indexOf("MHz") != -1 || tempval.indexOf("MHZ") != -1){
					presetStopFreq = (long)(tempD * 1E9);
				}else if (tempval.indexOf("Hz") != -1 || tempval.indexOf("HZ") != -1){
					presetStopFreq = (long)(tempD * 1000);
				}else{
					presetStopFreq = (long)(tempD * 1E9);
				}
			}
		}else{
			try{
				long templong = Long.parseLong(tempval);
				this.presetStopFreq = templong;
			}catch(Exception ex){}
		}
	}
	
	public long getStartFreq(){
		return currentStartFreq;
	}
	
	public long getStopFreq(){
		return currentStopFreq;
	}
	
	/**
	 * Zero-pads to at least 14 digits, so 8000000000 becomes "00008000000000".
	 */
	public String getStartFreqDisplay(){
		Long tempFrequency = currentStartFreq;
		DecimalFormat myFormatter = new DecimalFormat("00000000000000");
		String output = myFormatter.format(tempFrequency);
		return output;
	}
	public String getStopFreqDisplay(){
		Long tempFrequency = currentStopFreq;
		DecimalFormat myFormatter = new DecimalFormat("00000000000000");
		String output = myFormatter.format(tempFrequency);
		return output;
	}
	
	/**
	 * For module units the 14-digit string is split after its eighth digit and given a kHz suffix,
	 * so 8000000000 reads "00008000.000000kHz". Since 1 Hz is stored as 1000, this is the value in
	 * kHz with six decimals. Other devices get the plain padded string.
	 */
	public String getStartFreqDisplayJn(){
		Long tempFrequency = currentStartFreq;
		DecimalFormat myFormatter = new DecimalFormat("00000000000000");
		String output;
		if (GlobalDefines.isModuleUnit(deviceName)){
			String tempS = myFormatter.format(tempFrequency);
			output = tempS.substring(0,1);
			output = output.concat(tempS.substring(1,2));
			output = output.concat(tempS.substring(2,3));
			output = output.concat(tempS.substring(3,4));
			output = output.concat(tempS.substring(4,5));
			output = output.concat(tempS.substring(5,6));
			output = output.concat(tempS.substring(6,7));
			output = output.concat(tempS.substring(7,8));
			output = output.concat(".");
			output = output.concat(tempS.substring(8,9));
			output = output.concat(tempS.substring(9,10));
			output = output.concat(tempS.substring(10,11));
			output = output.concat(tempS.substring(11,12));
			output = output.concat(tempS.substring(12,13));
			output = output.concat(tempS.substring(13,14));
			output = output.concat("kHz");
		}else{
			output = myFormatter.format(tempFrequency);
		}
		return output;
	}
	
	public String getStopFreqDisplayJn(){
		Long tempFrequency = currentStopFreq;
		DecimalFormat myFormatter = new DecimalFormat("00000000000000");
		String output;
		if (GlobalDefines.isModuleUnit(deviceName)){
			String tempS = myFormatter.format(tempFrequency);
			output = tempS.substring(0,1);
			output = output.concat(tempS.substring(1,2));
			output = output.concat(tempS.substring(2,3));
			output = output.concat(tempS.substring(3,4));
			output = output.concat(tempS.substring(4,5));
			output = output.concat(tempS.substring(5,6));
			output = output.concat(tempS.substring(6,7));
			output = output.concat(tempS.substring(7,8));
			output = output.concat(".");
			output = output.concat(tempS.substring(8,9));
			output = output.concat(tempS.substring(9,10));
			output = output.concat(tempS.substring(10,11));
			output = output.concat(tempS.substring(11,12));
			output = output.concat(tempS.substring(12,13));
			output = output.concat(tempS.substring(13,14));
			output = output.concat("kHz");
		}else{
			output = myFormatter.format(tempFrequency);
		}
		return output;
	}
	
	/**
	 * Returns "LIN" or "LOG", the only values setMaxMin and storeSweepTypePreset assign.
	 */
	public String getSweepFreqTypeDisplay(){
		return this.sweepFreqType;
	}
	
	public String getSweepFreqDirDisplay(){
		return this.sweepFreqDir;
	}
	
	public String getSweepFreqTrigDisplay(){
		return this.sweepFreqTrig;
	}	
	
}
