/*
 * Tags a host Function as a result callback; apply passes straight through to it.
 */
package com.lorradex.result;

import com.lorradex.function.FunctionWrapper;

import java.util.function.Function;

public class ResultCallback extends FunctionWrapper {

    public ResultCallback(Function function) {
        super(function);
    }
}
