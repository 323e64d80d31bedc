// Stand-in for the core kit's service that hands out event logs, which is not part of this
// library. The logs it gives keep their module and version and send nothing: no server is
// reached.
package com.taptap.sdk.kit.internal.openlog;

public class TapOpenlogService {

    public ITapOpenlog obtainOpenlog(String module, String version) {
        return new Openlog(module, version);
    }

    public static final class Openlog implements ITapOpenlog {

        public final String module;

        public final String version;

        Openlog(String module, String version) {
            this.module = module;
            this.version = version;
        }
    }
}
