// Stand-in for the Google Play services API client, which no registry here serves under this build
// name and which talks to Google's servers: no network, it logs each connect and disconnect.
package com.google.android.gms.common.api;

import android.util.Log;

public class n {

    public static final String TAG = "AppIndexing";

    private final String api;

    n(String api) {
        this.api = api;
    }

    //Connect
    public void c() {
        Log.i(TAG, "connect " + api);
    }

    //Disconnect
    public void d() {
        Log.i(TAG, "disconnect " + api);
    }
}
