// Stand-in for the shop's server: serves a folder's product databases over HTTP on 127.0.0.1.
package shop;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class ShopServer {
	/** GET /product/list.php lists the folder's .db files, one a line; GET /product/NAME answers that file; anything else is 404. Port 0 takes a free one. */
	public static HttpServer start(final File folder, int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/product/", (HttpExchange exchange) -> {
			String name = exchange.getRequestURI().getPath().substring("/product/".length());
			byte[] body = null;
			if (name.equals("list.php")) {
				StringBuilder list = new StringBuilder();
				String[] files = folder.list();
				for (String file : files == null ? new String[0] : files)
					if (file.endsWith(".db"))
						list.append(file).append('\n');
				body = list.toString().getBytes(StandardCharsets.UTF_8);
			} else if (!name.contains("/") && new File(folder, name).isFile())
				body = Files.readAllBytes(new File(folder, name).toPath());
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				if (body != null)
					out.write(body);
			}
		});
		server.start();
		return server;
	}
}
