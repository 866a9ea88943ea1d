// Stand-in for the PhotoView library's drag callback (the library is not served): the members this app calls.
package com.github.chrisbanes.photoview

/** Told of each drag of a photo view's content, by how far it moved. */
fun interface OnViewDragListener {
    fun onDrag(dx: Float, dy: Float)
}
