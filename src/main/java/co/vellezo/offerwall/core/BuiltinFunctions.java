package co.vellezo.offerwall.core;

/** The functions every expression knows. */
public abstract class BuiltinFunctions {
    private static final NumericFunction[] FUNCTIONS = {
            new AcosFunction(), new AsinFunction(), new AtanFunction(), new CbrtFunction(),
    };

    /** The built-in function called name, or null when there is none. */
    public static NumericFunction get(String name) {
        for (NumericFunction function : FUNCTIONS) {
            if (function.name.equals(name)) {
                return function;
            }
        }
        return null;
    }
}
