/*
 * Exposes a DatabaseDataSource built from the injected SoltevikDatabase as a @Singleton, so only a
 * component carrying that scope can include this module.
 */
package com.soltevik.android.core.dagger.appconfig

import com.soltevik.android.core.data.database.DatabaseDataSource
import com.soltevik.android.core.data.database.SoltevikDatabase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DatabaseDataSourceModule {
    @Provides
    @Singleton
    fun provideDatabaseRepository(database: SoltevikDatabase): DatabaseDataSource {
        return DatabaseDataSource.getInstance(database)
    }
}
