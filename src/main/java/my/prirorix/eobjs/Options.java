/*
 * Holds the firmware version, the list-mode flag and the help texts for one device, chosen from
 * the device name and the version numbers. setVersionRead and setVersion18 accept either a plain
 * number or a comma-separated string starting with one of the checked prefixes; for such a string
 * the fourth field is reduced to its digits by parseFW. setVersionRead also refreshes the
 * dwell-time text. setOptionText depends on isVersionLegacy, so it uses whatever versionRead holds
 * when it is called.
 */
package my.prirorix.eobjs;

import java.text.DecimalFormat;
import java.util.StringTokenizer;

public class Options 
{
	/**
	 * Firmware number shown in hundredths by getVersionString; it stays 0 until a parse succeeds.
	 */
	long versionRead;
	long version18;
	long listModeEnabled;
	String deviceName;
	String factorySettingText;
	String saveStateText;
	String recallStateText;
	String dwellTimeText;

	public Options(String deviceName)
	{
		super();
		init(deviceName);
	}
	
	public void setDeviceName(String thisName)
	{
		deviceName = thisName;
		return;
	}
	
	private void init(String deviceName)
	{
		versionRead = 0;
		version18 = 0;
		listModeEnabled = 0;
		this.deviceName = deviceName;
		dwellTimeText = "";
	}
	
	public boolean isVersionLegacy()
	{
		long tempLong;
		// Names with this prefix are never legacy; for other names, a versionRead still at 0
		// counts as legacy.
		if(deviceName.startsWith("HSM")) { return false; }
		tempLong = 0;
		if(versionRead == tempLong) { return true; } else { return false; }
	}
	
	public long getVersionRead()
	{
		return versionRead;
	}
	
	public long getVersion18()
	{
		return version18;
	}
	
	public void setVersionRead(String tempval)
	{
		try 
		{
			long templong;
			if(tempval.startsWith("Holz") || tempval.startsWith("HOLZ") || tempval.startsWith("holz"))
			{
				StringTokenizer st = new StringTokenizer(tempval, ",");
				String fwStr;
				// Fewer than four fields gives version 0. Example: if the fourth field is "3.28",
				// parseFW keeps "328" and versionRead becomes 328.
				if(st.countTokens() < 4) { fwStr = "0"; }
				else
				{
					st.nextToken();
					st.nextToken();
					st.nextToken();
					fwStr = st.nextToken();
					fwStr = parseFW(fwStr);	
				}
				templong = Long.parseLong(fwStr);
			}
			else { templong = Long.parseLong(tempval); }
			// These fields change only after a successful parse, so bad input leaves the old
			// values. version18 is reset each time, so setVersion18 has to be called after this
			// method to keep its value.
			versionRead = templong;
			version18 = 0;
			setDwelltimeText();
		} 
		catch (Exception e) 
		{
		}
		return;
	}
	
	public void setVersion18(String tempval)
	{
		// Cleared first so that any parse failure leaves 0, which getVersionString treats as no
		// second version.
		version18 = 0;
		try 
		{
			long templong;
			if(tempval.startsWith("Holz") || tempval.startsWith("HOLZ") || tempval.startsWith("holz"))
			{
				StringTokenizer st = new StringTokenizer(tempval, ",");
				String fwStr;
				if(st.countTokens() < 4) { fwStr = "0"; }
				else
				{
					st.nextToken();
					st.nextToken();
					st.nextToken();
					fwStr = st.nextToken();
					fwStr = parseFW(fwStr);	
				}
				templong = Long.parseLong(fwStr);
			}
			else { templong = Long.parseLong(tempval); }
			version18 = templong;
		} 
		catch (Exception e) 
		{
			version18 = 0;
		}
		return;
	}
	
	public String getVersionString()
	{
		String returnString = " ";
		if(GlobalDefines.isModuleUnit(deviceName))
		{
			Double tempD;
			// Example: 328 / 100.0 is 3.28, and the pattern "###.00" shows it as "3.28". A value
			// of 5 shows as ".05", because the pattern forces no integer digit.
			tempD = versionRead / 100.0;
			DecimalFormat myFormatter = new DecimalFormat("###.00");
			returnString = "FW: ";
			returnString = returnString.concat(myFormatter.format(tempD));
			if (version18 > 0)
			{
				returnString = returnString.concat(", ");
				returnString = returnString.concat(getVersion18String());
			}
		}
		return returnString;
	}
	
	private String getVersion18String()
	{
		String returnString = "";
		if(GlobalDefines.isModuleUnit(deviceName))
		{
			if (version18 == 0) { return returnString; }
			Double tempD;
			tempD = version18 / 100.0;
			DecimalFormat myFormatter = new DecimalFormat("###.00");
			returnString = returnString.concat(myFormatter.format(tempD));
		}
		return returnString;
	}
	
	public boolean isListModeEnabled()
	{
		if (listModeEnabled != 0) { return true; }
		else { return false; }
	}
	
	public void setlistModeEnabled(String tempval, long versionNumber)
	{
		long templong;
		try 
		{
			if(GlobalDefines.isModuleUnit(deviceName)) 
			{ 
				// For module units tempval is ignored. A versionNumber of 316 or more enables list
				// mode unless the name contains the excluded model string.
				if((versionNumber > 315) && (deviceName.contains("HSM18001") != true))
				{
					listModeEnabled = 1;
				}
				else
				{
					listModeEnabled = 0;
				}
			}
			else 
			{ 
				// Other units take the flag straight from the reported number, and any nonzero
				// value means enabled. Non-numeric text throws, and the previous flag stays.
				templong = Long.parseLong(tempval);
				
				// Older HS firmware reporting 15616 is treated as list mode disabled
				if ((versionNumber < 22) && (templong == 15616))
				{
					templong = 0;
				}
				listModeEnabled = templong;
			}
		} 
		catch (Exception e) 
		{
		}
		return;
	}
	
	private void setDwelltimeText()
	{
		// Reads versionRead, so it is called only after versionRead is updated. With the default
		// 0, or for a unit that is not a module, the shorter text is used.
		if((versionRead >= 328) && GlobalDefines.isModuleUnit(deviceName))
		{
			dwellTimeText = "<HTML>Dwell time can now be loaded for each point in the list. The format for<BR>dwell time should be in milliseconds (ms) or microseconds (us).  If a dwell<BR>time is specified for each point, then the dwell time in the box on the left<BR>will be ignored. <BR>To see a sample list, press the Recall Factory Preset button on the Options<BR>screen. Then press the Export List button.</HTML>";
		}
		else { dwellTimeText = "<HTML>To see a sample list, press the Recall Factory Preset button on the<BR>Options screen. Then press the Export List button.</HTML>";}
		return;
	}
	
	public String getDwelltimeText()
	{
		return dwellTimeText;
	}
	
	public void setOptionText(String deviceName)
	{
		this.deviceName = deviceName;
		
		// The literal name EMPTY selects blank placeholder texts and skips the version check.
		if(deviceName.equals("EMPTY"))
		{
			factorySettingText = "    ";
			saveStateText = "   ";
			recallStateText = "    ";
		}
		else if (isVersionLegacy())
		{
			// Legacy units keep the factory-reset text but get unavailable texts for save and
			// recall, with separate wording for this one model.
			if(this.deviceName.equals("HS1001A"))
			{
				factorySettingText = "<HTML>Resets all fields to original<BR>factory preset values</HTML>";
				saveStateText = "<HTML>This option is not available on<BR>the HS1001A</HTML>";
				recallStateText = "<HTML>This option is not available on<BR>the HS1001A</HTML>";			
			}
			else
			{
				factorySettingText = "<HTML>Resets all fields to original<BR>factory preset values</HTML>";
				saveStateText = "<HTML>A firmware upgrade is available to<BR>enable this setting.  Contact Northfield Instruments or<BR>your local sales representative</HTML>";
				recallStateText = "<HTML>A firmware upgrade is available to<BR>enable this setting.  Contact Northfield Instruments or<BR>your local sales representative</HTML>";
			}
		}
		else
		{
			factorySettingText = "<HTML>Resets all fields to original<BR>factory preset values</HTML>";
			saveStateText = "<HTML>Saves all current settings to memory.<BR>Upon startup, synthesizer will initialize<BR>using the saved instrument state,<BR>including RF Power</HTML>";
			recallStateText = "<HTML>Restores all synthesizer settings<BR>to the state stored under<BR>\"Save Current State\"</HTML>";				
		}
		
		return;
	}
	
	public String getFactorySettingText()
	{
		return factorySettingText;
	}
	
	public String getSaveStateText()
	{
		return saveStateText;
	}
	
	public String getRecallStateText()
	{
		return recallStateText;
	}
	
	private String parseFW(String inputS)
	{
		char c;
		String returnString = "";
		// Keeps only the digits, in order, and drops dots and letters, so "v3.28b" gives "328".
		// Input with no digits gives "0", so the caller's Long.parseLong always gets at least one
		// digit.
		for (int i = 0; i < inputS.length(); i++)
		{
			c = inputS.charAt(i);
			if(Character.isDigit(c)) { returnString = returnString.concat(Character.toString(c)); }
		}
		if (returnString.length() < 1) { returnString = "0";}
		return returnString;
	}
}
