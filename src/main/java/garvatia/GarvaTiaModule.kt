/*
 * Binds GarvaTiaPresenter requests to GarvaTiaPresenterImpl, built through its @Inject
 * constructor.
 */
package garvatia

import dagger.Module
import dagger.Provides

@Module
class GarvaTiaModule {

    @Provides
    fun provideGarvaTiaPresenter(
        presenter: GarvaTiaPresenterImpl
    ): GarvaTiaPresenter {
        return presenter
    }
}
