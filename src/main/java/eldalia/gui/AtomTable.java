package eldalia.gui;

import javax.swing.JTable;

/**
 * Table for viewing and editing atoms.
 * 
 * <p>Title: Atomic Control v2.0 </p> <p>Description: atomic simulation tool </p>
 */

public class AtomTable extends JTable {

  /**
   * Plain JTable; its columns and editing come from whatever model is set on it.
   */
  public AtomTable() {
    super();

  }

}
