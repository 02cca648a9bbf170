// Stand-in for the ads SDK's banner view: no ad network is reachable here, so every load
// reports no ad to the listener and the view stays empty; see README.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Unlike the SDK, which throws when the ad size or unit id is unset, this load checks neither.
     */
    public void loadAd(AdRequest request) {
        if (adListener != null) {
            // Called synchronously inside loadAd, unlike the SDK, which reports later.
            adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }
}
