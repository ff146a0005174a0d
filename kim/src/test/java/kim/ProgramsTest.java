/*
 * Runs command-line programs inside a temporary folder that JUnit removes after each test, and
 * checks the files they write. Transpose runs in a child JVM, so its exit code can be read.
 * StretchData and RotateData run in this JVM.
 */
package kim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import kim.stats.RotateData;
import kim.stats.StretchData;

public class ProgramsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Runs a main class in a child JVM on this class path.
	 * 
	 * @return what it printed, after its exit code
	 */
	public static String run(File directory, String... mainAndArgs) throws Exception {
		// The three leading slots hold this runtime's java executable, the -cp flag and the
		// current class path; the main class and its arguments follow.
		String[] command = new String[mainAndArgs.length + 3];
		command[0] = new File(System.getProperty("java.home"), "bin/java").getPath();
		command[1] = "-cp";
		command[2] = System.getProperty("java.class.path");
		System.arraycopy(mainAndArgs, 0, command, 3, mainAndArgs.length);
		Process p = new ProcessBuilder(command).directory(directory).redirectErrorStream(true).start();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		// Output is drained before waitFor, since a child that fills the pipe would block and
		// never exit; error output is merged into the same stream.
		for (int n; (n = p.getInputStream().read(buffer)) > 0;)
			out.write(buffer, 0, n);
		// The exit code comes first, so callers test for success with startsWith("0\n").
		return p.waitFor() + "\n" + out;
	}

	static String read(File f) throws Exception {
		return new String(Files.readAllBytes(f.toPath()), "UTF-8");
	}

	@Test
	public void transposeWritesATreeConFile() throws Exception {
		File bands = folder.newFile("bands.txt");
		Files.write(bands.toPath(), "s1\ts2\ts3\n1\t0\t5\n0\t0\t2\n".getBytes("UTF-8"));
		String printed = run(folder.getRoot(), "kim.math.Transpose", bands.getPath());
		assertTrue(printed, printed.startsWith("0\n"));
		// The first line holds the 2 data rows. Each column follows as its header, then one digit
		// per row, with any nonzero value written as 1: s3 holds 5 and 2, written 11.
		assertEquals("2\ns1\n10\ns2\n00\ns3\n11\n", read(new File(folder.getRoot(), "bands.tc")));
		assertTrue(run(folder.getRoot(), "kim.math.Transpose", "missing.txt").startsWith("1\n"));
	}

	@Test
	public void stretchAndRotateRepeatEachLine() throws Exception {
		File data = folder.newFile("counts.data.txt");
		Files.write(data.toPath(), "1 2 10 3\n2 1 12 4\n".getBytes("UTF-8"));
		File tot = new File(folder.getRoot(), "counts.tot");
		StretchData.main(new String[] { data.getPath() });
		// The second field of each input line is a repeat count and is dropped from the output:
		// the first line appears twice, the second once.
		assertEquals("1\t10\t3\n1\t10\t3\n2\t12\t4\n", read(tot));
		// Deleting the file makes the next read see what RotateData wrote rather than
		// StretchData's copy.
		tot.delete();
		RotateData.main(new String[] { data.getPath() });
		assertEquals("1\t10\t3\n1\t10\t3\n2\t12\t4\n", read(tot));
	}
}
