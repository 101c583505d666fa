/*
 * Drives AudioPlayer through Robolectric's shadow MediaPlayer and AudioManager, both directly and
 * through the audio library's first method. setUp registers a 100 ms track with no preparation
 * delay for the test uri and catches the shadow of each new MediaPlayer. Each shadow is set to
 * fail an assertion on any call made in an illegal state, so the tests also prove that play, pause
 * and stop keep the MediaPlayer state machine legal. Callbacks append their label to calls, which
 * the tests compare against.
 */
package app.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;

import com.konylabs.vm.Function;
import com.konylabs.vm.LuaTable;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

// The audio player and the library that drives it
@RunWith(RobolectricTestRunner.class)
public class AudioPlayerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Uri uri = Uri.parse("content://media/track");
    private final AudioFocusLibrary library = new AudioFocusLibrary();
    private final List<String> calls = new ArrayList<>();
    private ShadowAudioManager audio;
    private ShadowMediaPlayer media;

    @Before
    public void setUp() {
        audio = shadowOf((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, uri), new ShadowMediaPlayer.MediaInfo(100, 0));
        // AudioPlayer keeps its MediaPlayer private, so the create listener is the way to reach
        // its shadow; media always points at the most recently created player.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            media = shadow;
            media.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        });
    }

    // With the names hidden, both callbacks sit under the same key: the last one set answers.
    private AudioPlayer player(String callback) {
        LuaTable callbacks = new LuaTable();
        callbacks.setTable("", (Function) args -> {
            calls.add(callback);
            return null;
        });
        // The cast fails unless the library's createInstance returns an AudioPlayer for a
        // HostObject plus table.
        return (AudioPlayer) library.createInstance(new Object[]{new HostObject(context, uri), callbacks}, 1);
    }

    @Test
    public void libraryPlaysThePlayerItIsGiven() {
        AudioPlayer player = (AudioPlayer) library.createInstance(new Object[]{new HostObject(context, uri)}, 1);

        // Method 0 with a player starts playback and returns null, and the player itself is
        // registered as the focus listener.
        assertNull(library.execute(library.getMethods()[0], new Object[]{player}));
        assertEquals(State.STARTED, media.getState());
        assertSame(player, audio.getLastAudioFocusRequest().listener);

        // With no arguments the same method returns null instead of throwing.
        assertNull(library.execute(library.getMethods()[0], new Object[0]));
    }

    @Test
    public void pausesResumesStopsAndEnds() {
        AudioPlayer player = player("onEnded");
        player.play();
        player.pause();
        assertEquals(State.PAUSED, media.getState());
        // Resuming from PAUSED needs no prepare, since stopped is still false.
        player.play();
        assertEquals(State.STARTED, media.getState());

        // Idling 200 ms of main-looper time runs past the 100 ms track, so the shadow completes
        // playback: onEnded fires once and focus is abandoned with the player as listener.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(State.PLAYBACK_COMPLETED, media.getState());
        assertEquals(List.of("onEnded"), calls);
        assertSame(player, audio.getLastAbandonedAudioFocusListener());

        // Play after completion starts again without prepare, which the PLAYBACK_COMPLETED state
        // allows.
        player.play();
        player.stop();
        assertEquals(State.STOPPED, media.getState());
        // After stop, play must prepare before start; under the ASSERT behaviour a start from
        // STOPPED would fail the test.
        player.play();
        assertEquals(State.STARTED, media.getState());
    }

    @Test
    public void refusedFocusCallsOnErrorAndPlaysNothing() {
        AudioPlayer player = player("onError");
        audio.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        player.play();
        // Still PREPARED from construction: refused focus means start was never called, and
        // onError is the only recorded call.
        assertEquals(State.PREPARED, media.getState());
        assertEquals(List.of("onError"), calls);
    }
}
