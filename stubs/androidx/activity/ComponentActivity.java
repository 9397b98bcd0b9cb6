// Stand-in for AndroidX's ComponentActivity, under the name the app calls.
package androidx.activity;

import android.app.Activity;

public class ComponentActivity extends Activity {
    // Runs Activity's own back action, not a subclass override (which may call e.a() itself).
    public final OnBackPressedDispatcher e = new OnBackPressedDispatcher(() -> ComponentActivity.super.onBackPressed());
}
