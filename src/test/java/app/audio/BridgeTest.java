/*
 * Checks the bridge library's first method, which turns a HostObject into a BridgeObject, and the
 * page cache library's first method, which sets a BridgeObject's cache size. All three libraries
 * are registered once per class with KonyJSVM, which keeps them by namespace. Bad arguments must
 * surface as a LuaError with code 100, while missing arguments give null results instead of
 * errors.
 */
package app.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.net.Uri;

import com.konylabs.vm.Function;
import com.konylabs.vm.LuaError;
import com.konylabs.vm.LuaNil;
import com.konylabs.vmintf.KonyJSVM;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The bridge makes bridge objects, the page cache library tunes them
@RunWith(RobolectricTestRunner.class)
public class BridgeTest {

    /**
     * Static so the same instances are the ones registered once in registerLibraries.
     */
    private static final KonyBridge bridge = new KonyBridge();
    private static final PageCacheLibrary pageCache = new PageCacheLibrary();

    @BeforeClass
    public static void registerLibraries() {
        KonyJSVM.register(bridge);
        KonyJSVM.register(new AudioFocusLibrary());
        KonyJSVM.register(pageCache);
    }

    /**
     * Passes only on a LuaError with code 100; any other exception propagates and fails the test,
     * and a normal return reaches fail.
     */
    private static void assertLuaError(Runnable call) {
        try {
            call.run();
            fail("no LuaError");
        } catch (LuaError e) {
            assertEquals(100, e.getCode());
        }
    }

    private BridgeObject bridgeObject() {
        HostObject host = new HostObject(RuntimeEnvironment.getApplication(), Uri.parse("content://pages/1"));
        // execute returns an array whose first slot holds the made object.
        Object made = bridge.execute(bridge.getMethods()[0], new Object[]{host})[0];
        assertTrue(made instanceof BridgeObject);
        return (BridgeObject) made;
    }

    @Test
    public void bridgeMakesBridgeObjects() {
        bridgeObject();
        // A plain string in place of a HostObject must be rejected with code 100.
        assertLuaError(() -> bridge.execute(bridge.getMethods()[0], new Object[]{"page"}));
        // No arguments still gives an array, with null in its first slot.
        assertNull(bridge.execute(bridge.getMethods()[0], new Object[0])[0]);
    }

    @Test
    public void pageCacheSetsTheCacheSize() {
        BridgeObject object = bridgeObject();
        String method = pageCache.getMethods()[0];

        // JavaScript numbers arrive as doubles; 5.0 becomes cache size 5.
        pageCache.execute(method, new Object[]{object, 5.0});
        assertEquals(5, object.getCacheSize());
        // Nil puts the size back to its default of 1.
        pageCache.execute(method, new Object[]{object, LuaNil.nil});
        assertEquals(1, object.getCacheSize());
        // -7.0 ends as -1, not -7, so a negative size is not stored as given.
        pageCache.execute(method, new Object[]{object, -7.0});
        assertEquals(-1, object.getCacheSize());
        // A value that is not a number must raise code 100 rather than be ignored.
        assertLuaError(() -> pageCache.execute(method, new Object[]{object, "big"}));
        // Unlike the bridge, this method returns null itself, not an array holding null.
        assertNull(pageCache.execute(method, new Object[0]));
    }

    @Test
    public void cacheCallsReachTheirCallbacks() {
        BridgeObject object = bridgeObject();
        List<String> calls = new ArrayList<>();
        // Nil for the second callback shows flushCache skips it, so only clear and evict are
        // recorded, in call order.
        object.registerCallbacks(callback(calls, "clear"), LuaNil.nil, callback(calls, "evict"));
        object.clearCache();
        object.flushCache();
        object.evictAll();
        assertEquals(List.of("clear", "evict"), calls);
    }

    private static Function callback(List<String> calls, String name) {
        return args -> {
            calls.add(name);
            return null;
        };
    }
}
