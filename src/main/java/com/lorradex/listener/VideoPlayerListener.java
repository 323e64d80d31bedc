/*
 * Receives a video player's lifecycle, one method per VideoPlayerState, from creation and setup
 * through play, buffering, pause, stop and completion to the end. Each call gets the
 * VideoPlayerModel and the StateInfo for that change.
 */
package com.lorradex.listener;

import com.lorradex.core.Listener;
import com.lorradex.core.StateInfo;
import com.lorradex.model.VideoPlayerModel;

public interface VideoPlayerListener extends Listener {

    void onCreated(VideoPlayerModel model, StateInfo stateInfo);

    void onInitialized(VideoPlayerModel model, StateInfo stateInfo);

    void onStarted(VideoPlayerModel model, StateInfo stateInfo);

    void onPrepared(VideoPlayerModel model, StateInfo stateInfo);

    void onPlayed(VideoPlayerModel model, StateInfo stateInfo);

    void onBuffered(VideoPlayerModel model, StateInfo stateInfo);

    void onPaused(VideoPlayerModel model, StateInfo stateInfo);

    void onStopped(VideoPlayerModel model, StateInfo stateInfo);

    void onCompleted(VideoPlayerModel model, StateInfo stateInfo);

    void onEnd(VideoPlayerModel model, StateInfo stateInfo);
}
