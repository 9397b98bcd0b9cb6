// Stand-in for AndroidX's DialogFragment, under the name the app calls.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;

public class DialogFragment extends Fragment implements DialogInterface.OnDismissListener {
    public boolean d0; // dismissed
    public boolean e0; // shown by me
    private Dialog dialog;

    // Shows the view made by onCreateView in a dialog while the fragment is started.
    @Override
    public void onStart() {
        super.onStart();
        if (dialog == null) {
            dialog = new Dialog(getActivity());
            if (getView() != null) {
                dialog.setContentView(getView());
            }
            dialog.setOnDismissListener(this);
        }
        dialog.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (dialog != null) {
            dialog.hide();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (dialog != null) {
            d0 = true;
            dialog.dismiss();
            dialog = null;
        }
    }

    // The user closed the dialog: remove this fragment.
    @Override
    public void onDismiss(DialogInterface di) {
        if (d0) {
            return;
        }
        d0 = true;
        e0 = false;
        if (isAdded()) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
