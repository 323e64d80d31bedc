/*
 * Tags a host Function as a toggle callback; apply passes straight through to it.
 */
package com.lorradex.toggle;

import com.lorradex.function.FunctionWrapper;

import java.util.function.Function;

public class ToggleCallback extends FunctionWrapper {

    public ToggleCallback(Function function) {
        super(function);
    }
}
