/*
 * Adds component injection to a BaseComposeSheetFragment subclass. The first onAttach wraps the
 * host context in a cached FragmentContextWrapper, then lazily builds the component, casts it to
 * ProfileCallbackRegistrar and injects this fragment as a FolderChoiceFragment. getContext returns
 * that wrapper, inflaters are cloned around a new wrapper, and the ViewModel factory comes from
 * DefaultViewModelFactories. The injected flag limits injection to one call, whichever onAttach
 * overload arrives first.
 */
package app.ui3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import app.componentholder.ComponentSource;
import app.componentholder.Preconditions;
import app.hilt.bridge.FragmentComponentProvider;
import app.hilt.bridge.FragmentContextWrapper;
import app.context.ContextChecker;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/** Fragment that adds a Hilt injection hook */
public abstract class BaseHiltDialogFragment extends BaseComposeSheetFragment implements ComponentSource {
  public FragmentContextWrapper componentManager;
  /**
   * Computed from the first context seen. When true, getContext returns the cached wrapper even
   * though the base context is now null.
   */
  public boolean disableGetContextFix;
  public volatile FragmentComponentProvider generatedComponentManager;
  public final Object componentManagerLock = new Object();
  public boolean injected = false;

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    } else {
      ensureComponentManager();
      return componentManager;
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /** Returns the generated component that is used to inject this fragment. */
  @Override
  public final Object component() {
    // The volatile field plus the lock ensure that one provider is created per fragment, even with
    // concurrent first calls.
    if (generatedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = new FragmentComponentProvider(this);
        }
      }
    }
    return generatedComponentManager.component();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    // The flag is raised before injecting, so the other overload skips it. The cast throws unless
    // this is a FolderChoiceFragment.
    if (!injected) {
      injected = true;
      ((ProfileCallbackRegistrar) component()).inject((FolderChoiceFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
  }

  public final void ensureComponentManager() {
    if (componentManager == null) {
      componentManager = new FragmentContextWrapper(super.getContext(), this);
      disableGetContextFix = ContextChecker.check(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A repeat attach is rejected unless the activity matches the one unwrapped from the cached
    // wrapper.
    boolean valid =
        componentManager == null || FragmentComponentProvider.unwrapActivity(componentManager) == activity;
    Preconditions.checkState(
        valid,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    if (!injected) {
      injected = true;
      ((ProfileCallbackRegistrar) component()).inject((FolderChoiceFragment) this);
    }
  }

}
