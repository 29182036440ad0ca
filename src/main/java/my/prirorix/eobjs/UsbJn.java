package my.prirorix.eobjs;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class UsbJn {

	/****************************************************************
	 * Local Variables
	 ***************************************************************/
	private boolean isTcp=false;
	private String ipAddr="";
	private TcpClient tcpClient=null;
	/****************************************************************
	 * Native Functions
	 ***************************************************************/
	static {
		// Picks the native library by OS and architecture; any other OS loads nothing and the
		// native calls fail when first used.
		String OsName = System.getProperty("os.name");
		if (OsName.contains("Windows")) {
			System.loadLibrary("HolzworthHS1001"); 
		} 
		else if (OsName.contains("Linux")) {
			String osType = System.getProperty("os.arch");
			if (osType.contains("i386")) {
				System.loadLibrary("HolzworthHS1001_32");
			} else {
				System.loadLibrary("HolzworthHS1001_64");
			}
		}
	}
	private native String getListUsb(String manuf,String device);
	private native String openDeviceUsb(String manuf,String device, String serial_num);
	private native String writeUsb(String serialnum,String enterString, String instrucByte,int byte_count);
	private native String getVersionD(String serialnum);
	private native String writeWideBandUsb(String serialnum,String strfreq, String strpower, String strDwl);
	private native String writeNarrowBandUsb(String serialnum,String strfreq, String strDwl);
	private native String readUsb(String serialnum, String instrucID, int instrucLen);
	private native void closeUsb();
	/*****************************************************************
	 * Local Functions
	 ****************************************************************/
	public boolean isTcp(){
		return isTcp;
	}
	
	public void setTcp(boolean tempTcp){
		if(isTcp == true && !tempTcp){
			//We no longer need this TCP socket
			//close it
			this.closeTCPSocket();
		}
		isTcp=tempTcp;
	}
	
	public boolean setIPAddr(String tempVal){
		boolean returnVal=false;//Means this is invalid
		ipAddr=tempVal;
		// The socket is opened only when TCP is already enabled, so setTcp(true) must be called
		// before this, and an address of five characters or fewer is rejected.
		if(ipAddr.length()>5 && isTcp){
			//we are trying to set the IP address
			//and enable tcp
			returnVal=initializeSocket();
		}
		if(returnVal)
			return true;
		else
			return false;
	}
	
	private boolean initializeSocket(){
		//this will attempt to open the socket
		//using the IP Address
		if(tcpClient != null){
			//close whatever we had if anything
			this.closeTCPSocket();
		}
		tcpClient = new TcpClient();
		// The second argument 3 is passed through to TcpClient as is.
		tcpClient.openTcpSocket(ipAddr, 3);
		if (tcpClient.isOpen()){
			//Client Connected
			return true;
		}
		else{
			return false;
		}

	}
	
	public boolean isConnected(){
		if(this.isTcp){
			// With TCP on and no client yet, nothing is connected.
			return this.tcpClient != null && this.tcpClient.isConnected();
		}
		else{
			return true;//USB means we are always connected
		}
	}
	
	public void closeTCPSocket(){
		// Closes only while TCP is flagged on and a socket was made, which is why setTcp closes
		// before clearing the flag.
		if(this.isTcp && tcpClient != null){
			tcpClient.closeTCPSocket();
		}
	}
	/*
	 * 
	 * Functions that will be called from the driver
	 */
	public String getListJN(String manuf,String device){
		String response="";
		response=getListUsb(manuf,device);
		return response;
	}
	
	public int openDeviceJN(String manuf,String device, String serial_num){
		if(isTcp){
			if(tcpClient.isOpen()){
				//Device Opened
				return 1;
			}
			else{
				//Device NOT Opened
				return 0;
			}
		}
		else{
			String response="";
			response=openDeviceUsb(manuf,device,serial_num);
			if(response.equals("SUCCESSO")){
				//we know that our device has opened successfully
				return 1;
			}
			else{
				//Device NOT Opened
				return 0;
			}
		}
	}
	
	public String writeWideBandJN(String serialnum,String strfreq, String strpower, String strDwl){
		String response="";
		try{
			if(isTcp){
				response=processWideList(serialnum,strfreq,strpower,strDwl);
				return response;
			}
			else{
				response=writeWideBandUsb( serialnum, strfreq, strpower, strDwl);
				if(!response.equals("FAILEDW")){
					return "1";
				}
				else{
					return "0";
				}
			}
		}
		catch(Exception e){
			return "0";
		}
		
	}
	
	public String writeNarrowBandJN(String serialnum,String strfreq, String strDwl){
		String response="";
		try{
			if(isTcp){
				response=processNarrowList(serialnum,strfreq,strDwl);
				return response;
			}
			else{
				response=writeNarrowBandUsb(serialnum,strfreq,strDwl);
				if(!response.equals("FAILEDW")){
					return "1";
				}
				else{
					return "0";
				}
			}
		}
		catch(Exception e){
			return "0";
		}
	}
	
	public String writeJN(String serialnum,String enterString, String instrucByte,int byte_count){
		String response="";
		try{
			if(isTcp){
				// Over TCP the instruction prefix goes first and the reply text is returned, while
				// USB returns "1" or "0".
				response=tcpClient.sendTcpRequest(instrucByte+enterString);
				return response;
			}
			else{
				response=writeUsb( serialnum, enterString, instrucByte, byte_count);
				if(!response.equals("FAILEDW")){
					return "1";
				}
				else{
					return "0";
				}
			}
		}
		catch(Exception e){
			return "0";
		}
		
	}
	/*
	 * In this function for read we need to check if the
	 * requested instruction is a special one (IDN or list read)
	 * and handle it over TCP accordingly
	 * */
	
	public String readJN(String serialnum, String instrucByte, int byte_count){
		try{
			String response="";
			if(isTcp){
				//we have a tcp socket
				if(instrucByte.endsWith(":IDN?N")){
					//this will check if this is the short string
					//to read the SN from the device
					String tempResponse=tcpClient.sendTcpRequest(instrucByte);

					StringTokenizer st = new StringTokenizer(tempResponse,",");
					// Fewer than four comma fields is treated as a bad reply and gives an empty
					// string rather than throwing.
					if (st.countTokens() < 4){
							//it appears that we did not get the correct response
						response="";
					}
					else{
						st.nextToken();
						response=st.nextToken();
					}
				}
				else if(instrucByte.endsWith(":IDN?")){
					String tempResponse=tcpClient.sendTcpRequest(instrucByte);
					/*For the case of IDN we got a string
					 * Param 4 is what we want, which 
					 * will contain the firmware version
					 * 
					 */

					StringTokenizer st = new StringTokenizer(tempResponse,",");
					if (st.countTokens() < 4){
							//it appears that we did not get the correct response
						response="";
					}
					else{
						st.nextToken();
						st.nextToken();
						st.nextToken();
						// Only the fourth comma field is used, reduced to its digits by parseFW.
						response = this.parseFW(st.nextToken());
					}
				}
				else if(instrucByte.endsWith(":READWIDELIST?")){
					response=readWideList(serialnum);
				}
				else if(instrucByte.endsWith(":READNARROWLIST?")){
					response=readNarrowList(serialnum);
				}
				else{
					response=tcpClient.sendTcpRequest(instrucByte);
				}
			}
			else{
				//we don't have a tcp socket
				response=readUsb(serialnum, instrucByte, byte_count);
			}
			return response;
		}
		catch(Exception e){
			// Any exception, including a null tcpClient when TCP is on without a socket, is
			// reported as "0".
			return "0";
		}
	}
	
	public String getVersionJN(String serialnum){
		String response="";
		if(isTcp){
			response = this.readJN(serialnum, ":IDN?", 1);
		}
		else{
			response=getVersionD(serialnum);
		}
		return response;
	}
	
	public int closeAllJN(){
		// The USB handle and the TCP socket are both closed regardless of mode; the result is
		// always 0.
		closeUsb();
		this.closeTCPSocket();
		return 0;
	}
	
	/*****************************************************************
	 * Local Functions
	 ****************************************************************/	
	private String parseFW(String inputS){
		String returnString="";
		// Keeps only the digit characters, e.g. "v1.2.3" becomes "123"; no digits gives "0".
		for(int i=0; i<inputS.length(); i++){
		    char c = inputS.charAt(i);
		    if(Character.isDigit(c)){
		       returnString=returnString.concat(Character.toString(c));
		    }
		}
		if (returnString.length() < 1){
			returnString="0";
		}
		return returnString;
	}
	
	private String processWideList(String serialnum,String strfreq, String strpower, String strDwl){
		final int MAX_LIST_HSM=3232;
		ArrayList<String> freqList = new ArrayList<String>();
		ArrayList<String> powerList = new ArrayList<String>();
		ArrayList<String> dwlList = new ArrayList<String>();

		int i;
		int totalPoints;
		
		//Parse the frequency into a array list
		StringTokenizer st = new StringTokenizer(strfreq, "|");			
		
		//---------------------  Construct Frequency List ---------------------------

		int counterFreq = st.countTokens();
		// Tokens past MAX_LIST_HSM are dropped, so at most 3232 points are sent, and totalPoints
		// is the number of frequencies actually kept.
		for(i = 0; i<counterFreq && i < MAX_LIST_HSM; i++){
			freqList.add(st.nextToken());
		}
		// The frequency list alone sets the point count; power and dwell lists are expected to
		// have at least this many entries or get() below throws, which the caller turns into "0".
		totalPoints=i;
		//---------------------  Construct Power List ---------------------------
		st = new StringTokenizer(strpower, "|");

		int counterPwr = st.countTokens();
		for(i = 0; i<counterPwr && i < MAX_LIST_HSM; i++){
			powerList.add(st.nextToken());
		}
		
		//---------------------  Construct Dwell List ---------------------------
		st = new StringTokenizer(strDwl, "|");
		

		int counterDwl = st.countTokens();
		for(i = 0; i<counterDwl && i < MAX_LIST_HSM; i++){
			dwlList.add(st.nextToken());
		}
		
		// Missing dwell values are padded with "0" only up to the power list length, e.g. 5 powers
		// and 3 dwells gives dwells d1,d2,d3,0,0.
		if(dwlList.size() < powerList.size()){
			int tempSize=powerList.size()-dwlList.size();
			for(i=0; i<tempSize; i++){
				dwlList.add("0");
			}
		}
		
		// The point count is written before the points, and each point line is numbered from 1,
		// e.g. "1,<freq>,<power>,<dwell>" sent with prefix ":MOD:LIST:WIDE:".
		writeJN(serialnum,Integer.toString(totalPoints),":MOD:LIST:WIDE:PTS:",1);
		for(i=0; i<totalPoints; i++){
			String writeString=Integer.toString(i+1);
			writeString = writeString.concat(",");
			writeString = writeString.concat(freqList.get(i));
			writeString = writeString.concat(",");
			writeString = writeString.concat(powerList.get(i));
			writeString = writeString.concat(",");
			writeString = writeString.concat(dwlList.get(i));
			writeJN(serialnum,writeString,":MOD:LIST:WIDE:",1);
		}

		// Always reports "1" because the individual writeJN results are not checked.
		return "1";
	}
	
	private String readWideList(String serialnum){
		/*
		 * We need to read how many points are in the List 
		 * and then read each lines power and frequency value
		 * and put it into one long string
		 * 
		 */
		String returnBuf="";
		final int MAX_LIST_HSM=3232;
		int i;
		int totalPoints;
		String response="";
		response=tcpClient.sendTcpRequest(":MOD:LIST:WIDE:PTS?");
		try{
			// A non-numeric point count, or a count above the list limit, yields an empty string
			// instead of a partial list.
			totalPoints = Integer.parseInt(response);
		}
		catch(Exception e){
			return "";
		}
		if (totalPoints > MAX_LIST_HSM){
			return "";
		}
		
		for(i=0; i<totalPoints; i++){
			try{
				// Each point query is spaced 10 ms apart; an interrupted sleep is only logged and
				// the read continues.
				Thread.sleep(10);
			}
			catch(Exception e){
				System.out.println("Error in sleep in readWideList!");
			}
			if(i>0){
				// Points are joined with "|" so the result uses the same separator the write path
				// parses.
				returnBuf=returnBuf.concat("|");		
			}
			//we got the total points
			//the form of instruction should be like :MOD:LIST:WIDE?1
			String instrucID = ":MOD:LIST:WIDE?" + Integer.toString(i+1);
			response=tcpClient.sendTcpRequest(instrucID);
			returnBuf=returnBuf.concat(response);
		}
		return returnBuf;
	}

	private String processNarrowList(String serialnum,String strfreq, String strDwl){
		final int MAX_LIST_HSM=3232;
		ArrayList<String> freqList = new ArrayList<String>();
		ArrayList<String> dwlList = new ArrayList<String>();

		int i;
		int totalPoints;
		
		//Parse the frequency into a array list
		StringTokenizer st = new StringTokenizer(strfreq, "|");			
		
		//---------------------  Construct Frequency List ---------------------------

		int counterFreq = st.countTokens();
		for(i = 0; i<counterFreq && i < MAX_LIST_HSM; i++){
			freqList.add(st.nextToken());
		}
		totalPoints=i;
		
		//---------------------  Construct Dwell List ---------------------------
		st = new StringTokenizer(strDwl, "|");
		

		int counterDwl = st.countTokens();
		for(i = 0; i<counterDwl && i < MAX_LIST_HSM; i++){
			dwlList.add(st.nextToken());
		}
		
		// In the narrow list the padding follows the frequency list, so every point up to
		// totalPoints has a dwell value.
		if(dwlList.size() < freqList.size()){
			int tempSize=freqList.size()-dwlList.size();
			for(i=0; i<tempSize; i++){
				dwlList.add("0");
			}
		}
		
		// Same order as the wide list: point count first, then "index,freq,dwell" lines numbered
		// from 1.
		writeJN(serialnum,Integer.toString(totalPoints),":MOD:LIST:NARROW:PTS:",1);
		for(i=0; i<totalPoints; i++){
			String writeString=Integer.toString(i+1);
			writeString = writeString.concat(",");
			writeString = writeString.concat(freqList.get(i));
			writeString = writeString.concat(",");
			writeString = writeString.concat(dwlList.get(i));
			writeJN(serialnum,writeString,":MOD:LIST:NARROW:",1);
		}

		return "1";
	}
	
	private String readNarrowList(String serialnum){
		/*
		 * We need to read how many points are in the List 
		 * and then read each line's values
		 * and put it into one long string
		 * 
		 */
		String returnBuf="";
		final int MAX_LIST_HSM=3232;
		int i;
		int totalPoints;
		String response="";
		response=tcpClient.sendTcpRequest(":MOD:LIST:NARROW:PTS?");
		try{
			totalPoints = Integer.parseInt(response);
		}
		catch(Exception e){
			return "";
		}
		if (totalPoints > MAX_LIST_HSM){
			return "";
		}
		
		for(i=0; i<totalPoints; i++){
			try{
				Thread.sleep(10);
			}
			catch(Exception e){
				System.out.println("Error in sleep in readNarrowList!");
			}
			if(i>0){
				returnBuf=returnBuf.concat("|");		
			}
			//we got the total points
			//the form of instruction should be like :MOD:LIST:NARROW?1
			String instrucID = ":MOD:LIST:NARROW?" + Integer.toString(i+1);
			response=tcpClient.sendTcpRequest(instrucID);
			returnBuf=returnBuf.concat(response);
		}
		return returnBuf;
	}
}
