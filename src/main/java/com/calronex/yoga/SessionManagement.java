/*
 * Opens the app-private "SPref" preferences once per instance and writes the login flag and the
 * user id together.
 */
package com.calronex.yoga;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the login session in the "SPref" preferences, where the screens read IsLoggedIn and
 * sessionid (the user's id).
 */
public class SessionManagement {
    SharedPreferences pref;

    public SessionManagement(Context context) {
        pref = context.getSharedPreferences("SPref", Context.MODE_PRIVATE);
    }

    public void createLoginSession(String sessionid) {
        // Both values go in one edit. apply changes the in-memory values at once and writes to
        // disk in the background, so readers in the same process see the session immediately.
        pref.edit()
                .putBoolean("IsLoggedIn", true)
                .putString("sessionid", sessionid)
                .apply();
    }
}
