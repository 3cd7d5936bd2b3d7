/*
 * Opens a 500 by 550 window for one crystal, with a MenuBar and a MainPanel that are both given
 * this frame.
 */
package eldalia.gui;

import eldalia.core.Crystal;

import java.awt.GraphicsConfiguration;
import java.awt.HeadlessException;

import javax.swing.JFrame;

/**
 * Child frame for a document, contains a mainpanel inside a JFrame
 */

public class DocumentFrame extends JFrame {
  Crystal crystal;
  MenuBar menubar;
  MainPanel mainpanel;

  public DocumentFrame(Crystal cryst) throws HeadlessException {
    super();
    // The crystal is set before MenuBar and MainPanel are created, so it is already in place when
    // they receive this frame; the other constructors leave all three fields null.
    crystal=cryst;
    menubar = new MenuBar(this);
    mainpanel=new MainPanel(this);
    this.setSize(500, 550);
    this.setTitle("AtomicControl2");
    this.getContentPane().add(mainpanel);
    this.setJMenuBar(menubar);
  }

  public DocumentFrame(GraphicsConfiguration gc) {
    super(gc);
  }

  public DocumentFrame(String title) throws HeadlessException {
    super(title);
  }

  public DocumentFrame(String title, GraphicsConfiguration gc) {
    super(title, gc);
  }

}
