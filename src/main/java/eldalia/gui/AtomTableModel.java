/*
 * Presents a shared Vector of Atom objects as a five-column editable table: u, v and w from each
 * atom's centroid, Z shown as an element name, and a visibility checkbox. Reads and writes go
 * straight to the Atom objects in the vector, so a table edit changes the atom itself.
 */
package eldalia.gui;

import eldalia.core.Atom;
import eldalia.core.Element;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * Table format for editing Atoms. <p>Title: EldaLia2 </p> <p>Description: Atomic Simulations
 * Tool </p>
 */

public class AtomTableModel extends AbstractTableModel {

  /**
   * Held by reference and replaced as a whole by addAtoms; each row is the atom at that index.
   */
  Vector atomList;
  String col_head[] = {new String("u"), new String("v"), new String("w"),
      new String("Z"), new String("show")};

  public AtomTableModel(Vector atoms) {
    atomList = atoms;
  }

  public int getRowCount() {
    // return the number of atoms
    System.out.println(atomList.size());
    return atomList.size();
  }

  public int getColumnCount() {
    return col_head.length;
  }

  /**
   * Columns 0 to 2 wrap the centroid coordinates as Double, column 3 looks up the element name by
   * atomic number, and column 4 boxes the visible flag.
   */
  public Object getValueAt(int rowIndex, int columnIndex) {

    Atom thisatom = (Atom) atomList.get(rowIndex);
    switch (columnIndex) {
      case 0:

        return new Double(thisatom.getCentroid().getX());
      case 1:

        return new Double(thisatom.getCentroid().getY());

      case 2:

        return new Double(thisatom.getCentroid().getZ());

      case 3:

        return Element.Name[thisatom.getZ()];
      case 4:

        return new Boolean(thisatom.visible);
      default:

        return null;
    }

  }

  /**
   * Column 4 reports Boolean so the table draws a checkbox; every other column, including the
   * numeric u, v and w, reports String.
   */
  public Class getColumnClass(int c) {

    if (c == 4) {
      return Boolean.class;
    }
    else {
      return String.class;
    }

  }

  public String getColumnName(int col) {
    return col_head[col];
  }

  /**
   * Swaps in the new vector and fires a full data change so the table re-reads the row count and
   * every cell.
   */
  public void addAtoms(Vector atoms) {
    atomList = atoms;
    this.fireTableDataChanged();
  }

  public boolean isCellEditable(int row, int col) {
    return true;
  }

  /**
   * Columns 0 to 3 expect the String that a String-class editor supplies; text that does not parse
   * throws NumberFormatException, and then no update event is fired.
   */
  public void setValueAt(Object value, int row, int col) {

    Atom thisatom = (Atom) atomList.get(row);
    switch (col) {

      case 0:

        thisatom.getCentroid().setX(new Double( (String) value));
        break;
      case 1:

        thisatom.getCentroid().setY(new Double( (String) value));
        break;
      case 2:

        thisatom.getCentroid().setZ(new Double( (String) value));
        break;
      case 3:

        thisatom.setZ(Integer.parseInt( (String) value));
        break;
      case 4:
        thisatom.visible = ( (Boolean) value).booleanValue();
        break;
    }
    fireTableCellUpdated(row, col);

  }

}
