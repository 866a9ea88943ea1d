/*
 * Hilt base for a Compose sheet fragment whose concrete type must be DeliveryGuideSheet. On attach
 * it wraps the host context in a component-aware ContextWrapper, then lazily creates a
 * FragmentComponentManager and injects members through ActivityInjector, guarded so injection
 * happens once per instance. getContext, the layout inflater and the default ViewModel factory are
 * routed through that wrapper or Hilt's fragment factory, so lookups resolve against this
 * fragment's component.
 */
package com.garlatec.android.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider.Factory;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.ui3.BaseComposeSheetFragment;

public abstract class HiltBaseFragment extends BaseComposeSheetFragment implements dagger.hilt.internal.GeneratedComponentManager {
  public HiltBaseFragment() {
  }

  /**
   * Built once by initContextWrapper from the host context and reused afterwards, even across
   * later attaches.
   */
  public ContextWrapper contextWrapper;
  public boolean contextReady;
  /**
   * Volatile so a manager published under the lock is seen fully built by threads that skip the
   * lock.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
  public final Object lock = new Object();
  public boolean injected = false;

  @Override
  @Nullable
  public final Context getContext() {
    // Null only while there is no host context and contextReady is false; once contextReady is
    // true the cached wrapper is returned even after detach.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  @NonNull
  public final Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @NonNull
  public final Object generatedComponent() {
    // Double-checked locking: the unlocked test keeps later calls cheap and the locked recheck
    // ensures only one manager is created.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initContextWrapper();
    // Both onAttach overloads can reach this point; the flag keeps member injection to at most
    // once per fragment instance.
    if (!injected) {
      injected = true;
      ((ActivityInjector) generatedComponent()).inject4((SyroLixGuideActivity.DeliveryGuideSheet) this);
    }
  }

  @Override
  @NonNull
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a wrapper context so views inflated by this fragment can reach
    // its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void initContextWrapper() {
    // Only the first call builds the wrapper; contextReady is read from the Hilt flag at that same
    // moment and not updated later.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @SuppressWarnings("deprecation")
  @Override
  @CallSuper
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // A wrapper kept from an earlier attach must belong to this same activity, otherwise
    // checkState throws with the message below.
    dagger.hilt.internal.Preconditions.checkState(contextWrapper == null
            || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((ActivityInjector) generatedComponent()).inject4((SyroLixGuideActivity.DeliveryGuideSheet) this);
    }
  }
}
