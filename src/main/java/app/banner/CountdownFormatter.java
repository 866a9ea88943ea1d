/*
 * Formats the held CountdownTimer as a zero-padded "hours : minutes : seconds" String each time it
 * is invoked, so callers can use it wherever a Function0 producing text is expected.
 */
package app.banner;

import app.duration.CountdownTimer;

import java.lang.String;

import kotlin.jvm.functions.Function0;

public final class CountdownFormatter implements Function0 {

    public final CountdownTimer timer;

    public CountdownFormatter(CountdownTimer countdownTimer) {
        this.timer = countdownTimer;
    }

    @Override
    public Object invoke() {
        // Slots 0, 1 and 2 take hours, minutes and seconds, the order the format string reads
        // them.
        Object[] values = new Object[3];

        Object first = this.timer;
        Object[] args = values;
        int offset = 0;
        Object[] hoursArgs = args;

        Object[] hoursSlots = hoursArgs;
        int hoursIndex = offset;
        hoursSlots[hoursIndex] = ((CountdownTimer) first).getHours();

        Object second = this.timer;
        Object[] minutesArgs = args;

        Object[] minutesSlots = minutesArgs;
        int nextIndex = offset + 1;
        int minutesIndex = nextIndex;
        minutesSlots[minutesIndex] = ((CountdownTimer) second).getMinutes();

        Object third = this.timer;
        Object[] secondsArgs = args;

        Object[] secondsSlots = secondsArgs;
        int lastIndex = nextIndex + 1;
        int secondsIndex = lastIndex;
        secondsSlots[secondsIndex] = ((CountdownTimer) third).getSeconds();

        // With hours 5, minutes 7 and seconds 30 this gives "05 : 07 : 30". %02d only pads, so 123
        // hours prints as "123". Each getter must return an integral type, or formatting throws
        // IllegalFormatConversionException.
        return String.format("%02d : %02d : %02d", java.util.Arrays.copyOf(args, 3));
    }
}
