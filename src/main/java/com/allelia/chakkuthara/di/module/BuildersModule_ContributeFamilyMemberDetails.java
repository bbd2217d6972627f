/*
 * Lets the dispatching injector fill a FamilyMemberDetails activity: it finds the subcomponent
 * factory bound here under FamilyMemberDetails.class, builds a subcomponent for that activity
 * instance, and calls its inject method to set the fields.
 */
package com.allelia.chakkuthara.di.module;

import com.allelia.chakkuthara.ui.activities.FamilyMemberDetails;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Made from BuildersModule.contributeFamilyMemberDetails(): binds the FamilyMemberDetails
 * subcomponent's factory into the class-keyed injector map under FamilyMemberDetails.class.
 */
@Module(
    subcomponents = BuildersModule_ContributeFamilyMemberDetails.FamilyMemberDetailsSubcomponent.class
)
public abstract class BuildersModule_ContributeFamilyMemberDetails {
  private BuildersModule_ContributeFamilyMemberDetails() {
  }

  /**
   * The key must be the activity's own class, since the dispatching injector looks entries up by
   * the concrete class of the instance it is given.
   */
  @Binds
  @IntoMap
  @ClassKey(FamilyMemberDetails.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FamilyMemberDetailsSubcomponent.Factory builder);

  @Subcomponent
  public interface FamilyMemberDetailsSubcomponent extends AndroidInjector<FamilyMemberDetails> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FamilyMemberDetails> {
    }
  }
}
