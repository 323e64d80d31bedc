/*
 * Tags a host Function as a view group callback; apply passes straight through to it.
 */
package com.lorradex.view;

import com.lorradex.function.FunctionWrapper;

import java.util.function.Function;

public class ViewGroupCallback extends FunctionWrapper {

    public ViewGroupCallback(Function function) {
        super(function);
    }
}
