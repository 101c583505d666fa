// Stand-in key source for StringDecoder, which decodes nothing: every key is 0.
package app.audio;

public class CharKeySourceD extends CharKeySourceA {

    public static int keyD() {
        return 0;
    }
}
