/*
 * Lets the dispatching injector fill a Message activity: it finds the subcomponent factory bound
 * here under Message.class, builds a subcomponent for that instance, and calls its inject method
 * to set the activity's fields.
 */
package com.allelia.chakkuthara.di.module;

import com.allelia.chakkuthara.ui.activities.Message;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Made from BuildersModule.contributeHistoryActivity(): binds the Message subcomponent's factory
 * into the class-keyed injector map under Message.class.
 */
@Module(
    subcomponents = BuildersModule_ContributeHistoryActivity.MessageSubcomponent.class
)
public abstract class BuildersModule_ContributeHistoryActivity {
  private BuildersModule_ContributeHistoryActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(Message.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MessageSubcomponent.Factory builder);

  @Subcomponent
  public interface MessageSubcomponent extends AndroidInjector<Message> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<Message> {
    }
  }
}
