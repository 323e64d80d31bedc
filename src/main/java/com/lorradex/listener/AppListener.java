/*
 * Receives an app's lifecycle from an app dispatcher; each call gets the shared AppModel and the
 * StateInfo for that change.
 */
package com.lorradex.listener;

import com.lorradex.core.Listener;
import com.lorradex.core.StateInfo;
import com.lorradex.model.AppModel;

public interface AppListener extends Listener {

    void onStarted(AppModel model, StateInfo stateInfo);

    void onForegrounded(AppModel model, StateInfo stateInfo);

    void onBackgrounded(AppModel model, StateInfo stateInfo);

    void onEnd(AppModel model, StateInfo stateInfo);
}
