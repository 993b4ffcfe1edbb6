/*
 * Robolectric tests of the player flow. A first start sends MainActivity to the help pager, whose
 * dots follow the page and whose start button or back key lead to the player. The player pages
 * show the current track's title, grouped play count, cover and lyric, with fallbacks when data is
 * missing. The number formatter, the JSON parsers on bad input and the video screen are checked
 * too. Tests set the first-run flag and current track in the shared singletons before building
 * MainActivity.
 */
package com.Bravenix.HUTRI71.Nusantara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.Bravenix.HUTRI71.Nusantara.adapter.TrackAdapter;
import com.Bravenix.HUTRI71.Nusantara.constants.ICloudMusicPlayerConstants;
import com.Bravenix.HUTRI71.Nusantara.dataMng.JsonParsingUtils;
import com.Bravenix.HUTRI71.Nusantara.fragment.FragmentHelpItem;
import com.Bravenix.HUTRI71.Nusantara.fragment.FragmentInfoPlayTrack;
import com.Bravenix.HUTRI71.Nusantara.setting.SettingManager;
import com.Bravenix.HUTRI71.Nusantara.soundclound.SoundCloundDataMng;
import com.Bravenix.HUTRI71.Nusantara.soundclound.object.TrackObject;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    /**
     * The resource id a drawable was built from, so images can be compared by resource.
     */
    private static int drawableOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static int backgroundOf(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /**
     * Help's way out: the player started with auto-play still true, a slide-in from the right, and
     * help finishing.
     */
    private static void assertLeadsToPlayer(HelpActivity help) {
        Intent intent = shadowOf(help).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("auto", false));
        assertEquals(R.anim.slide_in_from_right, shadowOf(help).getPendingTransitionEnterAnimationResourceId());
        assertTrue(help.isFinishing());
    }

    @Test
    public void helpPagesFollowTheDotsAndLeadToThePlayer() {
        // The literal key must equal KEY_AUTO_PLAY for true to survive the hop through help.
        Intent intent = new Intent().putExtra("auto", true);
        // With no stored first-run flag, MainActivity goes to help and finishes at once.
        MainActivity first = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Intent toHelp = shadowOf(first).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), toHelp.getComponent().getClassName());
        assertTrue(first.isFinishing());

        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, toHelp).setup().get();
        // Opening help clears the first-run flag, so the next player start stays on the player.
        assertFalse(SettingManager.isFirstTime(help));
        ViewPager pager = help.findViewById(R.id.view_pager);
        LinearLayout dots = help.findViewById(R.id.layout_page);
        // Five pages, each with one dot.
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(5, dots.getChildCount());
        // The current page's dot uses circle_main and the others circle_grey; moving to index 4
        // swaps them.
        assertEquals(R.drawable.circle_main, backgroundOf(dots.getChildAt(0)));
        pager.setCurrentItem(4);
        assertEquals(R.drawable.circle_grey, backgroundOf(dots.getChildAt(0)));
        assertEquals(R.drawable.circle_main, backgroundOf(dots.getChildAt(4)));
        FragmentHelpItem page = (FragmentHelpItem) ((FragmentPagerAdapter) pager.getAdapter()).getItem(4);
        // Index 4, the fifth page, shows help5.
        assertEquals(R.drawable.help5, drawableOf(page.getView().findViewById(R.id.img_help)));
        help.findViewById(R.id.btn_start).performClick();
        assertLeadsToPlayer(help);

        // A fresh help instance checks that the back key is reported handled and leaves the same
        // way as the button.
        help = Robolectric.buildActivity(HelpActivity.class, toHelp).setup().get();
        assertTrue(help.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertLeadsToPlayer(help);
    }

    /**
     * First run off, so there is no help detour, and the track the pages will show.
     */
    private static MainActivity startPlayer(TrackObject track) {
        SettingManager.setFirstTime(RuntimeEnvironment.getApplication(), false);
        SoundCloundDataMng.getInstance().setCurrentTrackObject(track);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void playerShowsTheTrackInfoAndLyric() {
        // The artwork URL with large is expected to load as its crop variant, and 1234567 to show
        // as 1,234,567.
        MainActivity player = startPlayer(new TrackObject(3, "Bengawan Solo", "Bengawan Solo, riwayatmu ini",
                "http://img.test/large.jpg", null, 1234567));
        assertEquals("Bengawan Solo", ((TextView) player.findViewById(R.id.tv_song)).getText().toString());
        assertEquals("1,234,567", ((TextView) player.findViewById(R.id.tv_playcount)).getText().toString());
        assertEquals(View.VISIBLE, player.findViewById(R.id.layout_playcount).getVisibility());
        assertTrue(ImageLoader.getInstance().getLoadingUriForView((ImageView) player.findViewById(R.id.img_track))
                .startsWith("http://img.test/crop.jpg"));
        assertEquals("Bengawan Solo, riwayatmu ini", ((TextView) player.findViewById(R.id.tv_lyric)).getText().toString());
    }

    @Test
    public void playerFallsBackWhenTheTrackHasNoCoverCountOrLyric() {
        // Id 0, empty description, the text null as artwork and count -1 each hit a fallback: note
        // icon, hidden count row, no-info lyric.
        MainActivity player = startPlayer(new TrackObject(0, "Gundul Pacul", "", "null", "", -1));
        assertEquals(R.drawable.music_note, drawableOf(player.findViewById(R.id.img_track)));
        assertEquals(View.GONE, player.findViewById(R.id.layout_playcount).getVisibility());
        assertEquals(player.getString(R.string.info_no_info), ((TextView) player.findViewById(R.id.tv_lyric)).getText().toString());
    }

    @Test
    public void trackInfoWithACoverArgumentShowsOnlyTheCover() {
        // A null track still lets MainActivity start; only the added fragment is checked.
        MainActivity player = startPlayer(null);
        FragmentInfoPlayTrack cover = new FragmentInfoPlayTrack();
        Bundle arguments = new Bundle();
        // With an image argument the fragment hides the track data and shows only the cover, again
        // as the crop variant.
        arguments.putString(ICloudMusicPlayerConstants.KEY_IMAGE, "http://img.test/large.png");
        cover.setArguments(arguments);
        // Executed at once so the fragment's view exists for the checks.
        player.getSupportFragmentManager().beginTransaction().add(android.R.id.content, cover).commit();
        player.getSupportFragmentManager().executePendingTransactions();
        assertEquals(View.GONE, cover.getView().findViewById(R.id.layout_data).getVisibility());
        assertTrue(ImageLoader.getInstance().getLoadingUriForView((ImageView) cover.getView().findViewById(R.id.img_track))
                .startsWith("http://img.test/crop.png"));
    }

    @Test
    public void playCountsAreGroupedByThousands() {
        // Below 1000 nothing is grouped; 12000 with a dot separator gives 12.000.
        assertEquals("999", TrackAdapter.formatVisualNumber(999, ","));
        assertEquals("12.000", TrackAdapter.formatVisualNumber(12000, "."));
    }

    @Test
    public void malformedDataGivesNoList() {
        // Null, truncated text and an object where an array belongs all give null, not an empty
        // list.
        assertNull(JsonParsingUtils.parsingGenreObject(null));
        assertNull(JsonParsingUtils.parsingGenreObject("[{\"id\":"));
        assertNull(JsonParsingUtils.parsingListTrackObject("{}"));
    }

    @Test
    public void videoScreenPlaysTheVideoLink() {
        // The video URI must equal link_video and the view must be started right after setup.
        Activity video = Robolectric.buildActivity(ViewVideoa.class).setup().get();
        ShadowVideoView shadow = shadowOf((VideoView) video.findViewById(R.id.video_view));
        assertEquals(video.getString(R.string.link_video), shadow.getVideoURIString());
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
    }
}
