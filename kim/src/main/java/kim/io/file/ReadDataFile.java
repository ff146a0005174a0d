package kim.io.file;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Reads the whole text of a file. Where no file of that name exists, the class-path resource of
 * that name is read, so that the data files shipped in the jar are found wherever the program
 * starts.
 */
public class ReadDataFile {

	private ReadDataFile() {
	}

	public static String getData(String name) throws FileNotFoundException, IOException {
		File file = new File(name);
		InputStream in = file.exists() ? new FileInputStream(file)
				: ReadDataFile.class.getClassLoader().getResourceAsStream(name.replace(File.separatorChar, '/'));
		if (in == null)
			throw new FileNotFoundException(name);
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
		StringBuffer data = new StringBuffer();
		try {
			String line;
			while ((line = reader.readLine()) != null)
				data.append(line).append("\n");
		} finally {
			reader.close();
		}
		return data.toString();
	}
}
