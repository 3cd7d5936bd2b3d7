/*
 * Hosts each applet the way a browser would, with a stub that answers parameters from a map, a 400
 * by 400 frame that is shown, and then init(). Each test then checks the crystal that the applet's
 * canvas displays. Parameters are put in the map before run, because getParameter reads the map
 * during init(); closeWindows disposes the frames after each test.
 */
package eldalia.gui.applets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import eldalia.gui.CrystalCanvas3D;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Button;
import java.awt.Frame;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.HashMap;

import org.junit.After;
import org.junit.Test;

@SuppressWarnings("removal")
public class AppletsTest {
	/**
	 * JUnit makes a new instance for each test, so the map starts empty every time.
	 */
	HashMap<String, String> parameters = new HashMap<String, String>();

	@After
	public void closeWindows(){
		for (Frame f : Frame.getFrames()) f.dispose();
	}

	// what a host does: a stub, a shown 400 by 400 frame, then init()
	Applet run(Applet applet){
		applet.setStub(new AppletStub() {
			public boolean isActive() { return true; }
			public URL getDocumentBase() { return null; }
			public URL getCodeBase() { return null; }
			public String getParameter(String name) { return parameters.get(name); }
			public AppletContext getAppletContext() { return null; }
			public void appletResize(int width, int height) { }
		});
		Frame frame = new Frame();
		frame.setSize(400, 400);
		frame.add(applet);
		// The frame is shown before init(), so the canvas is sized from a laid-out applet;
		// canvas() checks that width.
		frame.setVisible(true);
		applet.init();
		return applet;
	}

	static CrystalCanvas3D canvas(Applet applet){
		CrystalCanvas3D canvas = (CrystalCanvas3D)applet.getComponent(0);
		// A width above 300 shows that the canvas took its size from the 400-pixel frame.
		assertTrue(canvas.getWidth() > 300);
		return canvas;
	}

	@Test
	public void diamondAppletShowsDiamond(){
		Applet applet = run(new DiamondApplet());
		assertEquals(1, applet.getComponentCount());
		assertEquals(18, canvas(applet).crystal.numAtoms());
	}

	@Test
	public void fccAppletShowsOneAtomOnTheFaceCentredLattice(){
		Applet applet = run(new FccApplet());
		// 14 = 8 corners + 6 face centres, each with Z 1; a Button follows the canvas.
		assertEquals(14, canvas(applet).crystal.numAtoms());
		assertEquals(1, canvas(applet).crystal.getAtom(0).getZ());
		assertTrue(applet.getComponent(1) instanceof Button);
	}

	@Test
	public void crystalAppletShowsTheFileItIsGiven() throws Exception {
		File file = File.createTempFile("iron", ".crystal");
		// One iron atom (Z 26) on the body-centred group 2 gives 8 corners + 1 centre = 9 atoms.
		Files.write(file.toPath(), "CRYSTAL\n2\n0,0,0,26\n".getBytes());
		// The file parameter is read as a URL string.
		parameters.put("file", file.toURI().toString());
		Applet applet = run(new CrystalApplet());
		file.delete();
		assertEquals(9, canvas(applet).crystal.numAtoms());
		assertEquals(26, canvas(applet).crystal.getAtom(0).getZ());
	}

	@Test
	public void crystalAppletGivenABadURLAddsNoCanvas(){
		parameters.put("file", "not a url");
		Applet applet = run(new CrystalApplet());
		// An unreadable URL leaves the applet with no canvas at all.
		assertEquals(0, applet.getComponentCount());
	}
}
