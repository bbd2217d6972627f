/*
 * Lets the dispatching injector fill a LocationsActivity: it finds the subcomponent factory bound
 * here under LocationsActivity.class, builds a subcomponent for that activity instance, and calls
 * its inject method.
 */
package com.allelia.chakkuthara.di.module;

import com.allelia.chakkuthara.ui.activities.LocationsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Made from BuildersModule.contributeLocationsActivity(): binds the LocationsActivity
 * subcomponent's factory into the class-keyed injector map under LocationsActivity.class.
 */
@Module(
    subcomponents = BuildersModule_ContributeLocationsActivity.LocationsActivitySubcomponent.class
)
public abstract class BuildersModule_ContributeLocationsActivity {
  private BuildersModule_ContributeLocationsActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(LocationsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LocationsActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface LocationsActivitySubcomponent extends AndroidInjector<LocationsActivity> {
    /**
     * Adds nothing to AndroidInjector.Factory, so create() takes only the activity and the
     * subcomponent draws every other binding from its parent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LocationsActivity> {
    }
  }
}
