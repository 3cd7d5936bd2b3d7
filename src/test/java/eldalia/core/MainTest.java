package eldalia.core;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

public class MainTest {

	@Test
	public void mainWritesNaClOFF() throws Exception {
		File off = new File("nacl.off");
		off.delete();
		// as on a fresh start: no lattice until Main sets them up
		BravaisLattice.Cubic = BravaisLattice.Hexagonal = null;
		try {
			Main.main(new String[0]);
			List lines = Files.readAllLines(off.toPath());
			assertEquals("OFF", lines.get(0));
			// 27 atoms, each a cube of 6 quads
			assertEquals("648 162 0", lines.get(1));
			assertEquals(2 + 648 + 1 + 162, lines.size());
		} finally {
			off.delete();
		}
	}
}
