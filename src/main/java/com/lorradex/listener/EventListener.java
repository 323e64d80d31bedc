/*
 * Tags a host Function as an event listener; apply passes straight through to it.
 */
package com.lorradex.listener;

import com.lorradex.function.FunctionWrapper;

import java.util.function.Function;

public class EventListener extends FunctionWrapper {

    public EventListener(Function function) {
        super(function);
    }
}
