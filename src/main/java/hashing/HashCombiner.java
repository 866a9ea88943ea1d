package hashing;

public final class HashCombiner {

    private HashCombiner() {
    }

    /**
     * Combines the two ints and the string's hash in the order given, each step multiplying by 31.
     */
    public static int combine(int first, int second, String str) {
        return (first * 31 + second) * 31 + str.hashCode();
    }
}
