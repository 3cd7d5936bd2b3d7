/*
 * Builds the menu bar for one document window: File offers open, save, export to OFF, close and
 * quit; View offers reset view and axis toggling. Each listener acts on the DocumentFrame given to
 * the constructor, reading its crystal or its main panel's canvas at the moment of the click.
 * Opening a file builds a new Crystal from the chosen file and shows it in a new DocumentFrame;
 * the current document is not replaced.
 */
package eldalia.gui;

import eldalia.core.Crystal;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

public class MenuBar extends JMenuBar
{
  DocumentFrame doc;
  public MenuBar(DocumentFrame document)
  {
    doc = document;
    JMenu fileMenu = new JMenu("File");
    JMenuItem open = new JMenuItem("Open Crystal...");
    fileMenu.add(open);
    open.addActionListener(
    		new ActionListener()
    		{
    	          public void actionPerformed(ActionEvent e)
    	          {
    	             JFileChooser fc = new JFileChooser();
    		     // Passing doc places the dialog over this window. Only APPROVE_OPTION continues,
    		     // so a cancelled or failed dialog does nothing.
    		     int returnVal = fc.showOpenDialog(doc);
    		     if (returnVal == JFileChooser.APPROVE_OPTION) {
    			 File file = fc.getSelectedFile();
    			 try
    			 {
                             // A missing or unreadable file throws an IOException, which is
                             // printed below; no window opens.
                             FileInputStream fileinstream = new FileInputStream(file);
                             DocumentFrame docframe = new DocumentFrame(new Crystal(fileinstream));
			     docframe.show();
    			 }
    			 catch(IOException e1)
    			 {
    			     e1.printStackTrace();
    			 }
    		     }
    	          }
      });
    JMenuItem save = new JMenuItem("Save Crystal...");
    fileMenu.add(save);
    save.addActionListener(
  		 new ActionListener(){
  		       public void actionPerformed(ActionEvent e)
  		       {
  		          JFileChooser fc = new JFileChooser();
  		          int returnVal = fc.showSaveDialog(doc);
  		          if (returnVal == JFileChooser.APPROVE_OPTION) {
  		              try
  		              {
  		                  FileOutputStream fileoutstream = new FileOutputStream(fc.getSelectedFile());
  		                  // The crystal is written to the chosen file, replacing its contents. An
  		                  // IOException is only printed, and the menu stays usable.
  		                  doc.crystal.WriteCrystalFile(fileoutstream);
  		                  fileoutstream.close();
  		              }
  		              catch(IOException e1)
  		              {
  		                  e1.printStackTrace();
  		              }
  		          }
  		       }
  		  });
    JMenuItem export = new JMenuItem("Export view to OFF...");
    fileMenu.add(export);
    export.addActionListener(
    		new ActionListener(){
    		public void actionPerformed(ActionEvent e)
    		{
    		    JFileChooser fc = new JFileChooser();
    		    int returnVal = fc.showSaveDialog(doc);
    		    if (returnVal == JFileChooser.APPROVE_OPTION) {
    			// MakeOFF builds the polygon mesh from the crystal. The export passes the chosen
    			// file's path string, not an open stream.
    			doc.crystal.MakeOFF().WriteToFile(fc.getSelectedFile().getPath());
    		    }
    		}
    	    });
    JMenuItem close = new JMenuItem("Close");
    fileMenu.add(close);
    close.addActionListener(new ActionListener(){
  	      public void actionPerformed(ActionEvent e)
  	      {
  		  // hide() only makes this window invisible; the frame and its crystal are kept. Ending
  		  // the program goes through GUIMain.Quit.
  		  doc.hide();
  	      }
  	   }
    );
    JMenuItem quit = new JMenuItem("Quit");
    fileMenu.add(quit);
    quit.addActionListener(new ActionListener(){
  	   public void actionPerformed(ActionEvent e)
  	   {
  	       GUIMain.Quit();
  	   }
      }
    );
    add(fileMenu);
    JMenu viewMenu = new JMenu("View");
    JMenuItem resetview = new JMenuItem("Reset View");
    viewMenu.add(resetview);
    resetview.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e)
        {
	    doc.mainpanel.canvas.resetview();
        }
      }
    );
    JMenuItem axis = new JMenuItem("Hide/Show Axes");
    viewMenu.add(axis);
    axis.addActionListener(new ActionListener(){
        public void actionPerformed(ActionEvent e)
        {
	   // The axes are toggled before ShowAxes is read, so the new label names the next action. For
	   // example, once the axes are shown the item reads "Hide Axes". The label stays "Hide/Show
	   // Axes" until the first click.
	   doc.mainpanel.canvas.toggleAxes();
	   if (doc.mainpanel.canvas.ShowAxes)
	   {
	       ((JMenuItem)e.getSource()).setText("Hide Axes");
	   }
	   else
	   {
	       ((JMenuItem)e.getSource()).setText("Show Axes");
	   }
        }
      }
    );
    add(viewMenu);
  }
}
