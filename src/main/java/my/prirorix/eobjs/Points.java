/*
 * Holds a frequency point count clamped between a device-dependent minimum and maximum, with a
 * preset it can return to. setMaxMin sets the limits by device-name prefix and also resets the
 * current count to the preset. The store methods parse device replies: module units send a number
 * followed by a space or letters, and other units send a plain integer. For other units only the
 * preset is parsed. getFreqPointsDisplay pads the count to five digits.
 */
package my.prirorix.eobjs;

import java.text.DecimalFormat;

public class Points
{
	private long maxPoints;
	private long minPoints;
	private long presetPoints;
	private long currentPoints;
	private String deviceName;

	public Points(String device_name)
	{
		super();
		
		currentPoints = 0;
		init(device_name);
	}

	private void init(String device_name)
	{
		setMaxMin(device_name, true);
	}
	
	public void setMaxMin(String device_name, boolean legacy)
	{
		
		deviceName = device_name;
		if (device_name.startsWith("HS1001") || device_name.startsWith("HS3001") || device_name.startsWith("HS0301") || device_name.startsWith("HS2001") || device_name.startsWith("HS600") || device_name.startsWith("HSM600") || device_name.startsWith("HSM2001") || device_name.startsWith("HSM3001")) 
		{ 
			minPoints = 2;
			maxPoints = 65535;
			if(legacy) { presetPoints = 1001; }
			// currentPoints is reset to the preset on every call, even when legacy is false and
			// the preset itself is kept.
			currentPoints = presetPoints;
		}
		else if (device_name.startsWith("HS0204")) 
		{ 
			minPoints = 2;
			maxPoints = 65535;
			if (legacy) { presetPoints = 1001; }
			currentPoints = presetPoints;
		}
		else 
		{ 
			// Unrecognised names get a 0..0 range, so setFreqPoints forces every value to 0 unless
			// the module-unit store methods change the limits.
			minPoints = 0;
			maxPoints = 0;
			if (legacy) { presetPoints = 0;}
			currentPoints = presetPoints; 
		}
	}
	
	public void setDeviceName(String device_name) { deviceName = device_name; }
	
	public void setFreqPoints(long tempPoints)
	{
		long tempPoints2;
		
		tempPoints2 = tempPoints;
		
		// Example: with limits 2..65535, 1 becomes 2 and 70000 becomes 65535.
		if (tempPoints2 < minPoints) { tempPoints2 = minPoints; }
		else if (tempPoints2 > maxPoints) { tempPoints2 = maxPoints; }
		
		currentPoints = tempPoints2;
	}
	
	public void setFreqPointsPreset()
	{
		currentPoints = presetPoints;
	}
	
	public void storeFreqPointsPreset(String tempval)
	{
		long templong;
		long tempL;
		
		if(GlobalDefines.isModuleUnit(deviceName))
		{
			String newTempval = "";
			int j = 0;
			for(int i = 0; i < tempval.length() ; i++)
			{
				if(tempval.charAt(i) == ' ') { break; }
				else if (Character.isLetter(tempval.charAt(i))) { break; }
				else { j++; }
			}
			// Here one digit is enough, while the min and max methods need at least two
			// characters. So "5 pts" sets a preset of 5 but would be ignored as a minimum.
			if (j < 1) { return; }
			newTempval = tempval.substring(0, j);
			tempL = Long.parseLong(newTempval);
			presetPoints = tempL;
		}
		else
		{
			try
			{
				templong = Long.parseLong(tempval);
				presetPoints = templong;
			} catch (Exception e) {}
		}
	}

	public void storeMinFreqPoints(String tempval)
	{
		long tempL;
		
		// Only module units are handled; for other units the reply leaves minPoints unchanged.
		if(GlobalDefines.isModuleUnit(deviceName))
		{
			String newTempval = "";
			int j = 0;
			for(int i = 0; i < tempval.length() ; i++)
			{
				if(tempval.charAt(i) == ' ') { break; }
				else if (Character.isLetter(tempval.charAt(i))) { break; }
				else { j++; }
			}
			if (j < 2) { return; }
			newTempval = tempval.substring(0, j);
			tempL = Long.parseLong(newTempval);
			minPoints = tempL;
		}
	}

	public void storeMaxFreqPoints(String tempval)
	{
		long tempL;
		
		// Same parsing as storeMinFreqPoints; for units that are not modules, maxPoints stays as
		// setMaxMin left it.
		if(GlobalDefines.isModuleUnit(deviceName))
		{
			String newTempval = "";
			int j = 0;
			for(int i = 0; i < tempval.length() ; i++)
			{
				if(tempval.charAt(i) == ' ') { break; }
				else if (Character.isLetter(tempval.charAt(i))) { break; }
				else { j++; }
			}
			if (j < 2) { return; }
			newTempval = tempval.substring(0, j);
			tempL = Long.parseLong(newTempval);
			maxPoints = tempL;
		}
	}

	public long getFreqPoints()
	{
		return currentPoints;
	}
	
	public String getFreqPointsDisplay()
	{
		// Format DecimalFormat so that all numbers have leading zero up to width of 5
		DecimalFormat myFormatter = new DecimalFormat("00000");
		// Counts above 99999 simply print more digits, because the pattern only sets a minimum
		// width.
		String output = myFormatter.format(currentPoints); 
		return output;
	}
}
