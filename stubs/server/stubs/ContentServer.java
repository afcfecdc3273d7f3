/*
 * Stand-in for the maker's content server, which can't be had here: the guide, the promotion of the
 * guide card, the latest version and the online wallpapers, with their pictures and apk files. It
 * serves the files under stubs/www by their path on loopback, at the address that the app's
 * setting content_server_url names; in JSON files "{host}" stands for that address.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicReference;

public final class ContentServer implements HttpHandler {

	/** The port of the app's setting content_server_url. */
	public static final int PORT = 8765;
	public static final String ADDRESS = "http://127.0.0.1:" + PORT + "/";

	/** Where the running server's folder is kept: the system properties, which every class loader
	 * of the JVM shares, Robolectric's too. */
	private static final String KEY = "stubs.ContentServer.root";

	private final AtomicReference<File> root;

	private ContentServer(AtomicReference<File> root) {
		this.root = root;
	}

	/**
	 * Starts the server, once for the JVM, and serves the files under the folder from now on.
	 */
	@SuppressWarnings("unchecked")
	public static void start(File folder) throws IOException {
		Properties shared = System.getProperties();
		synchronized (shared) {
			AtomicReference<File> root = (AtomicReference<File>) shared.get(KEY);
			if (root == null) {
				root = new AtomicReference<File>();
				HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
				server.createContext("/", new ContentServer(root));
				server.start();
				shared.put(KEY, root);
			}
			root.set(folder.getCanonicalFile());
		}
	}

	public static void start() throws IOException {
		start(new File("stubs/www"));
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		File root = this.root.get();
		File file = new File(root, exchange.getRequestURI().getPath()).getCanonicalFile();
		byte[] body = null;
		if (file.isFile() && file.getPath().startsWith(root.getPath() + File.separator)) {
			body = Files.readAllBytes(file.toPath());
			if (file.getName().endsWith(".json")) {
				body = new String(body, StandardCharsets.UTF_8).replace("{host}", ADDRESS).getBytes(StandardCharsets.UTF_8);
			}
		}
		if (body == null) {
			exchange.sendResponseHeaders(404, -1);
		} else {
			exchange.sendResponseHeaders(200, body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		}
		exchange.close();
	}

	public static void main(String[] args) throws IOException {
		start(new File(args.length > 0 ? args[0] : "stubs/www"));
		System.out.println("Content server on " + ADDRESS);
	}
}
