// Stand-in for the module runtime's Phone: runs a shell command as a real process.
package anywheresoftware.b4a.phone;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

public class Phone {
	/** Runs the command with its arguments, waits for it, fills StdOut and StdErr; returns the exit code. */
	public int Shell(String command, String[] args, StringBuilder StdOut, StringBuilder StdErr) throws IOException, InterruptedException {
		ArrayList<String> line = new ArrayList<String>();
		line.add(command);
		if (args != null)
			line.addAll(Arrays.asList(args));
		final Process process = new ProcessBuilder(line).start();
		process.getOutputStream().close();
		final ByteArrayOutputStream err = new ByteArrayOutputStream();
		Thread errReader = new Thread() {
			public void run() {
				copy(process.getErrorStream(), err);
			}
		};
		errReader.start();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		copy(process.getInputStream(), out);
		int exitCode = process.waitFor();
		errReader.join();
		if (StdOut != null)
			StdOut.append(out.toString(StandardCharsets.UTF_8));
		if (StdErr != null)
			StdErr.append(err.toString(StandardCharsets.UTF_8));
		return exitCode;
	}

	private static void copy(InputStream in, ByteArrayOutputStream out) {
		try {
			in.transferTo(out);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
