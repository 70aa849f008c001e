/*
 * Provides the message repository and its Retrofit MessageService, both cached once per
 * @FeatureScope component instance.
 */
package com.soltevik.android.core.dagger.message

import com.soltevik.android.core.dagger.scope.FeatureScope
import com.soltevik.android.core.data.service.MessageService
import com.soltevik.android.core.feature.message.MessageRemoteDataSource
import com.soltevik.android.core.feature.message.MessageRepository
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class MessageRepositoryModule {

    @FeatureScope
    @Provides
    fun provideMessageRepository(messageRemoteDataSource: MessageRemoteDataSource): MessageRepository {
        // MessageRemoteDataSource is resolved from other bindings, and any reuse of the repository
        // beyond this scope depends on getInstance.
        return MessageRepository.getInstance(messageRemoteDataSource)
    }

    @FeatureScope
    @Provides
    fun provideMessageService(retrofit: Retrofit): MessageService {
        return retrofit.create(MessageService::class.java)
    }
}
