// Stand-in for the host runtime's JavaScript function.
package com.konylabs.vm;

public interface Function {
    Object[] call(Object[] arguments);
}
