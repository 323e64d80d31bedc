/*
 * Holds a single shared open-log service that anyone can replace; Kotlin creates it when the
 * object is first accessed.
 */
package com.taptap.sdk.review.internal

import com.taptap.sdk.kit.internal.openlog.TapOpenlogService

internal object ReviewTracker {

    /**
     * The service that ReviewLoggerHelper asks for its log; it may be replaced at any time.
     */
    var openLogService = TapOpenlogService()
}
