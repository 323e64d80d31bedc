// Stand-in for the review module's event log from its core kit, which is not part of this
// library. No server is reached.
package com.taptap.sdk.kit.internal.openlog;

public interface ITapOpenlog {
}
