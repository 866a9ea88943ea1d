/*
 * Hilt-style base for a compose sheet fragment. It lazily wraps the fragment's context, builds a
 * component on demand and, on first attach, passes the fragment to that component for
 * registration. Both onAttach overloads call initContext before getComponent, so the wrapper
 * exists before registration. The shared injected flag makes the two overloads register only once
 * between them. getContext and onGetLayoutInflater hand out the wrapper, so lookups and inflated
 * views see the component-aware context.
 */
package ably.coupon.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import app.hilt.bridge.FragmentComponentProvider;
import app.hilt.bridge.FragmentContextWrapper;
import app.componentholder.ComponentSource;
import app.componentholder.Preconditions;
import app.context.ContextChecker;
import app.ui3.BaseComposeSheetFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFragmentBase extends BaseComposeSheetFragment implements ComponentSource {
    public FragmentContextWrapper componentContext;
    /**
     * Volatile, so a thread that sees it non-null in getComponent also sees the fully built
     * provider.
     */
    public volatile FragmentComponentProvider componentManager;
    public final Object componentLock = new Object();
    public boolean hasBaseContext;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Returns null only when the fragment has no context and none was recorded. Otherwise the
        // wrapper is created if needed and returned in place of the raw context.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }

        initContext();
        return componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned so that views it inflates get a context wrapper tied to this
        // fragment.
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default factory, so view models can be built with
        // injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            hasBaseContext = ContextChecker.check(super.getContext());
        }
    }

    @Override
    public final Object getComponent() {
        // Double-checked lazy creation of the component manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentProvider(this);
                }
            }
        }

        return componentManager.getComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        initContext();

        if (!injected) {
            // The flag is set before registering, so later attaches through either overload skip
            // registration. The cast throws unless this object is a SubmitSheetFragment.
            injected = true;
            ((AttachRegistrar) getComponent()).register((SubmitSheetFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Fails when the fragment is attached to a different activity than the one the existing
        // wrapper was built on.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentProvider.unwrapActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        initContext();

        if (!injected) {
            injected = true;
            ((AttachRegistrar) getComponent()).register((SubmitSheetFragment) this);
        }
    }
}
