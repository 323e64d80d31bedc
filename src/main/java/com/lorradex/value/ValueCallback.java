/*
 * Tags a host Function as a value callback; apply passes straight through to it.
 */
package com.lorradex.value;

import com.lorradex.function.FunctionWrapper;

import java.util.function.Function;

public class ValueCallback extends FunctionWrapper {

    public ValueCallback(Function function) {
        super(function);
    }
}
