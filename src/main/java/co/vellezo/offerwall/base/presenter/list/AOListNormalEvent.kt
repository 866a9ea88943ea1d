/*
 * Events the normal list sends its view about the selected tag.
 */
package co.vellezo.offerwall.base.presenter.list

sealed interface AOListNormalEvent {
    data object ConsumeSelectedTag : AOListNormalEvent
    data class CenterScrollSelectedTag(val position: Int) : AOListNormalEvent
}
