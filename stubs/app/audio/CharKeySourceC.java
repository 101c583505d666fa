// Stand-in key source for StringDecoder, which decodes nothing: every key is 0.
package app.audio;

public class CharKeySourceC extends CharKeySourceA {

    public static int keyC() {
        return 0;
    }
}
