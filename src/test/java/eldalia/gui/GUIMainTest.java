/*
 * Runs GUIMain's main, finds the visible DocumentFrame it opens, and checks that it shows rock
 * salt: 27 unit-cell atoms, 14 sodium (Z 11) and 13 chlorine (Z 17), on the face-centred group.
 * The frame is disposed in finally.
 */
package eldalia.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import eldalia.core.Atom;

import java.awt.Frame;

import org.junit.Test;

public class GUIMainTest {

	@Test
	public void mainOpensTheTestCrystal(){
		GUIMain.main(new String[0]);
		DocumentFrame doc = null;
		// main returns nothing, so the window is looked for among all open frames.
		for (Frame f : Frame.getFrames()) {
			if (f instanceof DocumentFrame && f.isVisible()) doc = (DocumentFrame)f;
		}
		assertNotNull(doc);
		try {
			assertEquals("AtomicControl2", doc.getTitle());
			assertEquals(27, doc.crystal.unitcellAtoms.size());
			int sodium = 0, chlorine = 0;
			for (int i = 0; i < doc.crystal.unitcellAtoms.size(); i++) {
				int z = doc.crystal.getunitcellAtom(i).getZ();
				if (z == 11) sodium++;
				if (z == 17) chlorine++;
			}
			assertEquals(14, sodium);
			assertEquals(13, chlorine);
			assertEquals(27, doc.mainpanel.unitcellModel.getRowCount());
			assertEquals("Face Centred Cubic", doc.crystal.spacegroup.toString());
		} finally {
			doc.dispose();
		}
	}
}
