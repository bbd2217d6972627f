/*
 * Registers which activities can receive Dagger injection. Each ContributesAndroidInjector method
 * makes Dagger generate a subcomponent for that activity. Calling AndroidInjection.inject in the
 * activity then fills its @Inject fields from the singletons of AppComponent.
 */
package com.allelia.chakkuthara.di.module

import com.allelia.chakkuthara.ui.activities.Aboutfamily
import com.allelia.chakkuthara.ui.activities.Committee
import com.allelia.chakkuthara.ui.activities.Dashboard
import com.allelia.chakkuthara.ui.activities.Directory
import com.allelia.chakkuthara.ui.activities.FamilyDetails
import com.allelia.chakkuthara.ui.activities.FamilyMemberDetails
import com.allelia.chakkuthara.ui.activities.LocationsActivity
import com.allelia.chakkuthara.ui.activities.Message
import com.allelia.chakkuthara.ui.activities.Notification
import com.allelia.chakkuthara.utils.CameraActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class BuildersModule {

    /**
     * With no modules listed, these subcomponents add no bindings of their own. An activity
     * missing from this list fails when it asks for injection, so a new injected activity needs
     * its own method here.
     */
    @ContributesAndroidInjector()
    abstract fun contributeDashboard(): Dashboard

    @ContributesAndroidInjector()
    abstract fun contributeDirectory(): Directory

    @ContributesAndroidInjector()
    abstract fun contributeCommittee(): Committee

    @ContributesAndroidInjector()
    abstract fun contributeAnnouncement(): Notification

    @ContributesAndroidInjector()
    abstract fun contributeFamilyDetails(): FamilyDetails

    @ContributesAndroidInjector()
    abstract fun contributeFamilyMemberDetails(): FamilyMemberDetails

    @ContributesAndroidInjector()
    abstract fun contributeCameraActivity(): CameraActivity

    @ContributesAndroidInjector()
    abstract fun contributeAboutFamily(): Aboutfamily

    @ContributesAndroidInjector()
    abstract fun contributeHistoryActivity(): Message

    @ContributesAndroidInjector()
    abstract fun contributeLocationsActivity(): LocationsActivity

}
