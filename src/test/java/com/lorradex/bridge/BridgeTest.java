/*
 * Drives each kind of bridge through apply with host-style SparseArrays and checks what reaches
 * the overridden methods and what comes back. The anonymous subclasses record the method name and
 * then its arguments into the shared calls list; RecordingUiBridge keeps a list of its own. A
 * value-set call returns a SparseArray of Suppliers, and supplied reads one entry at the moment of
 * the get, which lets the tests prove that values are read live. JUnit builds a new instance for
 * each test, so calls and appId start over, and Robolectric supplies the Activity, Dialog and
 * Bitmap.
 */
package com.lorradex.bridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorradex.container.ContainerCallback;
import com.lorradex.function.FunctionWrapper;
import com.lorradex.result.ResultCallback;
import com.lorradex.toggle.ToggleCallback;
import com.lorradex.value.ValueCallback;
import com.lorradex.view.ViewCallback;
import com.lorradex.view.ViewGroupCallback;
import com.lorradex.widget.WidgetInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class BridgeTest {

    /**
     * A flat log in which each name is followed by its arguments, so assertion indexes count names
     * and arguments alike.
     */
    private final List<Object> calls = new ArrayList<>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();
    /**
     * Stands in for the host's callback; its reply proves that a wrapper handed to a bridge
     * reaches this function.
     */
    private final Function<Object, Object> host = o -> "host got " + o;
    /**
     * Not final, so a test can change what getAppId returns after the value set exists.
     */
    private String appId = "app-1";

    // The SparseArray that a host sends: the call number at -99999987, arguments from 0.
    static SparseArray<Object> call(int what, Object... args) {
        // Arguments take keys from 0 upward and so never overlap the negative call-number key;
        // with no arguments, only the call number is present.
        final SparseArray<Object> array = new SparseArray<>();
        array.put(-99999987, what);
        for (int i = 0; i < args.length; i++) {
            array.put(i, args[i]);
        }
        return array;
    }

    private void record(Object... items) {
        calls.addAll(Arrays.asList(items));
    }

    private Object supplied(Object valueSet, int key) {
        // Throws ClassCastException if the set is not a SparseArray or the entry is not a
        // Supplier, and NullPointerException if the key is absent.
        return ((Supplier<?>) ((SparseArray<?>) valueSet).get(key)).get();
    }

    private final ActionBridge action = new ActionBridge() {
        @Override public void onShow() { record("show"); }
        @Override public void onHide() { record("hide"); }
    };

    private final CallbackBridge callback = new CallbackBridge() {
        @Override public void setCallback(ResultCallback callback) { record("setCallback", callback); }
        @Override public void setText(String text) { record("setText", text); }
        // Always ready, so the readiness call must answer Boolean.TRUE.
        @Override public boolean isReady() { return true; }
        @Override public void onShow() { record("show"); }
        @Override public void onClose() { record("close"); }
    };

    private final DeviceInfoBridge deviceInfo = new DeviceInfoBridge() {
        @Override public Map<String, String> getHeaders() { return Collections.singletonMap("k", "v"); }
        @Override public String getAppName() { return "name"; }
        @Override public String getChannel() { return "channel"; }
        @Override public String getNetworkType() { return "wifi"; }
        @Override public String getVersion() { return "1.0"; }
        @Override public String getUserAgent() { return "agent"; }
        // Reads the field at each call, which the live-supplier test depends on.
        @Override public String getAppId() { return appId; }
        @Override public String getOsVersion() { return "15"; }
        @Override public String getDeviceId() { return "device"; }
    };

    private final MediaBridge media = new MediaBridge() {
        @Override public void showBitmap(Bitmap bitmap, int location) { record("showBitmap", bitmap, location); }
        @Override public void bindFunction(FunctionWrapper wrapper) { record("bindFunction", wrapper); }
        @Override public void setFlag(boolean flag) { record("setFlag", flag); }
    };

    /**
     * Records into its own list rather than calls, so UI assertions index ui.calls.
     */
    private final RecordingUiBridge ui = new RecordingUiBridge();

    private final ValueBridge value = new ValueBridge() {
        @Override public int getStatusCode() { return 200; }
        @Override public int getLevel() { return 3; }
        @Override public String getLabel() { return "label"; }
        @Override public double getRatio() { return 0.5; }
        @Override public boolean isEnabled() { return true; }
    };

    /**
     * A single instance, so the test can check by identity that the bridge returns it.
     */
    private final WidgetInfo widgetInfo = new WidgetInfo();

    private final ViewBridge view = new ViewBridge() {
        @Override public WidgetInfo getWidgetInfo() { return widgetInfo; }
        @Override public Map<String, Object> getExtras() { return null; }
        @Override public String getTag() { return null; }
        @Override public int getVisibility() { return View.VISIBLE; }
        @Override public View getView() { return null; }
        @Override public void attachTo(ViewGroup viewGroup) { record("attachTo", viewGroup); }
        @Override public void attachToActivity(ViewGroup parent, Activity activity) { record("attachToActivity", parent, activity); }
        @Override public void setContainerCallback(ContainerCallback callback) { record("setContainerCallback", callback); }
        @Override public void setViewGroupCallback(ViewGroupCallback callback) { record("setViewGroupCallback", callback); }
        @Override public void setViewCallback(ViewCallback callback) { record("setViewCallback", callback); }
        @Override public void reset() { record("reset"); }
        @Override public View getParentView() { return null; }
    };

    @Test
    public void actionBridgeShowsAndHides() {
        // Both calls must return null and record show, then hide, in that order.
        assertNull(action.apply(call(222101)));
        assertNull(action.apply(call(222102)));
        assertEquals(Arrays.asList("show", "hide"), calls);
    }

    @Test
    public void callbackBridgeSetsTextAnswersReadyAndCallsTheHostBack() {
        callback.apply(call(240103, "hello"));
        assertEquals(Boolean.TRUE, callback.apply(call(240105)));
        // The host function goes in as the first argument, and setCallback receives a
        // ResultCallback that wraps it.
        callback.apply(call(240102, host));

        // The readiness call recorded nothing, so the wrapper sits at index 3, right after
        // setCallback.
        assertEquals(Arrays.asList("setText", "hello", "setCallback"), calls.subList(0, 3));
        // The wrapper's apply must reach host and return its reply.
        assertEquals("host got done", ((ResultCallback) calls.get(3)).apply("done"));
    }

    @Test
    public void deviceInfoBridgeSuppliesItsGettersLive() {
        // One value set serves every read below.
        final Object set = deviceInfo.apply(call(-99999986));
        assertEquals("app-1", supplied(set, 250001));
        // The change made after the set was built still shows on the next get, so the entry is a
        // Supplier over getAppId and not a stored string.
        appId = "app-2";
        assertEquals("app-2", supplied(set, 250001));
        assertEquals(Collections.singletonMap("k", "v"), supplied(set, 250006));
        assertEquals("device", supplied(set, 250007));
    }

    @Test
    public void mediaBridgeShowsBitmapsAndChoosesTheCallbackType() {
        final Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // The bitmap and the int location pass through as given and fill indexes 0 to 2.
        media.apply(call(170102, bitmap, 4));
        // The same number, with 1 and then 2 as the second argument; each call records
        // bindFunction and a wrapper, so the wrappers land at indexes 4 and 6.
        media.apply(call(140111, host, 1));
        media.apply(call(140111, host, 2));

        assertEquals(Arrays.asList("showBitmap", bitmap, 4, "bindFunction"), calls.subList(0, 4));
        // The int argument picks the wrapper type: 1 gives ToggleCallback and 2 gives
        // ValueCallback.
        assertTrue(calls.get(4) instanceof ToggleCallback);
        assertTrue(calls.get(6) instanceof ValueCallback);
        assertEquals("host got on", ((FunctionWrapper) calls.get(4)).apply("on"));
    }

    @Test
    public void uiBridgeShowsDialogsAttachesAndSuppliesItsValues() {
        final Dialog dialog = new Dialog(activity);
        final Integer[] layout = {1, 2};
        // With a layout given, showDialog receives the same array object.
        ui.apply(call(150107, dialog, layout));
        // With no layout, index 5 must hold an empty Integer array, not null.
        ui.apply(call(150107, dialog));
        assertEquals(Arrays.asList("showDialog", dialog, layout, "showDialog", dialog), ui.calls.subList(0, 5));
        assertArrayEquals(new Integer[0], (Integer[]) ui.calls.get(5));

        ui.callbackBridge = callback;
        // The call returns whatever attach returns, here the callback bridge by identity.
        assertSame(callback, ui.apply(call(150108, activity)));

        // The supplier reads getStatusCode when get runs, so it sees 404.
        ui.statusCode = 404;
        assertEquals(404, supplied(ui.apply(call(-99999986)), 150002));
    }

    @Test
    public void valueBridgeSuppliesBoxedValues() {
        final Object set = value.apply(call(-99999986));
        assertEquals(200, supplied(set, 230002));
        assertEquals(3, supplied(set, 230001));
        assertEquals("label", supplied(set, 230003));
        assertEquals(0.5, supplied(set, 230004));
        assertEquals(Boolean.TRUE, supplied(set, 230005));
    }

    @Test
    public void viewBridgeAttachesToActivityAndGivesWidgetInfo() {
        final ViewGroup parent = new FrameLayout(activity);
        assertNull(view.apply(call(110109, parent, activity)));
        assertEquals(Arrays.asList("attachToActivity", parent, activity), calls);
        assertSame(widgetInfo, view.apply(call(110110)));
    }

    @Test
    public void nullArgumentsAndUnknownNumbersGiveNull() {
        // A raw Function array lets one loop call apply on every kind of bridge.
        for (Function bridge : new Function[] {action, callback, deviceInfo, media, ui, value, view}) {
            // A null argument array must give null without reaching any method.
            assertNull(bridge.apply(null));
            // An unknown number must also give null and record nothing.
            assertNull(bridge.apply(call(12345, "ignored")));
        }
        assertTrue(calls.isEmpty());
        assertTrue(ui.calls.isEmpty());
    }

    @Test
    public void actionValueSetIsBuiltOnceWhileCallbackValueSetIsFresh() {
        // The action bridge must return the same set every time, while the callback bridge must
        // build a new one for each call.
        assertSame(action.apply(call(-99999986)), action.apply(call(-99999986)));
        assertNotSame(callback.apply(call(-99999986)), callback.apply(call(-99999986)));
    }

    @Test
    public void missingOrMistypedArgumentsReadAsZeroFalseOrNull() {
        // 42 is not a String, so the title reads as null.
        ui.apply(call(150114, 42));
        // With no argument, the visibility flag reads as false.
        ui.apply(call(150112));
        // A String where an int is read gives 0.
        ui.apply(call(150110, "left"));
        // A String is not a Dialog and int[] is not an Object[], so the dialog reads as null and
        // index 8 must hold an empty Integer array.
        ui.apply(call(150107, "not a dialog", new int[] {1}));
        assertEquals(Arrays.asList("setTitle", null, "setVisible", false, "setOrientation", 0, "showDialog", null),
                ui.calls.subList(0, 8));
        assertArrayEquals(new Integer[0], (Integer[]) ui.calls.get(8));
    }
}
