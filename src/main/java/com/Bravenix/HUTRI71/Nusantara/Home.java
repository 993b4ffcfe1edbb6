/*
 * Shows a menu screen with play, video, rate and share buttons and a promotion banner that is
 * filled in from a downloaded JSON feed. onCreate reads the auto-play flag, writes allow_download
 * as false, starts StartApp ads with a splash, wires the buttons and calls startLoadFavorite. That
 * method builds a DBTask whose listener loads library tracks and the locale's genre list into the
 * TotalDataManager singleton, and fetches the feed into the static PROMOTION_LINK and
 * PROMOTION_IMAGE. Afterwards the listener loads the image and makes the banner and its text link
 * open that address. Back and the rate button lead to dialogs that may show ads.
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

public class Home extends Activity {


	/**
	 * Intent extra key for the auto-play flag; the value read here is forwarded unchanged to
	 * MainActivity by the play button.
	 */
	public static final String KEY_AUTO_PLAY = "auto";
	private boolean isAutoPlay;
	ImageView play, rate, share, video;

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
	 * Both promotion fields are static, so values downloaded once stay in place for later Home
	 * instances in the same process until another download replaces them.
	 */
	static String PROMOTION_IMAGE = "flag";


	JSONObject jsonobject;
	JSONArray jsonarray;
	ImageView imgAds;


	private boolean shouldBlur = false;

	private BlurMaskFilter.Blur blur;

	TextView rank;

	public static final String DOBAO_SHARPREFS = "dobao_prefs";
	public static final String TAG = Home.class.getSimpleName();
	/**
	 * Asset path template whose single %1$s slot takes a language code, so "en" gives
	 * genres/genre_en.dat.
	 */
	public static final String FILE_GENRE = "genres/genre_%1$s.dat";


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);

		final Intent mIntent = getIntent();


		if (mIntent != null) {
			isAutoPlay = mIntent.getBooleanExtra(KEY_AUTO_PLAY, false);
		}


		SharedPreferences settings = getSharedPreferences(DOBAO_SHARPREFS, MODE_PRIVATE);
		SharedPreferences.Editor edit = settings.edit();
		// Every time Home is created it turns downloads off by writing false to allow_download.
		// Home2 reads this key to set its toggle, and commit writes the value before returning.
		edit.putBoolean("allow_download", false);
		edit.commit();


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
				final Intent mIntent = new Intent(Home.this,MainActivity.class);
				// Passes on the auto-play flag from Home's own intent, which is false when Home
				// was started without it.
				mIntent.putExtra(KEY_AUTO_PLAY, isAutoPlay);
				startActivity(mIntent);
			}
		});



		video.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				startActivity(new Intent(Home.this, ViewVideoa.class));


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

	}

	public void startLoadFavorite() {
		// The listener splits the work: onDoInBackground loads tracks, genres and the promotion
		// feed, and onPostExcute then puts the promotion on screen; DBTask decides when each of
		// them runs.
		mDBTask = new DBTask(new IDBTaskListener() {
			@Override
			public void onPreExcute() {

			}

			@Override
			public void onPostExcute() {


				imgAds = (ImageView) findViewById(R.id.imgAds);

				// PROMOTION_IMAGE still holds its placeholder "flag" if the download or parsing failed,
				// so the image load and the click target below use that text as is.
				Ion.with(imgAds)
						.load(PROMOTION_IMAGE);

				TextView link = (TextView) findViewById(R.id.tvLink);


				link.setOnClickListener(new View.OnClickListener() {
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
				TotalDataManager.getInstance().readLibraryTrack(Home.this);

				/*
				 * Get Genre list
				 */
				String countryCode = Locale.getDefault().getCountry().toLowerCase(Locale.US);
				String genreFile = null;
				if (countryCode.equalsIgnoreCase("VN")) {
					SettingManager.setLanguage(Home.this, "VN");
					genreFile = String.format(FILE_GENRE, countryCode);
				} else {
					SettingManager.setLanguage(Home.this, "US");
					genreFile = String.format(FILE_GENRE, "en");
				}

				// Read all songs of genre
				String contentGenre = IOUtils.readStringFromAssets(
						Home.this, genreFile);
				ArrayList<GenreObject> mListGenres = JsonParsingUtils
						.parsingGenreObject(contentGenre);

				/*
				 * Set data into data manager
				 */
				if (mListGenres != null) {
					TotalDataManager.getInstance().setListGenreObjects(
							mListGenres);
				}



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
					// getJSONfromURL answers an empty object when the download fails, so a missing
					// feed lands here too and the placeholders stay.
					Log.e("Error", e.getMessage());
					e.printStackTrace();
				}


			}
		});





		mDBTask.execute();
	}


	@Override
	public void onBackPressed() {
		// Back never closes Home directly; the confirmation dialog decides.
		showclose();
	}



	private void requestNewInterstitial()

	{


		// Shows the interstitial only when the field has been set and its ad has finished loading;
		// otherwise nothing happens.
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
		// This flag makes the chosen share target drop out of the task when the task is reset from
		// the launcher.
		share.addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

		share.putExtra(android.content.Intent.EXTRA_SUBJECT,getString(R.string.appketerangan));
		// The shared text is the applink string with the package name appended, which is the same
		// address the Rate Now button opens.
		share.putExtra(android.content.Intent.EXTRA_TEXT,getString(R.string.applink) + getPackageName());

		startActivity(android.content.Intent.createChooser(share, "Share link!"));
	}


	private void showclose() {
		// Both answers show a StartApp ad; only Yes then finishes Home, while No just dismisses
		// the dialog.
		new AlertDialog.Builder(this)
				.setTitle("Do you really want to shut down the app?")

				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						StartAppAd.showAd(Home.this);

						finish();


					}
				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						StartAppAd.showAd(Home.this);
					}
				}).show();
	}




	private void showratedialog()
	{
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

						// Rate Now opens the store address made from applink and the package name,
						// with no ad attempt.
						Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.applink) + getPackageName()));
						startActivity(browserIntent);

					}
				}).show();
	}



}
