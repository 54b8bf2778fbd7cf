// Stand-in for Google's App Indexing API, which no registry here serves under this build name and
// which reports to Google's servers: no network, it logs the start and end of each page view.
package com.google.android.gms.a;

import android.util.Log;

import com.google.android.gms.common.api.n;

public class d {

    //The API handed to the client builder
    public static final String a = "AppIndex.API";

    //Page views
    public static final class c {

        //Start a page view
        public static void a(n client, a action) {
            // The client is ignored here; App Indexing sends the view through it.
            Log.i(n.TAG, "view start " + action.title + " " + action.appUri);
        }

        //End a page view
        public static void b(n client, a action) {
            Log.i(n.TAG, "view end " + action.title + " " + action.appUri);
        }
    }
}
