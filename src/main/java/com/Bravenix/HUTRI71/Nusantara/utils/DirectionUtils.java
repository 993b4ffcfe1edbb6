package com.Bravenix.HUTRI71.Nusantara.utils;

import android.app.Activity;
import android.content.Intent;

public class DirectionUtils {

    /**
     * Starts the intent with the given transition, finishing the activity when asked.
     */
    public static void changeActivity(Activity mActivity, int mEnterAnim, int mExitAnim, boolean isFinish, Intent mIntent) {
        mActivity.startActivity(mIntent);
        // This must follow startActivity to apply to that transition. finish comes last.
        mActivity.overridePendingTransition(mEnterAnim, mExitAnim);
        if (isFinish) {
            mActivity.finish();
        }
    }
}
