package com.Bravenix.HUTRI71.Nusantara;

import android.util.Log;

import com.Bravenix.HUTRI71.Nusantara.utils.IOUtils;

import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;

public class JSONfunctions {

    /**
     * GETs the URL and parses its body; an empty object when the download or the parse fails.
     */
    public static JSONObject getJSONfromURL(String url) {
        try {
            HttpURLConnection mConnection = (HttpURLConnection) new URL(url).openConnection();
            try {
                return new JSONObject(IOUtils.readString(mConnection.getInputStream()));
            } finally {
                // This runs even when reading or parsing throws, so the connection is released
                // before the catch below.
                mConnection.disconnect();
            }
        } catch (Exception e) {
            Log.e("JSONfunctions", "Error loading " + url + ": " + e);
            // Callers cannot tell a failed load from a feed with no keys.
            return new JSONObject();
        }
    }
}
