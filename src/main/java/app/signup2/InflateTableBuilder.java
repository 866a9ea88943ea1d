/*
 * Builds a two-level prefix-code lookup table from per-symbol code lengths, writing from the
 * offset held in table[base]. Symbols are sorted by length. Codes of at most rootBits bits are
 * stored bit-reversed and repeated across a root table of 1 << rootBits entries, and longer codes
 * go into sub-tables appended after it. Every entry packs a bit count in its high 16 bits. Returns
 * the total number of entries written.
 */
package app.signup2;

public final class InflateTableBuilder {
    public static final int PLACEHOLDER_M0 = 0;

    public static int buildHuffmanTable(int base, int rootBits, int codeCount, int[] table, int[] lengths) {
        int startIndex = table[base];
        int[] symbols = new int[codeCount];
        // Lengths must lie in 0..15, the size of these arrays; zero-length symbols are counted but
        // never placed.
        int[] count = new int[16];
        int[] offset = new int[16];
        int huff = 0;
        for (int n = 0; n < codeCount; n++) {
            count[lengths[n]]++;
        }
        offset[1] = 0;
        int next;
        for (int len = 1; len < 15; len = next) {
            next = len + 1;
            offset[next] = offset[len] + count[len];
        }
        for (int sym = 0; sym < codeCount; sym++) {
            int length = lengths[sym];
            if (length != 0) {
                symbols[offset[length]++] = sym;
            }
        }
        int tableSize = 1 << rootBits;
        // offset[15] now equals the number of symbols with a nonzero length. Exactly one such
        // symbol fills every root entry with that bare symbol and a zero bit count. With none, the
        // root entries are left unwritten.
        if (offset[15] == 1) {
            for (int j = 0; j < tableSize; j++) {
                table[startIndex + j] = symbols[0];
            }
            return tableSize;
        }
        int index = 0;
        int step = 1;
        for (int len = 1; len <= rootBits; len++) {
            step <<= 1;
            while (count[len] > 0) {
                int entry = startIndex + huff;
                int nextIndex = index + 1;
                int value = symbols[index] | len << 16;
                int fill = tableSize;
                while (fill > 0) {
                    fill -= step;
                    table[entry + fill] = value;
                }
                int bit;
                // Advances huff to the next code in bit-reversed order; for 2-bit codes it steps
                // 0, 2, 1, 3.
                for (bit = 1 << len - 1; (huff & bit) != 0; bit >>= 1) {}
                huff = (huff & bit - 1) + bit;
                count[len]--;
                index = nextIndex;
            }
        }
        int lowMask = tableSize - 1;
        int entry2 = startIndex;
        int step2 = 1;
        int prevLow = -1;
        int subSize = tableSize;
        for (int len2 = rootBits + 1; len2 <= 15; len2++) {
            step2 <<= 1;
            while (count[len2] > 0) {
                int low = huff & lowMask;
                if (low != prevLow) {
                    entry2 += subSize;
                    // Grows the sub-table until the codes of length sl and longer that share this
                    // root prefix fit in it.
                    int span = 1 << len2 - rootBits;
                    int sl = len2;
                    while (sl < 15) {
                        int left = span - count[sl];
                        if (left <= 0) {
                            break;
                        }
                        sl++;
                        span = left << 1;
                    }
                    int subBits = sl - rootBits;
                    subSize = 1 << subBits;
                    tableSize += subSize;
                    // The root entry gets the total bits in its high half, and in its low half the
                    // distance from itself to the start of the new sub-table.
                    table[startIndex + low] = subBits + rootBits << 16 | entry2 - startIndex - low;
                    prevLow = low;
                }
                int fillBase = (huff >> rootBits) + entry2;
                int nextIdx = index + 1;
                int fillVal = len2 - rootBits << 16 | symbols[index];
                int fill2 = subSize;
                while (fill2 > 0) {
                    fill2 -= step2;
                    table[fillBase + fill2] = fillVal;
                }
                int bit2;
                for (bit2 = 1 << len2 - 1; (huff & bit2) != 0; bit2 >>= 1) {}
                huff = (bit2 - 1 & huff) + bit2;
                count[len2]--;
                index = nextIdx;
            }
        }
        return tableSize;
    }
}
