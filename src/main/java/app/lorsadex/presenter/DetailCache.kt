/*
 * Holds fetched story details keyed by story sno; a later put for the same sno replaces the
 * earlier value.
 */
package app.lorsadex.presenter

import story.StoryViewerDetail

class DetailCache {
    val details = linkedMapOf<Long, StoryViewerDetail>()

    fun putDetail(sno: Long, detail: StoryViewerDetail) {
        details[sno] = detail
    }
}
