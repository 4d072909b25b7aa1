package com.lorrafen.whispar.android.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Joins the API base URL, a request path and its query parameters into one URL.
 */
public final class UrlBuilder {

    /**
     * The path is appended to the base URL as given. Parameters are URL-encoded (UTF-8) and added
     * as query string; a null or empty map adds none.
     */
    public static String build(String baseUrl, String path, Map<String, ?> queryParams) {
        StringBuilder sb = new StringBuilder(baseUrl).append(path);
        if (queryParams != null) {
            char separator = '?';
            for (Map.Entry<String, ?> entry : queryParams.entrySet()) {
                sb.append(separator).append(encode(entry.getKey())).append('=').append(encode(String.valueOf(entry.getValue())));
                separator = '&';
            }
        }
        return sb.toString();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
