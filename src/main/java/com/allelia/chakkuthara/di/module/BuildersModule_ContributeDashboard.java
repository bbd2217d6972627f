/*
 * Lets the dispatching injector fill a Dashboard activity: it finds the factory bound here under
 * Dashboard.class, builds a subcomponent for that instance, and injects it.
 */
package com.allelia.chakkuthara.di.module;

import com.allelia.chakkuthara.ui.activities.Dashboard;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Made from BuildersModule.contributeDashboard(): binds the Dashboard subcomponent's factory into
 * the class-keyed injector map under Dashboard.class.
 */
@Module(
    subcomponents = BuildersModule_ContributeDashboard.DashboardSubcomponent.class
)
public abstract class BuildersModule_ContributeDashboard {
  private BuildersModule_ContributeDashboard() {
  }

  /**
   * A second binding under Dashboard.class would clash in the map, so each activity class may be
   * keyed in only one such module.
   */
  @Binds
  @IntoMap
  @ClassKey(Dashboard.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DashboardSubcomponent.Factory builder);

  @Subcomponent
  public interface DashboardSubcomponent extends AndroidInjector<Dashboard> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<Dashboard> {
    }
  }
}
