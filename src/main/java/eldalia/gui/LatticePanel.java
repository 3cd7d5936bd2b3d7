/*
 * Swing panel for picking the crystal's space group and typing how many unit cells to build along
 * x, y and z. Every accepted change first updates the document's crystal, then reloads the 3D
 * canvas and tells the unit-cell and all-atom tables their structure changed, so they re-read the
 * new atom lists. The three count fields keep the last value parsed from each text field. Editing
 * one field rebuilds the crystal with the other two as they were last entered.
 */
package eldalia.gui;

import eldalia.core.SpaceGroup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class LatticePanel extends JPanel
{
  private DocumentFrame doc;
  /**
   * Repetition counts last accepted from the x, y and z fields. They start at 1 to match the
   * fields' initial text. Each field's listener updates only its own count but passes all three to
   * UnitCells.
   */
  private int x=1,y=1,z=1;
  public LatticePanel(DocumentFrame document)
  {
    doc = document;
    add(new JLabel("Spacegroup: "));
    JComboBox spacegroup = new JComboBox(SpaceGroup.SG);
    // The combo box opens at the position in SpaceGroup.SG given by the current space group's
    // number.
    spacegroup.setSelectedIndex(doc.crystal.spacegroup.getnum());
    add(spacegroup);
    spacegroup.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e)
      {
        JComboBox cb = (JComboBox)e.getSource();
        SpaceGroup selectedSG = (SpaceGroup)cb.getSelectedItem();
        // The crystal is changed before the canvas and table refreshes, because those refreshes
        // read the crystal's new atoms.
        doc.crystal.ChangeSpaceGroup(selectedSG);
        doc.mainpanel.canvas.reload();
        doc.mainpanel.unitcellModel.fireTableStructureChanged();
        doc.mainpanel.allatomModel.fireTableStructureChanged();
      }
    });
    add(new JLabel("x: "));
    JTextField xfield = new JTextField("1");
    add(xfield);
    add(new JLabel("y: "));
    JTextField yfield = new JTextField("1");
    add(yfield);
    add(new JLabel("z: "));
    JTextField zfield = new JTextField("1");
    add(zfield);
    JButton unitcells = new JButton("unitcells");
    xfield.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e)
      {
        JTextField xf = (JTextField)e.getSource();
        // The listener fires when Enter is pressed in the field. Non-integer text makes parseInt
        // throw before x is assigned, so the count and the crystal stay as they were.
        x = Integer.parseInt(xf.getText());
        doc.crystal.UnitCells(x,y,z);
        doc.mainpanel.canvas.reload();
        doc.mainpanel.unitcellModel.fireTableStructureChanged();
        doc.mainpanel.allatomModel.fireTableStructureChanged();
      }
    });
    yfield.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e)
      {
        JTextField yf = (JTextField)e.getSource();
        y = Integer.parseInt(yf.getText());
        doc.crystal.UnitCells(x,y,z);
        doc.mainpanel.canvas.reload();
        doc.mainpanel.unitcellModel.fireTableStructureChanged();
        doc.mainpanel.allatomModel.fireTableStructureChanged();
      }
    });
    zfield.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e)
      {
        JTextField zf = (JTextField)e.getSource();
        z = Integer.parseInt(zf.getText());
        doc.crystal.UnitCells(x,y,z);
        doc.mainpanel.canvas.reload();
        doc.mainpanel.unitcellModel.fireTableStructureChanged();
        doc.mainpanel.allatomModel.fireTableStructureChanged();
      }
    });
  }
}
