/*
 * When invoked, fetches an openlog from ReviewTracker's openlog service under the TapReview name.
 */
package com.taptap.sdk.review.internal

import com.taptap.sdk.kit.internal.openlog.ITapOpenlog

internal object ReviewLoggerHelper : () -> ITapOpenlog {
    override fun invoke(): ITapOpenlog = ReviewTracker.openLogService.obtainOpenlog("TapReview", "4.5.5")
}
