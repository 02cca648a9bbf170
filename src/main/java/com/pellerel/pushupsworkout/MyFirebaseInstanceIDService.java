/*
 * Reacts to Firebase instance ID token refreshes by asking FirebaseInstanceId for the current
 * token.
 */
package com.pellerel.pushupsworkout;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {
    private static final String TAG = "MyFirebaseIIDService";
    @Override
    public void onTokenRefresh() {
        // The returned token is not stored or passed on here.
        FirebaseInstanceId.getInstance().getToken();
    }
    private void sendRegistrationToServer(String token) {
    }
}
