// Stand-in for the host runtime's value conversions: type 1 is a number.
package com.konylabs.api.util;

public class CommonUtil {

    public static Object Ч0427ЧЧ0427ЧЧ0427(Object value, int type) {
        if (type == 1 && value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        return null;
    }
}
