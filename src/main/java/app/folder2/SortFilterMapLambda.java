/*
 * Uses kind to pick one of two behaviours. Kind 0 builds a three-entry analytics map from the view
 * model's current sort and category selection. Any other kind resolves, prepares and returns the
 * Firebase Sessions session data store file for a Context. source must match the kind or the cast
 * throws.
 */
package app.folder2;

import android.content.Context;

import com.meltatec.feature.ably.domain.dto.Sort;
import com.meltatec.feature.ably.domain.dto.filter.CategoryFilterItem;

import java.io.File;

import com.google.firebase.sessions.FirebaseSessionsComponent;

import kotlin.collections.MapsKt;

import analytics.AnalyticsParam;
public final class SortFilterMapLambda implements kotlin.jvm.functions.Function0 {
    public final /* synthetic */ int kind;
    public final Object source;

    public /* synthetic */ SortFilterMapLambda(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Object obj = this.source;
        switch (kind) {
            case 0:
                FolderGoodsViewModel folderGoodsViewModel = (FolderGoodsViewModel) obj;
                CategoryFilterItem categoryFilterItem = (CategoryFilterItem) folderGoodsViewModel.categoryState.selectedCategory.b.getValue();
                AnalyticsParam analyticsParam = AnalyticsParam.SORT_TYPE;
                // A null sort maps SORT_TYPE to null instead of throwing.
                Sort value = (Sort) folderGoodsViewModel.sortState.sortFilter.selectedSort.b.getValue();
                // Example: sort key "popular", sno 12 and name "Tops" give SORT_TYPE "popular",
                // CATEGORY_SNO "12" and CATEGORY_NAME "Tops".
                return MapsKt.mapOf(analyticsParam.pairWith(value != null ? value.getKey() : null), AnalyticsParam.CATEGORY_SNO.pairWith(String.valueOf(categoryFilterItem.getSno())), AnalyticsParam.CATEGORY_NAME.pairWith(categoryFilterItem.getName()));
            default:
                Context context = (Context) obj;
                // The steps match SessionDataStoreLambda's branch, but this one uses the session
                // data file name rather than the config one.
                File file = androidx.datastore.DataStoreFile.dataStoreFile(context, "firebaseSessions/sessionDataStore.data");
                // The file is prepared before being returned to the caller.
                FirebaseSessionsComponent.MainModule.Companion.$$INSTANCE.prepDataStoreFile(file);
                return file;
        }
    }
}
