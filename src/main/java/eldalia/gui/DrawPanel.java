package eldalia.gui;

import java.awt.Graphics;
import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * In this class i will define what a DrawPanel is.
 * Features:
 * The window is from 0-100% of height and width
 * 
 * Default to View from -1 to 1 in x and y
 * 
 * A Gutter of 20Px by default
 *
 * <p>Title: DrawPanel </p> <p>Description: JPanel for drawing in </p>
 */

public class DrawPanel extends JPanel {
  int gutter = 20;
  double xMax = 1;
  double xMin = -1;
  double yMax = 1;
  double yMin = -1;
  int dX = 1;
  int dY = 1;

  public DrawPanel() {
    super();
  }

  public DrawPanel(boolean isDoubleBuffered) {
    super(isDoubleBuffered);
  }

  public DrawPanel(LayoutManager layout) {
    super(layout);
  }

  public DrawPanel(LayoutManager layout, boolean isDoubleBuffered) {
    super(layout, isDoubleBuffered);
  }

  /**
   * Recomputes dX and dY from the current size minus a gutter on each side. Subclasses must call
   * this before using the xloc and yloc mappings.
   */
  public void paintComponent(Graphics g) {
    super.paintComponent(g);
    //the coordinate functions rely on dX, dY, so they are
    // calculated here
    dY = this.getSize().height - 2 * gutter;
    dX = this.getSize().width - 2 * gutter;
  }

  int xloc(double val) {
    // Example: width 240 and gutter 20 give dX = 200; with a range of -1..1, val 0 maps to 100 +
    // 20 = 120.
    return (int) Math.round(dX * ( (val - xMin) / (xMax - xMin))) + gutter;
  }

  int xloc(Double val) {
    return xloc(val.doubleValue());
  }

  int yloc(double val) {
    // Flipped because screen y grows downward: yMax maps to gutter and yMin to dY + gutter.
    return dY - (int) Math.round(dY * ( (val - yMin) / (yMax - yMin))) + gutter;
  }

  int yloc(Double val) {
    return yloc(val.doubleValue());
  }

  /**
   * A length, not a position, so no offset or flip is applied.
   */
  int xsiz(double val) {
    return (int) Math.round(dX * (val / (xMax - xMin)));
  }

  int ysiz(double val) {
    return (int) Math.round(dY * (val / (yMax - yMin)));
  }

  void drawRect(Graphics g, double x, double y, double w, double h) {
    g.drawRect(xloc(x), yloc(y), xsiz(w), ysiz(h));
  }

  void drawLine(Graphics g, double x1, double y1, double x2, double y2) {
    g.drawLine(xloc(x1), yloc(y1), xloc(x2), yloc(y2));
  }

  void drawOval(Graphics g, double x, double y, double w, double h) {
    g.drawOval(xloc(x), yloc(y), xsiz(w), ysiz(h));

  }

}
