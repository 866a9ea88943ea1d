package app.hilt.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import app.componentholder.ComponentSource;
import app.componentlookup.ComponentLookup;
import app.di.ComponentDependencies;
import app.di.FragmentInjectors;

public final class FragmentComponentProvider implements ComponentSource<Object>
{

    public interface FragmentComponentEntryPoint {
        ComponentDependencies getComponentDependencies();
    }

    public final Object lock = new Object();
    public final Fragment fragment;

    /**
     * Volatile for the same reason as in the singleton provider: the unlocked first check must
     * never see a half-built component.
     */
    public volatile FragmentInjectors component;

    public FragmentComponentProvider(Fragment fragment)
    {
        this.fragment = fragment;
    }

    // Built lazily with double-checked locking.
    @Override
    public final Object getComponent()
    {
        if (component == null)
        {
            synchronized (lock)
            {
                // Rechecked under the lock so that only one component is created per fragment.
                if (component == null)
                {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    public final FragmentInjectors createComponent()
    {
        // The host supplies the activity's dependencies, so a fragment that is not yet attached
        // cannot build a component and fails here.
        if (fragment.getHost() == null)
        {
            throw new NullPointerException("Hilt Fragments must be attached before creating the component.");
        }
        dagger.hilt.internal.Preconditions.checkState(fragment.getHost() instanceof ComponentSource, "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: %s", fragment.getHost().getClass());
        // The fragment component reuses the graph, module and scope of its host's dependencies and
        // adds the fragment itself.
        FragmentComponentEntryPoint activityEntryPoint = (FragmentComponentEntryPoint) ComponentLookup.resolve(FragmentComponentEntryPoint.class, fragment.getHost());
        ComponentDependencies componentDependencies = activityEntryPoint.getComponentDependencies();
        return new FragmentInjectors(componentDependencies.graph, componentDependencies.module, componentDependencies.scope, fragment);
    }

    // Strips ContextWrapper layers until an Activity or a plain Context is reached.
    public static final Context unwrapActivity(Context context)
    {
        // Activity is itself a ContextWrapper, so it is excluded here. Otherwise unwrapping would
        // pass the activity and reach its base context.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

}
