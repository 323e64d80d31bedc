/*
 * Builds a new TapHttp client with authorization enabled each time it is invoked.
 */
package com.taptap.sdk.review.internal

import com.taptap.sdk.kit.internal.http.TapHttp

internal object ReviewHttpHelper : () -> TapHttp {

    override fun invoke(): TapHttp = TapHttp.newBuilder("TapSDKCore", "4.5.5").enableAuthorization().build()
}
