/*
 * Carries video player states to VideoPlayerListener instances: creation, initialization,
 * preparation, play, buffering, pause, stop, completion and the end. dispatchState records the
 * newest state, resolves a StateInfo and posts a single task. That task runs the listener loop
 * later, checks each entry's type and makes one callback per matching listener.
 */
package com.lorradex.ui;

import com.lorradex.thread.MainThread;
import com.lorradex.core.ComponentBase;
import com.lorradex.core.Listener;
import com.lorradex.core.StateInfo;
import com.lorradex.listener.VideoPlayerListener;
import com.lorradex.model.VideoPlayerModel;
import com.lorradex.state.VideoPlayerState;
import com.lorradex.annotation.CompatRange;

@CompatRange(version = {0, 1, 165, 121})
public class VideoPlayerDispatcher extends
        ComponentBase<VideoPlayerState, VideoPlayerModel> {

    // The id and type are handed to a new VideoPlayerModel kept in the inherited model field.
    public VideoPlayerDispatcher(String targetId, String targetType) {
        this.model = new VideoPlayerModel(targetId, targetType);
    }

    @Override
    public void dispatchState(VideoPlayerState state, StateInfo stateInfo) {
        // Written before the post, so after several rapid calls currentState holds the last state,
        // while each pending task still delivers the state of its own call.
        currentState = state;
        // When stateInfo is null, the timestamp comes from this moment rather than from when the
        // callback runs; a non-null value is forwarded unchanged.
        StateInfo finalStateInfo = null == stateInfo ? new StateInfo(System.currentTimeMillis()) : stateInfo;
        // Listeners are notified on the main thread.
        MainThread.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Reads listeners and getContext() when the task executes, so both reflect the
                // dispatcher at that later time.
                for (Listener l : listeners) {
                    if (l instanceof VideoPlayerListener) {

                        // Each case calls exactly one method and breaks; a state with no case here
                        // produces no callback, and a null state would throw NullPointerException
                        // once a VideoPlayerListener is reached.
                        switch (state) {
                            case CREATED:
                                ((VideoPlayerListener) l).onCreated(getContext(), finalStateInfo);
                                break;
                            case INITIALIZED:
                                ((VideoPlayerListener) l).onInitialized(getContext(), finalStateInfo);
                                break;
                            case STARTED:
                                ((VideoPlayerListener) l).onStarted(getContext(), finalStateInfo);
                                break;
                            case PREPARED:
                                ((VideoPlayerListener) l).onPrepared(getContext(), finalStateInfo);
                                break;
                            case PLAYED:
                                ((VideoPlayerListener) l).onPlayed(getContext(), finalStateInfo);
                                break;
                            case BUFFERED:
                                ((VideoPlayerListener) l).onBuffered(getContext(), finalStateInfo);
                                break;
                            case PAUSED:
                                ((VideoPlayerListener) l).onPaused(getContext(), finalStateInfo);
                                break;
                            case STOPPED:
                                ((VideoPlayerListener) l).onStopped(getContext(), finalStateInfo);
                                break;
                            case COMPLETED:
                                ((VideoPlayerListener) l).onCompleted(getContext(), finalStateInfo);
                                break;
                            case END:
                                ((VideoPlayerListener) l).onEnd(getContext(), finalStateInfo);
                                break;

                        }
                    }
                }
            }
        });
    }
}
