// Stand-in for the ads SDK's request (no ad network is reachable here); see README.
package com.google.android.gms.ads;

public class AdRequest {
    /** The code a load reports when no ad is served. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
