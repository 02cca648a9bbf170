// Stand-in for Firebase's instance id: no token server is reachable here, so there is no token
// to hand out and getToken() returns null; see README.
package com.google.firebase.iid;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    /**
     * Needs no initialized app, unlike Firebase.
     */
    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return null;
    }
}
