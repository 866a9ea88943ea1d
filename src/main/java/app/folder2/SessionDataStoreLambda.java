/*
 * One Function0 class with two behaviours picked by kind. Kind 0 launches an ExitEditConfirm
 * coroutine with false on the view model's scope. Any other kind resolves the Firebase Sessions
 * config data store file under the context, prepares it and returns it. source must be a
 * FolderGoodsViewModel for 0 and a Context otherwise, or the cast throws.
 */
package app.folder2;

import android.content.Context;

import java.io.File;

import com.google.firebase.sessions.FirebaseSessionsComponent;

import kotlin.Unit;

public final class SessionDataStoreLambda implements kotlin.jvm.functions.Function0 {
    public final /* synthetic */ int kind;
    public final Object source;

    public /* synthetic */ SessionDataStoreLambda(Object obj, int i) {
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
                // Returns Unit right after launching, without awaiting the coroutine.
                kotlinx.coroutines.BuildersKt.launch$default(folderGoodsViewModel.scope, null, null, new ExitEditConfirm(folderGoodsViewModel, false, null), 3, null);
                return Unit.INSTANCE;
            default:
                Context context = (Context) obj;
                File file = androidx.datastore.DataStoreFile.dataStoreFile(context, "firebaseSessions/sessionConfigsDataStore.data");
                // The file is prepared before it is returned, so the caller receives it already
                // prepared.
                FirebaseSessionsComponent.MainModule.Companion.$$INSTANCE.prepDataStoreFile(file);
                return file;
        }
    }
}
