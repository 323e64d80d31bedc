/*
 * Receives calls as a SparseArray and reads the call code stored under -99999987. Codes 222101 and
 * 222102 run the subclass's onShow or onHide. Code -99999986 returns the cached value set, which
 * here is built with no entries.
 */
package com.lorradex.bridge;

import android.util.SparseArray;

import com.lorradex.compat.CompatRange;
import com.lorradex.valueset.ValueSetBuilder;
import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.function.Function;

/**
 * 操作模块 Bridge
 * 用于处理显示隐藏等操作
 */
@CompatRange(values = {0, 1, 25, 133})
public abstract class ActionBridge implements Function {

    // The cached value set.
    public PluginValueSet valueSet;

    // Builds the set on the first call and returns the same object afterwards. The field is
    // public, so setting it to null makes the next call rebuild it.
    public PluginValueSet getValueSet() {
        if (valueSet != null) {
            return valueSet;
        }
        return valueSet = createValueSet();
    }

    private PluginValueSet createValueSet() {
        return ValueSetBuilder.create()
                .build();
    }

    @Override
    public Object apply(Object o) {
        // An argument that is not a SparseArray fails here with ClassCastException. A null passes
        // the cast, and handle then returns null.
        return handle((SparseArray) o);
    }

    public Object handle(SparseArray<Object> args) {
        if (args == null) {
            return null;
        }
        // -99999987 处为调用编号，-99999986 表示请求本对象的值集合
        final int what = ValueSetBuilder.from(args)
                .build()
                .intValue(-99999987);

        // The show and hide cases, and any unmatched code, all return null to the caller.
        switch (what) {
            case 222101: {
                onShow();
                break;
            }
            case 222102: {
                onHide();
                break;
            }
            case -99999986:{
                return getValueSet().sparseArray();
            }
            default:
                break;
        }
        return null;
    }

    /**
     * 显示时的回调
     */
    public abstract void onShow();

    /**
     * 隐藏时的回调
     */
    public abstract void onHide();
}
