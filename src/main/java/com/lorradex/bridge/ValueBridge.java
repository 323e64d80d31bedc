/*
 * Publishes a status code, level, label, ratio and enabled flag as a cached PluginValueSet of
 * Suppliers under slots 230001 to 230005. Its handle answers only the value-set request
 * (-99999986) and returns null for every other code. This bridge carries no commands, only
 * readable values. Each supplier calls its abstract getter at read time and boxes the primitive
 * result.
 */
package com.lorradex.bridge;

import android.util.SparseArray;

import com.lorradex.compat.CompatRange;
import com.lorradex.valueset.ValueSetBuilder;
import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.function.Function;
import java.util.function.Supplier;

/**
 * 数值模块 Bridge
 * 用于获取状态码、级别、标签、比例等信息
 */
@CompatRange(values = {0, 1, 25, 250})
public abstract class ValueBridge implements Function {

    // Filled lazily by getValueSet. Because the field is public, a value assigned from outside is
    // returned instead of one built by createValueSet.
    public PluginValueSet valueSet;

    // The first call builds the set and later calls return the same object; a null field triggers
    // a rebuild.
    public PluginValueSet getValueSet() {
        if (valueSet != null) {
            return valueSet;
        }
        return valueSet = createValueSet();
    }

    private PluginValueSet createValueSet() {
        final ValueSetBuilder builder = ValueSetBuilder.create();

        // Slots: 230001 level, 230002 status code, 230003 label, 230004 ratio, 230005 enabled
        // flag. They are put in a different order from their keys.
        builder.put(230002,
                new Supplier() {
                    @Override
                    public Object get() {
                        return getStatusCode();
                    }

                    // The int from the outer getter is boxed here; for example, a subclass
                    // returning 200 makes get() yield Integer 200.
                    public Integer getStatusCode() {
                        return ValueBridge.this.getStatusCode();
                    }

                }
        );
        builder.put(230001,
                new Supplier() {
                    @Override
                    public Object get() {
                        return getLevel();
                    }

                    public Integer getLevel() {
                        return ValueBridge.this.getLevel();
                    }

                }
        );
        builder.put(230003,
                new Supplier() {
                    @Override
                    public Object get() {
                        return getLabel();
                    }

                    public String getLabel() {
                        return ValueBridge.this.getLabel();
                    }

                }
        );
        builder.put(230004,
                new Supplier() {
                    @Override
                    public Object get() {
                        return getRatio();
                    }

                    // The double is boxed to Double, and isEnabled below boxes to Boolean the same
                    // way.
                    public Double getRatio() {
                        return ValueBridge.this.getRatio();
                    }

                }
        );
        builder.put(230005,
                new Supplier() {
                    @Override
                    public Object get() {
                        return isEnabled();
                    }

                    public Boolean isEnabled() {
                        return ValueBridge.this.isEnabled();
                    }

                }
        );
        return builder.build();
    }

    @Override
    public Object apply(Object o) {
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

        // Any code other than the value-set request, including 0, returns null.
        switch (what) {
            case -99999986: {
                return getValueSet().sparseArray();
            }
            default: {
                return null;
            }
        }
    }

    /**
     * 获取状态码
     *
     * @return 状态码
     */
    public abstract int getStatusCode();

    /**
     * 获取级别
     *
     * @return 级别
     */
    public abstract int getLevel();

    /**
     * 获取标签信息
     *
     * @return 标签信息
     */
    public abstract String getLabel();

    /**
     * 获取比例
     *
     * @return 比例
     */
    public abstract double getRatio();

    /**
     * 是否可用
     *
     * @return 是否可用
     */
    public abstract boolean isEnabled();
}
