// Stand-in for the host runtime's base class of a JavaScript library.
package com.konylabs.libintf;

public abstract class JSLibrary {

    public abstract String[] getMethods();

    public abstract String getNameSpace();

    public abstract Object[] execute(String methodName, Object[] arguments);

    // A library that makes no JavaScript objects keeps this one.
    public Object createInstance(Object[] arguments, long instanceId) {
        return null;
    }
}
