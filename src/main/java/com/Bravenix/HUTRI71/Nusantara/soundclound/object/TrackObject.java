package com.Bravenix.HUTRI71.Nusantara.soundclound.object;

import android.net.Uri;

import com.Bravenix.HUTRI71.Nusantara.constants.ICloudMusicPlayerConstants;

/**
 * A track of the library; a play count of -1 means it is unknown.
 */
public class TrackObject implements ICloudMusicPlayerConstants {
    private long id;
    private String title;
    private String description;
    private String artworkUrl;
    private String avatarUrl;
    /**
     * This is -1 when the source gave no count.
     */
    private long playbackCount;

    public TrackObject(long id, String title, String description, String artworkUrl, String avatarUrl,
                       long playbackCount) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.artworkUrl = artworkUrl;
        this.avatarUrl = avatarUrl;
        this.playbackCount = playbackCount;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getArtworkUrl() {
        return artworkUrl;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public long getPlaybackCount() {
        return playbackCount;
    }

    /**
     * The media store URI of the track, or null when it has no id.
     */
    public Uri getURI() {
        // An id of 0 or below, which is what a missing id parses to, gives no URI. The id is the
        // only value FORMAT_URI is formatted with.
        return id > 0 ? Uri.parse(String.format(FORMAT_URI, id)) : null;
    }
}
