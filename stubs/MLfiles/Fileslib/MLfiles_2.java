// Stand-in for the MLfiles library: rm -rf on a path.
package MLfiles.Fileslib;

import java.io.File;

public class MLfiles_2 {
	/** Deletes what the path names, with all it holds; a trailing slash-star means each entry of that folder. */
	public void rmrf(String path) {
		if (path.endsWith("/*")) {
			File[] entries = new File(path.substring(0, path.length() - 2)).listFiles();
			if (entries != null)
				for (File entry : entries)
					delete(entry);
		} else
			delete(new File(path));
	}

	private static void delete(File file) {
		File[] entries = file.listFiles();
		if (entries != null)
			for (File entry : entries)
				delete(entry);
		file.delete();
	}
}
