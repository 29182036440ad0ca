/*
 * Lets the user choose a file through an AWT open dialog and reads its lines into a list. The
 * number of lines kept is capped by GlobalDefines.getMaxListPoints for the device. The directory
 * from the last dialog is remembered, reused as the starting folder next time, and returned by
 * getPath. Cancelling the dialog returns before the old list is cleared, so the previous import is
 * kept.
 */
package my.prirorix.eobjs;

import java.awt.FileDialog;
import java.awt.Frame;
import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;

public class OpenDataFile {
	private int maxRecords;

	private String deviceName;

	private ArrayList<String> importList;

	String directoryImport;

	FileDialog fdImport;

	public OpenDataFile(String deviceN){
		init(deviceN);
	}

	private void init(String deviceN){
		directoryImport=null;
		deviceName=deviceN;
		maxRecords=GlobalDefines.getMaxListPoints(deviceName);
		importList=new ArrayList<String>();
	}

	public String getPath(){
		return directoryImport;
	}

	private String getFileLocationName(){
		fdImport=new FileDialog(new Frame(),"Open",FileDialog.LOAD);
		if(directoryImport!=null){
			fdImport.setDirectory(directoryImport);
		}
		fdImport.setVisible(true);
		String fileName=fdImport.getFile();
		String fullpath=fdImport.getDirectory()+fileName;

		if(fullpath!=null){
			directoryImport=fdImport.getDirectory();
		}

		fdImport.dispose();
		if(directoryImport==null){
			return null;
		}

		if (fileName == null){
			return null;
		}
		return fullpath;
	}



	public void readFromFile() {
		int counter=0;
		String fullpath=getFileLocationName();
		if (fullpath == null){
			return;
		}
		if (importList.size() > 0 ){
			importList.clear();
		}
		try{
			BufferedReader in = new BufferedReader(new FileReader(fullpath));
			while (in.ready() == true){
				counter++;
				// With maxRecords of 3, the fourth pass breaks, so at most three lines are added.
				if (counter > maxRecords){
					break;
				}

				importList.add(in.readLine());
			}
			in.close();
		}catch(Exception e){
			System.err.println("Error reading from the file: "+fullpath);
			return;
		}
	}

	public ArrayList getImportList(){
		return importList;
	}

	public void setImportList(ArrayList tempList){
		importList=tempList;
	}
}
