package app.reader

import app.coroutines.context.m0_2

/**
 * Ignores the scope and returns the result of c() on SourceHolder.source.
 */
internal class ReadSuspendLambda : suspend (m0_2) -> Any? {
    override suspend operator fun invoke(scope: m0_2): Any? {
        return SourceHolder.source.c()
    }
}
