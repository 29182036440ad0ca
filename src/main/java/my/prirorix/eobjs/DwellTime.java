/*
 * Keeps one device's current dwell time together with its minimum, maximum and preset values.
 * setMaxMin sets defaults by name prefix, setFreqDwellTime clamps a value into the range, and the
 * store methods parse instrument reply strings into the bounds and preset. For module units the
 * parsed value is stored as read. For other devices an integer in seconds is multiplied by 1000,
 * which the display methods reverse.
 */
package my.prirorix.eobjs;

import java.text.DecimalFormat;

public class DwellTime {
	private long minDwellTime, maxDwellTime, presetDwellTime,currentDwellTime;
	private String deviceName;
	//===================================================
    public DwellTime(String device_name)
    {
    	presetDwellTime=0;
    	currentDwellTime=0;
    	init(device_name);
    }
    //=============================================
	private void init(String device_name) 
	{
		setMaxMin(device_name,true);
	}
  //=================================================
  	public void setMaxMin(String device_name,boolean legacy)
  	{
  		deviceName = device_name;
  		// Listed prefixes get a range of 10 to 65535000, and legacy mode sets the preset to
  		// 10*1000 = 10000. Any other name gets 0 for both bounds, so every set value clamps to 0
  		// until the store methods change the bounds.
  		if (device_name.startsWith("HS1001") || device_name.startsWith("HS3001") ||
  				device_name.startsWith("HS0301") || device_name.startsWith("HS2001") || 
  				device_name.startsWith("HSM3001") || device_name.startsWith("HSM2001") || 
  				device_name.startsWith("HS600") || device_name.startsWith("HSM600") ||
  				device_name.startsWith("HS0204")) 
  		{
  			minDwellTime = 10;
  			maxDwellTime = 65535000;//65535 seconds
  			if(legacy)
  				presetDwellTime = minDwellTime*1000;
  			// The current value is reset to the preset even when legacy is false and the preset is
  			// kept from before.
  			currentDwellTime = presetDwellTime;
  		}
  		else
  		{
  			minDwellTime = 0;
  			maxDwellTime = 0;
  			if(legacy)
  				presetDwellTime = 0;
  			currentDwellTime = presetDwellTime;
  		}
  		
  	}

	public void setDeviceName(String device_name) {
		deviceName = device_name;
	}
	
	//===============================================
	public void setFreqDwellTime(long tempDwell) 
	{	
		// The minimum is checked first. For example, with bounds 10..65535000, an input of 5
		// becomes 10 and 70000000 becomes 65535000.
		if(tempDwell < minDwellTime)
			tempDwell = minDwellTime;
		else if(tempDwell > maxDwellTime)
			tempDwell = maxDwellTime;
		currentDwellTime = tempDwell;
	}
	//--------------------------------------------------------
	public void setFreqDwellTimePreset() 
	{	
		currentDwellTime = presetDwellTime;
	}
	
//---------------------------------------------------------
	public void storeFreqDwellTimePreset(String tempval) 
	{
		if (GlobalDefines.isModuleUnit(deviceName)) {
			String newTempval = "";
			long tempL = 0;
			int j = 0;
			// Characters are read until a space or a letter. For example, "500 ms" gives "500" and
			// "12.7ms" gives 12 after the cast. Fewer than two characters, as in "5 ms", leave the
			// preset unchanged.
			for (int i = 0; i < tempval.length() && tempval.charAt(i) != ' '
					&& (!Character.isLetter(tempval.charAt(i))); i++) {
				j = j + 1;
			}
			if (j < 2) {
				return; //too short
			}
			newTempval = tempval.substring(0, j);
			tempL = (long)Double.parseDouble(newTempval);
			presetDwellTime = tempL;
		} else {
			try
			{
				// The whole string must be an integer. For example, "20" stores 20000, and any
				// parse error leaves the preset unchanged.
				long templong = (Long.parseLong(tempval)*1000);
				presetDwellTime = templong;
			}
			catch (Exception ex) {} 
		}
	}
	//-------------------------------------------------------------
	public void storeMinFreqDwellTime(String tempval) 
	{
		// Same parsing as the preset, applied to the lower bound.
		if (GlobalDefines.isModuleUnit(deviceName)) {
			String newTempval = "";
			long tempL = 0;
			int j = 0;
			for (int i = 0; i < tempval.length() && tempval.charAt(i) != ' '
					&& (!Character.isLetter(tempval.charAt(i))); i++) {
				j = j + 1;
			}
			if (j < 2) {
				return; //too short
			}
			newTempval = tempval.substring(0, j);
			tempL = (long)Double.parseDouble(newTempval);
			minDwellTime = tempL;
		} else {
			try
			{
				long templong = (Long.parseLong(tempval)*1000);
				minDwellTime = templong;
			}
			catch (Exception ex) {} 
		}
	}
	//--------------------------------------------------------------
	public void storeMaxFreqDwellTime(String tempval) 
	{
		// Same parsing as the preset, applied to the upper bound.
		if (GlobalDefines.isModuleUnit(deviceName)) {
			String newTempval = "";
			long tempL = 0;
			int j = 0;
			for (int i = 0; i < tempval.length() && tempval.charAt(i) != ' '
					&& (!Character.isLetter(tempval.charAt(i))); i++) {
				j = j + 1;
			}
			if (j < 2) {
				return; //too short
			}
			newTempval = tempval.substring(0, j);
			tempL = (long)Double.parseDouble(newTempval);
			maxDwellTime = tempL;
		} else {
			try
			{
				long templong = (Long.parseLong(tempval)*1000);
				maxDwellTime = templong;
			}
			catch (Exception ex) {} 
		}
	}

	//----------------------------------------------------------
	public long getFreqDwellTime() 
	{	
		return currentDwellTime;
	}
	//--------------------------------------------------------------
	public String getFreqDwellTimeDisplay(){
		String output = null;
		// Zero-pads to eight digits. For example, 10000 gives "00010000".
		DecimalFormat myFormatter = new DecimalFormat("00000000");
		output = myFormatter.format(currentDwellTime);
		return output;		
	}
	// ---------------------------------------------------
	public String getFreqDwellTimeDisplayJn()
	{
		String output = null;
		if (GlobalDefines.isModuleUnit(deviceName)) {
			DecimalFormat myFormatter = new DecimalFormat("00000000");
			output = myFormatter.format(currentDwellTime);
		} else {
			DecimalFormat myFormatter = new DecimalFormat("00000");
			// Integer division drops any remainder. For example, 10500 gives "00010".
			output = myFormatter.format((currentDwellTime/1000));
		}
		
		return output;
	}
	
}
