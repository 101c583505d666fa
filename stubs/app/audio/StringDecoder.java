// Stand-in that decodes nothing: the libraries' strings stay hidden, so each call
// hands back the text it is given.
package app.audio;

public class StringDecoder {

    public static String decodeWithTwoKeys(String text, char first, char second) {
        return text;
    }

    public static String decodePair(String text, char first, char second) {
        return text;
    }

    public static String decodeA(String text, char first, char second) {
        return text;
    }

    public static String decodeWithThreeKeys(String text, char first, char second, char third) {
        return text;
    }

    public static String decodeTriple(String text, char first, char second, char third) {
        return text;
    }

    public static String decodeB(String text, char first, char second, char third) {
        return text;
    }
}
