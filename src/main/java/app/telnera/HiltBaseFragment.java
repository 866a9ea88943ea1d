package app.telnera;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.j1_2;

import app.ui3.BaseComposeSheetFragment;

/**
 * Base for TelneRaSheet: this and all subclasses must be TelneRaSheet instances, or the
 * casts during injection throw ClassCastException.
 */
public abstract class HiltBaseFragment extends BaseComposeSheetFragment implements wa0.b_2 {
    public boolean disableGetContext;
    public boolean injected = false;
    public ta0.h_2 contextWrapper;
    public volatile ta0.e_2 componentManager;
    public final Object componentManagerLock = new Object();

    @Override
    public final Context getContext() {
        // With no base context, this returns null unless disableGetContext was set when the
        // wrapper was created.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override public final j1_2 getDefaultViewModelProviderFactory() {
        return sa0.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Builds the wrapper only once. disableGetContext is computed at that moment and is never
     * refreshed.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new ta0.h_2(context, this);
            disableGetContext = qa0.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if the fragment is attached again to a different activity after the wrapper
        // already exists.
        wa0.c_2.a(
                contextWrapper == null
                        || ta0.e_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        // The flag makes injection run at most once even when both onAttach overloads are called.
        if (!injected) {
            injected = true;
            ((FragmentInjector) n()).injectFragment((TelneRaSheet) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentInjector) n()).injectFragment((TelneRaSheet) this);
        }
    }

    /**
     * Creates the component manager lazily with double-checked locking.
     */
    @Override
    public final Object n() {
        // componentManager is volatile, so the unlocked first check sees a fully built instance,
        // and the lock keeps creation to a single instance.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ta0.e_2(this);
                }
            }
        }
        return componentManager.n();
    }

    @Override public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a new ta0.h_2 instead of reusing contextWrapper.
        return inflater.cloneInContext(new ta0.h_2(inflater, this));
    }
}
