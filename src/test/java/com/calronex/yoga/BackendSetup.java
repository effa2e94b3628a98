package com.calronex.yoga;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calronex.yoga.stubs.Backend;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Wires the backend stand-in in for a test and runs AsyncTasks on the calling thread; idle() then
 * delivers their results on the main looper.
 */
public abstract class BackendSetup {
    Backend backend;

    @Before
    public void startBackend() {
        backend = Backend.install();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void resetExecutor() {
        ShadowPausedAsyncTask.overrideExecutor(null);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void logIn(String userId) {
        new SessionManagement(RuntimeEnvironment.getApplication()).createLoginSession(userId);
    }
}
