/*
 * Stand-in for HMS Ads (com.huawei.hms.ads.VideoConfiguration), not the real SDK: the stand-in
 * plays no video, so the settings are taken and not used.
 */
package com.huawei.hms.ads;

public class VideoConfiguration {
    public static class Builder {
        public Builder setClickToFullScreenRequested(boolean requested) {
            return this;
        }

        public Builder setStartMuted(boolean muted) {
            return this;
        }

        public VideoConfiguration build() {
            return new VideoConfiguration();
        }
    }
}
