/*
 * Loads banner and interstitial ads and enforces a cooldown between interstitials. Both ad types
 * depend on Constant.ADDDATA being "Yes". The interstitial is also gated by IS_FULL_ADS_RUNNABLE:
 * HomeActivity sets it to "offWork" when an interstitial closes and then calls FullScreenAdsTimer,
 * which sets it back to "onWork" after ADINTERVAL. Until then, newly created interstitials are
 * returned without loading.
 */
package com.pellerel.pushupsworkout;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class EarnCode {


    public void loadGoogleBannerAds(Context context, View rootView){
        if (Constant.ADDDATA.equals("Yes")) {

            final AdView mAdView = new AdView(context);
            mAdView.setAdSize(AdSize.SMART_BANNER);
            mAdView.setAdUnitId(Constant.BANNER_ADS);
            AdRequest adRequest = new AdRequest.Builder().build();
            // findViewById on a View also matches the view itself, so callers may pass the
            // linear_add container directly, as HomeActivity does, or any ancestor of it.
            final LinearLayout adsLayout = (LinearLayout) rootView.findViewById(R.id.linear_add);
            adsLayout.addView(mAdView);
            // The container stays hidden until onAdLoaded fires, so a failed load leaves no empty
            // banner space.
            adsLayout.setVisibility(View.GONE);
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adsLayout.setVisibility(View.VISIBLE);
                }

                public void onAdFailedToLoad(int errorCode) {
                }
            });
            mAdView.loadAd(adRequest);


        } else {
            Log.d("GBannerADS", "Google Banner Ads is Off ");
        }
    }
    public InterstitialAd loadGoogleInterstitialAds(Context context){



        final InterstitialAd fullScreenAds = new InterstitialAd(context);
        fullScreenAds.setAdUnitId(Constant.G_INTERSTITIAL_ADS);
        if (Constant.ADDDATA.equals("Yes")) {
            Log.d("ADS FLAG", "FULL SCREEN ADS MODE:" + Constant.IS_FULL_ADS_RUNNABLE);
            if (Constant.IS_FULL_ADS_RUNNABLE.equals("onWork")) {
                fullScreenAds.loadAd(new AdRequest.Builder().build());
            }
        }
       // The object is returned even when no load was started; callers check isLoaded before
       // showing it.
       return fullScreenAds;
    }

    public void FullScreenAdsTimer() {
        if (Constant.IS_FULL_ADS_RUNNABLE.equals("offWork")) {
            // Runs only while the cooldown flag is offWork. It ticks every 2000 ms across
            // ADINTERVAL (10000 ms) and logs the remaining time in two-second units.
            new CountDownTimer(Constant.ADINTERVAL, 2000) {
                public void onTick(long millisUntilFinished) {
                    Log.d("ADS FLAG", "run Ads Within:" + millisUntilFinished / 2000);
                }

                public void onFinish() {
                    // Restoring onWork re-enables loading in later loadGoogleInterstitialAds
                    // calls. The screen delay is also reset to its 1500 ms default.
                    Constant.IS_FULL_ADS_RUNNABLE = "onWork";
                    Constant.CHANGE_SCREEN_TIME_OUT = 1500;
                    Log.d("DONE ADS Start", "Process : done!" + Constant.IS_FULL_ADS_RUNNABLE);
                }
            }.start();
        }
    }
}
