/*
 * Unpacks a SparseArray call into a PluginValueSet, reads the call code at -99999987 and routes it
 * to one of five abstract hooks: set callback, set text, readiness query, show and close. Apart
 * from the value-set request, only the readiness query returns a non-null result. This class keeps
 * no value set, so code -99999986 gets a new empty SparseArray on every call.
 */
package com.lorradex.bridge;

import android.util.SparseArray;

import com.lorradex.compat.CompatRange;
import com.lorradex.result.ResultCallback;
import com.lorradex.valueset.ValueSetBuilder;
import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.function.Function;

/**
 * 回调模块 Bridge
 * 用于处理回调相关的方法
 */
@CompatRange(values = {0, 1, 25, 62})
public abstract class CallbackBridge implements Function {

    @Override
    public Object apply(Object o) {
        return handle((SparseArray) o);
    }

    public Object handle(SparseArray<Object> args) {
        if (args == null) {
            return null;
        }
        // The set is built once, so the call code and the argument in slot 0 are read from the
        // same object.
        final PluginValueSet valueSet = ValueSetBuilder.from(args)
                .build();
        // -99999987 处为调用编号
        final int what = valueSet.intValue(-99999987);

        switch (what) {
            case 240102: {
                // The raw Function in slot 0 is wrapped in a ResultCallback before the subclass
                // receives it.
                setCallback(new ResultCallback(valueSet.objectValue(0, Function.class)));
                break;
            }
            case 240103: {
                setText(valueSet.objectValue(0, String.class));
                break;
            }
            case 240105: {
                // The boolean from the subclass is boxed and returned as the call's result.
                return isReady();
            }
            case 240101: {
                onShow();
                break;
            }
            case 240104: {
                onClose();
                break;
            }
            case -99999986: {
                return new SparseArray<>();
            }
            default:
                break;
        }
        return null;
    }

    /**
     * 设置回调结果监听器
     * @param callback 回调监听器
     */
    public abstract void setCallback(ResultCallback callback);

    /**
     * 设置文本内容
     * @param text 文本内容
     */
    public abstract void setText(String text);

    /**
     * 是否准备就绪
     * @return 是否准备就绪
     */
    public abstract boolean isReady();

    /**
     * 显示时的回调
     */
    public abstract void onShow();

    /**
     * 关闭时的回调
     */
    public abstract void onClose();

}
