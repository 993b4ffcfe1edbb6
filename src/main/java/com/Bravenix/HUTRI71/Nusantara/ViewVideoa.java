/*
 * Streams the link_video string resource in a video view with on-screen controls, and starts
 * playing as soon as the screen is created.
 */
package com.Bravenix.HUTRI71.Nusantara;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays the configured video link.
 */
public class ViewVideoa extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        VideoView mVideoView = (VideoView) findViewById(R.id.video_view);
        // The controller gives the user pause and seek over the playing view.
        mVideoView.setMediaController(new MediaController(this));
        mVideoView.setVideoURI(Uri.parse(getString(R.string.link_video)));
        mVideoView.start();
    }
}
