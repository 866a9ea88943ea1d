package app.hilt.bridge;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

/**
 * Entry points that the retained and application components expose.
 */
public final class ComponentEntryPoints {
    private ComponentEntryPoints() {
    }

    /**
     * On the activity-retained component: its lifecycle, cleared with the retaining view model.
     */
    public interface Entry extends HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        ActivityRetainedLifecycle b();

        @Override
        default ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return b();
        }
    }

    /**
     * On the application component: the holder the retained components are built from, and the
     * builder Hilt's activity managers ask for a new retained component.
     */
    public interface Lookup extends ViewModelComponents.HolderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
    }
}
