/*
 * Reads whitespace-separated integer records (replica, number, days, habitat) and writes a ".tot"
 * file in the same directory. Each record is repeated number times as a line
 * "replica\tdays\thabitat". The whole input is buffered first. Failures print a message, and
 * finally closes the output if it was opened.
 */
package kim.stats;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

public class StretchData
{
	private static String filename = "";

	public static void main( String[] args )
	{
	
		if (args.length != 1 )
		{
			System.out.println( "Usage: java StretchData <filename>");
			System.exit(0);
		}
			
		PrintStream ps = null;
		try
		{
			filename = args[0];
			
			File f = new File(filename);
		    
			DataInputStream dis = new DataInputStream( new FileInputStream( f ) );
		
			String data = "";
			String nextLine = "";
			
			// Joined lines are tokenized as one stream, so the positions of line breaks do not
			// matter to parsing.
			while( (nextLine = dis.readLine()) != null )
			{
				data += nextLine +"\n";
			}
			dis.close();
			
			// The output name takes the text before the first dot, so "x.dat" gives "x.tot" and
			// "x.y.dat" gives "x.tot".
			ps = new PrintStream( new FileOutputStream( new File( f.getParentFile(), new StringTokenizer(f.getName(),".",false).nextToken()+".tot") ) );
			
			StringTokenizer st = new StringTokenizer( data );
			
			while( st.hasMoreTokens() )
			{	
				// Each record takes exactly four tokens; leftover tokens trigger the
				// NoSuchElementException handler.
				int replica = Integer.parseInt(st.nextToken()),
					number  = Integer.parseInt(st.nextToken()),
					days	= Integer.parseInt(st.nextToken()),
					habitat	= Integer.parseInt(st.nextToken());
					
				// The record "1 3 5 2" produces three lines of "1\t5\t2"; a zero or negative count
				// produces none.
				for (int i = 0;number>i;i++ )
				{
					ps.println(""+replica+"\t"+days+"\t"+habitat);
				}
			}
			System.out.println("File successfully converted and saved!");
		}
		catch( FileNotFoundException fnfe )
		{
			System.out.println("File not found on: " + filename );
		}
		catch( IOException ioe )
		{
			System.out.println("IOexception" );
		}
		catch( NoSuchElementException nsee )
		{
			System.out.println("HELP" + nsee.getMessage() );
		}
		finally
		{
			if( ps != null )
				ps.close();
		}
	}
}
