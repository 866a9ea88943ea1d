/*
 * Returns the name of the PhotoAlbum at a supplied index in a supplied list, or an empty string
 * when there is none.
 */
package app.attachphoto;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import app.album.PhotoAlbum;

public final class ListItemTextLambda implements kotlin.jvm.functions.Function0 {
    public final Function0 indexProvider;
    public final Function0 listProvider;

    public ListItemTextLambda(Function0 listProvider, Function0 indexProvider) {
        this.listProvider = listProvider;
        this.indexProvider = indexProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String str;
        // Both suppliers are called afresh on every invoke. getOrNull gives null for any index
        // outside 0 to size-1, so an index of 3 on a two-album list, or -1, yields "" instead of
        // throwing.
        PhotoAlbum photoAlbum = (PhotoAlbum) CollectionsKt.getOrNull((List) this.listProvider.invoke(), ((Number) this.indexProvider.invoke()).intValue());
        if (photoAlbum != null) {
            str = photoAlbum.getName();
        } else {
            str = null;
        }
        // An album whose name is null also ends up as "".
        if (str == null) {
            return "";
        }
        return str;
    }
}
