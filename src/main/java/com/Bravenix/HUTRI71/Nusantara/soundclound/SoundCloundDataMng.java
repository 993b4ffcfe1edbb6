/*
 * Process-wide singleton holding the single current track. It is null until something sets it, and
 * MainActivity fills it from the library when it is empty.
 */
package com.Bravenix.HUTRI71.Nusantara.soundclound;

import com.Bravenix.HUTRI71.Nusantara.soundclound.object.TrackObject;

/**
 * Holds the track that the player screens show.
 */
public class SoundCloundDataMng {
    private static SoundCloundDataMng instance;
    private TrackObject mCurrentTrackObject;

    /**
     * Synchronized so that two threads can't each create an instance.
     */
    public static synchronized SoundCloundDataMng getInstance() {
        if (instance == null) {
            instance = new SoundCloundDataMng();
        }
        return instance;
    }

    public TrackObject getCurrentTrackObject() {
        return mCurrentTrackObject;
    }

    public void setCurrentTrackObject(TrackObject mCurrentTrackObject) {
        this.mCurrentTrackObject = mCurrentTrackObject;
    }
}
