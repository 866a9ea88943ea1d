/*
 * Turns a list index into its PickableMedia and returns whatever onMediaSelected returns; an
 * out-of-range index throws from the list lookup.
 */
package app.camera.ui

import story.PickableMedia

class ListItemMapper(
    val `receiver`: List<PickableMedia>,
    val onMediaSelected: (PickableMedia) -> Any,
) : (Int) -> Any {
    public override operator fun invoke(index: Int): Any {
        val selected = `receiver`[index]
        return onMediaSelected(selected)
    }
}
