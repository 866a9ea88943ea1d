/*
 * Holds the built-in operator table, which OperatorResolver scans in array order, returning the
 * first entry whose one-character symbol and operand count match. The binary and unary forms of
 * "+" and "-" share a symbol and are told apart only by operand count. Each apply reads its
 * operands by index, so callers pass exactly operandCount values.
 */
package co.vellezo.offerwall.core;

/** The operators every expression knows. */
public abstract class BuiltinOperators {
    /**
     * Higher precedence binds tighter: in 2+3*4 the * (1000) outranks the + (500), giving 14.
     * Factorial sits one above power, at 10001.
     */
    public static final int PRECEDENCE_ADDITION = 500;
    public static final int PRECEDENCE_MULTIPLICATION = 1000;
    public static final int PRECEDENCE_UNARY = 5000;
    public static final int PRECEDENCE_POWER = 10000;

    public static final Operator[] OPERATORS = {
            new Operator("+", 2, true, PRECEDENCE_ADDITION) {
                @Override
                public double apply(double... args) {
                    return args[0] + args[1];
                }
            },
            new Operator("-", 2, true, PRECEDENCE_ADDITION) {
                @Override
                public double apply(double... args) {
                    return args[0] - args[1];
                }
            },
            new Operator("-", 1, false, PRECEDENCE_UNARY) {
                @Override
                public double apply(double... args) {
                    return -args[0];
                }
            },
            new Operator("+", 1, false, PRECEDENCE_UNARY) {
                @Override
                public double apply(double... args) {
                    return args[0];
                }
            },
            new Operator("*", 2, true, PRECEDENCE_MULTIPLICATION) {
                @Override
                public double apply(double... args) {
                    return args[0] * args[1];
                }
            },
            new Operator("/", 2, true, PRECEDENCE_MULTIPLICATION) {
                @Override
                public double apply(double... args) {
                    // A zero divisor throws instead of giving the Infinity or NaN that double
                    // division would return.
                    if (args[1] == 0d) {
                        throw new ArithmeticException("Division by zero!");
                    }
                    return args[0] / args[1];
                }
            },
            new Operator("^", 2, false, PRECEDENCE_POWER) {
                @Override
                public double apply(double... args) {
                    return Math.pow(args[0], args[1]);
                }
            },
            new Operator("%", 2, true, PRECEDENCE_MULTIPLICATION) {
                @Override
                public double apply(double... args) {
                    if (args[1] == 0d) {
                        throw new ArithmeticException("Division by zero!");
                    }
                    // Java's remainder keeps the sign of the dividend: -7 % 3 gives -1.
                    return args[0] % args[1];
                }
            },
            new Operator("!", 1, true, PRECEDENCE_POWER + 1) {
                @Override
                public double apply(double... args) {
                    final int n = (int) args[0];
                    // Rejects 3.5 (the cast gives 3, which differs) and negative values. Huge
                    // values clamp to Integer.MAX_VALUE on the cast and fail the same check.
                    if ((double) n != args[0] || n < 0) {
                        throw new IllegalArgumentException("Operand for factorial has to be a non-negative integer");
                    }
                    // Starting the loop at 2 makes 0! and 1! both equal 1.
                    double result = 1;
                    for (int i = 2; i <= n; i++) {
                        result *= i;
                    }
                    return result;
                }
            },
    };
}
