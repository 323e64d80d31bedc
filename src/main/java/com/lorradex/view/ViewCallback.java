/*
 * Tags a host Function as a view callback; apply passes straight through to it.
 */
package com.lorradex.view;

import com.lorradex.function.FunctionWrapper;

import java.util.function.Function;

public class ViewCallback extends FunctionWrapper {

    public ViewCallback(Function function) {
        super(function);
    }
}
