/*
 * Freezes an ImageRequestBuilder's state into final fields. The constructor reads every field
 * through the builder's static accessor of the matching name, in declaration order, and keeps each
 * result as given. Nothing here validates, defaults or converts a value, so any range rules on
 * sizes, crop, rotation, counts or quality are up to the builder.
 */
package app.imaging;

import java.util.List;

/**
 * An image request as its builder left it. Every field is final; a new builder made from the
 * request copies them back.
 */
public final class ImageRequest {
    public final String sourceId;
    public final String path;
    public final String label;
    public final int category;
    public final int width;
    public final int height;
    public final String tag;
    public final ImageTarget target;
    public final String contentType;
    public final String description;
    public final int quality;
    /**
     * Headers and payload are stored by reference. Final only stops reassignment, so the list or
     * array contents can still change through another holder of the same object.
     */
    public final List headers;
    public final ImageTransform transform;
    public final long deadlineMillis;
    public final int maxWidth;
    public final int maxHeight;
    public final float aspectRatio;
    public final int retryCount;
    public final float scale;
    public final byte[] payload;
    public final int rotationDegrees;
    /**
     * The decoder, like target and transform, is a shared reference, not a copy.
     */
    public final FrameDecoder decoder;
    public final int frameIndex;
    public final int cropTop;
    public final int cropBottom;
    public final int minWidth;
    public final int minHeight;
    public final int pageCount;
    public final int flags;

    /**
     * Each accessor is called once, here, so the request does not see later changes to the
     * builder's fields. The exception is changes made inside objects that both of them share.
     */
    public ImageRequest(ImageRequestBuilder builder, BuilderAccess options) {
        this.sourceId = ImageRequestBuilder.sourceIdOf(builder);
        this.path = ImageRequestBuilder.pathOf(builder);
        this.label = ImageRequestBuilder.labelOf(builder);
        this.category = ImageRequestBuilder.categoryOf(builder);
        this.width = ImageRequestBuilder.widthOf(builder);
        this.height = ImageRequestBuilder.heightOf(builder);
        this.tag = ImageRequestBuilder.tagOf(builder);
        this.target = ImageRequestBuilder.targetOf(builder);
        this.contentType = ImageRequestBuilder.contentTypeOf(builder);
        this.description = ImageRequestBuilder.descriptionOf(builder);
        this.quality = ImageRequestBuilder.qualityOf(builder);
        this.headers = ImageRequestBuilder.headersOf(builder);
        this.transform = ImageRequestBuilder.transformOf(builder);
        this.deadlineMillis = ImageRequestBuilder.deadlineMillisOf(builder);
        this.maxWidth = ImageRequestBuilder.maxWidthOf(builder);
        this.maxHeight = ImageRequestBuilder.maxHeightOf(builder);
        this.aspectRatio = ImageRequestBuilder.aspectRatioOf(builder);
        this.retryCount = ImageRequestBuilder.retryCountOf(builder);
        this.scale = ImageRequestBuilder.scaleOf(builder);
        this.payload = ImageRequestBuilder.payloadOf(builder);
        this.rotationDegrees = ImageRequestBuilder.rotationDegreesOf(builder);
        this.decoder = ImageRequestBuilder.decoderOf(builder);
        this.frameIndex = ImageRequestBuilder.frameIndexOf(builder);
        this.cropTop = ImageRequestBuilder.cropTopOf(builder);
        this.cropBottom = ImageRequestBuilder.cropBottomOf(builder);
        this.minWidth = ImageRequestBuilder.minWidthOf(builder);
        this.minHeight = ImageRequestBuilder.minHeightOf(builder);
        this.pageCount = ImageRequestBuilder.pageCountOf(builder);
        this.flags = ImageRequestBuilder.flagsOf(builder);
    }
}
