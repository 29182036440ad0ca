/*
 * Tracks a phase value that is clamped to device-dependent ranges: a positive range, a separate
 * negative range, and a plusMinus flag that says which range applies. setMinMax picks the ranges
 * from the device name. The store methods parse device replies into the preset and limits: module
 * units send decimal text, which is scaled by 10, and other units send plain integers. setPhase
 * clamps to the range of the current sign, while setPhaseAll takes the sign from the value itself;
 * getPhaseDisplayJn puts the tenths back behind a decimal point.
 */
package my.prirorix.eobjs;

import java.text.DecimalFormat;

public class PhaseTracker
{
	/**
	 * The positive range is [minphase, maxphase] and the negative range is [minphase2, maxphase2].
	 * A negative range of 0..0 means there is none.
	 */
	private long minphase;
	private long maxphase;
	private long minphase2;
	private long maxphase2;
	private long presetPhase;
	private long currentPhase;
	/**
	 * True when the positive range applies to setPhase.
	 */
	private boolean plusMinus;
	private String deviceName;
	
	public PhaseTracker(String deviceName)
	{
		super();
		currentPhase = 0;
		init(deviceName);
	}
	
	private void init(String device_name)
	{
		setMinMax(device_name, true);
	}

	public void setMinMax(String device_name, boolean legacy)
	{
		if(GlobalDefines.isModuleUnit(device_name))
		{
			// Module units use a single range of 0 to 3599 tenths, with no negative range.
			minphase = 0;
			maxphase = 3599;
			minphase2 = 0;
			maxphase2 = 0;
		}
		else if (device_name.startsWith("HS1001") || device_name.startsWith("HS3001") || device_name.startsWith("HS0301") || device_name.startsWith("HS2001") || device_name.startsWith("HSM2001") || device_name.startsWith("HSM3001") || device_name.startsWith("HSM6001") || device_name.startsWith("HS600")) 
		{ 
			minphase = 0;
			maxphase = 1800;
			minphase2 = -1800;
			maxphase2 = -1;
			// The preset and sign are reset only when legacy is true, so a non-legacy call keeps
			// values stored earlier by storePhasePreset.
			if(legacy) 
			{
				presetPhase = 0;
				plusMinus = true;
			}
		}
		else if (device_name.startsWith("HS0204")) 
		{ 
			minphase = 0;
			maxphase = 1800;
			minphase2 = -1800;
			maxphase2 = -1;
			if (legacy)
			{
				plusMinus = true;
				presetPhase = 0;
			}
		}
		else
		{
			minphase = 0;
			maxphase = 0;
			minphase2 = 0;
			maxphase2 = 0;
			if (legacy)
			{
				plusMinus = true;
				presetPhase = 0;
			}
		}
		deviceName = device_name;
	}

	public void setDeviceName(String device_name) { deviceName = device_name; }
	
	public boolean setPlusMinus(boolean tempval)
	{
		boolean returnVal;
		
		// Returns true only when the flag was actually flipped; no change is needed or possible
		// otherwise.
		if (tempval == plusMinus) { returnVal = false; }
		else if (tempval == true && plusMinus == false)
		{
			// Switching to positive is allowed only if the negated current phase fits the positive
			// range. With -450 and a range of 0..1800, 450 fits and the flag flips. currentPhase
			// itself is not changed.
			if ((currentPhase * -1) <= maxphase && (currentPhase * -1) >= minphase)
			{
				returnVal = true;
			}
			else { returnVal = false; }
		} 
		else
		{
			if ((currentPhase * -1) <= maxphase2 && (currentPhase * -1) >= minphase2)
			{
				returnVal = true;
			}
			else { returnVal = false; }
		}
		
		if (returnVal == true)
		{
			plusMinus = tempval;
			return true;
		}
		else { return false; }
	}
	
	public boolean getPlusMinus()
	{
		return plusMinus;
	}
	
	public void setPhaseAll(long tempphase) 
	{
		// Clamps across both ranges at once, from minphase2 up to maxphase. With -1800..1800, 2000
		// becomes 1800 and -2500 becomes -1800. Values between maxphase2 and minphase are kept.
		if (tempphase > maxphase) { currentPhase = maxphase; }
		else if (tempphase < minphase2) { currentPhase = minphase2; }
		else { currentPhase = tempphase; }
		
		if (currentPhase >= 0) {plusMinus = true; }
		else { plusMinus = false; }
	}
	
	public void setPhase(long tempphase)
	{
		long tempphase2;
		
		tempphase2 = tempphase;
		
		if (plusMinus == true)
		{
			if (tempphase2 < minphase) { tempphase2 = minphase; }
			else if (tempphase2 > maxphase) { tempphase2 = maxphase; }
		} 
		else
		{
			if (tempphase2 < minphase2) { tempphase2 = minphase2; }
			else if (tempphase2 > maxphase2) { tempphase2 = maxphase2; }
		}
		
		currentPhase = tempphase2;
	}
	
	public void setPhasePreset()
	{
		currentPhase = presetPhase;
	}
	
	public void storePhasePreset(String tempval)
	{
		long templong;
		
		if(GlobalDefines.isModuleUnit(deviceName))
		{
			String newTempval = "";
			int j = 0;
			// Takes the leading run of characters up to the first space or letter, so "12.5 deg"
			// yields "12.5", which is scaled to 125. Fewer than two characters, as in "5 deg",
			// returns with nothing changed.
			for(int i = 0; i < tempval.length() ; i++)
			{
				if(tempval.charAt(i) == ' ') { break; }
				else if (Character.isLetter(tempval.charAt(i))) { break; }
				else { j++; }
			}
			if (j < 2) { return; }
			newTempval = tempval.substring(0, j);
			float tempD = Float.parseFloat(newTempval);
			presetPhase = (long) (tempD * 10);
			if(presetPhase >= 0) { plusMinus = true; }
			else { plusMinus = false; }
		}
		else
		{
			try
			{
				// A non-numeric reply is swallowed, and the previous preset and sign stay.
				templong = Long.parseLong(tempval);
				presetPhase = templong;
				if(presetPhase < 0) { plusMinus = false; }
				else { plusMinus = true; }
			} catch (Exception e) {}
		}
	}

	public void storeMaxPhase(String tempval)
	{
		long templong;
		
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
			float tempD = Float.parseFloat(newTempval);
			maxphase = (long) (tempD * 10);
		}
		else
		{
			try
			{
				templong = Long.parseLong(tempval);
				maxphase = templong;
			} catch (Exception e) {}
		}
	}

	public void storeMinPhase(String tempval)
	{
		long templong;
		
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
			float tempD = Float.parseFloat(newTempval);
			minphase = (long) (tempD * 10);
		}
		else
		{
			try
			{
				templong = Long.parseLong(tempval);
				minphase = templong;
			} catch (Exception e) {}
		}
		// minphase is normalised after each store, so a negative minimum moves into the negative
		// range.
		setAllMinMax();
	}

	public long getPhase()
	{
		return currentPhase;
	}
	
	public String getPhaseDisplay()
	{
		// Format DecimalFormat so that all numbers have leading zero up to width of 4
		DecimalFormat myFormatter = new DecimalFormat("0000");
		// A negative value keeps its minus sign in front of the padded digits, so -5 gives
		// "-0005".
		String output = myFormatter.format(currentPhase); 
		return output;
	}

	public String getPhaseDisplayJn()
	{
		// Format DecimalFormat so that all numbers have leading zero up to width of 4
		DecimalFormat myFormatter = new DecimalFormat("0000");
		String output, tempS;

		if(GlobalDefines.isModuleUnit(deviceName)) 
		{
			// For module units the value in tenths is shown with one decimal place: 125 gives
			// "0125" and then "012.5"; -125 gives "-0125" and then "-012.5".
			tempS = myFormatter.format(currentPhase); 
			if (currentPhase < 0)
			{
				output = tempS.substring(0, 1);
				output = output.concat(tempS.substring(1, 2));	
				output = output.concat(tempS.substring(2, 3));
				output = output.concat(tempS.substring(3, 4));
				output = output.concat(".");
				output = output.concat(tempS.substring(4, 5));	
			}
			else
			{
				output = tempS.substring(0, 1);
				output = output.concat(tempS.substring(1, 2));	
				output = output.concat(tempS.substring(2, 3));
				output = output.concat(".");
				output = output.concat(tempS.substring(3, 4));				
			}
		}
		else { output = myFormatter.format(currentPhase); }

		return output;
	}

	private void setAllMinMax()
	{
		// Example: storing "-180.0" on a module unit gives minphase -1800. This becomes minphase2
		// -1800 and maxphase2 -1, and minphase becomes 0.
		if (minphase < 0)
		{
			maxphase2 = -1;
			minphase2 = minphase;
			minphase = 0;
		}
		else 
		{
			minphase2 = 0;
			maxphase2 = 0;
		}
	}
}
