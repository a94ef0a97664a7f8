/*
 * Static float helpers for planar geometry: a point's distance to the farthest corner of a
 * rectangle, linear interpolation, and Euclidean distance. maxCornerDistance measures all four
 * corners with distance and keeps the largest through maxOfFour.
 */
package app.geometry;

public final class Geometry {

  /**
   * Example: point (0,0) and rectangle 0,0,3,4 give corner distances 0, 3, 5 and 4, so the result
   * is 5.
   */
  public static float maxCornerDistance(
    float offsetX, float offsetY, float left, float top, float right, float bottom) {
    float topLeft = distance(offsetX, offsetY, left, top);
    float topRight = distance(offsetX, offsetY, right, top);
    float bottomRight = distance(offsetX, offsetY, right, bottom);
    float bottomLeft = distance(offsetX, offsetY, left, bottom);
    return maxOfFour(topLeft, topRight, bottomRight, bottomLeft);
  }

  /**
   * An amount of 0 returns value1 and 1 returns value2; lerp(10, 20, 0.25) gives 0.75*10 + 0.25*20
   * = 12.5. Amounts outside 0..1 extrapolate.
   */
  public static float lerp(float value1, float value2, float amount) {
    return (1.0F - amount) * value1 + value2 * amount;
  }

  public static float distance(float x1, float y1, float x2, float y2) {
    return (float) Math.hypot(x2 - x1, y2 - y1);
  }

  private static float maxOfFour(float a, float b, float c, float d) {
    // With ties, a loses the strict comparison and the later branches return an equal value, so
    // the maximum is still returned.
    if (a > b && a > c && a > d) {
      return a;
    } else {
      return b > c && b > d ? b : (c > d ? c : d);
    }
  }

}
