/*
 * A Volley request that decodes the response body as text and hands it to both a listener and a
 * future. The charset comes from the Content-Type header, with a fallback when it is missing or
 * unsupported. Headers and body are optional, and a null value for either is handled.
 */
package app.net;

import com.android.volley.Request;
import com.android.volley.Cache;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.Response;
import com.android.volley.NetworkResponse;

import adcore.ResultFuture;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

public final class StringRequest extends Request {
    public final Object lock = new Object();
    public final Map headers;
    public final byte[] body;
    public final Response.Listener listener;
    public final UrlResponseFuture callback;

    public StringRequest(int method, String url, UrlResponseFuture callback, Response.ErrorListener errorListener, byte[] body, Map headers, Response.Listener listener) {
        super(method, url, errorListener);
        this.body = body;
        this.headers = headers;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public final Response parseNetworkResponse(NetworkResponse response) {
        String charset;
        try {
            byte[] responseBytes = response.data;
            Map headerMap = response.headers;
            // ISO-8859-1 is used when the header is absent or has no charset parameter.
            charset = "ISO-8859-1";
            if (headerMap != null) {
                String contentType = (String) headerMap.get("Content-Type");
                if (contentType != null) {
                    String[] parts = contentType.split(";", 0);
                    // Index 0 is the media type, so the search for parameters starts at 1.
                    int i = 1;

                    while (true) {
                        if (i >= parts.length) {
                            break;
                        }

                        // For "text/html; charset=UTF-8", the part " charset=UTF-8" trims and
                        // splits into "charset" and "UTF-8". Spaces around "=" or a differently
                        // cased key do not match.
                        String[] paramParts = parts[i].trim().split("=", 0);
                        if (paramParts.length == 2) {
                            String key = paramParts[0];
                            if (key.equals("charset")) {
                                charset = paramParts[1];
                                break;
                            }
                        }

                        ++i;
                    }
                }
            }

            // The charset variable now holds the decoded body, not the charset name.
            charset = new String(responseBytes, charset);
        } catch (UnsupportedEncodingException ex) {
            byte[] responseBytes = response.data;
            // An unsupported charset name falls back to the platform default charset.
            charset = new String(responseBytes);
        }

        // Cache metadata is derived from the response headers so Volley can cache the decoded
        // string.
        Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
        Response result = Response.success(charset, cacheEntry);
        return result;
    }

    @Override
    public final void deliverResponse(Object response) {
        String responseStr = (String) response;
        // The listener runs before the future completes, so anyone waiting on the future sees the
        // result after the listener.
        this.listener.onResponse(responseStr);
        ResultFuture future;
        synchronized (this.lock) {
            future = this.callback;
        }
        future.complete(responseStr);
    }

    @Override
    public final Map getHeaders() {
        Map headerMap = this.headers;
        // A request built without headers sends an empty map instead of null.
        return headerMap == null ? Collections.emptyMap() : headerMap;
    }

    @Override
    public final byte[] getBody() {
        byte[] body = this.body;
        return body == null ? null : body;
    }
}
