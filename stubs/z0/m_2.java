package z0;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import u0.a0_2;

/** Stand-in for the media library's HTTP data source: a request with the factory's user agent and headers. */
public class m_2 implements g_2 {

    private final b_2 factory;

    m_2(b_2 factory) {
        this.factory = factory;
    }

    @Override
    public InputStream a(Uri uri) throws a0_2 {
        int status;
        HttpURLConnection connection;
        try {
            connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            if (factory.userAgent != null) connection.setRequestProperty("User-Agent", factory.userAgent);
            factory.requestProperties.forEach(connection::setRequestProperty);
            status = connection.getResponseCode();
            // Any status below 400 is taken as success here, whereas the library fails on codes
            // outside 200 to 299.
            if (status < 400) return connection.getInputStream();
        } catch (IOException e) {
            throw new a0_2(2001, e.getMessage());
        }
        connection.disconnect();
        throw new a0_2(2004, "Response code: " + status);
    }

    public static class b_2 implements r_2 {
        /**
         * Both redirect flags are stored but never read in this stub, while the library follows
         * redirects between HTTP and HTTPS when the first is set.
         */
        public boolean allowCrossProtocolRedirects;
        public boolean keepPostFor302Redirects;
        public final Map<String, String> requestProperties = new HashMap<>();
        public String userAgent;

        public b_2 e(boolean allow) {
            allowCrossProtocolRedirects = allow;
            return this;
        }

        public b_2 c(boolean keep) {
            keepPostFor302Redirects = keep;
            return this;
        }

        public b_2 d(Map<String, String> properties) {
            requestProperties.putAll(properties);
            return this;
        }

        public b_2 f(String agent) {
            userAgent = agent;
            return this;
        }

        @Override
        public g_2 a() {
            return new m_2(this);
        }
    }
}
