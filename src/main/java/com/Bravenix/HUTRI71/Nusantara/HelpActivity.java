/*
 * Shows a full-screen, swipeable help tour with one FragmentHelpItem page for each entry of
 * HELP_IMAGES_RESOURCE and a row of dots that marks the current page. onCreate reads the auto-play
 * flag and wires the start button. It then calls setUpFragment, which creates pages and dots in
 * the same loop, so dot i matches page i. A page-change listener keeps the dots in step with the
 * pager. Both the start button and the back key leave through backToHome, which hands the
 * auto-play flag on to MainActivity.
 */
package com.Bravenix.HUTRI71.Nusantara;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.Bravenix.HUTRI71.Nusantara.abtractclass.fragment.DBFragmentAdapter;
import com.Bravenix.HUTRI71.Nusantara.constants.ICloudMusicPlayerConstants;
import com.Bravenix.HUTRI71.Nusantara.fragment.FragmentHelpItem;
import com.Bravenix.HUTRI71.Nusantara.setting.SettingManager;
import com.Bravenix.HUTRI71.Nusantara.utils.DirectionUtils;
import com.Bravenix.HUTRI71.Nusantara.utils.ResolutionUtils;

import java.util.ArrayList;

public class HelpActivity extends DBFragmentActivity implements
		ICloudMusicPlayerConstants {

	public static final String TAG = HelpActivity.class.getSimpleName();

	private ViewPager mViewPager;
	private LinearLayout mLayoutPage;

	private Button mBtHelp;

	private ArrayList<Fragment> mListFragments = new ArrayList<Fragment>();

	private DBFragmentAdapter mPagerAdapter;

	/**
	 * Auto-play flag from the launching intent, kept only so backToHome can pass it back to
	 * MainActivity; it stays false when the extra is absent.
	 */
	private boolean isAutoPlay;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestFeature must come before setContentView, because the window rejects feature
		// requests once content has been added; this is why the window setup precedes the layout.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		Intent mIntent = getIntent();
		if (mIntent != null) {
			isAutoPlay = mIntent.getBooleanExtra(KEY_AUTO_PLAY, false);
		}
		setContentView(R.layout.activity_help);

		mViewPager = (ViewPager) findViewById(R.id.view_pager);
		mLayoutPage = (LinearLayout) findViewById(R.id.layout_page);
		mBtHelp = (Button) findViewById(R.id.btn_start);
		mBtHelp.setTypeface(mTypefaceNormal);

		mBtHelp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				backToHome();
			}
		});

		// Reset value for application run first time
		SettingManager.setFirstTime(this, false);

		setUpFragment();
	}

	/**
	 * Set up data for pager adapter
	 */
	public void setUpFragment() {
		Fragment mFragmentHelpItem = null;
		Bundle mBundle;
		ImageView mImgViewPoint;

		int count = HELP_IMAGES_RESOURCE.length;

		// Each page gets the index i, not a resource id, under KEY_RESOURCE; the fragment is
		// expected to look up HELP_IMAGES_RESOURCE[i] itself, so the array order is the page
		// order.
		for (int i = 0; i < count; i++) {
			mBundle = new Bundle();
			mBundle.putInt(FragmentHelpItem.KEY_RESOURCE, i);
			mFragmentHelpItem = Fragment.instantiate(this,
					FragmentHelpItem.class.getName(), mBundle);
			mListFragments.add(mFragmentHelpItem);

			// Creating point view
			mImgViewPoint = new ImageView(this);

			// Each dot is a 10dp square converted to pixels for the screen density, and every dot
			// after the first gets a 5dp left gap, so four pages give four dots and three gaps.
			int point = (int) ResolutionUtils.convertDpToPixel(this, 10);
			LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
					point, point);

			if (i != 0) {
				mLayoutParams.leftMargin = (int) ResolutionUtils
						.convertDpToPixel(this, 5);
				mImgViewPoint.setBackgroundResource(R.drawable.circle_grey);
			} else {
				// The first dot starts highlighted because the pager opens on page 0.
				mImgViewPoint.setBackgroundResource(R.drawable.circle_main);
			}

			// Add into layout page
			mLayoutPage.addView(mImgViewPoint, mLayoutParams);
		}

		mPagerAdapter = new DBFragmentAdapter(getSupportFragmentManager(),
				mListFragments);

		mViewPager.setAdapter(mPagerAdapter);
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// Repaints every dot: the one whose index equals the selected page gets
				// circle_main and the rest get circle_grey, so selecting page 2 of 4 lights only
				// dot 2. The cast assumes layout_page holds just the dots added in setUpFragment.
				int count = mLayoutPage.getChildCount();

				if (count > 0) {
					ImageView mImgView;
					for (int i = 0; i < count; i++) {
						mImgView = (ImageView) mLayoutPage.getChildAt(i);
						if (position != i) {
							mImgView.setBackgroundResource(R.drawable.circle_grey);
						} else {
							mImgView.setBackgroundResource(R.drawable.circle_main);
						}
					}
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		switch (keyCode) {
		// Back is consumed and sent to backToHome instead of the default handling; returning true
		// stops any further handler from seeing it.
		case KeyEvent.KEYCODE_BACK:
			backToHome();
			result = true;
			break;
		default:
			result = super.onKeyDown(keyCode, event);
			break;
		}
		return result;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Release asset
		if (mListFragments != null) {
			mListFragments.clear();
			mListFragments = null;
		}
	}

	/**
	 * Opens MainActivity with the saved auto-play flag through DirectionUtils, using slide
	 * animations; the start button and the back key both end here.
	 */
	public void backToHome() {
		Intent mIntent = new Intent(this, MainActivity.class);
		mIntent.putExtra(KEY_AUTO_PLAY, isAutoPlay);
		DirectionUtils.changeActivity(this, R.anim.slide_in_from_right,
				R.anim.slide_out_to_left, true, mIntent);
	}
}
