package my.prirorix.eobjs;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.StringTokenizer;

public class DeviceDiscoverer {
	private DatagramSocket socket;
	private DatagramPacket packet;
	private String allDeviceName;
	private String currentDeviceName;
	private String currentSerial;
	private String currentIP;
	private ArrayList<String> receiveList;
	private ArrayList<String> serialList;
	private ArrayList<String> deviceList;
	private ArrayList<String> ipAddrList;
	final int AnnouncePort = 30303;
	private long  removeCounter;
	
	public DeviceDiscoverer(String alldeviceN) {
		init(alldeviceN);
	}

	private void init(String alldeviceN) {
		allDeviceName = alldeviceN;
		receiveList = new ArrayList<String>(); 
		serialList = new ArrayList<String>(); 
		deviceList = new ArrayList<String>(); 
		ipAddrList = new ArrayList<String>(); 
		currentDeviceName = "";
		currentSerial = "";
		currentIP = "";
		removeCounter = 0;	
	}
	
	public void setCurrentIP(String tempval)
	{
		currentIP = tempval;
	}
	public void setCurrentSerial(String tempval)
	{
		currentSerial = tempval;
	}
	public void setCurrentDeviceName(String tempval)
	{
		if (tempval.length() < 3)	{
			currentIP = "";
			currentSerial = "";
		}
		currentDeviceName = tempval;
		removeCounter = 0;
	}

	public ArrayList getSerialList()
	{
		return serialList;
	}
	public ArrayList getIPList()
	{
		return ipAddrList;
	}
	
	public ArrayList getDeviceList()
	{
		return deviceList;
	}
	
   //------------------------------------------------------------------
	public String findAttachedDevices()
	{
		String returnString = "FAILEDG";
		
		byte[] buf = new byte[100];
		String discoveryStr = "Discovery: Who is out there?\u0000\n";
		String received = " ";
		
		// Clear the receiveList (temp list)
		if (receiveList.size() > 0) {
			receiveList.clear();
		}
		if (serialList.size() > 0) { //clear if contents exist
			serialList.clear();
			deviceList.clear();
			ipAddrList.clear();
		}
		try {

			socket = new DatagramSocket(AnnouncePort);
			socket.setSoTimeout(1000); // 1 second

			// The broadcast address will route the transmitted packet to
			// any/all devices on the local Nat for 30303 socket (which
			// the devices are listening)
			InetAddress address = InetAddress
					.getByName(System.getProperty("prirorix.broadcast", "255.255.255.255"));

			packet = new DatagramPacket(discoveryStr.getBytes(),
					discoveryStr.length(), address, AnnouncePort);
			socket.send(packet);

			// Read all receive port responses.
			for (int i = 0; i < buf.length; i++)
				buf[i] = 0x20;
			packet = new DatagramPacket(buf, buf.length);
			socket.receive(packet);
			received = new String(packet.getData());
			String hostName;

			for (int k = 0; k < 50000; k++) {
				for (int i = 0; i < buf.length; i++)
					buf[i] = 0x20;

				packet = new DatagramPacket(buf, buf.length);
				try {
					socket.receive(packet);
				} catch (SocketTimeoutException soEx) {
					break;
				}
				if (new String(packet.getData()).trim().length() == 0)
					break; // get out of for loop

				if (packet.getLength() < 36) {// response too short
					continue;
				}
				received = new String(packet.getData());
				received = received.replace("\r\n", "|"); // replace Cr Lf with bar
				StringTokenizer st = new StringTokenizer(received, "|");
				if (st.countTokens() > 1) {
					hostName = st.nextToken();
				} else
					hostName = received;

				if (received.isEmpty())
					break;
				//Fills up receiveList with IP address and
				//hostname/serial number
				received = packet.getAddress().getHostAddress() + "|" + hostName;
				receiveList.add(received);
			}// for (k=
			closeUDPSocket();
			processReceiveList();
			if (receiveList.size() > 0) {
				returnString = "PASSEDG";
			}
		} catch (IOException soEx) {
			closeUDPSocket();
			if (receiveList.size() > 0) {
				returnString = "PASSEDG";
			}
		}	
		return returnString;		
	} // end of method
	
	
	//---------------------------------------------------------------------------	
	private int processReceiveList()
	{
		int i,returnInt = 0;
		String ipAddr,tempDevice,hostName,tempSerial;
		for (i=0; i < receiveList.size(); i++)
		{
			StringTokenizer st = new StringTokenizer(receiveList.get(i), "|");
			if(st.countTokens() < 2){
				continue;
			}
			ipAddr = st.nextToken();
			hostName = st.nextToken();
			StringTokenizer st2 = new StringTokenizer(hostName, "-");
			if(st2.countTokens() >= 2){
				tempDevice = st2.nextToken();
				tempSerial = st2.nextToken();
			}else{
				continue;
			}
			//launch each device discovered to get additional information
			if (!holzworthDeviceFound(tempDevice)) {
				//check to see if HCM3 or 7 device
				if(!hcmFound(tempDevice))
					continue;
				if(ipAddr.equals(currentIP))
				{
					tempDevice = currentDeviceName;
					tempSerial = currentSerial;
				}else{
					//get IDN test
					DeviceObject devO = getIDN(tempDevice, ipAddr);
					if (devO == null)
						continue;
					else{
						tempDevice = devO.getDeviceName();
						tempSerial = devO.getSerialNum();
					}
				}
			}
			returnInt = returnInt + getDeviceInfo(ipAddr,tempDevice,tempSerial);
		}
		return returnInt;
	}
	//------------------------------------------------------------------------
	public DeviceObject getIDN(String inputDevice, String ipAddr) {
		String instrucByte = ":IDN?";
		TcpClient tcpClient = new TcpClient();
		tcpClient.openTcpSocket(ipAddr, 2);
		// check to see if HSE
		if (inputDevice.startsWith("HCM7")) {
			instrucByte = ":HSE:IDN?";
		}
		if (!tcpClient.isOpen()) {
			return null;
		}
		String tempResponse = tcpClient.sendTcpRequest(instrucByte);
		if (!tempResponse.contains(",")) {
			tcpClient.closeTCPSocket();
			return null;
		}
		StringTokenizer st = new StringTokenizer(tempResponse, ",");
		tcpClient.closeTCPSocket();
		// split this string and save info, should contain five tokens
		if (st.countTokens() < 5) {
			tcpClient.closeTCPSocket();
			return null;
		}
		st.nextToken();
		st.nextToken();
		st.nextToken();
		st.nextToken();
		StringTokenizer st2 = new StringTokenizer(st.nextToken(), "-");
		if (st2.countTokens() < 2) {
			return null;// not a supported device
		}
		String tempDevice = st2.nextToken();
		String tempSerial = st2.nextToken();
		if (!holzworthDeviceFound(tempDevice))// not a supported device
		{
			return null;
		}
		DeviceObject devO = new DeviceObject(tempDevice, tempSerial);
		return devO;
	}
	//------------------------------------------------------------------------
   public boolean isManualConnection(String ipAddr)
	{
		String instrucByte = ":IDN?";
		if (serialList.size() > 0) { //clear if contents exist
			serialList.clear();
			deviceList.clear();
			ipAddrList.clear();
		}
		TcpClient tcpClient = new TcpClient();			
		tcpClient.openTcpSocket(ipAddr, 2);			
		if (tcpClient.isOpen())
		{						
			String tempResponse = tcpClient.sendTcpRequest(instrucByte);
			if(!tempResponse.contains(",")){
			   //check to see if HSE
				instrucByte = ":HSE:IDN?";
				tempResponse = tcpClient.sendTcpRequest(instrucByte);
				if(!tempResponse.contains(",")){
					tcpClient.closeTCPSocket();
					return false;
				}
			}
			StringTokenizer st = new StringTokenizer(tempResponse, ",");
			tcpClient.closeTCPSocket();
			//split this string and save info, should contain five tokens
			if (st.countTokens() < 5) {
				tcpClient.closeTCPSocket();
				return false;
			}
		   st.nextToken();st.nextToken();st.nextToken();st.nextToken();
		   StringTokenizer st2 = new StringTokenizer(st.nextToken(), "-");
		   if(st2.countTokens() < 2) 
		   	return false;//not a supported device
		   String tempDevice = st2.nextToken();
		   String tempSerial = st2.nextToken();
		   if (!holzworthDeviceFound(tempDevice))//not a supported device
		   	return false;
		   getDeviceInfo(ipAddr,tempDevice,tempSerial);
		   return true;			
		}else{
			return false;
		}			
	}
   //helper method-------------------------------------------    
  	private int getDeviceInfo(String ipAddr,String deviceName,String serialName)
  	{
  		int returnInt=0;
  		
  		if (!serialList.contains(serialName)) {
				returnInt++;
				deviceList.add(deviceName);
				serialList.add(serialName);
				ipAddrList.add(ipAddr);
		}
		return returnInt;
  	}			
	//-------------------------------------------------
	private boolean hcmFound(String tempDevice)
	{
		if (tempDevice.startsWith("HCM3") || tempDevice.startsWith("HCM7")) {
			return true;
		}
		return false;
	}	
	//-------------------------------------------
	private boolean holzworthDeviceFound(String tempDevice)
	{
		String newDevice = tempDevice;
		char endChar = newDevice.charAt(newDevice.length()-1);
		//take off last character if a letter
		if (Character.isLetter(endChar))
			newDevice = newDevice.substring(0,(newDevice.length()-1));
			
		endChar = newDevice.charAt(newDevice.length()-1);
		//take off last character if a letter
		if (Character.isLetter(endChar))
			newDevice = newDevice.substring(0,(newDevice.length()-1));
			
		endChar = newDevice.charAt(newDevice.length()-1);
		//take off last character if a letter
		if (Character.isLetter(endChar))
			newDevice = newDevice.substring(0,(newDevice.length()-1));
		
		if (allDeviceName.contains(newDevice))
			return true;
		else
			return false;
	}
   //------------------------------------------------------
	private void closeUDPSocket()
	{
		if (socket != null) {
			socket.close();
		}
	}
}
