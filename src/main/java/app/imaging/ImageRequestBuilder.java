/*
 * Gathers the settings of one image request in public mutable fields and passes itself to
 * ImageRequest in build. An instance starts either from fixed defaults or from every field of an
 * existing request. It is then changed through setters that each return the same instance, so
 * calls can be chained, and it can be read field by field through the static readers. No setter
 * checks its argument.
 */
package app.imaging;

import java.util.List;

public final class ImageRequestBuilder {
    /**
     * Held as text; setSourceIdNumber fills it from an int instead.
     */
    public String sourceId;
    public String path;
    public String label;
    public int category;
    public int width;
    public int height;
    public String tag;
    public ImageTarget target;
    public String contentType;
    public String description;
    public int quality;
    /**
     * Raw List with no element type, so nothing here checks what the list holds.
     */
    public List headers;
    public ImageTransform transform;
    public long deadlineMillis;
    public int maxWidth;
    public int maxHeight;
    public float aspectRatio;
    public int retryCount;
    public float scale;
    public byte[] payload;
    public int rotationDegrees;
    public FrameDecoder decoder;
    public int frameIndex;
    public int cropTop;
    public int cropBottom;
    public int minWidth;
    public int minHeight;
    public int pageCount;
    public int flags;

    /**
     * Sets width, height, quality, maxWidth, maxHeight, aspectRatio, rotationDegrees, frameIndex,
     * cropTop, cropBottom and pageCount to -1, and sets flags to 0, which equals its Java default.
     * Every field not named here keeps its Java default: null for references and 0 for category,
     * retryCount, minWidth and minHeight, so the minimums start at 0 while the maximums start at
     * -1.
     */
    public ImageRequestBuilder() {
        width = -1;
        height = -1;
        quality = -1;
        // Long.MAX_VALUE is the largest long, so no real timestamp compares later than this
        // starting deadline.
        deadlineMillis = Long.MAX_VALUE;
        maxWidth = -1;
        maxHeight = -1;
        aspectRatio = -1.0f;
        // Scale starts at 1.0f, the factor that leaves a size unchanged, unlike the -1 starting
        // values around it.
        scale = 1.0f;
        rotationDegrees = -1;
        frameIndex = -1;
        cropTop = -1;
        cropBottom = -1;
        pageCount = -1;
        flags = 0;
    }

    /**
     * Copies all 29 fields from request one to one; none of the no-argument defaults are applied,
     * so each field holds exactly what request held, including nulls and zeros.
     */
    public ImageRequestBuilder(ImageRequest request, BuilderAccess options) {
        this.sourceId = request.sourceId;
        this.path = request.path;
        this.label = request.label;
        this.category = request.category;
        this.width = request.width;
        this.height = request.height;
        this.tag = request.tag;
        this.target = request.target;
        this.contentType = request.contentType;
        this.description = request.description;
        this.quality = request.quality;
        // The headers list here and the payload array below are shared by reference, so changes to
        // their contents through either object show in the other.
        this.headers = request.headers;
        this.transform = request.transform;
        this.deadlineMillis = request.deadlineMillis;
        this.maxWidth = request.maxWidth;
        this.maxHeight = request.maxHeight;
        this.aspectRatio = request.aspectRatio;
        this.retryCount = request.retryCount;
        this.scale = request.scale;
        this.payload = request.payload;
        this.rotationDegrees = request.rotationDegrees;
        this.decoder = request.decoder;
        this.frameIndex = request.frameIndex;
        this.cropTop = request.cropTop;
        this.cropBottom = request.cropBottom;
        this.minWidth = request.minWidth;
        this.minHeight = request.minHeight;
        this.pageCount = request.pageCount;
        this.flags = request.flags;
    }

    // Static readers for each field of a builder.
    public static float aspectRatioOf(ImageRequestBuilder builder) {
        // Like every reader below, returns the field as stored with no null check on builder, so a
        // null argument throws NullPointerException.
        return builder.aspectRatio;
    }

    public static String tagOf(ImageRequestBuilder builder) {
        return builder.tag;
    }

    public static String contentTypeOf(ImageRequestBuilder builder) {
        return builder.contentType;
    }

    public static String sourceIdOf(ImageRequestBuilder builder) {
        return builder.sourceId;
    }

    public static String pathOf(ImageRequestBuilder builder) {
        return builder.path;
    }

    public static String labelOf(ImageRequestBuilder builder) {
        return builder.label;
    }

    public static String descriptionOf(ImageRequestBuilder builder) {
        return builder.description;
    }

    public static List headersOf(ImageRequestBuilder builder) {
        return builder.headers;
    }

    /**
     * Returns the builder's own array object, so writing into it changes the builder's payload.
     */
    public static byte[] payloadOf(ImageRequestBuilder builder) {
        return builder.payload;
    }

    public static float scaleOf(ImageRequestBuilder builder) {
        return builder.scale;
    }

    public static int pageCountOf(ImageRequestBuilder builder) {
        return builder.pageCount;
    }

    public static int widthOf(ImageRequestBuilder builder) {
        return builder.width;
    }

    public static int frameIndexOf(ImageRequestBuilder builder) {
        return builder.frameIndex;
    }

    public static int flagsOf(ImageRequestBuilder builder) {
        return builder.flags;
    }

    public static int minWidthOf(ImageRequestBuilder builder) {
        return builder.minWidth;
    }

    public static int minHeightOf(ImageRequestBuilder builder) {
        return builder.minHeight;
    }

    public static int maxHeightOf(ImageRequestBuilder builder) {
        return builder.maxHeight;
    }

    public static int qualityOf(ImageRequestBuilder builder) {
        return builder.quality;
    }

    public static int cropBottomOf(ImageRequestBuilder builder) {
        return builder.cropBottom;
    }

    public static int heightOf(ImageRequestBuilder builder) {
        return builder.height;
    }

    public static int retryCountOf(ImageRequestBuilder builder) {
        return builder.retryCount;
    }

    public static int cropTopOf(ImageRequestBuilder builder) {
        return builder.cropTop;
    }

    public static int categoryOf(ImageRequestBuilder builder) {
        return builder.category;
    }

    public static int rotationDegreesOf(ImageRequestBuilder builder) {
        return builder.rotationDegrees;
    }

    public static int maxWidthOf(ImageRequestBuilder builder) {
        return builder.maxWidth;
    }

    /**
     * Returns Long.MAX_VALUE for a builder from the no-argument constructor until
     * setDeadlineMillis is called.
     */
    public static long deadlineMillisOf(ImageRequestBuilder builder) {
        return builder.deadlineMillis;
    }

    public static FrameDecoder decoderOf(ImageRequestBuilder builder) {
        return builder.decoder;
    }

    public static ImageTransform transformOf(ImageRequestBuilder builder) {
        return builder.transform;
    }

    public static ImageTarget targetOf(ImageRequestBuilder builder) {
        return builder.target;
    }

    /**
     * Stores the decimal text of the number, for example 42 becomes "42" and -7 becomes "-7",
     * replacing any value given earlier through setSourceId.
     */
    public final ImageRequestBuilder setSourceIdNumber(int targetId) {
        this.sourceId = Integer.toString(targetId);
        return this;
    }

    /**
     * Replaces any value from setSourceIdNumber; null is stored as given.
     */
    public final ImageRequestBuilder setSourceId(String sourceId) {
        this.sourceId = sourceId;
        return this;
    }

    public final ImageRequestBuilder setPath(String path) {
        this.path = path;
        return this;
    }

    public final ImageRequestBuilder setLabel(String label) {
        this.label = label;
        return this;
    }

    public final ImageRequestBuilder setCategory(int category) {
        this.category = category;
        return this;
    }

    /**
     * The value is stored unchecked; passing -1 puts width back to what the no-argument
     * constructor gives it.
     */
    public final ImageRequestBuilder setWidth(int width) {
        this.width = width;
        return this;
    }

    public final ImageRequestBuilder setHeight(int height) {
        this.height = height;
        return this;
    }

    public final ImageRequestBuilder setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public final ImageRequestBuilder setTarget(ImageTarget target) {
        this.target = target;
        return this;
    }

    public final ImageRequestBuilder setContentType(String contentType) {
        this.contentType = contentType;
        return this;
    }

    public final ImageRequestBuilder setDescription(String description) {
        this.description = description;
        return this;
    }

    public final ImageRequestBuilder setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    /**
     * Keeps the caller's list itself, so later changes the caller makes to that list show in this
     * builder.
     */
    public final ImageRequestBuilder setHeaders(List headers) {
        this.headers = headers;
        return this;
    }

    public final ImageRequestBuilder setTransform(ImageTransform transform) {
        this.transform = transform;
        return this;
    }

    public final ImageRequestBuilder setDeadlineMillis(long deadlineMillis) {
        this.deadlineMillis = deadlineMillis;
        return this;
    }

    public final ImageRequestBuilder setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    public final ImageRequestBuilder setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }

    public final ImageRequestBuilder setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        return this;
    }

    public final ImageRequestBuilder setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public final ImageRequestBuilder setScale(float scale) {
        this.scale = scale;
        return this;
    }

    /**
     * Keeps the caller's array itself, so later writes into it by the caller show in this builder.
     */
    public final ImageRequestBuilder setPayload(byte[] payload) {
        this.payload = payload;
        return this;
    }

    public final ImageRequestBuilder setRotationDegrees(int rotationDegrees) {
        this.rotationDegrees = rotationDegrees;
        return this;
    }

    public final ImageRequestBuilder setDecoder(FrameDecoder decoder) {
        this.decoder = decoder;
        return this;
    }

    public final ImageRequestBuilder setFrameIndex(int frameIndex) {
        this.frameIndex = frameIndex;
        return this;
    }

    public final ImageRequestBuilder setCropTop(int cropTop) {
        this.cropTop = cropTop;
        return this;
    }

    public final ImageRequestBuilder setCropBottom(int cropBottom) {
        this.cropBottom = cropBottom;
        return this;
    }

    public final ImageRequestBuilder setMinWidth(int minWidth) {
        this.minWidth = minWidth;
        return this;
    }

    public final ImageRequestBuilder setMinHeight(int minHeight) {
        this.minHeight = minHeight;
        return this;
    }

    public final ImageRequestBuilder setPageCount(int pageCount) {
        this.pageCount = pageCount;
        return this;
    }

    /**
     * Replaces all flag bits at once rather than combining them with earlier ones; for example
     * setFlags(1) then setFlags(4) leaves 4, not 5.
     */
    public final ImageRequestBuilder setFlags(int flags) {
        this.flags = flags;
        return this;
    }

    /**
     * Passes this builder and a null second argument to ImageRequest. Nothing here resets the
     * builder, so later setters followed by another build start from the values already set.
     */
    public final ImageRequest build() {
        return new ImageRequest(this, null);
    }
}
