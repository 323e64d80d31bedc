/*
 * Adapts a view to the SparseArray call protocol. Call codes at -99999987 reset it, set view,
 * container or view-group callbacks, attach it to a ViewGroup with or without an Activity, or
 * return its WidgetInfo. Function arguments are wrapped in ViewCallback, ContainerCallback or
 * ViewGroupCallback before they reach the subclass. The value-set request returns a cached set of
 * Suppliers for the view, parent view, visibility and extras. Unmatched codes go to
 * UiBridgeBase.handle.
 */
package com.lorradex.bridge;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.lorradex.compat.CompatRange;
import com.lorradex.container.ContainerCallback;
import com.lorradex.valueset.ValueSetBuilder;
import com.lorradex.view.ViewCallback;
import com.lorradex.view.ViewGroupCallback;
import com.lorradex.widget.WidgetInfo;
import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

@CompatRange(values = {0, 1, 25, 13})
public abstract class ViewBridge extends UiBridgeBase {

    // Cache for the supplier set, filled on the first getValueSet call.
    public PluginValueSet valueSet;

    @Override
    public Object apply(Object o) {
        return handle((SparseArray) o);
    }

    // Builds the set once and then returns the same object; setting the public field to null
    // forces a rebuild.
    public PluginValueSet getValueSet() {
        if (valueSet != null) {
            return valueSet;
        }
        return valueSet = createValueSet();
    }

    // Slots: 110001 view, 110003 parent view, 110004 visibility, 110005 extras.
    private PluginValueSet createValueSet() {
        final ValueSetBuilder builder = ValueSetBuilder.create();

        builder.put(110001,
                new Supplier() {
                    @Override
                    public Object get() {
                        return getView();
                    }

                    public View getView() {
                        return ViewBridge.this.getView();
                    }

                }
        );

        builder.put(110003,
                new Supplier() {
                    @Override
                    public Object get() {
                        return getParentView();
                    }

                    public View getParentView() {
                        return ViewBridge.this.getParentView();
                    }

                }
        );


        builder.put(110004,
                new Supplier() {
                    @Override
                    public Object get() {
                        return getVisibility();
                    }

                    // The int visibility is boxed to Integer so the supplier can return it as an
                    // Object.
                    public Integer getVisibility() {
                        return ViewBridge.this.getVisibility();
                    }

                }
        );


        builder.put(110005,
                new Supplier() {
                    @Override
                    public Object get() {
                        return getExtras();
                    }

                    public Map<String, Object> getExtras() {
                        return ViewBridge.this.getExtras();
                    }

                }
        );
        return builder.build();
    }

    @Override
    public Object handle(SparseArray<Object> args) {
        if (args == null) {
            return null;
        }

        // The set is built once; slots 0 and 1 below are read from it.
        final PluginValueSet valueSet = ValueSetBuilder.from(args)
                .build();
        // -99999987 处为调用编号，-99999986 表示请求本对象的值集合
        final int what = valueSet.intValue(-99999987);

        switch (what) {
            case 110101: {
                reset();
                break;
            }
            case 110103: {
                setViewCallback(new ViewCallback(valueSet.objectValue(0, Function.class)));
                break;
            }

            case 110102: {
                setContainerCallback(new ContainerCallback(valueSet.objectValue(0, Function.class)));
                break;
            }
            case 110106: {
                setViewGroupCallback(new ViewGroupCallback(valueSet.objectValue(0, Function.class)));
                break;
            }
            // attachTo receives only the ViewGroup from slot 0. Code 110109 also passes an
            // Activity from slot 1.
            case 110108: {
                attachTo(
                        valueSet.objectValue(0, ViewGroup.class)
                );
                break;
            }
            case 110109: {
                attachToActivity(
                        valueSet.objectValue(0, ViewGroup.class),
                        valueSet.objectValue(1, Activity.class)
                );
                break;
            }
            case 110110: {
                // Apart from the value-set request, this is the only case that returns a non-null
                // value.
                return getWidgetInfo();
            }
            case -99999986: {
                return getValueSet().sparseArray();
            }
            default: {
                // Unmatched codes go to the base handler with the original args.
                return super.handle(args);
            }
        }
        return null;
    }

    // Returned as is by code 110110.
    public abstract WidgetInfo getWidgetInfo();

    /**
     * 获取当前实例的所有扩展字段
     *
     * @return 返回存储扩展字段的 Map
     */
    public abstract Map<String, Object> getExtras();

    /**
     * 获取视图的自定义标签
     *
     * @return 视图的标签
     */
    public abstract String getTag();

    /**
     * 获取当前视图的可见性状态
     *
     * @return 视图的可见性状态
     */
    public abstract int getVisibility();

    /**
     * 获取视图
     *
     * @return 视图
     */
    public abstract View getView();

    /**
     * 将当前视图附加到父容器中
     *
     * @param viewGroup 父容器
     */
    public abstract void attachTo(ViewGroup viewGroup);

    // Called by code 110109, with the parent from slot 0 and the activity from slot 1.
    public abstract void attachToActivity(ViewGroup parent, Activity activity);

    /**
     * 设置视图的事件回调
     *
     * @param containerCallback 事件回调接口
     */
    public abstract void setContainerCallback(ContainerCallback containerCallback);


    // Receives the Function from slot 0 of code 110106, wrapped in a ViewGroupCallback.
    public abstract void setViewGroupCallback(ViewGroupCallback viewGroupCallback);


    /**
     * 添加视图的回调
     */
    public abstract void setViewCallback(ViewCallback viewCallback);


    /**
     * 重置容器状态
     */
    public abstract void reset();


    /**
     * 获取视图的父容器视图
     *
     * @return 父容器视图
     */
    public abstract View getParentView();

}
