/*
 * Lets the dispatching injector fill a Directory activity: it finds the subcomponent factory bound
 * here under Directory.class, builds a subcomponent for that activity instance, and calls its
 * inject method.
 */
package com.allelia.chakkuthara.di.module;

import com.allelia.chakkuthara.ui.activities.Directory;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Made from BuildersModule.contributeDirectory(): binds the Directory subcomponent's factory into
 * the class-keyed injector map under Directory.class.
 */
@Module(
    subcomponents = BuildersModule_ContributeDirectory.DirectorySubcomponent.class
)
public abstract class BuildersModule_ContributeDirectory {
  private BuildersModule_ContributeDirectory() {
  }

  @Binds
  @IntoMap
  @ClassKey(Directory.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DirectorySubcomponent.Factory builder);

  /**
   * Lists no modules of its own, so the activity can only receive bindings visible from the parent
   * component.
   */
  @Subcomponent
  public interface DirectorySubcomponent extends AndroidInjector<Directory> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<Directory> {
    }
  }
}
