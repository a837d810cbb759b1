package com.qualafen.pelteria.scenes.scan_to_pay

import dagger.Module
import dagger.Provides

@Module
class JalriLorModule {

    /**
     * Exposes the concrete presenter as the interface; JalriLorPresenter must itself be
     * injectable.
     */
    @Provides
    fun providePresenter(presenter: JalriLorPresenter) : JalriLorMvp.Presenter = presenter
}
