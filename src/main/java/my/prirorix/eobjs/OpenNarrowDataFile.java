/*
 * Lets the user pick a text file through an AWT load dialog and reads its lines, up to a
 * per-device cap, into a list of strings that callers fetch with getImportList. readFromFile calls
 * getFileLocationName, which stores the chosen directory in directoryImport so the next dialog
 * starts there. The list is replaced only after a path has been picked.
 */
package my.prirorix.eobjs;

import java.awt.FileDialog;
import java.awt.Frame;
import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;

public class OpenNarrowDataFile 
{
	private FileDialog fdImport;
	private String directoryImport;
	private String deviceName;
	/**
	 * Upper bound on lines read per file, taken from GlobalDefines for the device name given at
	 * construction.
	 */
	private int maxRecords;
	private ArrayList<String> importList;

	public OpenNarrowDataFile(String deviceN)
	{
		super();
		init(deviceN);
	}
	
	private void init(String deviceN)
	{
		deviceName = deviceN;
		directoryImport = null;
		maxRecords = GlobalDefines.getMaxListPoints(deviceName);
		importList = new ArrayList<String>();
		return;
	}
	
	public String getPath()
	{
		return directoryImport;
	}
	
	private String getFileLocationName()
	{
		fdImport = new FileDialog(new Frame(), "Open", FileDialog.LOAD);
		if (directoryImport != null)
		{
			fdImport.setDirectory(directoryImport);
		}	
		fdImport.setVisible(true);
		
		String fileName = fdImport.getFile();
		String fullpath = fdImport.getDirectory() + fileName;

		if (fullpath != null) 
		{
			directoryImport = fdImport.getDirectory();
		}
        fdImport.dispose();
        
        if (directoryImport == null) { return null; }
        // getFile is null when the dialog is cancelled, so no path is returned and readFromFile
        // leaves the previous list untouched.
        if (fileName == null) { return null; }
        return fullpath;
	}
	
	public void readFromFile()
	{
		int counter = 0;
		String fullpath = getFileLocationName();
		if (fullpath==null) { return; }
		
		if (importList.size() > 0) {importList.clear();} 
		try 
		{
			BufferedReader in = new BufferedReader(new FileReader(fullpath));
			
			while(in.ready()) 
			{
				// The line is counted before the check, so with maxRecords 3 a fourth line raises
				// the counter to 4 and stops the loop, keeping exactly 3 lines.
				counter++;
				
				if(counter > maxRecords) { break; }
				importList.add(in.readLine());
			}
			in.close();
		} 
		catch (Exception e) 
		{
			// A read error keeps any lines already added before it; the list is not cleared again.
			System.err.println("Error reading from the file: " + fullpath);
		}
		return;
	}
	
	public ArrayList getImportList()
	{
		return importList;
	}

	public void setImportList(ArrayList tempList)
	{
		importList = tempList;
	}

}
