package my.prirorix.eobjs;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.StringTokenizer;

public class NarrowList {

	private ArrayList<Long> freqNarrowList;

	private ArrayList<Long> dwlNarrowList;

	private ArrayList<String> stringList;

	private String deviceName;

	private long mode;

	private long modePreset;

	/**
	 * in microseconds
	 */
	private long maxDwellTime;

	private long minDwellTime;

	private long presetDwellTime=5;

	private long currentDwellTime=5;

	int maxLength;


	/*
	 * all of the time is in microseconds
	 * divide by 1000 to get ms
	 * */
	public NarrowList(String dev_name){
		init(dev_name);
	}

	private void init(String dev_name){
		deviceName=dev_name;
		freqNarrowList=new ArrayList<Long>();
		dwlNarrowList=new ArrayList<Long>();
		stringList=new ArrayList<String>();
		maxLength=GlobalDefines.getMaxListPoints(deviceName);
		mode=0;
		minDwellTime=11;
		maxDwellTime=9999999;
		currentDwellTime=presetDwellTime;
		modePreset=0;
	}

	public void setDeviceName(String dev_name){
		deviceName=dev_name;
		maxLength=GlobalDefines.getMaxListPoints(deviceName);
	}

	/**
	 * Sets the maximum dwell time. Default to set the Dwelltime to the preset value.
	 * @param device_name
	 * @param legacy
	 * @param version
	 */
	public void setMaxMin(String device_name, boolean legacy, long version ){
		// Every call resets the current dwell time to the preset, as well as setting the maximum.
		currentDwellTime=presetDwellTime;
		// Version 23 and later, or any name starting with HSM, allows 99999999 us; others allow
		// 9999999 us.
		if ((version < 23) && (device_name.startsWith("HSM") == false)){
			this.maxDwellTime=9999999;
		}else {
			this.maxDwellTime=99999999;
		}
	}

	/**
	 * Clamps to the range minDwellTime..maxDwellTime in microseconds; the bounds are not checked
	 * against each other.
	 */
	public void setDwellTime(long tempDwell){
		if (tempDwell < minDwellTime){
			tempDwell=this.minDwellTime;
		}else if (tempDwell > maxDwellTime){
			tempDwell=this.maxDwellTime;
		}
		currentDwellTime=tempDwell;
	}

	public void setDwellTimePreset(){
		currentDwellTime=presetDwellTime;
	}

	/**
	 * Module units: only the leading characters up to the first space or letter are parsed, e.g.
	 * "500 us" gives 500. Fewer than two such characters leaves the value unchanged. A non-numeric
	 * prefix throws, since this branch has no catch.
	 */
	public void storeMaxDwellTime(String tempval){
		if (GlobalDefines.isModuleUnit(deviceName) == true){
			String newTempval="";
			int j=0;
			for (int i=0; i < tempval.length(); i++){
				if ((tempval.charAt(i) == ' ') ||
						(Character.isLetter(tempval.charAt(i))) ){
					break;
				}
				j++;
			}
			if (j < 2){
				return;
			}
			newTempval=tempval.substring(0, j);
			long tempL=(long)Double.parseDouble(newTempval);
			this.maxDwellTime=tempL;
		}else{
			// Other units send milliseconds, so the value is multiplied by 1000; a parse failure
			// keeps the old value.
			try{
				//passed in val is in ms, saving as microseconds
				long templong=Long.parseLong(tempval)*1000L;
				maxDwellTime=templong;
			}catch (Exception e){}
		}
	}

	public void storeMinDwellTime(String tempval){
		if (GlobalDefines.isModuleUnit(deviceName) == true){
			String newTempval="";
			int j=0;
			for (int i=0; i < tempval.length(); i++){
				if ((tempval.charAt(i) == ' ') ||
						(Character.isLetter(tempval.charAt(i))) ){
					break;
				}
				j++;
			}
			if (j < 2){
				return;
			}
			newTempval=tempval.substring(0, j);
			long tempL=(long)Double.parseDouble(newTempval);
			this.minDwellTime=tempL;
		}else{
			try{
				//passed in val is in ms, saving as microseconds
				long templong=Long.parseLong(tempval)*1000L;
				minDwellTime=templong;
			}catch (Exception e){}
		}
	}

	public void storeDwellTimePreset(String tempval){
		if (GlobalDefines.isModuleUnit(deviceName) == true){
			String newTempval="";
			int j=0;
			for (int i=0; i < tempval.length(); i++){
				if ((tempval.charAt(i) == ' ') ||
						(Character.isLetter(tempval.charAt(i))) ){
					break;
				}
				j++;
			}
			if (j < 2){
				return;
			}
			newTempval=tempval.substring(0, j);
			long tempL=(long)Double.parseDouble(newTempval);
			this.presetDwellTime=tempL;
		}else{
			try{
				// Unlike the max and min, this path stores the value without scaling by 1000.
				long templong=Long.parseLong(tempval);
				presetDwellTime=templong;
			}catch (Exception e){}
		}
	}

	public long getDwellTime(){
		return currentDwellTime;
	}

	/**
	 * Makes the dwell time = XXXXXXXX
	 * @return
	 */
	public String getDwellTimeDisplay(){
		DecimalFormat myFormatter = new DecimalFormat("00000000");
		String output=myFormatter.format(currentDwellTime);	
		return output;
	}

	/**
	 * Makes the dwell time = XXXXXXXX
	 * @return
	 */
	public String getDwellTimeDisplayJn(){
		DecimalFormat myFormatter = new DecimalFormat("00000000");
		String output=myFormatter.format(currentDwellTime);	
		return output;
	}

	/**
	 * Formats the given dwell time as a plain number; empty for non-module units
	 * @return
	 */
	private String getDwellTimeDisplayJn(long tempVal){
		String output="";
		if (GlobalDefines.isModuleUnit(deviceName) == true){
			output=String.format("%d", tempVal);
		}
		return output;
	}

	public void setModeFreerun(){
		mode=0;
	}

	public void setModeTriggerList(){
		mode=1;
	}

	public void setModeTriggerEach(){
		mode=2;
	}

	public boolean isModeFreeRun(){
		return (mode==0)? true:false;
	}

	public boolean isModeTriggerList(){
		return (mode==1)? true:false;
	}

	public boolean isModeTriggerEach(){
		return (mode==2)? true:false;
	}

	public void setModePreset(){
		mode=modePreset;
	}

	public void storeModePreset(String tempval){
		if (GlobalDefines.isModuleUnit(deviceName) == true){
			// Any module text without FREE or TRIGGER LIST maps to trigger each (2).
			if (tempval.contains("FREE") == true){
				modePreset=0;
			}else if (tempval.contains("TRIGGER LIST") == true){
				modePreset=1;
			}else{
				modePreset=2;
			}
		}else{
			try{
				long templong=Long.parseLong(tempval);
				modePreset=templong;
			}catch (Exception e){}
		}
		
	}

	/**
	 * saves the frequency and dwelltime from the pipe separated strings
	 * @param text
	 * @param maxValue
	 * @param minValue
	 * @return
	 */
	public String setNarrowListFromDevice(String text, long maxValue, long minValue){
		// One NarrowBandObject is reused for every entry, so an entry with no dwell tokens keeps
		// the previous entry's dwell time and label.
		StringTokenizer st = new StringTokenizer(text, "|" );
		String tempLine="";
		int counter=0;
		NarrowBandObject nBand=new NarrowBandObject(deviceName);
		if (st.countTokens() < 1){
			return "";
		}

		freqNarrowList.clear();
		dwlNarrowList.clear();
		stringList.clear();
		try{
			while (st.hasMoreTokens()==true){
				String line = st.nextToken();
				//get the 3 or 4 tokens, freq, freqlabel, dwell and dwellLabel
				StringTokenizer st2 = new StringTokenizer(line, " ," );
				int countTokens=st2.countTokens();
				counter++;
				String freqString="";

				// counter counts accepted lines only, because skipped lines decrement it; the list
				// stops once counter passes maxLength.
				if (counter > maxLength){
					break;
				}
				//skip lines without a frequency and label
				if ((countTokens < 2) && 
						(GlobalDefines.isModuleUnit(deviceName) == true)){
					counter--;
					continue;
				}
				String freqLabel;
				String dwellTimeString;
				// Non-module units send a bare number in millihertz, the 14 digits they are
				// written in; divided by 1000 it is taken as Hz and stored in millihertz again.
				if (GlobalDefines.isModuleUnit(deviceName) == false){
					freqString=line;
					freqLabel="Hz";
				}else{
					//get the frequency
					freqString=st2.nextToken();
					//get the frequency label
					freqLabel=st2.nextToken();
				}				
				nBand.setFrequencyLabel(freqLabel);
				//validate the frequency
				try{
					BigDecimal tempdecimal=new BigDecimal(freqString);
					if (GlobalDefines.isModuleUnit(deviceName) == true){
						nBand.setFrequency(tempdecimal);
					}else{
						nBand.setFrequency(tempdecimal.divide(new BigDecimal(1000.0)));
					}
				}catch (Exception e){
					counter--;
					continue;
				}

				//get the dwell tokens if available
				if ((GlobalDefines.isModuleUnit(deviceName) == true)&&
						(countTokens >= 4)){
					//get the dwell time
					dwellTimeString=st2.nextToken();
					//get the dwell label
					nBand.setDwellLabel(st2.nextToken());
					try{
						nBand.setDwellTime(Double.parseDouble(dwellTimeString));
					}catch (Exception e){
						counter--;
						continue;
					}
				}
				tempLine=nBand.getFrequencyDisplay();
				tempLine=tempLine.concat(",");
				tempLine=tempLine.concat(nBand.getFrequencyLabel());
				if ((nBand.getDwellTime() > 0) &&
						(GlobalDefines.isModuleUnit(deviceName) == true)){
					tempLine=tempLine.concat(",");
					tempLine=tempLine.concat(nBand.getDwellTimeDisplay());
					tempLine=tempLine.concat(",");
					tempLine=tempLine.concat(nBand.getDwellLabel());
				}
				stringList.add(tempLine);
				freqNarrowList.add(nBand.getFrequency());
				dwlNarrowList.add(nBand.getDwellTime());
			}


		}catch (Exception e){
			e.printStackTrace();
			return "Corrupt data, error at line "+counter;
		}
		if (counter == 0){
			return "No data to upload";
		}
		return "Uploading List";
	}

	/**
	 * saves the frequency and dwelltime from the Comma or tab separated strings
	 * @param text
	 * @param maxValue
	 * @param minValue
	 * @return
	 */
	public String setNarrowList(String text, long maxValue, long minValue){
		// Unlike the device form, the raw input line is stored in stringList, and it is added
		// before the frequency is validated, so a rejected line still appears there.
		StringTokenizer st = new StringTokenizer(text, "\n" );
		int counter=0;
		// This object is created and discarded; only nBand is used.
		new NarrowBandObject(deviceName);
		NarrowBandObject nBand=new NarrowBandObject(deviceName);
		freqNarrowList.clear();
		dwlNarrowList.clear();
		stringList.clear();
		try{
			while (st.hasMoreTokens()==true){
				String line = st.nextToken();
				//get the 3 or 4 tokens, freq, freqlabel, dwell and dwellLabel
				StringTokenizer st2 = new StringTokenizer(line, ",\t " );
				int countTokens=st2.countTokens();
				counter++;
				String freqString="";
				if (counter > maxLength){
					break;
				}
				//skip lines without a frequency and label
				if (st2.countTokens() < 2){
					counter--;
					continue;
				}
				//save it
				stringList.add(line);
				//get the frequency
				freqString=st2.nextToken();
				//get the frequency label
				String freqLabel=st2.nextToken();

				nBand.setFrequencyLabel(freqLabel);
				//validate the frequency
				try{
					BigDecimal tempdecimal=new BigDecimal(freqString);
					nBand.setFrequency(tempdecimal);
				}catch (Exception e){
					counter--;
					continue;
				}
				//get the dwell tokens if available
				if ((GlobalDefines.isModuleUnit(deviceName) == true)&&
						(countTokens >= 4)){
					//get the dwell time
					String dwellTimeString=st2.nextToken();
					//get the dwell label
					nBand.setDwellLabel(st2.nextToken());
					try{
						nBand.setDwellTime(Double.parseDouble(dwellTimeString));
					}catch (Exception e){
						counter--;
						continue;
					}
				}
				freqNarrowList.add(nBand.getFrequency());
				dwlNarrowList.add(nBand.getDwellTime());
			}



		}catch (Exception e){
			e.printStackTrace();
			return "Corrupt data, error at line "+counter;
		}
		if (counter == 0){
			return "No data to upload";
		}
		return "Uploading List";
	}


	/**
	 * Formats millihertz as 14 digits with a point after the eighth and a "kHz" suffix, e.g.
	 * 1500000000000 becomes "00001500.000000kHz".
	 */
	private String getFrequencyDisplayJn(long inputFreq){
		String output;
		Long tempFrequency=Long.valueOf(inputFreq);
		DecimalFormat myFormatter = new DecimalFormat("00000000000000");
		if (GlobalDefines.isModuleUnit(deviceName) == true){
			String tempS=myFormatter.format(tempFrequency);
			output=tempS.substring(0,1);
			output=output.concat(tempS.substring(1,2));
			output=output.concat(tempS.substring(2,3));
			output=output.concat(tempS.substring(3,4));
			output=output.concat(tempS.substring(4,5));
			output=output.concat(tempS.substring(5,6));
			output=output.concat(tempS.substring(6,7));
			output=output.concat(tempS.substring(7,8));
			output=output.concat(".");
			output=output.concat(tempS.substring(8,9));
			output=output.concat(tempS.substring(9,10));
			output=output.concat(tempS.substring(10,11));
			output=output.concat(tempS.substring(11,12));
			output=output.concat(tempS.substring(12,13));
			output=output.concat(tempS.substring(13,14));
			output=output.concat("kHz");
		}else{
			output=myFormatter.format(tempFrequency);	
		}
		return output;
	}

	/**
	 * returns a pipe "|" separated list of strings with the frequency
	 * @return
	 */
	public String getNarrowListFreq(){
		int i;
		String returnString="";
		for (i=0; i < freqNarrowList.size(); i++){
			if (i > 0){
				returnString=returnString.concat("|");
			}
			returnString=returnString.concat(getFrequencyDisplayJn(freqNarrowList.get(i).longValue()));
		}
		return returnString;
	}

	/**
	 * returns a pipe "|" separated list of strings with dwelltime
	 * @return
	 */
	public String getNarrowListDwellTime(){
		int i;
		String returnString="";
		for (i=0; i < dwlNarrowList.size(); i++){
			if (i > 0){
				returnString=returnString.concat("|");
			}
			returnString=returnString.concat(getDwellTimeDisplayJn(dwlNarrowList.get(i).longValue()));
		}
		return returnString;
	}

	/**
	 * returns the size of the frequency list
	 * @return
	 */
	public int getNarrowListSize(){
		return freqNarrowList.size();
	}

	public ArrayList getStringNarrowList(){
		return stringList;
	}


	/**
	 * gets the current mode as a string
	 * @return
	 */
	public String getModeDisplay(){
		String output;
		if (GlobalDefines.isModuleUnit(deviceName) == true){
			if (isModeFreeRun() == true){
				output="FREE";
			}else if (isModeTriggerEach() == true){
				output="POINT";
			}else{
				output="LIST";
			}
		}else{
			DecimalFormat myFormatter = new DecimalFormat("00");
			output=myFormatter.format(mode);			
		}
		return output;
	}

}
