/*
 * Tracks an ad's lifecycle and relays each state change to AdListener instances. A caller builds
 * the dispatcher with a target id and type, then calls dispatchState for each transition. The new
 * state is recorded at once, while listener callbacks run later in a posted task that maps each
 * handled state to one AdListener method.
 */
package com.lorradex.ui;

import com.lorradex.thread.MainThread;
import com.lorradex.core.ComponentBase;
import com.lorradex.core.Listener;
import com.lorradex.core.StateInfo;
import com.lorradex.listener.AdListener;
import com.lorradex.model.AdModel;
import com.lorradex.state.AdState;
import com.lorradex.annotation.CompatRange;

@CompatRange(version = {0, 1, 165, 20})
public class AdLifecycleDispatcher extends ComponentBase<AdState, AdModel> {

    // The id and type are handed unchanged to the AdModel stored in the inherited model field.
    public AdLifecycleDispatcher(String targetId, String targetType) {
        this.model = new AdModel(targetId, targetType);
    }

    @Override
    public void dispatchState(AdState state, StateInfo stateInfo) {
        // Recorded before the post, so currentState already holds the new state while the
        // callbacks are still pending.
        currentState = state;
        // A missing stateInfo is replaced by one built from the clock at dispatch time, not at
        // delivery time; every listener receives this same instance.
        StateInfo finalStateInfo = null == stateInfo ? new StateInfo(System.currentTimeMillis()) : stateInfo;
        // Listeners are notified on the main thread.
        MainThread.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // The listeners field is read when the task runs, so listeners added or removed
                // between the post and the run decide who is notified; entries that are not
                // AdListener are skipped.
                for (Listener l : listeners) {
                    if (l instanceof AdListener) {
                        // VISIBLED maps to onVisible and INVISIBLED to onInvisible; a state
                        // without a case here notifies nobody.
                        switch (state) {
                            case CREATED:
                                ((AdListener) l).onCreated(getContext(), finalStateInfo);
                                break;
                            case STARTED:
                                ((AdListener) l).onStarted(getContext(), finalStateInfo);
                                break;
                            case SHOWED:
                                ((AdListener) l).onShown(getContext(), finalStateInfo);
                                break;
                            case VISIBLED:
                                ((AdListener) l).onVisible(getContext(), finalStateInfo);
                                break;
                            case INVISIBLED:
                                ((AdListener) l).onInvisible(getContext(), finalStateInfo);
                                break;
                            case CLICKED:
                                ((AdListener) l).onClicked(getContext(), finalStateInfo);
                                break;
                            case END:
                                ((AdListener) l).onEnd(getContext(), finalStateInfo);
                                break;
                        }
                    }
                }
            }
        });
    }
}
