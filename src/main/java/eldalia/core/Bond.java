/*
 * Links two atoms and writes OFF face lines for an eight-vertex box placed from a given index.
 * getLength measures the distance between the atoms' current centroids, and myCompareTo orders
 * bonds by that length.
 */
package eldalia.core;

import eldalia.OFF.OFFObject;

import java.awt.Color;

public class Bond
	{
	static public int NUM_VERTICES = 8;
	static public int NUM_FACES = 6;
	
	//	Bond::connects two atoms
	public Atom front,back;

	private OFFObject myShape;
	private Color myColor;

	public Bond( Atom a, Atom b )
		{
		front = a;
		back = b;
		}

	public Color getMyColor()
		{
		return myColor;
		}

	public void setMyColor( Color color )
		{
		this.myColor = color;
		}

	public void setColor( float r, float g, float b )
		{
		this.myColor = new Color( r, g, b );
		}

	/**
	 * Vertices n..n+3 and n+4..n+7 form two quads, and four side faces join their matching edges.
	 * myColor must be set first. For example, n = 8 gives "4 8 9 10 11" plus the color.
	 */
	public String MakeFaces(int n)
		{
		String s=new String();
		s+="4 "+(0+n)+" "+(1+n)+" "+(2+n)+" "+(3+n)+" "+myColor.getRGB()+"\n";
		s+="4"+" "+(4+n)+" "+(5+n)+" "+(6+n)+" "+(7+n)+" "+myColor.getRGB()+"\n";
		s+="4"+" "+(0+n)+" "+(4+n)+" "+(5+n)+" "+(1+n)+" "+myColor.getRGB()+"\n";
		s+="4"+" "+(7+n)+" "+(3+n)+" "+(2+n)+" "+(6+n)+" "+myColor.getRGB()+"\n";
		
		s+="4"+" "+(2+n)+" "+(1+n)+" "+(5+n)+" "+(6+n)+" "+myColor.getRGB()+"\n";
		s+="4"+" "+(0+n)+" "+(3+n)+" "+(7+n)+" "+(4+n)+" "+myColor.getRGB()+"\n";
		return s;
		}
	public OFFObject exportOFF()
		{
		return myShape;
		}

	public double getLength()
		{
		return MathFncs.distance( front.getCentroid(), back.getCentroid() );
		}

	/**
	 * Returns 1 when this bond is longer, 0 when equal and -1 when shorter, recomputing both
	 * lengths on each test.
	 */
	public int myCompareTo( Bond other )
		{
		if( this.getLength() > other.getLength() )
			return 1;
		else
			if( this.getLength() == other.getLength() )
				return 0;
			else
				return -1;
		}


	}
