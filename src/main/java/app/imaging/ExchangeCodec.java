package app.imaging;

/**
 * Encodes requests and decodes responses on a connection.
 */
public interface ExchangeCodec {

    /**
     * What makes codecs: a connection on a route that can be canceled.
     */
    interface CodecFactory {
        /**
         * Cancelling stops the connection; getRoute tells which route it was on.
         */
        void cancel();

        Route getRoute();
    }
}
