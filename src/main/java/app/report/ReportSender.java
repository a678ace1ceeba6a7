/*
 * Keeps one process-wide sender, built on first use from the context AppGlobals holds, and posts a
 * report body as UTF-8 JSON to a given URL. The HTTP outcome becomes a Result code that callers
 * check for 0. Connecting and reading are each bounded by 15 seconds.
 */
package app.report;

import android.content.Context;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.sdk.AppGlobals;

/**
 * Posts crash reports to the upload server. The server's URL is the setting crash.upload.url.
 */
public final class ReportSender {
    private static ReportSender instance;
    public final Context context;

    private ReportSender(Context context) {
        this.context = context;
    }

    /**
     * Synchronized, so threads racing on the first call still share one instance. The instance
     * keeps whatever AppGlobals.context held at that first call.
     */
    public static synchronized ReportSender getInstance() {
        if (instance == null) {
            instance = new ReportSender(AppGlobals.context);
        }
        return instance;
    }

    /**
     * Read from the system properties on each call, so a change to the setting applies to the next
     * upload. The built-in default is used while the setting is unset.
     */
    public static String uploadUrl() {
        return System.getProperty("crash.upload.url", "https://apmplus.volces.com/apm/collect/crash");
    }

    /**
     * Result of one upload: a is 0 when the server accepted the report (HTTP 2xx), else the HTTP
     * status, or -1 when the request failed.
     */
    public static final class Result {
        public final int a;

        public Result(int a) {
            this.a = a;
        }
    }

    public Result upload(String url, String body, boolean encrypt) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(body.getBytes(StandardCharsets.UTF_8));
            out.close();
            int code = connection.getResponseCode();
            // The response is opened and closed unread. For an error status getErrorStream may
            // return null, hence the check.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in != null) {
                in.close();
            }
            // For example, 204 gives 0, while 302 and 404 are returned unchanged.
            return new Result(code >= 200 && code < 300 ? 0 : code);
        } catch (Exception e) {
            // Any exception maps to -1, including a malformed URL, a timeout or an I/O error.
            return new Result(-1);
        } finally {
            // This runs on success and failure alike.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
