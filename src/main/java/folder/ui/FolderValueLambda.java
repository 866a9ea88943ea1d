/*
 * Builds a StateFlow for one folder by asking the FolderItem's FolderRepository for the flow keyed
 * by the captured Folder's getSno value, then sharing it with stateIn in the item's screen
 * context.
 */
package folder.ui;

import com.meltatec.feature.ably.domain.dto.folder.Folder;

import app.repository.FolderRepository;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;

public final class FolderValueLambda implements Function0 {
    public final FolderItem $titleFlow;
    public final Folder $tagText;

    public FolderValueLambda(FolderItem folderItem, Folder folder) {
        this.$titleFlow = folderItem;
        this.$tagText = folder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        FolderItem folderItem = this.$titleFlow;
        FolderRepository folderRepository = folderItem.getFolderRepository();
        Folder initialValue = this.$tagText;
        // Eager sharing starts collecting at once, and the captured Folder is the state's value
        // only until the repository flow emits.
        return FlowKt.stateIn(folderRepository.folderFlow(initialValue.getSno()), folderItem.getScreenContext(), SharingStarted.Companion.getEagerly(), initialValue);
    }
}
