/*
 * Relays app lifecycle states to AppListener instances. dispatchState stores the state
 * immediately, then posts a task that calls the STARTED, FOREGROUNDED, BACKGROUNDED or END
 * callback on each matching listener in iteration order.
 */
package com.lorradex.ui;

import com.lorradex.thread.MainThread;
import com.lorradex.core.ComponentBase;
import com.lorradex.core.Listener;
import com.lorradex.core.StateInfo;
import com.lorradex.listener.AppListener;
import com.lorradex.model.AppModel;
import com.lorradex.state.AppState;
import com.lorradex.annotation.CompatRange;

@CompatRange(version = {0, 1, 165, 5})
public class AppLifecycleDispatcher extends ComponentBase<AppState, AppModel> {

    // Builds the AppModel from the given id and type; no other setup happens here.
    public AppLifecycleDispatcher(String targetId, String targetType) {
        this.model = new AppModel(targetId, targetType);
    }


    @Override
    public void dispatchState(AppState state, StateInfo stateInfo) {
        // Stored synchronously, so a read of currentState right after dispatchState returns sees
        // this state even though the callbacks have not yet run.
        currentState = state;
        // A null stateInfo becomes a new one built from System.currentTimeMillis() now, so the
        // time reflects the dispatch call; this local and the state parameter must stay
        // effectively final for the anonymous Runnable to capture them.
        StateInfo finalStateInfo = null == stateInfo ? new StateInfo(System.currentTimeMillis()) : stateInfo;
        // Listeners are notified on the main thread.
        MainThread.getHandler().post(new Runnable() {
            @Override
            public void run() {
                for (Listener l : listeners) {
                    if (l instanceof AppListener) {
                        switch (state) {
                            case STARTED:
                                ((AppListener) l).onStarted(getContext(), finalStateInfo);
                                break;
                            case FOREGROUNDED:
                                ((AppListener) l).onForegrounded(getContext(), finalStateInfo);
                                break;
                            case BACKGROUNDED:
                                ((AppListener) l).onBackgrounded(getContext(), finalStateInfo);
                                break;
                            case END:
                                ((AppListener) l).onEnd(getContext(), finalStateInfo);
                                break;
                        }
                    }
                }
            }
        });
    }
}
