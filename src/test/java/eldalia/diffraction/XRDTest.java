package eldalia.diffraction;

import static org.junit.Assert.assertEquals;

import eldalia.core.Atom;
import eldalia.core.BravaisLattice;
import eldalia.core.Crystal;
import eldalia.core.SpaceGroup;
import eldalia.core.Vertex;

import org.junit.Test;

public class XRDTest {

	@Test
	public void patternSumsTheCrystalsAtoms(){
		BravaisLattice.Initialize();
		SpaceGroup.InitializeSG();
		Crystal cryst = new Crystal(1);
		// one atom at the origin and one a quarter wavelength (0.25 Angstrom) along x
		cryst.allAtoms.add(new Atom(11, new Vertex(0, 0, 0)));
		cryst.allAtoms.add(new Atom(17, new Vertex(0.25e-10, 0, 0)));
		double[][] pattern = new XRD().CalculateDiffractionPattern(cryst);
		assertEquals(6, pattern.length);
		for (int c = 0; c < 7; c++) {
			double theta = -Math.PI + c;
			// the scattered direction is (|sin theta|, 0, cos theta), so the second atom's phase
			// is a quarter turn times |sin theta|
			double phase = Math.PI / 2 * Math.abs(Math.sin(theta));
			assertEquals(1 + Math.cos(phase), pattern[0][c], 1e-6);
			assertEquals(Math.sin(phase), pattern[1][c], 1e-6);
			assertEquals(0, pattern[4][c], 0);
			assertEquals(theta, pattern[5][c], 1e-12);
		}
		assertEquals(0, pattern[0][7], 0);
		assertEquals(0, pattern[5][7], 0);

		double[][] nacl = new XRD().CalculateDiffractionPattern(Crystal.NaCl());
		assertEquals(100, nacl[0].length);
	}
}
