/*
 * Despite its name, this is a fragment base over WebViewFragment that wires Hilt: on attach it
 * builds a component-aware context wrapper once, then injects itself through the component cast to
 * ActivityInjector. Both onAttach overloads run super first, then initContextWrapper, then
 * injectOnce, so the wrapper exists before injection.
 */
package app.telnera;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui3.WebViewFragment;

public abstract class HiltBaseActivity extends WebViewFragment {
    public boolean disableGetContext;
    public boolean injected5 = false;
    public android.content.ContextWrapper contextWrapper;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    @Override public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Returns null while the fragment has no context, unless the get-context fix is disabled,
        // in which case the wrapper is returned.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void injectOnce() {
        if (!injected5) {
            // The flag is set before the cast and injection, so a second attach through either
            // overload never injects again; the cast needs this instance to be a
            // ComposeContentFragment.
            injected5 = true;
            ((ActivityInjector) generatedComponent()).injectActivity((ComposeContentFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws if the fragment is attached to a different activity than the one the existing
        // wrapper was built from.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    public final void initContextWrapper() {
        // The wrapper is built only on the first call, from the context present at that moment;
        // later calls keep it.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
