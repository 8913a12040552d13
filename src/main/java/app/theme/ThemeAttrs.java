/*
 * Holds a one-element array of attribute resource ids.
 */
package app.theme;

public final class ThemeAttrs {
    public static final int[] attrIds = new int[]{2130969689};
}
