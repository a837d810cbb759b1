package garvatia

import com.qualafen.pelteria.view.verification_banner.GarvaTiaView
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Injects GarvaTiaView. Its Builder lets a parent component create this subcomponent.
 */
@Subcomponent
interface GarvaTiaSubcomponent : AndroidInjector<GarvaTiaView> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<GarvaTiaView>()
}
