// Stand-in for B4A's HttpUtils2: a GET on a background thread, then the jobdone event on the main thread.
package anywheresoftware.b4a.samples.httputils2;

import java.io.ByteArrayInputStream;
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
		this.ba = ba;
		return "";
	}

	public String _download(final String link) {
		new Thread() {
			public void run() {
				try {
					HttpURLConnection c = (HttpURLConnection) new URL(link).openConnection();
					_success = c.getResponseCode() / 100 == 2;
					try (InputStream in = _success ? c.getInputStream() : c.getErrorStream()) {
						body = in == null ? new byte[0] : in.readAllBytes();
					}
				} catch (Exception e) {
					_success = false;
				}
				BA.handler.post(new Runnable() {
					public void run() {
						done();
					}
				});
			}
		}.start();
		return "";
	}

	/** Like CallSubDelayed: waits while the activity is paused. */
	private void done() {
		if (ba.isActivityPaused())
			BA.handler.postDelayed(this::done, 100);
		else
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
