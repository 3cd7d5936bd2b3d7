/*
 * After the inherited painting, draws a single oval with DrawPanel's drawOval at 0,0 with size
 * 1,1.
 */
package eldalia.gui;

import eldalia.core.Crystal;

import java.awt.Graphics;

public class StereographicProjectionPanel extends DrawPanel
{
 public StereographicProjectionPanel(Crystal cryst)
 {
 }
 public void paintComponent(Graphics g)
 {
   super.paintComponent(g);
   drawOval(g,0.0,0.0,1.0,1.0);
 }
}
