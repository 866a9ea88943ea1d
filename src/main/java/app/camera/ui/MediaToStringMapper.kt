/*
 * Maps picked media to a string by calling toString on its uri.
 */
package app.camera.ui

import story.PickableMedia

/** Uri 문자열 추출. */
class MediaToStringMapper : (PickableMedia) -> String {
    override fun invoke(it: PickableMedia): String = it.uri.toString()
}
