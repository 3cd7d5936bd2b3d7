/*
 * Loads a crystal from the address in the "file" applet parameter, or from a fixed default address
 * when that parameter is absent, and shows it in a 3D canvas sized to the applet. The static
 * element, lattice and space-group data are set up before the crystal is read.
 */
package eldalia.gui.applets;

import eldalia.core.BravaisLattice;
import eldalia.core.Crystal;
import eldalia.core.Element;
import eldalia.core.SpaceGroup;
import eldalia.gui.CrystalCanvas3D;

import java.applet.Applet;
import java.awt.HeadlessException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class CrystalApplet extends Applet {
	public CrystalApplet() throws HeadlessException {
		super();
	}

	@Override
	public void init() {
		// Set up initial data
		Element.Initialize();
		BravaisLattice.Initialize();
		SpaceGroup.InitializeSG();

		// Get file parameter
		String filestring = getParameter("file");
		if (filestring == null) {
			filestring = "http://crystaldata.example/crystalweb/database/crystaldata.php?id=3";
		}

		try {
			// A malformed address or a failed open only prints a stack trace, so the applet then
			// shows no canvas.
			URL fileurl = new URL(filestring);
			InputStream filestream = fileurl.openStream();

			// Add canvas to applet
			Crystal cryst = new Crystal(filestream);
			CrystalCanvas3D canvas = new CrystalCanvas3D(cryst);

			canvas.setBounds(0, 0, getWidth(), getHeight());
			this.add(canvas);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
