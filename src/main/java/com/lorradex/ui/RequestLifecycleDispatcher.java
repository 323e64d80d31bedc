/*
 * Reports request progress to RequestListener instances. dispatchState stores the state and fills
 * in a StateInfo when none is passed. It then posts a task that calls the callback for that state
 * on each RequestListener.
 */
package com.lorradex.ui;

import com.lorradex.thread.MainThread;
import com.lorradex.core.ComponentBase;
import com.lorradex.core.Listener;
import com.lorradex.core.StateInfo;
import com.lorradex.listener.RequestListener;
import com.lorradex.model.RequestModel;
import com.lorradex.state.RequestState;
import com.lorradex.annotation.CompatRange;

@CompatRange(version = {0, 1, 165, 13})
public class RequestLifecycleDispatcher extends ComponentBase<RequestState, RequestModel> {

    // The id and type are passed unchanged into the RequestModel stored in model.
    public RequestLifecycleDispatcher(String targetId, String targetType) {
        this.model = new RequestModel(targetId, targetType);
    }


    @Override
    public void dispatchState(RequestState state, StateInfo stateInfo) {
        // Stored immediately, ahead of the asynchronous notifications.
        currentState = state;
        // A null argument yields a StateInfo built from the current time; all listeners share this
        // one instance.
        StateInfo finalStateInfo = null == stateInfo ? new StateInfo(System.currentTimeMillis()) : stateInfo;
        // Listeners are notified on the main thread.
        MainThread.getHandler().post(new Runnable() {
            @Override
            public void run() {
                for (Listener l : listeners) {
                    if (l instanceof RequestListener) {
                        // Only STARTED, REQED, RECEIVED and LOADED have cases, so any other state
                        // value reaches no listener; REQED maps to onRequested.
                        switch (state) {
                            case STARTED:
                                ((RequestListener) l).onStarted(getContext(), finalStateInfo);
                                break;
                            case REQED:
                                ((RequestListener) l).onRequested(getContext(), finalStateInfo);
                                break;
                            case RECEIVED:
                                ((RequestListener) l).onReceived(getContext(), finalStateInfo);
                                break;
                            case LOADED:
                                ((RequestListener) l).onLoaded(getContext(), finalStateInfo);
                                break;
                        }
                    }
                }
            }
        });
    }
}
