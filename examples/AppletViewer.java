/*
 * An example host for the applets in eldalia.gui.applets, which need one to call init():
 * Java 17 has no appletviewer. It does a host's part and no more. Run it with Java's
 * single-file source launcher:
 *
 *   java --add-exports java.desktop/sun.awt=ALL-UNNAMED -cp <the classes and the Java 3D jars> \
 *       examples/AppletViewer.java <applet class> [name=value ...]
 *
 * The name=value arguments are the applet's parameters.
 */

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

@SuppressWarnings("removal")
public class AppletViewer {
	public static void main(String[] args) throws Exception {
		Applet applet = (Applet)Class.forName(args[0]).getDeclaredConstructor().newInstance();
		HashMap<String, String> parameters = new HashMap<String, String>();
		for (int i = 1; i < args.length; i++) {
			int eq = args[i].indexOf('=');
			parameters.put(args[i].substring(0, eq), args[i].substring(eq + 1));
		}
		applet.setStub(new AppletStub() {
			public boolean isActive() { return true; }
			public URL getDocumentBase() { return getCodeBase(); }
			public URL getCodeBase() {
				try {
					return new File(".").toURI().toURL();
				} catch (MalformedURLException e) {
					return null;
				}
			}
			public String getParameter(String name) { return parameters.get(name); }
			public AppletContext getAppletContext() { return null; }
			public void appletResize(int width, int height) { }
		});

		Frame frame = new Frame(args[0]);
		frame.setSize(400, 400);
		frame.add(applet);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) { System.exit(0); }
		});
		// shown first: the applets size their canvas from the applet during init()
		frame.setVisible(true);
		applet.init();
		applet.start();
		frame.validate();
	}
}
