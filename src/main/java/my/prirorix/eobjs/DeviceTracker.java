/*
 * Keeps the identity and open state of one attached device and turns high-level get/set requests
 * into commands for it. setSerialNumber splits a "<name> - <serial>" label into realDeviceName and
 * serialNumber, asks GlobalDefines whether the name is a module unit, and clears the open flag
 * when the serial changes. setOpen then stores the value returned by openDeviceJN in openClosed.
 * Every command method sends only while that flag is nonzero, addressing the device as
 * realDeviceName+"-"+serialNumber. Each picks either a short code with a byte count or, for module
 * units, a colon-separated text command.
 */
package my.prirorix.eobjs;

/**
 * One instance tracks one device. The fields below are shared by every wrapper method, so
 * setSerialNumber and setOpen must run before any command has an effect; until then each wrapper
 * returns its placeholder without calling the UsbJn.
 */
public class DeviceTracker {

	/**
	 * Holds the emptySerial sentinel whenever no device label has been parsed; isValidDevice
	 * compares against it.
	 */
	private String serialNumber;
	/**
	 * Sentinel value used for both the name and the serial when no device is selected; setOpen
	 * also refuses to open a serial equal to it.
	 */
	private String emptySerial="EMPTY";
	/**
	 * Text before the last " - " of the label. It feeds GlobalDefines to choose the command set
	 * and forms the first half of every device address.
	 */
	private String realDeviceName="EMPTY";
	/**
	 * Chooses, in nearly every wrapper, between the colon-style text command and the short code;
	 * it is recomputed on each successful parse.
	 */
	private boolean moduleUnit=false;
	/**
	 * Package-private open status. 0 means not opened and blocks every command; any other value,
	 * as returned by openDeviceJN, lets commands through. Writing 0 here forces the next setOpen
	 * to open the device again.
	 */
	int openClosed;
	
	/**
	 * Starts with no device selected: sentinel serial, closed and not a module unit.
	 * realDeviceName already holds "EMPTY" from its initializer, so the object is fully in the
	 * no-device state.
	 */
	public DeviceTracker()
	{
		serialNumber=emptySerial;
		openClosed=0;
		moduleUnit=false;
	}
	
	/**
	 * Parses a label such as "Signal Gen - 12345": lastIndexOf gives 11, substring(13) yields the
	 * serial "12345" and substring(0,10) yields the name "Signal Gen". Because the last dash is
	 * used, "A-B - 7" gives name "A-B" and serial "7". A null label throws NullPointerException at
	 * lastIndexOf.
	 */
	public void setSerialNumber(String serialn)
	{
		int i=0;

		String serialnNew;
		// Cleared first so that no path can leave a module flag from the previously parsed device.
		moduleUnit=false;
		
		// expected format: "<device name> - <serial number>"
		i=serialn.lastIndexOf("-");
		if (i>=0)
		{
			// i+2 skips the dash and one following space, and i-1 drops the space before it, so
			// the label must have exactly one space on each side of the separator.
			serialnNew=serialn.substring(i+2,serialn.length());
			realDeviceName=serialn.substring(0,i-1);
			// Only a changed serial clears openClosed. Re-parsing the same label keeps an open
			// device open, while realDeviceName and moduleUnit are still refreshed.
			if (!(serialNumber.equals(serialnNew)))
			{
				openClosed=0; //re-open necessary
				serialNumber=serialnNew;
			}
			// Done after the name is extracted because the decision depends only on
			// realDeviceName.
			moduleUnit=GlobalDefines.isModuleUnit(realDeviceName);
		}
		else {
			// No dash in the label: return to the same no-device state the constructor sets,
			// closed and with sentinel name and serial.
			openClosed=0;
			realDeviceName=emptySerial;
			serialNumber=emptySerial;
			moduleUnit=false;
			
		}
	}
	
	public String getDeviceName()
	{
		return realDeviceName;
	}
	
	public String getSerialNumber()
	{
		return serialNumber;
	}
	
	public String getEmptySerial()
	{
		return emptySerial;
	}
	
	/**
	 * True for every serial other than the sentinel, so it reflects only whether a label was
	 * parsed, not whether the device is open.
	 */
	public boolean isValidDevice()
	{
		if (serialNumber.equals(emptySerial))
			return false;
		else
			return true;
	}
	
	/**
	 * Callers test this for 0 to know whether commands will be sent.
	 */
	public int getOpenClosedFlag()
	{
		return openClosed;
	}
	
	/**
	 * Lets outside code mark the device closed (0) or open; no device call is made here.
	 */
	public void setOpenClosedFlag(int newStatus)
	{
		openClosed=newStatus;
	}
	
	//////////////////////////////////////////////////
	////////////////JN wrapper methods////////////////
	/////////////////////////////////////////////////

	public int setOpen(String manuf, String device, String serialNum, UsbJn JN)
	{
		// Opens only from the closed state. A second call while open returns the current flag and
		// does not contact the device again.
		if (getOpenClosedFlag()==0) {
			// A sentinel serial never reaches openDeviceJN, so the flag stays 0. The open uses the
			// passed manuf, device and serialNum, not the stored fields.
			if(!(serialNum.equals(emptySerial)))
				openClosed=JN.openDeviceJN(manuf,device,serialNum);
		}
		return openClosed;
	}

	public String read_wideBand(UsbJn JN)
	{
		// The byte count is passed unchanged to readJN for both command styles.
		int byte_count=6;
		String instruction="3D"; 
        
		if (moduleUnit)
        	instruction=":READWIDELIST?";
        	
		// Placeholder returned when the device is closed, so callers always receive a non-null
		// string.
		String tempval=" ";
		// The address joins name and serial with a bare dash: "Signal Gen" and "12345" become
		// "Signal Gen-12345", without the spaces of the parsed label.
		if (openClosed!=0) 
			tempval=JN.readJN(realDeviceName+"-"+serialNumber,instruction,byte_count);
		
		return tempval;
	}
	
	public String read_narrowBand(UsbJn JN)
	{
		int byte_count=6;
		// Same pattern as read_wideBand: the module text query replaces the short code, and the
		// read happens only while open.
		String instrucByte="40";
		String tempval=" ";
		
		if (moduleUnit)
			instrucByte=":READNARROWLIST?";
		
		if (openClosed!=0)
		{
			tempval=JN.readJN(realDeviceName+"-"+serialNumber,instrucByte,byte_count);
		}
		return tempval;
	}
	
	/**
	 * Write wrappers pass enterString and the instruction to writeJN as separate arguments. For
	 * module units the instruction ends in a colon, while the short codes carry no separator.
	 */
	public String write_frequency(String enterString, UsbJn JN)
	{
		String response1=" ";
		int byte_count=6;
        String instruction="01";
        
		if (moduleUnit)
			instruction=":FREQ:";
		
		if (openClosed!=0)
		{
			response1=JN.writeJN(realDeviceName+"-"+serialNumber,enterString,instruction,byte_count);
		}
		return response1;
	}
	
	public String read_commVer(UsbJn JN)
	{
		int byte_count=6;
        String instruction=":COMM:VER?";
        
		// Non-module devices get an empty string, not the usual " ". This is decided before the
		// open check, so they never trigger a read here.
		if (!moduleUnit)
			return "";
		
		
		String tempval=" ";
		if (openClosed!=0) 
			tempval=JN.readJN(realDeviceName+"-"+serialNumber,instruction,byte_count);
		
		return tempval;
	}
	
	
	public String read_frequency(UsbJn JN)
	{
		int byte_count=6;
        String instruction="01";
        
		// The read/write pairs that follow differ only in their code, their byte count and the
		// module command text; the gating on openClosed is identical throughout.
		if (moduleUnit)
			instruction=":FREQ?";
		
		
		String tempval=" ";
		if (openClosed!=0) 
			tempval=JN.readJN(realDeviceName+"-"+serialNumber,instruction,byte_count);
		
		return tempval;
	}
	
	public String read_maxFrequency(UsbJn JN)
	{
		int byte_count=6;
        String instruction="01";
        
		if (moduleUnit)
			instruction=":FREQ:MAX?";
		
		String tempval=" ";
		if (openClosed!=0) 
			tempval=JN.readJN(realDeviceName+"-"+serialNumber,instruction,byte_count);
		
		return tempval;
	}
	
	public String read_minFrequency(UsbJn JN)
	{
		int byte_count=6;
        String instruction="01";
        
		if (moduleUnit)
			instruction=":FREQ:MIN?";
		
		String tempval=" ";
		if (openClosed!=0) 
			tempval=JN.readJN(realDeviceName+"-"+serialNumber,instruction,byte_count);
		
		return tempval;
	}
	
	/**
	 * Sets the pulse repetition rate; it reuses byte count 6 and the same non-module code as the
	 * frequency wrappers.
	 */
	public String write_pulseRepRate(String enterString, UsbJn JN)
	{
		String response1=" ";
		int byte_count=6;
        String instruction="01";
        
		if (moduleUnit)
			instruction=":MOD:PULSE:REP:";
		
		if (openClosed!=0)
		{
			response1=JN.writeJN(realDeviceName+"-"+serialNumber,enterString,instruction,byte_count);
		}
		return response1;
	}
	
	public String read_maxPulseNumber(UsbJn JN)
	{
		int byte_count=6;
        String instruction="01";
        
		if (moduleUnit)
			instruction=":MOD:PULSE:NUM:MAX?";
		
		String tempval=" ";
		if (openClosed!=0) 
			tempval=JN.readJN(realDeviceName+"-"+serialNumber,instruction,byte_count);
		
		return tempval;
	}
	
	public String write_pulseNumber(String enterString, UsbJn JN)
	{
		String response1=" ";
		int byte_count=6;
        String instruction="01";
        
		if (moduleUnit)
			instruction=":MOD:PULSE:NUM:";
		
		if (openClosed!=0)
		{
			response1=JN.writeJN(realDeviceName+"-"+serialNumber,enterString,instruction,byte_count);
		}
		return response1;
	}
	
	
	public String read_pulseNumber(UsbJn JN)
	{
		int byte_count=6;
        String instruction="01";
        
		if (moduleUnit)
			instruction=":MOD:PULSE:NUM?";
		
		
		String tempval=" ";
		if (openClosed!=0) 
			tempval=JN.readJN(realDeviceName+"-"+serialNumber,instruction,byte_count);
		
		return tempval;
	}
	
	public String read_maxPulseWidth(UsbJn JN)
	{
		int byte_count=6;
        String instruction="01";
        
		if (moduleUnit)
			instruction=":MOD:PULSE:WIDTH:MAX?";
		
		String tempval=" ";
		if (openClosed!=0) 
			tempval=JN.readJN(realDeviceName+"-"+serialNumber,instruction,byte_count);
		
		return tempval;
	}
	
	public String write_pulseWidth(String enterString, UsbJn JN)
	{
		String response1=" ";
		int byte_count=6;
        String instruction="01";
        
		if (moduleUnit)
			instruction=":MOD:PULSE:WIDTH:";
		
		if (openClosed!=0)
		{
			response1=JN.writeJN(realDeviceName+"-"+serialNumber,enterString,instruction,byte_count);
		}
		return response1;
	}
	
	
	public String read_pulseWidth(UsbJn JN)
	{
		int byte_count=6;
        String instruction="01";
        
		if (moduleUnit)
			instruction=":MOD:PULSE:WIDTH?";
		
		
		String tempval=" ";
		if (openClosed!=0) 
			tempval=JN.readJN(realDeviceName+"-"+serialNumber,instruction,byte_count);
		
		return tempval;
	}
	
	public String read_maxPulseRepRate(UsbJn JN)
	{
		int byte_count=6;
        String instruction="01";
        
		if (moduleUnit)
			instruction=":MOD:PULSE:REP:MAX?";
		
		String tempval=" ";
		if (openClosed!=0) 
			tempval=JN.readJN(realDeviceName+"-"+serialNumber,instruction,byte_count);
		
		return tempval;
	}
	
	public String read_pulseRepRate(UsbJn JN)
	{
		int byte_count=6;
        String instruction="01";
        
		if (moduleUnit)
			instruction=":MOD:PULSE:REP?";
		
		
		String tempval=" ";
		if (openClosed!=0) 
			tempval=JN.readJN(realDeviceName+"-"+serialNumber,instruction,byte_count);
		
		return tempval;
	}
	/**
	 * Sweep start and stop use their own non-module codes, while the module text adds START or
	 * STOP under :MOD:SWEEP:FREQ.
	 */
	public String write_sweepFreqStart(String enterString, UsbJn JN)
	{
		String response1=" ";
		int byte_count=6;
        String instruction="10";
        
		if (moduleUnit)
			instruction=":MOD:SWEEP:FREQ:START:";
		
		if (openClosed!=0)
		{
			response1=JN.writeJN(realDeviceName+"-"+serialNumber,enterString,instruction,byte_count);
		}
		return response1;
	}
	
	public String read_sweepFreqStart(UsbJn JN)
	{
		int byte_count=6;
        String instruction="10";
        
		if (moduleUnit)
			instruction=":MOD:SWEEP:FREQ:START?";
		
		
		String tempval=" ";
		if (openClosed!=0) 
			tempval=JN.readJN(realDeviceName+"-"+serialNumber,instruction,byte_count);
		
		return tempval;
	}
	
	
	public String write_sweepFreqStop(String enterString, UsbJn JN)
	{
		String response1=" ";
		int byte_count=6;
        String instruction="11";
        
		if (moduleUnit)
			instruction=":MOD:SWEEP:FREQ:STOP:";
		
		if (openClosed!=0)
		{
			response1=JN.writeJN(realDeviceName+"-"+serialNumber,enterString,instruction,byte_count);
		}
		return response1;
	}
	
	public String read_sweepFreqStop(UsbJn JN)
	{
		int byte_count=6;
        String instruction="11";
        
		if (moduleUnit)
			instruction=":MOD:SWEEP:FREQ:STOP?";
		
		
		String tempval=" ";
		if (openClosed!=0) 
			tempval=JN.readJN(realDeviceName+"-"+serialNumber,instruction,byte_count);
		
		return tempval;
	}
	
	public String write_power(String enterString, UsbJn JN)
	{
		String response1=" ";
		// Power wrappers use byte count 2, unlike the 6 used by the frequency and pulse wrappers.
		int byte_count=2;
        String instruction="02";
        
		if (moduleUnit)
			instruction=":PWR:";
		
		if (openClosed!=0)
		{
			response1=JN.writeJN(realDeviceName+"-"+serialNumber,enterString,instruction,byte_count);
		}
		return response1;
	}
	
	public String read_power(UsbJn JN)
	{
		int byte_count=2;
        String instruction="02";
        
		if (moduleUnit)
			instruction=":PWR?";
		
		
		String tempval=" ";
		if (openClosed!=0) 
			tempval=JN.readJN(realDeviceName+"-"+serialNumber,instruction,byte_count);
		
		return tempval;
	}
	
	public String read_maxPower(UsbJn JN)
	{
		int byte_count=2;
        String instruction="02";
        
		if (moduleUnit)
			instruction=":PWR:MAX?";
		
		String tempval=" ";
		if (openClosed!=0) 
			tempval=JN.readJN(realDeviceName+"-"+serialNumber,instruction,byte_count);
		
		return tempval;
	}
	
	public String read_minPower(UsbJn JN)
	{
		int byte_count=2;
        String instruction="02";
        
		if (moduleUnit)
			instruction=":PWR:MIN?";
		
		String tempval=" ";
		if (openClosed!=0) 
			tempval=JN.readJN(realDeviceName+"-"+serialNumber,instruction,byte_count);
		
		return tempval;
	}
	
	/**
	 * The code depends on legacy and the value. With legacy true, "00" selects "05" and any other
	 * value, for example "01", selects "04". With legacy false the code is always "05". For module
	 * units ":PWR:RF:" replaces all of these, so legacy has no effect there, and enterString is
	 * sent in every case.
	 */
	public String write_powerOnOff(String enterString, UsbJn JN, boolean legacy)
	{
		String response1=" ";
		// On/off and mode wrappers use byte count 1.
		int byte_count=1;
        String instruction;
        
        if(legacy)
        {
        	if (enterString.equals("00"))
        		instruction="05";
        	else	
        		instruction="04";
        }
        else
        	instruction="05";
           
		if (moduleUnit)
			instruction=":PWR:RF:";
		
		if (openClosed!=0)
		{
			response1=JN.writeJN(realDeviceName+"-"+serialNumber,enterString,instruction,byte_count);
		}
		return response1;
	}
	
	/**
	 * The read side has no legacy choice; it always uses "05" for non-module units.
	 */
	public String read_powerOnOff(UsbJn JN)
	{
        String instruction="05";
		int byte_count=1;
        
		if (moduleUnit)
			instruction=":PWR:RF?";
		
		
		String tempval=" ";
		if (openClosed!=0) 
			tempval=JN.readJN(realDeviceName+"-"+serialNumber,instruction,byte_count);
		
		return tempval;
	}
	
	/**
	 * Mode writes carry enterString as the value of the list-mode setting; the wide and narrow
	 * variants differ only in code and module text.
	 */
	public String write_wideMode(String enterString, UsbJn JN)
	{
		String response1=" ";
		int byte_count=1;
		String instruction="43";
        
		if (moduleUnit)
			instruction=":MOD:MODE:LIST:WIDE:";
		
		if (openClosed!=0)
		{
			response1=JN.writeJN(realDeviceName+"-"+serialNumber,enterString,instruction,byte_count);
		}
		return response1;
	}
	
	public String read_wideMode(UsbJn JN)
	{
		int byte_count=1;
		String instruction="43";
        
		if (moduleUnit)
			instruction=":MOD:MODE:LIST:WIDE?";
		
		
		String tempval=" ";
		if (openClosed!=0) 
			tempval=JN.readJN(realDeviceName+"-"+serialNumber,instruction,byte_count);
		
		return tempval;
	}
	
	public String write_narrowMode(String enterString, UsbJn JN)
	{
		String response1=" ";
		int byte_count=1;
		String instruction="41";
        
		if (moduleUnit)
			instruction=":MOD:MODE:LIST:NARROW:";
		
		if (openClosed!=0)
		{
			response1=JN.writeJN(realDeviceName+"-"+serialNumber,enterString,instruction,byte_count);
		}
		return response1;
	}
	
	public String read_narrowMode(UsbJn JN)
	{
		int byte_count=1;
		String instruction="41";
        
		if (moduleUnit)
			instruction=":MOD:MODE:LIST:NARROW?";
		
		String tempval=" ";
		if (openClosed!=0) 
			tempval=JN.readJN(realDeviceName+"-"+serialNumber,instruction,byte_count);
		
		return tempval;
	}
	
	/**
	 * Shares code "24" with the mod-source wrappers for non-module units; only module units get
	 * distinct texts, :MOD:MODE: versus :MOD:SRC:.
	 */
	public String write_modEnable(String enterString, UsbJn JN)
	{
		String response1=" ";
		int byte_count=1;
		String instruction="24";
        
		if (moduleUnit)
			instruction=":MOD:MODE:";
		
		if (openClosed!=0)
		{
			response1=JN.writeJN(realDeviceName+"-"+serialNumber,enterString,instruction,byte_count);
		}
		return response1;
	}
	
	public String read_modEnable(UsbJn JN)
	{
		int byte_count=1;
		String instruction="24";
        
		if (moduleUnit)
			instruction=":MOD:MODE?";
		
		String tempval=" ";
		if (openClosed!=0) 
			tempval=JN.readJN(realDeviceName+"-"+serialNumber,instruction,byte_count);
		
		return tempval;
	}
	
	public String write_modSource(String enterString, UsbJn JN)
	{
		String response1=" ";
		int byte_count=1;
		String instruction="24";
        
		if (moduleUnit)
			instruction=":MOD:SRC:";
		
		if (openClosed!=0)
		{
			response1=JN.writeJN(realDeviceName+"-"+serialNumber,enterString,instruction,byte_count);
		}
		return response1;
	}
	
	public String read_modSource(UsbJn JN)
	{
		int byte_count=1;
		String instruction="24";
        
		if (moduleUnit)
			instruction=":MOD:SRC?";
		
		String tempval=" ";
		if (openClosed!=0) 
			tempval=JN.readJN(realDeviceName+"-"+serialNumber,instruction,byte_count);
		
		return tempval;
	}

	/**
	 * No module branch: code "25" is sent whatever moduleUnit is, gated only by the open flag.
	 */
	public String write_fmPmInvert(String enterString, UsbJn JN)
	{
		String response1=" ";
		int byte_count=1;
		String instrucByte="25";
		
		if (openClosed!=0)
		{
			response1=JN.writeJN(realDeviceName+"-"+serialNumber,enterString,instrucByte,byte_count);
		}
		return response1;
	}
	
	public String read_fmPmInvert(UsbJn JN)
	{
		int byte_count=1;
		String instrucByte="25";
		String tempval=" ";
		// Reads only for an open non-module device; a module unit gets " " back without any call.
		if (openClosed!=0 && (!moduleUnit)) 
			tempval=JN.readJN(realDeviceName+"-"+serialNumber,instrucByte,byte_count);
		return tempval;
	}
	
	/**
	 * With legacy true, "01" selects "07" and any other value selects "06". Without legacy the
	 * code is "06". Module units always use ":REF:".
	 */
	public String write_referenceOnOff(String enterString, UsbJn JN, boolean legacy)
	{
		String response1=" ";
		int byte_count=1;
		String instruction;
        
		if(legacy)
        {
        	if (enterString.equals("01"))
        		instruction="07";
        	else	
        		instruction="06";
        }
        else
        	instruction="06";
	
		if (moduleUnit)
			instruction=":REF:";
		
		if (openClosed!=0)
		{
			response1=JN.writeJN(realDeviceName+"-"+serialNumber,enterString,instruction,byte_count);
		}
		return response1;
	}
	
	public String read_referenceOnOff(UsbJn JN)
	{
		int byte_count=1;
		String instruction="06";
        
		if (moduleUnit)
			instruction=":REF?";
		
		String tempval=" ";
		if (openClosed!=0) 
			tempval=JN.readJN(realDeviceName+"-"+serialNumber,instruction,byte_count);
		
		return tempval;
	}
	
	public String write_wideDwellTime(String enterString, UsbJn JN)
	{
		String response1=" ";
		// Dwell-time wrappers use byte count 4.
		int byte_count=4;
		String instruction="45";
        
		if (moduleUnit)
			instruction=":MOD:LIST:WIDE:DWL:";
		
		if (openClosed!=0)
		{
			response1=JN.writeJN(realDeviceName+"-"+serialNumber,enterString,instruction,byte_count);
		}
		return response1;
	}
	
	public String read_wideDwellTime(UsbJn JN)
	{
		int byte_count=4;
		String instruction="45";
        
		if (moduleUnit)
			instruction=":MOD:LIST:WIDE:DWL?";
		
		String tempval=" ";
		if (openClosed!=0) 
			tempval=JN.readJN(realDeviceName+"-"+serialNumber,instruction,byte_count);
		
		return tempval;
	}
	
	public String read_maxWideDwellTime(UsbJn JN)
	{
		int byte_count=4;
		String instruction="45";
        
		if (moduleUnit)
			instruction=":MOD:LIST:WIDE:DWL:MAX?";
		
		String tempval=" ";
		if (openClosed!=0) 
			tempval=JN.readJN(realDeviceName+"-"+serialNumber,instruction,byte_count);
		
		return tempval;
	}
	
	public String read_minWideDwellTime(UsbJn JN)
	{
		int byte_count=4;
		String instruction="45";
        
		if (moduleUnit)
			instruction=":MOD:LIST:WIDE:DWL:MIN?";
		
		String tempval=" ";
		if (openClosed!=0) 
			tempval=JN.readJN(realDeviceName+"-"+serialNumber,instruction,byte_count);
		
		return tempval;
	}
	
	
	public String write_narrowDwellTime(String enterString, UsbJn JN)
	{
		String response1=" ";
		int byte_count=4;
		String instruction="42";
        
		if (moduleUnit)
			instruction=":MOD:LIST:NARROW:DWL:";
			
		if (openClosed!=0)
		{
			response1=JN.writeJN(realDeviceName+"-"+serialNumber,enterString,instruction,byte_count);
		}
		return response1;
	}
	
	public String read_narrowDwellTime(UsbJn JN)
	{
		String tempval=" ";
		int byte_count=4;
		String instruction="42";
        
		if (moduleUnit)
			instruction=":MOD:LIST:NARROW:DWL?";
		
		if (openClosed!=0) 
			tempval=JN.readJN(realDeviceName+"-"+serialNumber,instruction,byte_count);
		
		return tempval;
	}
	public String read_maxNarrowDwellTime(UsbJn JN)
	{
		int byte_count=4;
		String instruction="45";
        
		if (moduleUnit)
			instruction=":MOD:LIST:NARROW:DWL:MAX?";
		
		String tempval=" ";
		if (openClosed!=0) 
			tempval=JN.readJN(realDeviceName+"-"+serialNumber,instruction,byte_count);
		
		return tempval;
	}
	
	public String read_minNarrowDwellTime(UsbJn JN)
	{
		int byte_count=4;
		String instruction="45";
        
		if (moduleUnit)
			instruction=":MOD:LIST:NARROW:DWL:MIN?";
		
		String tempval=" ";
		if (openClosed!=0) 
			tempval=JN.readJN(realDeviceName+"-"+serialNumber,instruction,byte_count);
		
		return tempval;
	}
	
	/**
	 * Sweep trigger, direction and type writes all use code "00" for non-module units; only the
	 * module text tells them apart.
	 */
	public String write_freqSweepTrigger(String enterString, UsbJn JN)
	{
		String response1=" ";
		int byte_count=2;
		String instruction="00";
        
		if (moduleUnit)
			instruction=":MOD:SWEEP:FREQ:TRIG:";
		
		if (openClosed!=0)
		{
			response1=JN.writeJN(realDeviceName+"-"+serialNumber,enterString,instruction,byte_count);
		}
		return response1;
	}
	
	public String read_freqSweepTrigger(UsbJn JN)
	{
		int byte_count=2;
		String instruction="00";
        
		if (moduleUnit)
			instruction=":MOD:SWEEP:FREQ:TRIG?";
		
		String tempval=" ";
		if (openClosed!=0) 
			tempval=JN.readJN(realDeviceName+"-"+serialNumber,instruction,byte_count);
		
		return tempval;
	}
	
	public String write_freqSweepDir(String enterString, UsbJn JN)
	{
		String response1=" ";
		int byte_count=2;
		String instruction="00";
        
		if (moduleUnit)
			instruction=":MOD:SWEEP:FREQ:DIR:";
		
		if (openClosed!=0)
		{
			response1=JN.writeJN(realDeviceName+"-"+serialNumber,enterString,instruction,byte_count);
		}
		return response1;
	}
	
	public String read_freqSweepDir(UsbJn JN)
	{
		int byte_count=2;
		String instruction="13";
        
		if (moduleUnit)
			instruction=":MOD:SWEEP:FREQ:DIR?";
		
		String tempval=" ";
		if (openClosed!=0) 
			tempval=JN.readJN(realDeviceName+"-"+serialNumber,instruction,byte_count);
		
		return tempval;
	}
	
	public String write_freqSweepType(String enterString, UsbJn JN)
	{
		String response1=" ";
		int byte_count=2;
		String instruction="00";
        
		if (moduleUnit)
			instruction=":MOD:SWEEP:FREQ:TYPE:";
		
		if (openClosed!=0)
		{
			response1=JN.writeJN(realDeviceName+"-"+serialNumber,enterString,instruction,byte_count);
		}
		return response1;
	}
	
	public String read_freqType(UsbJn JN)
	{
		int byte_count=2;
		String instruction="13";
        
		if (moduleUnit)
			instruction=":MOD:SWEEP:FREQ:TYPE?";
		
		String tempval=" ";
		if (openClosed!=0) 
			tempval=JN.readJN(realDeviceName+"-"+serialNumber,instruction,byte_count);
		
		return tempval;
	}
	
	/**
	 * Sweep dwell time uses byte count 2, unlike the count of 4 used by the list dwell-time
	 * wrappers above.
	 */
	public String write_freqDwellTime(String enterString, UsbJn JN)
	{
		String response1=" ";
		int byte_count=2;
		String instruction="13";
        
		if (moduleUnit)
			instruction=":MOD:SWEEP:FREQ:DWL:";
		
		if (openClosed!=0)
		{
			response1=JN.writeJN(realDeviceName+"-"+serialNumber,enterString,instruction,byte_count);
		}
		return response1;
	}
	
	public String read_freqDwellTime(UsbJn JN)
	{
		int byte_count=2;
		String instruction="13";
        
		if (moduleUnit)
			instruction=":MOD:SWEEP:FREQ:DWL?";
		
		String tempval=" ";
		if (openClosed!=0) 
			tempval=JN.readJN(realDeviceName+"-"+serialNumber,instruction,byte_count);
		
		return tempval;
	}
	
	public String read_minFreqDwellTime(UsbJn JN)
	{
		int byte_count=2;
		String instruction="00";
        
		if (moduleUnit)
			instruction=":MOD:SWEEP:FREQ:DWL:MIN?";
		
		String tempval=" ";
		if (openClosed!=0) 
			tempval=JN.readJN(realDeviceName+"-"+serialNumber,instruction,byte_count);
		
		return tempval;
	}
	
	public String read_maxFreqDwellTime(UsbJn JN)
	{
		int byte_count=2;
		String instruction="00";
        
		if (moduleUnit)
			instruction=":MOD:SWEEP:FREQ:DWL:MAX?";
		
		String tempval=" ";
		if (openClosed!=0) 
			tempval=JN.readJN(realDeviceName+"-"+serialNumber,instruction,byte_count);
		
		return tempval;
	}
	
	/**
	 * Sweep point-count wrappers share code "12" for setting, reading and the min/max queries on
	 * non-module units.
	 */
	public String write_freqPoints(String enterString, UsbJn JN)
	{
		String response1=" ";
		int byte_count=2;
		String instruction="12";
        
		if (moduleUnit)
			instruction=":MOD:SWEEP:FREQ:PTS:";
		
		if (openClosed!=0)
		{
			response1=JN.writeJN(realDeviceName+"-"+serialNumber,enterString,instruction,byte_count);
		}
		return response1;
	}
	
	public String read_freqPoints(UsbJn JN)
	{
		String tempval=" ";
		int byte_count=2;
		String instruction="12";
        
		if (moduleUnit)
			instruction=":MOD:SWEEP:FREQ:PTS?";
		
		if (openClosed!=0) 
			tempval=JN.readJN(realDeviceName+"-"+serialNumber,instruction,byte_count);
		
		return tempval;
	}
	
	public String read_maxFreqPoints(UsbJn JN)
	{
		int byte_count=2;
		String instruction="12";
        
		if (moduleUnit)
			instruction=":MOD:SWEEP:FREQ:PTS:MAX?";
		
		String tempval=" ";
		if (openClosed!=0) 
			tempval=JN.readJN(realDeviceName+"-"+serialNumber,instruction,byte_count);
		
		return tempval;
	}
	
	public String read_minFreqPoints(UsbJn JN)
	{
		int byte_count=2;
		String instruction="12";
        
		if (moduleUnit)
			instruction=":MOD:SWEEP:FREQ:PTS:MIN?";
		
		String tempval=" ";
		if (openClosed!=0) 
			tempval=JN.readJN(realDeviceName+"-"+serialNumber,instruction,byte_count);
		
		return tempval;
	}
	
	/**
	 * FM deviation uses byte count 6, while AM depth uses 1 and PM deviation uses 2 for non-module
	 * units.
	 */
	public String write_fmModulation(String enterString, UsbJn JN)
	{
		String response1=" ";
		int byte_count=6;
		String instruction="21";
        
		if (moduleUnit)
			instruction=":MOD:FM:DEV:";
		
		if (openClosed!=0)
		{
			response1=JN.writeJN(realDeviceName+"-"+serialNumber,enterString,instruction,byte_count);
		}
		return response1;
	}
	
	public String read_fmModulation(UsbJn JN)
	{
		int byte_count=6;
		String instruction="21";
		String tempval=" ";
        
		if (moduleUnit)
			instruction=":MOD:FM:DEV?";
		
		if (openClosed!=0) 
			tempval=JN.readJN(realDeviceName+"-"+serialNumber,instruction,byte_count);
		
		return tempval;
	}
	
	public String read_maxFmMod(UsbJn JN)
	{
		int byte_count=2;
		String instruction="00";
		
        
		if (moduleUnit)
			instruction=":MOD:FM:DEV:MAX?";
		
		String tempval=" ";
		if (openClosed!=0) 
			tempval=JN.readJN(realDeviceName+"-"+serialNumber,instruction,byte_count);
		
		return tempval;
	}
	
	//:MOD:AM:DEPTH
	public String write_amModulation(String enterString, UsbJn JN)
	{
		String response1=" ";
		int byte_count=1;
		String instruction="22";
        
		if (moduleUnit)
			instruction=":MOD:AM:DEPTH:";
		
		if (openClosed!=0)
		{
			response1=JN.writeJN(realDeviceName+"-"+serialNumber,enterString,instruction,byte_count);
		}
		return response1;
	}
	
	public String read_amModulation(UsbJn JN)
	{
		int byte_count=1;
		String instruction="22";
		String tempval=" ";
        
		if (moduleUnit)
			instruction=":MOD:AM:DEPTH?";
		
		if (openClosed!=0) 
			tempval=JN.readJN(realDeviceName+"-"+serialNumber,instruction,byte_count);
		
		return tempval;
	}
	
	public String read_maxAmMod(UsbJn JN)
	{
		int byte_count=2;
		String instruction="00";
        
		if (moduleUnit)
			instruction=":MOD:AM:DEPTH:MAX?";
		
		String tempval=" ";
		if (openClosed!=0) 
			tempval=JN.readJN(realDeviceName+"-"+serialNumber,instruction,byte_count);
		
		return tempval;
	}
	
	
	public String write_pmModulation(String enterString, UsbJn JN)
	{
		String response1=" ";
		int byte_count=2;
		String instruction="23";
        
		if (moduleUnit)
			instruction=":MOD:PM:DEV:";
		
		if (openClosed!=0)
		{
			response1=JN.writeJN(realDeviceName+"-"+serialNumber,enterString,instruction,byte_count);
		}
		return response1;
	}
	
	public String read_pmModulation(UsbJn JN)
	{
		int byte_count=2;
		String instruction="23";
		String tempval=" ";
        
		if (moduleUnit)
			instruction=":MOD:PM:DEV?";
		
		if (openClosed!=0) 
			tempval=JN.readJN(realDeviceName+"-"+serialNumber,instruction,byte_count);
		
		return tempval;
	}
	
	public String read_maxPmMod(UsbJn JN)
	{
		int byte_count=2;
		String instruction="00";
        
		if (moduleUnit)
			instruction=":MOD:PM:DEV:MAX?";
		
		String tempval=" ";
		if (openClosed!=0) 
			tempval=JN.readJN(realDeviceName+"-"+serialNumber,instruction,byte_count);
		
		return tempval;
	}
	
	/**
	 * Phase wrappers use code "03" for set and get, with byte count 2.
	 */
	public String write_phase(String enterString, UsbJn JN)
	{
		String response1=" ";
		int byte_count=2;
		String instruction="03";
        
		if (moduleUnit)
			instruction=":PHASE:";
		
		if (openClosed!=0)
		{
			response1=JN.writeJN(realDeviceName+"-"+serialNumber,enterString,instruction,byte_count);
		}
		return response1;
	}
	
	public String read_phase(UsbJn JN)
	{
		int byte_count=2;
		String instruction="03";
		String tempval=" ";
		
		if (moduleUnit)
			instruction=":PHASE?";
		
		if (openClosed!=0) 
			tempval=JN.readJN(realDeviceName+"-"+serialNumber,instruction,byte_count);
		
		return tempval;
	}
	
	public String read_maxPhase(UsbJn JN)
	{
		int byte_count=2;
		String instruction="02";
        
		if (moduleUnit)
			instruction=":PHASE:MAX?";
		
		String tempval=" ";
		if (openClosed!=0) 
			tempval=JN.readJN(realDeviceName+"-"+serialNumber,instruction,byte_count);
		
		return tempval;
	}
	
	public String read_minPhase(UsbJn JN)
	{
		int byte_count=2;
		String instruction="02";
        
		if (moduleUnit)
			instruction=":PHASE:MIN?";
		
		String tempval=" ";
		if (openClosed!=0) 
			tempval=JN.readJN(realDeviceName+"-"+serialNumber,instruction,byte_count);
		
		return tempval;
	}
	
	/**
	 * Raw write with a caller-supplied address, code and count. It ignores the stored name, serial
	 * and moduleUnit and checks only the open flag.
	 */
	public String write_string2(String serialnum, String enterString, String instrucByte, int byte_count, UsbJn JN)
	{
		String response1=" ";
		
		if (openClosed!=0) 
			response1=JN.writeJN(serialnum,enterString,instrucByte,byte_count);
		
		return response1;
	}
	
	/**
	 * Sends ":HSE:IDN?" with count 2 whatever moduleUnit is; only the open flag gates it.
	 */
	public String read_version18(UsbJn JN)
	{
		int numBytes=2;
		String instrucByte=":HSE:IDN?";
		String tempval=" ";
		
		if (openClosed!=0) 
			tempval=JN.readJN(realDeviceName+"-"+serialNumber,instrucByte,numBytes);
		
		return tempval;
	}
	
	/**
	 * Non-module only: module units, and closed devices, get " " back without a call.
	 */
	public String read_listMode(UsbJn JN)
	{
		int numBytes=2;
		String instrucByte="3D";
		String tempval=" ";
		
		if (openClosed!=0 && (!moduleUnit)) 
			tempval=JN.readJN(realDeviceName+"-"+serialNumber,instrucByte,numBytes);
		
		return tempval;
	}
	
	/**
	 * Module units send "*RCL" with an empty value; others send "44" with "00". After the write it
	 * waits on check_commReady, whose result is discarded, so the writeJN response is returned
	 * whether or not the device reported ready.
	 */
	public String write_recallState(UsbJn JN)
	{
		String response1=" ";
		String enterString="00";
		int byte_count=1;
		String instruction="44";
		
        
		if (moduleUnit)
		{
			instruction="*RCL";
			enterString="";
		}
		
		if (openClosed!=0)
		{
			response1=JN.writeJN(realDeviceName+"-"+serialNumber,enterString,instruction,byte_count);
			check_commReady(JN);
		}
		return response1;
	}
	
	/**
	 * Non-module devices return true at once without sending anything.
	 */
	public boolean check_commReady(UsbJn JN)
	{ //polls the device up to 100 times, 100 ms apart, until it reports "Ready"
		String response1=" ";
		int byte_count=1;
		String instruction="44";
		boolean response = false;
				
		if (moduleUnit)
		{
			instruction=":COMM:READY?";
			for (int i=0;i<100;i++)
			{
				// Checked on every pass so that a flag cleared elsewhere ends the wait early; that
				// case counts as success.
				if (!(openClosed!=0))
					return true; //no device open exit
				
				response1=JN.readJN(realDeviceName+"-"+serialNumber,instruction,byte_count);
				// Success is judged by the reply ending in "Ready", so any prefix before it is
				// accepted.
				if (response1.endsWith("Ready")) break;
				// At worst the loop does 100 reads and 100 sleeps, about 10 seconds of sleeping
				// plus read time. An interrupted sleep is caught and the loop continues polling.
				try 
	            {
	                Thread.sleep(100);
	            }catch (Exception e)
	            {
	            	
	            }
			}
			
			// A reply that never ends in "Ready" after the last pass gives false.
			if (response1.endsWith("Ready"))
				response = true;
			else
				response = false;
			
			return response;
		}
		else
			return true;
	}
	
	/**
	 * Module units send "*RST" with an empty value; others send "28" with "0". Like recall and
	 * save, it then waits for readiness before returning the write response.
	 */
	public String write_factorySetting(UsbJn JN)
	{
		String response1=" ";
		String enterString="0";
		int byte_count=1;
		String instruction="28";
        
		if (moduleUnit)
		{
			instruction="*RST";
			enterString="";
		}
		
		if (openClosed!=0)
		{
			response1=JN.writeJN(realDeviceName+"-"+serialNumber,enterString,instruction,byte_count);
			check_commReady(JN);
		}
		
		return response1;
	}
	
	/**
	 * Module units send "*SAV" with an empty value; others send "44" with "00" and byte count 2,
	 * the same code and value as recall but with count 1 replaced by 2.
	 */
	public String write_saveState(UsbJn JN)
	{
		String response1=" ";
		String enterString="00";
		int byte_count=2;
		String instruction="44";
        
		if (moduleUnit)
		{
			instruction="*SAV";
			enterString="";
		}
		
		if (openClosed!=0)
		{
			response1=JN.writeJN(realDeviceName+"-"+serialNumber,enterString,instruction,byte_count);
			check_commReady(JN);
		}
		return response1;
	}
	
	/**
	 * Passes all three values to writeWideBandJN unchanged. There is no module branch and no code
	 * or byte count; only the open flag gates it.
	 */
	public String write_wideBand(String enterString, String enterString2, String enterString3, UsbJn JN)
	{
		String response1 = " ";
		if (openClosed!=0) 
			response1=JN.writeWideBandJN(realDeviceName+"-"+serialNumber,enterString,enterString2,enterString3);
		
		return response1;
	}
	
	/**
	 * Passes both values to writeNarrowBandJN, gated only by the open flag.
	 */
	public String write_narrowBand(String enterString, String enterString2, UsbJn JN)
	{
		String response1 = " ";
		if (openClosed!=0) 
			response1=JN.writeNarrowBandJN(realDeviceName+"-"+serialNumber,enterString,enterString2);
		
		return response1;
	}
	
	/**
	 * The path is chosen by GlobalDefines.isModuleHigh on the name, not by moduleUnit. Names it
	 * rejects use getVersionJN; others send ":HSM:IDN?" through readJN with count 1. A closed
	 * device gets " ".
	 */
	public String read_version(UsbJn JN)
	{
		String response1=" ";
		if (openClosed!=0) 
		{
			if (!GlobalDefines.isModuleHigh(realDeviceName))
			{
				response1=JN.getVersionJN(realDeviceName+"-"+serialNumber);
			}
			else
			{
				response1=JN.readJN(realDeviceName+"-"+serialNumber,":HSM:IDN?",1);
			}
		}
		return response1;
	}
}
