/*
 * Receives a download target's lifecycle, one method per DownloadState: creation and start, the
 * market opening and closing, the download starting, pausing, failing, being canceled or
 * finishing, then the end. Each call gets the dispatcher's DownloadModel and the StateInfo for
 * that change.
 */
package com.lorradex.listener;

import com.lorradex.core.Listener;
import com.lorradex.core.StateInfo;
import com.lorradex.model.DownloadModel;

public interface DownloadListener extends Listener {

    void onCreated(DownloadModel model, StateInfo stateInfo);

    void onStarted(DownloadModel model, StateInfo stateInfo);

    void onMarketOpened(DownloadModel model, StateInfo stateInfo);

    void onMarketClosed(DownloadModel model, StateInfo stateInfo);

    void onDownloadStarted(DownloadModel model, StateInfo stateInfo);

    void onDownloadPaused(DownloadModel model, StateInfo stateInfo);

    void onDownloadFailed(DownloadModel model, StateInfo stateInfo);

    void onDownloadCanceled(DownloadModel model, StateInfo stateInfo);

    void onDownloadFinished(DownloadModel model, StateInfo stateInfo);

    void onEnd(DownloadModel model, StateInfo stateInfo);
}
