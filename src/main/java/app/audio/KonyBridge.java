package app.audio;

import com.konylabs.android.KonyApplication;
import com.konylabs.js.api.KonyJSObject;
import com.konylabs.libintf.JSLibrary;
import com.konylabs.vm.Function;
import com.konylabs.vm.LuaError;
import com.konylabs.vm.LuaNil;
import com.konylabs.vm.LuaTable;
import com.konylabs.vmintf.KonyJSVM;

// Native JavaScript API bridge between JavaScript and Java
public class KonyBridge extends JSLibrary {

    private static final String lookupNameA = StringDecoder.decodeTriple("", (char) (CharKeySourceD.value() ^ 0x15966c70), (char) (CharKeySourceB.value() ^ 0xed8cee19), (char) (CharKeySourceB.value() ^ 0xed8cee0f));
    private static final String lookupNameB = StringDecoder.decodePair("", (char) (CharKeySourceA.value() ^ 0xcfc29d49), (char) (CharKeySourceC.value() ^ 0x3d043adc));
    private static final String lookupNameC = StringDecoder.decodePair("", (char) (CharKeySourceC.value() ^ 0x3d043a96), (char) (CharKeySourceC.value() ^ 0x3d043ad5));
    private static final String lookupNameD = StringDecoder.decodeTriple("", (char) (CharKeySourceA.value() ^ 0xcfc29d3b), (char) (CharKeySourceD.value() ^ 0x15966c95), (char) (CharKeySourceA.value() ^ 0xcfc29de3));

    /**
     * Returns the names of the functions that this bridge offers to JavaScript
     *
     * @return the function names
     */
    public String[] getMethods() {
        return new String[]{lookupNameA, lookupNameB, lookupNameC, lookupNameD};
    }

    /**
     * Returns namespace for this bridge (null means available globally)
     *
     * @return namespace of this library or null if members are accessed
     * globally
     */
    public String getNameSpace() {
        return null;
    }

    /**
     * Executes the proxy call from the JavaScript library. Call back method is
     * identified by the methodName. arguments are the method's parameters. Any
     * number of arguments can be passed. These arguments are passed as an
     * Object array
     *
     * @param methodName interface method name
     * @param arguments interface method arguments
     *
     * @return a result array
     */
    public Object[] execute(String methodName, Object[] arguments) {
        KonyJSObject tmpReturn = null;
        String method = methodName.intern();

        // Log every bridge call
        KonyApplication.getKonyLoggerInstance().ѝ045D045D045D045Dѝ045D045D(1,
                StringDecoder.decodeTriple("", (char) (CharKeySourceB.value() ^ 0xed8cee01), (char) (CharKeySourceA.value() ^ 0xcfc29d15), (char) (CharKeySourceB.value() ^ 0xed8cee0b)),
                StringDecoder.decodePair("", (char) (CharKeySourceA.value() ^ 0xcfc29d24), (char) (CharKeySourceA.value() ^ 0xcfc29de5)) + methodName);

        // Route to the appropriate create method based on the call from JavaScript
        if (method == StringDecoder.decodePair("", (char) (CharKeySourceC.value() ^ 0x3d043a10), (char) (CharKeySourceD.value() ^ 0x15966c67))) {
            tmpReturn = createFromHost(arguments);
            KonyApplication.getKonyLoggerInstance().ѝ045D045D045D045Dѝ045D045D(1,
                    StringDecoder.decodePair("", (char) (CharKeySourceC.value() ^ 0x3d043a7a), (char) (CharKeySourceC.value() ^ 0x3d043ad5)),
                    StringDecoder.decodeTriple("", (char) (CharKeySourceB.value() ^ 0xed8ceeb3), (char) (CharKeySourceD.value() ^ 0x15966cfb), (char) (CharKeySourceD.value() ^ 0x15966c61)) + methodName);
        } else if (method == StringDecoder.decodePair("", (char) (CharKeySourceA.value() ^ 0xcfc29d2f), (char) (CharKeySourceD.value() ^ 0x15966c66))) {
            tmpReturn = createFromString(arguments);
            KonyApplication.getKonyLoggerInstance().ѝ045D045D045D045Dѝ045D045D(1,
                    StringDecoder.decodePair("", (char) (CharKeySourceA.value() ^ 0xcfc29d32), (char) (CharKeySourceC.value() ^ 0x3d043add)),
                    StringDecoder.decodePair("", (char) (CharKeySourceA.value() ^ 0xcfc29d55), (char) (CharKeySourceD.value() ^ 0x15966c61)) + methodName);
        } else if (method == StringDecoder.decodePair("", (char) (CharKeySourceA.value() ^ 0xcfc29de5), (char) (CharKeySourceB.value() ^ 0xed8cee07))) {
            tmpReturn = createWithCallbacks(arguments);
            KonyApplication.getKonyLoggerInstance().ѝ045D045D045D045Dѝ045D045D(1,
                    StringDecoder.decodePair("", (char) (CharKeySourceC.value() ^ 0x3d043a64), (char) (CharKeySourceB.value() ^ 0xed8cee08)),
                    StringDecoder.decodeTriple("", (char) (CharKeySourceD.value() ^ 0x15966c45), (char) (CharKeySourceA.value() ^ 0xcfc29d0b), (char) (CharKeySourceD.value() ^ 0x15966c60)) + methodName);
        }

        //Always return an array of objects, with tmpReturn being the return value the library needs to return.
        return new Object[]{tmpReturn};
    }

    /**
     * Creates a bridge object from a host object argument
     *
     * @param arguments JS API arguments
     *
     * @return the created bridge object, or null when no arguments are given
     */
    private BridgeObject createFromHost(Object[] arguments) {
        // Error handling for invalid arguments

        if (arguments == null || arguments.length == 0) {
            return null;
        }

        if (null == arguments[0] || !(arguments[0] instanceof HostObject)) {
            throw new LuaError(100, StringDecoder.decodeTriple("", (char) (CharKeySourceD.value() ^ 0x15966c7d), (char) (CharKeySourceD.value() ^ 0x15966c44), (char) (CharKeySourceA.value() ^ 0xcfc29de3)), StringDecoder.decodePair("", (char) (CharKeySourceB.value() ^ 0xed8cee23), (char) (CharKeySourceC.value() ^ 0x3d043ad9)));
        }
        return (BridgeObject) KonyJSVM.createJSObject(StringDecoder.decodePair("", (char) (CharKeySourceC.value() ^ 0x3d043a12), (char) (CharKeySourceC.value() ^ 0x3d043adb)), arguments);

    }

    /**
     * Creates KonyJSObject instance for string data type
     *
     * @param arguments JS API arguments
     *
     * @return the created bridge object, or null when no arguments are given
     */
    private BridgeObject createFromString(Object[] arguments) {
        // Error handling for invalid arguments

        if (arguments == null || arguments.length == 0) {
            return null;
        }

        if (null == arguments[0] || !(arguments[0] instanceof String)) {
            throw new LuaError(100, StringDecoder.decodePair("", (char) (CharKeySourceC.value() ^ 0x3d043a23), (char) (CharKeySourceC.value() ^ 0x3d043add)), StringDecoder.decodePair("", (char) (CharKeySourceB.value() ^ 0xed8cee24), (char) (CharKeySourceB.value() ^ 0xed8cee0b)));
        }
        return (BridgeObject) KonyJSVM.createJSObject(StringDecoder.decodeTriple("", (char) (CharKeySourceD.value() ^ 0x15966c56), (char) (CharKeySourceD.value() ^ 0x15966c8b), (char) (CharKeySourceB.value() ^ 0xed8cee0a)), arguments);

    }

    /**
     * Creates JSObject instance for object data type, validating the optional
     * callback functions in the attribute table
     *
     * @param arguments JS API arguments
     */
    private AudioPlayer createWithCallbacks(Object[] arguments) {
        // Error handling for invalid arguments

        if (arguments == null || arguments.length == 0) {
            return null;
        }

        if (null == arguments[0] || !(arguments[0] instanceof HostObject)) {
            throw new LuaError(100, StringDecoder.decodePair("", (char) (CharKeySourceD.value() ^ 0x15966c21), (char) (CharKeySourceC.value() ^ 0x3d043ad4)), StringDecoder.decodeTriple("", (char) (CharKeySourceD.value() ^ 0x15966c36), (char) (CharKeySourceD.value() ^ 0x15966c1c), (char) (CharKeySourceD.value() ^ 0x15966c60)));
        }

        // Optional callback functions read from the attribute table
        Object onEnded = null;
        Object onError = null;

        if (arguments.length > 1 && arguments[1] != null && arguments[1] instanceof LuaTable) {
            LuaTable attrTbl = (LuaTable) arguments[1];
            onEnded = attrTbl.getTable(StringDecoder.decodePair("", (char) (CharKeySourceD.value() ^ 0x15966c0d), (char) (CharKeySourceA.value() ^ 0xcfc29de5)));
            onError = attrTbl.getTable(StringDecoder.decodeTriple("", (char) (CharKeySourceB.value() ^ 0xed8ceea4), (char) (CharKeySourceB.value() ^ 0xed8ceebc), (char) (CharKeySourceD.value() ^ 0x15966c63)));

            if (onEnded != LuaNil.nil && !(onEnded instanceof Function)) {
                throw new LuaError(100, StringDecoder.decodeTriple("", (char) (CharKeySourceD.value() ^ 0x15966c5a), (char) (CharKeySourceB.value() ^ 0xed8cee22), (char) (CharKeySourceD.value() ^ 0x15966c65)), StringDecoder.decodePair("", (char) (CharKeySourceD.value() ^ 0x15966ce3), (char) (CharKeySourceA.value() ^ 0xcfc29de7)));
            }
            if (onError != LuaNil.nil && !(onError instanceof Function)) {
                throw new LuaError(100, StringDecoder.decodePair("", (char) (CharKeySourceC.value() ^ 0x3d043ade), (char) (CharKeySourceB.value() ^ 0xed8cee06)), StringDecoder.decodeTriple("", (char) (CharKeySourceD.value() ^ 0x15966ced), (char) (CharKeySourceB.value() ^ 0xed8cee54), (char) (CharKeySourceD.value() ^ 0x15966c62)));
            }

        }

        return (AudioPlayer) KonyJSVM.createJSObject(StringDecoder.decodePair("", (char) (CharKeySourceA.value() ^ 0xcfc29d22), (char) (CharKeySourceB.value() ^ 0xed8cee06)), arguments);
    }

}
