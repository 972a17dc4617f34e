/*
 * Keeps audio state in static fields shared across the app and plays pooled samples at the music
 * stream's current volume.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public final class SoundManager
{
    public static AudioManager audioManager;
    public static HashMap<Integer, Integer> soundIds;
    public static SoundPool soundPool;
    public static Context context;
    public static SoundManager instance;

    private SoundManager()
    {
    }

    /**
     * Synchronized, so concurrent first calls create one instance; it sets none of the static
     * fields, which must be assigned before playSound runs.
     */
    public static synchronized SoundManager getInstance()
    {
        if (SoundManager.instance == null)
            instance = new SoundManager();
        return SoundManager.instance;
    }

    public static void playSound(final int sample, final float rate) {
        // Playback follows the music stream's current volume as a 0..1 fraction.
        final float originalVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        final float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // E.g. stream volume 6 of a maximum 15 plays at 0.4 on both channels.
        final float volume = originalVolume / maxVolume;
        // Maps the caller's sample key to the pool's id; a key missing from soundIds unboxes null
        // and throws NullPointerException.
        final int id = SoundManager.soundIds.get(sample);
        // Priority 1, no loop, at the given playback rate.
        soundPool.play(id, volume, volume, 1, 0, rate);
    }
}
