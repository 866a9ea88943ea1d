/*
 * Declares one suspending call taking an id and text, returning an untyped result.
 */
package app.repository

interface TextQueryApi {

    suspend fun fetchText(id: Long, text: String): Any?
}
