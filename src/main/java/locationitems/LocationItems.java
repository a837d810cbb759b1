package locationitems;

import com.qualafen.pelteria.ui.settings.location.list.views.EnrollmentView;

import dagger.android.AndroidInjector;

/**
 * Injects each row view of the location settings list (its parent presenter); the list's adapter
 * builds one per row through the Factory.
 */
public interface LocationItems extends AndroidInjector<EnrollmentView> {

    abstract class Factory extends AndroidInjector.Builder<EnrollmentView> {
    }
}
