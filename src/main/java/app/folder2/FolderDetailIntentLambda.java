/*
 * Asks the view model to navigate to the folder-detail intent action, passing the held folder's
 * sno as a Long under the key folder_sno.
 */
package app.folder2;

import com.meltatec.feature.ably.domain.dto.folder.Folder;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;

import app.navigation.NavigationRequest;

public final class FolderDetailIntentLambda implements kotlin.jvm.functions.Function0 {
    public final Folder folder;
    public final FolderGoodsViewModel viewModel;

    public FolderDetailIntentLambda(FolderGoodsViewModel folderGoodsViewModel, Folder folder) {
        this.viewModel = folderGoodsViewModel;
        this.folder = folder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only the action, the folder_sno map and an empty map are set. Every other
        // NavigationRequest slot is null or false.
        this.viewModel.navigate(new NavigationRequest("com.meltatec.intent.action.FOLDER_DETAIL", null, null, null, null, false, null, MapsKt.mapOf(TuplesKt.to("folder_sno", Long.valueOf(this.folder.getSno()))), MapsKt.emptyMap(), null));
        return Unit.INSTANCE;
    }
}
