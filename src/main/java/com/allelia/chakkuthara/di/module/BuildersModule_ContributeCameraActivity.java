/*
 * Lets the dispatching injector fill a CameraActivity: it finds the subcomponent factory bound
 * here under CameraActivity.class, builds a subcomponent for that activity instance, and calls its
 * inject method.
 */
package com.allelia.chakkuthara.di.module;

import com.allelia.chakkuthara.utils.CameraActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Made from BuildersModule.contributeCameraActivity(): binds the CameraActivity subcomponent's
 * factory into the class-keyed injector map under CameraActivity.class.
 */
@Module(
    subcomponents = BuildersModule_ContributeCameraActivity.CameraActivitySubcomponent.class
)
public abstract class BuildersModule_ContributeCameraActivity {
  private BuildersModule_ContributeCameraActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(CameraActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CameraActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface CameraActivitySubcomponent extends AndroidInjector<CameraActivity> {
    /**
     * Adds nothing to AndroidInjector.Factory, so the activity instance passed to create() is the
     * only value the subcomponent is seeded with.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CameraActivity> {
    }
  }
}
