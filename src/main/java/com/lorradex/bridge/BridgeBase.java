/*
 * Gives every bridge the same fallbacks: an empty value set, built as a new object on each call,
 * and a null answer for any call that no subclass handles.
 */
package com.lorradex.bridge;

import android.util.SparseArray;

import com.lorradex.valueset.ValueSetBuilder;
import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.function.Function;

/**
 * Base of the bridges that pass unhandled numbers on.
 */
public abstract class BridgeBase implements Function {

    // An empty set, built anew at each call.
    public PluginValueSet getValueSet() {
        return ValueSetBuilder.create()
                .build();
    }

    // Numbers that no subclass handles end here and return null.
    public Object handle(SparseArray<Object> args) {
        return null;
    }
}
