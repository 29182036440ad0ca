/*
 * Appends one line to a fixed log file, with a drive path when os.name contains "Windows" and a
 * home-directory path otherwise. Any failure, such as a missing folder, only prints a message to
 * standard error.
 */
package my.prirorix.eobjs;

import java.io.FileOutputStream;
import java.io.PrintStream;

public class ErrorTracker {

	public static void writeToFile(String tempString)
	{
		String OsName = System.getProperty("os.name");
		String fullpath;
	    if (OsName.contains("Windows"))
	    {
			fullpath = "C:\\dll_output\\PriroRix.txt";
	    }
	    else
	    {
	    	fullpath = "/home/user/java_out/PriroRix.txt";
	    }
		
		try
		{ 
				// Append mode keeps earlier entries in the file.
				FileOutputStream out = new FileOutputStream(fullpath, true);
	            PrintStream p = new PrintStream(out);
	            p.print(tempString + "\n");
	            p.close();
	            out.close();
		}// end of try
		catch (Exception e) {
			System.err.println("Error writing to file");
		}
	}
}
