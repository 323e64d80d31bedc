/*
 * Receives an ad target's lifecycle, one method per state, each given the dispatcher's AdModel and
 * the StateInfo for that change. The tests pair SHOWED with onShown and CLICKED with onClicked.
 */
package com.lorradex.listener;

import com.lorradex.core.Listener;
import com.lorradex.core.StateInfo;
import com.lorradex.model.AdModel;

public interface AdListener extends Listener {

    void onCreated(AdModel model, StateInfo stateInfo);

    void onStarted(AdModel model, StateInfo stateInfo);

    void onShown(AdModel model, StateInfo stateInfo);

    void onVisible(AdModel model, StateInfo stateInfo);

    void onInvisible(AdModel model, StateInfo stateInfo);

    void onClicked(AdModel model, StateInfo stateInfo);

    void onEnd(AdModel model, StateInfo stateInfo);
}
