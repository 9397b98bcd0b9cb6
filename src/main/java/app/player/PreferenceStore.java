/*
 * Holds a context plus the last default shared preferences and editor it opened. saveService
 * writes the "service" boolean and commits synchronously. Other classes reuse the public fields to
 * write their own keys.
 */
package app.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceStore {

    public Context context;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public PreferenceStore(Context context) {
        this.context = context;
    }

    public void saveService(boolean enabled) {
        preferences =
                PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
        editor.putBoolean("service", enabled);
        editor.commit();
    }
}
