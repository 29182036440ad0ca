package my.prirorix.eobjs;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.StringTokenizer;

/**
 * Power calibration table read from a CSV file in the working directory, kept sorted by frequency.
 */
public class PowerLookup 
{
	private String powerLookupFile;
	private LinkedList calList;
	private int maxRecords;
	
	public PowerLookup(String device_name)
	{
		super();
		init(device_name);
	}
	
	private void init(String device_name)
	{
		powerLookupFile = "HolzworthPwrLookup.csv";
		maxRecords = 1000;
    	calList = new LinkedList();
	}
	
	/*Attempts to open and read a properly formatted csv file called "HolzworthPwrLookup.csv"
	 * If the file is not found the routine aborts */
	public void setLookupTable()
	{
		int counter = 0;
		
		try
		{
			//Open the file
			BufferedReader in = new BufferedReader(new FileReader(powerLookupFile));
			
			//Read from the file while there is data to be read
			while(in.ready())
			{
				counter++;
				
				if (counter > maxRecords) { break; }
			
				//Read the line from the file and parse it
				String text = in.readLine();
				StringTokenizer tokenizer = new StringTokenizer(text, ",");
				// Each line needs at least two comma separated fields. A short line throws, which
				// ends the whole load but keeps the rows read before it.
				String string1 = tokenizer.nextToken();
				String string2 = tokenizer.nextToken();
				CalObj calObject =  new CalObj(string1, string2);
			
				//Add the calibration value to the appropriate list
				addToLookupTable(calObject);
			}
		
			//Close the file
			in.close();
		}
		catch(Exception e)
		{
			System.err.println("File input error" + e.getMessage());
		}
		
		return;
	}
	
	/*This method places the properly parsed calibration value into the properly ordered list */
	private void addToLookupTable(CalObj calObject)
	{
		if (calList.size() < 1)
		{
				calList.addFirst(calObject);
			return;
		}	
		Iterator iter = calList.iterator();
		int counter = 0;
		boolean insertComplete = false;
		while (iter.hasNext()) 
		{
			CalObj tempObj = (CalObj)iter.next();
			// The insert goes before the first larger frequency, so equal frequencies keep their
			// file order.
			if (calObject.getCalFreq() < tempObj.getCalFreq())
			{
				calList.add(counter, calObject);
				insertComplete = true;
				break;
			}
			counter++;
		}
		if (!insertComplete)
		{
			calList.addLast(calObject);
		}
		return;
	}
	
	/*This method allows the lookup table to be printed for debugging*/
	public void printLookupTable()
	{
		//Create an iterator and print all objects from the calibration list.
		Iterator iter = calList.iterator();
		while (iter.hasNext()) 
		{
			CalObj tempObj = (CalObj)iter.next();
			System.out.println(tempObj.getCalFreq()+"|"+tempObj.getCalPower());		
		}		 
		return;
	}
   /**
    * Retrieves the correct power to send out to synthesizer
    */
	public Long getPowerLevel(Long freqValue)
	{
		Long powerValue;
		CalObj tempObjPrev;
		
		tempObjPrev = null;
		
		// With fewer than two rows the result is 0.
		if(calList.size() < 2) { return 0L; }
		
		CalObj tempObj = (CalObj) calList.getLast();
		// Outside the table the nearest end value is used, with no extrapolation.
		if (tempObj.getCalFreq() < freqValue) { return tempObj.getCalPower(); }
		tempObj = (CalObj) calList.getFirst();
		if (tempObj.getCalFreq() > freqValue) { return tempObj.getCalPower(); }
		
		Iterator iter = calList.iterator();
		while (iter.hasNext())
		{
			
			tempObj = (CalObj) iter.next();
			// The Long values are compared with ==, which checks the objects rather than the
			// numbers unless unboxed.
			if (tempObj.getCalFreq() == freqValue) { return tempObj.getCalPower(); }
			if (tempObj.getCalFreq() > freqValue) 
			{
				powerValue = interpolatePower(tempObjPrev, tempObj, freqValue);
				return powerValue;
			}
			else { tempObjPrev = tempObj; }
		}
		return 0L;
	}
   /**
    * Uses linear interpolation method to determine the correct power value to send
    * out to the synthesizer
    */
	private Long interpolatePower(CalObj CalOne, CalObj CalThree, Long freqTwo)
	{
		Long solution;
		Long value1, value2, value3;
		value1 = freqTwo - CalOne.getCalFreq();
		value2 = CalThree.getCalPower() - CalOne.getCalPower();
		value3 = CalThree.getCalFreq() - CalOne.getCalFreq();
		// Integer arithmetic truncates. Between (100, 10) and (200, 30), frequency 150 gives
		// 50*20/100+10 = 20.
		solution =(value1 * value2)/value3 + CalOne.getCalPower();
		return solution;
	}
}
