/*
 * Lets the dispatching injector fill a FamilyDetails activity: it finds the subcomponent factory
 * bound here under FamilyDetails.class, builds a subcomponent for that activity instance, and
 * calls its inject method.
 */
package com.allelia.chakkuthara.di.module;

import com.allelia.chakkuthara.ui.activities.FamilyDetails;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Made from BuildersModule.contributeFamilyDetails(): binds the FamilyDetails subcomponent's
 * factory into the class-keyed injector map under FamilyDetails.class.
 */
@Module(
    subcomponents = BuildersModule_ContributeFamilyDetails.FamilyDetailsSubcomponent.class
)
public abstract class BuildersModule_ContributeFamilyDetails {
  private BuildersModule_ContributeFamilyDetails() {
  }

  @Binds
  @IntoMap
  @ClassKey(FamilyDetails.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FamilyDetailsSubcomponent.Factory builder);

  @Subcomponent
  public interface FamilyDetailsSubcomponent extends AndroidInjector<FamilyDetails> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FamilyDetails> {
    }
  }
}
