@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.coroutines.internal2

import _COROUTINE._BOUNDARY
import kotlin.coroutines.jvm.internal.BaseContinuationImpl

internal object DebugConstants {

    @JvmField
    val ZERO: Int = 0

    init {
        // Builds the artificial frame and resolves the class names once on load; the results are not kept.
        val exception = Exception()
        val simpleName = _BOUNDARY::class.java.simpleName
        // Frame 0 is this initializer, so the frame's file and line point here.
        val element = exception.stackTrace[0]
        StackTraceElement("_COROUTINE.$simpleName", "_", element.fileName, element.lineNumber)
        // Uses the fixed name when the class name cannot be resolved.
        runCatching { BaseContinuationImpl::class.java.canonicalName }
            .getOrElse { "kotlin.coroutines.jvm.internal.BaseContinuationImpl" }
        runCatching { DebugConstants::class.java.canonicalName }
            .getOrElse { "kotlinx.coroutines.internal.StackTraceRecoveryKt" }
    }
}
