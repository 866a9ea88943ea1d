/*
 * Returns the photo list of the PhotoAlbum found at a supplied index in a supplied list. It falls
 * back to an empty list when the index is out of range or the album has no list.
 */
package app.attachphoto;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import app.album.Photo;
import app.album.PhotoAlbum;

public final class ListItemsLambda implements kotlin.jvm.functions.Function0 {
    public final Function0 indexProvider;
    public final Function0 listProvider;

    public ListItemsLambda(Function0 listProvider, Function0 indexProvider) {
        this.listProvider = listProvider;
        this.indexProvider = indexProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        List<Photo> list;
        // Both suppliers are invoked each time, so the result tracks their current values. Index
        // -1 or index size makes getOrNull return null rather than throw.
        PhotoAlbum photoAlbum = (PhotoAlbum) CollectionsKt.getOrNull((List) this.listProvider.invoke(), ((Number) this.indexProvider.invoke()).intValue());
        if (photoAlbum != null) {
            list = photoAlbum.getPhotoList();
        } else {
            list = null;
        }
        // Callers always get a non-null list this way.
        if (list == null) {
            return CollectionsKt.emptyList();
        }
        return list;
    }
}
