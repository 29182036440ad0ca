/*
 * Static checks on device name strings. isModuleUnit chooses between the two unit conventions in
 * DwellTime and the list size limit here. HS1001A/B/C, HS0301, HS1011A, and HS100/HS200/HS300
 * names ending in A or AR are not module units, and every other name is. isEmpty matches only the
 * literal "EMPTY".
 */
package my.prirorix.eobjs;

public class GlobalDefines {
	
	public static boolean isModuleHigh(String realDeviceName)
	{
		if(realDeviceName.startsWith("HSM18") || realDeviceName.startsWith("HSM12") )
			return true;
		else
			return false;
	}

	public static boolean isModuleUnit(String realDeviceName) 
	{
		if (realDeviceName.startsWith("HS1001A")
				|| realDeviceName.startsWith("HS1001B")
				|| realDeviceName.startsWith("HS1001C")
				|| realDeviceName.startsWith("HS0301")) {
			return false;
		}
		if (realDeviceName.startsWith("HS1011A")) {
			return false;
		}
		if ((realDeviceName.startsWith("HS100") || 
          realDeviceName.startsWith("HS200") ||
          realDeviceName.startsWith("HS300"))  &&
          (realDeviceName.endsWith("A") ||
          realDeviceName.endsWith("AR"))) {
			return false;
		} else
			return true;
	}
	//=====================
	public static boolean isEmpty(String input){
		if(input.equals("EMPTY"))
			return true;
		else
			return false;
	}
	//===========================
	public static int getMaxListPoints(String realDeviceName)
	{
		// For example, "HSM3001" counts as a module unit and gets 3232, while "HS2001A" gets 1024.
		if (isModuleUnit(realDeviceName)) {
			return 3232;
		}
		return 1024;
	}

}
