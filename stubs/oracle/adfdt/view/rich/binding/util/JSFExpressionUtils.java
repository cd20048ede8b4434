// Stand-in for the host IDE's type of the same name (no registry serves it): only the members this project calls.
package oracle.adfdt.view.rich.binding.util;

public final class JSFExpressionUtils {
  private static final String BINDINGS = "bindings.";

  private JSFExpressionUtils() {
  }

  /** {"row", "Name"} gives #{row.Name}; null parts are left out. */
  public static String createExpression(String[] parts) {
    StringBuilder expression = new StringBuilder("#{");
    for (String part: parts) {
      if (part == null)
        continue;
      if (expression.length() > 2)
        expression.append('.');
      expression.append(part);
    }
    return expression.append('}').toString();
  }

  /** ("Graph1", "collectionModel") gives #{bindings.Graph1.collectionModel}. */
  public static String createBaseExpression(String bindingId, String property) {
    return createExpression(new String[] { "bindings", bindingId, property });
  }

  /** The name right after "bindings.", null when there is none. */
  public static String getBindingIdFromExpression(String expression) {
    int start = expression != null ? expression.indexOf(BINDINGS) : -1;
    if (start < 0)
      return null;
    start += BINDINGS.length();
    int end = start;
    while (end < expression.length() && expression.charAt(end) != '.' && expression.charAt(end) != '}')
      end++;
    return expression.substring(start, end);
  }
}
