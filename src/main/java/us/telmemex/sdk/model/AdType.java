/*
 * Identifies an ad network. parse maps an exact constant name, such as UNITY_ADS, to its value.
 */
package us.telmemex.sdk.model;

import java.text.ParseException;

public enum AdType {
    ADCOLONY, APPLOVIN, CHARTBOOST, STARTAPP, UNITY_ADS, VUNGLE;

    public static AdType parse(String name) throws ParseException {
        try {
            return valueOf(name);
        } catch (IllegalArgumentException e) {
            // An unknown name becomes a checked ParseException at offset 0 that carries the bad
            // name.
            throw new ParseException(name, 0);
        }
    }
}
