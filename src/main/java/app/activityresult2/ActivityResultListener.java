package app.activityresult2;

public final class ActivityResultListener implements g.b_2 {
    public final ElbeZoViewModel viewModel;

    public ActivityResultListener(ElbeZoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onActivityResult(Object obj) {
        g.a_2 result = (g.a_2) obj;
        // Only a non-null result whose b equals -1 triggers an update.
        if (result == null || result.b != -1) {
            return;
        }
        viewModel.update();
    }
}
