// Stand-in for the host IDE's type of the same name (no registry serves it): only the members this project calls.
package oracle.adfdt.view.unified.binding.util;

public final class PrimitivesUtils {
  private PrimitivesUtils() {
  }

  /** A class name of a java.lang.Number subtype. */
  public static boolean isNumberType(String javaTypeName) {
    return isA(javaTypeName, Number.class);
  }

  /** A class name of a java.util.Date or java.time.temporal.Temporal subtype. */
  public static boolean isDateType(String javaTypeName) {
    return isA(javaTypeName, java.util.Date.class) || isA(javaTypeName, java.time.temporal.Temporal.class);
  }

  private static boolean isA(String javaTypeName, Class<?> type) {
    try {
      return javaTypeName != null && type.isAssignableFrom(Class.forName(javaTypeName));
    } catch (ClassNotFoundException e) {
      return false;
    }
  }
}
