// Stand-in for the host IDE's type of the same name (no registry serves it): only the members this project calls.
package oracle.adfdt.transaction;

/** One change to the page-definition model, run by the TransactionManager. */
public abstract class Task {
  public abstract void run();
}
