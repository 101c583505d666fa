// Stand-in for the host runtime's JavaScript VM: the libraries it has loaded, by namespace.
package com.konylabs.vmintf;

import com.konylabs.libintf.JSLibrary;
import com.konylabs.vm.LuaError;

import java.util.HashMap;
import java.util.Map;

public class KonyJSVM {

    private static final Map<String, JSLibrary> libraries = new HashMap<>();
    private static long instanceCount = 0;

    public static void register(JSLibrary library) {
        libraries.put(library.getNameSpace(), library);
    }

    // Makes a JavaScript object of the library kept under the name.
    public static Object createJSObject(String name, Object[] arguments) {
        JSLibrary library = libraries.get(name);
        if (library == null) {
            throw new LuaError(101, "KonyJSVM", "no library named " + name);
        }
        return library.createInstance(arguments, ++instanceCount);
    }
}
