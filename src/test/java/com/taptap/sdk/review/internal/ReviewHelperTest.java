/*
 * Checks two review helpers. ReviewHttpHelper.INSTANCE.invoke() must build a fresh authorized
 * TapHttp for module "TapSDKCore" on every call. ReviewLoggerHelper.INSTANCE.invoke() must get its
 * log from whichever TapOpenlogService ReviewTracker holds at that moment. A recording subclass of
 * the service appends each request to a list, which shows which service was asked and in what
 * order.
 */
package com.taptap.sdk.review.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.taptap.sdk.kit.internal.http.TapHttp;
import com.taptap.sdk.kit.internal.openlog.ITapOpenlog;
import com.taptap.sdk.kit.internal.openlog.TapOpenlogService;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ReviewHelperTest {

    @Test
    public void httpHelperBuildsANewAuthorizedClientAtEachCall() {
        final TapHttp http = ReviewHttpHelper.INSTANCE.invoke();
        assertEquals("TapSDKCore", http.module);
        assertEquals("4.5.5", http.version);
        assertTrue(http.authorization);
        // Two calls giving two distinct objects shows the client is never cached between calls.
        assertNotSame(http, ReviewHttpHelper.INSTANCE.invoke());
    }

    /**
     * JUnit 4 creates a new test instance per test method, so this list starts empty in each test.
     */
    private final List<String> asked = new ArrayList<>();

    private TapOpenlogService service(String name) {
        return new TapOpenlogService() {
            @Override
            public ITapOpenlog obtainOpenlog(String module, String version) {
                asked.add(name + ": " + module + " " + version);
                // Delegating to the real method returns a TapOpenlogService.Openlog, which lets
                // the cast below succeed.
                return super.obtainOpenlog(module, version);
            }
        };
    }

    @Test
    public void loggerHelperAsksTheServiceThatTheTrackerHoldsAtEachCall() {
        ReviewTracker.INSTANCE.setOpenLogService(service("first"));
        final TapOpenlogService.Openlog log = (TapOpenlogService.Openlog) ReviewLoggerHelper.INSTANCE.invoke();
        assertEquals("TapReview", log.module);
        assertEquals("4.5.5", log.version);

        // If the helper kept the first service or its log, "second" would never be recorded and
        // the list check would fail.
        ReviewTracker.INSTANCE.setOpenLogService(service("second"));
        ReviewLoggerHelper.INSTANCE.invoke();
        assertEquals(List.of("first: TapReview 4.5.5", "second: TapReview 4.5.5"), asked);
    }
}
