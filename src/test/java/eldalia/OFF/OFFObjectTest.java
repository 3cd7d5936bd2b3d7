/*
 * Checks the OFF mesh class in four ways: a two-cube mesh written to a file and read back,
 * Translate and Scale returning copies while TranslateSelf and ScaleSelf change the mesh in place,
 * AddOFFObj appending copies of another mesh's polygons, and face colours and shared vertices read
 * from a hand-written file. Each test builds its own meshes from OFFObject.Cube() or a temporary
 * file, so no state passes between tests.
 */
package eldalia.OFF;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import eldalia.core.Vertex;

import java.awt.Color;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class OFFObjectTest {

	/**
	 * Allows 1e-12 on each coordinate, so values that went through text formatting and parsing
	 * still match.
	 */
	static void assertAt(double x, double y, double z, Vertex v){
		assertEquals(x, v.getX(), 1e-12);
		assertEquals(y, v.getY(), 1e-12);
		assertEquals(z, v.getZ(), 1e-12);
	}

	@Test
	public void writtenFileLoadsBack() throws Exception {
		OFFObject cubes = OFFObject.Cube();
		// The second cube is shifted 2 along x, so its faces differ from the first cube's; 6 + 6
		// faces gives the 12 checked after loading.
		cubes.AddOFFObj(OFFObject.Cube().Translate(2, 0, 0));
		File file = File.createTempFile("cubes", ".off");
		cubes.WriteToFile(file.getPath());
		OFFObject loaded = new OFFObject();
		loaded.LoadFromFile(file.getPath());
		file.delete();
		assertEquals(12, loaded.numPolys());
		for (int i = 0; i < 12; i++) {
			assertEquals(4, loaded.getPolygon(i).numVerts());
			for (int j = 0; j < 4; j++) {
				Vertex v = cubes.getPolygon(i).getVertex(j);
				assertAt(v.getX(), v.getY(), v.getZ(), loaded.getPolygon(i).getVertex(j));
			}
		}
		// Polygon 6 is the first face of the shifted cube: the unit cube's first vertex (0.5, 0.5,
		// 0.5) plus 2 in x gives 2.5.
		assertAt(2.5, 0.5, 0.5, loaded.getPolygon(6).getVertex(0));
		// Writing the loaded mesh must give exactly the same text, so the reader keeps vertex
		// order and values.
		assertEquals(cubes.WriteToString(), loaded.WriteToString());
	}

	@Test
	public void translateCopiesAndTranslateSelfMoves(){
		OFFObject cube = OFFObject.Cube();
		OFFObject moved = cube.Translate(1, 2, 3);
		assertAt(0.5, 0.5, 0.5, cube.getPolygon(0).getVertex(0));
		assertAt(1.5, 2.5, 3.5, moved.getPolygon(0).getVertex(0));
		// TranslateSelf returns the object it moved, which lets calls be chained.
		assertSame(cube, cube.TranslateSelf(1, 0, 0));
		assertAt(1.5, 0.5, 0.5, cube.getPolygon(0).getVertex(0));
		// The copy keeps its place after the in-place move, so Translate does not share vertices
		// with the original.
		assertAt(1.5, 2.5, 3.5, moved.getPolygon(0).getVertex(0));
	}

	@Test
	public void scaleCopiesAndScaleSelfScales(){
		OFFObject cube = OFFObject.Cube();
		OFFObject big = cube.Scale(4);
		// Vertex 1 of face 0 is (0.5, -0.5, 0.5); times 4 gives (2, -2, 2).
		assertAt(2, -2, 2, big.getPolygon(0).getVertex(1));
		assertAt(0.5, -0.5, 0.5, cube.getPolygon(0).getVertex(1));
		cube.ScaleSelf(-2);
		// A negative factor flips every sign: (0.5, -0.5, 0.5) times -2 gives (-1, 1, -1).
		assertAt(-1, 1, -1, cube.getPolygon(0).getVertex(1));
	}

	@Test
	public void addOFFObjAppendsCopies(){
		OFFObject cube = OFFObject.Cube();
		OFFObject other = OFFObject.Cube();
		cube.AddOFFObj(other);
		cube.AddOFFObj(new OFFObject());
		// The empty mesh adds no polygons, so the count stays 6 + 6.
		assertEquals(12, cube.numPolys());
		other.TranslateSelf(5, 5, 5);
		// Moving `other` after the append leaves the appended face where it was, so the vertices
		// were copied.
		assertAt(0.5, 0.5, 0.5, cube.getPolygon(6).getVertex(0));
		assertEquals(6, other.numPolys());
	}

	@Test
	public void faceColoursAreReadFromTheFile() throws Exception {
		File file = File.createTempFile("colours", ".off");
		// Four vertices and three faces, with comment lines among both and blank lines; the first
		// face gives an RGB colour, the second RGB plus alpha 0.5, and the third no colour.
		Files.write(file.toPath(), ("OFF\n4 3 0\n# a comment\n0 0 0\n1 0 0\n0 1 0\n0 0 1\n"
				+ "3 0 1 2 1 0 0\n# faces may hold comments too\n3 0 1 3 0 0 1 0.5\n\n3 1 2 3\n\n").getBytes());
		OFFObject off = new OFFObject();
		off.LoadFromFile(file.getPath());
		file.delete();
		assertEquals(3, off.numPolys());
		assertEquals(Color.red, off.getPolygon(0).getMycolor());
		assertEquals(new Color(0f, 0f, 1f, 0.5f), off.getPolygon(1).getMycolor());
		// A face without a colour comes out white.
		assertEquals(Color.white, off.getPolygon(2).getMycolor());
		// faces naming one index share its vertex
		assertSame(off.getPolygon(0).getVertex(1), off.getPolygon(2).getVertex(0));
	}
}
