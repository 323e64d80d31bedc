/*
 * Receives a page target's lifecycle, from creation through loading and rendering to being shown
 * and clicked, then the end. Each call gets the PageModel and the StateInfo for that change.
 */
package com.lorradex.listener;

import com.lorradex.core.Listener;
import com.lorradex.core.StateInfo;
import com.lorradex.model.PageModel;

public interface PageListener extends Listener {

    void onCreated(PageModel model, StateInfo stateInfo);

    void onStarted(PageModel model, StateInfo stateInfo);

    void onLoaded(PageModel model, StateInfo stateInfo);

    void onRenderStarted(PageModel model, StateInfo stateInfo);

    void onRendered(PageModel model, StateInfo stateInfo);

    void onShown(PageModel model, StateInfo stateInfo);

    void onClicked(PageModel model, StateInfo stateInfo);

    void onEnd(PageModel model, StateInfo stateInfo);
}
