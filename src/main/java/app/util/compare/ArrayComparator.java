/*
 * Orders pairs of values into the shared result field, so a run of calls yields the outcome of the
 * first pair that differs. Identical references count as equal, and null sorts before non-null.
 * Non-arrays defer to Comparable.compareTo. Arrays are ordered by length first and then element by
 * element, with each primitive array type using its wrapper's compare. Any other array is handled
 * as Object[], and each element pair goes back through compareArrays, so nested arrays recurse to
 * any depth.
 */
package app.util.compare;

/**
 * Accumulates a comparison of values and arrays; once the result is non-zero,
 * further calls leave it unchanged.
 */
public final class ArrayComparator {
    /**
     * Starts at 0 and is written only while it is still 0, so callers read it after their last
     * call. Values from compareTo are kept as returned, so they need not be -1 or 1.
     */
    public int result;

    /**
     * Arguments must be of matching kinds. When first is a primitive array, second is cast to that
     * same array type. When first is not an array, it must be Comparable to second. Otherwise a
     * ClassCastException is thrown.
     */
    public final void compareArrays(Object first, Object second) {
        // Only the Object[] branch reads this; it becomes -1 when the first array is shorter.
        int lengthOrder = 1;
        // Does nothing when an earlier call already decided the order, or when both references are
        // the same object, including both null.
        if(this.result != 0 || first == second) {
            return;
        }
        // Null sorts first: (null, x) gives -1, and (x, null) gives 1.
        if(first == null) {
            this.result = -1;
            return;
        }
        if(second == null) {
            this.result = 1;
            return;
        }
        // A non-array first value decides through its own compareTo, and the raw int is kept, so a
        // result such as -3 is possible.
        if(!(first.getClass().isArray())) {
            this.result = ((Comparable)first).compareTo(second);
            return;
        }
        if(first instanceof long[]) {
            long[] firstLongs = (long[])first;
            long[] secondLongs = (long[])second;
            if(this.result != 0 || firstLongs == secondLongs) {
                return;
            }
            // Length decides before contents. Comparing {9} with {1, 2} gives -1 because the first
            // array is shorter, even though 9 exceeds 1.
            if(firstLongs.length != secondLongs.length) {
                this.result = (firstLongs.length < secondLongs.length ? -1 : 1);
                return;
            }
            // Walks the pairs until one differs. With {1, 5, 3} and {1, 2, 9}, index 0 leaves 0,
            // index 1 stores 1, and the check at index 2 returns.
            for(int index = 0; index < firstLongs.length; ++index) {
                if(this.result != 0) {
                    return;
                }
                long left = firstLongs[index];
                long right = secondLongs[index];
                if(this.result != 0) {
                    continue;
                }
                this.result = Long.compare(left, right);
            }
            return;
        }
        // The int, short, char and byte branches repeat the long branch, each using its own
        // wrapper's compare.
        if(first instanceof int[]) {
            int[] firstInts = (int[])first;
            int[] secondInts = (int[])second;
            if(this.result != 0 || firstInts == secondInts) {
                return;
            }
            if(firstInts.length != secondInts.length) {
                this.result = (firstInts.length < secondInts.length ? -1 : 1);
                return;
            }
            for(int index = 0; index < firstInts.length; ++index) {
                if(this.result != 0) {
                    return;
                }
                int left = firstInts[index];
                int right = secondInts[index];
                if(this.result != 0) {
                    continue;
                }
                this.result = Integer.compare(left, right);
            }
            return;
        }
        if(first instanceof short[]) {
            short[] firstShorts = (short[])first;
            short[] secondShorts = (short[])second;
            if(this.result != 0 || firstShorts == secondShorts) {
                return;
            }
            if(firstShorts.length != secondShorts.length) {
                this.result = (firstShorts.length < secondShorts.length ? -1 : 1);
                return;
            }
            for(int index = 0; index < firstShorts.length; ++index) {
                if(this.result != 0) {
                    return;
                }
                short left = firstShorts[index];
                short right = secondShorts[index];
                if(this.result != 0) {
                    continue;
                }
                this.result = Short.compare(left, right);
            }
            return;
        }
        if(first instanceof char[]) {
            char[] firstChars = (char[])first;
            char[] secondChars = (char[])second;
            if(this.result != 0 || firstChars == secondChars) {
                return;
            }
            if(firstChars.length != secondChars.length) {
                this.result = (firstChars.length < secondChars.length ? -1 : 1);
                return;
            }
            for(int index = 0; index < firstChars.length; ++index) {
                if(this.result != 0) {
                    return;
                }
                char left = firstChars[index];
                char right = secondChars[index];
                if(this.result != 0) {
                    continue;
                }
                this.result = Character.compare(left, right);
            }
            return;
        }
        if(first instanceof byte[]) {
            byte[] firstBytes = (byte[])first;
            byte[] secondBytes = (byte[])second;
            if(this.result != 0 || firstBytes == secondBytes) {
                return;
            }
            if(firstBytes.length != secondBytes.length) {
                this.result = (firstBytes.length < secondBytes.length ? -1 : 1);
                return;
            }
            for(int index = 0; index < firstBytes.length; ++index) {
                if(this.result != 0) {
                    return;
                }
                byte left = firstBytes[index];
                byte right = secondBytes[index];
                if(this.result != 0) {
                    continue;
                }
                this.result = Byte.compare(left, right);
            }
            return;
        }
        // Double.compare is used instead of <, so NaN orders above every other value and -0.0
        // below 0.0. Two NaNs leave result at 0.
        if(first instanceof double[]) {
            double[] firstDoubles = (double[])first;
            double[] secondDoubles = (double[])second;
            if(this.result != 0 || firstDoubles == secondDoubles) {
                return;
            }
            if(firstDoubles.length != secondDoubles.length) {
                this.result = (firstDoubles.length < secondDoubles.length ? -1 : 1);
                return;
            }
            for(int index = 0; index < firstDoubles.length; ++index) {
                if(this.result != 0) {
                    return;
                }
                double left = firstDoubles[index];
                double right = secondDoubles[index];
                if(this.result != 0) {
                    continue;
                }
                this.result = Double.compare(left, right);
            }
            return;
        }
        // Float.compare applies the same NaN and signed-zero ordering as the double branch.
        if(first instanceof float[]) {
            float[] firstFloats = (float[])first;
            float[] secondFloats = (float[])second;
            if(this.result != 0 || firstFloats == secondFloats) {
                return;
            }
            if(firstFloats.length != secondFloats.length) {
                this.result = (firstFloats.length < secondFloats.length ? -1 : 1);
                return;
            }
            for(int index = 0; index < firstFloats.length; ++index) {
                if(this.result != 0) {
                    return;
                }
                float left = firstFloats[index];
                float right = secondFloats[index];
                if(this.result != 0) {
                    continue;
                }
                this.result = Float.compare(left, right);
            }
            return;
        }
        // Booleans order false before true. At the first differing index, true on the left gives 1
        // and false gives -1.
        if(first instanceof boolean[]) {
            boolean[] firstBooleans = (boolean[])first;
            boolean[] secondBooleans = (boolean[])second;
            if(this.result != 0 || firstBooleans == secondBooleans) {
                return;
            }
            if(firstBooleans.length != secondBooleans.length) {
                this.result = (firstBooleans.length < secondBooleans.length ? -1 : 1);
                return;
            }
            for(int index = 0; index < firstBooleans.length; ++index) {
                if(this.result != 0) {
                    return;
                }
                boolean left = firstBooleans[index];
                boolean right = secondBooleans[index];
                if(this.result != 0 || left == right) {
                    continue;
                }
                this.result = (left ? 1 : -1);
            }
            return;
        }
        // Any other array, such as String[] or int[][], arrives here as Object[]; second must also
        // be an object array.
        Object[] firstObjects = (Object[])first;
        Object[] secondObjects = (Object[])second;
        if(this.result != 0 || firstObjects == secondObjects) {
            return;
        }
        // A shorter first array gives -1 and a longer one gives 1, as in the primitive branches.
        if(firstObjects.length != secondObjects.length) {
            if(firstObjects.length < secondObjects.length) {
                lengthOrder = -1;
            }
            this.result = lengthOrder;
            return;
        }
        // Each element pair goes back through compareArrays, so nulls, Comparable values and
        // nested arrays all follow the rules above. The loop stops once a pair sets result.
        for(int index = 0; index < firstObjects.length; ++index) {
            if(this.result != 0) {
                return;
            }
            // For {{1, 2}} against {{1, 3}}, the inner int[] pair is compared in this recursive
            // call and sets result to -1.
            this.compareArrays(firstObjects[index], secondObjects[index]);
        }
    }
}
