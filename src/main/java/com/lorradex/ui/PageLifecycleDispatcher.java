/*
 * Publishes page lifecycle states to PageListener instances: creation, start, loading, rendering,
 * showing, clicks and the end. Each dispatchState call overwrites currentState, resolves a
 * StateInfo and posts a task that gives each PageListener the callback for that state. Other
 * listener types in the collection are ignored.
 */
package com.lorradex.ui;

import com.lorradex.thread.MainThread;
import com.lorradex.core.ComponentBase;
import com.lorradex.core.Listener;
import com.lorradex.core.StateInfo;
import com.lorradex.listener.PageListener;
import com.lorradex.model.PageModel;
import com.lorradex.state.PageState;
import com.lorradex.annotation.CompatRange;

@CompatRange(version = {0, 1, 165, 62})
public class PageLifecycleDispatcher extends ComponentBase<PageState, PageModel> {

    // Creates the PageModel from the id and type; the constructor sets nothing else.
    public PageLifecycleDispatcher(String targetId, String targetType) {
        this.model = new PageModel(targetId, targetType);
    }

    @Override
    public void dispatchState(PageState state, StateInfo stateInfo) {
        // Set before posting, so the dispatcher reports the new state even while its listeners
        // have not yet been told.
        currentState = state;
        // Null input gets a StateInfo made from System.currentTimeMillis() at this point; the
        // anonymous Runnable captures this local, so it must stay effectively final.
        StateInfo finalStateInfo = null == stateInfo ? new StateInfo(System.currentTimeMillis()) : stateInfo;
        // Listeners are notified on the main thread.
        MainThread.getHandler().post(new Runnable() {
            @Override
            public void run() {
                for (Listener l : listeners) {
                    if (l instanceof PageListener) {
                        // SHOWED maps to onShown; a state that matches no case passes through
                        // without any callback.
                        switch (state) {
                            case CREATED:
                                ((PageListener) l).onCreated(getContext(), finalStateInfo);
                                break;
                            case STARTED:
                                ((PageListener) l).onStarted(getContext(), finalStateInfo);
                                break;
                            case LOADED:
                                ((PageListener) l).onLoaded(getContext(), finalStateInfo);
                                break;
                            case RENDER_STARTED:
                                ((PageListener) l).onRenderStarted(getContext(), finalStateInfo);
                                break;
                            case RENDERED:
                                ((PageListener) l).onRendered(getContext(), finalStateInfo);
                                break;
                            case SHOWED:
                                ((PageListener) l).onShown(getContext(), finalStateInfo);
                                break;
                            case CLICKED:
                                ((PageListener) l).onClicked(getContext(), finalStateInfo);
                                break;
                            case END:
                                ((PageListener) l).onEnd(getContext(), finalStateInfo);
                                break;
                        }
                    }
                }
            }
        });
    }
}
