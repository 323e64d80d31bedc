// Stand-in for the review module's HTTP client from its core kit, which is not part of this
// library. It keeps how it was built and sends nothing: no server is reached.
package com.taptap.sdk.kit.internal.http;

public final class TapHttp {

    public final String module;

    public final String version;

    public final boolean authorization;

    private TapHttp(String module, String version, boolean authorization) {
        this.module = module;
        this.version = version;
        this.authorization = authorization;
    }

    public static Builder newBuilder(String module, String version) {
        return new Builder(module, version);
    }

    public static final class Builder {

        private final String module;

        private final String version;

        private boolean authorization;

        private Builder(String module, String version) {
            this.module = module;
            this.version = version;
        }

        public Builder enableAuthorization() {
            authorization = true;
            return this;
        }

        public TapHttp build() {
            return new TapHttp(module, version, authorization);
        }
    }
}
