/*
 * Exposes an androidx LifecycleObserver derived from an EnrollmentManager. get() resolves the
 * manager from its provider and passes it to
 * LifecycleObserverModule.provideEnrollmentLifecycleObserver. The factory's declared type is the
 * general LifecycleObserver interface, so consumers see only that interface, whatever object the
 * module returns.
 */
package app.di;

import com.qualafen.pelteria.manager.enrollment.EnrollmentManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideEnrollmentLifecycleFactory implements Factory<androidx.lifecycle.LifecycleObserver> {
    private final LifecycleObserverModule module;
    private final Provider<EnrollmentManager> enrollmentManagerProvider;

    public ProvideEnrollmentLifecycleFactory(LifecycleObserverModule module,
                                             Provider<EnrollmentManager> enrollmentManagerProvider) {
        this.module = module;
        this.enrollmentManagerProvider = enrollmentManagerProvider;
    }

    public static ProvideEnrollmentLifecycleFactory create(LifecycleObserverModule module,
                                                           Provider<EnrollmentManager> enrollmentManagerProvider) {
        return new ProvideEnrollmentLifecycleFactory(module, enrollmentManagerProvider);
    }

    /**
     * Callable with an EnrollmentManager that is already built. A null from the module becomes a
     * NullPointerException with the given message, so this method never returns null.
     */
    public static androidx.lifecycle.LifecycleObserver provideEnrollmentLifecycle(LifecycleObserverModule instance,
                                                                    EnrollmentManager enrollmentManager) {
        return Preconditions.checkNotNull(
                instance.provideEnrollmentLifecycleObserver(enrollmentManager),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public androidx.lifecycle.LifecycleObserver get() {
        return provideEnrollmentLifecycle(module, enrollmentManagerProvider.get());
    }
}
