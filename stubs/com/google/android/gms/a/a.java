// Stand-in for the App Indexing API's action, which no registry here serves under this build name:
// it holds what a view reports.
package com.google.android.gms.a;

import android.net.Uri;

public class a {

    final String title;
    final Uri appUri;

    private a(String title, Uri appUri) {
        this.title = title;
        this.appUri = appUri;
    }

    //Make an action of a type, with a title, a web URL and an app URI
    public static a a(String type, String title, Uri webUrl, Uri appUri) {
        // Type and web URL are dropped here, unlike App Indexing, whose action keeps them.
        return new a(title, appUri);
    }
}
