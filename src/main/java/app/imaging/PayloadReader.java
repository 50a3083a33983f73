/*
 * Returns a payload source's string, rejecting null through Preconditions.checkNotNull.
 */
package app.imaging;

public final class PayloadReader implements UtilityMarker {

  public static String readString(PayloadSource payloadSource) {
    String v = payloadSource.getString();
    Preconditions.checkNotNull(v);
    return v;
  }
}
