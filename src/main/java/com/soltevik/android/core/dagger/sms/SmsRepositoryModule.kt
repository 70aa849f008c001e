/*
 * Provides the SMS repository and the Retrofit SmsService without a scope, so Dagger calls these
 * methods each time a dependent needs one.
 */
package com.soltevik.android.core.dagger.sms

import com.soltevik.android.core.data.service.SmsService
import com.soltevik.android.core.feature.sms.SmsRemoteDataSource
import com.soltevik.android.core.feature.sms.SmsRepository
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class SmsRepositoryModule {
    @Provides
    fun provideSmsRepository(smsRemoteDataSource: SmsRemoteDataSource): SmsRepository {
        // Any reuse of the repository here rests on getInstance.
        return SmsRepository.getInstance(smsRemoteDataSource)
    }

    @Provides
    fun provideSmsSource(retrofit: Retrofit):SmsService {
        return retrofit.create(SmsService::class.java)
    }
}
