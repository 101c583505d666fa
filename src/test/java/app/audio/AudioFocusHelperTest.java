/*
 * Checks the focus helper against Robolectric's shadow AudioManager. A granted request returns
 * true and records the listener, and a request answered with AUDIOFOCUS_REQUEST_FAILED returns
 * false. Abandoning records the same listener, and the focus gain passed in reaches the recorded
 * request. Each test builds its own helper on the test application context and reads back what the
 * shadow kept from the last call.
 */
package app.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioManager;

// Audio focus is asked for, answered and given up
@RunWith(RobolectricTestRunner.class)
public class AudioFocusHelperTest {

    @Test
    public void requestsAndAbandonsFocus() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowAudioManager audio = shadowOf((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
        AudioFocusHelper helper = new AudioFocusHelper(context);
        // A no-op listener is enough, because the assertions compare only its identity.
        AudioManager.OnAudioFocusChangeListener listener = change -> { };
        AudioAttributes attributes = new AudioAttributes.Builder().build();

        // The shadow grants focus unless told otherwise, so the first request succeeds.
        assertTrue(helper.requestFocus(listener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN, attributes));
        assertSame(listener, audio.getLastAudioFocusRequest().listener);

        // Makes the shadow refuse the following request, which must turn into false.
        audio.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        assertFalse(helper.requestFocus(listener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN, attributes));

        helper.abandonFocus(listener);
        assertSame(listener, audio.getLastAbandonedAudioFocusListener());
    }

    @Test
    public void asksForTheGivenKindOfFocus() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowAudioManager audio = shadowOf((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
        AudioFocusHelper helper = new AudioFocusHelper(context);

        helper.requestFocus(change -> { }, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK, new AudioAttributes.Builder().build());
        // getFocusGain is read from the recorded AudioFocusRequest, so this passes only if the
        // helper hands the AudioManager such a request rather than a bare stream type.
        assertEquals(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK, audio.getLastAudioFocusRequest().audioFocusRequest.getFocusGain());
    }
}
