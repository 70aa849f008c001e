/*
 * Dagger module for area data: it gets the area database helper from a Context and passes that
 * helper to the area repository, both under FeatureScope.
 */
package com.soltevik.android.core.dagger

import android.content.Context

import com.soltevik.android.core.dagger.scope.FeatureScope
import com.soltevik.android.core.data.database.AreaDatabaseHelper
import com.soltevik.android.core.data.database.AreaRepository

import dagger.Module
import dagger.Provides

@Module
class AreaRepositoryModule {

    @FeatureScope
    @Provides
    fun provideAreaDatabaseHelper(context: Context) = AreaDatabaseHelper.getInstance(context)

    @FeatureScope
    @Provides
    fun provideAreaRepository(databaseHelper: AreaDatabaseHelper) =
        AreaRepository.getInstance(databaseHelper)


}
