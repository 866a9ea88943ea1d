/*
 * Routes Android log calls through trees that filter by priority, format arguments, attach stack
 * traces and split long text into numbered pages, then write each page with
 * android.util.Log.println. A call on Tree passes through logMessage, which checks isLoggable,
 * builds the text and hands it to printLog, which pages it with paginateLog. The companion Forest
 * is itself a Tree but never prints: each of its logging calls asks the AutoPlantTreeListener for
 * a tree and forwards the call to it. Forest also keeps a keyed registry of trees, with writes
 * guarded by a lock and copied into a volatile snapshot for lock-free reads.
 */
package co.ab180.airbridge.core.common.log

import android.util.Log
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Collections
import kotlin.math.min

/**
 * Never instantiated; callers reach everything through the companion object Forest and its
 * JvmStatic members.
 */
class AbTimber private constructor() {

    /**
     * Throws if an instance is ever built; the companion object is not an instance of this class,
     * so it is unaffected.
     */
    init {
        throw AssertionError()
    }

    /**
     * A logger with a fixed tag and a minimum priority; each level-named overload passes its Log
     * constant to logMessage.
     */
    open class Tree(
        val tag: String,
        logLevel: Int = Log.VERBOSE,
    ) {
        /**
         * Compared against each call's priority in isLoggable; it defaults to VERBOSE, so nothing
         * is filtered until setLogLevel raises it.
         */
        private var logLevel: Int = logLevel

        fun setLogLevel(logLevel: Int) {
            this.logLevel = logLevel
        }

        open fun v(message: String?, vararg args: Any?) =
            logMessage(Log.VERBOSE, null, message, *args)

        open fun v(t: Throwable?, message: String?, vararg args: Any?) =
            logMessage(Log.VERBOSE, t, message, *args)

        open fun v(t: Throwable?) = logMessage(Log.VERBOSE, t, null)

        open fun d(message: String?, vararg args: Any?) =
            logMessage(Log.DEBUG, null, message, *args)

        open fun d(t: Throwable?, message: String?, vararg args: Any?) =
            logMessage(Log.DEBUG, t, message, *args)

        open fun d(t: Throwable?) = logMessage(Log.DEBUG, t, null)

        open fun i(message: String?, vararg args: Any?) =
            logMessage(Log.INFO, null, message, *args)

        open fun i(t: Throwable?, message: String?, vararg args: Any?) =
            logMessage(Log.INFO, t, message, *args)

        open fun i(t: Throwable?) = logMessage(Log.INFO, t, null)

        open fun w(message: String?, vararg args: Any?) =
            logMessage(Log.WARN, null, message, *args)

        open fun w(t: Throwable?, message: String?, vararg args: Any?) =
            logMessage(Log.WARN, t, message, *args)

        open fun w(t: Throwable?) = logMessage(Log.WARN, t, null)

        open fun e(message: String?, vararg args: Any?) =
            logMessage(Log.ERROR, null, message, *args)

        open fun e(t: Throwable?, message: String?, vararg args: Any?) =
            logMessage(Log.ERROR, t, message, *args)

        open fun e(t: Throwable?) = logMessage(Log.ERROR, t, null)

        open fun wtf(message: String?, vararg args: Any?) =
            logMessage(Log.ASSERT, null, message, *args)

        open fun wtf(t: Throwable?, message: String?, vararg args: Any?) =
            logMessage(Log.ASSERT, t, message, *args)

        open fun wtf(t: Throwable?) = logMessage(Log.ASSERT, t, null)

        open fun log(priority: Int, message: String?, vararg args: Any?) =
            logMessage(priority, null, message, *args)

        open fun log(priority: Int, t: Throwable?, message: String?, vararg args: Any?) =
            logMessage(priority, t, message, *args)

        open fun log(priority: Int, t: Throwable?) = logMessage(priority, t, null)

        /**
         * Prints nothing when the priority is filtered out, or when there is neither message text
         * nor a throwable.
         */
        private fun logMessage(
            priority: Int,
            t: Throwable?,
            message: String?,
            vararg args: Any?,
        ) {
            if (!isLoggable(priority)) return
            // With no message text only the stack trace is logged; if the throwable is also null
            // the call returns here.
            val logMessage = if (message.isNullOrEmpty()) {
                t?.stackTraceToString() ?: return
            } else {
                // Formatting runs only when args are given, so a message holding a literal '%' and
                // no args is printed unchanged.
                var formatted = if (args.isNotEmpty()) {
                    format(message, args)
                } else {
                    message
                }

                // Puts the stack trace on its own line after the message, so printLog receives a
                // single string that already holds it.
                t?.let {
                    formatted += "\n${it.stackTraceToString()}"
                }
                formatted
            }

            printLog(priority, tag, logMessage, t)
        }

        /**
         * 길이가 긴 message를 줄바꿈과 `maxLogLength` 기준으로 쪼개서 별도의 로그메시지로 만들고,
         * 각 로그메시지 뒤에 페이지 번호와 모든 로그 메시지들을 묶어주는 id를 붙여준다.
         *
         * @param message 출력할 로그 메시지
         * @param maxLogLength 로그 한번 당 최대 길이
         */
        fun paginateLog(
            message: String,
            maxLogLength: Int = 4000,
        ): List<String> {
            // Read once so that every page of one message carries the same id, which ties the
            // pages together.
            val timestamp = System.currentTimeMillis()
            // The test is strict: a 3999-character message is returned as is with no suffix, while
            // a 4000-character one without newlines is still paged and comes back as one page
            // ending in log{page=1/1, id=...}.
            if (message.length < maxLogLength) {
                return listOf(message)
            }

            val pages = mutableListOf<String>()
            val length = message.length
            var currentStartPos = 0

            while (currentStartPos < length) {
                // Each line runs up to the next newline or the end of the message; the newline
                // itself appears on no page.
                val nextEnterPos = message.indexOf('\n', currentStartPos).takeIf { it != -1 } ?: length

                // Cuts the current line into pieces of at most maxLogLength. For "abc\ndefgh" with
                // maxLogLength 3: "abc" stops at the newline and the scan resumes at 4, then come
                // "def" (4..7) and "gh" (7..9), three pages in all.
                while (true) {
                    val endPos = min(nextEnterPos, currentStartPos + maxLogLength)
                    pages.add(message.substring(currentStartPos, endPos))
                    if (endPos >= nextEnterPos) {
                        // Steps past the newline character; an empty line between two newlines
                        // yields an empty page.
                        currentStartPos = endPos + 1
                        break
                    }

                    currentStartPos = endPos
                }
            }

            val totalPages = pages.size
            // The suffix is joined to the page text with no separator and pages are counted from
            // 1, so "gh" becomes "ghlog{page=3/3, id=...}".
            return pages.mapIndexed { pageNo, page ->
                val pageStr = "${pageNo + 1}/$totalPages"
                "${page}log{page=$pageStr, id=$timestamp}"
            }.toList()
        }

        @Suppress("ReplacePrintlnWithLogging")
        open fun printLog(priority: Int, tag: String?, message: String, t: Throwable?) {
            // Each page is a separate Log.println call with the same priority and tag; t goes
            // unused because logMessage already put its stack trace into message.
            val logs = paginateLog(message)

            logs.forEach { log ->
                Log.println(priority, tag, log)
            }
        }

        open fun isLoggable(priority: Int): Boolean {
            return priority >= logLevel
        }

        /**
         * Uses String.format with the default locale, so a pattern that does not match its args
         * throws from the logging call.
         */
        open fun format(format: String, args: Array<out Any?>): String {
            return String.format(format, *args)
        }

        /**
         * As a member extension it takes precedence inside Tree over the standard-library function
         * of the same name; it captures the printStackTrace output, causes included, as a string.
         */
        private fun Throwable.stackTraceToString(): String {
            val sw = StringWriter(256)
            val pw = PrintWriter(sw, false)
            this.printStackTrace(pw)
            pw.flush()
            return sw.toString()
        }
    }

    /**
     * Picks the tree that receives a logging call made on Forest; Forest calls it once for every
     * such call.
     */
    interface AutoPlantTreeListener {
        fun plantTree(): Tree
    }

    /**
     * Overrides every logging overload to forward to the listener's tree, so those calls never use
     * Forest's own logLevel or logMessage.
     */
    companion object Forest : Tree("AbTimber") {

        /**
         * The default builds a new Tree with Forest's tag at VERBOSE level on every call, so every
         * priority passes.
         */
        private var autoPlantTreeListener: AutoPlantTreeListener = object : AutoPlantTreeListener {
            override fun plantTree(): Tree {
                return Tree(Forest.tag)
            }
        }

        /**
         * Changed only inside synchronized(trees); Forest's logging calls never read it.
         */
        private val trees = hashMapOf<String, Tree>()

        /**
         * Replaced with a fresh immutable copy after each change, so getTree and treeCount read
         * without taking the lock.
         */
        @Volatile
        private var treesSnapshot = emptyMap<String, Tree>()

        /**
         * [Forest] only hands logging calls to other trees, so it never prints by itself.
         */
        @Suppress("UNUSED_PARAMETER")
        override fun printLog(priority: Int, tag: String?, message: String, t: Throwable?) {
            throw AssertionError()
        }

        @JvmStatic
        fun plant(key: String, tree: Tree) {
            if (tree === this) {
                throw IllegalArgumentException("Cannot plant AbTimber into itself.")
            }

            synchronized(trees) {
                // A key that is already present keeps its first tree; the new one is dropped
                // without an error.
                if (!trees.containsKey(key)) {
                    trees[key] = tree
                    treesSnapshot = trees.toMap()
                }
            }
        }

        @JvmStatic
        fun uproot(key: String) {
            synchronized(trees) {
                // An unknown key makes require throw IllegalArgumentException, and the snapshot is
                // refreshed only after a successful removal.
                require(trees.remove(key) != null) {
                    "Cannot uproot tree which is not planted: key={$key}"
                }
                treesSnapshot = trees.toMap()
            }
        }

        @JvmStatic
        fun uprootAll() {
            synchronized(trees) {
                trees.clear()
                treesSnapshot = emptyMap()
            }
        }

        /**
         * 여러 [Tree]들을 가져와야 하기 때문에 성능적으로 느릴 수 있습니다.
         */
        @JvmStatic
        fun forest(): Map<String, Tree> {
            synchronized(trees) {
                // The copy is taken under the lock, so later plant or uproot calls do not change
                // the returned map.
                return Collections.unmodifiableMap(trees.toMap())
            }
        }

        /**
         * An unknown key falls back to Forest itself, whose logging calls then go through the
         * listener.
         */
        @JvmStatic
        fun getTree(key: String): Tree = treesSnapshot[key] ?: this

        @JvmStatic
        fun setAutoPlantTreeListener(listener: AutoPlantTreeListener) {
            autoPlantTreeListener = listener
        }

        /**
         * JvmName keeps the Java getter named treeCount() rather than getTreeCount().
         */
        @get:[JvmStatic JvmName("treeCount")]
        val treeCount: Int
            get() = treesSnapshot.size

        /**
         * JvmStatic exposes these overrides to Java callers as static methods on AbTimber.
         */
        @JvmStatic
        override fun v(message: String?, vararg args: Any?) =
            autoPlantTreeListener.plantTree().v(message, *args)

        @JvmStatic
        override fun v(t: Throwable?, message: String?, vararg args: Any?) =
            autoPlantTreeListener.plantTree().v(t, message, *args)

        @JvmStatic
        override fun v(t: Throwable?) =
            autoPlantTreeListener.plantTree().v(t)

        @JvmStatic
        override fun d(message: String?, vararg args: Any?) =
            autoPlantTreeListener.plantTree().d(message, *args)

        @JvmStatic
        override fun d(t: Throwable?, message: String?, vararg args: Any?) =
            autoPlantTreeListener.plantTree().d(t, message, *args)

        @JvmStatic
        override fun d(t: Throwable?) =
            autoPlantTreeListener.plantTree().d(t)

        @JvmStatic
        override fun i(message: String?, vararg args: Any?) =
            autoPlantTreeListener.plantTree().i(message, *args)

        @JvmStatic
        override fun i(t: Throwable?, message: String?, vararg args: Any?) =
            autoPlantTreeListener.plantTree().i(t, message, *args)

        @JvmStatic
        override fun i(t: Throwable?) =
            autoPlantTreeListener.plantTree().i(t)

        @JvmStatic
        override fun w(message: String?, vararg args: Any?) =
            autoPlantTreeListener.plantTree().w(message, *args)

        @JvmStatic
        override fun w(t: Throwable?, message: String?, vararg args: Any?) =
            autoPlantTreeListener.plantTree().w(t, message, *args)

        @JvmStatic
        override fun w(t: Throwable?) =
            autoPlantTreeListener.plantTree().w(t)

        @JvmStatic
        override fun e(message: String?, vararg args: Any?) =
            autoPlantTreeListener.plantTree().e(message, *args)

        @JvmStatic
        override fun e(t: Throwable?, message: String?, vararg args: Any?) =
            autoPlantTreeListener.plantTree().e(t, message, *args)

        @JvmStatic
        override fun e(t: Throwable?) =
            autoPlantTreeListener.plantTree().e(t)

        @JvmStatic
        override fun wtf(message: String?, vararg args: Any?) =
            autoPlantTreeListener.plantTree().wtf(message, *args)

        @JvmStatic
        override fun wtf(t: Throwable?, message: String?, vararg args: Any?) =
            autoPlantTreeListener.plantTree().wtf(t, message, *args)

        @JvmStatic
        override fun wtf(t: Throwable?) =
            autoPlantTreeListener.plantTree().wtf(t)

        @JvmStatic
        override fun log(priority: Int, message: String?, vararg args: Any?) =
            autoPlantTreeListener.plantTree().log(priority, message, *args)

        @JvmStatic
        override fun log(priority: Int, t: Throwable?, message: String?, vararg args: Any?) =
            autoPlantTreeListener.plantTree().log(priority, t, message, *args)

        @JvmStatic
        override fun log(priority: Int, t: Throwable?) =
            autoPlantTreeListener.plantTree().log(priority, t)
    }
}
