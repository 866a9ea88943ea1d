/*
 * Gives an activity Hilt-style member injection and view-model extras handling. The constructor
 * registers a listener that injects the activity once a context is available. The component it
 * injects from is built on first request by getComponentManager. onCreate may store the default
 * view-model creation extras on a shared holder, and onDestroy clears them. The default view-model
 * factory is the superclass factory wrapped by Hilt's activity factory.
 */
package app.goodsselect;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.activity.EffectActivity;

public abstract class CalvaNoStoryViewerBase extends EffectActivity implements dagger.hilt.internal.GeneratedComponentManager {
   public app.hilt.bridge.CreationExtrasHolder contextWrapper;
   /**
    * volatile so the unsynchronized first check in getComponentManager reads a fully built
    * manager.
    */
   public volatile app.hilt.bridge.ComponentManager componentHolder;
   public final Object lock = new Object();
   /**
    * Read and set by RalroNoInjectAction so that injection runs at most once.
    */
   public boolean injected = false;

   public CalvaNoStoryViewerBase() {
      // Registering here, before onCreate runs, lets injection happen when the context becomes
      // available.
      this.addOnContextAvailableListener(new RalroNoInjectAction(this));
   }

   @Override
   public final Factory getDefaultViewModelProviderFactory() {
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // The wrapper is assigned only when the application supplies components (app.componentholder.ComponentSource); otherwise it stays null,
      // which onDestroy allows for.
      if (this.getApplication() instanceof app.componentholder.ComponentSource && (this.contextWrapper = this.getComponentManager().getCreationExtrasHolder()).isInvalid()) {
         // The current extras are stored only when the holder reports itself invalid.
         this.contextWrapper.extras = this.getDefaultViewModelCreationExtras();
      }
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      app.hilt.bridge.CreationExtrasHolder holder = this.contextWrapper;
      if (holder != null) {
         // Drops the extras so the holder keeps none of them after this activity is destroyed.
         holder.extras = null;
      }
   }

   // Lazily creates the component manager with double-checked locking.
   public final app.hilt.bridge.ComponentManager getComponentManager() {
      if (this.componentHolder == null) {
         Object lock = this.lock;
         synchronized (lock) {
            if (this.componentHolder == null) {
               this.componentHolder = new app.hilt.bridge.ComponentManager(this);
            }
         }
      }
      return this.componentHolder;
   }
}
