// Stand-in for B4A's HttpUtils2: a GET on a background thread, then the jobdone event on the main thread.
package anywheresoftware.b4a.samples.httputils2;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

public class httpjob {
	public boolean _success;
	private BA ba;
	private byte[] body = new byte[0];

	/** target is the module whose jobdone sub takes the job; ba is that module's. */
	public String _initialize(BA ba, String name, Object target) {
		// The name and target are not kept in this stub, and jobdone is raised through ba, unlike
		// HttpUtils2, where the job keeps its name and raises jobdone in the target module.
		this.ba = ba;
		return "";
	}

	/** The answer is handed over on the main thread, so a new download never touches the one being handled. */
	public String _download(final String link) {
		new Thread(() -> {
			byte[] answer = null;
			try {
				HttpURLConnection connection = (HttpURLConnection) new URL(link).openConnection();
				if (connection.getResponseCode() / 100 == 2)
					try (InputStream in = connection.getInputStream()) {
						answer = in.readAllBytes();
					}
			} catch (Exception refusedOrBroken) {
				answer = null;
			}
			final byte[] result = answer;
			BA.handler.post(() -> done(result));
		}).start();
		return "";
	}

	/** Like CallSubDelayed: waits while the activity is paused; no answer or an error status is _success false. */
	private void done(byte[] answer) {
		if (ba.isActivityPaused()) {
			BA.handler.postDelayed(() -> done(answer), 100);
			return;
		}
		_success = answer != null;
		body = answer == null ? new byte[0] : answer;
		ba.raiseEvent(this, "jobdone", this);
	}

	public String _getstring() {
		return new String(body, StandardCharsets.UTF_8);
	}

	public File.InputStreamWrapper _getinputstream() {
		File.InputStreamWrapper in = new File.InputStreamWrapper();
		in.InitializeFromBytesArray(body, 0, body.length);
		return in;
	}

	public String _release() {
		body = new byte[0];
		return "";
	}
}
