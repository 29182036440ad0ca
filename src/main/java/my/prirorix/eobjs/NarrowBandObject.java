/*
 * Converts one narrowband list point into integer storage: a frequency with a unit label, kept in
 * millihertz, and an optional dwell time with its own label, kept in microseconds. The label has
 * to be set before its value, because setFrequency and setDwellTime read whatever label is stored
 * at that moment. getFrequencyDisplay shows the frequency in MHz and also sets the frequency label
 * to "MHz", so a later getFrequencyLabel matches the displayed number. Dwell time is only stored
 * and shown for module units.
 */
package my.prirorix.eobjs;

import java.math.BigDecimal;

public class NarrowBandObject {

	/**
	 * Millihertz; for example, 2.5 with label "MHz" stores 2,500,000,000.
	 */
	private long frequency;

	private long dwellTime;

	/**
	 * Empty until setFrequencyLabel accepts a label; an empty label makes setFrequency store 0.
	 */
	private String freqLabel;

	private String dwellLabel;

	/**
	 * default label that you want when you initialize this object
	 */
	private String defaultFreqLabel;

	/**
	 * default label that you want when you initialize this object
	 */
	private String defaultDwellLabel;

	private String deviceName;

	public NarrowBandObject(String devName){
		init(devName);
	}

	private void init(String devName){
		frequency=0;
		dwellTime=0;
		freqLabel=new String();
		dwellLabel=new String();
		defaultFreqLabel="MHz";
		defaultDwellLabel="us";
		deviceName=devName;
	}

	/**
	 * Sets the frequency from a value in the unit of the frequency label.
	 * Stored in millihertz; 0 if the label is not recognised.
	 */
	public void setFrequency(BigDecimal tempval) {
		if(isGHz()==true){
			// longValue drops any fraction below one millihertz.
			BigDecimal tempval2=tempval.multiply(new BigDecimal(1E12));
			frequency=tempval2.longValue();		
		}else if(isMHz()==true){
			BigDecimal tempval2=tempval.multiply(new BigDecimal(1E09));
			frequency=tempval2.longValue();		
		}else if(iskHz()==true){
			BigDecimal tempval2=tempval.multiply(new BigDecimal(1E06));
			frequency=tempval2.longValue();		
		}else if(isHz()==true){
			BigDecimal tempval2=tempval.multiply(new BigDecimal(1000.0));
			frequency=tempval2.longValue();		
		}else{
			frequency=0;
		}
	}

	public void setDwellTime(double tempval){
		//saving as microseconds
		if (GlobalDefines.isModuleUnit(deviceName) == true){
			// Any label other than "ms" (in any case) counts as microseconds. The cast truncates,
			// so 2.5 ms gives 2500 and 10.7 us gives 10.
			if(dwellLabel.toLowerCase().equals("ms")==true){
				dwellTime=(long)(tempval*1000.0);
			}else{
				dwellTime=(long)(tempval);
			}
		}
	}

	public String getDefaultFreqLabel() {		
		return defaultFreqLabel;
	}

	public String getDefaultDwellLabel() {
		return defaultDwellLabel;
	}

	public long getFrequency(){
		return frequency;
	}

	public long getDwellTime(){
		return dwellTime;
	}

	public String getDwellLabel(){
		return dwellLabel;
	}

	public void setFrequencyLabel(String tempval){
		//only save if it contains the first characters
		if((tempval.startsWith("g")==true)||(tempval.startsWith("G")==true)||
				(tempval.startsWith("h")==true)||(tempval.startsWith("H")==true)||
				(tempval.startsWith("k")==true)||(tempval.startsWith("K")==true)||
				(tempval.startsWith("m")==true)||(tempval.startsWith("M")==true))
		{
			freqLabel=tempval;
		}
	}

	public void setDwellLabel(String tempval){
		//save it!
		dwellLabel=tempval;
	}

	private boolean isGHz(){
		return ((freqLabel.startsWith("G")==true) ||
				(freqLabel.startsWith("g")==true));
	}

	private boolean isMHz(){
		return ((freqLabel.startsWith("M")==true) ||
				(freqLabel.startsWith("m")==true));
	}

	private boolean iskHz(){
		return ((freqLabel.startsWith("k")==true) ||
				(freqLabel.startsWith("K")==true));
	}

	private boolean isHz(){
		return ((freqLabel.startsWith("H")==true) ||
				(freqLabel.startsWith("h")==true));
	}

	public String getFrequencyLabel(){
		return freqLabel;
	}

	public String getFrequencyDisplay(){
		freqLabel="MHz";
		// Integer division to Hz drops any sub-Hz part; 2,500,000,000 mHz becomes 2,500,000 Hz and
		// then "2.500000".
		long tempfreq=frequency/1000L;
		String output=String.format("%f", tempfreq/1E06);
		return output;
	}

	public String getDwellTimeDisplay(){
		String output="";
		if (GlobalDefines.isModuleUnit(deviceName) == true){
			// Non-module units get an empty string.
			output=String.format("%d", dwellTime);
		}
		return output;
	}

}
