package app.imaging;

import java.util.Map;

/**
 * Callback that receives an object with its accompanying map.
 */
public interface MapHandler {

  /**
   * Handles an object together with a map.
   *
   * @param holder The object to handle.
   * @param map The accompanying map.
   */
  void handle(Object holder, Map map);
}
