// Stand-in for the host IDE's type of the same name (no registry serves it): only the members this project calls.
package oracle.adf.model.cube;

public final class CubicEdgeGenerationUtils {
  private CubicEdgeGenerationUtils() {
  }

  /** True for an isCDFQuery property of Boolean.TRUE or the text "true". */
  public static boolean isCDFQuery(Object property) {
    return property != null && Boolean.parseBoolean(property.toString());
  }
}
