/*
 * Forwards fragment lifecycle states to FragmentListener instances: creation, attach, focus,
 * visibility changes, detach and end. dispatchState records the state right away, then posts a
 * task that loops over the listeners and calls the one callback that matches the state.
 */
package com.lorradex.ui;

import com.lorradex.thread.MainThread;
import com.lorradex.core.ComponentBase;
import com.lorradex.core.Listener;
import com.lorradex.core.StateInfo;
import com.lorradex.listener.FragmentListener;
import com.lorradex.model.FragmentModel;
import com.lorradex.state.FragmentState;
import com.lorradex.annotation.CompatRange;

@CompatRange(version = {0, 1, 165, 133})
public class FragmentLifecycleDispatcher extends ComponentBase<FragmentState, FragmentModel> {

    // The given id and type go unchanged into the FragmentModel held in the inherited model field.
    public FragmentLifecycleDispatcher(String targetId, String targetType) {
        this.model = new FragmentModel(targetId, targetType);
    }

    @Override
    public void dispatchState(FragmentState state, StateInfo stateInfo) {
        // Updated synchronously, before any callback runs.
        currentState = state;
        // Supplies a StateInfo built from the time of this call when the caller passes null; a
        // non-null argument is forwarded as is, and every listener receives the same instance.
        StateInfo finalStateInfo = null == stateInfo ? new StateInfo(System.currentTimeMillis()) : stateInfo;
        // Listeners are notified on the main thread.
        MainThread.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // The listener collection is read at run time, not at dispatch time, so
                // registrations made after the call but before the task runs are included.
                for (Listener l : listeners) {
                    if (l instanceof FragmentListener) {
                        // VISIBLED maps to onVisible and INVISIBLED to onInvisible; a null state
                        // would throw NullPointerException here once a FragmentListener is
                        // reached.
                        switch (state) {
                            case CREATED:
                                ((FragmentListener) l).onCreated(getContext(), finalStateInfo);
                                break;
                            case ATTACHED:
                                ((FragmentListener) l).onAttached(getContext(), finalStateInfo);
                                break;
                            case FOCUSED:
                                ((FragmentListener) l).onFocused(getContext(), finalStateInfo);
                                break;
                            case VISIBLED:
                                ((FragmentListener) l).onVisible(getContext(), finalStateInfo);
                                break;
                            case INVISIBLED:
                                ((FragmentListener) l).onInvisible(getContext(), finalStateInfo);
                                break;
                            case DETACHED:
                                ((FragmentListener) l).onDetached(getContext(), finalStateInfo);
                                break;
                            case END:
                                ((FragmentListener) l).onEnd(getContext(), finalStateInfo);
                                break;
                        }
                    }
                }
            }
        });
    }
}
