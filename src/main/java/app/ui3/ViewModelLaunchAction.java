/*
 * Starts folder creation from a FolderChoiceFragment. It wraps the fragment's view model in a
 * CreateFolderAction and passes that to launchWithHandler together with the view model's screen
 * context.
 */
package app.ui3;

import app.camera.util.CreateFolderAction;
import app.camera.util.FolderMakeErrorHandler;
import app.camera.util.FolderSelectViewModel;
import app.coroutine.CoroutinesKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

public final class ViewModelLaunchAction implements Function0 {
	public final FolderChoiceFragment fragment;

	public ViewModelLaunchAction(FolderChoiceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final Object invoke() {
		FolderSelectViewModel viewModel = fragment.getViewModel();
		CreateFolderAction createFolderAction = new CreateFolderAction(viewModel);
		// Failures go to a FolderMakeErrorHandler bound to the same view model. The last lambda
		// only returns Unit.
		CoroutinesKt.launchWithHandler(viewModel.getScreenContext(), EmptyCoroutineContext.INSTANCE,
				(scope, continuation) -> createFolderAction.invoke(continuation), new FolderMakeErrorHandler(viewModel), () -> Unit.INSTANCE);
		return Unit.INSTANCE;
	}
}
