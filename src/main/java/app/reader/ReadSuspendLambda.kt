/*
 * Coroutine body that ignores its scope and returns the result of SourceHolder.source.c().
 */
package app.reader

import kotlinx.coroutines.CoroutineScope

internal class ReadSuspendLambda : suspend (CoroutineScope) -> Any? {
    override suspend operator fun invoke(scope: CoroutineScope): Any? {
        return SourceHolder.source.c()
    }
}
