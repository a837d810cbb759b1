package com.qualafen.pelteria;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;

/**
 * Robolectric's runner, starting the app in Android's order: the manifest's content providers
 * (FirebaseInitProvider among them) are created before Application.onCreate. Robolectric has the
 * switch for it on its test environment but leaves it off. The process lifecycle starts afresh for
 * each test, as in a new process: Robolectric keeps its singleton across the tests of a sandbox, with
 * the counts of an earlier test's activities, which are never stopped. Each test's app also puts its
 * crash handlers (Crashlytics') in front of the process's default one afresh: a crash that an earlier
 * test's app raises late would otherwise go through that app's handlers, whose Crashlytics waits
 * for its report, and then find no default handler behind it (Android's runtime always has one).
 */
public class AppRunner extends RobolectricTestRunner {
    static {
        // The stand-in's events lie around the current hour and within today's date, so the clock's
        // zone is one where it is now midday: a run near midnight has the same day ahead of it.
        java.time.ZoneOffset midday = java.time.ZoneOffset.ofHours(12 - java.time.LocalTime.now(java.time.ZoneOffset.UTC).getHour());
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(midday));
        System.setProperty("user.timezone", midday.getId());
    }

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected AndroidSandbox getSandbox(FrameworkMethod method) {
        AndroidSandbox sandbox = super.getSandbox(method);
        Object environment = sandbox.getTestEnvironment();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        try {
            environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
            ClassLoader loader = sandbox.getRobolectricClassLoader();
            Class<?> owner = loader.loadClass("androidx.lifecycle.ProcessLifecycleOwner");
            Object process = owner.getMethod("get").invoke(null);
            set(owner, process, "mStartedCounter", 0);
            set(owner, process, "mResumedCounter", 0);
            set(owner, process, "mPauseSent", true);
            set(owner, process, "mStopSent", true);
            Class<?> registry = loader.loadClass("androidx.lifecycle.LifecycleRegistry");
            set(owner, process, "mRegistry", registry.getConstructor(loader.loadClass("androidx.lifecycle.LifecycleOwner"))
                    .newInstance(process));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return sandbox;
    }

    private static void set(Class<?> type, Object target, String name, Object value) throws ReflectiveOperationException {
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
