/*
 * Sends one form-encoded HTTP request and keeps its status and body for later reads. The
 * constructor only stores the parts. execute() builds the form, opens the connection, writes the
 * body for any method but GET, then reads the status and the whole body, so isSuccessful() and
 * getResponse() mean something only after it. Before execute(), or when it fails before any
 * answer, status is -1 and response is null.
 */
package network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * One HTTP request with form parameters. execute() sends it and keeps the answer: it is true
 * once a response came back, whatever its status.
 */
public class ServerRequest {
    private final String url;
    private final String method;
    private final String[] params;
    private final String[] values;
    private int status = -1;
    private String response;

    public ServerRequest(String url, String method, String[] params, String[] values) {
        this.url = url;
        this.method = method;
        this.params = params;
        this.values = values;
    }

    public boolean execute() {
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < params.length; i++) {
                if (i > 0) form.append('&');
                // Names and values pair by index and are URL-encoded; e.g. names {"a","b"} with
                // values {"x y","1"} give a=x+y&b=1.
                form.append(URLEncoder.encode(params[i], "UTF-8")).append('=').append(URLEncoder.encode(values[i], "UTF-8"));
            }
            boolean get = "GET".equals(method);
            HttpURLConnection connection = (HttpURLConnection) new URL(get ? url + "?" + form : url).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (!get) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            status = connection.getResponseCode();
            // Codes of 400 and up carry their body on the error stream, which may be null and then
            // leaves the response empty.
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[4096];
                    // read() returns -1 at the end of the stream, which ends the loop.
                    for (int n; (n = stream.read(buffer)) > 0; ) body.write(buffer, 0, n);
                }
            }
            response = body.toString(StandardCharsets.UTF_8.name());
            connection.disconnect();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** True for a 2xx answer. */
    public boolean isSuccessful() {
        return status >= 200 && status < 300;
    }

    public String getResponse() {
        return response;
    }
}
