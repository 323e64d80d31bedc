/*
 * Checks every lifecycle dispatcher against a dynamic proxy listener that logs the method name,
 * model and StateInfo of each call. relays registers one listener and dispatches two states. It
 * then shows that the current state updates at once, while listener calls wait for the main looper
 * and arrive in order with the dispatcher's own model. Further tests show that a null StateInfo is
 * stamped at dispatch time and shared, and that a listener of another type, or one removed before
 * delivery, is never called.
 */
package com.lorradex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorradex.core.ComponentBase;
import com.lorradex.core.Listener;
import com.lorradex.core.StateInfo;
import com.lorradex.listener.AdListener;
import com.lorradex.listener.AppListener;
import com.lorradex.listener.DownloadListener;
import com.lorradex.listener.FragmentListener;
import com.lorradex.listener.PageListener;
import com.lorradex.listener.RequestListener;
import com.lorradex.listener.VideoPlayerListener;
import com.lorradex.model.TargetModel;
import com.lorradex.state.AdState;
import com.lorradex.state.AppState;
import com.lorradex.state.DownloadState;
import com.lorradex.state.FragmentState;
import com.lorradex.state.PageState;
import com.lorradex.state.RequestState;
import com.lorradex.state.VideoPlayerState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DispatcherTest {

    // Each call as its method name, model and StateInfo.
    private final List<Object> calls = new ArrayList<>();

    /**
     * Every listener method logs three entries and returns null, which fits their void returns.
     */
    private Listener listener(Class<? extends Listener> type) {
        return (Listener) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> {
                    // equals compares by identity, so removeListener, which matches by equals,
                    // finds only this same proxy.
                    if (method.getDeclaringClass() == Object.class) {
                        return method.getName().equals("equals") ? proxy == args[0] : System.identityHashCode(proxy);
                    }
                    // Every listener method takes the model and then the StateInfo, so args 0 and
                    // 1 are those two.
                    calls.addAll(Arrays.asList(method.getName(), args[0], args[1]));
                    return null;
                });
    }

    private static void runMainLooper() {
        // Runs every message posted to the main looper so far.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <S> void relays(ComponentBase<S, ? extends TargetModel> dispatcher, Class<? extends Listener> type,
                            S first, String firstCallback, S second, String secondCallback) {
        dispatcher.addListener(listener(type));
        final StateInfo firstInfo = new StateInfo(1000);
        final StateInfo secondInfo = new StateInfo(2000);
        dispatcher.dispatchState(first, firstInfo);
        dispatcher.dispatchState(second, secondInfo);
        // The state updates before any delivery.
        assertSame(second, dispatcher.getCurrentState());
        // Nothing has reached the listener yet, because delivery waits on the main looper.
        assertTrue(calls.isEmpty());

        runMainLooper();
        final TargetModel model = dispatcher.getContext();
        // Each test builds its dispatcher with target-1 and video, so the model carries those
        // strings.
        assertEquals("target-1", model.getTargetId());
        assertEquals("video", model.getTargetType());
        // Six entries: each callback with the same model object and its own StateInfo, the first
        // dispatch first.
        assertEquals(Arrays.asList(firstCallback, model, firstInfo, secondCallback, model, secondInfo), calls);
    }

    @Test
    public void adDispatcherRelaysStates() {
        // SHOWED maps to onShown, which is not the name that the constant spells.
        relays(new AdLifecycleDispatcher("target-1", "video"), AdListener.class,
                AdState.SHOWED, "onShown", AdState.CLICKED, "onClicked");
    }

    @Test
    public void appDispatcherRelaysStates() {
        relays(new AppLifecycleDispatcher("target-1", "video"), AppListener.class,
                AppState.FOREGROUNDED, "onForegrounded", AppState.BACKGROUNDED, "onBackgrounded");
    }

    @Test
    public void downloadDispatcherRelaysStates() {
        relays(new DownloadLifecycleDispatcher("target-1", "video"), DownloadListener.class,
                DownloadState.MARKET_OPENED, "onMarketOpened", DownloadState.DOWNLOAD_FINISHED, "onDownloadFinished");
    }

    @Test
    public void fragmentDispatcherRelaysStates() {
        relays(new FragmentLifecycleDispatcher("target-1", "video"), FragmentListener.class,
                FragmentState.ATTACHED, "onAttached", FragmentState.INVISIBLED, "onInvisible");
    }

    @Test
    public void pageDispatcherRelaysStates() {
        relays(new PageLifecycleDispatcher("target-1", "video"), PageListener.class,
                PageState.RENDER_STARTED, "onRenderStarted", PageState.SHOWED, "onShown");
    }

    @Test
    public void requestDispatcherRelaysStates() {
        // REQED maps to onRequested.
        relays(new RequestLifecycleDispatcher("target-1", "video"), RequestListener.class,
                RequestState.REQED, "onRequested", RequestState.RECEIVED, "onReceived");
    }

    @Test
    public void videoPlayerDispatcherRelaysStates() {
        relays(new VideoPlayerDispatcher("target-1", "video"), VideoPlayerListener.class,
                VideoPlayerState.BUFFERED, "onBuffered", VideoPlayerState.COMPLETED, "onCompleted");
    }

    @Test
    public void missingStateInfoIsStampedAtDispatchAndSharedByAllListeners() throws InterruptedException {
        final PageLifecycleDispatcher dispatcher = new PageLifecycleDispatcher("target-1", "video");
        dispatcher.addListener(listener(PageListener.class));
        // Two listeners of the same type, so both must receive the same stamp.
        dispatcher.addListener(listener(PageListener.class));
        final long before = System.currentTimeMillis();
        // A null StateInfo makes the dispatcher create one itself.
        dispatcher.dispatchState(PageState.LOADED, null);
        final long after = System.currentTimeMillis();
        // The pause puts delivery time past after, so a stamp taken at delivery would fail the
        // range check.
        Thread.sleep(50);
        runMainLooper();

        final StateInfo info = (StateInfo) calls.get(2);
        // Entry 2 is the first listener's StateInfo and entry 5 the second's; they must be one
        // object.
        assertSame(info, calls.get(5));
        // The stamp must fall between the times read before and after dispatchState.
        assertTrue(info.getTime() >= before && info.getTime() <= after);
    }

    @Test
    public void otherListenerTypesAndRemovedListenersAreNotCalled() {
        final AdLifecycleDispatcher dispatcher = new AdLifecycleDispatcher("target-1", "video");
        final Listener removed = listener(AdListener.class);
        // An AppListener registered on an ad dispatcher must be skipped.
        dispatcher.addListener(listener(AppListener.class));
        dispatcher.addListener(removed);
        dispatcher.dispatchState(AdState.STARTED, new StateInfo(1));
        // The listener is removed after dispatch but before delivery and still must not be called,
        // so delivery reads the list when it runs.
        dispatcher.removeListener(removed);
        runMainLooper();
        // Neither proxy logged anything.
        assertTrue(calls.isEmpty());
    }
}
