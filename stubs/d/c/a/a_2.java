// Stand-in for the equalizer library's dialog fragment, under the name the app calls.
package d.c.a;

import android.content.Context;
import android.content.res.ColorStateList;
import android.media.audiofx.Equalizer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

public class a_2 extends DialogFragment {
    public static String t0 = "EqualizerFragment";
    public static int w0 = 0xFF000000; // background
    public static int u0 = 0xFFFFFFFF; // text
    public static int v0 = 0xFF3F51B5; // accent
    private Equalizer equalizer;

    public a_2() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        Context c = j();
        LinearLayout list = new LinearLayout(c);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(w0);
        list.setPadding(32, 32, 32, 32);
        try {
            equalizer = new Equalizer(0, getArguments().getInt("audio_session_id"));
            equalizer.setEnabled(true);
            final short[] range = equalizer.getBandLevelRange();
            for (short band = 0; band < equalizer.getNumberOfBands(); band++) {
                int hz = equalizer.getCenterFreq(band) / 1000;
                list.addView(label(c, hz >= 1000 ? hz / 1000 + " kHz" : hz + " Hz"));
                SeekBar bar = new SeekBar(c);
                bar.setMax(range[1] - range[0]);
                bar.setProgress(equalizer.getBandLevel(band) - range[0]);
                bar.setProgressTintList(ColorStateList.valueOf(v0));
                bar.setThumbTintList(ColorStateList.valueOf(v0));
                final short b = band;
                bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar s, int progress, boolean fromUser) {
                        equalizer.setBandLevel(b, (short) (progress + range[0]));
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar s) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar s) {
                    }
                });
                list.addView(bar);
            }
        } catch (RuntimeException e) {
            list.addView(label(c, "Equalizer is not available: " + e.getMessage()));
        }
        return list;
    }

    private static TextView label(Context c, String text) {
        TextView view = new TextView(c);
        view.setText(text);
        view.setTextColor(u0);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (equalizer != null) {
            equalizer.release();
        }
    }
}
