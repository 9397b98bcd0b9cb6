// Stand-in for AndroidX's OnBackPressedDispatcher, under the name the app calls.
package androidx.activity;

public final class OnBackPressedDispatcher {
    private final Runnable fallback;

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    // onBackPressed: no callbacks are registered, so the activity's default back action runs.
    public void a() {
        fallback.run();
    }
}
