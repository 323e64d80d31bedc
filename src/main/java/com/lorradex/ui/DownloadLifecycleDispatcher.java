/*
 * Reports a download flow's states to DownloadListener instances: creation, market open and close,
 * the download's start, pause, failure, cancel or finish, and the end. dispatchState saves the
 * state on the dispatcher and fills in a timestamped StateInfo when none is given. It then posts
 * one task that walks the listener collection. Each matching listener gets the callback for that
 * state, with the context read from getContext() at run time.
 */
package com.lorradex.ui;

import com.lorradex.thread.MainThread;
import com.lorradex.core.ComponentBase;
import com.lorradex.core.Listener;
import com.lorradex.core.StateInfo;
import com.lorradex.listener.DownloadListener;
import com.lorradex.model.DownloadModel;
import com.lorradex.state.DownloadState;
import com.lorradex.annotation.CompatRange;

@CompatRange(version = {0, 1, 165, 37})
public class DownloadLifecycleDispatcher extends ComponentBase<DownloadState, DownloadModel> {

    // Passes the id and type straight to a new DownloadModel kept in the inherited model field.
    public DownloadLifecycleDispatcher(String targetId, String targetType) {
        this.model = new DownloadModel(targetId, targetType);
    }


    @Override
    public void dispatchState(DownloadState state, StateInfo stateInfo) {
        // Set before the post, so after two quick calls currentState holds the second state, while
        // each posted task still delivers the state captured by its own call.
        currentState = state;
        // A null stateInfo becomes one built from the clock here; for example, a call at 5000 ms
        // that is delivered 40 ms later is built from 5000, not 5040.
        StateInfo finalStateInfo = null == stateInfo ? new StateInfo(System.currentTimeMillis()) : stateInfo;
        // Listeners are notified on the main thread.
        MainThread.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Iterates whatever listeners holds when the task runs; entries that are not
                // DownloadListener are passed over.
                for (Listener l : listeners) {
                    if (l instanceof DownloadListener) {
                        // No default branch, so a state without a case here reaches no listener.
                        switch (state) {
                            case CREATED:
                                ((DownloadListener) l).onCreated(getContext(), finalStateInfo);
                                break;
                            case STARTED:
                                ((DownloadListener) l).onStarted(getContext(), finalStateInfo);
                                break;
                            case MARKET_OPENED:
                                ((DownloadListener) l).onMarketOpened(getContext(), finalStateInfo);
                                break;
                            case MARKET_CLOSED:
                                ((DownloadListener) l).onMarketClosed(getContext(), finalStateInfo);
                                break;
                            case DOWNLOAD_STARTED:
                                ((DownloadListener) l).onDownloadStarted(getContext(), finalStateInfo);
                                break;
                            case DOWNLOAD_PAUSED:
                                ((DownloadListener) l).onDownloadPaused(getContext(), finalStateInfo);
                                break;
                            case DOWNLOAD_FAILED:
                                ((DownloadListener) l).onDownloadFailed(getContext(), finalStateInfo);
                                break;
                            case DOWNLOAD_CANCELED:
                                ((DownloadListener) l).onDownloadCanceled(getContext(), finalStateInfo);
                                break;
                            case DOWNLOAD_FINISHED:
                                ((DownloadListener) l).onDownloadFinished(getContext(), finalStateInfo);
                                break;
                            case END:
                                ((DownloadListener) l).onEnd(getContext(), finalStateInfo);
                                break;

                        }
                    }
                }
            }
        });
    }
}
