/*
 * Tracks one output-power setting, its on/off state and stored presets, clamped to limits chosen
 * by device-name prefix. Power is split into a non-negative range minpower..maxpower and a
 * negative range minpower2..maxpower2, and plusMinus says which one setPower uses. The store
 * methods parse preset and limit text: module-unit text, per GlobalDefines.isModuleUnit, is scaled
 * by 100, and plain numbers are scaled by 10. setPowerPreset and setPowerOnOffPreset later apply
 * the presets, and the display methods format the fields back in the matching form.
 */
package my.prirorix.eobjs;

import java.text.DecimalFormat;

public class PowerTracker {
	private long currentPower = 0;
	private long minpower;
	private long minpower2;
	private long maxpower;
	private long maxpower2;
	private boolean powerOnOff;
	private long presetPower;
	private boolean presetPowerOnOff = true;
	/**
	 * True selects the non-negative range and false the negative one. It starts false.
	 */
	private boolean plusMinus;
	String deviceName;
	
	public PowerTracker(String device_name) {
		init(device_name);
	}
	
	private void init(String device_name) {
		setMinMax(device_name,false);
	}
	
	/**
	 * The first matching prefix wins. Unknown names get all-zero limits, so setPower then clamps
	 * every value to 0. With legacy true, the preset also resets to minpower (0), the sign to plus
	 * and the preset state to on. With legacy false, as from the constructor, the presets are left
	 * alone.
	 */
	public void setMinMax(String device_name, boolean legacy) {
		deviceName = device_name;
		if (device_name.startsWith("HS1001") ) {
			minpower = 0;
			maxpower = 1500;
			minpower2 = -11000;
			maxpower2 = -1;
			if (legacy) {
				presetPower = minpower;
				plusMinus = true;
			}
		}
		else if (device_name.startsWith("HS3001") ||
				device_name.startsWith("HS0301") ||
				device_name.startsWith( "HS2001" ) ||
				device_name.startsWith( "HSM6001" ) || 
				device_name.startsWith("HS600") || 
				device_name.startsWith( "HSM2001" ) ||
				device_name.startsWith( "HSM3001" ))  {
			
			minpower = 0;
			maxpower = 1500;
			minpower2 = -11000;
			maxpower2 = -1;
			if (legacy) {
				presetPower = minpower;
				plusMinus = true;
			}
		}
		else if (device_name.startsWith("HSM18001") ||
				device_name.startsWith("HSM12001")) {
			minpower = 0;
			maxpower = 1500;
			minpower2 = -500;
			maxpower2 = -1;
			if (legacy) {
				presetPower = minpower;
				plusMinus = true;
			}
		}
		else if (device_name.startsWith("HS0204")) {
			minpower = 0;
			maxpower = 1500;
			minpower2 = -4500;
			maxpower2 = -1;
			if (legacy) {
				presetPower = minpower;
				plusMinus = true;
			}
		}
		else {
			minpower = 0;
			maxpower = 0;
			minpower2 = 0;
			maxpower2 = 0;
			if (legacy) {
				presetPower = minpower;
				plusMinus = true;
			}
		}
		if (legacy)
			presetPowerOnOff = true;
	}

	
	public void setDeviceName(String device_name) {
		deviceName = device_name;
	}
	
	/**
	 * Switches range only when the negated current power fits the target range. It returns false,
	 * changing nothing, when the flag already matches. With limits 0..1500 and -11000..-1, a
	 * current value of -500 may switch to plus because 500 fits. A current value of 0 cannot
	 * switch to minus because 0 is above -1.
	 */
	public boolean setPlusMinus(boolean tempval) {
		boolean returnVal;
		if (tempval == plusMinus) {
			returnVal = false;
		}	
		else if (tempval && !plusMinus) {
			if (currentPower*-1 <= maxpower && currentPower*-1 >= minpower)
				returnVal = true;
			else
				returnVal = false;
		}
		else {
			if (currentPower*-1 <= maxpower2 && currentPower*-1 >= minpower2)
				returnVal = true;
			else 
				returnVal = false;
		}
		if (returnVal) {
			plusMinus = tempval;
			return true;
		}
		return false;
	}
	
	public boolean getPlusMinus() {
		return plusMinus;
	}
	
	/**
	 * Clamps across both ranges at once, from minpower2 up to maxpower, then sets the sign from
	 * the result, so 0 counts as plus.
	 */
	public void setPowerAll(long temppower) {
		if (temppower > maxpower)
			currentPower = maxpower;
		else if (temppower < minpower2)
			currentPower = minpower2;
		else
			currentPower = temppower;
		
		if (currentPower >= 0)
			plusMinus = true;
		else
			plusMinus = false;
		
	}
	
	/**
	 * Clamps only into the range picked by plusMinus. For example, with -11000..-1 selected, an
	 * input of 200 becomes -1.
	 */
	public void setPower(long temppower) {
		
		if (plusMinus) {
			if (temppower < minpower)
				temppower = minpower;
			else if (temppower > maxpower)
				temppower = maxpower;
		}	
		else {
			if (temppower < minpower2)
				temppower = minpower2;
			else if (temppower > maxpower2)
				temppower = maxpower2;
		}
		currentPower = temppower;
	}
	
	public void setPowerPreset() {
		currentPower = presetPower;
	}
	
	/**
	 * Module-unit text keeps the characters before the first space or letter, so "-3.5 dBm" gives
	 * a preset of -350. Input with fewer than two such characters, like "5 dBm", is ignored. Plain
	 * text must be a whole number; "15" gives 150, and unparseable text is ignored. A stored
	 * preset also sets the sign flag.
	 */
	public void storePowerPreset(String tempval, String device_name) {
		if (GlobalDefines.isModuleUnit( deviceName )) {
			String newTempval = "";
			int i = 0, j = 0;
			while (i < tempval.length()) {
				if (tempval.charAt(i) == ' ' || Character.isLetter(tempval.charAt(i))) 
					break;
				else
					j++;
				i++;
			}
			if (j < 2)
				return;
			newTempval = tempval.substring(0, j);
			float tempD = Float.parseFloat(newTempval);
			presetPower = (long)(tempD*100);
			if (presetPower >= 0)
				plusMinus = true;
			else 
				plusMinus = false;
		}
		else {
			try {
				long templong = Long.parseLong(tempval);
				presetPower = templong*10;
				if (presetPower < 0)
					plusMinus = false;
				else
					plusMinus = true;
			}
			catch (Exception ex) {
				
			}
		}
	}
	
	/**
	 * Parsed as in storePowerPreset, but the negative range is not recomputed here.
	 */
	public void storeMaxPower(String tempval) {
		if (GlobalDefines.isModuleUnit( deviceName )) {
			String newTempval = "";
			int i = 0, j = 0;
			while (i < tempval.length()) {
				if (tempval.charAt(i) == ' ' || Character.isLetter(tempval.charAt(i))) 
					break;
				else
					j++;
				i++;
			}
			if (j < 2)
				return;
			newTempval = tempval.substring(0, j);
			float tempD = Float.parseFloat(newTempval);
			maxpower = (long)(tempD*100);
		}
		else {
			try {
				long templong = Long.parseLong(tempval);
				maxpower = templong*10;
			}
			catch (Exception ex) {
				
			}
		}
		
	}
	
	/**
	 * After parsing, setAllMinMax splits a negative minimum into the negative range.
	 */
	public void storeMinPower(String tempval) {
		if (GlobalDefines.isModuleUnit( deviceName )) {
			String newTempval = "";
			int i = 0, j = 0;
			while (i < tempval.length()) {
				if (tempval.charAt(i) == ' ' || Character.isLetter(tempval.charAt(i))) 
					break;
				else
					j++;
				i++;
			}
			if (j < 2)
				return;
			newTempval = tempval.substring(0, j);
			float tempD = Float.parseFloat(newTempval);
			minpower = (long)(tempD*100);
		}
		else {
			try {
				long templong = Long.parseLong(tempval);
				minpower = templong*10;
			}
			catch (Exception ex) {
				
			}
		}
		setAllMinMax();
	}
	
	/**
	 * Module units store on only for exactly "ON". Other units store off for 0 and on for any
	 * other number.
	 */
	public void storePowerOnOffPreset(String tempval) {
		if (GlobalDefines.isModuleUnit( deviceName )) {
			if (tempval.equals("ON"))
				presetPowerOnOff = true;
			else
				presetPowerOnOff = false;
		}
		else {
			try {
				long templong = Long.parseLong(tempval);
				if (templong == 0)
					presetPowerOnOff = false;
				else
					presetPowerOnOff = true;
			}
			catch (Exception ex) {
				
			}
		}
	}
	
	public long getPower() {
		return currentPower;
	}
	
	public String getPowerOnOffDisplayJn() {
		String output;
		if (GlobalDefines.isModuleUnit( deviceName )) {
			if (powerOnOff)
				output = "ON";
			else
				output = "OFF";
		}
		else {
			if (powerOnOff)
				output = "01";
			else
				output = "00";
		}
		
		return output;
	}
	
	/**
	 * For module units, 1234 formats as "01234" and prints "012.34". A negative value formats with
	 * a leading minus, so "-01234" is one character longer and prints "-012.34". Other units
	 * divide by 10, so 1234 shows "0123".
	 */
	public String getPowerDisplayJn() {
		String output;
		if (GlobalDefines.isModuleUnit( deviceName )) {
			DecimalFormat myFormatter = new DecimalFormat("00000");
	        String tempS = myFormatter.format(currentPower);
	        if (currentPower < 0) {
		        output = tempS.substring(0, 1);
		        output = output.concat(tempS.substring(1, 2));
		        output = output.concat(tempS.substring(2, 3));
		        output = output.concat(tempS.substring(3, 4));
		        output = output.concat(".");
		        output = output.concat(tempS.substring(4, 5));
		        output = output.concat(tempS.substring(5, 6));
	        }
	        else {
	        	output = tempS.substring(0, 1);
		        output = output.concat(tempS.substring(1, 2));
		        output = output.concat(tempS.substring(2, 3));
		        output = output.concat(".");
		        output = output.concat(tempS.substring(3, 4));
		        output = output.concat(tempS.substring(4, 5));
	        }
		}
		else {
			DecimalFormat myFormatter = new DecimalFormat("0000");
			output = myFormatter.format(currentPower/10);
		}

        
        return output;
	}
	
	public String getPowerDisplay() {
		DecimalFormat myFormatter = new DecimalFormat("00000");
        String output = myFormatter.format(currentPower);
        return output;
	}
	
	public void setPowerOn() {
		powerOnOff = true;
	}
	
	public void setPowerOff() {
		powerOnOff = false;
	}
	
	public boolean isPowerOn() {
		return powerOnOff;
	}
	
	public void setPowerOnOffPreset() {
		powerOnOff = presetPowerOnOff;
	}
	
	/**
	 * A minimum of -4500 gives the ranges -4500..-1 and 0..maxpower. A non-negative minimum
	 * collapses the negative range to 0..0.
	 */
	private void setAllMinMax() {
		if (minpower < 0) {
			maxpower2 = -1;
			minpower2 = minpower;
			minpower = 0;
		}
		else {
			minpower2 = 0;
			maxpower2 = 0;
		}
	}
}
