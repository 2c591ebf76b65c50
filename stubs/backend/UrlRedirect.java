/*
 * Part of the backend stand-in (see Backend): while the setting okgo.baseUrl is set, the http and
 * https URLs that the app opens through java.net.URL (the pictures that Picasso 2.5.2, Glide 3.7.0
 * and HttpURLConnection load, from whatever host the app's URL names) go to that origin over plain
 * http, keeping path and query, as the OkGo stand-in does with the app's requests. Without the
 * setting they open as they are. A JVM has one URL handler factory: install() sets it once.
 */
package backend;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;

final class UrlRedirect implements URLStreamHandlerFactory {

    /** System property that tells a later copy of this class (another class loader) that the factory is set. */
    private static final String INSTALLED = "backend.urlRedirect";

    /** URLs made before the factory is set: URLs made relative to them keep the JVM's own handlers. */
    private final URL http;
    private final URL https;

    private UrlRedirect() throws MalformedURLException {
        http = new URL("http://127.0.0.1/");
        https = new URL("https://127.0.0.1/");
    }

    static synchronized void install() throws MalformedURLException {
        if (System.getProperty(INSTALLED) == null) {
            URL.setURLStreamHandlerFactory(new UrlRedirect());
            System.setProperty(INSTALLED, "true");
        }
    }

    @Override
    public URLStreamHandler createURLStreamHandler(String protocol) {
        final URL own = "http".equals(protocol) ? http : "https".equals(protocol) ? https : null;
        if (own == null) {
            return null;
        }
        return new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                String baseUrl = System.getProperty("okgo.baseUrl");
                if (baseUrl == null || baseUrl.isEmpty()) {
                    return new URL(own, url.toString()).openConnection();
                }
                return new URL(http, baseUrl + url.getFile()).openConnection();
            }

            @Override
            protected int getDefaultPort() {
                return own.getDefaultPort();
            }
        };
    }
}
