/*
 * Marks an opening parenthesis as a type 4 token that carries no other data.
 */
package co.vellezo.offerwall.core;

/** An opening parenthesis. */
public final class OpenParenToken extends Token {
    public OpenParenToken() {
        super(4);
    }
}
