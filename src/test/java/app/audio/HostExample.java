/*
 * Runs the host's side end to end under Robolectric and prints each result. It registers the three
 * libraries, then makes a bridge object from a HostObject and sets its cache size to 4. It then
 * makes an AudioPlayer with a callback table and starts it through the audio library. Idling the
 * main looper for 4 s lets the 3000 ms track finish, so the completion callback prints too, and
 * ShadowLog.stream sends Android log output to standard out.
 */
package app.audio;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import com.konylabs.vm.Function;
import com.konylabs.vm.LuaTable;
import com.konylabs.vmintf.KonyJSVM;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

// The start: does the host's part, as JavaScript would call the libraries, and prints what each step gives back.
// Run with: mvn -B test -Dtest=HostExample
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        KonyBridge bridge = new KonyBridge();
        AudioFocusLibrary audioLibrary = new AudioFocusLibrary();
        PageCacheLibrary pageCache = new PageCacheLibrary();
        KonyJSVM.register(bridge);
        KonyJSVM.register(audioLibrary);
        KonyJSVM.register(pageCache);

        Context context = RuntimeEnvironment.getApplication();
        Uri uri = Uri.parse("content://media/song");
        // 3000 ms is the duration that the later 4 s idle must outlast for completion to fire.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, uri), new ShadowMediaPlayer.MediaInfo(3000, 0));
        HostObject host = new HostObject(context, uri);

        Object[] made = bridge.execute(bridge.getMethods()[0], new Object[]{host});
        System.out.println("bridge function gave " + Arrays.toString(made));
        // The cache size is read after execute returns, so it shows 4 if the method stored the
        // value.
        System.out.println("page cache method gave " + pageCache.execute(pageCache.getMethods()[0], new Object[]{made[0], 4.0})
                + "; cache size " + ((BridgeObject) made[0]).getCacheSize());

        LuaTable callbacks = new LuaTable();
        callbacks.setTable("", (Function) args -> {
            System.out.println("onEnded called with " + Arrays.toString(args));
            return null;
        });
        Object player = audioLibrary.createInstance(new Object[]{host, callbacks}, 1);
        System.out.println("audio library made " + player);
        // Method 0 with the player asks for focus and starts playback; its result array is printed
        // as returned.
        System.out.println("audio library method gave " + Arrays.toString(audioLibrary.execute(audioLibrary.getMethods()[0], new Object[]{player})));

        // Without idling, the shadow never advances playback and the completion callback would not
        // print.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }
}
