/*
 * Tags a host Function as a close listener; apply passes straight through to it.
 */
package com.lorradex.listener;

import com.lorradex.function.FunctionWrapper;

import java.util.function.Function;

public class CloseListener extends FunctionWrapper {

    public CloseListener(Function function) {
        super(function);
    }
}
