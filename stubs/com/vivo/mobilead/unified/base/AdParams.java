// Stand-in for the vivo ad SDK's request settings, meant for its ad server, which is not rebuilt.
package com.vivo.mobilead.unified.base;

public class AdParams {
    public static class Builder {
        /**
         * Values are dropped here; the real builder stores them.
         */
        public Builder(String positionId) { }
        public Builder setFetchTimeout(int millis) { return this; }
        public Builder setSplashOrientation(int orientation) { return this; }
        public Builder setWxAppid(String wxAppid) { return this; }
        public AdParams build() { return new AdParams(); }
    }
}
