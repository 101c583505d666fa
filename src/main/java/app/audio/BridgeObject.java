/*
 * Holds the first value handed in at construction, cache settings that callers write directly, and
 * three optional JavaScript callbacks. Each cache operation fires one of those callbacks with this
 * object as its only argument; nil callbacks are skipped.
 */
package app.audio;

import com.konylabs.js.api.KonyJSObject;
import com.konylabs.vm.Function;
import com.konylabs.vm.LuaNil;

// The JavaScript object that stands for a host object or a string, with its page cache settings
public class BridgeObject extends KonyJSObject {

    private final Object source;
    /**
     * Starts at 1, the value BridgeTest also expects after the page cache library is given nil.
     */
    private int cacheSize = 1;
    private int maxPages;
    private Object firstCallback = LuaNil.nil;
    private Object secondCallback = LuaNil.nil;
    private Object thirdCallback = LuaNil.nil;

    public BridgeObject(Object[] arguments, long instanceId) {
        // Only arguments[0] is kept; an empty array throws ArrayIndexOutOfBoundsException.
        source = arguments[0];
    }

    public int getCacheSize() {
        return cacheSize;
    }

    public void setCacheSize(int cacheSize) {
        this.cacheSize = cacheSize;
    }

    public void setMaxPages(int maxPages) {
        this.maxPages = maxPages;
    }

    /**
     * Matched by position: first to clearCache, second to flushCache, third to evictAll; pass
     * LuaNil.nil to leave one out.
     */
    public void registerCallbacks(Object first, Object second, Object third) {
        firstCallback = first;
        secondCallback = second;
        thirdCallback = third;
    }

    public void clearCache() {
        call(firstCallback);
    }

    public void flushCache() {
        call(secondCallback);
    }

    public void evictAll() {
        call(thirdCallback);
    }

    // Calls a JavaScript callback with this object; a nil one is skipped
    private void call(Object callback) {
        if (callback instanceof Function) {
            ((Function) callback).call(new Object[]{this});
        }
    }
}
