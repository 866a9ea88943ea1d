package errorbase;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.componentholder.ComponentSource;
import app.hilt.bridge.ComponentManager;
import app.hilt.bridge.CreationExtrasHolder;
import app.injection.BaseComposeActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base activity that builds its dependency component lazily and keeps view-model creation extras
 * until destroy.
 */
public abstract class ErrorBaseActivity extends BaseComposeActivity implements ComponentSource {
   public final Object componentLock;
   public volatile ComponentManager componentManager;
   public CreationExtrasHolder extrasHolder;
   public boolean injected;

   public ErrorBaseActivity() {
      this.componentLock = new Object();
      this.injected = false;
      // Added in the constructor so the listener is registered before a context is available.
      this.addOnContextAvailableListener(new ErrorInjectListener(this));
   }

   public final ComponentManager getComponentManager() {
      // Double-checked locking; the volatile field keeps a single ComponentManager per activity
      // under concurrent calls.
      if (this.componentManager == null) {
         Object lock = this.componentLock;
         synchronized (lock) {
            if (this.componentManager == null) {
               this.componentManager = new ComponentManager(this);
            }
         }
      }
      return this.componentManager;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object component() {
      return this.getComponentManager().component();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Only a ComponentSource application gets a holder; otherwise extrasHolder stays null.
      if (this.getApplication() instanceof ComponentSource) {
         CreationExtrasHolder holder = this.getComponentManager().createExtrasHolder();
         this.extrasHolder = holder;
         // Default extras are filled in only when the holder has none.
         if (holder.isExtrasAbsent()) {
            this.extrasHolder.extras = this.getDefaultViewModelCreationExtras();
         }
      }

   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      CreationExtrasHolder holder = this.extrasHolder;
      // Null check covers the case where onCreate created no holder.
      if (holder != null) {
         holder.extras = null;
      }

   }
}
