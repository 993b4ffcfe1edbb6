/*
 * Shared constants that the app's classes implement so they can use them unqualified: switches and
 * ids for advertising, date patterns, bundle keys, names of saved data files, paging limits, help
 * image resources, section indices, menu resources and URL format strings. None of the fields hold
 * state, so every value is fixed at compile time.
 */
package com.Bravenix.HUTRI71.Nusantara.constants;

import com.Bravenix.HUTRI71.Nusantara.R;

public interface ICloudMusicPlayerConstants {
    public static final String ADMOB_ID_BANNER = "YOUR_ADMOB_BANNER_ID";
    public static final String ADMOB_ID_INTERTESTIAL = "YOUR_ADMOB_INTERSTITIAL_ID";
    public static final boolean DEBUG = false;
    public static final boolean SHOW_START_APP = false;
    public static final String START_APP_ID = "YOUR_START_APP_ID";
    public static final String START_APP_ACCOUNT_ID = "YOUR_START_APP_ACCOUNT_ID";
    /**
     * Date patterns in SimpleDateFormat style: "hh" is the 12-hour clock and "Z" is a numeric zone
     * offset such as +0700, while the converted pattern keeps only month name, day and year.
     */
    public static final String DATE_PATTERN_ORI = "yyyy/MM/dd hh:mm:ss Z";
    public static final String DATE_PATTERN_CONVERT = "MMM d, yyyy";
    public static final boolean SHOW_ADVERTISEMENT = true;
    public static final int NOTIFICATION_ID = 100;
    public static final String KEY_HEADER = "KEY_HEADER";
    public static final String KEY_STATUS = "status";
    public static final String KEY_IMAGE = "image";
    public static final String KEY_SONG_ID = "song_id";
    public static final String KEY_URL_DATA = "url_data";
    public static final String KEY_AUTO_PLAY = "auto";
    public static final String KEY_ARTIST = "artist";
    public static final String KEY_TYPE = "type";
    public static final String FORMAT_URI = "content://media/external/audio/media/%1$s";
    // utils
    public static final int BUFFER_SIZE = 1024;
    // param server
    public static final int MAX_RESULT_PER_PAGE = 10;
    public static final int MAX_PAGE = 12;
    // Sound clound
    public static final String SOUNDCLOUND_CLIENT_ID = "YOUR_SOUNDCLOUD_CLIENT_ID";
    public static final String SOUNDCLOUND_CLIENT_SECRET = "YOUR_SOUNDCLOUD_CLIENT_SECRET";
    // List folder and file
    public static final String NAME_FOLDER_DOWNLOAD = "YPlayer";
    public static final String LIST_DOWNLOAD_FILE = "download_files.dat";
    public static final String NAME_SAVED_TRACK = "list_tracks.dat";
    public static final String NAME_PLAYLIST_FILE = "list_playlists.dat";
    /**
     * A relative path under a genres folder, where %1$s is replaced by a genre key to give one
     * data file per genre.
     */
    public static final String FILE_GENRE = "genres/genre_%1$s.dat";
    /**
     * FragmentHelpItem picks an entry by the index it gets from its arguments, so valid indices
     * are 0 to 4 and adding a help page means adding a drawable here.
     */
    public static final int[] HELP_IMAGES_RESOURCE = {
            R.drawable.help1, R.drawable.help2, R.drawable.help3, R.drawable.help4, R.drawable.help5 };
    public static final String URL_FORMAT_LINK_APP = "https://play.google.com/store/apps/details?id=%1$s";
    /**
     * The search text replaces %1$s and the other query parameters stay fixed.
     */
    public static final String URL_FORMAT_SUGESSTION = "http://suggestqueries.google.com/complete/search?"
            + "ds=yt&output=toolbar&hl=en-US&q=%1$s";

    /**
     * Section positions 0 to 4.
     */
    public static final int HOME_INDEX = 0;
    public static final int TOP_HIT_INDEX = 1;
    public static final int GENRE_INDEX = 2;
    public static final int LIBRARY_INDEX = 3;
    public static final int PLAYLIST_INDEX = 4;
    /**
     * These two arrays are read in parallel, so entry i of the icons goes with entry i of the
     * titles and both must keep the same length.
     */
    public static final int[] LIST_ICON_MENU = { R.drawable.ic_home_white_24dp, R.drawable.ic_download };
    public static final int[] LIST_MENU_STRING = { R.string.title_home, R.string.title_library };
    public static final int MAX_SONG_TOP = 80;

    // Your face book
    public static final String URL_YOUR_FACE_BOOK = "URL_YOUR_FACE_BOOK";
    // Your email contact
    public static final String YOUR_EMAIL_CONTACT = "YOUR_EMAIL_CONTACT";
    // URL your Website
    public static final String URL_YOUR_WEBSITE = "URL_YOUR_WEBSITE";
    // Url your more apps
    public static final String URL_MORE_APPS = "URL_MORE_APPS";
}
