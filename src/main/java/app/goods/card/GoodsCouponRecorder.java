/*
 * A shared callback whose behaviour depends on kind. With kind 0, target is a ListStateHolder and
 * each IntSize input may raise the holder's maxHeight state. With any other kind, target is a
 * DatedPreferenceStore and input is MutablePreferences, and every Set-valued preference is trimmed
 * to today's date string before the count entry is rewritten.
 */
package app.goods.card;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableIntState;
import androidx.datastore.preferences.core.MutablePreferences;
import preferences.DatedPreferenceStore;
import androidx.compose.ui.unit.IntSize;

public final class GoodsCouponRecorder implements Function1 {
    public final Object target;
    /**
     * Kind is fixed at construction. It decides both the branch in invoke and the casts of target
     * and input, so a mismatch throws ClassCastException.
     */
    public final int kind;

    public GoodsCouponRecorder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object input) {
        switch (kind) {
            case 0:
                ListStateHolder holder = (ListStateHolder) target;
                IntSize size = (IntSize) input;

                // A null holder skips the update, and the method still returns Unit.
                if (holder != null) {
                    // lower 32 bits of the packed size
                    int width = (int) (size.a & 0xFFFFFFFFL);
                    MutableIntState state = holder.getMaxHeight();
                    // This keeps a running maximum: with a current value of 300, a new 420 is
                    // stored and a new 250 is ignored, and an equal value causes no write. The
                    // mask above turns a size.a of 0x00000005000001A4L into 420.
                    if (width > state.getIntValue()) {
                        state.setIntValue(width);
                        return Unit.INSTANCE;
                    }
                }
                break;

            default:
                DatedPreferenceStore prefs = (DatedPreferenceStore) target;
                MutablePreferences writer = (MutablePreferences) input;

                androidx.datastore.preferences.core.Preferences.Key countKey = DatedPreferenceStore.countKey;
                Map<?, ?> entries = writer.asMap();

                long count = 0;

                // keep only today's entry in each date set and count the kept sets
                for (Map.Entry entry : entries.entrySet()) {
                    Object value = entry.getValue();
                    // Only Set values are rewritten. The count entry holds a Long, so the loop
                    // leaves it for the step after.
                    if (value instanceof Set) {
                        androidx.datastore.preferences.core.Preferences.Key key = (androidx.datastore.preferences.core.Preferences.Key) entry.getKey();
                        Set set = (Set) value;

                        String today = prefs.formatDate(System.currentTimeMillis());
                        boolean contains = set.contains(today);

                        // A set such as {earlier, today} becomes the one-element set {today} and
                        // is counted, while a set lacking today has its whole key removed.
                        if (contains) {
                            Object[] todayArr = new Object[]{today};
                            HashSet newSet = new HashSet(1);
                            Object elem = todayArr[0];
                            Objects.requireNonNull(elem);
                            if (!newSet.add(elem)) {
                                throw new IllegalArgumentException(("duplicate element: " + elem));
                            }
                            // The set is written as an unmodifiable view, so the stored set can't
                            // be changed in place.
                            Set finalSet = Collections.unmodifiableSet(newSet);
                            writer.set(key, finalSet);
                            count += 1;
                        } else {
                            writer.remove(key);
                        }
                    }
                }

                // With no matching set the count key is removed instead of being set to 0, and
                // three matching sets would store 3.
                if (count == 0) {
                    writer.remove(countKey);
                } else {
                    writer.set(countKey, count);
                }
                return null;
        }
        return Unit.INSTANCE;
    }
}
