/*
 * Opens a standalone Java 3D window that shows a crystal. The constructor converts the crystal to
 * an OFF polygon mesh with MakeOFF. BuildScene places the mesh's polygons, a small sphere for each
 * visible atom and labelled XYZ axes under one mouse-rotated transform, with a fixed light outside
 * it. ConvertPolygon picks triangle, quad or triangle-fan geometry by vertex count, while
 * DrawCrystal and axisXYZ each return their own branch group. main initializes the element,
 * lattice and space group tables before building an NaCl crystal to display.
 */
package eldalia.gui;

import eldalia.OFF.OFFObject;
import eldalia.OFF.Polygon;
import eldalia.core.Atom;
import eldalia.core.BravaisLattice;
import eldalia.core.Crystal;
import eldalia.core.Element;
import eldalia.core.SpaceGroup;
import eldalia.core.Vertex;

import com.sun.j3d.utils.behaviors.mouse.MouseRotate;
import com.sun.j3d.utils.geometry.Cylinder;
import com.sun.j3d.utils.geometry.Sphere;
import com.sun.j3d.utils.geometry.Text2D;
import com.sun.j3d.utils.universe.SimpleUniverse;

import java.awt.Color;
import java.awt.Font;

import javax.media.j3d.Appearance;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Canvas3D;
import javax.media.j3d.DirectionalLight;
import javax.media.j3d.Material;
import javax.media.j3d.PolygonAttributes;
import javax.media.j3d.QuadArray;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.TriangleArray;
import javax.media.j3d.TriangleFanArray;
import javax.swing.JFrame;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;
import javax.vecmath.Vector3f;

public class OFF3Dview {

    /**
     * Kept so BuildScene can draw the atoms as well as the OFF mesh it is given.
     */
    Crystal crystal;

    public OFF3Dview (Crystal crystal) {
        this.crystal = crystal;
        Canvas3D canvas = new Canvas3D(SimpleUniverse.getPreferredConfiguration());
        JFrame f3d = new JFrame("OFF3Dview");
        f3d.setSize(640,480);
        f3d.getContentPane().add(canvas);
        f3d.show();
        SimpleUniverse uni = new SimpleUniverse(canvas);
        // Moves the viewer back along Z so that objects spanning roughly -1 to 1 around the origin
        // are in view.
        uni.getViewingPlatform().setNominalViewingTransform();
        // The scene is attached only after the canvas is on screen and the view is set.
        uni.addBranchGraph(BuildScene(crystal.MakeOFF()));
    }

    /**
     * The polygons of offobj, the crystal's atoms and the axes, all turned by the mouse, and a
     * light.
     */
    BranchGroup BuildScene (OFFObject offobj) {
        BranchGroup group = new BranchGroup();
        TransformGroup rotateGroup = new TransformGroup();
        // MouseRotate rewrites this transform while the graph is live. Without this capability,
        // Java 3D would refuse those writes.
        rotateGroup.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
        group.addChild(rotateGroup);

        MouseRotate myMouseRotate = new MouseRotate();
        myMouseRotate.setTransformGroup(rotateGroup);
        // The behavior only runs while the view's activation region meets this default unit sphere
        // at the origin.
        myMouseRotate.setSchedulingBounds(new BoundingSphere());
        group.addChild(myMouseRotate);

        for (int i=0; i<offobj.numPolys(); i++) {
            Shape3D shape = ConvertPolygon(offobj.getPolygon(i));
            // ConvertPolygon returns null for polygons with fewer than three vertices; these are
            // left out of the scene.
            if (shape != null) rotateGroup.addChild(shape);
        }
        rotateGroup.addChild(DrawCrystal(crystal));
        // Axis cylinders of radius 0.05, each one unit long.
        rotateGroup.addChild(axisXYZ(0.05f, 1.0f));

        // The light sits outside rotateGroup, so it stays fixed while the model turns. Its
        // influence covers a sphere of radius 100 around the origin.
        DirectionalLight light1 = new DirectionalLight(new Color3f(1.8f,1.8f,1.8f), new Vector3f(4.0f,-7.0f,-12.0f));
        light1.setInfluencingBounds(new BoundingSphere(new Point3d(0.0,0.0,0.0), 100.0));
        group.addChild(light1);
        return group;
    }

    public static void main(String[] parms) {
        // The element, lattice and space group tables are set up before any crystal is built.
        Element.Initialize();
        BravaisLattice.Initialize();
        SpaceGroup.InitializeSG();
        OFFObject cube = OFFObject.Cube();
        OFFObject cube2 = OFFObject.Cube().TranslateSelf(2.0,2.0,2.0);
        cube.AddOFFObj(cube2);
        OFF3Dview obj = new OFF3Dview(Crystal.NaCl());
    }

    private Shape3D ConvertPolygon (Polygon poly) {
        Appearance polygonAppearance = new Appearance();
        PolygonAttributes pgonAttrs = new PolygonAttributes();
        // With culling off, both faces are drawn whatever the vertex winding, so the mesh shows
        // from inside and out.
        pgonAttrs.setCullFace(pgonAttrs.CULL_NONE);
        polygonAppearance.setPolygonAttributes(pgonAttrs);
        int numverts = poly.numVerts();

        // If numvert == 3, then we have a triangle -- fill a triangle array.
        //
        if (numverts == 3) {
            TriangleArray array = new TriangleArray (3,TriangleArray.COORDINATES);
            for (int i=0; i<3; i++) {
                array.setCoordinate (i,poly.getVertex(i).toPoint3d());
            }
            return new Shape3D(array, polygonAppearance);
        } else if (numverts == 4) {
        // If numverts == 4, then we have a quadrilateral -- fill a quad array.

            QuadArray array = new QuadArray (4,QuadArray.COORDINATES|QuadArray.COLOR_3);
            for (int i=0; i<4; i++) {
                array.setCoordinate (i,poly.getVertex(i).toPoint3d());
            }
          array.setColor (0, new Color3f(1.0f,0.0f,0.0f));
          array.setColor (1, new Color3f(1.0f,1.0f,0.0f));
          array.setColor (2, new Color3f(0.0f,1.0f,0.0f));
          array.setColor (3, new Color3f(0.0f,0.0f,1.0f));

          return new Shape3D(array, polygonAppearance);
        } else if (numverts > 4) {
            // One strip covering all vertices makes a single fan around vertex 0. For a pentagon,
            // that gives triangles (0,1,2), (0,2,3) and (0,3,4).
            int tab[] = {numverts};
            TriangleFanArray array = new TriangleFanArray (numverts, TriangleFanArray.COORDINATES, tab);
          for (int i=0; i<numverts; i++) {
                      array.setCoordinate (i,poly.getVertex(i).toPoint3d());
          }
          return new Shape3D(array, polygonAppearance);
        } else {
          // Polygons with fewer than three vertices, including empty ones, cannot be drawn and
          // yield null.
          System.out.println ("Not enough Vertices!!");
          return null;
        }
    }

    private BranchGroup DrawCrystal (Crystal cryst) {
        BranchGroup crystalgroup = new BranchGroup();

        for (int i=0; i < cryst.numAtoms(); i++) {
            // Atoms whose visible flag is false get no sphere.
            if (cryst.getAtom(i).visible){
                Atom currentatom = cryst.getAtom(i);
                Vertex position = currentatom.getCentroid();
                Vector3d transvect = new Vector3d(position.getX(),position.getY(),position.getZ());
                Transform3D transform = new Transform3D();
                // Scale 1 with a translation, which moves the sphere to the atom's centroid
                // without resizing it.
                transform.set(1.0,transvect);
                Color3f ambientColor = new Color3f(currentatom.getColor());
                Color3f emissiveColor = new Color3f(Color.DARK_GRAY);
                Color3f diffuseColor = new Color3f(currentatom.getColor());
                Color3f specularColor = new Color3f(Color.WHITE);
                // Java 3D limits Material shininess to the range 1 to 128, so 100 is near the
                // sharpest highlight.
                float shininess = 100;
                Material atomMaterial = new Material(ambientColor,emissiveColor, diffuseColor,specularColor,shininess);
                // An appearance is taken from a separate sphere and its material replaced with one
                // built from the atom's colour. The sphere actually drawn has radius 0.1.
                Appearance atomappearance = (new Sphere(1.0f)).getAppearance();
                atomappearance.setCapability(Appearance.ALLOW_MATERIAL_WRITE);
                atomappearance.setMaterial(atomMaterial);
                TransformGroup transgroup = new TransformGroup(transform);
                transgroup.addChild(new Sphere(0.1f,atomappearance));
                crystalgroup.addChild(transgroup);
            }
        }
        return crystalgroup;
    }

        private BranchGroup axisXYZ (float radius, float scale){
                PolygonAttributes attrs= new PolygonAttributes();
                attrs.setCullFace(attrs.CULL_NONE);
                attrs.setPolygonMode(attrs.POLYGON_FILL);
            BranchGroup axisgroup = new BranchGroup();

            // A Java 3D Cylinder lies along Y and is centred on the origin. Turning it a quarter
            // turn about Z lays it along X. Shifting it by scale/2 makes it run from 0 to scale,
            // which is 0 to 1 for the call in BuildScene.
            Cylinder cylx = new Cylinder(radius,scale);
            Transform3D transx = new Transform3D();
            transx.rotZ(Math.PI/2.0);
            transx.setTranslation(new Vector3f(scale/2.0f,0.0f,0.0f));
            TransformGroup tgx = new TransformGroup(transx);
            tgx.addChild(cylx);
            // The label shares the cylinder's transform, so it sits at the axis midpoint. Turning
            // culling off keeps the flat text visible from behind.
            Text2D wordx = new Text2D("X",new Color3f(1.0f,0.0f,0.0f),"Times",60,Font.BOLD);
            wordx.getAppearance().setPolygonAttributes(attrs);
            tgx.addChild(wordx);

            Cylinder cyly = new Cylinder(radius,scale);
            Transform3D transy = new Transform3D();
            // The cylinder already lies along Y, so this rotation only spins it about its own
            // axis; the shift alone places it from 0 to scale.
            transy.rotY(Math.PI/2.0);
            transy.setTranslation(new Vector3f(0.0f,scale/2.0f,0.0f));
            TransformGroup tgy = new TransformGroup(transy);
            tgy.addChild(cyly);
            Text2D wordy = new Text2D("Y",new Color3f(1.0f,0.0f,0.0f),"Times",60,Font.BOLD);
                    wordy.getAppearance().setPolygonAttributes(attrs);
            tgy.addChild(wordy);

            Cylinder cylz = new Cylinder(radius,scale);
            Transform3D transz = new Transform3D();
            // A quarter turn about X carries the cylinder's Y direction onto Z before it is
            // shifted to run from 0 to scale.
            transz.rotX(Math.PI/2.0);
            transz.setTranslation(new Vector3f(0.0f,0.0f,scale/2.0f));
            TransformGroup tgz = new TransformGroup(transz);
            tgz.addChild(cylz);
            Text2D wordz= new Text2D("Z",new Color3f(1.0f,0.0f,0.0f),"Times",60,Font.BOLD);
                   wordz.getAppearance().setPolygonAttributes(attrs);
            tgz.addChild(wordz);

            axisgroup.addChild(tgx);
            axisgroup.addChild(tgy);
            axisgroup.addChild(tgz);
        return axisgroup;
        }
}
