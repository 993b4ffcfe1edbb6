/*
 * Decides on each start whether to show the player or send a first-time user to the help screen.
 * When it shows the player, it makes sure a current track is set, falling back to the first
 * library track, and then pages two fragments over the shared current track: track info first,
 * lyric second.
 */
package com.Bravenix.HUTRI71.Nusantara;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.Bravenix.HUTRI71.Nusantara.abtractclass.fragment.DBFragmentAdapter;
import com.Bravenix.HUTRI71.Nusantara.constants.ICloudMusicPlayerConstants;
import com.Bravenix.HUTRI71.Nusantara.dataMng.TotalDataManager;
import com.Bravenix.HUTRI71.Nusantara.fragment.FragmentInfoPlayTrack;
import com.Bravenix.HUTRI71.Nusantara.fragment.FragmentLyric;
import com.Bravenix.HUTRI71.Nusantara.setting.SettingManager;
import com.Bravenix.HUTRI71.Nusantara.soundclound.SoundCloundDataMng;

import java.util.ArrayList;

/**
 * Player screen: pages the current track's info and lyric. A first run goes to help first.
 */
public class MainActivity extends DBFragmentActivity implements ICloudMusicPlayerConstants {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Help replaces the player until the first-run flag is stored as false; finish and return
        // keep the player layout from being built behind it.
        if (SettingManager.isFirstTime(this)) {
            Intent mIntent = new Intent(this, HelpActivity.class);
            // The auto-play flag is handed on so help can pass it to the player; it is false when
            // the caller sent none.
            mIntent.putExtra(KEY_AUTO_PLAY, getIntent().getBooleanExtra(KEY_AUTO_PLAY, false));
            startActivity(mIntent);
            finish();
            return;
        }
        setContentView(R.layout.activity_main);

        SoundCloundDataMng mDataMng = SoundCloundDataMng.getInstance();
        // Only a missing current track is filled in, so a track chosen elsewhere is kept; with an
        // empty library the track stays null.
        if (mDataMng.getCurrentTrackObject() == null
                && !TotalDataManager.getInstance().getListLibraryTrackObjects().isEmpty()) {
            mDataMng.setCurrentTrackObject(TotalDataManager.getInstance().getListLibraryTrackObjects().get(0));
        }

        // List order is swipe order, so the info page opens first.
        ArrayList<Fragment> mListFragments = new ArrayList<Fragment>();
        mListFragments.add(new FragmentInfoPlayTrack());
        mListFragments.add(new FragmentLyric());
        ViewPager mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mViewPager.setAdapter(new DBFragmentAdapter(getSupportFragmentManager(), mListFragments));
    }
}
