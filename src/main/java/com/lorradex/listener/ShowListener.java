/*
 * Tags a host Function as a show listener; apply passes straight through to it.
 */
package com.lorradex.listener;

import com.lorradex.function.FunctionWrapper;

import java.util.function.Function;

public class ShowListener extends FunctionWrapper {

    public ShowListener(Function function) {
        super(function);
    }
}
