/*
 * Builds a document's main view: a Reload button, a New View button that opens a separate 3D
 * window, and tabs for the lattice settings, three atom tables and the 3D canvas. The canvas and
 * table models are public fields so that LatticePanel and MenuBar can reach them through the
 * document and refresh them after the crystal changes. Reload redraws the canvas and refreshes the
 * unit-cell and all-atom tables; the basis table is not refreshed there.
 */
package eldalia.gui;

import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.media.j3d.Canvas3D;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;

public class MainPanel extends JPanel {
    private DocumentFrame doc;
    public CrystalCanvas3D canvas;
    public AtomTableModel basisModel;
    public AtomTableModel unitcellModel;
    public AtomTableModel allatomModel;

    public MainPanel(DocumentFrame document)
    {
  	// doc and its crystal must be ready here, because the canvas, LatticePanel and all three table
  	// models read doc.crystal while this constructor runs.
  	doc = document;
  	canvas = new CrystalCanvas3D(doc.crystal);
  	JButton reloadbut = new JButton("Reload");
  	reloadbut.addActionListener(new ActionListener(){
  	        public void actionPerformed(ActionEvent e)
  	        {
  	  	    canvas.reload();
  		    unitcellModel.fireTableStructureChanged();
  		    allatomModel.fireTableStructureChanged();
  		}
  	    });
  	add(reloadbut);
  	JButton newviewbut = new JButton("New View");
  	newviewbut.addActionListener(new ActionListener(){
  	        public void actionPerformed(ActionEvent e)
  	        {
  	  	    // Each New View builds an independent canvas on the same crystal. Reload refreshes
  	  	    // only the canvas field, not these extra windows.
  	  	    Canvas3D canvas = new CrystalCanvas3D(doc.crystal);
		    JFrame f3d = new JFrame("Crystal View");
		    f3d.setSize(640,480);
		    f3d.getContentPane().add(canvas);
		    f3d.show();
  		}
  	    });
  	add(newviewbut);
  	JTabbedPane mainTabPane = new JTabbedPane();
  	add(mainTabPane);
  	// LatticePanel's listeners look up doc.mainpanel only when they fire, so the models assigned
  	// below exist by then.
  	mainTabPane.addTab("Lattice", new LatticePanel(doc));
  	basisModel = new AtomTableModel(doc.crystal.basisAtoms);
  	JScrollPane basisscroll = new JScrollPane(new JTable(basisModel));
  	mainTabPane.addTab("Basis Atoms",basisscroll);
  	unitcellModel = new AtomTableModel(doc.crystal.unitcellAtoms);
  	mainTabPane.addTab("Unit Cell Atoms",new JScrollPane(new JTable(unitcellModel)));
  	allatomModel = new AtomTableModel(doc.crystal.allAtoms);
	JScrollPane scrollpane = new JScrollPane(new JTable(allatomModel));
	add(scrollpane);
	mainTabPane.addTab("All Atoms", scrollpane);
	mainTabPane.addTab("3D", canvas);
    }
    /**
     * These constructors set no document, canvas or models, so the fields above stay null.
     */
    public MainPanel(boolean isDoubleBuffered) {
        super(isDoubleBuffered);
    }
    public MainPanel(LayoutManager layout) {
	super(layout);
    }
    public MainPanel(LayoutManager layout, boolean isDoubleBuffered) {
 	super(layout,isDoubleBuffered);
    }
}
