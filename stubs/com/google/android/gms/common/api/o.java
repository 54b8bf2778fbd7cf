// Stand-in for the Google Play services API client builder, which no registry here serves under
// this build name: it builds the plain client n for the API handed to it.
package com.google.android.gms.common.api;

import android.content.Context;

public class o {

    private String api;

    public o(Context context) {
    }

    //Add an API to the client
    public o a(String api) {
        // Replaces the API rather than adding it, unlike Play services.
        this.api = api;
        return this;
    }

    //Build the client
    public n b() {
        return new n(api);
    }
}
