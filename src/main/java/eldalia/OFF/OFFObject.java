/*
 * Holds a mesh as an ordered list of Polygon faces and converts it to and from OFF text.
 * LoadFromFile builds each face from references into a temporary vertex list, so faces read from a
 * file share Vertex objects. WriteToString writes every polygon's vertices separately. Translate
 * and Scale work on copies made through clone and leave this object's lists alone. TranslateSelf
 * and ScaleSelf replace vertex entries in place and return this.
 */
package eldalia.OFF;

import eldalia.core.Vertex;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.StringTokenizer;
import java.util.Vector;

public class OFFObject implements Cloneable
	{
	private Vector polygons;

	public OFFObject()
		{
		polygons = new Vector();
		}

	/**
	 * The given Vector becomes the face list without a copy, so changes through either reference
	 * show in both; every element must be a Polygon, as each cast in this class assumes.
	 */
	public OFFObject( Vector newfaces )
		{
		polygons = newfaces;
		}

	/**
	 *  Reads an OFF file. The first line must be the OFF header. The
	 * second line gives the number of vertices, faces, and edges. Then
	 * follow the vertex coordinates, one vertex per line, and then one line
	 * per face with its vertex count, vertex indices and an optional RGB(A)
	 * color.
	 */

	public void LoadFromFile( String inputFileName )
		{
		String str;
		StringTokenizer toke;
		// Face lines refer to these vertices by their zero-based position in file order.
		Vector vertexlist = new Vector();
		BufferedReader br;
		try
			{
			br = new BufferedReader( new FileReader( inputFileName ) );
			} 
		catch( FileNotFoundException fnfe )
			{
			System.out.println( "The file " + inputFileName + " could not be found." );
			return;
			}
		// the reader is closed however the read ends
		try( br )
			{
			str = br.readLine();
			// The header must match exactly, so trailing spaces send the file to the else branch.
			// Faces are appended to any polygons already held, so loading twice into one object
			// doubles the mesh.
			if( str.equals( "OFF" ) )
				{
				str = br.readLine();
				toke = new StringTokenizer( str, " " );

				int numVertices = Integer.parseInt( toke.nextToken() );
				int numFaces = Integer.parseInt( toke.nextToken() );
				int numEdges = Integer.parseInt( toke.nextToken() );
				System.out.println( "numV:" + numVertices + "  numFaces:" + numFaces + "  numE:" + numEdges );
				for( int i = 0; i < numVertices; i++ )
					{
					str = br.readLine();
					toke = new StringTokenizer( str, " " );
					String temp;
					temp = toke.nextToken();
					// skip comment lines
					while( temp.startsWith( "#" ) )
						{
						System.out.println( "There was a comment" );
						str = br.readLine();
						toke = new StringTokenizer( str, " " );
						temp = toke.nextToken();
						}
					// The first token is x, so a vertex line must begin with its coordinates;
					// tokens after z are ignored.
					double x = Double.parseDouble( temp );
					double y = Double.parseDouble( toke.nextToken() );
					double z = Double.parseDouble( toke.nextToken() );
					Vertex thisVertex = new Vertex( x, y, z );
					vertexlist.addElement( thisVertex );
					}
				// Every line left up to end of file, but comment and blank lines, is read as a
				// face, so numFaces does not limit this loop.
				while( ( str = br.readLine() ) != null )
					{
					// skip comment lines, such as the #faces line WriteToString puts before the faces,
					// and blank lines
					if( str.startsWith( "#" ) || str.trim().length() == 0 )
						{
						System.out.println( "There was a comment" );
						continue;
						}
					toke = new StringTokenizer( str, " " );
					Polygon newpoly = new Polygon();
					int numverts = Integer.parseInt( toke.nextToken() );
					for( int i = 0; i < numverts; i++ )
						{
						int a = Integer.parseInt( toke.nextToken() );
						// The same Vertex object goes into every face that names this index, so an
						// in-place change to it reaches all of those faces.
						Vertex newvert = (Vertex)vertexlist.get( a );
						newpoly.addVertex( newvert );
						}
					// Any tokens after the indices are r, g and b floats in 0..1, then an optional
					// alpha that replaces the three-value color. For example, "3 0 1 2 1 0 0"
					// gives a red triangle.
					if( toke.hasMoreTokens() )
						{
						float r = Float.parseFloat( toke.nextToken() );
						float g = Float.parseFloat( toke.nextToken() );
						float b = Float.parseFloat( toke.nextToken() );
						newpoly.setMycolor( r, g, b );
						if( toke.hasMoreTokens() )
							{
							float a = Float.parseFloat( toke.nextToken() );
							newpoly.setMycolor( r, g, b, a );
							}
						}
					polygons.addElement( newpoly );
					}
				}
			else
				{
				System.out.println( str );
				System.out.println( "The file is not an OFF file" );
				}
			} 
		catch( IOException ioe )
			{
			System.out.println( "Problems were encountered reading " + inputFileName + ". Sorry." );
			}
		}

	public void WriteToFile( String outputFilename )
		{
		String outstring = this.WriteToString();

		try
			{
			PrintWriter pw = new PrintWriter( new FileWriter( outputFilename ) );
			pw.write( outstring );
			pw.close();
			} 
		catch( IOException ioe )
			{
			System.out.println( outputFilename + " could not be written." );
			}

		}

	public String WriteToString()
		{
		String header = new String( "OFF\n" );
		String points = new String();
		String faces = new String( "#faces\n" );
		int offset = 0;
		int totalnumverts = 0;
		for( int i = 0; i < this.numPolys(); i++ )
			{
			Polygon thispoly = (Polygon)polygons.get( i );
			faces += thispoly.numVerts() + " ";
			for( int j = 0; j < thispoly.numVerts(); j++ )
				{
				// Shared vertices are written once per polygon, so the vertex total is the sum of
				// numVerts over all faces; colors are not written.
				points += thispoly.getVertex( j ).toString() + "\n";
				faces += ( offset + j ) + " ";
				}
			faces += "\n";
			offset += thispoly.numVerts();
			}
		totalnumverts = offset;
		header += totalnumverts + " " + this.numPolys() + " 0\n";
		String outstring = header + points + faces;

		return outstring;
		}

	public String toString()
		{
		return this.WriteToString();
		}

	//	Appends copies of the argument's polygons to this object
	public void AddOFFObj( OFFObject newobj )
		{
		//	for every one of newobj's faces
		for( int i = 0; i < newobj.numPolys(); i++ )
			{
			// Each clone has its own vertex list, so a later setVertex on either object does not
			// reach the other, though both still refer to the same Vertex objects.
			Polygon oldface = (Polygon)newobj.polygons.get( i );
			Polygon newface = (Polygon)oldface.clone();
			polygons.add( newface );
			}
		}

	//	Returns a NEW OFFObject with same rotation & scale as original
	//		this object remains UNCHANGED
	public OFFObject Translate( double x, double y, double z )
		{
		OFFObject outoff;
		try
			{
			// super.clone copies the field by reference, so the face list is swapped for a new one
			// before any polygon is added.
			outoff = (OFFObject)super.clone();
			outoff.polygons = new Vector();
			Vertex translation_vect = new Vertex( x, y, z );
			for( int i = 0; i < polygons.size(); i++ )
				{
				Polygon thispoly = this.getPolygon( i );
				Polygon newpoly = (Polygon)thispoly.clone();
				for( int j = 0; j < thispoly.numVerts(); j++ )
					{
					newpoly.setVertex( j, thispoly.getVertex( j ).Add( translation_vect ) );
					}
				outoff.addPolygon( newpoly );
				}
			} 
		catch( CloneNotSupportedException e )
			{
			e.printStackTrace();
			return null;
			}
		return outoff;
		}

	//	Moves this object in place and returns it
	public OFFObject TranslateSelf( double x, double y, double z )
		{
		Vertex translation_vect = new Vertex( x, y, z );
		for( int i = 0; i < polygons.size(); i++ )
			{
			Polygon thispoly = (Polygon)polygons.get( i );
			for( int j = 0; j < thispoly.numVerts(); j++ )
				{
				Vertex thisvert = thispoly.getVertex( j );
				// Only this polygon's list entry is replaced, so polygons cloned from it keep
				// their old entries.
				thispoly.setVertex( j, thisvert.Add( translation_vect ) );
				}
			}

		return this;
		}

	public OFFObject Scale( double scalefactor )
		{
		// clone keeps the face order and gives each face its own list, so index i names the same
		// face in both objects and only the copy is overwritten.
		OFFObject outoff = (OFFObject)this.clone();

		for( int i = 0; i < this.numPolys(); i++ )
			{
			Polygon thispoly = this.getPolygon( i );
			Polygon newpoly = outoff.getPolygon( i );
			for( int j = 0; j < thispoly.numVerts(); j++ )
				{
				newpoly.setVertex( j, thispoly.getVertex( j ).Scale( scalefactor ) );
				}
			}

		return outoff;
		}

	public OFFObject ScaleSelf( double scalefactor )
		{
		for( int i = 0; i < polygons.size(); i++ )
			{
			Polygon thispoly = (Polygon)polygons.get( i );
			for( int j = 0; j < thispoly.numVerts(); j++ )
				{
				Vertex thisvert = thispoly.getVertex( j );
				thispoly.setVertex( j, thisvert.Scale( scalefactor ) );
				}
			}

		return this;
		}

	public Object clone()
		{
		try
			{
			OFFObject newoff = (OFFObject)super.clone();
			// A new Vector of polygon clones keeps the copy's faces and vertex lists separate from
			// this object's.
			newoff.polygons = new Vector();
			for( int i = 0; i < polygons.size(); i++ )
				{
				Polygon thispoly = (Polygon)polygons.get( i );
				newoff.polygons.add( thispoly.clone() );
				}
			return newoff;
			} 
		catch( CloneNotSupportedException e )
			{
			e.printStackTrace();
			}
		// Reached only after the caught exception, which Object.clone does not throw for a class
		// implementing Cloneable.
		return null;
		}

	public Polygon getPolygon( int i )
		{
		return (Polygon)polygons.get( i );
		}

	public void addPolygon( Polygon newpoly )
		{
		polygons.add( newpoly );
		}

	public int numPolys()
		{
		return polygons.size();
		}

	/**
	 * Each of the six faces gets its own new Vertex objects at ±1, so no corner is shared between
	 * faces before ScaleSelf is applied.
	 */
	public static OFFObject Cube()
		{
		OFFObject cube = new OFFObject();

		Polygon newpoly = new Polygon();
		newpoly.addVertex( new Vertex( 1, 1, 1 ) );
		newpoly.addVertex( new Vertex( 1, -1, 1 ) );
		newpoly.addVertex( new Vertex( -1, -1, 1 ) );
		newpoly.addVertex( new Vertex( -1, 1, 1 ) );
		cube.addPolygon( newpoly );

		newpoly = new Polygon();
		newpoly.addVertex( new Vertex( 1, 1, -1 ) );
		newpoly.addVertex( new Vertex( 1, -1, -1 ) );
		newpoly.addVertex( new Vertex( -1, -1, -1 ) );
		newpoly.addVertex( new Vertex( -1, 1, -1 ) );
		cube.addPolygon( newpoly );

		newpoly = new Polygon();
		newpoly.addVertex( new Vertex( 1, 1, 1 ) );
		newpoly.addVertex( new Vertex( 1, 1, -1 ) );
		newpoly.addVertex( new Vertex( 1, -1, -1 ) );
		newpoly.addVertex( new Vertex( 1, -1, 1 ) );
		cube.addPolygon( newpoly );

		newpoly = new Polygon();
		newpoly.addVertex( new Vertex( -1, 1, 1 ) );
		newpoly.addVertex( new Vertex( -1, 1, -1 ) );
		newpoly.addVertex( new Vertex( -1, -1, -1 ) );
		newpoly.addVertex( new Vertex( -1, -1, 1 ) );
		cube.addPolygon( newpoly );

		newpoly = new Polygon();
		newpoly.addVertex( new Vertex( 1, 1, 1 ) );
		newpoly.addVertex( new Vertex( 1, 1, -1 ) );
		newpoly.addVertex( new Vertex( -1, 1, -1 ) );
		newpoly.addVertex( new Vertex( -1, 1, 1 ) );
		cube.addPolygon( newpoly );

		newpoly = new Polygon();
		newpoly.addVertex( new Vertex( 1, -1, 1 ) );
		newpoly.addVertex( new Vertex( 1, -1, -1 ) );
		newpoly.addVertex( new Vertex( -1, -1, -1 ) );
		newpoly.addVertex( new Vertex( -1, -1, 1 ) );
		cube.addPolygon( newpoly );

		cube.ScaleSelf( 0.5 );
		return cube;
		}



	}
