package app.market;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;

// kind 0 reads a list state; otherwise splits the provided list into chunks of three.
public final class SwitchingChunker implements Function0 { public final int kind; public final Object source;
    public SwitchingChunker(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return (List) ((State) this.source).getValue();
            default:
                // Splits into groups of three, with a shorter last group: 7 items give sizes 3, 3,
                // 1, and an empty list gives no groups.
                return CollectionsKt.chunked((Iterable) ((Function0) this.source).invoke(), 3);
        }
    }
}
