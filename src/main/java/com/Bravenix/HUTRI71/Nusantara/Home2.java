/*
 * Shows the same menu as Home from the activity_home2 layout, and adds a toggle that reads and
 * stores the allow_download preference. onCreate reads the auto-play flag, starts StartApp ads,
 * wires the play, video, rate and share buttons, sets the online setting, starts the loading task
 * and then sets up the toggle from the stored value. The DBTask listener loads library tracks and
 * the locale's genre list into TotalDataManager, and reads the promotion feed into this class's
 * static PROMOTION_LINK and PROMOTION_IMAGE. Afterwards it puts the image on screen and makes it
 * open the link. Back and rate both go through dialogs that may show ads.
 */
package com.Bravenix.HUTRI71.Nusantara;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BlurMaskFilter;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.Bravenix.HUTRI71.Nusantara.dataMng.JsonParsingUtils;
import com.Bravenix.HUTRI71.Nusantara.dataMng.TotalDataManager;
import com.Bravenix.HUTRI71.Nusantara.object.GenreObject;
import com.Bravenix.HUTRI71.Nusantara.setting.SettingManager;
import com.Bravenix.HUTRI71.Nusantara.task.DBTask;
import com.Bravenix.HUTRI71.Nusantara.task.IDBTaskListener;
import com.Bravenix.HUTRI71.Nusantara.utils.IOUtils;
import com.google.android.gms.ads.InterstitialAd;
import com.koushikdutta.ion.Ion;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.splash.SplashConfig;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Home2 extends Activity  {


    public static final String KEY_AUTO_PLAY = "auto";
    private boolean isAutoPlay;
    ImageView play,rate,share,video;

    private Switch mSwitchBtn1;
    private ToggleButton toggle;

    InterstitialAd mInterstitialAd;


    /**
     * Keep reference to the thread that fetch all favorite songs.
     */
    private DBTask mDBTask;

    // Promotion link and image, replaced by the downloaded values
    static String PROMOTION_LINK = "rank";
    /**
     * These statics belong to Home2 alone; Home keeps its own pair, so a download in one class
     * does not change the other.
     */
    static String PROMOTION_IMAGE = "flag";


    JSONObject jsonobject;
    JSONArray jsonarray;
    ImageView imgAds;


    private boolean shouldBlur = false;

    private BlurMaskFilter.Blur blur;

    TextView rank;

    public static final String DOBAO_SHARPREFS = "dobao_prefs";
    public static final String TAG = Home2.class.getSimpleName();
    public static final String FILE_GENRE = "genres/genre_%1$s.dat";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home2);

        final Intent mIntent = getIntent();


        if (mIntent != null) {
            isAutoPlay = mIntent.getBooleanExtra(KEY_AUTO_PLAY, false);
        }


        // The toggle mirrors the allow_download preference, which Home resets to false each time
        // it is created; Home2 itself never resets it.
        toggle = (ToggleButton) findViewById(R.id.toggleButton);




        play = (ImageView) findViewById(R.id.iv_play);
        rate = (ImageView) findViewById(R.id.iv_rate);
        share = (ImageView) findViewById(R.id.iv_share);
        video = (ImageView) findViewById(R.id.iv_video);



// StartApp ads
        StartAppAd.init(this, getString(R.string.DevAPPID), getString(R.string.StartAPPID));
        StartAppAd.showSplash(this, savedInstanceState,
                new SplashConfig()
                        .setTheme(SplashConfig.Theme.GLOOMY)
                        .setAppName(getString(R.string.app_name))
        );


        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent mIntent = new Intent(Home2.this,MainActivity.class);
                // Forwards the auto-play flag read in onCreate.
                mIntent.putExtra(KEY_AUTO_PLAY, isAutoPlay);
                startActivity(mIntent);
            }
        });



        video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens ViewVideoa with no extras.
                startActivity(new Intent(Home2.this, ViewVideoa.class));


            }
        });


        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showratedialog();
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTextUrl();
            }
        });




        SettingManager.setOnline(this, true);
        startLoadFavorite();


        // txtDown keeps its layout text until the toggle is first tapped; only the click handler
        // sets Download ON or OFF.
        final TextView txtDown = (TextView) findViewById(R.id.txtDown);

        SharedPreferences settings = getSharedPreferences(DOBAO_SHARPREFS, MODE_PRIVATE);
        // Defaults to false when the key was never written, so a fresh install starts with the
        // toggle off.
        boolean allowDownload = settings.getBoolean("allow_download", false);

        toggle.setChecked(allowDownload);

        // By the time this listener runs, the ToggleButton has already flipped, so isChecked()
        // gives the new state: tapping an unchecked toggle stores true and shows Download ON.
        toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Store the download permission chosen by the toggle
                if (toggle.isChecked()) {



                    txtDown.setText("Download ON");
                    SharedPreferences settings = getSharedPreferences(DOBAO_SHARPREFS, MODE_PRIVATE);
                    SharedPreferences.Editor edit = settings.edit();
                    edit.putBoolean("allow_download", true);
                    // commit writes to storage before returning, so the value is in place for any
                    // later read; its boolean result is not checked.
                    edit.commit();


                } else {

                    txtDown.setText("Download OFF");
                    SharedPreferences settings = getSharedPreferences(DOBAO_SHARPREFS, MODE_PRIVATE);
                    SharedPreferences.Editor edit = settings.edit();
                    edit.putBoolean("allow_download", false);
                    edit.commit();

                }

            }
        });

    }


    public void startLoadFavorite() {
        // onDoInBackground gathers tracks, genres and the promotion feed, and onPostExcute applies
        // the promotion to the screen; the order and timing of both come from DBTask.
        mDBTask = new DBTask(new IDBTaskListener() {
            @Override
            public void onPreExcute() {

            }

            @Override
            public void onPostExcute() {


                imgAds = (ImageView) findViewById(R.id.imgAds);

                // Unlike Home, only the image is clickable here; there is no separate text link to
                // PROMOTION_LINK.
                Ion.with(imgAds)
                        .load(PROMOTION_IMAGE);

                imgAds.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Uri uri = Uri.parse(PROMOTION_LINK);
                        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // no app opens a link that is still its placeholder
                            e.printStackTrace();
                        }

                    }
                });





            }

            @Override
            public void onDoInBackground() {
				/*
				 * Load library tracks
				 */
                TotalDataManager.getInstance().readLibraryTrack(Home2.this);

				/*
				 * Get Genre list
				 */
                String countryCode = Locale.getDefault().getCountry().toLowerCase(Locale.US);
                String genreFile = null;
                if (countryCode.equalsIgnoreCase("VN")) {
                    SettingManager.setLanguage(Home2.this, "VN");
                    genreFile = String.format(FILE_GENRE, countryCode);
                } else {
                    SettingManager.setLanguage(Home2.this, "US");
                    genreFile = String.format(FILE_GENRE, "en");
                }

                // Read all songs of genre
                String contentGenre = IOUtils.readStringFromAssets(
                        Home2.this, genreFile);
                ArrayList<GenreObject> mListGenres = JsonParsingUtils
                        .parsingGenreObject(contentGenre);

				/*
				 * Set data into data manager
				 */
                if (mListGenres != null) {
                    TotalDataManager.getInstance().setListGenreObjects(
                            mListGenres);
                }



                // The feed address comes from the link_custom_ads string. If parsing below throws
                // a JSONException, PROMOTION_LINK and PROMOTION_IMAGE keep their previous values.
                jsonobject = JSONfunctions.getJSONfromURL(getString(R.string.link_custom_ads));

                try {
                    jsonarray = jsonobject.getJSONArray("promosiaplikasi");

                    // Loop through each posts
                    for (int i = 0; i < jsonarray.length(); i++) {
                        jsonobject = jsonarray.getJSONObject(i);

                        // Retrive JSON Objects
                        PROMOTION_LINK = jsonobject.getString("linkpromosi");
                        PROMOTION_IMAGE = jsonobject.getString("gambarpromosi");


                    }
                } catch (JSONException e) {
                    Log.e("Error", e.getMessage());
                    e.printStackTrace();
                }


            }
        });





        mDBTask.execute();
    }


    @Override
    public void onBackPressed() {
        // Back always goes through the close dialog instead of finishing at once.
        showclose();
    }



    private void requestNewInterstitial()

    {


        // Does nothing unless an interstitial has been assigned and has finished loading.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded())

        {
            mInterstitialAd.show();


        }
    }



    private void shareTextUrl()

    {
        android.content.Intent share = new android.content.Intent(
                android.content.Intent.ACTION_SEND);
        share.setType("text/plain");
        // The chosen share target is removed from the task when the task is reset from the
        // launcher.
        share.addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

        share.putExtra(android.content.Intent.EXTRA_SUBJECT,getString(R.string.appketerangan));
        // The text is the applink string followed by the package name, the same address Rate Now
        // opens.
        share.putExtra(android.content.Intent.EXTRA_TEXT,getString(R.string.applink) + getPackageName());

        startActivity(android.content.Intent.createChooser(share, "Share link!"));
    }


    private void showclose() {
        // Either answer shows a StartApp ad; Yes also finishes Home2, while No only dismisses the
        // dialog.
        new AlertDialog.Builder(this)
                .setTitle("Do you really want to shut down the app?")

                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        StartAppAd.showAd(Home2.this);

                        finish();


                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        StartAppAd.showAd(Home2.this);
                    }
                }).show();
    }




    private void showratedialog()
    {
        // Never and not now both dismiss the dialog and try the interstitial. Nothing is saved, so
        // the question comes back on every tap of rate.
        new AlertDialog.Builder(this)
                .setTitle("Do you want to rate this application?")
                .setPositiveButton("Never", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        requestNewInterstitial();
                    }
                })
                .setNegativeButton("not now", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        requestNewInterstitial();
                    }
                })
                .setNeutralButton("Rate Now", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Opens the store address built from applink and the package name, without
                        // trying an ad.
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.applink) + getPackageName()));
                        startActivity(browserIntent);

                    }
                }).show();
    }



}
