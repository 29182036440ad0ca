/*
 * Holds the device name and serial number pair that DeviceDiscoverer.getIDN builds from a parsed
 * identification reply.
 */
package my.prirorix.eobjs;

public class DeviceObject {
	String deviceName;
	String serialNumber;
	
	public DeviceObject(String devN, String serialN) {
		init(devN, serialN);
	}

	private void init(String devN, String serialN) {
		deviceName = devN;
		serialNumber = serialN;		
	}
	
	public String getDeviceName(){
		return deviceName;
	}
	public String getSerialNum(){
		return serialNumber;
	}

}
