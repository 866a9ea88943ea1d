/*
 * Answers through a single boolean query whether a connection is currently up.
 */
package device

interface ConnectionState {
    fun isConnected(): Boolean
}
