/*
 * Robolectric tests of the home screens as a user meets them: a promotion feed from a local HTTP
 * server, the background load of library and genres, the buttons for player, video, rating and
 * sharing, the exit dialog and the download toggle. Work done off the main thread is awaited by
 * polling a condition while draining the main looper. The tests write shared state directly:
 * Home's static placeholders, the data singletons, the first-run flag and preference files.
 */
package com.Bravenix.HUTRI71.Nusantara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.Bravenix.HUTRI71.Nusantara.dataMng.TotalDataManager;
import com.Bravenix.HUTRI71.Nusantara.setting.SettingManager;
import com.Bravenix.HUTRI71.Nusantara.soundclound.SoundCloundDataMng;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.net.InetSocketAddress;
import java.util.Locale;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** Idles the main thread until the background work has done what is checked. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls at most 500 times with a 20 ms sleep, about ten seconds, idling the main looper
        // each round so results posted back get delivered; the final assert fails the test if the
        // condition never held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Serves the feed at /promo.json and a 7 pixels wide image at /2.png on port 8089. */
    private static HttpServer serveFeed(String feed) throws Exception {
        // A 7 by 3 bitmap saved as PNG, so a loaded width of 7 later proves this image reached the
        // view.
        Bitmap image = Bitmap.createBitmap(7, 3, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, png);
        // A fixed port, so each caller stops the server in finally or the next bind to 8089 fails.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8089), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Every path but the feed gets the PNG bytes, yet only the feed and /2.png answer 200;
            // /1.png and anything else get 404, so only the second entry's image can load.
            byte[] body = path.equals("/promo.json") ? feed.getBytes() : png.toByteArray();
            exchange.sendResponseHeaders(path.equals("/promo.json") || path.equals("/2.png") ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    private static Home startHome() throws InterruptedException {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // Ready means the ad image has a click listener, the point these tests take as the feed
        // being handled.
        waitFor(home.findViewById(R.id.imgAds)::hasOnClickListeners);
        return home;
    }

    /**
     * Taps the view and expects a VIEW intent for exactly that link.
     */
    private static void assertOpens(Home home, int viewId, String link) {
        home.findViewById(viewId).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(link, intent.getDataString());
    }

    /** Answers the dialog on screen with one of its buttons. */
    private static AlertDialog answer(int button) {
        // Takes the most recently shown dialog, so callers open it just before; idling runs what
        // the click posted.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void promotionFeedShowsAndLinksItsLastEntry() throws Exception {
        // Two entries whose first image answers 404; the checks expect the last entry's link and
        // image.
        HttpServer server = serveFeed("{\"promosiaplikasi\":["
                + "{\"linkpromosi\":\"http://promo.test/1\",\"gambarpromosi\":\"http://localhost:8089/1.png\"},"
                + "{\"linkpromosi\":\"http://promo.test/2\",\"gambarpromosi\":\"http://localhost:8089/2.png\"}]}");
        try {
            Home home = startHome();
            ImageView ads = home.findViewById(R.id.imgAds);
            waitFor(() -> ads.getDrawable().getIntrinsicWidth() == 7);
            assertOpens(home, R.id.tvLink, "http://promo.test/2");
            assertOpens(home, R.id.imgAds, "http://promo.test/2");
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void feedWithoutPromotionsKeepsThePlaceholders() throws Exception {
        // The feed has no promotion array, so these placeholders are expected to survive and the
        // link tap to open rank.
        Home.PROMOTION_LINK = "rank";
        Home.PROMOTION_IMAGE = "flag";
        HttpServer server = serveFeed("{\"other\":[]}");
        try {
            Home home = startHome();
            assertEquals("flag", Home.PROMOTION_IMAGE);
            assertOpens(home, R.id.tvLink, "rank");
            // No app opens the placeholder: a tap on it leaves each screen running.
            shadowOf(home.getApplication()).checkActivities(true);
            home.findViewById(R.id.tvLink).performClick();
            home.findViewById(R.id.imgAds).performClick();
            Home2 home2 = Robolectric.buildActivity(Home2.class).setup().get();
            waitFor(home2.findViewById(R.id.imgAds)::hasOnClickListeners);
            home2.findViewById(R.id.imgAds).performClick();
            // checkActivities makes any start no app resolves throw, so reaching here with neither
            // screen finishing means each tap survived an unresolved link.
            assertFalse(home.isFinishing() || home2.isFinishing());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void backgroundLoadReadsLibraryAndGenresOfTheCountry() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The folder and file TotalDataManager reads; the single track written is the one the
        // player must show.
        File folder = new File(context.getExternalFilesDir(null), "YPlayer");
        folder.mkdirs();
        try (FileWriter writer = new FileWriter(new File(folder, "list_tracks.dat"))) {
            writer.write("[{\"id\":7,\"title\":\"Indonesia Raya\",\"playback_count\":3}]");
        }
        // The default locale is process-wide, so it is restored in finally to keep later tests
        // unaffected.
        Locale locale = Locale.getDefault();
        try {
            // Under a Vietnamese locale the first genre is expected in Vietnamese.
            Locale.setDefault(new Locale("vi", "VN"));
            startHome();
            assertEquals("Nhạc Pop", TotalDataManager.getInstance().getListGenreObjects().get(0).getName());
            // First run off and no current track, so MainActivity shows the player with the first
            // library track.
            SettingManager.setFirstTime(context, false);
            SoundCloundDataMng.getInstance().setCurrentTrackObject(null);
            MainActivity player = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertEquals("Indonesia Raya", ((TextView) player.findViewById(R.id.tv_song)).getText().toString());
            // A second start under US is expected to reload genres in English.
            Locale.setDefault(Locale.US);
            startHome();
            assertEquals("Pop", TotalDataManager.getInstance().getListGenreObjects().get(0).getName());
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void playAndVideoOpenTheirScreens() {
        // Built without startHome, so these clicks don't wait for the feed.
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        home.findViewById(R.id.iv_play).performClick();
        Intent play = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), play.getComponent().getClassName());
        assertTrue(play.hasExtra(Home.KEY_AUTO_PLAY));
        home.findViewById(R.id.iv_video).performClick();
        assertEquals(ViewVideoa.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateDialogOpensTheStoreOrCloses() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // Positive and negative must each close the dialog; a third opening answered neutral must
        // start the store page.
        for (int button : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
            home.findViewById(R.id.iv_rate).performClick();
            assertFalse(answer(button).isShowing());
        }
        home.findViewById(R.id.iv_rate).performClick();
        answer(AlertDialog.BUTTON_NEUTRAL);
        assertEquals("https://play.google.com/store/apps/details?id=com.Bravenix.HUTRI71.Nusantara",
                shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void shareOffersTheLinkInAChooser() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        home.findViewById(R.id.iv_share).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent travels inside the chooser as its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(home.getString(R.string.appketerangan), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://play.google.com/store/apps/details?id=com.Bravenix.HUTRI71.Nusantara",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backAsksBeforeClosing() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // Back only asks: negative keeps the screen, positive finishes it.
        home.onBackPressed();
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(home.isFinishing());
        home.onBackPressed();
        answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
    }

    @Test
    public void home2StoresTheDownloadToggleAndHomeResetsIt() {
        Context context = RuntimeEnvironment.getApplication();
        // Preset to true so Home2 must take the toggle's checked state from the stored value.
        context.getSharedPreferences("dobao_prefs", 0).edit().putBoolean("allow_download", true).commit();
        Home2 home2 = Robolectric.buildActivity(Home2.class).setup().get();
        ToggleButton toggle = home2.findViewById(R.id.toggleButton);
        TextView label = home2.findViewById(R.id.txtDown);
        assertTrue(toggle.isChecked());
        // Each click flips the label and stores the new value at once.
        toggle.performClick();
        assertEquals("Download OFF", label.getText().toString());
        assertFalse(context.getSharedPreferences("dobao_prefs", 0).getBoolean("allow_download", true));
        toggle.performClick();
        assertEquals("Download ON", label.getText().toString());
        assertTrue(context.getSharedPreferences("dobao_prefs", 0).getBoolean("allow_download", false));
        // Starting Home afterwards is expected to reset the stored flag to false.
        Robolectric.buildActivity(Home.class).setup();
        assertFalse(context.getSharedPreferences("dobao_prefs", 0).getBoolean("allow_download", true));
    }
}
