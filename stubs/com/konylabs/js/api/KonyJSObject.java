// Stand-in for the host runtime's base class of the objects that JavaScript holds.
package com.konylabs.js.api;

public class KonyJSObject {
}
