// Stand-in for AndroidX's MultiDexApplication, under the name the app calls (one dex here: nothing to install).
package b.u;

import android.app.Application;

public class b_2 extends Application {
}
