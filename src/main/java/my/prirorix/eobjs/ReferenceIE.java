/*
 * Holds the reference-clock choice as a code: 1 for internal, 0 for external 100 MHz and 2 for
 * external 10 MHz. A stored preset is applied by setReferencePreset. Module units use a suffix
 * text form, and other units use a two-digit numeric form.
 */
package my.prirorix.eobjs;

public class ReferenceIE {
	private int referenceIE;
	private int presetReference;
	private String deviceName;
		
	public ReferenceIE(String device_name) {
		init(device_name);
	}
	
	private void init(String device_name) {
		presetReference = 1;
		referenceIE = presetReference;
		deviceName = device_name;
	}
	
	public void setDeviceName(String device_name) {
		deviceName = device_name;
	}
	
	public void setReferenceInternal() {
		referenceIE = 1;
	}
	
	public void setReferenceExternal100() {
		referenceIE = 0;
	}
	
	public void setReferenceExternal10() {
		referenceIE = 2;
	}
	
	public boolean isReferenceInternal() {
		if (referenceIE == 1)
			return true;
		else
			return false;
	}

	public boolean isReferenceExternal100() {
		if (referenceIE == 0)
			return true;
		else
			return false;
	}
	
	public void setReferencePreset() {
		referenceIE = presetReference;
	}
	
	/**
	 * Unmatched module suffixes and unparseable numbers leave the preset unchanged. The numeric
	 * form only chooses internal (0) or external 100 MHz (any other number).
	 */
	public void storeReference(String tempval) {
		if (GlobalDefines.isModuleUnit( deviceName )) {
			if (tempval.endsWith("INT")) {
				presetReference = 1;
			}
			else if (tempval.endsWith("EXT:10MHz") || tempval.endsWith("EXT:10MHZ")) {
				presetReference = 2;
			}
			else if (tempval.endsWith("EXT:100MHz") || tempval.endsWith("EXT:100MHZ")) {
				presetReference = 0;
			}
		}
		else {
			try {
				long templong = Long.parseLong(tempval);
				if (templong == 0)
					presetReference = 1;
				else
					presetReference = 0;
			}
			catch (Exception ex) {
				
			}
		}
		
	}
	
	/**
	 * The numeric form shows both external codes as "01".
	 */
	public String getReferenceDisplay() {
		if (!GlobalDefines.isModuleUnit( deviceName )) {
			if (this.isReferenceInternal())
				return "00";
			else
				return "01";
		}
		else {
			if (this.isReferenceInternal())
				return "INT";
			else if (this.isReferenceExternal100())
				return "EXT:100MHZ";
			else
				return "EXT:10MHZ";
		}
	}
}
