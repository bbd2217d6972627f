/*
 * Lets the dispatching injector fill a Committee activity: it finds the subcomponent factory bound
 * here under Committee.class, builds a subcomponent for that activity instance, and calls its
 * inject method to set the activity's fields.
 */
package com.allelia.chakkuthara.di.module;

import com.allelia.chakkuthara.ui.activities.Committee;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Made from BuildersModule.contributeCommittee(): binds the Committee subcomponent's factory into
 * the class-keyed injector map under Committee.class.
 */
@Module(
    subcomponents = BuildersModule_ContributeCommittee.CommitteeSubcomponent.class
)
public abstract class BuildersModule_ContributeCommittee {
  /**
   * Private, so this abstract module cannot be instantiated from outside.
   */
  private BuildersModule_ContributeCommittee() {
  }

  @Binds
  @IntoMap
  @ClassKey(Committee.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CommitteeSubcomponent.Factory builder);

  @Subcomponent
  public interface CommitteeSubcomponent extends AndroidInjector<Committee> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<Committee> {
    }
  }
}
