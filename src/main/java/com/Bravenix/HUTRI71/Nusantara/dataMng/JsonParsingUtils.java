/*
 * Turns JSON array text into genre or track lists. Null or malformed input gives null instead of
 * an exception, and callers such as TotalDataManager treat null as no data.
 */
package com.Bravenix.HUTRI71.Nusantara.dataMng;

import com.Bravenix.HUTRI71.Nusantara.object.GenreObject;
import com.Bravenix.HUTRI71.Nusantara.soundclound.object.TrackObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class JsonParsingUtils {

    /**
     * A JSON array of genres, or null for null or malformed text.
     */
    public static ArrayList<GenreObject> parsingGenreObject(String data) {
        // Null returns before any parsing is tried.
        if (data == null) {
            return null;
        }
        try {
            // Text that isn't an array, such as {}, throws here and so gives null, not an empty
            // list.
            JSONArray mJsonArray = new JSONArray(data);
            ArrayList<GenreObject> mListGenres = new ArrayList<GenreObject>();
            for (int i = 0; i < mJsonArray.length(); i++) {
                JSONObject mJson = mJsonArray.getJSONObject(i);
                // getString throws on a missing id or name, so one incomplete entry makes the
                // whole result null rather than just dropping that entry.
                mListGenres.add(new GenreObject(mJson.getString("id"), mJson.getString("name")));
            }
            return mListGenres;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A JSON array of tracks, or null for null or malformed text.
     */
    public static ArrayList<TrackObject> parsingListTrackObject(String data) {
        if (data == null) {
            return null;
        }
        try {
            JSONArray mJsonArray = new JSONArray(data);
            ArrayList<TrackObject> mListTracks = new ArrayList<TrackObject>();
            for (int i = 0; i < mJsonArray.length(); i++) {
                JSONObject mJson = mJsonArray.getJSONObject(i);
                // Track fields never fail: a missing id gives 0 and a missing text gives an empty
                // string, while a missing playback_count gives -1, the unknown marker; e.g.
                // {"id":7,"title":"x"} gives id 7 and count -1.
                mListTracks.add(new TrackObject(mJson.optLong("id"), mJson.optString("title"),
                        mJson.optString("description"), mJson.optString("artwork_url"),
                        mJson.optString("avatar_url"), mJson.optLong("playback_count", -1)));
            }
            return mListTracks;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
