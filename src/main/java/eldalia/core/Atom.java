/*
 * Represents one atom as an index Z and a centroid, with an optional color and shape for OFF
 * output. exportOFF returns the atom's own shape, or else the shared DefaultShape moved to the
 * centroid, so LoadDefaultShape must run first for atoms without a shape. MakeOctFaces writes face
 * lines for six vertices that start at a caller-given index.
 */
package eldalia.core;

import eldalia.OFF.OFFObject;

import java.awt.Color;

public class Atom implements Cloneable
	{
	private int Z;
	private float scalefactor;
	private Vertex centroid;
	private Color myColor;
	private OFFObject myShape;
	private static OFFObject DefaultShape;
	public boolean visible=true;
	
	static public int NUM_VERTICES = 6;
	static public int NUM_FACES = 8;
	
	public Atom( int Z, Vertex center )
		{
		this.Z = Z;
		centroid = center;
		}

	public Vertex getCentroid()
		{
		return centroid;
		}

	/**
	 * A set color wins; otherwise Z must be a valid index into Element.DefaultColor.
	 */
	public Color getColor()
		{
		if( myColor!=null) 
			{
			System.out.println("myColor:"+myColor);
			return myColor;
			}
		System.out.println("defaultcolor: "+Element.DefaultColor[Z]);
		return Element.DefaultColor[Z];
		}

	public float getScalefactor()
		{
		return scalefactor;
		}

	public int getZ()
		{
		return Z;
		}

	public OFFObject getMyShape()
		{
		return myShape;
		}

	public void setCentroid( Vertex vect )
		{
		centroid = vect;
		}

	public void setColor( Color color )
		{
		this.myColor = color;
		}

	public void setColor( float r, float g, float b )
		{
		this.myColor = new Color( r, g, b );
		}

	public void setScalefactor( float f )
		{
		scalefactor = f;
		}

	public void setZ( int i )
		{
		Z = i;
		}

	public void setMyShape( OFFObject s )
		{
		myShape = s;
		}

	public String toString()
		{
		String s = new String();
		s += centroid.getX() + " , ";
		s += centroid.getY() + " , ";
		s += centroid.getZ() + " , ";
		s += Z;
		return s;
		}
	
	/**
	 * Vertex n+5 and vertex n+4 are each joined by four triangles to the ring n, n+1, n+2, n+3.
	 * Every line ends with myColor packed by getRGB, so setColor must have been called first. For
	 * example, n = 6 makes the first line "3 11 8 9" plus the color.
	 */
	public String MakeOctFaces(int n)
		{
		String s=new String();
		s+="3 "+(5+n)+" "+(2+n)+" "+(3+n)+" "+myColor.getRGB()+"\n";
		s+="3 "+(5+n)+" "+(1+n)+" "+(2+n)+" "+myColor.getRGB()+"\n";
		s+="3 "+(5+n)+" "+(0+n)+" "+(1+n)+" "+myColor.getRGB()+"\n";
		s+="3 "+(5+n)+" "+(3+n)+" "+(0+n)+" "+myColor.getRGB()+"\n";
		
		s+="3 "+(3+n)+" "+(4+n)+" "+(2+n)+" "+myColor.getRGB()+"\n";
		s+="3 "+(2+n)+" "+(4+n)+" "+(1+n)+" "+myColor.getRGB()+"\n";
		s+="3 "+(1+n)+" "+(4+n)+" "+(0+n)+" "+myColor.getRGB()+"\n";
		s+="3 "+(0+n)+" "+(4+n)+" "+(3+n)+" "+myColor.getRGB()+"\n";
		
		return s;
		}

	public OFFObject exportOFF()
		{
		if( myShape != null ) return myShape;
		// Translate builds a new object, so DefaultShape stays where it was loaded for every later
		// atom.
		return DefaultShape.Translate( centroid.getX(), centroid.getY(), centroid.getZ() );
		}

	public static void LoadDefaultShape( String filename )
		{
		DefaultShape = new OFFObject();
		DefaultShape.LoadFromFile( filename );
		}

	public static void LoadDefaultShape( OFFObject offobj )
		{
		DefaultShape = offobj;
		}

	public void TranslateSelf( Vertex translate )
		{
		centroid.Translate( translate );
		}

	public Atom Translate( Vertex translate )
		{
		Atom newatom = (Atom)this.clone();
		newatom.centroid = this.centroid.Add( translate );
		return newatom;
		}

	public Object clone()
		{
		try
			{
			Atom newatom = (Atom)super.clone();
			// Only the centroid is copied; myShape and myColor stay shared with the original.
			newatom.centroid = (Vertex)this.centroid.clone();
			return newatom;
			} 
		catch( CloneNotSupportedException e )
			{
			e.printStackTrace();
			}
		return null;
		}

	public void KeepInUnitCube()
		{
		centroid.KeepInUnitCube();
		}

	}
