/*
 * Keeps one device's list of frequency, power and dwell points, together with dwell-time limits
 * and a run mode. The point lists come from a device reply split on "|" (setWideListFromDevice) or
 * from text split on newlines (setWideList); each call clears the parallel lists before filling
 * them. The getters then join the points back with "|" in fixed-width device formats. Nearly every
 * parse and format branch depends on GlobalDefines.isModuleUnit(deviceName), so deviceName must be
 * set before lists are parsed or printed. Dwell presets and limits arrive as strings and are
 * applied through setDwellTime (clamped) or setDwellTimePreset (not clamped).
 */
package my.prirorix.eobjs;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.StringTokenizer;

public class WideList {
	
	private String deviceName;
	/**
	 * Parallel lists: index i in the frequency, power and dwell lists always describes the same
	 * point, because each parse loop appends to all three together.
	 */
	private ArrayList<Long> freqWideList;
	private ArrayList<Long> pwrWideList;
	private ArrayList<Long> dwlWideList;
	/**
	 * Display lines for the list, cleared with the numeric lists at the start of each parse.
	 */
	private ArrayList<String> stringList;
	/**
	 * 0 = free run, 1 = trigger list, 2 = trigger each, as set by the mode setters below.
	 */
	private long mode;
	private long modePreset;
	private long maxDwellTime;
	private long minDwellTime;
	private long presetDwellTime = 40;
	private long currentDwellTime = 40;
	/**
	 * Point cap from GlobalDefines; each parse loop stops once its point counter exceeds it.
	 */
	int maxLength;
	
	public WideList(String dev_name)
	{
		init(dev_name);
	}
	
	private void init(String dev_name)
	{
		deviceName = dev_name;
		freqWideList = new ArrayList<Long>();
		pwrWideList = new ArrayList<Long>();
		dwlWideList = new ArrayList<Long>();
		stringList = new ArrayList<String>();
		// Must follow the deviceName assignment, since the cap is looked up by name.
		maxLength = GlobalDefines.getMaxListPoints(deviceName);
		mode = 0;
		minDwellTime = 120;
		maxDwellTime = 9999999;
		// Copied without clamping, so the current dwell starts at 40 even though the minimum is
		// 120.
		currentDwellTime = presetDwellTime;
		modePreset = 0;
	}
	
	public void setDeviceName(String dev_name)
	{
		deviceName = dev_name;
		maxLength = GlobalDefines.getMaxListPoints(deviceName);
	}
	/**
	 * Resets the current dwell to the preset and then picks the maximum: version 22 on a name not
	 * starting with "HSM" gives 9999999, while version 23, or any "HSM" name, gives 99999999.
	 */
	public void setMaxMin(String device_name, boolean legacy, long versionNumber)
	{
		currentDwellTime = presetDwellTime;
		
		// units before version 23 (other than HSM) have a lower maximum dwell time
		if((versionNumber < 23)&&(!device_name.startsWith("HSM")))
		{
			maxDwellTime = 9999999;
		}
		else
		{
			maxDwellTime = 99999999;
		}
	}
	/**
	 * Clamps to [minDwellTime, maxDwellTime]; with the defaults, 50 becomes 120 and 100000000
	 * becomes 9999999.
	 */
	public void setDwellTime(long tempDwell)
	{
		if(tempDwell < minDwellTime)
		{
			tempDwell = minDwellTime;
		}
		else if(tempDwell > maxDwellTime)
		{
			tempDwell = maxDwellTime;
		}
		currentDwellTime = tempDwell;
	}
	public void setDwellTimePreset()
	{
		currentDwellTime = presetDwellTime;
	}
	/**
	 * Module units send a number followed by a space or letters; only the leading characters up to
	 * the first space or letter are kept, and fewer than two such characters leaves the preset
	 * unchanged; a fraction is dropped. A non-numeric prefix makes the parse throw out of this
	 * method, since only the other branch catches it.
	 */
	public void storeDwellTimePreset(String tempval)
	{
		if(GlobalDefines.isModuleUnit(deviceName))
		{
		    String newTempval = "";
		    int i;
		    int j=0;
		    
		    for(i = 0;i<tempval.length();i++)
		    {
		    	if((tempval.charAt(i) == ' ') || (Character.isLetter(tempval.charAt(i))))
		    	{
		    		break;
		    	}
		    	j++;
		    }
		    if(j<2)
		    {
		    	return;
		    }
		    newTempval = tempval.substring(0,j);
		    long tempL;
		    tempL = (long)Double.parseDouble(newTempval);
		    presetDwellTime = tempL;

		}
		else
		{
			try 
			{
			
			long templong;
			templong = Long.parseLong(tempval);
			presetDwellTime = templong;
			} catch(Exception e)
			{
				
			}
		}
	}
	/**
	 * Module units use the same leading-number rule as storeDwellTimePreset, with no scaling: "150
	 * ms" keeps "150" and gives 150. A non-numeric prefix throws out of this method.
	 */
	public void storeMinDwellTime(String tempval)
	{
		if(GlobalDefines.isModuleUnit(deviceName))
		{
		    String newTempval = "";
		    int i;
		    int j=0;
		    
		    for(i = 0;i<tempval.length();i++)
		    {
		    	if((tempval.charAt(i) == ' ') || (Character.isLetter(tempval.charAt(i))))
		    	{
		    		break;
		    	}
		    	j++;
		    }
		    if(j<2)
		    {
		    	return;
		    }
		    newTempval = tempval.substring(0,j);
		    long tempL;
		    tempL = (long)Double.parseDouble(newTempval);
		    minDwellTime = tempL;

		}
		else
		{
			try 
			{
				long templong;
				// Non-module values are scaled by 1000, so "5" gives 5000; an unparsable string
				// leaves the minimum unchanged.
				templong = (Long.parseLong(tempval)*1000);
				minDwellTime = templong;
			} catch(Exception e)
			{
				
			}
		}
	}
	/**
	 * Same parsing rules as storeMinDwellTime, applied to the upper clamp limit used by
	 * setDwellTime.
	 */
	public void storeMaxDwellTime(String tempval)
	{
		if(GlobalDefines.isModuleUnit(deviceName))
		{
		    String newTempval = "";
		    int i;
		    int j=0;
		    
		    for(i = 0;i<tempval.length();i++)
		    {
		    	if((tempval.charAt(i) == ' ') || (Character.isLetter(tempval.charAt(i))))
		    	{
		    		break;
		    	}
		    	j++;
		    }
		    if(j<2)
		    {
		    	return;
		    }
		    newTempval = tempval.substring(0,j);
		    long tempL;
		    tempL = (long)Double.parseDouble(newTempval);
		    maxDwellTime = tempL;

		}
		else
		{
			try 
			{
				long templong;
				// non-module units report the value scaled down by 1000
				templong = (Long.parseLong(tempval)*1000);
				maxDwellTime = templong;
			} catch(Exception e)
			{
				
			}
		}
	}
	public long getDwellTime()
	{
		return currentDwellTime;
	}
	public String getDwellTimeDisplay()
	{
		// Pads to eight digits, so 120 prints as "00000120".
		DecimalFormat myFormatter = new DecimalFormat("00000000");
		String output = myFormatter.format(currentDwellTime);
		return output;
	}
    public String getDwellTimeDisplayJn()
	{
		DecimalFormat myFormatter = new DecimalFormat("00000000");
		String output = myFormatter.format(currentDwellTime);
		return output;
	}
	
	public void setModeFreerun()
	{
		mode = 0;
	}
	public void setModeTriggerList()
	{
		mode = 1;
	}
	public void setModeTriggerEach()
	{
		mode = 2;
	}
	public boolean isModeFreeRun()
	{
		return (mode == 0);
	}
	public boolean isModeTriggerList()
	{
		return (mode == 1);
	}
	public boolean isModeTriggerEach()
	{
		return (mode == 2);
	}
	public void setModePreset()
	{
		mode = modePreset;
	}
	/**
	 * For module units, "FREE" is checked first and "TRIGGER LIST" second; any other text,
	 * including an empty string, selects mode 2. For other units the number is stored as sent,
	 * with no range check.
	 */
	public void storeModePreset(String tempval)
	{
		if(GlobalDefines.isModuleUnit(deviceName))
		{
			if(tempval.contains("FREE"))
			{
				modePreset= 0;
			}
			else if(tempval.contains("TRIGGER LIST"))
			{
				modePreset= 1;
			}
			else
			{
				modePreset= 2;
			}
		}
		else
		{
			try 
			{
			
			long templong;
			templong = Long.parseLong(tempval);
			modePreset = templong;
			} catch(Exception e)
			{
				
			}
		}
	}
	
	
	/**
	 * Parses a device reply: "|" separates points and spaces or commas separate fields. Module
	 * units send frequency, frequency label, power, and optionally dwell plus dwell label. Other
	 * units send only frequency and power; the label is fixed to "Hz", the frequency is divided by
	 * 1000 and the power by 10. For example, "1500000,-105" passes 1500 and -10.5 to the point
	 * object.
	 */
	public String setWideListFromDevice(String text, long maxValue, long minValue)
	{
		StringTokenizer st = new StringTokenizer(text, "|");
		WideBandObject wBand;
		String line;
		String tempLine = "";
		int counter = 0;
		wBand = new WideBandObject(deviceName);
		// Empty text returns "" before clearing, so the previous list stays in place.
		if(st.countTokens() < 1)
		{
			return "";
		}
		freqWideList.clear();
		pwrWideList.clear();
		dwlWideList.clear();
		stringList.clear();
		try
		{
			while(st.hasMoreTokens())
		    {
				
			    tempLine = "";
			    line = st.nextToken();
			    StringTokenizer st2 = new StringTokenizer(line, " ,");
			    // Counted before any token is consumed; the dwell check further down relies on
			    // this full count.
			    int tokenCount = st2.countTokens();
			    counter++;
				String powerString = "";
				String freqString = "";
				String freqLabel;
			
				// The counter is raised before this check and lowered on every rejected line, so
				// it counts accepted points plus the one that trips the cap.
				if(counter > maxLength)
				{
					break;
				}
				// A module line with exactly two tokens passes this check but runs out of tokens
				// when power is read, which jumps to the outer catch.
				if(st2.countTokens() < 2)
				{
					counter--;
					continue;
				}
				freqString = st2.nextToken();
				if(GlobalDefines.isModuleUnit(deviceName))
				{
					freqLabel = st2.nextToken();
				}
				else
				{
					freqLabel = "Hz";
				}
				powerString = st2.nextToken();
				// One wBand object is reused for every line, so any field not set for this line
				// keeps what earlier lines put there.
				String powerLabel = wBand.getDefaultPowerLabel();
				wBand.setFrequencyLabel(freqLabel);
				wBand.setPowerLabel(powerLabel);
				try
				{
					BigDecimal tempdecimal = new BigDecimal(freqString);
					if(GlobalDefines.isModuleUnit(deviceName))
						wBand.setFrequency(tempdecimal);
					else
					    wBand.setFrequency(tempdecimal.divide(new BigDecimal(1000.0)));
				}
				catch (Exception e)
				{
					counter--;
					continue;
				}
				
				try
				{
					if(GlobalDefines.isModuleUnit(deviceName))
						wBand.setPower(Double.parseDouble(powerString));
					else
						wBand.setPower(Double.parseDouble(powerString)/10);
				}
				catch (Exception e)
				{
					counter--;
					continue;
				}
				// Dwell fields are read only for module units when at least five tokens are
				// present.
				if((GlobalDefines.isModuleUnit(deviceName))&&(tokenCount >= 5)) // includes dwell
				{
					String dwellTimeString = st2.nextToken();
					wBand.setDwellLabel(st2.nextToken());
					try
					{

						wBand.setDwellTime(Double.parseDouble(dwellTimeString));
					}
					catch(Exception e)
					{
						counter--;
						continue;
					}
				}

				tempLine = wBand.getFrequencyDisplay();
				tempLine = tempLine.concat(",");
				tempLine = tempLine.concat(wBand.getFrequencyLabel());
				tempLine = tempLine.concat(",");
				tempLine = tempLine.concat(wBand.getPowerDisplay());
				tempLine = tempLine.concat(",");
				tempLine = tempLine.concat(wBand.getPowerLabel());
				// Dwell columns are appended only for module units and only when the dwell is
				// positive.
				if((wBand.getDwellTime() > 0) && (GlobalDefines.isModuleUnit(deviceName)))
				{
					tempLine = tempLine.concat(",");
					tempLine = tempLine.concat(wBand.getDwellTimeDisplay());
					tempLine = tempLine.concat(",");
					tempLine = tempLine.concat(wBand.getDwellLabel());
				}
				stringList.add(tempLine);

			    // Appending to all three lists in the same step keeps their indices aligned.
			    freqWideList.add(wBand.getFrequency());
			    dwlWideList.add(wBand.getDwellTime());
			    pwrWideList.add(wBand.getPower());
		    }
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return ("Corrupt data, error at line " + counter);
		}
		if(counter == 0)
			return("No data to upload");
		return("Uploading List");
	}
	
	/**
	 * Parses typed text with one point per line; fields are separated by comma, tab or space. Each
	 * line needs at least four fields (frequency, label, power, label), and module units read a
	 * dwell pair from six fields. Values are stored unscaled, so "1000.5,kHz,-10.0,dBm" gives
	 * 1000.5 and -10.0. The raw line goes into stringList before its numbers are checked.
	 */
	public String setWideList(String text, long maxValue, long minValue)
	{
		StringTokenizer st = new StringTokenizer(text, "\n");
		WideBandObject wBand;
		String line;		
		int counter = 0;
		wBand = new WideBandObject(deviceName);
		freqWideList.clear();
		dwlWideList.clear();
		pwrWideList.clear();
		stringList.clear();
		try
		{
			while(st.hasMoreTokens())
		    {
			    line = st.nextToken();
			    StringTokenizer st2 = new StringTokenizer(line, ",\t ");
			    int tokenCount = st2.countTokens();
			    counter++;
				String powerString = "";
				String freqString = "";
				String freqLabel;
				String powerLabel;
				
				if(counter > maxLength)
				{
					break;
				}
				if(st2.countTokens() < 4)
				{
					counter--;
					continue;
				}

				stringList.add(line);

				freqString = st2.nextToken();
				freqLabel = st2.nextToken();
				powerString = st2.nextToken();
				powerLabel = st2.nextToken();
				wBand.setFrequencyLabel(freqLabel);
				wBand.setPowerLabel(powerLabel);
				try
				{
					BigDecimal tempdecimal = new BigDecimal(freqString);
					wBand.setFrequency(tempdecimal);
				}
				catch (Exception e)
				{
					counter--;
					continue;
				}
				
				try
				{
					wBand.setPower(Double.parseDouble(powerString));
				}
				catch (Exception e)
				{
					counter--;
					continue;
				}
				if((GlobalDefines.isModuleUnit(deviceName))&&(tokenCount >= 6)) // includes dwell
				{
					String dwellTimeString = st2.nextToken();
					wBand.setDwellLabel(st2.nextToken());
					try
					{
						wBand.setDwellTime(Double.parseDouble(dwellTimeString));
					}
					catch(Exception e)
					{
						counter--;
						continue;
					}
				}
			    freqWideList.add(wBand.getFrequency());
			    pwrWideList.add(wBand.getPower());
			    dwlWideList.add(wBand.getDwellTime());
		    }
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return ("Corrupt data, error at line " + counter);
		}
		if(counter == 0)
			return("No data to upload");
		return("Uploading List");
	}
	
	/**
	 * Joins the frequencies with "|"; each entry is cut to a whole number by longValue before
	 * formatting.
	 */
	public String getWideListFreq()
	{
		String returnString = "";

		for(int i = 0;i<freqWideList.size();i++)
		{
			if(i > 0)
				returnString = returnString.concat("|");
			
			returnString = returnString.concat(getFrequencyDisplayJn(freqWideList.get(i).longValue()));
		}
		return returnString;
	}
	/**
	 * Module units pad to 14 digits, put a point after the eighth digit and add "kHz": 123456789
	 * becomes "00000123.456789kHz". Other units print just the padded "00000123456789".
	 */
	private String getFrequencyDisplayJn(long inputFreq)
	{
		String output="";
		Long tempFrequency = inputFreq;
		String tempS = "";
		DecimalFormat myFormatter = new DecimalFormat("00000000000000");
		
		if(GlobalDefines.isModuleUnit(deviceName))
		{
			tempS = myFormatter.format(tempFrequency);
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
		else
		{
			output = myFormatter.format(tempFrequency);
		}
		return output;
	}
	/**
	 * Module units pad to five digits and insert a point before the last two. A negative number
	 * gains a leading "-" from DecimalFormat, which shifts the substring positions by one: 1050
	 * gives "010.50" and -1050 gives "-010.50". Other units pad to four digits, so -105 gives
	 * "-0105".
	 */
	private String getPowerDisplayJn(long inputPwr)
	{
		String output;
		DecimalFormat myFormatter;
		if(GlobalDefines.isModuleUnit(deviceName))
			myFormatter = new DecimalFormat("00000");
		else
			myFormatter = new DecimalFormat("0000");

		if(GlobalDefines.isModuleUnit(deviceName))
		{
			String tempS= myFormatter.format(inputPwr);
			if(inputPwr < 0)
			{
		    	output = tempS.substring(0, 1);
		    	output = output.concat(tempS.substring(1, 2));
		    	output = output.concat(tempS.substring(2, 3));
		    	output = output.concat(tempS.substring(3, 4));
		    	output = output.concat(".");
		    	output = output.concat(tempS.substring(4, 5));
		    	output = output.concat(tempS.substring(5, 6));
			}
			else
			{
				output = tempS.substring(0, 1);
		    	output = output.concat(tempS.substring(1, 2));
		    	output = output.concat(tempS.substring(2, 3));
		    	output = output.concat(".");
		    	output = output.concat(tempS.substring(3, 4));
		    	output = output.concat(tempS.substring(4, 5));

			}
		}
		else
		{
			output = myFormatter.format(inputPwr);
		}
		return output;
	}
    /**
     * Non-module units get "", so getWideListDwellTime then returns only separators, such as "||"
     * for three points.
     */
    private String getDwellTimeDisplayJn(long tempVal)
	{
		String output = "";
		if(GlobalDefines.isModuleUnit(deviceName))
		{
			output = String.format("%d", tempVal);
		}
		return output;
	}
	public String getWideListPower()
	{
		String returnString = "";

		for(int i = 0;i<pwrWideList.size();i++)
		{
			if(i > 0)
				returnString = returnString.concat("|");
			
			returnString = returnString.concat(getPowerDisplayJn(pwrWideList.get(i).longValue()));
		}
		return returnString;
	}
	public String getWideListDwellTime()
	{
		String returnString = "";

		for(int i = 0;i<dwlWideList.size();i++)
		{
			if(i > 0)
				returnString = returnString.concat("|");
			
			returnString = returnString.concat(getDwellTimeDisplayJn(dwlWideList.get(i).longValue()));
		}
		return returnString;
	}
	public int getWideListSize()
	{
		return freqWideList.size();
	}
	/**
	 * Returns the internal list itself, not a copy, so the next parse clears what the caller
	 * holds.
	 */
	public ArrayList getStringWideList()
	{
		return stringList;
	}
	/**
	 * Module units show FREE for mode 0 and POINT for mode 2; every other mode value shows LIST.
	 * Other units get two digits, so mode 1 prints as "01".
	 */
	public String getModeDisplay()
	{
		String output;

		if(GlobalDefines.isModuleUnit(deviceName))
		{
			if(isModeFreeRun())
			{
				output = "FREE";
			}
			else if(isModeTriggerEach())
			{
				output = "POINT";
			}
			else
			{
				output = "LIST";
			}
			
		}
		else
		{
			DecimalFormat myFormatter = new DecimalFormat("00");
	    	output = myFormatter.format(mode);
		}
		return output;
	}
}
