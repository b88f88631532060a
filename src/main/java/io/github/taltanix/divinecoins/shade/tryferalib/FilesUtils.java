/*
 * Writes a string to a file, or reads a whole file back as one string with lines joined by the
 * platform separator.
 */
package io.github.taltanix.divinecoins.shade.tryferalib;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.stream.Collectors;

public class FilesUtils {
	
	public static void writeFile(String location, String toWrite) throws IOException {
		try {
		      // Opening the writer truncates an existing file
		      FileWriter file = new FileWriter(location);
		      // An empty string leaves the file empty, with no newline added.
		      if(!"".equals(toWrite))
		    	  file.write(toWrite + "\n");
		      file.close();
		    } catch (FileNotFoundException e) {
		      throw e; // the caller learns that nothing was written
		    }
	}
	
	public static String readFile(String location) {
		try (BufferedReader br = new BufferedReader(new FileReader(location))) {
			return br.lines().collect(Collectors.joining(System.lineSeparator()));
		} catch (IOException e) {
			e.printStackTrace();
			// A read failure is printed and returns an empty string, the same result as an empty
			// file.
			return "";
		}
	}
	
	

}
