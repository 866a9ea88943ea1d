package co.vellezo.offerwall.core;

/**
 * A token of an expression read by ExpressionEvaluator. The type says which kind: 1 number,
 * 2 operator, 3 function, 4 opening parenthesis, 5 closing parenthesis, 6 variable, 7 function
 * argument separator.
 */
public abstract class Token {
    public final int type;

    protected Token(int type) {
        this.type = type;
    }
}
