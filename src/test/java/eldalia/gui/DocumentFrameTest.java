/*
 * Drives the main document window on the rock salt test crystal (27 atoms) through its menus,
 * buttons, lattice fields and atom tables, checking the crystal and the 3D scene after each
 * action. openWindow gives each test a fresh window, and closeWindows disposes every frame,
 * including extra views that a test opens. The element, lattice and space-group tables are loaded
 * once, and private scene groups of the canvas are read by reflection through field().
 */
package eldalia.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import eldalia.core.Atom;
import eldalia.core.BravaisLattice;
import eldalia.core.Crystal;
import eldalia.core.Element;
import eldalia.core.SpaceGroup;

import java.awt.Frame;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import javax.media.j3d.BranchGroup;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class DocumentFrameTest {
	DocumentFrame doc;

	@BeforeClass
	public static void setUpTables(){
		Element.Initialize();
		BravaisLattice.Initialize();
		SpaceGroup.InitializeSG();
	}

	@Before
	public void openWindow(){
		doc = new DocumentFrame(new Crystal("crystals/testcrystal"));
		doc.show();
	}

	@After
	public void closeWindows(){
		// All frames are disposed, not only doc, so windows opened by the new-view button do not
		// outlive their test.
		for (Frame f : Frame.getFrames()) f.dispose();
	}

	/**
	 * getDeclaredField finds only fields declared on the object's own class; setAccessible allows
	 * reading private ones.
	 */
	static Object field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	JMenuItem item(int menu, int i){
		// Menu 0 holds the file items (export at 2, close at 3) and menu 1 the view items (reset
		// at 0, axes at 1).
		return doc.menubar.getMenu(menu).getItem(i);
	}

	LatticePanel lattice(){
		// The third component of the main panel is a tabbed pane whose first tab is the lattice
		// panel.
		return (LatticePanel)((JTabbedPane)doc.mainpanel.getComponent(2)).getComponentAt(0);
	}

	// spheres drawn in the 3D tab: the crystal group holds one per visible atom and the OFF group
	int spheres() throws Exception {
		// For example, 27 visible atoms give 28 children.
		return ((BranchGroup)field(doc.mainpanel.canvas, "crystalgroup")).numChildren() - 1;
	}

	@Test
	public void saveCrystalIsReadBackByOpen() throws Exception {
		// Switching to group 2 before saving checks that the space-group number is written out and
		// read back.
		doc.crystal.ChangeSpaceGroup(SpaceGroup.SG(2));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		doc.crystal.WriteCrystalFile(out);
		Crystal reread = new Crystal(new ByteArrayInputStream(out.toByteArray()));
		assertEquals(2, reread.spacegroup.getnum());
		assertEquals(2, reread.basisAtoms.size());
		for (int i = 0; i < 2; i++) {
			Atom a = (Atom)doc.crystal.basisAtoms.get(i), b = (Atom)reread.basisAtoms.get(i);
			assertEquals(a.toString(), b.toString());
		}
		assertEquals(doc.crystal.numAtoms(), reread.numAtoms());
	}

	@Test
	public void exportWritesTheOFFMesh() throws Exception {
		assertEquals("Export view to OFF...", item(0, 2).getText());
		assertEquals(1, item(0, 2).getActionListeners().length);
		assertEquals(1, item(0, 0).getActionListeners().length);
		File off = File.createTempFile("export", ".off");
		doc.crystal.MakeOFF().WriteToFile(off.getPath());
		String written = new String(Files.readAllBytes(off.toPath()));
		off.delete();
		// Each atom becomes a cube, so the header lists 27 × 24 = 648 vertices and 27 × 6 = 162
		// faces.
		assertTrue(written.startsWith("OFF\n" + 27 * 24 + " " + 27 * 6 + " 0\n"));
		assertEquals(doc.crystal.MakeOFF().WriteToString(), written);
	}

	@Test
	public void closeHidesTheWindow(){
		item(0, 3).doClick();
		assertFalse(doc.isVisible());
	}

	@Test
	public void resetViewRebuildsTheScene() throws Exception {
		BranchGroup before = (BranchGroup)field(doc.mainpanel.canvas, "maingroup");
		// Reset View puts a new live main group in place and detaches the old one.
		item(1, 0).doClick();
		BranchGroup after = (BranchGroup)field(doc.mainpanel.canvas, "maingroup");
		assertNotSame(before, after);
		assertFalse(before.isLive());
		assertTrue(after.isLive());
		assertEquals(27, spheres());
	}

	@Test
	public void setScaleResizesTheDrawing() throws Exception {
		// A scale of 2 becomes the scale of the origin transform, and the redraw keeps all 27
		// spheres.
		doc.mainpanel.canvas.setScale(2f);
		Transform3D originmove = new Transform3D();
		((TransformGroup)field(doc.mainpanel.canvas, "origin")).getTransform(originmove);
		assertEquals(2, originmove.getScale(), 1e-6);
		assertEquals(27, spheres());
	}

	@Test
	public void axesToggleNamesTheNextAction() throws Exception {
		JMenuItem axis = item(1, 1);
		// Each click flips ShowAxes, attaches or detaches the axis group, and renames the item to
		// the opposite action.
		axis.doClick();
		assertTrue(doc.mainpanel.canvas.ShowAxes);
		assertEquals("Hide Axes", axis.getText());
		assertTrue(((BranchGroup)field(doc.mainpanel.canvas, "axis")).isLive());
		axis.doClick();
		assertFalse(doc.mainpanel.canvas.ShowAxes);
		assertEquals("Show Axes", axis.getText());
		assertFalse(((BranchGroup)field(doc.mainpanel.canvas, "axis")).isLive());
	}

	@Test
	public void reloadRedrawsTheCrystal() throws Exception {
		((Atom)doc.crystal.allAtoms.get(0)).visible = false;
		// Hiding an atom does not change the scene until the reload button (component 0) redraws
		// it with 26 spheres.
		assertEquals(27, spheres());
		((JButton)doc.mainpanel.getComponent(0)).doClick();
		assertEquals(26, spheres());
	}

	@Test
	public void newViewOpensAnotherWindow(){
		((JButton)doc.mainpanel.getComponent(1)).doClick();
		JFrame view = null;
		for (Frame f : Frame.getFrames()) {
			if ("Crystal View".equals(f.getTitle()) && f.isVisible()) view = (JFrame)f;
		}
		assertNotNull(view);
		CrystalCanvas3D canvas = (CrystalCanvas3D)view.getContentPane().getComponent(0);
		assertSame(doc.crystal, canvas.crystal);
		assertNotSame(doc.mainpanel.canvas, canvas);
	}

	@Test
	public void spacegroupListRegeneratesTheCrystal() throws Exception {
		JComboBox list = (JComboBox)lattice().getComponent(1);
		// Component 1 of the lattice panel is the space-group list; index 3 is the face-centred
		// group of the test crystal. Choosing index 1 regenerates the crystal, and the 3D scene
		// and unit-cell table follow.
		assertEquals(3, list.getSelectedIndex());
		list.setSelectedIndex(1);
		assertSame(SpaceGroup.SG(1), doc.crystal.spacegroup);
		assertEquals(12, doc.crystal.numAtoms());
		assertEquals(12, spheres());
		assertEquals(12, doc.mainpanel.unitcellModel.getRowCount());
	}

	@Test
	public void unitCellFieldsRepeatTheCell() throws Exception {
		// Components 3, 5 and 7 are the x, y and z cell counts; postActionEvent fires each field
		// as if Enter were pressed.
		JTextField x = (JTextField)lattice().getComponent(3);
		JTextField y = (JTextField)lattice().getComponent(5);
		JTextField z = (JTextField)lattice().getComponent(7);
		x.setText("2");
		x.postActionEvent();
		// 2 cells of 27 share the 9 atoms of one face
		assertEquals(45, doc.crystal.numAtoms());
		assertEquals(45, spheres());
		y.setText("2");
		y.postActionEvent();
		z.setText("2");
		z.postActionEvent();
		// rock salt fills every half step: a 2x2x2 block holds 5x5x5 sites
		assertEquals(125, doc.crystal.numAtoms());
		assertEquals(125, doc.mainpanel.allatomModel.getRowCount());
		x.setText("1");
		x.postActionEvent();
		// x goes back to 1 and y, z keep 2
		assertEquals(3 * 5 * 5, doc.crystal.numAtoms());
		assertEquals(75, spheres());
	}

	@Test
	public void everyColumnOfAnAtomTableIsEditable(){
		AtomTableModel model = doc.mainpanel.basisModel;
		Atom atom = (Atom)doc.crystal.basisAtoms.get(1);
		// Columns 0 to 2 take coordinates as strings, column 3 the atomic number and column 4
		// visibility as a Boolean. Column 3 reads back as a "Name=Symbol" string.
		model.setValueAt("0.25", 1, 0);
		model.setValueAt("0.5", 1, 1);
		model.setValueAt("0.75", 1, 2);
		model.setValueAt("40", 1, 3);
		model.setValueAt(Boolean.FALSE, 1, 4);
		assertEquals(0.25, atom.getCentroid().getX(), 0);
		assertEquals(0.5, atom.getCentroid().getY(), 0);
		assertEquals(0.75, atom.getCentroid().getZ(), 0);
		assertEquals(40, atom.getZ());
		assertFalse(atom.visible);
		assertEquals("Zirconium=Zr", model.getValueAt(1, 3));
		assertEquals(Boolean.FALSE, model.getValueAt(1, 4));
	}
}
