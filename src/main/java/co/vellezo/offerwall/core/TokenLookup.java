/*
 * Delegates to HashCombiner.combine, passing the two ints before the string.
 */
package co.vellezo.offerwall.core;

public abstract class TokenLookup {
    public static int lookup(String str, int i, int adsData) {
        return hashing.HashCombiner.combine(i, adsData, str);
    }
}
