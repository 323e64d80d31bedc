/*
 * Tags a host Function as the container callback; apply passes straight through to it.
 */
package com.lorradex.container;

import com.lorradex.function.FunctionWrapper;

import java.util.function.Function;

public class ContainerCallback extends FunctionWrapper {

    public ContainerCallback(Function function) {
        super(function);
    }
}
