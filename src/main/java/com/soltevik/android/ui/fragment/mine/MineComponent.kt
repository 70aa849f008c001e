/*
 * A Dagger component in FeatureScope that injects WoDeFragment using bindings from CoreComponent
 * together with LoginRepositoryModule.
 */
package com.soltevik.android.ui.fragment.mine

import com.soltevik.android.core.dagger.BaseFragmentComponent
import com.soltevik.android.core.dagger.CoreComponent
import com.soltevik.android.core.dagger.login.LoginRepositoryModule
import com.soltevik.android.core.dagger.scope.FeatureScope
import com.soltevik.android.home.fragment.WoDeFragment
import dagger.Component

@Component(dependencies = [CoreComponent::class],modules = [LoginRepositoryModule::class])
@FeatureScope
interface MineComponent : BaseFragmentComponent<WoDeFragment>{

	/**
	 * build() needs a CoreComponent, so coreComponent must be called on the builder first.
	 */
	@Component.Builder
	interface Builder {
		fun coreComponent(module: CoreComponent): Builder
		fun build(): MineComponent
	}

}
