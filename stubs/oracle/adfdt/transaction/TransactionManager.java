// Stand-in for the host IDE's transaction manager (no registry serves it): runs each task at once.
package oracle.adfdt.transaction;

public class TransactionManager {
  public void runTaskUnderTransaction(String name, Task task) {
    task.run();
  }
}
