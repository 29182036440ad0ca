/*
 * Builds three parallel lists of device names, serial numbers and IP addresses from two sources: a
 * list string from UsbJn and the Ethernet results held by a DeviceDiscoverer. A refresh first
 * clears the lists, then runs UDP discovery or a single-address query, parses the UsbJn string,
 * and appends the discoverer's results. Entries are always added to all three lists together, so
 * one index describes one device in each. getlistRunning is true only while a refresh is in
 * progress.
 */
package my.prirorix.eobjs;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class DeviceLocator {
	private String allDeviceName;
	private String ipAddr;
	private ArrayList<String> serialList;
	private ArrayList<String> deviceList;
	private ArrayList<String> oldList;
	private ArrayList<String> ipArray;
	private boolean getlistRunning;
	private DeviceDiscoverer discover;

	public DeviceLocator(String alldeviceN) {
		init(alldeviceN);
	}

	private void init(String alldeviceN) {
		ipAddr = "";
		allDeviceName = alldeviceN;
		serialList = new ArrayList<String>();
		oldList = new ArrayList<String>();
		deviceList = new ArrayList<String>();
		ipArray = new ArrayList<String>();
		discover = new DeviceDiscoverer(allDeviceName);
		getlistRunning = false;
	}
	// ---------------------------------------------------------
	private void findManualDevices(String tempIPAddr) {
		if (serialList.size() > 0) { // clear if contents exist
			serialList.clear();
			deviceList.clear();
			ipArray.clear();
		}
		getlistRunning = true;

		// isManualConnection clears the discoverer's own lists and adds at most one entry, so at
		// most one device is copied below.
		boolean deviceFound = discover.isManualConnection(tempIPAddr);

		if (deviceFound) {
			// switch connected to Ethernet
			ArrayList tempList = discover.getDeviceList();
			int i;
			// The entries are copied one by one into this object's lists because the discoverer
			// clears its own lists in place on its next scan.
			for (i = 0; i < tempList.size(); i++) {
				deviceList.add((String) tempList.get(i));
			}
			tempList = discover.getSerialList();
			for (i = 0; i < tempList.size(); i++) {
				serialList.add((String) tempList.get(i));
			}
			tempList = discover.getIPList();
			for (i = 0; i < tempList.size(); i++) {
				ipArray.add((String) tempList.get(i));
			}
		}
		getlistRunning = false;
	}

	// ------------------------------------------------------
	private void findAttachedDevices(UsbJn JN, int allTypes) {
		getlistRunning = true;
		if (serialList.size() > 0) { // clear if contents exist
			serialList.clear();
			deviceList.clear();
			ipArray.clear();
		}

		String returnvalD;
		// Any value other than 1 counts the Ethernet scan as failed, so only UsbJn entries are
		// kept.
		if (allTypes == 1) {
			returnvalD = discover.findAttachedDevices();
		} else
			returnvalD = "FAILEDG";

		String returnval = JN.getListJN("Holzworth", allDeviceName);
		// When both sources fail, the lists stay empty from the clear above.
		if (returnval.equals("FAILEDG") && returnvalD.equals("FAILEDG")) {
			getlistRunning = false;
			return;
		}
		if (!returnval.startsWith("FAIL")) {
			try {
				// The string is expected as bar-separated name,serial pairs. For example,
				// "HS9001,123|HS9002,456" gives two devices, and each gets IP " ".
				StringTokenizer st = new StringTokenizer(returnval, "|");
				while (st.hasMoreTokens()) {
					StringTokenizer st2 = new StringTokenizer(st.nextToken(),
							",");
					while (st2.hasMoreTokens()) {
						deviceList.add(st2.nextToken());
						serialList.add(st2.nextToken());
						// The blank placeholder keeps ipArray the same length as the other two
						// lists.
						ipArray.add(" ");
					}
				}
			} catch (Exception e) {
				// An entry with an odd number of comma tokens makes nextToken throw after its name
				// was added. The lists are emptied to stay aligned, and Ethernet results may still
				// be appended below.
				getlistRunning = false;
				if (deviceList.size() > 0) { // clear if contents exist
					serialList.clear();
					deviceList.clear();
					ipArray.clear();
				}
			}
		}
		if (!returnvalD.equals("FAILEDG")) { // switch connected to Ethernet
			ArrayList tempList = discover.getDeviceList();
			int i;
			for (i = 0; i < tempList.size(); i++) {
				deviceList.add((String) tempList.get(i));
			}
			tempList = discover.getSerialList();
			for (i = 0; i < tempList.size(); i++) {
				serialList.add((String) tempList.get(i));
			}
			tempList = discover.getIPList();
			for (i = 0; i < tempList.size(); i++) {
				ipArray.add((String) tempList.get(i));
			}

		}

		getlistRunning = false;

	}

	// -----------------------------------------------------------------
	public void setCurrentDevice(String devName) {
		discover.setCurrentDeviceName(devName);
	}
	// -------------------------------------------------
	public boolean isEthernet(String serialn)
	{		
		ipAddr = "";
		// The text after the last dash, minus one more character, is taken as the serial. For
		// example, "HS9001 - 1234" has its dash at 7, which gives serial "1234".
		int index = serialn.lastIndexOf("-");
		if (index >= 0) {
			String realSerial = serialn.substring(index + 2,
			         serialn.length());
				String realDevice = serialn.substring(0,index-1);
				ArrayList serialEth = discover.getSerialList();
				// Only the discoverer's list from its last scan is searched, so UsbJn-only devices
				// never match.
				for (int i = 0; i < serialEth.size(); i++) 
				{
					String serialNum = serialEth.get(i).toString();
					if(serialNum.equals(realSerial)){
						 ipAddr = discover.getIPList().get(i).toString();
						 // set ipAddr to share with rest of system
						 discover.setCurrentIP(ipAddr);
						 discover.setCurrentSerial(serialNum);
						 return true;
					}
				}
		}// end of if index
		return false;
	}
	public String getIPAddr()
	{
		return ipAddr;
	}
	// ---------------------------------------------------------
	public boolean isGetListRunning() {
		return getlistRunning;
	}

	// -------------------------------------------
	public ArrayList getAttachedSerialNumbers() {
		// oldList becomes the same list object, not a copy.
		oldList = serialList;
		return serialList;
	}

	// -------------------------------------------
	public ArrayList getAttachedDevices(UsbJn JN) {
		// The live field is returned, so the next refresh clears and refills the list the caller
		// holds.
		findAttachedDevices(JN, 1);
		return deviceList;
	}

	// ----------------------------------------------------
	public ArrayList getAttachedDevicesUsb(UsbJn JN) {
		findAttachedDevices(JN, 0);
		return deviceList;
	}

	// --------------------------------------------------------------
	public ArrayList getAttachedDevicesManEth() {
		// Returns the result of the last refresh without scanning.
		return deviceList;
	}

	// --------------------------------------------------------------
	public ArrayList getManualEthDevices(String tempIP) {
		findManualDevices(tempIP);
		return deviceList;
	}

	// ---------------------------------------------
	public int getLocationSerialNum(String SerialNum) {
		int index = -1;
		// Returns -1 when the serial is absent, and the index otherwise also locates the device
		// and IP.
		index = serialList.indexOf(SerialNum);
		return index;
	}
	// ---------------------------------------
	public ArrayList getIPList()
	{
		return ipArray;
	}
}
