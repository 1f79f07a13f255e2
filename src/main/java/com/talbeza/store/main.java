/*
 * Runs mainpage._process_globals at most once per process. The flag is set before the call, so if
 * the call throws, it is rethrown as a RuntimeException and later calls return early without
 * retrying.
 */
package com.talbeza.store;

/** The app's process start: runs the process globals once a process. */
public class main {
	static boolean processGlobalsRun;

	public static void initializeProcessGlobals() {
		if (processGlobalsRun)
			return;
		processGlobalsRun = true;
		try {
			mainpage._process_globals();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
