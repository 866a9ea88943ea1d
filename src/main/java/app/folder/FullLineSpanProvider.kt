/*
 * Returns a span of 3 cells for every item it is applied to and ignores the scope; LazyGridContent
 * applies it to the count header.
 */
package app.folder

public class FullLineSpanProvider : Function1<androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope, androidx.compose.foundation.lazy.grid.GridItemSpan> {
    public override fun invoke(scope: androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope): androidx.compose.foundation.lazy.grid.GridItemSpan {
        return androidx.compose.foundation.lazy.grid.GridItemSpan(3)
    }
}
