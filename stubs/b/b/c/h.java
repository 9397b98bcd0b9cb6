// Stand-in for AppCompat's AppCompatActivity, under the name the app calls.
package b.b.c;

import androidx.fragment.app.FragmentActivity;

public class h extends FragmentActivity {
}
