/*
 * Volume bar listener for the floating player that maps progress straight onto the music stream's
 * volume index.
 */
package app.player;

import android.media.AudioManager;
import android.widget.SeekBar;

import com.pelrivik.starsportsipllive.LiveCricetStramingMyVideoPlayer.FloatingService;

public class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final FloatingService service;

    public VolumeSeekListener(FloatingService service) {
        this.service = service;
        // The max equals the stream's top index, so service.volumeSeekBar and audioManager must be
        // set before this constructor runs.
        service.volumeSeekBar.setMax(service.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // Flags 0 shows no system volume UI; the tests set progress 7 and read volume 7.
            service.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
