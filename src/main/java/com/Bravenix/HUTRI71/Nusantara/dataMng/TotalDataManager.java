/*
 * Process-wide singleton holding the genre list and the library track list that the screens share.
 * The genre list stays null until someone sets it. The library list starts empty and is replaced
 * as a whole by readLibraryTrack, which reads the saved-track JSON from the app's external files
 * folder and parses it with JsonParsingUtils.
 */
package com.Bravenix.HUTRI71.Nusantara.dataMng;

import android.content.Context;

import com.Bravenix.HUTRI71.Nusantara.constants.ICloudMusicPlayerConstants;
import com.Bravenix.HUTRI71.Nusantara.object.GenreObject;
import com.Bravenix.HUTRI71.Nusantara.soundclound.object.TrackObject;
import com.Bravenix.HUTRI71.Nusantara.utils.IOUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Keeps the genre list and the library tracks that the screens share.
 */
public class TotalDataManager implements ICloudMusicPlayerConstants {
    private static TotalDataManager instance;
    private ArrayList<GenreObject> mListGenreObjects;
    /**
     * Starts empty so readers such as MainActivity can test isEmpty before any load.
     */
    private ArrayList<TrackObject> mListLibraryTrackObjects = new ArrayList<TrackObject>();

    public static synchronized TotalDataManager getInstance() {
        if (instance == null) {
            instance = new TotalDataManager();
        }
        return instance;
    }

    public ArrayList<GenreObject> getListGenreObjects() {
        return mListGenreObjects;
    }

    public void setListGenreObjects(ArrayList<GenreObject> mListGenreObjects) {
        this.mListGenreObjects = mListGenreObjects;
    }

    public ArrayList<TrackObject> getListLibraryTrackObjects() {
        return mListLibraryTrackObjects;
    }

    /**
     * Reads the saved track list of the download folder; a missing or malformed file gives an empty
     * library.
     */
    public void readLibraryTrack(Context mContext) {
        // The file sits in the download folder under the app's external files directory.
        File mFile = new File(new File(mContext.getExternalFilesDir(null), NAME_FOLDER_DOWNLOAD), NAME_SAVED_TRACK);
        ArrayList<TrackObject> mListTracks = null;
        if (mFile.exists()) {
            try {
                mListTracks = JsonParsingUtils.parsingListTrackObject(IOUtils.readString(new FileInputStream(mFile)));
            } catch (IOException e) {
                // A read failure leaves the list null, which becomes the empty library below.
                e.printStackTrace();
            }
        }
        // The list is replaced, not merged, so each call reflects only the file as it is now.
        mListLibraryTrackObjects = mListTracks != null ? mListTracks : new ArrayList<TrackObject>();
    }
}
