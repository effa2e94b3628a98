/*
 * Performs a blocking HTTP GET and collects the response body as text. Callers must run it off the
 * main thread and treat a null result as failure.
 */
package com.calronex.yoga;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * GETs a URL with DefaultHttpClient and returns the body, or null when the request fails.
 */
public class HttpHandler {

    private static final String TAG = HttpHandler.class.getSimpleName();

    public String makeServiceCall(String reqUrl) {
        try {
            HttpClient httpClient = new DefaultHttpClient();
            // The status code is not checked, so the body of an error response is returned like a
            // successful one.
            HttpResponse httpResponse = httpClient.execute(new HttpGet(reqUrl));
            InputStream inputStream = httpResponse.getEntity().getContent();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // readLine drops each line terminator and one '\n' is added after every line, so a
                // body "a\r\nb" comes back as "a\nb\n".
                stringBuilder.append(line).append('\n');
            }
            inputStream.close();
            return stringBuilder.toString();
        } catch (IOException | RuntimeException e) {
            // Network and read errors, and runtime failures such as an unparsable URL passed to
            // HttpGet or a response without an entity, all end in the null return below.
            Log.e(TAG, "Request failed: " + e.getMessage());
        }
        return null;
    }
}
