// Stand-in for the Google Cast SDK's MediaInfo: a holder of the media a cast device is to play.
package com.google.android.gms.cast;

public class MediaInfo {

    public static final int STREAM_TYPE_BUFFERED = 1;

    private final String contentId;
    private final int streamType;
    private final String contentType;
    private final VastAdsRequest vmapAdsRequest;
    private final MediaMetadata metadata;

    private MediaInfo(Builder builder) {
        this.contentId = builder.contentId;
        this.streamType = builder.streamType;
        this.contentType = builder.contentType;
        this.vmapAdsRequest = builder.vmapAdsRequest;
        this.metadata = builder.metadata;
    }

    public String getContentId() {
        return contentId;
    }

    public int getStreamType() {
        return streamType;
    }

    public String getContentType() {
        return contentType;
    }

    public VastAdsRequest getVmapAdsRequest() {
        return vmapAdsRequest;
    }

    public MediaMetadata getMetadata() {
        return metadata;
    }

    public static class Builder {

        private final String contentId;
        private int streamType;
        private String contentType;
        private VastAdsRequest vmapAdsRequest;
        private MediaMetadata metadata;

        public Builder(String contentId) {
            this.contentId = contentId;
        }

        public Builder setStreamType(int streamType) {
            this.streamType = streamType;
            return this;
        }

        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setVmapAdsRequest(VastAdsRequest vmapAdsRequest) {
            this.vmapAdsRequest = vmapAdsRequest;
            return this;
        }

        public Builder setMetadata(MediaMetadata metadata) {
            this.metadata = metadata;
            return this;
        }

        public MediaInfo build() {
            return new MediaInfo(this);
        }
    }
}
