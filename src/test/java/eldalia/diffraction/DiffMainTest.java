/*
 * Runs DiffMain's main with System.out captured and checks the complex-number results it prints
 * and the lattice vectors it prints for rock salt. The lattice statics are nulled first, so main
 * must set them up itself.
 */
package eldalia.diffraction;

import static org.junit.Assert.assertTrue;

import eldalia.core.BravaisLattice;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class DiffMainTest {

	@Test
	public void diffMainPrintsAndBuildsNaCl(){
		// as on a fresh start: no lattice until DiffMain sets them up
		BravaisLattice.Cubic = BravaisLattice.Hexagonal = null;
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		try {
			DiffMain.main(new String[0]);
		} finally {
			System.setOut(old);
		}
		String printed = out.toString();
		assertTrue(printed.contains("  or  3.0*exp(i*4.0)"));
		assertTrue(printed.contains("5.0 + 6.0i"));
		// 25 + 36 = 61, so these are 5/61 and -6/61, the inverse of 5 + 6i.
		assertTrue(printed.contains("0.08196721311475409 + -0.09836065573770492i"));
		assertTrue(printed.contains("lattice vectors: 1.0 0.0 0.0"));
	}
}
