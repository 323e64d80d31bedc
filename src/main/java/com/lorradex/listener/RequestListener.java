/*
 * Receives a request's progress in four steps with its RequestModel; the tests pair REQED with
 * onRequested.
 */
package com.lorradex.listener;

import com.lorradex.core.Listener;
import com.lorradex.core.StateInfo;
import com.lorradex.model.RequestModel;

public interface RequestListener extends Listener {

    void onStarted(RequestModel model, StateInfo stateInfo);

    void onRequested(RequestModel model, StateInfo stateInfo);

    void onReceived(RequestModel model, StateInfo stateInfo);

    void onLoaded(RequestModel model, StateInfo stateInfo);
}
