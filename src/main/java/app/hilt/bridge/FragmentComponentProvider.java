/*
 * Supplies a fragment's dependency component, created on first request and then cached.
 * getComponent guards creation with a lock and a volatile field. createComponent requires the
 * fragment to be attached to a host that is a generated component manager, then asks that host's
 * entry point for a fragment component builder and binds the fragment into it.
 */
package app.hilt.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import app.componentholder.ComponentSource;
import app.componentlookup.ComponentLookup;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public final class FragmentComponentProvider implements ComponentSource<Object>
{

    public final Object lock = new Object();
    public final Fragment fragment;

    /**
     * Volatile so a component published under the lock is seen fully built by threads that skip
     * the lock.
     */
    public volatile Object component;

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
                if (component == null)
                {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    public final Object createComponent()
    {
        // Before attachment the fragment has no host, so creation stops here with a
        // NullPointerException.
        if (fragment.getHost() == null)
        {
            throw new NullPointerException("Hilt Fragments must be attached before creating the component.");
        }
        dagger.hilt.internal.Preconditions.checkState(fragment.getHost() instanceof dagger.hilt.internal.GeneratedComponentManager, "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: %s", fragment.getHost().getClass());
        // The host activity's component builds the fragment component (over its graph, module and
        // scope, adding the fragment itself), as Hilt's FragmentComponentManager asks it.
        FragmentComponentManager.FragmentComponentBuilderEntryPoint activityEntryPoint = (FragmentComponentManager.FragmentComponentBuilderEntryPoint) ComponentLookup.resolve(FragmentComponentManager.FragmentComponentBuilderEntryPoint.class, fragment.getHost());
        return activityEntryPoint.fragmentComponentBuilder().fragment(fragment).build();
    }

    // Strips ContextWrapper layers until an Activity or a plain Context is reached.
    public static final Context unwrapActivity(Context context)
    {
        // An Activity is itself a ContextWrapper, so it is tested for to stop there; for example a
        // wrapper around a wrapper around an Activity returns that Activity.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

}
