/*
 * Holds one list point's frequency, power and dwell time as scaled long integers, converting user
 * values on set and producing text on display. setFrequency scales by the first letter of the
 * current frequency label, so setFrequencyLabel must run before it. Power and dwell scaling, and
 * the power and dwell display formats, depend on what GlobalDefines.isModuleUnit returns for
 * deviceName. getFrequencyDisplay also resets the frequency label to MHz.
 */
package my.prirorix.eobjs;

import java.math.BigDecimal;

public class WideBandObject {
	private long frequency;
	private long power;
	private long dwellTime;
	private String freqLabel;
	private String powerLabel;
	private String dwellLabel;
	private String defaultPowerLabel;
	private String defaultDwellLabel;
	private String defaultFreqLabel;
	private String deviceName;
	 
	public WideBandObject(String devName){
		init(devName);
	}
	private void init(String devName){
		this.frequency = 0;
		this.power = 0;
		this.dwellTime = 0;
		this.freqLabel = new String();
		this.powerLabel = new String();
		this.dwellLabel = new String();
		this.defaultPowerLabel = "dBm";
		this.defaultFreqLabel = "MHz";
		this.defaultDwellLabel = "us";
		this.deviceName = devName;
	}
	/**
	 * Stores milliHz. For example, label "GHz" with 2.5 gives 2500000000000; longValue drops any
	 * fraction. With the initial empty label, or any label set only through setFrequencyLabel that
	 * matches none of the four checks, the result is 0.
	 */
	public void setFrequency(BigDecimal tempval){
		if(this.isGHz()){
			//Convert to milliHz
			BigDecimal tempval2 = tempval.multiply(new BigDecimal(1000000000000.0));
			this.frequency = tempval2.longValue();
		}
		else if(this.isMHz()){
			//Convert to milliHz
			BigDecimal tempval2 = tempval.multiply(new BigDecimal(1000000000.0));
			this.frequency = tempval2.longValue();
		}
		else if(this.iskHz()){
			//Convert to milliHz
			BigDecimal tempval2 = tempval.multiply(new BigDecimal(1000000.0));
			this.frequency = tempval2.longValue();
		}
		else if(this.isHz()){
			//Convert to milliHz
			BigDecimal tempval2 = tempval.multiply(new BigDecimal(1000.0));
			this.frequency = tempval2.longValue();
		}
		else{
			this.frequency = 0;
		}
	}
	
	public String getDefaultPowerLabel(){
		return defaultPowerLabel;
	}
	public String getDefaultFreqLabel(){
		return defaultFreqLabel;
	}
	public String getDefaultDwellLabel(){
		return defaultDwellLabel;
	}
	/**
	 * Math.round is applied after scaling: -3.456 on a module unit gives -346, and elsewhere -35.
	 */
	public void setPower(double tempval){
		if(GlobalDefines.isModuleUnit(this.deviceName)){
			//this means we are dealing with a module unit, so we multiply by 100
			this.power = Math.round(tempval * (100.0));
		}
		else{
			//Otherwise we multiply by 10
			this.power = Math.round(tempval * (10.0));
		}
	}
	/**
	 * Set the dwell label first: with "ms", 2.5 becomes 2500; otherwise the cast truncates, so 2.5
	 * becomes 2.
	 */
	public void setDwellTime(double tempval){
		if(GlobalDefines.isModuleUnit(this.deviceName)){
			this.dwellTime = (long) tempval;
			// Non-module units leave dwellTime unchanged.
			if(this.dwellLabel.toLowerCase().equals("ms")){
				this.dwellTime = (long) (tempval * 1000);
			}
		}
	}
	public long getFrequency(){
		return this.frequency;
	}
	public long getPower(){
		return this.power;
	}
	public long getDwellTime(){
		return this.dwellTime;
	}
	public void setFrequencyLabel(String tempval){
		// A label starting with any other letter is ignored, and the previous label is kept.
		if(tempval.startsWith("g") || tempval.startsWith("G") ||
			tempval.startsWith("h") || tempval.startsWith("H") ||
			tempval.startsWith("k") || tempval.startsWith("K") ||
			tempval.startsWith("m") || tempval.startsWith("M") ){
			this.freqLabel = tempval;
		}
	}
	public void setPowerLabel(String tempval){
		this.powerLabel = tempval;
	}
	public void setDwellLabel(String tempval){
		this.dwellLabel = tempval;
	}
	private boolean isGHz(){
		return (this.freqLabel.startsWith("G") || this.freqLabel.startsWith("g"));
	}
	private boolean isMHz(){
		return (this.freqLabel.startsWith("M") || this.freqLabel.startsWith("m"));
	}
	private boolean iskHz(){
		return (this.freqLabel.startsWith("k") || this.freqLabel.startsWith("K"));
	}
	private boolean isHz(){
		return (this.freqLabel.startsWith("H") || this.freqLabel.startsWith("h"));
	}
	public String getFrequencyLabel(){
		return this.freqLabel;
	}
	public String getPowerLabel(){
		return this.powerLabel;
	}
	public String getDwellLabel(){
		return this.dwellLabel;
	}
	
	public String getFrequencyDisplay(){
		// This changes state, so any later setFrequency call reads its input as MHz.
		this.freqLabel = "MHz";
		// Integer division drops sub-Hz digits: 2500000000000 milliHz becomes 2500000000 Hz, shown
		// as "2500.000000".
		long tempfreq = this.frequency/1000;
		//Here we are dividing by 1 million and converting
		//to MHz
		String output = String.format("%f", tempfreq/1000000.0);
		return output;
	}
	
	public String getPowerDisplay(){
		String output;
		if(GlobalDefines.isModuleUnit(this.deviceName)){
			// A stored -346 prints as "-3.46".
			output = String.format("%4.2f", this.power/100.0);
		}
		else{
			output = String.format("%4.1f", this.power/10.0);
		}
		return output;
	}
	
	public String getDwellTimeDisplay(){
		// Non-module units always get an empty string.
		String output = "";
		if(GlobalDefines.isModuleUnit(this.deviceName)){
			output = String.format("%d", this.dwellTime);
		}
		return output;
	}
	
}
