/*
 * Loads pairs of internet country code and country name from a tab- and newline-separated file
 * through ReadDataFile. They go into the static allCountries table, keyed by country name. Each
 * construction re-reads the file into the same shared table. A read failure is printed and leaves
 * the data empty, so nothing is added.
 */
package kim.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.StringTokenizer;

import kim.io.file.ReadDataFile;

/**
 * This class contains all the internet country codes and their countries
 * 
 * Each code can be found in the 'allCountries'-Hashtable.
 */
public class CountryCodes implements Serializable
{

	static final long 	serialVersionUID 	= -6598336445710859950L;
	public static Hashtable allCountries = new Hashtable();
	
	public CountryCodes()
	{
		String data = "";
		try{
							data = ReadDataFile.getData
									(
											"kim" +File.separator+ "util" +File.separator+ "internetCountryCodes.txt"
									);
		}
		catch(FileNotFoundException fnfe) {System.out.println(fnfe);}
		catch(IOException ioe)			  {System.out.println(ioe); }
		
		// Runs of delimiters collapse, so an empty field is skipped. The pairs after it then shift
		// by one token, and "\r" is included so CRLF files parse.
		StringTokenizer st 	= new StringTokenizer(data,"\t\n\r");
		String code 	= "";
		String country 	= "";
		while( st.hasMoreTokens() )
		{
			code = st.nextToken();
			// An odd number of tokens makes this call throw NoSuchElementException.
			country = st.nextToken();
			// A country listed twice keeps the code from its last line.
			allCountries.put( country, code );
		}
	}
}
