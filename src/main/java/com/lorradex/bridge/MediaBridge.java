/*
 * Handles media calls: showing a Bitmap at a given location, setting a flag, and binding a wrapped
 * Function. Code 140111 chooses between a ToggleCallback and a ValueCallback wrapper. Codes not
 * matched here go to BridgeBase.handle. The value set is taken once from BridgeBase.getValueSet
 * and then cached.
 */
package com.lorradex.bridge;

import android.graphics.Bitmap;
import android.util.SparseArray;

import com.lorradex.compat.CompatRange;
import com.lorradex.function.FunctionWrapper;
import com.lorradex.toggle.ToggleCallback;
import com.lorradex.value.ValueCallback;
import com.lorradex.valueset.ValueSetBuilder;
import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.function.Function;

/**
 * 媒体模块 Bridge
 * 用于处理图片显示等媒体操作
 */
@CompatRange(values = {0, 1, 25, 61})
public abstract class MediaBridge extends BridgeBase {

    // Cache of the base class's set, filled on the first getValueSet call.
    public PluginValueSet valueSet;

    @Override
    public Object apply(Object o) {
        return handle((SparseArray) o);
    }

    @Override
    public PluginValueSet getValueSet() {
        if (valueSet != null) {
            return valueSet;
        }
        return valueSet = createValueSet();
    }

    // Adds no entries of its own. It calls super explicitly because an unqualified getValueSet
    // would land back in the override and recurse.
    private PluginValueSet createValueSet() {
        return super.getValueSet();
    }

    @Override
    public Object handle(SparseArray<Object> args) {
        if (args == null) {
            return null;
        }

        final PluginValueSet valueSet = ValueSetBuilder.from(args)
                .build();
        // -99999987 处为调用编号，-99999986 表示请求本对象的值集合
        final int what = valueSet.intValue(-99999987);

        switch (what) {
            case 170102: {
                // Slot 0 holds the Bitmap and slot 1 the int location.
                showBitmap(
                        valueSet.objectValue(0, Bitmap.class),
                        valueSet.intValue(1)
                );
                break;
            }
            case 170101: {
                setFlag(
                        valueSet.booleanValue(0)
                );
                break;
            }
            case 170103: {
                bindFunction(new FunctionWrapper(valueSet.objectValue(0, Function.class)));
                break;
            }

            case 140111: {
                final Function function = valueSet.objectValue(0, Function.class);
                final FunctionWrapper wrapper;
                // Slot 1 selects the wrapper. A value of 1 gives a ToggleCallback; any other
                // value, for example 0, gives a ValueCallback. Both kinds are passed to
                // bindFunction.
                if (valueSet.intValue(1) == 1) {
                    wrapper = new ToggleCallback(function);
                } else {
                    wrapper = new ValueCallback(function);
                }
                bindFunction(wrapper);
                break;
            }

            case -99999986: {
                return getValueSet().sparseArray();
            }
            default: {
                // Unknown codes are handed to the base handler with the original args, not the set
                // built here.
                return super.handle(args);
            }
        }
        return null;
    }

    /**
     * 显示 Bitmap
     *
     * @param bitmap   要显示的 Bitmap
     * @param location 显示位置
     */
    public abstract void showBitmap(Bitmap bitmap, int location);

    public abstract void bindFunction(FunctionWrapper functionWrapper);

    public abstract void setFlag(boolean flag);

}
