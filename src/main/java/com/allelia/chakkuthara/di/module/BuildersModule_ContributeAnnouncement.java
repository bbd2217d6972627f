/*
 * Lets the dispatching injector fill a Notification activity: it finds the subcomponent factory
 * bound here under Notification.class, builds a subcomponent for that activity instance, and
 * injects it. The lookup goes by the activity class alone, so the module's name plays no part in
 * it.
 */
package com.allelia.chakkuthara.di.module;

import com.allelia.chakkuthara.ui.activities.Notification;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Made from BuildersModule.contributeAnnouncement(): binds the Notification subcomponent's factory
 * into the class-keyed injector map under Notification.class.
 */
@Module(
    subcomponents = BuildersModule_ContributeAnnouncement.NotificationSubcomponent.class
)
public abstract class BuildersModule_ContributeAnnouncement {
  private BuildersModule_ContributeAnnouncement() {
  }

  @Binds
  @IntoMap
  @ClassKey(Notification.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NotificationSubcomponent.Factory builder);

  @Subcomponent
  public interface NotificationSubcomponent extends AndroidInjector<Notification> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<Notification> {
    }
  }
}
