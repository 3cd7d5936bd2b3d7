package eldalia.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

import org.junit.Test;

public class DrawPanelTest {

	static BufferedImage paint(JPanel panel){
		panel.setSize(240, 240);
		BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
		Graphics g = img.getGraphics();
		panel.paint(g);
		g.dispose();
		return img;
	}

	@Test
	public void graphPanelPlotsTheSampleData(){
		BufferedImage img = paint(new GraphPanel());
		// sin(pi x) peaks at x 0.5: the point sits at the top of the 200 pixel plot
		assertEquals(Color.green.getRGB(), img.getRGB(170, 20));
		// the x axis crosses the middle in red
		assertEquals(Color.red.getRGB(), img.getRGB(60, 120));
	}

	@Test
	public void stereographicProjectionPanelDrawsItsCircle(){
		JPanel panel = new StereographicProjectionPanel(null);
		BufferedImage img = paint(panel);
		int background = panel.getBackground().getRGB();
		// the oval's box starts at the origin, 120,120, and is 100 pixels wide
		assertNotEquals(background, img.getRGB(120, 170));
		assertNotEquals(background, img.getRGB(170, 220));
		assertEquals(background, img.getRGB(170, 170));
	}
}
