/*
 * Builds a crystal with a single basis atom at the origin, finalises it and shows it in a 3D
 * canvas filling the applet, with a button added after the canvas.
 */
package eldalia.gui.applets;

import eldalia.core.BravaisLattice;
import eldalia.core.Crystal;
import eldalia.core.Element;
import eldalia.core.SpaceGroup;
import eldalia.gui.CrystalCanvas3D;

import java.applet.Applet;
import java.awt.Button;
import java.awt.HeadlessException;

public class FccApplet extends Applet {
	public FccApplet() throws HeadlessException {
		super();
	}

	@Override
	public void init() {
		// Set up initial data
		Element.Initialize();
		BravaisLattice.Initialize();
		SpaceGroup.InitializeSG();

		// Add canvas to applet
		Crystal cryst = new Crystal(3);
		cryst.addBasisAtom(1, 0.0, 0.0, 0.0);
		// Finalize comes after the last addBasisAtom call and before the crystal is handed to the
		// canvas.
		cryst.Finalize();
		CrystalCanvas3D canvas = new CrystalCanvas3D(cryst);
		canvas.setBounds(0, 0, getWidth(), getHeight());
		this.add(canvas);

		Button but = new Button("Asdf");
		add(but);
	}
}
