/*
 * Supplies app-wide singletons from the Application passed to the constructor: one Room database,
 * the DAOs taken from it, and Utils. Because the database provider is a singleton, every DAO comes
 * from the same database instance. Dagger builds the database only when something first asks for
 * it or for one of its DAOs.
 */
package com.allelia.chakkuthara.di.module

import android.app.Application
import androidx.room.Room
import com.allelia.chakkuthara.persistance.dao.AboutFamilyDao
import com.allelia.chakkuthara.persistance.dao.AnnouncementDao
import com.allelia.chakkuthara.persistance.dao.CommitteeDao
import com.allelia.chakkuthara.persistance.dao.FamilyDao
import com.allelia.chakkuthara.persistance.dao.FlashnewsDao
import com.allelia.chakkuthara.persistance.dao.HistoryDao
import com.allelia.chakkuthara.persistance.dao.MembersDao
import com.allelia.chakkuthara.persistance.local.AppDatabase
import com.allelia.chakkuthara.utils.Utils
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppModule(private val app: Application) {

    @Provides
    @Singleton
    fun provideApplication(): Application {
        return app
    }

    @Provides
    @Singleton
    fun providePublicationsAppDatabase(app: Application): AppDatabase {
        // When the schema version changes and no migration is given, the tables are dropped and
        // recreated, so stored rows are erased rather than converted.
        return Room.databaseBuilder(app, AppDatabase::class.java, "family")
            .fallbackToDestructiveMigration() // to migrate and create new db when version upgraded
            .build()
    }

    @Provides
    @Singleton
    fun provideAnnoouncementDao(database: AppDatabase): AnnouncementDao {
        return database.AnnouncementDao()
    }

    @Provides
    @Singleton
    fun provideFamilyDao(database: AppDatabase): FamilyDao {
        return database.FamilyDao()
    }

    @Provides
    @Singleton
    fun provideMembersDao(database: AppDatabase): MembersDao {
        return database.MembersDao()
    }

    @Provides
    @Singleton
    fun provideFlashnewsDao(database: AppDatabase): FlashnewsDao {
        return database.FlashnewsDao()
    }

    @Provides
    @Singleton
    fun provideAboutFamilyDao(database: AppDatabase): AboutFamilyDao {
        return database.AboutFamilyDao()
    }

    @Provides
    @Singleton
    fun provideHistoryDao(database: AppDatabase): HistoryDao {
        return database.HistoryDao()
    }

    @Provides
    @Singleton
    fun provideCommitteeDao(database: AppDatabase): CommitteeDao {
        return database.CommitteeDao()
    }


    @Provides
    @Singleton
    fun provideUtils(): Utils {
        // Utils receives the Application, not an activity, so this single instance is not bound to
        // the lifetime of any one screen.
        return Utils(app)
    }

}
