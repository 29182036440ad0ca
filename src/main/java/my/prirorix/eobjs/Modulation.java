/*
 * Holds the modulation settings of one named device: FM deviation and frequency, AM depth, PM
 * deviation, an FM/PM invert flag, and pulse width, repetition rate and count, most with preset,
 * current and min/max values. The constructor runs setMaxMin, which loads limits by device-name
 * prefix and, in legacy mode, resets presets; the set*Preset methods then copy presets into
 * current values. Text values enter through the store* methods, which read the leading number of a
 * string and scale it by any unit found, while the numeric set* methods clamp into the stored
 * limits. Display getters render current values as zero-padded digits, and the Jn variants add a
 * decimal point and unit when GlobalDefines.isModuleUnit accepts the device name.
 */
package my.prirorix.eobjs;

import java.text.DecimalFormat;

public class Modulation {

	  /**
	   * FM deviation limits, preset and current value; storeFmModPreset multiplies kHz input by
	   * 1000, so 1 kHz is stored as 1000.
	   */
	  private long  	maxFmMod;
	  private long 		minFmMod;
	  private long  	presetFmMod = 0;
	  private long  	currentFmMod = 0;
	  
	  /**
	   * FM frequency limits and values; presetFmFreq has no initializer, so it is 0 until
	   * setMaxMin in legacy mode or storeFmFreqPreset assigns it.
	   */
	  private long maxFmFreq;
	  private long minFmFreq;
	  private long presetFmFreq;
	  private long currentFmFreq;
	  
	  private long 		maxAmMod;
	  private long 		minAmMod;
	  private long 		presetAmMod = 0;
	  private long 		currentAmMod = 0;

	  private long maxPmMod;
	  private long minPmMod;
	  private long presetPmMod = 0;
	  private long currentPmMod = 0;

	  /**
	   * Only the value 1 counts as selected in isFmPmInvertSelected; any other value reads as not
	   * selected.
	   */
	  private long fmPmInvert;
	  private long presetFmPmInvert = 0;

	  /**
	   * Pulse width and repetition rate are kept in 0.1 us steps, since the store methods multiply
	   * microseconds by 10; both maxima start at 0 and stay there until storeMaxPulseWidth or
	   * storeMaxPulseRepRate runs.
	   */
	  private long pulseWidth = 0;
	  private long pulseWidthMax = 0;
	  private long pulseWidthMin = 0;
	  private long pulseRepRateMin  = 0;
	  private long pulseRepRate = 0;
	  private long pulseRepRateMax = 0;
	  
	  /**
	   * Default count 5, clamped by setPulseNumber into 1..65535, which fits the five-digit
	   * getPulseNumberDisplay format.
	   */
	  private long pulseNumber = 5;
	  private long pulseNumberMax = 65535;
	  private long pulseNumberMin = 1;
	  
	  private String deviceName;
	  
	  public Modulation(String device_name){
		  init(device_name);
	  }
	  
	  private void init(String device_name){
		  setMaxMin(device_name, true);
	  }

	  
	  
	  /**
	   * With legacy true the presets are overwritten with fixed defaults; with legacy false,
	   * presets stored earlier through the store* methods are kept and, for the listed prefixes,
	   * copied into the current values.
	   */
	  public void setMaxMin(String device_name, boolean legacy){
		  deviceName = device_name;
		  
		    // Matching is by startsWith, so any name beginning with one of these prefixes takes
		    // this branch; a null device_name throws NullPointerException here.
		    if( (device_name.startsWith("HS1001")) ||
		    	(device_name.startsWith("HS3001")) ||
		    	(device_name.startsWith("HS0301")) ||
		    	(device_name.startsWith("HSM2001")) ||
		    	(device_name.startsWith("HSM3001")) ||
		    	(device_name.startsWith("MCS")) ||
		    	(device_name.startsWith("HS2001")) ||
		    	(device_name.startsWith("HS600")) ||
		    	(device_name.startsWith("HSM600"))
		      ) {
		    	  minFmMod  = 1;
		    	  maxFmMod  = 20000;
		    	  if(legacy) presetFmMod = 1000;

		    	  minAmMod  = 5;
		    	  maxAmMod  = 95;
		    	  if(legacy) presetAmMod = 95;

		    	  minPmMod  = 1;
		    	  maxPmMod  = 180;
		    	  if(legacy){
		    		    presetPmMod = 180;
	    				presetFmPmInvert = 0;
		    	  }

		    	  maxFmFreq = 1000000000000L;
		    	  minFmFreq = 10000000000L;
		    	  if(legacy) presetFmFreq = minFmFreq;
		    	  // Current values are taken from the presets on every call, legacy or not, so
		    	  // this also discards any values set since the last preset load.
		    	  currentFmFreq = presetFmFreq;
		    	  
		    	  
		    	  currentFmMod = presetFmMod;
		    	  currentAmMod = presetAmMod;
		    	  currentPmMod = presetPmMod;
		    	  fmPmInvert = presetFmPmInvert;
		    	  
		    	  pulseRepRateMin = 20; //2.0 us
		    	  pulseWidthMin = 10; //1.0 us 
		    }
		    else{
		    	// All modulation limits become 0, so setFmMod, setAmMod and setPmMod clamp every
		    	// input to 0; FM frequency limits and the current values are left untouched.
		    	minFmMod = 0;
		    	maxFmMod = 0;
		    	if(legacy) presetFmMod = 0;

		    	minAmMod = 0;
		    	maxAmMod = 0;
		    	if(legacy) presetAmMod = 0;

		    	minPmMod = 0;
		    	maxPmMod = 0;
		    	if(legacy) presetPmMod = 0;

		    	fmPmInvert = presetFmPmInvert;
		    	
		    	  pulseRepRateMin = 20; //2.0 us
		    	  pulseWidthMin = 10; //1.0 us 
		    }
	  }
	  
		public void setDeviceName(String device_name){
			deviceName = device_name;
		}

	  /**
	   * The maximum is tested first; with the default limits an input of 5 falls below 10000000000
	   * and is raised to it.
	   */
	  public void setFmFreq(long newfrequency){
		  if(newfrequency > maxFmFreq) currentFmFreq = maxFmFreq;
		  else if(newfrequency < minFmFreq) currentFmFreq = minFmFreq;
		  else currentFmFreq = newfrequency;
	  }
	  
	  public void setFmFreqPreset(){
		  currentFmFreq = presetFmFreq;
	  }
	  	  
	  public void storeFmFreqPreset(String tempval, String device_name){
		  if(GlobalDefines.isModuleUnit(deviceName)){
			  String newTempval = "";
			  int j = 0;
			  // Counts the leading characters that are neither a space nor a letter; for "1.5 kHz"
			  // the scan stops at the space with j = 3.
			  for(int i = 0; i < tempval.length(); i++){
				  if(tempval.charAt(i) != ' ' && !Character.isLetter(tempval.charAt(i))) j++;	
				  else break;
			  }
			  
			  // Fewer than two such characters leaves the preset unchanged, so a bare "5" is
			  // ignored while "05" is accepted.
			  if(j < 2) return;
			  
			  newTempval = tempval.substring(0, j);

			  // A prefix that is not a valid number, such as "1-2", makes parseDouble throw
			  // NumberFormatException, which is not caught here.
			  double tempD = Double.parseDouble(newTempval);
			  
			  // Unit checks run from kHz to MHz to Hz, so "kHz" is found before the plainer "Hz"
			  // test: "1.5 kHz" gives 1500000, "2 MHz" gives 2000000000, "500 Hz" gives 500000,
			  // and "3.0" with no unit gives 3000000000.
			  if( (tempval.indexOf("kHz") == -1) &&
				  (tempval.indexOf("KHz") == -1) &&
				  (tempval.indexOf("KHZ") == -1)
			    ){
			      if( (tempval.indexOf("MHz") == -1) &&
					  (tempval.indexOf("MHZ") == -1)
				    ){
			    	  if( (tempval.indexOf("Hz") == -1) &&
					  (tempval.indexOf("HZ") == -1)
					    ){
						  presetFmFreq = (long)(tempD*1000000*1000);
					  }
					  else{
					  	presetFmFreq = (long)(tempD*1000);
			    	  }
			      }
			      else{
			    	  presetFmFreq = (long)(tempD*1000000*1000);
			      }
			    
			  }
			  else{//kHz
				  presetFmFreq = (long)(tempD*1000000);
			  }
		  }
		  else{
			    // Outside the module path the whole string must be a plain integer; any parse
			    // failure is swallowed and the preset keeps its old value.
			    try{
				    long templong = Long.parseLong(tempval);
				    presetFmFreq = templong;
				  }
				  catch(Exception e){
				  }		  
		  	}
	  }

	  /**
	   * Every accepted value is multiplied by 1000000000 regardless of any unit text; "10 xx"
	   * gives 10000000000, the same as the default minimum.
	   */
	  public void storeMinFmFreq(String tempval){
		  if(GlobalDefines.isModuleUnit(deviceName)){
			  String newTempval = "";
			  int j = 0;
			  for(int i = 0; i < tempval.length(); i++){
				  if(tempval.charAt(i) != ' ' && !Character.isLetter(tempval.charAt(i))) j++;	
				  else break;
			  }
			  
			  if(j < 2) return;
			  
			  newTempval = tempval.substring(0, j);

			  double tempD = Double.parseDouble(newTempval);
			  
			  minFmFreq = (long)(tempD*1000000*1000);
		  }
		  else{
			    try{
				    long templong = Long.parseLong(tempval);
				    minFmFreq = templong;
				  }
				  catch(Exception e){
				  }		  
		  	}
	  }

	  /**
	   * Scaled like storeMinFmFreq: "1000 xx" gives 1000000000000, the same as the default
	   * maximum.
	   */
	  public void storeMaxFmFreq(String tempval){
		  if(GlobalDefines.isModuleUnit(deviceName)){
			  String newTempval = "";
			  int j = 0;
			  for(int i = 0; i < tempval.length(); i++){
				  if(tempval.charAt(i) != ' ' && !Character.isLetter(tempval.charAt(i))) j++;	
				  else break;
			  }
			  
			  if(j < 2) return;
			  
			  newTempval = tempval.substring(0, j);

			  double tempD = Double.parseDouble(newTempval);
			  
			  maxFmFreq = (long)(tempD*1000000*1000);
		  }
		  else{
			    try{
				    long templong = Long.parseLong(tempval);
				    maxFmFreq = templong;
				  }
				  catch(Exception e){
				  }		  
		  	}
	  }	  
	  /**
	   * One leading character is enough here; parseLong rejects a decimal point, so "5.0" throws,
	   * and the value is stored without clamping to pulseNumberMin or pulseNumberMax.
	   */
	  public void storePulseNumber(String tempval){ //pulse number is Unit for all pulse modules
		  
		  if(GlobalDefines.isModuleUnit(deviceName)){

			  	String newTempval = "";
			  	int j = 0;
			  	for(int i = 0; i < tempval.length(); i++){
				  if(tempval.charAt(i) != ' ' && !Character.isLetter(tempval.charAt(i))) j++;
				  else break;
			  	}
			  
			  	if(j < 1) return;
			  	else newTempval = tempval.substring(0, j);
			  	long tempD = Long.parseLong(newTempval);
			  	pulseNumber = tempD;
		  }
	  }

	  /**
	   * Sets the upper bound that setPulseNumber clamps against; like storePulseNumber, it needs
	   * an integer prefix.
	   */
	  public void storeMaxPulseNumber(String tempval){ //pulse number is Unit for all pulse modules
		  
		  if(GlobalDefines.isModuleUnit(deviceName)){

			  	String newTempval = "";
			  	int j = 0;
			  	for(int i = 0; i < tempval.length(); i++){
				  if(tempval.charAt(i) != ' ' && !Character.isLetter(tempval.charAt(i))) j++;
				  else break;
			  	}
			  
			  	if(j < 1) return;
			  	else newTempval = tempval.substring(0, j);
			  	long tempD = Long.parseLong(newTempval);
			  	pulseNumberMax = tempD;
		  }
	  }
	  
	  
	  /**
	   * "90.0 us" scans to "90.0" (j = 4) and is stored as 900 tenths of a microsecond.
	   */
	  public void storeMaxPulseWidth(String tempval){ //90.0 us, In Unit of 0.1us
	  
		  if(GlobalDefines.isModuleUnit(deviceName)){
		  	  String newTempval = "";
		  	  int j = 0;
		  	  for(int i = 0; i < tempval.length(); i++){
			  	  if(tempval.charAt(i) != ' ' && !Character.isLetter(tempval.charAt(i))) j++;
			  	  else break;
		  	  }
		  
		  	  if(j < 2) return;
		  	  else newTempval = tempval.substring(0, j);
		  	  double tempD = Double.parseDouble(newTempval);
		  	  pulseWidthMax = (long)(tempD*10);
		  }
	  }

	  /**
	   * Stores directly without clamping, unlike setPulseWidth; "1.5 us" becomes 15.
	   */
	  public void storePulseWidth(String tempval){ //90.0 us
	  
		  if(GlobalDefines.isModuleUnit(deviceName)){
		  	  String newTempval = "";
		  	  int j = 0;
		  	  for(int i = 0; i < tempval.length(); i++){
			  	  if(tempval.charAt(i) != ' ' && !Character.isLetter(tempval.charAt(i))) j++;
			  	  else break;
		  	  }
		  
		  	  if(j < 2) return;
		  	  else newTempval = tempval.substring(0, j);
		  	  double tempD = Double.parseDouble(newTempval);
		  	  pulseWidth = (long)(tempD*10);
		  }
	  }

	  
	  /**
	   * Same scan and scaling as storePulseWidth: "2.0 us" becomes 20, the fixed minimum set by
	   * setMaxMin.
	   */
	  public void storePulseRepRate(String tempval){ //90.0 us
	  
		  if(GlobalDefines.isModuleUnit(deviceName)){
		  	  String newTempval = "";
		  	  int j = 0;
		  	  for(int i = 0; i < tempval.length(); i++){
			  	  if(tempval.charAt(i) != ' ' && !Character.isLetter(tempval.charAt(i))) j++;
			  	  else break;
		  	  }
		  
		  	  if(j < 2) return;
		  	  else newTempval = tempval.substring(0, j);
		  	  double tempD = Double.parseDouble(newTempval);
		  	  pulseRepRate = (long)(tempD*10);
		  }
	  }

	  /**
	   * Sets the upper bound used by setPulseRepRate; until this runs the bound is 0.
	   */
	  public void storeMaxPulseRepRate(String tempval){ //90.0 us
		  
		  if(GlobalDefines.isModuleUnit(deviceName)){
			  	String newTempval = "";
			  	int j = 0;
			  	for(int i = 0; i < tempval.length(); i++){
				  if(tempval.charAt(i) != ' ' && !Character.isLetter(tempval.charAt(i))) j++;
				  else break;
			  	}
			  
			  	if(j < 2) return;
			  	else newTempval = tempval.substring(0, j);
			  	double tempD = Double.parseDouble(newTempval);
			  	pulseRepRateMax = (long)(tempD*10);
		  }
	  }

	  /**
	   * The long field is autoboxed to a Long on return.
	   */
	  public Long getFmFreq(){
	      return currentFmFreq;
	     }
	
	public void setFmFreqTextBox(long tempFrequency){
			setFmFreq(tempFrequency);
	}
	
	/**
	 * Pads to 13 digits, so 10000000000 becomes "0010000000000".
	 */
	public String getFmFreqDisplay(){
			Long tempFrequency;
	      	tempFrequency = currentFmFreq;
			String output;
			DecimalFormat myFormatter = new DecimalFormat("0000000000000");
			output = myFormatter.format(tempFrequency);
			return output;
	}

	public String getPulseNumberDisplay(){
		DecimalFormat myFormatter = new DecimalFormat("00000");
		String output;
		output = myFormatter.format(pulseNumber);
		return output;
	}

	public String getPulseWidthDisplay(){
		DecimalFormat myFormatter = new DecimalFormat("000000000");
		String output;
		output = myFormatter.format(pulseWidth);
		return output;
	}

	public String getPulseRepRateDisplay(){
		DecimalFormat myFormatter = new DecimalFormat("000000000");
		String output;
		output = myFormatter.format(pulseRepRate);
		return output;
	}

	/**
	 * Module units get the 13-digit string split after its seventh digit with "kHz" appended:
	 * 10000000000 becomes "0010000.000000kHz"; other devices get the plain padded digits.
	 */
	public String getFmFreqDisplayJn(){// unit is in kHz	      
			Long tempFrequency;
	      	tempFrequency = currentFmFreq;
			String output;
			DecimalFormat myFormatter = new DecimalFormat("0000000000000");
			if(GlobalDefines.isModuleUnit(deviceName)){
				String tempS = myFormatter.format(tempFrequency);
			
				output = tempS.substring(0, 1);output = output.concat(tempS.substring(1, 2));output = output.concat(tempS.substring(2, 3));output = output.concat(tempS.substring(3, 4));output = output.concat(tempS.substring(4, 5));output = output.concat(tempS.substring(5, 6));output = output.concat(tempS.substring(6, 7));
				output = output.concat(".");
				output = output.concat(tempS.substring(7, 8));output = output.concat(tempS.substring(8, 9));output = output.concat(tempS.substring(9, 10));output = output.concat(tempS.substring(10, 11));output = output.concat(tempS.substring(11, 12));output = output.concat(tempS.substring(12, 13));
				output = output.concat("kHz");				
			}
			else{
				output = myFormatter.format(tempFrequency);
			}
			return output;
	}
	
	  public void setFmPmInvert(long tempval){
		  fmPmInvert = tempval;
	  }

	  /**
	   * Values below 1 become 1 and values above 65535 become 65535 with the default bounds.
	   */
	  public void setPulseNumber(long tempPulse){
		  
		  long tempPulse2 = tempPulse;
		  
		  if(tempPulse2 < pulseNumberMin) tempPulse2 = pulseNumberMin;
		  else if(tempPulse2 > pulseNumberMax) tempPulse2 = pulseNumberMax;
		  
		  pulseNumber = tempPulse2;
	  }

	  /**
	   * The minimum is tested first, so while pulseWidthMax is still 0, an input of 5 becomes 10
	   * but an input of 50 becomes 0; store the maximum before calling this.
	   */
	  public void setPulseWidth(long tempPulse){
		  long tempPulse2 = tempPulse;
		  
		  if(tempPulse2 < pulseWidthMin) tempPulse2 = pulseWidthMin;
		  else if(tempPulse2 > pulseWidthMax) tempPulse2 = pulseWidthMax;
		  
		  pulseWidth = tempPulse2;
	  }

	  /**
	   * Same ordering as setPulseWidth: pulseRepRateMax must be stored first or any input above 20
	   * is clamped to 0.
	   */
	  public void setPulseRepRate(long tempPulse){
		  
		  long tempPulse2 = tempPulse;
		  
		  if(tempPulse2 < pulseRepRateMin) tempPulse2 = pulseRepRateMin;
		  else if(tempPulse2 > pulseRepRateMax) tempPulse2 = pulseRepRateMax;
		  
		  pulseRepRate = tempPulse2;
	  }
	  
	  public long getPulseWidth(){
		  return pulseWidth;
	  }

	  public long getPulseNumber(){
		  return pulseNumber;
	  }
	  
	  public long getPulseRepRate(){
		  return pulseRepRate;
	  }
	  
	  /**
	   * For the listed prefixes 25000 becomes 20000 and 0 becomes 1.
	   */
	  public void setFmMod(long tempFmMod){ 
		  
		  long tempFmMod2 = tempFmMod;
		  
		  if(tempFmMod2 < minFmMod) tempFmMod2 = minFmMod;
		  else if(tempFmMod2 > maxFmMod) tempFmMod2 = maxFmMod;
		  
		  currentFmMod = tempFmMod2;
	  }

	  public void setAmMod(long tempAmMod){
		  long tempAmMod2 = tempAmMod;
		  
		  if(tempAmMod2 < minAmMod) tempAmMod2 = minAmMod;
		  else if(tempAmMod2 > maxAmMod) tempAmMod2 = maxAmMod;
		  
		  currentAmMod = tempAmMod2;
	  }

	  public void setPmMod(long tempPmMod){ 
		  
		  long tempPmMod2 = tempPmMod;
		  
		  if(tempPmMod2 < minPmMod) tempPmMod2 = minPmMod;
		  else if(tempPmMod2 > maxPmMod) tempPmMod2 = maxPmMod;
		  
		  currentPmMod = tempPmMod2;
	  }
	  
	  public void setFmModPreset(){
		  currentFmMod = presetFmMod;
	  }

	  
	  /**
	   * Scan and two-character rule match storeFmFreqPreset; "1.5 kHz" gives 1500, "500 Hz" gives
	   * 500, and "2.0" with no unit is taken as kHz, giving 2000.
	   */
	  public void storeFmModPreset(String tempval){
		  if(GlobalDefines.isModuleUnit(deviceName)){
			  String newTempval = "";
			  int j = 0;
			  for(int i = 0; i < tempval.length(); i++){
				  if(tempval.charAt(i) != ' ' && !Character.isLetter(tempval.charAt(i))) j++;	
				  else break;
			  }
			  
			  if(j < 2) return;
			  
			  newTempval = tempval.substring(0, j);

			  double tempD = Double.parseDouble(newTempval);
			  
			  if( (tempval.indexOf("kHz") == -1) &&
				  (tempval.indexOf("KHz") == -1) &&
				  (tempval.indexOf("KHZ") == -1)
			    ){
			      if( (tempval.indexOf("Hz") == -1) &&
					  (tempval.indexOf("HZ") == -1)
				    ){
					  presetFmMod = (long)(tempD*1000);
				  }
				  else{
				  	presetFmMod = (long)tempD;
				  }
			  }
			  else{
				  presetFmMod = (long)(tempD*1000);
			  }
		  }
		  else{
			    // Outside the module path the integer is divided by 1000 with truncation:
			    // "1000000" gives 1000 and "999" gives 0.
			    try{
				    long templong = Long.parseLong(tempval);
				    presetFmMod = templong/1000;
				  }
				  catch(Exception e){
				  }		  
		  	}
	  }

	  /**
	   * For module units the minimum is fixed at 1, matching setMaxMin.
	   */
	  public void storeMinFmDev(String tempval){
			  if(GlobalDefines.isModuleUnit(deviceName)){
				 minFmMod = 1;
				}
	  }
	  
	  /**
	   * "20.000 kHz" scans to "20.000" and gives 20000; a single-character value is ignored.
	   */
	  public void storeMaxFmDev(String tempval){
		  if(GlobalDefines.isModuleUnit(deviceName)){
			  String newTempval = "";
			  
			  int j = 0;
			  for(int i = 0; i < tempval.length(); i++){
				  if(tempval.charAt(i) != ' ' && !Character.isLetter(tempval.charAt(i))) j++;	
				  else break;
			  }
			  
			  if(j < 2) return;
			  
			  newTempval = tempval.substring(0, j);

			  double tempD = Double.parseDouble(newTempval);
			  
			  maxFmMod = (long)(tempD*1000);
		  }
	  }	  

	  public void setAmModPreset(){
		  currentAmMod = presetAmMod;
	  }

	  /**
	   * Only decimal digits count here, so "5.0%" stops at the point and stores 5; an input not
	   * starting with a digit is ignored.
	   */
	  public void storeAmModPreset(String tempval){ //5.0%
		  if(GlobalDefines.isModuleUnit(deviceName)){
			  String newTempval = "";
			  int j = 0;
			  for(int i = 0; i < tempval.length(); i++){
				  if(Character.isDigit(tempval.charAt(i))) j++;	
				  else break;
			  }
			  
			  if(j < 1) return;
			  
			  newTempval = tempval.substring(0, j);

			  long tempD = Long.parseLong(newTempval);
			  
			  presetAmMod = tempD;
		  }
		  else{
			    try{
				    long templong = Long.parseLong(tempval);
				    presetAmMod = templong;
				  }
				  catch(Exception e){
				  }		  
		  	}
	  }	  

	  /**
	   * For module units the minimum is fixed at 5, matching setMaxMin.
	   */
	  public void storeMinAmMod(String tempval){
			  if(GlobalDefines.isModuleUnit(deviceName)){
			  	minAmMod = 5;
			  }
	  }
	  
	  /**
	   * Digit-only scan as in storeAmModPreset: "95%" gives 95.
	   */
	  public void storeMaxAmMod(String tempval){
		  if(GlobalDefines.isModuleUnit(deviceName)){
			  String newTempval = "";
			  int j = 0;
			  for(int i = 0; i < tempval.length(); i++){
				  if(Character.isDigit(tempval.charAt(i))) j++;	
				  else break;
			  }
			  
			  if(j < 1) return;
			  
			  newTempval = tempval.substring(0, j);

			  long tempD = Long.parseLong(newTempval);
			  
			  maxAmMod = tempD;
		  }
	  }	  

	  public void setPmModPreset(){
		  currentPmMod = presetPmMod;
	  }

	  /**
	   * The prefix goes through parseLong, so "180 deg" stores 180 while "180.0 deg" throws
	   * NumberFormatException; a single-digit value such as "9 deg" is ignored by the
	   * two-character rule.
	   */
	  public void storePmModPreset(String tempval){ // unit is deg
		  if(GlobalDefines.isModuleUnit(deviceName)){
			  String newTempval = "";
			  int j = 0;
			  for(int i = 0; i < tempval.length(); i++){
				  if(tempval.charAt(i) != ' ' && !Character.isLetter(tempval.charAt(i))) j++;	
				  else break;
			  }
			  
			  if(j < 2) return;
			  
			  newTempval = tempval.substring(0, j);

			  presetPmMod = Long.parseLong(newTempval);
			  
		  }
		  else{
			    try{
				    long templong = Long.parseLong(tempval);
				    presetPmMod = templong;
				  }
				  catch(Exception e){
				  }		  
		  	}
	  }	  

	  /**
	   * For module units the minimum is fixed at 1, matching setMaxMin.
	   */
	  public void storeMinPmMod(String tempval){
			  if(GlobalDefines.isModuleUnit(deviceName)){
				minPmMod = 1;
				
			  }
	  }
	  
	  /**
	   * Same scan and integer parse as storePmModPreset: "180 deg" gives 180.
	   */
	  public void storeMaxPmMod(String tempval){
		  if(GlobalDefines.isModuleUnit(deviceName)){
			  String newTempval = "";
			  int j = 0;
			  for(int i = 0; i < tempval.length(); i++){
				  if(tempval.charAt(i) != ' ' && !Character.isLetter(tempval.charAt(i))) j++;	
				  else break;
			  }
			  
			  if(j < 2) return;
			  
			  newTempval = tempval.substring(0, j);

			  maxPmMod = Long.parseLong(newTempval);
			  
		  }
	  }	  

	  public boolean isFmPmInvertSelected(){
		  if(fmPmInvert == 1) return true;
		  else return false;
	  }
	  
	  public void setFmPmInvertPreset(){
		  fmPmInvert = presetFmPmInvert;
	  }

	  /**
	   * Module units always get preset 0; other devices take the integer from the string, keeping
	   * the old value if parsing fails.
	   */
	  public void storeFmPmInvertPreset(String tempval){
		  if(GlobalDefines.isModuleUnit(deviceName)){
			  presetFmPmInvert = 0;
		  }
		  else{
			    try{
				    long templong = Long.parseLong(tempval);
				    presetFmPmInvert = templong;
				  }
				  catch(Exception e){
				  }		  
		  	}
	  }	  
		
	public long getFmPmInvert(){
		return fmPmInvert;
	}

	  public long getFmMod(){
		  return currentFmMod;
	  }

	  public long getAmMod(){
		  return currentAmMod;
	  }

	  public long getPmMod(){
		  return currentPmMod;
	  }
	  
	/**
	 * The nine-digit value is split before its last digit and "us" appended: 10 becomes
	 * "00000001.0us"; non-module devices get an empty string.
	 */
	public String getPulseWidthDisplayJn(){// unit is in us	      
		DecimalFormat myFormatter = new DecimalFormat("000000000");
		String output;
		
		if(GlobalDefines.isModuleUnit(deviceName)){
		String tempS = myFormatter.format(pulseWidth);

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
		output = output.concat("us");
		}
		else{
			output = "";
		}
		return output;
}
	/**
	 * Same layout as getPulseWidthDisplayJn: 20 becomes "00000002.0us".
	 */
	public String getPulseRepRateDisplayJn(){// unit is in us	      
		DecimalFormat myFormatter = new DecimalFormat("000000000");
		String output;
		
		if(GlobalDefines.isModuleUnit(deviceName)){
		String tempS = myFormatter.format(pulseRepRate);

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
		output = output.concat("us");
		}
		else{
			output = "";
		}
		return output;
	}

	/**
	 * Two digits, so 0 shows as "00" and 1 as "01".
	 */
	public String getFmPmInvertDisplay(){
		
			DecimalFormat myFormatter = new DecimalFormat("00");
			String output;
			output = myFormatter.format(fmPmInvert);
			return output;
}

	public String getFmModDisplay(){
		DecimalFormat myFormatter = new DecimalFormat("000000");
			String output;
			output = myFormatter.format(currentFmMod);
			return output;
}
	
	/**
	 * Six digits split after the third with "kHz": 1000 becomes "001.000kHz".
	 */
	public String getFmModDisplayJn(){
		DecimalFormat myFormatter = new DecimalFormat("000000");
			String output;
			if(GlobalDefines.isModuleUnit(deviceName)){
				String tempS = myFormatter.format(currentFmMod);
				output = tempS.substring(0, 1);
				output = output.concat(tempS.substring(1, 2));
				output = output.concat(tempS.substring(2, 3));
				output = output.concat(".");
				output = output.concat(tempS.substring(3, 4));
				output = output.concat(tempS.substring(4, 5));
				output = output.concat(tempS.substring(5, 6));
				output = output.concat("kHz");
			}
			else{
				// Non-module devices get the six digits with "000" appended, so 1000 becomes
				// "001000000".
				myFormatter = new DecimalFormat("000000");
				output = myFormatter.format(currentFmMod) + "000";
			}
			return output;
	}
	
	/**
	 * Module units get "percent" appended, so 95 becomes "095percent"; others get just "095".
	 */
	public String getAmModDisplay(){
		DecimalFormat myFormatter = new DecimalFormat("000");
		String output;
		if(GlobalDefines.isModuleUnit(deviceName)){
			output = myFormatter.format(currentAmMod);
			output = output.concat("percent");
		}
		else{
			output = myFormatter.format(currentAmMod);
		}
		return output;
			
}

	public String getPmModDisplay(){
		DecimalFormat myFormatter = new DecimalFormat("000");
			String output;
			output = myFormatter.format(currentPmMod);
			return output;
}
	/**
	 * Module units get "deg" appended, so 180 becomes "180deg"; others get "180".
	 */
	public String getPmModDisplayJn(){
		DecimalFormat myFormatter = new DecimalFormat("000");
		String output;
		if(GlobalDefines.isModuleUnit(deviceName)){
			output = myFormatter.format(currentPmMod);
			output = output.concat("deg");
		}
		else{
			output = myFormatter.format(currentPmMod);
		}
		return output;
	}
}
