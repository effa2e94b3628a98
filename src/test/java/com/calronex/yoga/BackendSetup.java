/*
 * Shared base for Robolectric tests that talk to the backend. Before each test it installs a fresh
 * Backend and makes AsyncTasks run inline. After each test it undoes both settings so they cannot
 * leak into the next test class.
 */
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
 * delivers their results on the main looper. Spinners tell their listener after layout, as on
 * Android (Robolectric's own spinner tells it inside setSelection, before the adapters tag the row).
 */
public abstract class BackendSetup {
    Backend backend;

    @Before
    public void startBackend() {
        backend = Backend.install();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void resetExecutor() {
        // Null puts back Robolectric's own executor, undoing both the inline executor set above
        // and any executor a test set itself.
        ShadowPausedAsyncTask.overrideExecutor(null);
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void logIn(String userId) {
        new SessionManagement(RuntimeEnvironment.getApplication()).createLoginSession(userId);
    }
}
