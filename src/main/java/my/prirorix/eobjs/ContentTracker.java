/*
 * Tracks one device's frequency as long integers: the allowed minimum and maximum, a preset and
 * the current value. setMinMax, called from the constructor, picks the limits by matching the
 * start of the device name. The store methods can later overwrite the limits and the preset from
 * text. setFrequency and setFrequencyTextBox clamp new values into the range, and the display
 * methods render the current value as 14 zero-padded digits.
 */
package my.prirorix.eobjs;

import java.text.DecimalFormat;

public class ContentTracker {
	private long minfrequency = 0;
	private long maxfrequency = 0;
	private long presetFrequency = 0;
	String frequencyType = "Hz";
	String deviceName;
	
	/**
	 * Public, so it can be written without the clamp in setFrequency. It starts at 100000000000
	 * for every device until a setter or setFrequencyPreset runs.
	 */
	public long currentFrequency = 100000000000L;  //default frequency
	
	public ContentTracker(String device_name) {
		
		init(device_name);
	}
	
	private void init(String device_name) {
		setMinMax(device_name, true);
	}

	/**
	 * Prefixes are tested in order and the first match wins. device_name must not be null, because
	 * startsWith is called on it. With legacy false only the limits change and an earlier preset
	 * is kept. An unmatched name gives 0 for min, max and preset, after which setFrequency clamps
	 * every value to 0.
	 */
	public void setMinMax(String device_name, boolean legacy) {
		if(device_name.startsWith("HS1001")) {
			minfrequency = 7000000000L;
			maxfrequency = 1024000000000L;
			if(legacy)
				presetFrequency = 100000000000L;
		} else if(device_name.startsWith("HS0301")) {
			minfrequency = 7000000000L;
			maxfrequency = 300000000000L;
			if(legacy)
				presetFrequency = 100000000000L;
		} else if(device_name.startsWith("HS0204")) {
			minfrequency = 10000000000L;
			maxfrequency = 200000000000L;
			if(legacy)
				presetFrequency = 100000000000L;
		} else if ((device_name.startsWith("HS3001")) ||
			(device_name.startsWith("HSM3001"))) {
			minfrequency = 7000000000L;
			maxfrequency = 3200000000000L;
			if(legacy)
				presetFrequency = 100000000000L;

		} else if ((device_name.startsWith("HS2001")) ||
				(device_name.startsWith("HSM2001"))) {
			minfrequency = 7000000000L;
			maxfrequency = 2048000000000L;
			if(legacy)
				presetFrequency = 100000000000L;

		} else if((device_name.startsWith("HSM6001")) ||
				(device_name.startsWith("HS600"))) {
			minfrequency = 1000000L;
			maxfrequency = 9000000000000L;
			if(legacy)
				presetFrequency = 100000000000L;
		} else if((device_name.startsWith("HSM6001")) ||
				(device_name.startsWith("HS600"))) {
			minfrequency = 1000000L;
			maxfrequency = 9000000000000L;
			if(legacy)
				presetFrequency = 100000000000L;

		} else if(device_name.startsWith("HSM12001")) {
			minfrequency = 10000000000L;
			maxfrequency = 12000000000000L;
			if(legacy)
				presetFrequency = 100000000000L;
		} else if(device_name.startsWith("HSM18001")) {
			minfrequency = 10000000000L;
			maxfrequency = 20640000000000L;
			if(legacy)
				presetFrequency = 100000000000L;
		} else {
			minfrequency  = 0;
			maxfrequency = 0;
			if(legacy)
				presetFrequency = 0;

		}
		
		deviceName = device_name;
	}

	public void setDeviceName(String device_name) {
		deviceName = device_name;
		
	}
	
	public long getMaxValue() {
		return maxfrequency;
	}
	
	public long getMinValue() {
		return minfrequency;
	}
	
	private void setFrequencyType(String freqtype) {
		frequencyType = freqtype;
	}
	
	public void setFrequency(long newfrequency) {
		// The maximum is tested first, so if min ever exceeds max the result is max: with min 10,
		// max 5 and input 7, the value becomes 5.
		if(newfrequency > maxfrequency) {
			currentFrequency = maxfrequency;
		}
		else if(newfrequency < minfrequency)
			currentFrequency = minfrequency;
		else
			currentFrequency = newfrequency;
	}
	
	/**
	 * Keeps the first six of 14 zero-padded digits and zeroes the last eight, truncating to a
	 * multiple of 100000000. For example, 123456789012 formats as 00123456789012, becomes
	 * 00123400000000 and parses to 123400000000. If parsing fails, the previous value is restored.
	 */
	public void setFrequencyIntegerBase10(){
		long tempfreq = currentFrequency;

		DecimalFormat myFormatter = new DecimalFormat("00000000000000");
		String output = myFormatter.format(currentFrequency);

		String pos14 = output.substring(0,1);
		String pos13 = output.substring(1,2);  
		String pos12 = output.substring(2,3);
		String pos11 = output.substring(3,4);
		String pos10 = output.substring(4,5);
		String pos9 = output.substring(5,6);
		String pos8 = "00000000";
		
		output = "";
		output = pos14;
		output = output.concat(pos13);
		output = output.concat(pos12);
		output = output.concat(pos11);
		output = output.concat(pos10);
		output = output.concat(pos9);
		output = output.concat(pos8);
		
		try {
			currentFrequency = Long.parseLong(output);
		}
		catch (Exception e) {
			currentFrequency = tempfreq;
		}
	}
	
	public void setFrequencyPreset() {
		currentFrequency = presetFrequency;
	}
	
	/**
	 * For module units, reads the leading run of characters up to the first space or letter as a
	 * number and scales it by a unit found anywhere in the text. Otherwise the whole text must be
	 * a plain long, and a parse failure leaves the preset unchanged. On the module path, a
	 * non-numeric leading run makes parseDouble throw out of this method.
	 */
	public void storeFrequencyPreset(String tempval, String device_name) {
		int i, j;
		double tempD;

		if(GlobalDefines.isModuleUnit(deviceName)) {
			String newTempval = "";
			
			// try to cut off the unit and trailing whitespace
			for(i= 0, j = 0; (i< tempval.length()) && (tempval.charAt(i)!= ' ') &&
					(!Character.isLetter(tempval.charAt(i))); i++, j++) {
			}
			// Fewer than two leading number characters is treated as no value: for "7MHz", j is 1
			// and the preset is left untouched.
			if(j < 2) {
				return;   //this is not a valid value
			}
			newTempval = tempval.substring(0, j);
			tempD = Double.parseDouble(newTempval);

			// kHz and MHz are checked before Hz because they contain Hz. For example, "12.5 MHz"
			// gives 12500000000, while text with none of the listed spellings, such as "12.5",
			// takes the last branch and scales the same way.
			if((tempval.indexOf("kHz") != -1)||
					(tempval.indexOf("KHz") != -1)||
					(tempval.indexOf("KHZ") != -1) ) {
				presetFrequency = (long)(1000000.0 * tempD);	
			}
			else if((tempval.indexOf("MHz") != -1)||
					(tempval.indexOf("MHZ") != -1)) {
				presetFrequency = (long)(1000000000.0 * tempD);

			}
			else if((tempval.indexOf("Hz") != -1) ||
					(tempval.indexOf("HZ") != -1)) {
				presetFrequency = (long)(1000.0 * tempD);
			}
			else {
				//unknown unit
				presetFrequency = (long)(1000000000.0 * tempD);
			}

		}
		else {
			try {
				long templong = Long.parseLong(tempval);
				presetFrequency = templong;
			}catch(Exception e) {}
		}
	}
	
	public void storeMinFrequency(String tempval) {
		if(GlobalDefines.isModuleUnit(deviceName)) {
			String newTempval = "";
			int i, j;
			double tempD;
			// try to cut off the unit and trailing whitespace
			for( i= 0, j = 0; (i< tempval.length()) && (tempval.charAt(i)!= ' ') &&
					(!Character.isLetter(tempval.charAt(i))); i++, j++) {
				
			}
			if(j < 2) {
				return;   //this is not a valid value
			}
			newTempval = tempval.substring(0, j);
			tempD = Double.parseDouble(newTempval);
			// On module units the leading number is multiplied by 1000000000 whatever unit
			// follows, so "7.5 GHz" gives j of 3 and 7500000000.
			minfrequency = (long)(tempD * 1000000000.0);
		}
		else {
			try {
				long templong = Long.parseLong(tempval);
				minfrequency = templong;
			}catch(Exception e) {}			
		}
	}
	
	/**
	 * Same parsing as storeMinFrequency, applied to the maximum. Neither method checks min against
	 * max or re-clamps the current frequency.
	 */
	public void storeMaxFrequency(String tempval) {
		if(GlobalDefines.isModuleUnit(deviceName)) {
			String newTempval = "";
			int i, j;
			double tempD;
			// try to cut off the unit and trailing whitespace
			for(i= 0, j = 0; (i< tempval.length()) && (tempval.charAt(i)!= ' ') &&
					(!Character.isLetter(tempval.charAt(i))); i++, j++) {
			}
			if(j < 2) {
				return;   //this is not a valid value
			}
			newTempval = tempval.substring(0, j);
			tempD = Double.parseDouble(newTempval);
			maxfrequency = (long)(tempD * 1000000000.0);
		}
		else {
			try {
				long templong = Long.parseLong(tempval);
				maxfrequency = templong;
			}catch(Exception e) {}				
		}
	}
	
	public Long getFrequency() {
		return currentFrequency;
	}

	/**
	 * The multiplier follows frequencyType, which starts as "Hz", so by default the value passes
	 * unscaled. With "MHz", 250 becomes 250000000 before clamping. The multiplication is plain
	 * long arithmetic, so a large enough input wraps silently before the clamp sees it.
	 */
	public void setFrequencyTextBox(long tempFrequency) {
		long newFrequency;
		
		if(frequencyType.equals("GHz")) {
			newFrequency = (tempFrequency *1000000000);
		}
		else if (frequencyType.equals("MHz")) {
			newFrequency = tempFrequency * 1000000;
		}
		else if (frequencyType.equals("kHz")) {
			newFrequency = tempFrequency * 1000;
		}
		else {
			newFrequency = tempFrequency;
		}
		setFrequency(newFrequency);
	}

	public String getFrequencyDisplay() {
		
		Long tempFrequency = currentFrequency;
		DecimalFormat myFormatter = new DecimalFormat("00000000000000");
		String output = myFormatter.format(tempFrequency);
		return output;
	}
	
	/**
	 * Module units get the 14 digits split 8 and 6 around a point with a kHz suffix, so
	 * 100000000000 reads 00100000.000000kHz. Other units get the bare 14-digit string.
	 */
	public String getFrequencyDisplayJn() {
		
		Long tempFrequency = currentFrequency;
		DecimalFormat myFormatter = new DecimalFormat("00000000000000");
		String output;
		if(GlobalDefines.isModuleUnit(deviceName)) {
			String tempS = myFormatter.format(tempFrequency);
			// XXXXXXXX.XXXXXXkHz
			output = tempS.substring(0, 1);
			output = output.concat(tempS.substring(1, 2));
			output = output.concat(tempS.substring(2, 3));
			output = output.concat(tempS.substring(3, 4));
			output = output.concat(tempS.substring(4, 5));
			output = output.concat(tempS.substring(5, 6));
			output = output.concat(tempS.substring(6, 7));
			output = output.concat(tempS.substring(7, 8));
			output = output.concat(".");
			output = output.concat(tempS.substring(8, 9));
			output = output.concat(tempS.substring(9, 10));
			output = output.concat(tempS.substring(10, 11));
			output = output.concat(tempS.substring(11, 12));
			output = output.concat(tempS.substring(12, 13));
			output = output.concat(tempS.substring(13, 14));
			output = output.concat("kHz");
		}
		else {
			output = myFormatter.format(tempFrequency);
		}

		return output;
	}



}
