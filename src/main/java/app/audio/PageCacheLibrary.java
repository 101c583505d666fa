/*
 * Exposes a cache-control object to the script runtime: getNameSpace and getMethods publish the
 * namespace and six method names, createInstance builds a BridgeObject for each script-side
 * instance, and execute routes a named call onto such an object. execute expects the BridgeObject
 * as its first argument and an optional value as its second. It logs the call, picks a branch by
 * comparing the interned name, converts numeric arguments to Double, and reports bad input by
 * throwing LuaError with code 100. Every path through execute returns null, so script callers
 * never receive a result value.
 */
package app.audio;

import com.konylabs.android.KonyApplication;
import com.konylabs.api.util.CommonUtil;
import com.konylabs.libintf.JSLibrary;
import com.konylabs.vm.Function;
import com.konylabs.vm.LuaError;
import com.konylabs.vm.LuaNil;
import com.konylabs.vm.LuaTable;

/**
 * The class holds no per-instance state of its own; all cache state lives in the BridgeObject
 * passed to execute, so one library object can serve many instances.
 */
public class PageCacheLibrary extends JSLibrary {

    private static final String firstUnusedText = StringDecoder.decodeA("", (char) (CharKeySourceA.keyA() ^ 0xcfc29d91), (char) (CharKeySourceA.keyA() ^ 0xcfc29deb));
    private static final String secondUnusedText = StringDecoder.decodeB("", (char) (CharKeySourceD.keyD() ^ 0x15966c00), (char) (CharKeySourceA.keyA() ^ 0xcfc29d75), (char) (CharKeySourceC.keyC() ^ 0x3d043add));
    private static final String thirdUnusedText = StringDecoder.decodeB("", (char) (CharKeySourceB.keyB() ^ 0xed8cee4a), (char) (CharKeySourceC.keyC() ^ 0x3d043a9c), (char) (CharKeySourceB.keyB() ^ 0xed8cee0f));
    private static final String fourthUnusedText = StringDecoder.decodeB("", (char) (CharKeySourceC.keyC() ^ 0x3d043ae0), (char) (CharKeySourceA.keyA() ^ 0xcfc29d1b), (char) (CharKeySourceB.keyB() ^ 0xed8cee0a));
    private static final String fifthUnusedText = StringDecoder.decodeA("", (char) (CharKeySourceB.keyB() ^ 0xed8ceee0), (char) (CharKeySourceB.keyB() ^ 0xed8cee06));
    private static final String sixthUnusedText = StringDecoder.decodeB("", (char) (CharKeySourceB.keyB() ^ 0xed8ceeea), (char) (CharKeySourceD.keyD() ^ 0x15966c93), (char) (CharKeySourceA.keyA() ^ 0xcfc29de0));
    private static final String seventhUnusedText = StringDecoder.decodeA("", (char) (CharKeySourceB.keyB() ^ 0xed8ceeac), (char) (CharKeySourceC.keyC() ^ 0x3d043ad8));

    /**
     * These are the names the runtime may call, but execute compares against separately built
     * strings rather than indexing this array, so changing an entry here without changing the
     * matching branch leaves that name published but unhandled.
     */
    public static final String[] methodNames = {
            StringDecoder.decodeA("", (char) (CharKeySourceA.keyA() ^ 0xcfc29d03), (char) (CharKeySourceB.keyB() ^ 0xed8cee0f)),
            StringDecoder.decodeA("", (char) (CharKeySourceC.keyC() ^ 0x3d043a96), (char) (CharKeySourceD.keyD() ^ 0x15966c63)),
            StringDecoder.decodeA("", (char) (CharKeySourceC.keyC() ^ 0x3d043acd), (char) (CharKeySourceA.keyA() ^ 0xcfc29de2)),
            StringDecoder.decodeB("", (char) (CharKeySourceC.keyC() ^ 0x3d043ac9), (char) (CharKeySourceD.keyD() ^ 0x15966c93), (char) (CharKeySourceA.keyA() ^ 0xcfc29de1)),
            StringDecoder.decodeB("", (char) (CharKeySourceC.keyC() ^ 0x3d043aec), (char) (CharKeySourceB.keyB() ^ 0xed8cee69), (char) (CharKeySourceA.keyA() ^ 0xcfc29de5)),
            StringDecoder.decodeA("", (char) (CharKeySourceA.keyA() ^ 0xcfc29ddf), (char) (CharKeySourceC.keyC() ^ 0x3d043ada))
    };

    @Override
    public String[] getMethods() {
        // Returns the shared static array itself on every call, not a copy.
        return methodNames;
    }

    @Override
    public String getNameSpace() {
        // The namespace string is built anew on each call rather than kept in a field.
        return StringDecoder.decodeB("", (char) (CharKeySourceD.keyD() ^ 0x15966c7d), (char) (CharKeySourceD.keyD() ^ 0x15966c5a), (char) (CharKeySourceB.keyB() ^ 0xed8cee0b));
    }

    @Override
    public Object[] execute(String methodName, Object[] arguments) {
        // Every call is logged with its method name before any argument check, so even calls
        // rejected below leave a trace.
        KonyApplication.getKonyLoggerInstance().ѝ045D045D045D045Dѝ045D045D(1,
                StringDecoder.decodeA("", (char) (CharKeySourceC.keyC() ^ 0x3d043aa7), (char) (CharKeySourceB.keyB() ^ 0xed8cee09)),
                StringDecoder.decodeA("", (char) (CharKeySourceB.keyB() ^ 0xed8ceebd), (char) (CharKeySourceD.keyD() ^ 0x15966c62)) + methodName
        );

        // A null or empty argument array leaves obj null, and a first argument that is not a
        // BridgeObject fails the cast with ClassCastException.
        BridgeObject obj = null;
        if (arguments != null && arguments.length != 0) {
            obj = (BridgeObject) arguments[0];
        }
        // A missing target is logged and answered with null instead of an error. This check must
        // come before the name dispatch, because every branch dereferences obj and reads
        // arguments.length, and both are only non-null once obj is set.
        if (obj == null) {
            KonyApplication.getKonyLoggerInstance().ѝ045D045D045D045Dѝ045D045D(1,
                    StringDecoder.decodeB("", (char) (CharKeySourceA.keyA() ^ 0xcfc29dbb), (char) (CharKeySourceB.keyB() ^ 0xed8ceeb4), (char) (CharKeySourceB.keyB() ^ 0xed8cee0b)),
                    StringDecoder.decodeA("", (char) (CharKeySourceB.keyB() ^ 0xed8cee49), (char) (CharKeySourceD.keyD() ^ 0x15966c68)) + methodName
                            + StringDecoder.decodeB("", (char) (CharKeySourceA.keyA() ^ 0xcfc29d6b), (char) (CharKeySourceD.keyD() ^ 0x15966c91), (char) (CharKeySourceB.keyB() ^ 0xed8cee0e))
            );
            return null;
        }

        // The name is interned so it can be compared by identity with the method names.
        String internedName = methodName.intern();
        // This branch configures the cache size; with no second argument, a Java null or script
        // nil, the size defaults to 1.
        if (internedName == StringDecoder.decodeA("", (char) (CharKeySourceD.keyD() ^ 0x15966cf4), (char) (CharKeySourceB.keyB() ^ 0xed8cee0c))) {
            if (arguments.length <= 1 || arguments[1] == null || arguments[1] == LuaNil.nil) {
                obj.setCacheSize(1);
            } else {
                // A null result from the conversion means the value could not be turned into a
                // number; it is logged and raised as LuaError 100 rather than falling back to the
                // default of 1.
                Object converted = CommonUtil.Ч0427ЧЧ0427ЧЧ0427(arguments[1], 1);
                if (converted == null) {
                    KonyApplication.getKonyLoggerInstance().ѝ045D045D045D045Dѝ045D045D(1,
                            StringDecoder.decodeB("", (char) (CharKeySourceA.keyA() ^ 0xcfc29dd2), (char) (CharKeySourceC.keyC() ^ 0x3d043a0d), (char) (CharKeySourceD.keyD() ^ 0x15966c63)),
                            StringDecoder.decodeA("", (char) (CharKeySourceB.keyB() ^ 0xed8cee6d), (char) (CharKeySourceB.keyB() ^ 0xed8cee0f)) + methodName
                                    + StringDecoder.decodeB("", (char) (CharKeySourceD.keyD() ^ 0x15966c16), (char) (CharKeySourceC.keyC() ^ 0x3d043ab4), (char) (CharKeySourceB.keyB() ^ 0xed8cee0b))
                    );
                    throw new LuaError(100,
                            StringDecoder.decodeB("", (char) (CharKeySourceA.keyA() ^ 0xcfc29dd8), (char) (CharKeySourceD.keyD() ^ 0x15966cdd), (char) (CharKeySourceB.keyB() ^ 0xed8cee0e)),
                            StringDecoder.decodeA("", (char) (CharKeySourceC.keyC() ^ 0x3d043a25), (char) (CharKeySourceD.keyD() ^ 0x15966c67))
                    );
                }
                // The converted value is cast to Double and truncated toward zero, so 2.9 gives 2
                // and -0.5 gives 0.
                int cacheSize = ((Double) converted).intValue();
                // Any value below zero is pinned to -1, so -3.7 truncates to -3 and is stored as
                // -1; -1 is therefore the only negative size this branch ever passes to
                // setCacheSize.
                if (cacheSize <= -1) {
                    cacheSize = -1;
                }
                obj.setCacheSize(cacheSize);
                // Success is logged only on this explicit-size path; the default-size path above
                // writes no log.
                KonyApplication.getKonyLoggerInstance().ѝ045D045D045D045Dѝ045D045D(1,
                        StringDecoder.decodeB("", (char) (CharKeySourceA.keyA() ^ 0xcfc29dc3), (char) (CharKeySourceC.keyC() ^ 0x3d043ab9), (char) (CharKeySourceB.keyB() ^ 0xed8cee09)),
                        StringDecoder.decodeB("", (char) (CharKeySourceD.keyD() ^ 0x15966c39), (char) (CharKeySourceA.keyA() ^ 0xcfc29d53), (char) (CharKeySourceB.keyB() ^ 0xed8cee0d)) + methodName
                );
            }
        } else if (internedName == StringDecoder.decodeA("", (char) (CharKeySourceD.keyD() ^ 0x15966ca8), (char) (CharKeySourceA.keyA() ^ 0xcfc29de2))) {
            // This branch takes only the target and ignores any extra arguments. The log comes
            // after the call, so an exception from clearCache skips it.
            obj.clearCache();
            KonyApplication.getKonyLoggerInstance().ѝ045D045D045D045Dѝ045D045D(1,
                    StringDecoder.decodeB("", (char) (CharKeySourceB.keyB() ^ 0xed8cee94), (char) (CharKeySourceB.keyB() ^ 0xed8ceedd), (char) (CharKeySourceA.keyA() ^ 0xcfc29de5)),
                    StringDecoder.decodeB("", (char) (CharKeySourceD.keyD() ^ 0x15966ce0), (char) (CharKeySourceD.keyD() ^ 0x15966c24), (char) (CharKeySourceB.keyB() ^ 0xed8cee08)) + methodName
            );
        } else if (internedName == StringDecoder.decodeA("", (char) (CharKeySourceC.keyC() ^ 0x3d043a56), (char) (CharKeySourceB.keyB() ^ 0xed8cee09))) {
            // This is a separate call from the clear branch above and is not combined with it. The
            // log again follows the call, so it appears only if flushCache returns normally.
            obj.flushCache();
            KonyApplication.getKonyLoggerInstance().ѝ045D045D045D045Dѝ045D045D(1,
                    StringDecoder.decodeA("", (char) (CharKeySourceC.keyC() ^ 0x3d043a36), (char) (CharKeySourceC.keyC() ^ 0x3d043adb)),
                    StringDecoder.decodeA("", (char) (CharKeySourceD.keyD() ^ 0x15966c46), (char) (CharKeySourceB.keyB() ^ 0xed8cee0e)) + methodName
            );
        } else if (internedName == StringDecoder.decodeA("", (char) (CharKeySourceA.keyA() ^ 0xcfc29d48), (char) (CharKeySourceC.keyC() ^ 0x3d043ad5))) {
            // Unlike the cache-size branch, the page limit has no default: a missing second
            // argument, a Java null or a script nil is logged and rejected with LuaError 100.
            if (arguments.length <= 1 || arguments[1] == null || arguments[1] == LuaNil.nil) {
                KonyApplication.getKonyLoggerInstance().ѝ045D045D045D045Dѝ045D045D(1,
                        StringDecoder.decodeB("", (char) (CharKeySourceB.keyB() ^ 0xed8cee58), (char) (CharKeySourceC.keyC() ^ 0x3d043a70), (char) (CharKeySourceD.keyD() ^ 0x15966c62)),
                        StringDecoder.decodeA("", (char) (CharKeySourceA.keyA() ^ 0xcfc29d1b), (char) (CharKeySourceD.keyD() ^ 0x15966c69)) + methodName
                                + StringDecoder.decodeA("", (char) (CharKeySourceD.keyD() ^ 0x15966c24), (char) (CharKeySourceC.keyC() ^ 0x3d043ad9))
                );
                throw new LuaError(100,
                        StringDecoder.decodeA("", (char) (CharKeySourceC.keyC() ^ 0x3d043a13), (char) (CharKeySourceD.keyD() ^ 0x15966c69)),
                        StringDecoder.decodeA("", (char) (CharKeySourceB.keyB() ^ 0xed8ceeef), (char) (CharKeySourceB.keyB() ^ 0xed8cee0c))
                );
            }
            // A conversion failure is logged and raised the same way as in the cache-size branch.
            Object converted = CommonUtil.Ч0427ЧЧ0427ЧЧ0427(arguments[1], 1);
            if (converted == null) {
                KonyApplication.getKonyLoggerInstance().ѝ045D045D045D045Dѝ045D045D(1,
                        StringDecoder.decodeB("", (char) (CharKeySourceC.keyC() ^ 0x3d043afa), (char) (CharKeySourceC.keyC() ^ 0x3d043a68), (char) (CharKeySourceD.keyD() ^ 0x15966c62)),
                        StringDecoder.decodeB("", (char) (CharKeySourceD.keyD() ^ 0x15966cf6), (char) (CharKeySourceD.keyD() ^ 0x15966c58), (char) (CharKeySourceD.keyD() ^ 0x15966c63)) + methodName
                                + StringDecoder.decodeB("", (char) (CharKeySourceC.keyC() ^ 0x3d043a23), (char) (CharKeySourceA.keyA() ^ 0xcfc29d3f), (char) (CharKeySourceA.keyA() ^ 0xcfc29de4))
                );
                throw new LuaError(100,
                        StringDecoder.decodeB("", (char) (CharKeySourceD.keyD() ^ 0x15966c48), (char) (CharKeySourceC.keyC() ^ 0x3d043aba), (char) (CharKeySourceB.keyB() ^ 0xed8cee0b)),
                        StringDecoder.decodeA("", (char) (CharKeySourceB.keyB() ^ 0xed8cee80), (char) (CharKeySourceD.keyD() ^ 0x15966c62))
                );
            }
            // There is no clamping here, so 4.8 becomes 4 and -2.5 reaches setMaxPages as -2
            // unchanged.
            int maxPages = ((Double) converted).intValue();
            obj.setMaxPages(maxPages);
            KonyApplication.getKonyLoggerInstance().ѝ045D045D045D045Dѝ045D045D(1,
                    StringDecoder.decodeB("", (char) (CharKeySourceD.keyD() ^ 0x15966c74), (char) (CharKeySourceB.keyB() ^ 0xed8cee62), (char) (CharKeySourceD.keyD() ^ 0x15966c67)),
                    StringDecoder.decodeB("", (char) (CharKeySourceD.keyD() ^ 0x15966c3d), (char) (CharKeySourceB.keyB() ^ 0xed8cee3c), (char) (CharKeySourceA.keyA() ^ 0xcfc29de2)) + methodName
            );
        } else if (internedName == StringDecoder.decodeA("", (char) (CharKeySourceD.keyD() ^ 0x15966ccd), (char) (CharKeySourceC.keyC() ^ 0x3d043ada))) {
            // The eviction branch also takes only the target and logs once evictAll returns.
            obj.evictAll();
            KonyApplication.getKonyLoggerInstance().ѝ045D045D045D045Dѝ045D045D(1,
                    StringDecoder.decodeA("", (char) (CharKeySourceC.keyC() ^ 0x3d043a19), (char) (CharKeySourceA.keyA() ^ 0xcfc29de0)),
                    StringDecoder.decodeA("", (char) (CharKeySourceC.keyC() ^ 0x3d043a7a), (char) (CharKeySourceB.keyB() ^ 0xed8cee08)) + methodName
            );
        } else if (internedName == StringDecoder.decodeB("", (char) (CharKeySourceD.keyD() ^ 0x15966c68), (char) (CharKeySourceC.keyC() ^ 0x3d043a13), (char) (CharKeySourceA.keyA() ^ 0xcfc29de2))) {
            // The three callbacks start as Java null. They stay null only when the table branch
            // below is skipped, and in that case registerCallbacks is never called.
            Object firstCallback = null;
            Object secondCallback = null;
            Object thirdCallback = null;
            // Callbacks are registered only when the second argument is a LuaTable. Any other
            // value, including nil, makes this branch a silent no-op with no log and no error.
            if (arguments.length > 1 && arguments[1] != null && arguments[1] instanceof LuaTable) {
                LuaTable callbackTable = (LuaTable) arguments[1];
                firstCallback = callbackTable.getTable(StringDecoder.decodeA("", (char) (CharKeySourceC.keyC() ^ 0x3d043a72), (char) (CharKeySourceC.keyC() ^ 0x3d043adf)));
                secondCallback = callbackTable.getTable(StringDecoder.decodeB("", (char) (CharKeySourceA.keyA() ^ 0xcfc29d0a), (char) (CharKeySourceD.keyD() ^ 0x15966ca0), (char) (CharKeySourceC.keyC() ^ 0x3d043ad8)));
                thirdCallback = callbackTable.getTable(StringDecoder.decodeA("", (char) (CharKeySourceA.keyA() ^ 0xcfc29d16), (char) (CharKeySourceD.keyD() ^ 0x15966c66)));
                // Each callback entry must be either nil or a function.
                if (firstCallback != LuaNil.nil && !(firstCallback instanceof Function)) {
                    throw new LuaError(100,
                            StringDecoder.decodeA("", (char) (CharKeySourceA.keyA() ^ 0xcfc29dce), (char) (CharKeySourceB.keyB() ^ 0xed8cee07)),
                            StringDecoder.decodeA("", (char) (CharKeySourceB.keyB() ^ 0xed8ceefa), (char) (CharKeySourceC.keyC() ^ 0x3d043adf))
                    );
                }
                if (secondCallback != LuaNil.nil && !(secondCallback instanceof Function)) {
                    throw new LuaError(100,
                            StringDecoder.decodeB("", (char) (CharKeySourceB.keyB() ^ 0xed8cee20), (char) (CharKeySourceD.keyD() ^ 0x15966ca0), (char) (CharKeySourceB.keyB() ^ 0xed8cee0a)),
                            StringDecoder.decodeA("", (char) (CharKeySourceC.keyC() ^ 0x3d043a4f), (char) (CharKeySourceA.keyA() ^ 0xcfc29de6))
                    );
                }
                if (thirdCallback != LuaNil.nil && !(thirdCallback instanceof Function)) {
                    throw new LuaError(100,
                            StringDecoder.decodeA("", (char) (CharKeySourceD.keyD() ^ 0x15966cf1), (char) (CharKeySourceA.keyA() ^ 0xcfc29de3)),
                            StringDecoder.decodeA("", (char) (CharKeySourceD.keyD() ^ 0x15966c70), (char) (CharKeySourceB.keyB() ^ 0xed8cee0c))
                    );
                }
                // After the checks each value is either LuaNil.nil or a Function, so an absent
                // callback reaches registerCallbacks as LuaNil.nil rather than Java null.
                obj.registerCallbacks(firstCallback, secondCallback, thirdCallback);
                KonyApplication.getKonyLoggerInstance().ѝ045D045D045D045Dѝ045D045D(1,
                        StringDecoder.decodeA("", (char) (CharKeySourceA.keyA() ^ 0xcfc29d60), (char) (CharKeySourceA.keyA() ^ 0xcfc29de3)),
                        StringDecoder.decodeB("", (char) (CharKeySourceA.keyA() ^ 0xcfc29d83), (char) (CharKeySourceA.keyA() ^ 0xcfc29dc9), (char) (CharKeySourceA.keyA() ^ 0xcfc29de7)) + methodName
                );
            }
        }
        // Unknown method names fall through every branch to here, so they are neither logged as
        // errors nor rejected.
        return null;
    }

    @Override
    public Object createInstance(Object[] arguments, long instanceId) {
        // Each script-side instance gets its own BridgeObject holding the creation arguments and
        // instance id; execute expects such an object as its first argument.
        return new BridgeObject(arguments, instanceId);
    }
}
