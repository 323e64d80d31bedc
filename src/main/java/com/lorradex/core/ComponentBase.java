/*
 * Holds what every lifecycle dispatcher shares: the model given to listeners, the last state
 * dispatched, and one list holding listeners of every type. Subclasses set model and currentState
 * and implement dispatchState to pass a state on to their listeners.
 */
package com.lorradex.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base of the lifecycle dispatchers: the model that listeners receive, the current state, and the
 * listeners of every type in one list.
 *
 * @param <S> the states
 * @param <M> the model
 */
public abstract class ComponentBase<S, M> {

    protected M model;

    protected S currentState;

    // Registration may happen on any thread while the main thread walks the list.
    protected final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        // Removal matches by equals, so the listener passed in must be the registered one or equal
        // to it.
        listeners.remove(listener);
    }

    public S getCurrentState() {
        return currentState;
    }

    public M getContext() {
        return model;
    }

    public abstract void dispatchState(S state, StateInfo stateInfo);
}
