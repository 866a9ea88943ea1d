package co.vellezo.offerwall.core;

/** A variable (or constant such as pi) of an expression. */
public final class VariableToken extends Token {
    public final String name;

    public VariableToken(String name) {
        super(6);
        this.name = name;
    }
}
