/*
 * Supplies a RewardAnchorDialog with its RewardViewModel by wiring a small object graph on top of
 * a CoreComponent. The builder requires a CoreComponent and creates a fresh LiveRepositoryModule
 * and OrderRepositoryModule for each build. initialize then chains providers so that the Retrofit
 * instance from the core feeds the live, anchor and order services, which feed their remote
 * sources and repositories. Services and repositories are wrapped in DoubleCheck, so each is
 * created once per component instance and then reused. Each inject call builds a new view model
 * from the two cached repositories and the core's WeChat manager.
 */
package com.soltevik.android.live.dagger.reward;

import com.soltevik.android.core.dagger.CoreComponent;
import com.soltevik.android.core.dagger.live.LiveRepositoryModule;
import com.soltevik.android.core.dagger.live.LiveRepositoryModule_ProvideAnchorServiceFactory;
import com.soltevik.android.core.dagger.live.LiveRepositoryModule_ProvideLiveRepositoryFactory;
import com.soltevik.android.core.dagger.live.LiveRepositoryModule_ProvideLiveServiceFactory;
import com.soltevik.android.core.dagger.order.OrderRepositoryModule;
import com.soltevik.android.core.dagger.order.OrderRepositoryModule_ProvideOrderRepositoryFactory;
import com.soltevik.android.core.dagger.order.OrderRepositoryModule_ProvideOrderServiceFactory;
import com.soltevik.android.core.data.service.AnchorService;
import com.soltevik.android.core.data.service.LiveService;
import com.soltevik.android.core.data.service.OrderService;
import com.soltevik.android.core.feature.live.AnchorRemoteSource;
import com.soltevik.android.core.feature.live.AnchorRemoteSource_Factory;
import com.soltevik.android.core.feature.live.LiveRemoteDataSource;
import com.soltevik.android.core.feature.live.LiveRemoteDataSource_Factory;
import com.soltevik.android.core.feature.live.LiveRepository;
import com.soltevik.android.core.feature.order.OrderRemoteDataSource;
import com.soltevik.android.core.feature.order.OrderRemoteDataSource_Factory;
import com.soltevik.android.core.feature.order.OrderRepository;
import com.soltevik.android.live.ui.dialog.RewardAnchorDialog;
import com.soltevik.android.live.ui.dialog.RewardAnchorDialog_MembersInjector;
import com.soltevik.android.live.ui.vm.RewardViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerRewardComponent implements RewardComponent {
    // Kept after construction because rewardViewModel asks it for the WeChat manager on every
    // injection; the Retrofit adapter holds its own reference.
    private final CoreComponent coreComponent;

    private Provider<LiveService> provideLiveServiceProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<LiveRemoteDataSource> liveRemoteDataSourceProvider;

    private Provider<AnchorService> provideAnchorServiceProvider;

    private Provider<AnchorRemoteSource> anchorRemoteSourceProvider;

    private Provider<LiveRepository> provideLiveRepositoryProvider;

    private Provider<OrderService> provideOrderServiceProvider;

    private Provider<OrderRemoteDataSource> orderRemoteDataSourceProvider;

    private Provider<OrderRepository> provideOrderRepositoryProvider;

    // Private, so Builder.build is the only way in, and it has already rejected a missing
    // CoreComponent before this runs.
    private DaggerRewardComponent(LiveRepositoryModule liveRepositoryModuleParam,
            OrderRepositoryModule orderRepositoryModuleParam,
            CoreComponent coreComponentParam) {
        this.coreComponent = coreComponentParam;
        initialize(liveRepositoryModuleParam, orderRepositoryModuleParam, coreComponentParam);
    }

    public static RewardComponent.Builder builder() {
        return new Builder();
    }

    // Order matters: each provider is assigned before a later factory captures it. The Retrofit
    // adapter comes first because three service factories take it. Moving a line below its first
    // use would hand a null provider to that factory.
    @SuppressWarnings("unchecked")
    private void initialize(final LiveRepositoryModule liveRepositoryModuleParam,
            final OrderRepositoryModule orderRepositoryModuleParam,
            final CoreComponent coreComponentParam) {
        this.provideRetrofitProvider = new com_soltevik_android_core_dagger_CoreComponent_provideRetrofit(coreComponentParam);
        // DoubleCheck builds the LiveService on the first get, caches it, and returns the same
        // object on later calls, using locking so concurrent first calls still produce one
        // instance.
        this.provideLiveServiceProvider = DoubleCheck.provider(LiveRepositoryModule_ProvideLiveServiceFactory.create(liveRepositoryModuleParam, provideRetrofitProvider));
        // Not wrapped in DoubleCheck, so every get makes a new data source; in practice it is read
        // only when the cached repository below is first built.
        this.liveRemoteDataSourceProvider = LiveRemoteDataSource_Factory.create(provideLiveServiceProvider);
        this.provideAnchorServiceProvider = DoubleCheck.provider(LiveRepositoryModule_ProvideAnchorServiceFactory.create(liveRepositoryModuleParam, provideRetrofitProvider));
        this.anchorRemoteSourceProvider = AnchorRemoteSource_Factory.create(provideAnchorServiceProvider);
        // The repository is cached, so it pulls exactly one LiveRemoteDataSource and one
        // AnchorRemoteSource, at the moment it is first requested.
        this.provideLiveRepositoryProvider = DoubleCheck.provider(LiveRepositoryModule_ProvideLiveRepositoryFactory.create(liveRepositoryModuleParam, liveRemoteDataSourceProvider, anchorRemoteSourceProvider));
        this.provideOrderServiceProvider = DoubleCheck.provider(OrderRepositoryModule_ProvideOrderServiceFactory.create(orderRepositoryModuleParam, provideRetrofitProvider));
        this.orderRemoteDataSourceProvider = OrderRemoteDataSource_Factory.create(provideOrderServiceProvider);
        // Same pattern as the live chain: the cached order service feeds an uncached data source,
        // which feeds a cached repository.
        this.provideOrderRepositoryProvider = DoubleCheck.provider(OrderRepositoryModule_ProvideOrderRepositoryFactory.create(orderRepositoryModuleParam, orderRemoteDataSourceProvider));
    }

    // Only this dialog type can be injected by this component.
    @Override
    public void inject(RewardAnchorDialog rewardAnchorDialog) {
        injectRewardAnchorDialog(rewardAnchorDialog);
    }

    // Returns a new view model on every call, but both repositories are the shared cached ones.
    // checkNotNullFromComponent throws NullPointerException if the core hands back null for the
    // WeChat manager.
    private RewardViewModel rewardViewModel() {
        return new RewardViewModel(provideLiveRepositoryProvider.get(), provideOrderRepositoryProvider.get(), Preconditions.checkNotNullFromComponent(coreComponent.providerWeChatManager()));
    }

    // Returns the same instance it received, after setting its viewModel field.
    private RewardAnchorDialog injectRewardAnchorDialog(RewardAnchorDialog instance) {
        RewardAnchorDialog_MembersInjector.injectViewModel(instance, rewardViewModel());
        return instance;
    }

    private static final class Builder implements RewardComponent.Builder {
        private CoreComponent coreComponent;

        @Override
        public RewardComponent.Builder coreComponent(CoreComponent coreComponent) {
            // A null argument fails immediately with NullPointerException, not later at build
            // time.
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }

        @Override
        public RewardComponent build() {
            // Throws IllegalStateException if coreComponent was never set. Each build creates new
            // module objects, so two built components do not share their cached services or
            // repositories.
            Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
            return new DaggerRewardComponent(new LiveRepositoryModule(), new OrderRepositoryModule(), coreComponent);
        }
    }

    // Adapts the CoreComponent's Retrofit accessor to a Provider. The Retrofit instance is not
    // cached here; each service provider asks once, because those providers are wrapped in
    // DoubleCheck.
    private static final class com_soltevik_android_core_dagger_CoreComponent_provideRetrofit implements Provider<Retrofit> {
        private final CoreComponent coreComponent;

        com_soltevik_android_core_dagger_CoreComponent_provideRetrofit(CoreComponent coreComponent) {
            this.coreComponent = coreComponent;
        }

        @Override
        public Retrofit get() {
            // A null Retrofit from the core becomes a NullPointerException at the first service
            // creation.
            return Preconditions.checkNotNullFromComponent(coreComponent.provideRetrofit());
        }
    }
}
