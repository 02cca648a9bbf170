/*
 * Checks the ad and messaging wiring through Robolectric: the banner holder on a content screen,
 * the interstitial cooldown flag that EarnCode resets after an interval, and that the manifest
 * routes the token-refresh action to the app's instance ID service.
 */
package com.pellerel.pushupsworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class AdsAndTokenTest extends AppTest {

    @Test
    public void bannerGoesIntoItsHolderHiddenUntilAnAdLoads() {
        // No ad ever loads under the test runner, so the holder must still be GONE while already
        // containing the AdView.
        LinearLayout holder = start(HowToWorkActivity.class, null).findViewById(R.id.linear_add);
        assertTrue(holder.getChildAt(0) instanceof AdView);
        assertEquals(View.GONE, holder.getVisibility());
    }

    @Test
    public void interstitialsComeBackAfterTheInterval() {
        // Constant is static and shared by every test in the run, so the flag is put back to
        // "onWork" in finally even when an assertion fails.
        Constant.IS_FULL_ADS_RUNNABLE = "offWork";
        try {
            new EarnCode().FullScreenAdsTimer();
            // One second short of ADINTERVAL the timer has not fired yet; one more second of
            // idling makes it fire and set the flag back to "onWork".
            idle(Constant.ADINTERVAL - 1000);
            assertEquals("offWork", Constant.IS_FULL_ADS_RUNNABLE);
            idle(1000);
            assertEquals("onWork", Constant.IS_FULL_ADS_RUNNABLE);
        } finally {
            Constant.IS_FULL_ADS_RUNNABLE = "onWork";
        }
    }

    @Test
    public void tokenRefreshReachesTheRegisteredService() {
        Intent refresh = new Intent("com.google.firebase.INSTANCE_ID_EVENT").setPackage(app.getPackageName());
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(refresh, 0);
        // get(0) throws if nothing in the manifest handles the action, which fails the test just
        // as a wrong service name would.
        assertEquals(MyFirebaseInstanceIDService.class.getName(), services.get(0).serviceInfo.name);
        // Creating and starting the service with the refresh intent must complete without
        // throwing.
        Robolectric.buildService(MyFirebaseInstanceIDService.class, refresh).create().startCommand(0, 1);
    }
}
