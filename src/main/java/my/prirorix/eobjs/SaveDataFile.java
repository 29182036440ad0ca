/*
 * Asks for a save location through a modal AWT file dialog and writes a list there, one element's
 * toString per line. The chosen directory is kept so the next dialog opens in it.
 */
package my.prirorix.eobjs;

import java.awt.FileDialog;
import java.awt.Frame;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;

public class SaveDataFile {
	FileDialog fdFile;
	String directoryFile;
	
	public SaveDataFile() {
		init();
	}
	
	private void init() {
		directoryFile = null;
	}
	
	public String getPath() {
		return directoryFile;
	}
	
	/**
	 * Returns null when the dialog yields no directory or no file name, as when it is cancelled.
	 */
	private String getFileLocationName() {
		fdFile = new FileDialog(new Frame(), "Save Data", FileDialog.SAVE);
		if (directoryFile != null)
			fdFile.setDirectory(directoryFile);
		fdFile.setVisible(true);
		String fileName = fdFile.getFile();
		String fullpath = fdFile.getDirectory()+fdFile.getFile();
		if (fullpath != null) {
			directoryFile = fdFile.getDirectory();
		}
		fdFile.dispose();
		if (directoryFile == null)
			return null;
		else if (fileName == null)
			return null;
		return fullpath;
	}
	
	public void writeToFile(ArrayList tempList) {
		// An empty list returns before any dialog is shown.
		if (tempList.size() < 1)
			return;
		String fullpath = getFileLocationName();
		if (fullpath == null)
			return;
		
		try {
			FileOutputStream out = new FileOutputStream(fullpath);
			PrintStream p = new PrintStream (out);
			for (int i = 0 ; i < tempList.size() ; i++) {
				p.println (tempList.get(i).toString());
			}
			p.close();
		}
		catch (Exception ex) {
			// A failure while opening or writing is only logged, with a fixed message.
			ErrorTracker.writeToFile("Error writing to file");
		}
	}
}
