package app.channel

import app.coroutines.context.Disposable
import kotlinx.coroutines.Job
import java.io.Closeable

/**
 * A resource session is a closable and [Disposable] resource.
 */
interface ResourceSession : Closeable, Disposable {

    /**
     * The [Job] of this session.
     */
    fun openSession(): Job

    /**
     * Redeclared here; implementers supply both dispose and close.
     */
    override fun dispose()
}
