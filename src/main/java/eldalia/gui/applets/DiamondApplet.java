/*
 * Shows the crystal returned by Crystal.Diamond in a 3D canvas filling the applet, after the
 * static element, lattice and space-group data are set up.
 */
package eldalia.gui.applets;

import eldalia.core.BravaisLattice;
import eldalia.core.Crystal;
import eldalia.core.Element;
import eldalia.core.SpaceGroup;
import eldalia.gui.CrystalCanvas3D;

import java.applet.Applet;
import java.awt.HeadlessException;

public class DiamondApplet extends Applet {
	public DiamondApplet() throws HeadlessException {
		super();
	}

	@Override
	public void init() {
		// Set up initial data
		Element.Initialize();
		BravaisLattice.Initialize();
		SpaceGroup.InitializeSG();

		// Add canvas to applet
		Crystal cryst = Crystal.Diamond();
		CrystalCanvas3D canvas = new CrystalCanvas3D(cryst);

		// The bounds use the applet's size as it is when init runs.
		canvas.setBounds(0, 0, getWidth(), getHeight());
		this.add(canvas);

	}
}
