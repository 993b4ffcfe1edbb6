/*
 * Shows the current track's description as its lyric text in a DBFragment. findView finds the two
 * text views, sets their fonts from the activity and loads the data manager's current track.
 * updateLyric can be called again when the track changes, and it falls back to the "no info"
 * string whenever there is no text to show.
 */
package com.Bravenix.HUTRI71.Nusantara.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.Bravenix.HUTRI71.Nusantara.DBFragmentActivity;
import com.Bravenix.HUTRI71.Nusantara.R;
import com.Bravenix.HUTRI71.Nusantara.abtractclass.fragment.DBFragment;
import com.Bravenix.HUTRI71.Nusantara.constants.ICloudMusicPlayerConstants;
import com.Bravenix.HUTRI71.Nusantara.setting.ISettingConstants;
import com.Bravenix.HUTRI71.Nusantara.soundclound.SoundCloundDataMng;
import com.Bravenix.HUTRI71.Nusantara.soundclound.object.TrackObject;
import com.Bravenix.HUTRI71.Nusantara.utils.StringUtils;

public class FragmentLyric extends DBFragment implements ICloudMusicPlayerConstants, ISettingConstants {
    public static final String TAG = FragmentLyric.class.getSimpleName();
    // instance of activity
    private DBFragmentActivity mContext;
    // tv title Lyric
    private TextView mTvTitleLyric;
    /**
     * Holds the description text, or the "no info" string.
     */
    private TextView mTvLyric;
    // the current track
    private TrackObject mCurrentTrack;

    @Override
    public View onInflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lyrics, container, false);
    }

    @Override
    public void findView() {
        mContext = (DBFragmentActivity) getActivity();
        mTvLyric = (TextView) mRootView.findViewById(R.id.tv_lyric);
        mTvTitleLyric = (TextView) mRootView.findViewById(R.id.tv_title_lyric);
        mTvLyric.setTypeface(mContext.mTypefaceLight);
        mTvTitleLyric.setTypeface(mContext.mTypefaceNormal);
        // First fill, using whichever track the data manager holds right now.
        updateLyric(SoundCloundDataMng.getInstance().getCurrentTrackObject());
    }

    /**
     * Ignored while mTvLyric is null, which means before findView has run; in that case
     * mCurrentTrack is not updated either.
     */
    public void updateLyric(TrackObject mTrackObject) {
        if (mTvLyric != null) {
            mCurrentTrack = mTrackObject;
            if (mCurrentTrack != null) {
                String lyric = mCurrentTrack.getDescription();
                // A null track, or a null or empty description, falls through to the "no info"
                // string below.
                if (!StringUtils.isEmptyString(lyric)) {
                    mTvLyric.setText(lyric);
                    // Returning here skips the fallback so the lyric text is not overwritten.
                    return;
                }

            }
            mTvLyric.setText(R.string.info_no_info);
        }
    }
}
