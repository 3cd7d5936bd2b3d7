/*
 * Checks how crystals are built from the element, lattice and space-group tables, which
 * setUpTables loads once before any test. It covers reading the space-group files, Finalize
 * filling a unit cell from the basis atoms, duplicate removal, repeating cells, changing the space
 * group, and bad or blank input in crystal streams. It also checks the Vertex, Transform and
 * Matrix arithmetic behind atom generation.
 */
package eldalia.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

public class CrystalTest {

	@BeforeClass
	public static void setUpTables(){
		Element.Initialize();
		// Space groups hold the lattice objects made here, as the assertSame checks below show, so
		// the lattices are made before InitializeSG.
		BravaisLattice.Initialize();
		SpaceGroup.InitializeSG();
	}

	@Test
	public void spaceGroupFilesAreRead(){
		// Index 0 is a placeholder, since space groups are numbered from 1.
		String[] names = {null, "Simple Cubic", "Body Centred Cubic", "Face Centred Cubic", "Hexagonal"};
		// Extra translation vectors per group: none for simple cubic, 1 for body centred and 3 for
		// face centred.
		int[] vects = {0, 0, 1, 3, 0};
		for(int i = 1; i < SpaceGroup.NUM_SG; i++){
			SpaceGroup sg = SpaceGroup.SG(i);
			assertEquals(names[i], sg.toString());
			assertEquals(i, sg.getnum());
			assertEquals(vects[i], sg.numTransVect());
			assertEquals(1, sg.numTransforms());
		}
		assertSame(BravaisLattice.Cubic, SpaceGroup.SG(3).bravaislattice);
		assertSame(BravaisLattice.Hexagonal, SpaceGroup.SG(4).bravaislattice);
		// The first face-centred translation vector has z equal to 0.5.
		assertEquals(0.5, SpaceGroup.SG(3).getTransVect(0).getZ(), 0);
	}

	@Test
	public void finalizeFillsTheUnitCell(){
		// rock salt: 14 sodium on the corners and faces, 13 chlorine on the edges and centre
		Crystal nacl = Crystal.NaCl();
		// 27 = 3 × 3 × 3 sites at half steps from 0 to 1 on each axis; the 14 sodium are 8 corners
		// plus 6 face centres.
		assertEquals(27, nacl.unitcellAtoms.size());
		int sodium = 0;
		for (int i = 0; i < nacl.numAtoms(); i++) if (nacl.getAtom(i).getZ() == 11) sodium++;
		assertEquals(14, sodium);
		assertEquals(27, nacl.numAtoms());
		Crystal diamond = Crystal.Diamond();
		assertEquals(2, diamond.basisAtoms.size());
		// Two diamond basis atoms become 18 unit-cell atoms after generation and duplicate
		// removal.
		assertEquals(18, diamond.unitcellAtoms.size());
		assertEquals(18, diamond.numAtoms());
	}

	@Test
	public void removeDuplicateAtomsKeepsTheFirst(){
		Crystal cryst = new Crystal(1);
		Vector atoms = new Vector();
		Atom first = new Atom(11, new Vertex(0, 0, 0));
		atoms.add(first);
		// This atom and the one at z 0.002 lie close to the first and are dropped; the atom at 0.5
		// stays.
		atoms.add(new Atom(17, new Vertex(0.001, 0, 0)));
		atoms.add(new Atom(17, new Vertex(0.5, 0, 0)));
		atoms.add(new Atom(17, new Vertex(0, 0, 0.002)));
		cryst.RemoveDuplicateAtoms(atoms);
		assertEquals(2, atoms.size());
		// Of a close pair, the one earlier in the list survives.
		assertSame(first, atoms.get(0));
		assertEquals(0.5, ((Atom)atoms.get(1)).getCentroid().getX(), 0);
	}

	@Test
	public void unitCellsRepeatsAlongEachAxis(){
		Crystal cryst = new Crystal(1);
		cryst.addBasisAtom(11, 0.5, 0.5, 0.5);
		cryst.Finalize();
		assertEquals(1, cryst.numAtoms());
		// Repeating 3 × 2 × 1 cells makes 6 atoms; the last is the centre atom shifted by (2, 1,
		// 0): x 2.5, y 1.5.
		cryst.UnitCells(3, 2, 1);
		assertEquals(6, cryst.numAtoms());
		assertEquals(2.5, cryst.getAtom(5).getCentroid().getX(), 1e-9);
		assertEquals(1.5, cryst.getAtom(5).getCentroid().getY(), 1e-9);
		// Any zero count empties the crystal.
		cryst.UnitCells(0, 1, 1);
		assertEquals(0, cryst.numAtoms());
	}

	@Test
	public void changeSpaceGroupRegeneratesFromTheBasis(){
		// The test crystal file is rock salt on the face-centred group, which gives 27 unit-cell
		// atoms.
		Crystal cryst = new Crystal("crystals/testcrystal");
		assertEquals(27, cryst.unitcellAtoms.size());
		// Simple cubic keeps both basis atoms but adds no face translations: 8 sodium corners plus
		// 4 chlorine edge sites; switching back to group 3 restores 27.
		cryst.ChangeSpaceGroup(SpaceGroup.SG(1));
		assertEquals(2, cryst.basisAtoms.size());
		// 8 sodium corners and 4 chlorine edge centres along x
		assertEquals(12, cryst.unitcellAtoms.size());
		assertEquals(12, cryst.numAtoms());
		cryst.ChangeSpaceGroup(SpaceGroup.SG(3));
		assertEquals(27, cryst.numAtoms());
	}

	@Test
	public void badInputLeavesTheCrystalEmpty(){
		// System.out is captured so the printed errors can be checked, and it is restored in
		// finally even if a constructor throws.
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		Crystal notcrystal, missing;
		try {
			// The header reads OFF instead of CRYSTAL, so the reader refuses the stream.
			notcrystal = new Crystal(new ByteArrayInputStream("OFF\n3\n0,0,0,11\n".getBytes()));
			missing = new Crystal("crystals/nosuchcrystal");
		} finally {
			System.setOut(old);
		}
		assertTrue(out.toString().contains("not a crystal file"));
		assertTrue(out.toString().contains("The file crystals/nosuchcrystal could not be found."));
		assertEquals(0, notcrystal.basisAtoms.size());
		assertEquals(0, notcrystal.numAtoms());
		// A missing file leaves no space group and no atoms.
		assertNull(missing.spacegroup);
		assertEquals(0, missing.numAtoms());
	}

	@Test
	public void blankLinesAreSkippedAndShortLinesRefused(){
		// Blank lines between and after atom lines are skipped: 2 basis atoms on group 3 give 27
		// atoms.
		Crystal blankend = new Crystal(new ByteArrayInputStream("CRYSTAL\n3\n0,0,0,11\n\n0.5,0,0,17\n\n".getBytes()));
		assertEquals(2, blankend.basisAtoms.size());
		assertEquals(27, blankend.numAtoms());
		// a short line is a read failure: printed, and the crystal keeps what it read before it
		Crystal shortline = new Crystal(new ByteArrayInputStream("CRYSTAL\n3\n0,0,0,11\n0.5,0,0\n".getBytes()));
		assertEquals(1, shortline.basisAtoms.size());
		// After the failure no atoms are generated, so only the atom read before it remains in the
		// basis.
		assertEquals(0, shortline.numAtoms());
	}

	@Test
	public void keepInUnitCubeWraps(){
		// -0.25 wraps to 0.75 and 2.5 to 0.5 while 1 stays 1; in the next case 2 becomes 0 and
		// -1.5 becomes 0.5.
		Vertex v = new Vertex(-0.25, 2.5, 1);
		v.KeepInUnitCube();
		assertEquals(0.75, v.getX(), 1e-12);
		assertEquals(0.5, v.getY(), 1e-12);
		assertEquals(1, v.getZ(), 0);
		v = new Vertex(2, 0.75, -1.5);
		v.KeepInUnitCube();
		assertEquals(0, v.getX(), 0);
		assertEquals(0.75, v.getY(), 0);
		assertEquals(0.5, v.getZ(), 1e-12);
	}

	@Test
	public void transformParsesTwelveNumbers(){
		// The first nine numbers are a rotation matrix by rows and the last three a translation:
		// the rows (0 1 0), (-1 0 0), (0 0 1) turn (1, 2, 3) into (2, -1, 3), and adding (0.5, 0,
		// 0.25) gives (2.5, -1, 3.25).
		Transform t = new Transform("0 1 0 -1 0 0 0 0 1 0.5 0 0.25", " ");
		Vertex moved = t.rotation.Multiply(new Vertex(1, 2, 3)).Add(t.translation);
		assertEquals(2.5, moved.getX(), 1e-12);
		assertEquals(-1, moved.getY(), 1e-12);
		assertEquals(3.25, moved.getZ(), 1e-12);
		// With only eleven numbers, both the rotation and the translation are left null.
		Transform shortt = new Transform("1 0 0 0 1 0 0 0 1 0 0", " ");
		assertNull(shortt.rotation);
		assertNull(shortt.translation);
	}

	@Test
	public void matrixMultiplyIsRowByColumn(){
		// Matrix a has rows (1 2 0), (0 1 0) and (0 0 3); b swaps x and y. In a·b, entry (0,0) =
		// 1·0 + 2·1 = 2; in b·a, entry (0,0) = 0·1 + 1·0 = 0, so the order of multiplication
		// matters.
		Matrix a = new Matrix(new double[]{1, 2, 0, 0, 1, 0, 0, 0, 3});
		Matrix b = new Matrix(new double[]{0, 1, 0, 1, 0, 0, 0, 0, 1});
		Matrix c = a.Multiply(b);
		assertEquals(2, c.getE(0, 0), 0);
		assertEquals(1, c.getE(0, 1), 0);
		assertEquals(1, c.getE(1, 0), 0);
		assertEquals(0, c.getE(1, 1), 0);
		assertEquals(3, c.getE(2, 2), 0);
		assertEquals(0, b.Multiply(a).getE(0, 0), 0);
	}
}
