/*
 * Supplies the Executor binding, returning a new MainThreadExecutor on each call.
 */
package app.network;

import java.util.concurrent.Executor;

import network.retrofit.MainThreadExecutor;

public class ExecutorModule {

    Executor provideExecutor() {
        return new MainThreadExecutor();
    }
}
