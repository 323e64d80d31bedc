// Stand-in for the ad SDK host's value set interface, which is outside code that can't be had
// here. It holds only the members that this library calls; ValueSetBuilder implements it.
package com.bykv.vk.openvk.api.proto;

import android.util.SparseArray;

public interface PluginValueSet {

    int intValue(int key);

    boolean booleanValue(int key);

    <T> T objectValue(int key, Class<T> type);

    <T> T[] arrayValue(int key, Class<T> type);

    SparseArray<Object> sparseArray();
}
