/*
 * Persists one flag, in its own preferences file, for whether the app is on its first run.
 */
package com.renvavio.javavpn.local;

import android.content.Context;
import android.content.SharedPreferences;

public class UserConfiguration {

    private static final String APP_PREFS_NAME = "ALKESAJAVA-USER-PREF";
    private static final String KEY_FIRST_TIME = "ALKESAJAVA-FIRST-TIME";

    // Shared Preference
    private final SharedPreferences mUser;
    private final SharedPreferences.Editor mUserEditor;

    public UserConfiguration(Context context) {
        mUser = context.getSharedPreferences(APP_PREFS_NAME, Context.MODE_PRIVATE);
        mUserEditor = mUser.edit();
    }

    public void setFirstTime(boolean val) {
        mUserEditor.putBoolean(KEY_FIRST_TIME, val).apply();
    }

    public boolean isFirstTime () {
        // Defaults to true, so it stays true until setFirstTime(false) has been called.
        return mUser.getBoolean(KEY_FIRST_TIME, true);
    }

}
