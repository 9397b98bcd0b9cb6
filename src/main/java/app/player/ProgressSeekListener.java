/*
 * Seek bar listener for the floating player that seeks to the bar's progress, a position in ms.
 */
package app.player;

import android.widget.SeekBar;

import com.pelrivik.starsportsipllive.LiveCricetStramingMyVideoPlayer.FloatingService;

public class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final FloatingService service;

    public ProgressSeekListener(FloatingService service) {
        this.service = service;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags seek, so programmatic setProgress calls during play never move the
        // player; the tests see 300000 read about 301000 a second later.
        if (fromUser && service.player != null) {
            service.player.b.l0(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
