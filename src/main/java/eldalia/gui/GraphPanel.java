/*
 * Plots paired x and y values as small squares joined by a line, over blue tick marks and red
 * axes, using DrawPanel's mapping from data range to pixels. Only the no-argument constructor
 * creates the vectors and fills them with a test sine wave; the others leave them null.
 */
package eldalia.gui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.LayoutManager;
import java.util.Vector;

/**
 * This class implements a JPanel for drawing a general 2D graph of your choice.
 *
 * <p>Title: GraphPanel </p> <p>Description: A 2D graph of y vs x type made </p>
 */

public class GraphPanel extends DrawPanel {
  /**
   * Index i of dataX pairs with index i of dataY; both must hold Double and be the same length.
   */
  public Vector dataX;
  public Vector dataY;

  public GraphPanel(LayoutManager layout, boolean isDoubleBuffered) {
    super(layout, isDoubleBuffered);
  }

  public GraphPanel(LayoutManager layout) {
    super(layout);
  }

  public GraphPanel(boolean isDoubleBuffered) {
    super(isDoubleBuffered);
  }

  public GraphPanel() {
    dataX = new Vector();
    dataY = new Vector();
    TestData();

  }

  public void paintComponent(Graphics g) {
    // Must come first: it recomputes dX and dY from the current size, and every coordinate helper
    // below uses them.
    super.paintComponent(g);

    g.drawRect(gutter, gutter, dX, dY);

    // Red is overwritten at once, so the points and line are drawn in green.
    g.setColor(Color.red);

    g.setColor(Color.green);

    PlotPoints(g);
    PlotLine(g);
    TickMarks(g);
    Axis(g);

  }

  private void PlotPoints(Graphics g) {

    for (int i = 0; i < dataX.size(); i++) {
      int x = xloc( (Double) dataX.get(i));
      int y = yloc( (Double) dataY.get(i));
      g.drawRect(x, y, 2, 2);
    }
  }

  private void PlotLine(Graphics g) {

    // Element 0 is read before the loop, so at least one point is required.
    int x1 = xloc( (Double) dataX.get(0));
    int y1 = yloc( (Double) dataY.get(0));

    for (int i = 1; i < dataX.size(); i++) {
      int x2 = xloc( (Double) dataX.get(i));
      int y2 = yloc( (Double) dataY.get(i));
      g.drawLine(x1, y1, x2, y2);
      x1 = x2;
      y1 = y2;
    }
  }

  private void PlotBars(Graphics g) {
    //bar graph of points
    for (int i = 0; i < dataX.size(); i++) {
      int x = xloc( (Double) dataX.get(i));
      int y = yloc( (Double) dataY.get(i));
      int xsize = xsiz(0.02);
      g.drawRect(x, y, x, yloc(0));
    }
  }

  /**
   * Draws short ticks from -0.02 to 0.02 across each axis every 0.1 data units; with the default
   * -1 to 1 range that is about 21 per axis.
   */
  private void TickMarks(Graphics g) {

    //x axis
    for (double i = xMin; i <= xMax; i = i + 0.1) {
      g.setColor(Color.blue);
      g.drawLine(xloc(i), yloc( -0.02), xloc(i), yloc(0.02));
    }

    //y axis
    for (double i = yMin; i <= yMax; i = i + 0.1) {
      g.setColor(Color.blue);
      g.drawLine(xloc( -0.02), yloc(i), xloc(0.02), yloc(i));
    }
  }

  private void Axis(Graphics g) {
    g.setColor(Color.red);
    g.drawLine(xloc(xMin), yloc(0), xloc(xMax), yloc(0));
    g.drawLine(xloc(0), yloc(yMin), xloc(0), yloc(yMax));
  }

  private void TestData() {
    for (int i = 0; i < 100; i++) {
      // x runs from -1.0 at i=0 to 0.98 at i=99, giving one sine period: y is 0 at x=-1 and 1 at
      // x=0.5.
      double x = i / 50.0 - 1.0;
      double y = Math.sin(x * Math.PI);
      dataX.add(i, new Double(x));
      dataY.add(i, new Double(y));
    }
  }

}
