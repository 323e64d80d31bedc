/*
 * Front end for a page-like container. The call code at -99999987 selects an abstract operation
 * such as closing, finishing, binding an Activity, showing a Dialog, setting listeners, changing
 * orientation or sending JSON. Raw Function arguments are wrapped in listener or callback types
 * before they reach the subclass. Codes not matched here fall through to UiBridgeBase.handle. The
 * value-set request returns a cached set of five Suppliers that read the root view, status code,
 * host, status bar height and extras from the subclass when invoked.
 */
package com.lorradex.bridge;

import android.app.Activity;
import android.app.Dialog;
import android.util.SparseArray;
import android.view.View;

import com.lorradex.compat.CompatRange;
import com.lorradex.container.ContainerCallback;
import com.lorradex.listener.CloseListener;
import com.lorradex.listener.EventListener;
import com.lorradex.listener.ShowListener;
import com.lorradex.result.ResultCallback;
import com.lorradex.valueset.ValueSetBuilder;
import com.lorradex.widget.WidgetRef;
import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import org.json.JSONObject;

/**
 * 页面模块 Bridge
 * 用于处理视图容器相关的方法
 */
@CompatRange(values = {0, 1, 25, 252})
public abstract class UiBridge extends UiBridgeBase {

    // Cache for the supplier set; it stays null until getValueSet first runs.
    public PluginValueSet valueSet;

    @Override
    public Object apply(Object o) {
        return handle((SparseArray) o);
    }

    // Builds the set on the first call; later calls reuse the same suppliers.
    public PluginValueSet getValueSet() {
        if (valueSet != null) {
            return valueSet;
        }
        return valueSet = createValueSet();
    }

    // Slots: 150001 root view, 150002 status code, 150003 host, 150004 status bar height, 150005
    // extras.
    private PluginValueSet createValueSet() {
        final ValueSetBuilder builder = ValueSetBuilder.create();

        builder.put(150001,
                new Supplier() {
                    @Override
                    public Object get() {
                        return getRootView();
                    }

                    public View getRootView() {
                        return UiBridge.this.getRootView();
                    }

                }
        );
        builder.put(150002,
                new Supplier() {
                    @Override
                    public Object get() {
                        return getStatusCode();
                    }

                    // The int from the outer getter is boxed to Integer so the supplier can return
                    // it as an Object. The status bar height supplier does the same.
                    public Integer getStatusCode() {
                        return UiBridge.this.getStatusCode();
                    }

                }
        );
        builder.put(150003,
                new Supplier() {
                    @Override
                    public Object get() {
                        return getHost();
                    }

                    public HostWidget getHost() {
                        return UiBridge.this.getHost();
                    }

                }
        );
        builder.put(150004,
                new Supplier() {
                    @Override
                    public Object get() {
                        return getStatusBarHeight();
                    }

                    public Integer getStatusBarHeight() {
                        return UiBridge.this.getStatusBarHeight();
                    }

                }
        );
        builder.put(150005,
                new Supplier() {
                    @Override
                    public Object get() {
                        return getExtras();
                    }

                    public Map<String, Object> getExtras() {
                        return UiBridge.this.getExtras();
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

        // The set is built once, and each case reads its positional arguments (slot 0, slot 1)
        // from it.
        final PluginValueSet valueSet = ValueSetBuilder.from(args)
                .build();
        // -99999987 处为调用编号，-99999986 表示请求本对象的值集合
        final int what = valueSet.intValue(-99999987);

        switch (what) {
            case 150116: {
                finish();
                break;
            }
            case 150104: {
                close();
                break;
            }
            case 150105: {
                reset();
                break;
            }
            case 150106: {
                // Takes two slots: slot 0 is the Activity, and slot 1 is a Function that becomes a
                // ResultCallback.
                bindActivity(
                        valueSet.objectValue(0, Activity.class),
                        new ResultCallback(valueSet.objectValue(1, Function.class))
                );
                break;
            }
            case 150110: {
                setOrientation(
                        valueSet.intValue(0)
                );
                break;
            }
            case 150111: {
                setShowListener(new ShowListener(valueSet.objectValue(0, Function.class)));
                break;
            }
            case 150102: {
                setCloseListener(new CloseListener(valueSet.objectValue(0, Function.class)));
                break;
            }
            case 150101: {
                setEventListener(new EventListener(valueSet.objectValue(0, Function.class)));
                break;
            }
            case 150108: {
                // Returns the CallbackBridge that the subclass creates for the Activity in slot 0,
                // straight to the caller.
                return attach(
                        valueSet.objectValue(0, Activity.class)
                );
            }
            case 150112: {
                setVisible(
                        valueSet.booleanValue(0)
                );
                break;
            }
            case 150109: {
                valueSet.objectValue(0, Activity.class);
                break;
            }
            case 150114: {
                setTitle(
                        valueSet.objectValue(0, String.class)
                );
                break;
            }
            case 150113: {
                return getContainer();
            }
            case 150107: {
                final Dialog dialog = valueSet.objectValue(0, Dialog.class);
                // A missing slot 1 becomes an empty Integer array, so showDialog never receives
                // null. For example, a call carrying only the Dialog in slot 0 passes new
                // Integer[0].
                final Integer[] parameters = valueSet.arrayValue(1, Integer.class);
                showDialog(dialog, parameters == null ? new Integer[0] : parameters);
                break;
            }
            case 150103: {
                setContainerCallback(new ContainerCallback(valueSet.objectValue(0, Function.class)));
                break;
            }
            case 150115: {
                sendJson(
                        valueSet.objectValue(0, JSONObject.class)
                );
                break;
            }
            case -99999986: {
                return getValueSet().sparseArray();
            }
            default: {
                // Unmatched codes go to the base handler with the original args, which it reads
                // again itself.
                return super.handle(args);
            }
        }
        // Operations with no result return null to the caller.
        return null;
    }

    // Result of code 150113, returned to the caller as is.
    public abstract WidgetRef getContainer();

    /**
     * 关闭容器
     */
    public abstract void close();

    // Read by the supplier in slot 150003 each time it is invoked.
    public abstract HostWidget getHost();

    // Boxed and exposed through slot 150002.
    public abstract int getStatusCode();

    /**
     * 获取根视图
     *
     * @return 根视图
     */
    public abstract View getRootView();

    // Called by code 150108; its result becomes the call's return value.
    public abstract CallbackBridge attach(Activity activity);

    public abstract void setOrientation(int orientation);

    public abstract void bindActivity(Activity activity, ResultCallback resultCallback);

    // When called through handle, layout is never null but may be empty.
    public abstract void showDialog(Dialog dialog, Integer[] layout);

    public abstract void setShowListener(ShowListener listener);

    public abstract void setEventListener(EventListener listener);

    public abstract void setCloseListener(CloseListener listener);

    public abstract void setContainerCallback(ContainerCallback callback);

    public abstract void setTitle(String title);

    public abstract void sendJson(JSONObject json);

    public abstract void setVisible(boolean visible);

    /**
     * 重置容器状态
     */
    public abstract void reset();

    /**
     * 获取类标识符
     *
     * @return String 类标识符
     */
    public abstract String getName();

    // Run by code 150116, which is separate from close at 150104.
    public abstract void finish();

    // Boxed and exposed through slot 150004.
    public abstract int getStatusBarHeight();

    // Exposed through slot 150005.
    public abstract Map<String, Object> getExtras();
}
