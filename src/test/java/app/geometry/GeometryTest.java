package app.geometry;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GeometryTest {

  @Test public void maxCornerDistancePicksTheFarthestCorner() {
    // From (0, 0) to corner (3, 4) is a 3-4-5 triangle.
    assertEquals(5f, Geometry.maxCornerDistance(0, 0, 0, 0, 3, 4), 1e-6);
    // From the bottom-right corner the farthest is the top-left one.
    assertEquals(5f, Geometry.maxCornerDistance(3, 4, 0, 0, 3, 4), 1e-6);
    // From the centre all four are equally far.
    assertEquals(2.5f, Geometry.maxCornerDistance(1.5f, 2, 0, 0, 3, 4), 1e-6);
  }

  @Test public void lerpBlendsLinearly() {
    assertEquals(2f, Geometry.lerp(2, 4, 0), 0);
    assertEquals(4f, Geometry.lerp(2, 4, 1), 0);
    // t of 0.5 gives the midpoint of 2 and 4.
    assertEquals(3f, Geometry.lerp(2, 4, 0.5f), 0);
  }
}
