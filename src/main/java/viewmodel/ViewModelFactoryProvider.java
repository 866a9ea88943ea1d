/*
 * Static entry points that turn an activity or fragment plus a fallback factory into the injection
 * graph's view-model factory. Each public method forwards to one of the two provide overloads, and
 * those hand the pair to Hilt's DefaultViewModelFactories. The activity or fragment must belong to
 * an injected component, because the factory is read from it. The Factory interface lets a
 * fragment component meet Hilt's fragment entry point through getSubcomponentBuilder.
 */
package viewmodel;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * The default view-model factory of an injected activity or fragment: view models the graph knows
 * are made by it, any other falls to the framework's factory passed in. The component of the
 * activity (or fragment) hands out the graph's factory through the entry points below.
 */
public final class ViewModelFactoryProvider {
    /**
     * Private, so the class is never instantiated and only holds static methods.
     */
    private ViewModelFactoryProvider() {
    }

    /**
     * Implemented by the fragment components: they hand out their activity's view-model factory.
     */
    public interface Factory extends DefaultViewModelFactories.FragmentEntryPoint {
        /**
         * This is the one method an implementer supplies, and its factory-factory is what the Hilt
         * entry point below returns.
         */
        DefaultViewModelFactories.InternalFactoryFactory getSubcomponentBuilder();

        /**
         * This is a default method, so implementers need not override Hilt's entry-point method:
         * whatever getSubcomponentBuilder returns is what Hilt receives.
         */
        @Override
        default DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return getSubcomponentBuilder();
        }
    }

    /**
     * Every activity-taking method ends in this overload. The delegate goes through unchanged as
     * the fallback for view models outside the graph.
     */
    public static ViewModelProvider.Factory provide(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        return DefaultViewModelFactories.getActivityFactory(activity, delegate);
    }

    /**
     * Every fragment-taking method below ends in this overload.
     */
    public static ViewModelProvider.Factory provide(Fragment fragment, ViewModelProvider.Factory delegate) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegate);
    }

    /**
     * This and the following methods are other names for provide: each forwards both arguments, so
     * the type of the first argument picks the activity or fragment path, and every name returns
     * the same factory for the same pair.
     */
    public static ViewModelProvider.Factory forActivity(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        return provide(activity, delegate);
    }

    public static ViewModelProvider.Factory fromActivity(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        return provide(activity, delegate);
    }

    public static ViewModelProvider.Factory forFragment(Fragment fragment, ViewModelProvider.Factory delegate) {
        return provide(fragment, delegate);
    }

    public static ViewModelProvider.Factory fromFragment(Fragment fragment, ViewModelProvider.Factory delegate) {
        return provide(fragment, delegate);
    }

    public static ViewModelProvider.Factory create(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        return provide(activity, delegate);
    }

    public static ViewModelProvider.Factory create(Fragment fragment, ViewModelProvider.Factory delegate) {
        return provide(fragment, delegate);
    }

    public static ViewModelProvider.Factory createFactory(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        return provide(activity, delegate);
    }

    public static ViewModelProvider.Factory createFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        return provide(fragment, delegate);
    }

    public static ViewModelProvider.Factory getFactory(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        return provide(activity, delegate);
    }

    public static ViewModelProvider.Factory getFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        return provide(fragment, delegate);
    }

    public static ViewModelProvider.Factory provideFactory(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        return provide(activity, delegate);
    }

    public static ViewModelProvider.Factory provideFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        return provide(fragment, delegate);
    }

    /**
     * Like every other name above, this only calls provide, so a change to provide changes what
     * all of them return.
     */
    public static ViewModelProvider.Factory wrap(ComponentActivity activity, ViewModelProvider.Factory delegate) {
        return provide(activity, delegate);
    }

    public static ViewModelProvider.Factory wrap(Fragment fragment, ViewModelProvider.Factory delegate) {
        return provide(fragment, delegate);
    }
}
