/*
 * Supplies the order repository and the Retrofit OrderService to a FeatureScope component, which
 * keeps one of each per component instance.
 */
package com.soltevik.android.core.dagger.order

import com.soltevik.android.core.dagger.scope.FeatureScope
import com.soltevik.android.core.data.service.OrderService
import com.soltevik.android.core.feature.order.OrderRemoteDataSource
import com.soltevik.android.core.feature.order.OrderRepository
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class OrderRepositoryModule {
    @FeatureScope
    @Provides
    fun provideOrderRepository(orderRemoteDataSource: OrderRemoteDataSource): OrderRepository {
        return OrderRepository.getInstance(orderRemoteDataSource)
    }

    @FeatureScope
    @Provides
    fun provideOrderService(retrofit: Retrofit): OrderService {
        // Retrofit.create builds a proxy that implements OrderService's annotated methods, using
        // the Retrofit instance the component is given.
        return retrofit.create(OrderService::class.java)
    }


}
