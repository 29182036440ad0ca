package my.prirorix.eobjs;

public class CalObj {

	private Long freqValue;						//in Hz
	private Long dbValue;						//in 10 * dbm

	public CalObj(){
		
	}
	
	/**
	 * Inputs are in GHz and dB. If either string fails to parse, both values are set to zero
	 * together, so callers see 0 Hz and 0 rather than a half-converted pair.
	 */
	public CalObj(String freqValueS, String dbValueS){
		Double freqTemp, dbTemp;
		try{
			freqTemp = Double.parseDouble(freqValueS);
			dbTemp = Double.parseDouble(dbValueS);
			
			//convert GHz to Hz
			freqTemp = freqTemp * 1000000000.0;
			//convert to tenths of a db
			dbTemp = dbTemp * 10.0;
			
			// The cast truncates toward zero, e.g. 2.55 dB becomes 25.5 and is stored as 25.
			freqValue = (long)(freqTemp.doubleValue());
			dbValue = (long)(dbTemp.doubleValue());
			
		}catch(Exception e){
			freqValue = 0L;
			dbValue = 0L;
		}
	}
	
	public Long getCalFreq() {
		return freqValue;
	}

	public Long getCalPower() {
		return dbValue;
	}
}
