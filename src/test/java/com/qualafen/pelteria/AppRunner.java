package com.qualafen.pelteria;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;

/**
 * Robolectric's runner, starting the app in Android's order: the manifest's content providers
 * (FirebaseInitProvider among them) are created before Application.onCreate. Robolectric has the
 * switch for it on its test environment but leaves it off.
 */
public class AppRunner extends RobolectricTestRunner {
    private static final String NOWHERE = "https://localhost:1";

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected AndroidSandbox getSandbox(FrameworkMethod method) {
        AndroidSandbox sandbox = super.getSandbox(method);
        Object environment = sandbox.getTestEnvironment();
        try {
            environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
            // Until a test's stand-in runs (AppLaunch.startBackend), the outside hosts the code names
            // point at this machine, where nothing listens: the app's first start reaches none.
            System.setProperty(app.logging.LogCollectorHost.SETTING, NOWHERE);
            Class<?> branch = sandbox.getRobolectricClassLoader().loadClass("io.branch.referral.Branch");
            branch.getMethod("setAPIUrl", String.class).invoke(null, NOWHERE + "/");
            branch.getMethod("setCDNBaseUrl", String.class).invoke(null, NOWHERE + "/");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return sandbox;
    }
}
