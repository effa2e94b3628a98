/*
 * Wraps HttpHandler to turn a URL into a JSONObject, and never returns null.
 */
package com.calronex.yoga;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches a URL and parses the body as a JSON object; an empty object when the request or the parse
 * fails, so the callers' reads of it end in their JSONException handling.
 */
public class JSONParser {

    public JSONObject getJSONFromUrl(String url) {
        String json = new HttpHandler().makeServiceCall(url);
        if (json == null) {
            return new JSONObject();
        }
        try {
            // Malformed text, or a body whose top level is an array, throws here and falls through
            // to the empty object below.
            return new JSONObject(json);
        } catch (JSONException e) {
            Log.e("JSON Parser", "Error parsing data " + e.toString());
        }
        return new JSONObject();
    }
}
