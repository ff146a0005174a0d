package kim.math;

import java.awt.FileDialog;
import java.awt.Frame;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.StringTokenizer;

import kim.io.file.ReadDataFile;

public class Transpose extends Frame {

	String data;
	int[][] values;
	String[] samples;

	/**
	 * Constructor voor de parser
	 * 
	 * @param filename
	 *            bestand waar de prullen inzitten
	 */
	public Transpose(String filename) {
		System.out.println("Read data");
		try {
			data = ReadDataFile.getData(filename);
			System.out.println("Start filling matrix");
			StringTokenizer lines = new StringTokenizer(data, "\n", false);

			StringTokenizer names = new StringTokenizer(lines.nextToken(), "\t");
			int sampleCounter = 0;
			// haal aantal samples op
			int sampleCount = names.countTokens();
			// maak array met het aantal samples
			samples = new String[sampleCount];
			System.out.println("Number of samples: " + sampleCount);

			int bandCounter = 0;
			// haal aantal bands op
			int bandCount = lines.countTokens();
			// maak een matrix met samples X bands
			values = new int[bandCount][sampleCount];
			System.out.println("Number of bands: " + bandCount);

			// haal samplenamen op
			while (names.hasMoreTokens()) {
				samples[sampleCounter] = names.nextToken();
				sampleCounter++;
			}

			while (lines.hasMoreTokens()) {
				StringTokenizer cells = new StringTokenizer(lines.nextToken(), "\t");
				sampleCounter = 0;
				while (cells.hasMoreTokens()) {
					values[bandCounter][sampleCounter] = Integer.parseInt(cells.nextToken());
					sampleCounter++;
				}
				bandCounter++;
			}

			System.out.println("Writing TreeCon file");
			// zonder extensie wordt .tc gewoon achter de naam gezet
			int dot = filename.lastIndexOf(".");
			String baseName = dot < 0 ? filename : filename.substring(0, dot);
			PrintStream uitvoer = new PrintStream(new FileOutputStream(baseName + ".tc"));
			// schrijf aantal karakters op
			uitvoer.println(bandCount);
			// schrijf de datum weg
			int binary = 0;
			for (int x = 0; x < sampleCount; x++) {
				uitvoer.println(samples[x]);
				for (int y = 0; y < bandCount; y++) {
					if (values[y][x] == 0)
						binary = 0;
					else
						binary = 1;
					uitvoer.print(binary);
				}
				uitvoer.println("");
			}
			uitvoer.close();
			System.exit(0);
		} catch (FileNotFoundException fnfe) {
			System.out.println(fnfe);
			System.exit(1);
		} catch (IOException ioe) {
			System.out.println(ioe);
			System.exit(1);
		}
	}

	/**
	 * Hoofdprogramma
	 * 
	 * @param args
	 *            Array with optional parameters
	 */
	public static void main(String args[]) {
		System.out.println("Starting App");
		if (args.length == 1)
			new Transpose(args[0]);
		else {
			Frame f = new Frame();
			FileDialog fd = new FileDialog(f, "Open file for Transposer!");
			fd.show();
			if (fd.getFile() == null)
				System.exit(2);
			String fileName = fd.getDirectory() + fd.getFile();
			new Transpose(fileName);
		}
	}
}
