/*
 * Runs as a Robolectric JUnit test that prints but asserts nothing. It feeds host-style call
 * arrays to a RecordingUiBridge, drives an app dispatcher through two states, then fetches the
 * review HTTP client and log and prints their fields. Listener output appears only once the main
 * looper is idled, because dispatchers deliver on the main thread.
 */
package com.lorradex.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.SparseArray;

import com.lorradex.bridge.RecordingUiBridge;
import com.lorradex.core.StateInfo;
import com.lorradex.listener.AppListener;
import com.lorradex.model.AppModel;
import com.lorradex.state.AppState;
import com.lorradex.ui.AppLifecycleDispatcher;
import com.taptap.sdk.kit.internal.http.TapHttp;
import com.taptap.sdk.kit.internal.openlog.TapOpenlogService;
import com.taptap.sdk.review.internal.ReviewHttpHelper;
import com.taptap.sdk.review.internal.ReviewLoggerHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Supplier;

/**
 * Plays the host: calls a UiBridge as an ad SDK host does, drives a lifecycle dispatcher as the
 * SDK does, and calls the review helpers. Run with: mvn -q test -Dtest=HostExample
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    @Test
    public void run() {
        final RecordingUiBridge bridge = new RecordingUiBridge();
        // The value-set supplier reads this later, so the printed status is 200.
        bridge.statusCode = 200;

        // A host sends the call number at -99999987 and the arguments from 0.
        final SparseArray<Object> setTitle = new SparseArray<>();
        setTitle.put(-99999987, 150114);
        setTitle.put(0, "Welcome");
        // The log now holds setTitle followed by Welcome.
        System.out.println("setTitle returned " + bridge.apply(setTitle) + ", bridge received " + bridge.calls);

        final SparseArray<Object> getContainer = new SparseArray<>();
        getContainer.put(-99999987, 150113);
        // The printed name comes from the returned object; a null return would throw
        // NullPointerException here.
        System.out.println("getContainer returned " + bridge.apply(getContainer).getClass().getSimpleName());

        // -99999986 asks for the bridge's value set, whose suppliers are read at each get().
        final SparseArray<Object> valueSetCall = new SparseArray<>();
        valueSetCall.put(-99999987, -99999986);
        // The set comes back as a SparseArray, so its entries are read directly.
        final SparseArray<?> valueSet = (SparseArray<?>) bridge.apply(valueSetCall);
        // The supplier calls getStatusCode now and gives 200.
        System.out.println("value set 150002 (status code) supplies " + ((Supplier<?>) valueSet.get(150002)).get());

        // The model is built from these two strings, and listeners receive it as an AppModel.
        final AppLifecycleDispatcher dispatcher = new AppLifecycleDispatcher("app-42", "app");
        dispatcher.addListener(new AppListener() {
            @Override public void onStarted(AppModel model, StateInfo info) { print("onStarted", model, info); }
            @Override public void onForegrounded(AppModel model, StateInfo info) { print("onForegrounded", model, info); }
            @Override public void onBackgrounded(AppModel model, StateInfo info) { print("onBackgrounded", model, info); }
            @Override public void onEnd(AppModel model, StateInfo info) { print("onEnd", model, info); }
        });
        // Both dispatches are only queued; nothing prints until the looper is idled below.
        dispatcher.dispatchState(AppState.STARTED, new StateInfo(1000));
        dispatcher.dispatchState(AppState.FOREGROUNDED, new StateInfo(2000));
        // Runs the queued calls in order: onStarted at 1000, then onForegrounded at 2000, both for
        // app-42.
        shadowOf(Looper.getMainLooper()).idle();

        // Java reaches the Kotlin object through INSTANCE and calls its invoke.
        final TapHttp http = ReviewHttpHelper.INSTANCE.invoke();
        System.out.println("ReviewHttpHelper gave a client for " + http.module + " " + http.version
                + ", authorization " + http.authorization);
        // The cast throws if the helper returns any type other than Openlog.
        final TapOpenlogService.Openlog log = (TapOpenlogService.Openlog) ReviewLoggerHelper.INSTANCE.invoke();
        System.out.println("ReviewLoggerHelper gave a log for " + log.module + " " + log.version);
    }

    private static void print(String callback, AppModel model, StateInfo info) {
        // Prints the callback name, the target id and the time from StateInfo.
        System.out.println(callback + " for " + model.getTargetId() + " at " + info.getTime());
    }
}
