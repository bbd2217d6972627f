/*
 * Lets the dispatching injector fill an Aboutfamily activity: it finds the subcomponent factory
 * bound here under Aboutfamily.class, builds a subcomponent for that activity instance, and calls
 * its inject method.
 */
package com.allelia.chakkuthara.di.module;

import com.allelia.chakkuthara.ui.activities.Aboutfamily;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Made from BuildersModule.contributeAboutFamily(): binds the Aboutfamily subcomponent's factory
 * into the class-keyed injector map under Aboutfamily.class.
 */
@Module(
    subcomponents = BuildersModule_ContributeAboutFamily.AboutfamilySubcomponent.class
)
public abstract class BuildersModule_ContributeAboutFamily {
  private BuildersModule_ContributeAboutFamily() {
  }

  @Binds
  @IntoMap
  @ClassKey(Aboutfamily.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AboutfamilySubcomponent.Factory builder);

  /**
   * Lists no modules of its own, so the activity can only receive bindings visible from the parent
   * component.
   */
  @Subcomponent
  public interface AboutfamilySubcomponent extends AndroidInjector<Aboutfamily> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<Aboutfamily> {
    }
  }
}
