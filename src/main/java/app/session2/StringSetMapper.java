/*
 * Builds a new set that holds the result of cookieWriter.openStore for each string in the source
 * set.
 */
package app.session2;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class StringSetMapper implements Function0 {
    public final Set sourceSet;
    public final CookieWriter keyMapper;

    public StringSetMapper(Set set, CookieWriter cookieWriter) {
        this.sourceSet = set;
        this.keyMapper = cookieWriter;
    }

    @Override
    public final Object invoke() {
        Set set = this.sourceSet;
        CookieWriter cookieWriter = this.keyMapper;
        // LinkedHashSet keeps the source iteration order and collapses equal results, so if two
        // inputs map to the same value, the output has one entry fewer.
        Set linkedHashSet = new LinkedHashSet();
        for(Object next : set) {
            linkedHashSet.add(cookieWriter.openStore((String) next));
        }
        return linkedHashSet;
    }
}
