package search.ui

import o2.o3_2
import app.util.lambda.b2_2

suspend fun CollectAndInvoke(owner: b2_2, onDone: () -> Unit) {
    // onDone runs once for each true value that o3_2.k emits, and false values are skipped.
    o3_2.k(ScrollStateCondition(owner, 0)).collect(TrueOnlyCollector(OnTrueEmitter(onDone)))
}
