// Stand-in key source for StringDecoder, which decodes nothing: every key is 0.
package app.audio;

public class CharKeySourceA {

    public static int getKey() {
        return 0;
    }

    public static int value() {
        return 0;
    }

    public static int keyA() {
        return 0;
    }
}
