/*
 * Shows the artwork, title and play count of a track inside a DBFragment. findView reads
 * mStringUrlCover, which onExtractData fills from the fragment arguments: when it holds a URL,
 * only that cover is shown and the data layout is hidden, otherwise the view is filled from the
 * data manager's current track through updateInfo. updateInfo can also be called from outside to
 * refresh the view, but it only stores the track until findView has found the text views.
 */
package com.Bravenix.HUTRI71.Nusantara.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.Bravenix.HUTRI71.Nusantara.DBFragmentActivity;
import com.Bravenix.HUTRI71.Nusantara.R;
import com.Bravenix.HUTRI71.Nusantara.abtractclass.fragment.DBFragment;
import com.Bravenix.HUTRI71.Nusantara.adapter.TrackAdapter;
import com.Bravenix.HUTRI71.Nusantara.constants.ICloudMusicPlayerConstants;
import com.Bravenix.HUTRI71.Nusantara.setting.ISettingConstants;
import com.Bravenix.HUTRI71.Nusantara.soundclound.SoundCloundDataMng;
import com.Bravenix.HUTRI71.Nusantara.soundclound.object.TrackObject;
import com.Bravenix.HUTRI71.Nusantara.utils.StringUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class FragmentInfoPlayTrack extends DBFragment implements ICloudMusicPlayerConstants, ISettingConstants {
    public static final String TAG = FragmentInfoPlayTrack.class.getSimpleName();
    // instance of activity
    private DBFragmentActivity mContext;
    // img album
    private ImageView mImgTrack;
    // tv title songs
    private TextView mTvTitleSongs;
    // the tv playcount
    private TextView mTvPlayCount;
    // the current track
    private TrackObject mTrackObject;
    // image option
    private DisplayImageOptions mImgTrackOptions;
    /**
     * Cover URL passed in the arguments; a non-empty value puts the fragment in cover-only mode.
     */
    private String mStringUrlCover;

    @Override
    public View onInflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_info_play_track, container, false);
    }

    @Override
    public void findView() {
        mContext = (DBFragmentActivity) getActivity();
        mTvTitleSongs = (TextView) mRootView.findViewById(R.id.tv_song);
        mTvTitleSongs.setTypeface(mContext.mTypefaceBold);
        mTvPlayCount = (TextView) mRootView.findViewById(R.id.tv_playcount);
        mTvPlayCount.setTypeface(mContext.mTypefaceLight);
        mImgTrack = (ImageView) mRootView.findViewById(R.id.img_track);
        // Shows the music note drawable while loading, keeps the current image until the new one
        // arrives, caches in memory and on disk, and applies EXIF orientation.
        mImgTrackOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.music_note)
                .resetViewBeforeLoading(false)
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                .build();
        if (!StringUtils.isEmptyString(mStringUrlCover)) {
            mRootView.findViewById(R.id.layout_data).setVisibility(View.GONE);
            // String.replace changes every "large" in the URL, so ".../abc-large.jpg" becomes
            // ".../abc-crop.jpg".
            String urlTrack = mStringUrlCover.replace("large", "crop");
            ImageLoader.getInstance().displayImage(urlTrack, mImgTrack, mImgTrackOptions);
        } else {
            updateInfo(SoundCloundDataMng.getInstance().getCurrentTrackObject());
        }
    }

    /**
     * update info
     */
    public void updateInfo(TrackObject mTrackObject) {
        this.mTrackObject = mTrackObject;
        // Before findView has run mTvTitleSongs is null, so the call only stores the track.
        if (mTrackObject != null && mTvTitleSongs != null) {
            mRootView.findViewById(R.id.layout_data).setVisibility(View.VISIBLE);
            mTvTitleSongs.setText(mTrackObject.getTitle());
            String urlTrack = mTrackObject.getArtworkUrl();
            // An artwork value that is empty or the literal text "null" falls back to the avatar
            // URL.
            if (StringUtils.isEmptyString(urlTrack) || urlTrack.equals("null")) {
                urlTrack = mTrackObject.getAvatarUrl();
            }
            // Only values starting with "http" get the "crop" rewrite; otherwise the track's URI
            // is loaded, and the note drawable is shown if that is null too.
            if (!StringUtils.isEmptyString(urlTrack) && urlTrack.startsWith("http")) {
                urlTrack = urlTrack.replace("large", "crop");

                ImageLoader.getInstance().displayImage(urlTrack, mImgTrack, mImgTrackOptions);
            } else {
                Uri mUri = mTrackObject.getURI();
                if (mUri != null) {
                    ImageLoader.getInstance().displayImage(mUri.toString(), mImgTrack, mImgTrackOptions);

                } else
                    mImgTrack.setImageResource(R.drawable.music_note);
            }
            // A play count of -1 or less hides the row; any count of 0 or more is shown after
            // TrackAdapter.formatVisualNumber groups it with "," as separator.
            if (mTrackObject.getPlaybackCount() > -1) {
                mRootView.findViewById(R.id.layout_playcount).setVisibility(View.VISIBLE);
                // format visual number
                String strPlayerCount = TrackAdapter.formatVisualNumber(mTrackObject.getPlaybackCount(), ",");
                mTvPlayCount.setText(strPlayerCount);
            } else {
                mRootView.findViewById(R.id.layout_playcount).setVisibility(View.GONE);

            }
        }
    }

    @Override
    public void onExtractData() {
        super.onExtractData();
        // Without arguments the cover stays null and findView uses the current track.
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            mStringUrlCover = mBundle.getString(KEY_IMAGE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the image options when the fragment is destroyed.
        mImgTrackOptions = null;
    }
}
