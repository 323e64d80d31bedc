/*
 * Receives a fragment target's lifecycle, from creation through attach, focus and visibility
 * changes to detach and end, with its FragmentModel and the StateInfo for each change.
 */
package com.lorradex.listener;

import com.lorradex.core.Listener;
import com.lorradex.core.StateInfo;
import com.lorradex.model.FragmentModel;

public interface FragmentListener extends Listener {

    void onCreated(FragmentModel model, StateInfo stateInfo);

    void onAttached(FragmentModel model, StateInfo stateInfo);

    void onFocused(FragmentModel model, StateInfo stateInfo);

    void onVisible(FragmentModel model, StateInfo stateInfo);

    void onInvisible(FragmentModel model, StateInfo stateInfo);

    void onDetached(FragmentModel model, StateInfo stateInfo);

    void onEnd(FragmentModel model, StateInfo stateInfo);
}
