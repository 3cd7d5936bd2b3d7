/*
 * Checks the text and ordering helpers of the atom and bond classes: the octahedron faces an Atom
 * writes and the box faces a Bond writes, as OFF face lines numbered from a given first vertex
 * index. It also covers Atom translation, the stable ordering of bonds by length in InsertionSort,
 * and the scaled radius table in Element.
 */
package eldalia.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.Color;
import java.util.Vector;

import org.junit.Test;

public class AtomBondTest {

	@Test
	public void octahedronFacesNumberFromN(){
		Atom atom = new Atom(11, new Vertex(0, 0, 0));
		atom.setColor(Color.red);
		// With 12 as the first index, every face line has the form "3 a b c rgb", where a, b and c
		// fall in [12, 12 + NUM_VERTICES).
		String[] faces = atom.MakeOctFaces(12).split("\n");
		assertEquals(Atom.NUM_FACES, faces.length);
		int red = Color.red.getRGB();
		// The colour is written as the signed integer from Color.getRGB.
		assertEquals("3 17 14 15 " + red, faces[0]);
		assertEquals("3 12 16 15 " + red, faces[7]);
		for (int i = 0; i < faces.length; i++) {
			String[] f = faces[i].split(" ");
			for (int j = 1; j <= 3; j++) {
				int v = Integer.parseInt(f[j]);
				assertEquals(true, v >= 12 && v < 12 + Atom.NUM_VERTICES);
			}
		}
	}

	@Test
	public void translateCopiesAndTranslateSelfMoves(){
		Atom atom = new Atom(11, new Vertex(0.25, 0, 0));
		// The copy is 0.25 + 1 = 1.25 along x; the in-place move then gives 0.25 + 0.5 = 0.75
		// along x and 1 along z, and the copy does not follow.
		Atom copy = atom.Translate(new Vertex(1, 0, 0));
		atom.TranslateSelf(new Vertex(0.5, 0, 1));
		// toString gives "x , y , z , Z", with the atomic number last.
		assertEquals("0.75 , 0.0 , 1.0 , 11", atom.toString());
		assertEquals("1.25 , 0.0 , 0.0 , 11", copy.toString());
	}

	@Test
	public void boxFacesNumberFromN(){
		Bond bond = new Bond(new Atom(11, new Vertex(0, 0, 0)), new Atom(17, new Vertex(0.5, 0, 0)));
		// Components 0, 1, 0 give Color.green, whose RGB ends each face line.
		bond.setColor(0, 1, 0);
		// Box faces are quads, "4 a b c d", numbered from 8; the last face shown reaches index 15.
		String[] faces = bond.MakeFaces(8).split("\n");
		assertEquals(Bond.NUM_FACES, faces.length);
		assertEquals("4 8 9 10 11 " + Color.green.getRGB(), faces[0]);
		assertEquals("4 8 11 15 12 " + Color.green.getRGB(), faces[5]);
	}

	@Test
	public void sortBondsOrdersBondsByLength(){
		Atom origin = new Atom(11, new Vertex(0, 0, 0));
		Bond longer = new Bond(origin, new Atom(17, new Vertex(0, 3, 0)));
		Bond shortest = new Bond(origin, new Atom(17, new Vertex(1, 0, 0)));
		Bond middle = new Bond(origin, new Atom(17, new Vertex(0, 0, 2)));
		// This bond also has length 2, like middle, and lists its ends in the opposite order.
		Bond alsomiddle = new Bond(new Atom(17, new Vertex(2, 0, 0)), origin);
		Vector bonds = new Vector();
		bonds.add(longer);
		bonds.add(middle);
		bonds.add(shortest);
		bonds.add(alsomiddle);
		// The lengths 3, 2, 1, 2 sort to 1, 2, 2, 3.
		new InsertionSort().sortBonds(bonds);
		assertSame(shortest, bonds.get(0));
		// equal lengths keep their order
		assertSame(middle, bonds.get(1));
		assertSame(alsomiddle, bonds.get(2));
		assertSame(longer, bonds.get(3));
	}

	@Test
	public void radiusArrayScalesTheTable(){
		// The returned 0.008 is the factor that multiplies each table entry: entry 6 is 70 × 0.008
		// = 0.56. Entries up to 110 are filled and entry 111 stays 0.
		assertEquals(0.008f, Element.InitializeRadiusArray(1f), 0);
		assertEquals(70 * 0.008f, Element.radius[6], 1e-6);
		assertEquals(180 * 0.008f, Element.getRadiusArray()[11], 1e-6);
		assertEquals(200 * 0.008f, Element.radius[110], 1e-6);
		assertEquals(0, Element.radius[111], 0);
	}
}
