/*
 * Sends one upload request as a gzip-compressed JSON POST and turns the server's answer into an
 * HttpResponse holding a status code, an optional redirect URL and a number read from the body.
 * The request supplies the URL (req.a), the body (req.b) and an optional API key (req.c). The
 * backend config supplies the read timeout and the JSON encoder settings. Connection and encoding
 * failures come back as synthetic 500 and 400 responses instead of exceptions.
 */
package app.cct.transport;

import android.util.Log;

import com.google.firebase.encoders.EncodingException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import com.google.android.datatransport.cct.CctTransportBackend;

import com.google.android.datatransport.cct.internal.LogResponse;

import com.google.firebase.encoders.json.JsonDataEncoderBuilder;
import com.google.firebase.encoders.json.JsonValueObjectEncoderContext;

public final class CctUploadClient {
    public final CctTransportBackend config;

    public CctUploadClient(CctTransportBackend config) {
        this.config = config;
    }

    public final com.google.android.datatransport.cct.CctTransportBackend.HttpResponse upload(com.google.android.datatransport.cct.CctTransportBackend.HttpRequest req) throws IOException {
        URL uri = req.a;
        String tag = com.google.android.datatransport.runtime.logging.Logging.getTag("CctTransportBackend");
        // Level 4 is Log.INFO, so the request URL is logged only when INFO logging is enabled for
        // the tag.
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", uri));
        }
        HttpURLConnection connection = (HttpURLConnection) uri.openConnection();
        // The connect timeout is fixed at 30000 ms (30 s), while the read timeout comes from
        // config.g.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(this.config.g);
        connection.setDoOutput(true);
        // Redirects are not followed automatically, so 301, 302 and 307 reach the status check
        // below and are handed back with their Location.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.3.0"));
        // The body below is always gzip-compressed to match this header, and Accept-Encoding lets
        // the server compress its reply too.
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        // The API key header is sent only when the request carries one.
        if (req.c != null) {
            connection.setRequestProperty("X-Goog-Api-Key", req.c);
        }
        // Resources close in reverse order, so the gzip stream writes its trailer before the
        // connection stream closes.
        try (OutputStream output = connection.getOutputStream();
             GZIPOutputStream gzipOutStream = new GZIPOutputStream(output)) {
            JsonDataEncoderBuilder encoderConfig = this.config.a;
            // The writer chain runs from the JSON encoder through BufferedWriter and
            // OutputStreamWriter into gzip, configured from the four settings held in
            // encoderConfig.a.
            JsonValueObjectEncoderContext jsonDataEncoder = new JsonValueObjectEncoderContext(new BufferedWriter(new OutputStreamWriter(gzipOutStream)), encoderConfig.a.a, encoderConfig.a.b, encoderConfig.a.c, encoderConfig.a.d);
            jsonDataEncoder.a(req.b);
            jsonDataEncoder.c();
            // The BufferedWriter is never closed itself, so without this flush the buffered tail
            // of the JSON would never reach the gzip stream.
            jsonDataEncoder.b.flush();
        } catch (ConnectException | UnknownHostException e) {
            com.google.android.datatransport.runtime.logging.Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new com.google.android.datatransport.cct.CctTransportBackend.HttpResponse(500, null, 0L);
        } catch (IOException | EncodingException e2) {
            com.google.android.datatransport.runtime.logging.Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e2);
            return new com.google.android.datatransport.cct.CctTransportBackend.HttpResponse(400, null, 0L);
        }
        // From here on IOExceptions are not caught and propagate to the caller.
        int responseCode = connection.getResponseCode();
        String statusTag = com.google.android.datatransport.runtime.logging.Logging.getTag("CctTransportBackend");
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode));
        }
        com.google.android.datatransport.runtime.logging.Logging.d("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
        com.google.android.datatransport.runtime.logging.Logging.d("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
        // Redirects are reported back with their target location.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            String location = connection.getHeaderField("Location");
            return new com.google.android.datatransport.cct.CctTransportBackend.HttpResponse(responseCode, new URL(location), 0L);
        }
        // Any other non-200 status, such as 404 or 503, is returned as it is, with a zero third
        // value and the body left unread.
        if (responseCode != 200) {
            return new com.google.android.datatransport.cct.CctTransportBackend.HttpResponse(responseCode, null, 0L);
        }
        // The reply is decompressed only when Content-Encoding is exactly gzip. Otherwise the raw
        // stream is parsed.
        try (InputStream input = connection.getInputStream();
             InputStream responseStream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                     ? new GZIPInputStream(input)
                     : input) {
            // The body is parsed as a LogResponse, and its a field becomes the third HttpResponse
            // value.
            long nextRequestMillis = LogResponse.a(new BufferedReader(new InputStreamReader(responseStream))).a;
            return new com.google.android.datatransport.cct.CctTransportBackend.HttpResponse(responseCode, null, nextRequestMillis);
        }
    }
}
