package com.Bravenix.HUTRI71.Nusantara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/**
 * Starts the app as a launcher does: every MAIN/LAUNCHER activity of the manifest, with the app
 * class, printing what its screen holds.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherActivitiesComeUp() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.Bravenix.HUTRI71.Nusantara");
        List<ResolveInfo> entries = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0);
        // Two launcher entries are expected, so the loop below runs exactly twice.
        assertEquals(2, entries.size());
        assertTrue(RuntimeEnvironment.getApplication() instanceof PinkPlayerApplication);
        for (ResolveInfo entry : entries) {
            Class<? extends Activity> type = Class.forName(entry.activityInfo.name).asSubclass(Activity.class);
            // setup() runs create, start, postCreate, resume and visible, so the layout is
            // inflated and attached before the views are looked up.
            Activity activity = Robolectric.buildActivity(type, new Intent(launcher)).setup().get();
            System.out.println(type.getSimpleName() + ":");
            print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
            assertNotNull(activity.findViewById(R.id.iv_play));
            assertNotNull(activity.findViewById(R.id.imgAds));
        }
        // Two splash lines are expected, one for each of the two launched activities.
        assertEquals(2, ShadowLog.getLogsForTag("StartAppAd").stream()
                .filter(log -> log.msg.equals("splash Nusantara")).count());
    }

    private static void print(View view, String indent) {
        // View.NO_ID is -1, so views without an id are printed by class name only, with no
        // entry-name lookup.
        System.out.println(indent + view.getClass().getSimpleName()
                + (view.getId() > 0 ? " " + view.getResources().getResourceEntryName(view.getId()) : "")
                + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
