/*
 * Reads a list from a Compose State, keeps only GoodsState.Image entries and returns a new
 * ArrayList of their images in the original order.
 */
package goodsdetail.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import app.goods.GoodsState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class ImageItemsGetter implements Function0 {
    public final State state;

    public ImageItemsGetter(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Iterable values = (List) this.state.getValue();
        ArrayList imageEntries = new ArrayList();
        // Non-Image entries are skipped; a null list throws NullPointerException when iterated.
        for (Object element : values) {
            if (element instanceof GoodsState.Image) {
                imageEntries.add(element);
            }
        }
        // collectionSizeOrDefault uses the filtered count as the capacity, so 3 images out of 7
        // entries gives a capacity of 3.
        ArrayList images = new ArrayList(CollectionsKt.collectionSizeOrDefault(imageEntries, 10));
        Iterator it = imageEntries.iterator();
        while (it.hasNext()) {
            images.add(((GoodsState.Image) it.next()).getImage());
        }
        return images;
    }
}
