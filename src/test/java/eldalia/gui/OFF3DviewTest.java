/*
 * Runs OFF3Dview's main, then builds a scene for rock salt with its first atom hidden and checks
 * the layout: a rotation group holding one Shape3D per OFF polygon, followed by a group with one
 * sphere per visible atom.
 */
package eldalia.gui;

import static org.junit.Assert.assertEquals;

import eldalia.OFF.OFFObject;
import eldalia.core.BravaisLattice;
import eldalia.core.Crystal;

import java.awt.Frame;

import javax.media.j3d.BranchGroup;
import javax.media.j3d.Shape3D;
import javax.media.j3d.TransformGroup;

import org.junit.After;
import org.junit.Test;

public class OFF3DviewTest {

	@After
	public void closeWindows(){
		for (Frame f : Frame.getFrames()) f.dispose();
	}

	@Test
	public void sceneHoldsThePolygonsAndTheAtoms(){
		// as on a fresh start: no lattice until main sets them up
		BravaisLattice.Cubic = BravaisLattice.Hexagonal = null;
		OFF3Dview.main(new String[0]);
		Crystal nacl = Crystal.NaCl();
		// MakeOFF still gives 27 × 6 = 162 polygons with the atom hidden, while the atom group
		// drops to 26.
		nacl.getAtom(0).visible = false;
		OFF3Dview view = new OFF3Dview(nacl);
		OFFObject off = nacl.MakeOFF();
		BranchGroup scene = view.BuildScene(off);
		TransformGroup rotateGroup = (TransformGroup)scene.getChild(0);
		int shapes = 0;
		// The polygons come first in the rotation group, so the count of shapes is also the index
		// of the atom group.
		for (int i = 0; i < rotateGroup.numChildren(); i++) {
			if (rotateGroup.getChild(i) instanceof Shape3D) shapes++;
		}
		// the crystal group follows the polygons
		BranchGroup atoms = (BranchGroup)rotateGroup.getChild(shapes);
		assertEquals(162, off.numPolys());
		assertEquals(off.numPolys(), shapes);
		assertEquals(26, atoms.numChildren());
		int frames = 0;
		for (Frame f : Frame.getFrames()) {
			if ("OFF3Dview".equals(f.getTitle()) && f.isVisible()) frames++;
		}
		// Two frames: the one main opened and the one the constructor opened.
		assertEquals(2, frames);
	}
}
