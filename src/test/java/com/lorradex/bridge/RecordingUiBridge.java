/*
 * Implements every UiBridge method for tests: action methods log their name and arguments into
 * calls, and getters answer from public fields or fixed values. Tests set statusCode and
 * callbackBridge before a call to control what getStatusCode and attach return, and container
 * stays one instance so that identity checks hold. No getter except getContainer logs anything, so
 * reading values never shifts the indexes that tests assert on.
 */
package com.lorradex.bridge;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.lorradex.container.ContainerCallback;
import com.lorradex.listener.CloseListener;
import com.lorradex.listener.EventListener;
import com.lorradex.listener.ShowListener;
import com.lorradex.result.ResultCallback;
import com.lorradex.widget.WidgetRef;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * A UiBridge that records each call, its name then its arguments, and answers from its fields.
 * Used by the tests and by the example.
 */
public class RecordingUiBridge extends UiBridge {

    /**
     * Public so that tests can index it directly; entries run name, then arguments, and are not
     * grouped.
     */
    public final List<Object> calls = new ArrayList<>();
    /**
     * getContainer returns this same object every time.
     */
    public final WidgetRef container = new WidgetRef();
    /**
     * Null until a test sets it, so attach returns null by default.
     */
    public CallbackBridge callbackBridge;
    /**
     * Zero unless a test sets it; getStatusCode reads it on every call.
     */
    public int statusCode;

    private void record(Object... items) {
        calls.addAll(Arrays.asList(items));
    }

    @Override public WidgetRef getContainer() { record("getContainer"); return container; }
    @Override public void close() { record("close"); }
    /**
     * Tests have no host widget, so callers get null.
     */
    @Override public HostWidget getHost() { return null; }
    @Override public int getStatusCode() { return statusCode; }
    @Override public View getRootView() { return null; }
    /**
     * Logs the activity, though the answer comes from callbackBridge.
     */
    @Override public CallbackBridge attach(Activity activity) { record("attach", activity); return callbackBridge; }
    @Override public void setOrientation(int orientation) { record("setOrientation", orientation); }
    @Override public void bindActivity(Activity activity, ResultCallback callback) { record("bindActivity", activity, callback); }
    @Override public void showDialog(Dialog dialog, Integer[] layout) { record("showDialog", dialog, layout); }
    @Override public void setShowListener(ShowListener listener) { record("setShowListener", listener); }
    @Override public void setEventListener(EventListener listener) { record("setEventListener", listener); }
    @Override public void setCloseListener(CloseListener listener) { record("setCloseListener", listener); }
    @Override public void setContainerCallback(ContainerCallback callback) { record("setContainerCallback", callback); }
    @Override public void setTitle(String title) { record("setTitle", title); }
    @Override public void sendJson(JSONObject json) { record("sendJson", json); }
    @Override public void setVisible(boolean visible) { record("setVisible", visible); }
    @Override public void reset() { record("reset"); }
    @Override public String getName() { return "recording"; }
    @Override public void finish() { record("finish"); }
    @Override public int getStatusBarHeight() { return 0; }
    @Override public Map<String, Object> getExtras() { return null; }
}
