// Stand-in for the permission helper's PermissionListener, under the name the app calls.
package d.m.a;

import java.util.ArrayList;

public interface b_2 {
    void a(ArrayList<String> denied);

    // All permissions are granted.
    void b();
}
