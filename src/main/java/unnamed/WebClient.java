/*
 * The WebViewClient of the message reader's locked-down WebView. Links are not followed in the
 * view: a tapped link is handed to the screen through openLink, which asks before opening it
 * elsewhere. Every resource the page asks for goes through shouldInterceptRequest: cid: parts are
 * answered from the message's inline images, data: URLs load as they are, http(s) loads only
 * while allowRemote is set (otherwise remoteBlocked turns true and an empty answer is given), and
 * anything else (file:, content:, ...) is refused.
 */
package unnamed;

import android.net.Uri;
import android.util.Base64;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.compose.runtime.MutableState;

import java.io.ByteArrayInputStream;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;

public final class WebClient extends WebViewClient {
    /** The link the user tapped last (a String), waiting for the screen to ask about it. */
    public final MutableState openLink;
    /** Whether remote content may load; read on the WebView's loading thread. */
    public final AtomicBoolean allowRemote;
    /** Turns true once the page asked for remote content that was not loaded. */
    public final MutableState remoteBlocked;
    /** The inline images: Content-ID and data: URL pairs. */
    public final Pair[] inlineParts;

    public WebClient(MutableState openLink, AtomicBoolean allowRemote, MutableState remoteBlocked, Pair[] inlineParts) {
        this.openLink = openLink;
        this.allowRemote = allowRemote;
        this.remoteBlocked = remoteBlocked;
        this.inlineParts = inlineParts;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return handleLink(request.getUrl().toString());
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handleLink(url);
    }

    private boolean handleLink(String url) {
        openLink.setValue(url);
        return true;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return intercept(request.getUrl());
    }

    @Override
    @SuppressWarnings("deprecation")
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return intercept(Uri.parse(url));
    }

    /** The answer for one resource: null lets the WebView load it itself. */
    public WebResourceResponse intercept(Uri uri) {
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase(Locale.ROOT);
        switch (scheme) {
            case "data":
                return null;
            case "cid": {
                String dataUrl = inlinePart(uri.getSchemeSpecificPart());
                return dataUrl == null ? empty() : fromDataUrl(dataUrl);
            }
            case "http":
            case "https":
                if (allowRemote.get()) {
                    return null;
                }
                remoteBlocked.setValue(Boolean.TRUE);
                return empty();
            default:
                return empty();
        }
    }

    private String inlinePart(String contentId) {
        String wanted = contentId == null ? "" : contentId.trim();
        if (wanted.startsWith("<") && wanted.endsWith(">")) {
            wanted = wanted.substring(1, wanted.length() - 1);
        }
        for (Pair part : inlineParts) {
            if (wanted.equalsIgnoreCase(String.valueOf(part.getFirst()))) {
                return (String) part.getSecond();
            }
        }
        return null;
    }

    /** A data: URL ("data:image/png;base64,....") as a response; an unreadable one answers empty. */
    private static WebResourceResponse fromDataUrl(String dataUrl) {
        int comma = dataUrl.indexOf(',');
        if (!dataUrl.startsWith("data:") || comma < 0) {
            return empty();
        }
        String meta = dataUrl.substring(5, comma);
        String mime = meta.contains(";") ? meta.substring(0, meta.indexOf(';')) : meta;
        byte[] bytes;
        try {
            bytes = meta.endsWith(";base64") ? Base64.decode(dataUrl.substring(comma + 1), Base64.DEFAULT)
                    : Uri.decode(dataUrl.substring(comma + 1)).getBytes(java.nio.charset.StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return empty();
        }
        return new WebResourceResponse(mime.isEmpty() ? "application/octet-stream" : mime, null, new ByteArrayInputStream(bytes));
    }

    private static WebResourceResponse empty() {
        return new WebResourceResponse("text/plain", "utf-8", new ByteArrayInputStream(new byte[0]));
    }
}
