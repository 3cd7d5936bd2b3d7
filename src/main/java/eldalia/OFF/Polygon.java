/*
 * Stores one face as an ordered list of Vertex references and a java.awt.Color. numVerts reads the
 * list size. clone gives the copy its own list that refers to the same vertices.
 */
package eldalia.OFF;

import eldalia.core.Vertex;

import java.awt.Color;
import java.util.Vector;

public class Polygon implements Cloneable
	{
	private Vector verts;
	private Color mycolor;
	/**
	 * Set only by the two list constructors and not by addVertex, so it can differ from
	 * verts.size().
	 */
	private int numVertices;

	public Polygon()
		{
		verts = new Vector();
		mycolor = new Color( 1.0f, 1.0f, 1.0f );
		}

	public Polygon( Vector newvertnums, Vector fullvertlist, float r, float g, float b )
		{
		mycolor = new Color( r, g, b );
		verts = new Vector();
		int i = 0;
		for( i = 0; i < newvertnums.size(); i++ )
			{
			Integer x = (Integer)newvertnums.get( i );
			verts.add( fullvertlist.get( x.intValue() ) );
			numVertices++;
			}
		}

	public Polygon( Vector vertlist )
		{
		// The caller's Vector is used without a copy, and mycolor stays null, so hasColor returns
		// false.
		verts = vertlist;
		numVertices = verts.size();
		}

	public Vertex getVertex( int i )
		{
		return (Vertex)verts.get( i );
		}

	public void setVertex( int i, Vertex newvert )
		{
		verts.set( i, newvert );
		}

	public void addVertex( Vertex newvert )
		{
		verts.add( newvert );
		}

	public Object clone()
		{
		try
			{
			Polygon copy = (Polygon)super.clone();
			// Vector.clone copies only references, so entries can be set or added on the copy
			// alone while the Vertex objects stay shared.
			copy.verts = (Vector)verts.clone();
			return copy;
			} 
		catch( CloneNotSupportedException e )
			{
			e.printStackTrace();
			}
		return null;
		}

	public int numVerts()
		{
		return verts.size();
		}

	/**
	 * @return mycolor
	 */
	public Color getMycolor()
		{
		return mycolor;
		}

	/**
	 * Sets mycolor from red, green and blue components in 0..1.
	 */
	public void setMycolor( float r, float g, float b )
		{
		this.mycolor = new Color( r, g, b );
		}

	/**
	 * Sets mycolor from red, green, blue and alpha components in 0..1.
	 */
	public void setMycolor( float r, float g, float b, float a )
		{
		this.mycolor = new Color( r, g, b, a );
		}

	public boolean hasColor()
		{
		if( this.mycolor == null )
			return false;
		else
			return true;
		}

	}
