/*
 * Exposes app, device, network and channel details to a caller that speaks in SparseArray
 * messages. On the value-set request code (-99999986) it returns a cached PluginValueSet whose
 * slots 250001 to 250009 each hold a Supplier. Every other code returns null. Each Supplier
 * forwards to one of the abstract getters, so the subclass supplies the data. The value is
 * produced when the caller invokes the supplier, not when the set is built.
 */
package com.lorradex.bridge;

import android.util.SparseArray;

import com.lorradex.compat.CompatRange;
import com.lorradex.valueset.ValueSetBuilder;
import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * 设备信息模块 Bridge
 * 用于获取应用、设备、网络和渠道信息
 */
@CompatRange(values = {0, 1, 25, 20})
public abstract class DeviceInfoBridge implements Function {

    // The cached set of info getters.
    public PluginValueSet valueSet;

    // Builds the supplier set once and then reuses it. The suppliers are never recreated, but the
    // values they return can change between reads. Setting the public field to null forces a
    // rebuild on the next call.
    public PluginValueSet getValueSet() {
        if (valueSet != null) {
            return valueSet;
        }
        return valueSet = createValueSet();
    }

    // Slots map one to one onto getters: 250001 app id, 250002 version, 250003 user agent, 250004
    // channel, 250005 network type, 250006 headers, 250007 device id, 250008 OS version, 250009
    // app name.
    private PluginValueSet createValueSet() {
        final ValueSetBuilder builder = ValueSetBuilder.create();

        builder.put(250001,
                new Supplier() {
                    @Override
                    public Object get() {
                        return getAppId();
                    }

                    // Inside the anonymous class, an unqualified getAppId() means this inner
                    // method. That is why it calls through DeviceInfoBridge.this; without the
                    // qualifier it would call itself endlessly. The same pattern holds in every
                    // supplier below.
                    public String getAppId() {
                        return DeviceInfoBridge.this.getAppId();
                    }

                }
        );

        builder.put(250002,
                new Supplier() {
                    @Override
                    public Object get() {
                        return getVersion();
                    }

                    public String getVersion() {
                        return DeviceInfoBridge.this.getVersion();
                    }

                }
        );
        builder.put(250003,
                new Supplier() {
                    @Override
                    public Object get() {
                        return getUserAgent();
                    }

                    public String getUserAgent() {
                        return DeviceInfoBridge.this.getUserAgent();
                    }

                }
        );
        builder.put(250004,
                new Supplier() {
                    @Override
                    public Object get() {
                        return getChannel();
                    }

                    public String getChannel() {
                        return DeviceInfoBridge.this.getChannel();
                    }

                }
        );

        // This is the only slot whose supplier yields something other than a String: the Map from
        // getHeaders.
        builder.put(250006,
                new Supplier() {
                    @Override
                    public Object get() {
                        return getHeaders();
                    }

                    public Map<String, String> getHeaders() {
                        return DeviceInfoBridge.this.getHeaders();
                    }

                }
        );

        builder.put(250005,
                new Supplier() {
                    @Override
                    public Object get() {
                        return getNetworkType();
                    }

                    public String getNetworkType() {
                        return DeviceInfoBridge.this.getNetworkType();
                    }

                }
        );
        builder.put(250007,
                new Supplier() {
                    @Override
                    public Object get() {
                        return getDeviceId();
                    }

                    public String getDeviceId() {
                        return DeviceInfoBridge.this.getDeviceId();
                    }

                }
        );
        builder.put(250008,
                new Supplier() {
                    @Override
                    public Object get() {
                        return getOsVersion();
                    }

                    public String getOsVersion() {
                        return DeviceInfoBridge.this.getOsVersion();
                    }

                }
        );
        builder.put(250009,
                new Supplier() {
                    @Override
                    public Object get() {
                        return getAppName();
                    }

                    public String getAppName() {
                        return DeviceInfoBridge.this.getAppName();
                    }

                }
        );
        // The built set holds the suppliers themselves, so no getter runs while it is being built.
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

        // Only the value-set request returns anything. Every other code returns null, so these
        // details are reachable only through the suppliers.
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
     * 获取请求头
     *
     * @return Map<String, String> 请求头映射表
     */
    public abstract Map<String, String> getHeaders();

    /**
     * 获取应用名称
     *
     * @return 应用名称
     */
    public abstract String getAppName();

    /**
     * 获取渠道标识
     *
     * @return 渠道标识
     */
    public abstract String getChannel();

    /**
     * 获取网络类型
     *
     * @return 网络类型
     */
    public abstract String getNetworkType();


    /**
     * 获取应用版本号
     *
     * @return 应用版本号
     */
    public abstract String getVersion();

    /**
     * 获取 User-Agent
     *
     * @return User-Agent
     */
    public abstract String getUserAgent();

    /**
     * 获取应用ID
     *
     * @return 应用ID
     */
    public abstract String getAppId();

    /**
     * 获取 OS 版本号
     *
     * @return OS 版本号
     */
    public abstract String getOsVersion();

    /**
     * 获取设备ID
     *
     * @return 设备ID
     */
    public abstract String getDeviceId();
}
