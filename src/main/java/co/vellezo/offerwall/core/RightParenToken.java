/*
 * Token of type 5 for a closing ')', '}' or ']'.
 */
package co.vellezo.offerwall.core;

public final class RightParenToken extends Token {

    public RightParenToken() {
        super(5);
    }
}
