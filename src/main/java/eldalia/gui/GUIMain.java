package eldalia.gui;

import eldalia.core.BravaisLattice;
import eldalia.core.Crystal;
import eldalia.core.Element;
import eldalia.core.SpaceGroup;

import javax.swing.JFrame;

/**
 * Main class for Atomic Control GUI interface.
 */

public class GUIMain {

  public static void main(String[] args) {
    // The static tables are set up before the first crystal is read.
    Element.Initialize();
    BravaisLattice.Initialize();
    SpaceGroup.InitializeSG();

    Crystal firstcrystal = new Crystal("crystals/testcrystal");
    JFrame jf = new DocumentFrame(firstcrystal);
    jf.show();

  }

  //This static method is used to quit the application
  public static void Quit() {
    // Ends the JVM at once, closing every open frame.
    System.exit(0);
  }

}
