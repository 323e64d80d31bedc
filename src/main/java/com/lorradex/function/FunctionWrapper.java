/*
 * Passes apply unchanged to the wrapped host Function, so a typed subclass can carry a host
 * callback and call it through the same apply.
 */
package com.lorradex.function;

import java.util.function.Function;

/**
 * Wraps a Function that the host hands in, so that an implementer can call the host back.
 */
public class FunctionWrapper implements Function {

    private final Function function;

    public FunctionWrapper(Function function) {
        this.function = function;
    }

    @Override
    public Object apply(Object o) {
        // A null wrapped function fails here, not when the wrapper is built.
        return function.apply(o);
    }
}
