package util;

/**
 * Null-handling helpers; this class can't be instantiated.
 */
public final class ObjectChecks {

  private ObjectChecks() {}

  /**
   * Returns the reference, or throws NullPointerException when it is null.
   */
  public static Object checkNotNull(Object reference) {
    if (reference == null) {
      throw new NullPointerException();
    }
    return reference;
  }

  /**
   * Null-safe equality: two nulls are equal.
   */
  public static boolean equal(Object a, Object b) {
    // When a is not null, its equals decides.
    return a == null ? b == null : a.equals(b);
  }
}
