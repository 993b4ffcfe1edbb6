/*
 * Sets up the Universal Image Loader singleton with its default configuration once per process, on
 * a multidex-enabled Application base.
 */
package com.Bravenix.HUTRI71.Nusantara;

import android.support.multidex.MultiDexApplication;

import com.Bravenix.HUTRI71.Nusantara.constants.ICloudMusicPlayerConstants;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class PinkPlayerApplication extends MultiDexApplication implements
		ICloudMusicPlayerConstants {

	/** The root tag for logging. */
	protected static final String TAG = PinkPlayerApplication.class
			.getSimpleName();

	@Override
	public void onCreate() {
		super.onCreate();
		// Application.onCreate runs before any activity starts, so ImageLoader is ready before any
		// screen uses it.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}
}
