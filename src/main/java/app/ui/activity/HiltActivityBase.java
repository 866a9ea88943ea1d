/*
 * Base activity that lazily builds a Hilt ActivityComponentManager, injects itself on the first
 * context-available callback and keeps a SavedStateHandleHolder across its lifecycle. The
 * constructor registers GoodsListInjectCallback, which calls generatedComponent(); on first use
 * that creates the manager through componentHolderGetter. Every subclass must be a
 * GoodsListActivity, because that callback casts to it. onCreate obtains the holder only for
 * applications implementing GeneratedComponentManager, and onDestroy clears it if it was set.
 */
package app.ui.activity;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.injection.BaseComposeActivity;

public abstract class HiltActivityBase extends BaseComposeActivity implements dagger.hilt.internal.GeneratedComponentManager {
   public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentHolder;
   public final Object lock = new Object();
   /**
    * Flipped to true by GoodsListInjectCallback before injecting, so injection runs at most once
    * per instance.
    */
   public boolean injected = false;
   public dagger.hilt.android.internal.managers.SavedStateHandleHolder componentManager;

   public HiltActivityBase() {
      this.addOnContextAvailableListener(new GoodsListInjectCallback(this));
   }

   /**
    * Double-checked locking. The field is volatile and creation happens under the lock, so only
    * one dagger.hilt.android.internal.managers.ActivityComponentManager is ever created.
    */
   public final dagger.hilt.android.internal.managers.ActivityComponentManager componentHolderGetter() {
      if (this.componentHolder == null) {
         synchronized (this.lock) {
            if (this.componentHolder == null) {
               this.componentHolder = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
            }
         }
      }
      return this.componentHolder;
   }

   @Override
   public final Factory getDefaultViewModelProviderFactory() {
      // Wraps the superclass factory in Hilt's activity factory, so view models obtained through
      // the default factory can be injected.
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object generatedComponent() {
      return this.componentHolderGetter().generatedComponent();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Application application = this.getApplication();
      // componentManager is set only when the application implements dagger.hilt.internal.GeneratedComponentManager. Otherwise it stays
      // null.
      if (application instanceof dagger.hilt.internal.GeneratedComponentManager) {
         dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = this.componentHolderGetter().getSavedStateHandleHolder();
         this.componentManager = holder;
         // When the holder reports invalid, it is given this activity's default view-model
         // creation extras.
         if (holder.isInvalid()) {
            this.componentManager.setExtras(this.getDefaultViewModelCreationExtras());
         }
      }

   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // componentManager is still null if onCreate skipped the Hilt branch, hence the null check
      // before clear().
      dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = this.componentManager;
      if (holder != null) {
         holder.clear();
      }

   }
}
