// Stand-in key source for StringDecoder, which decodes nothing: every key is 0.
package app.audio;

public class CharKeySourceB extends CharKeySourceA {

    public static int keyB() {
        return 0;
    }
}
