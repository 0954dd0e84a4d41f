/*
 * Holds two outcomes, IMPRESSION and NO_FILL. parse takes their exact names and throws
 * ParseException for anything else.
 */
package us.telmemex.sdk.model;

import java.text.ParseException;

public enum Network {
    IMPRESSION, NO_FILL;

    public static Network parse(String name) throws ParseException {
        try {
            return valueOf(name);
        } catch (IllegalArgumentException e) {
            throw new ParseException(name, 0);
        }
    }
}
