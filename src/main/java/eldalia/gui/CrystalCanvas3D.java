/*
 * Renders a Crystal in a Java 3D universe: each visible atom becomes a small shaded sphere at its
 * lattice-transformed centroid, under a mouse-rotatable, scaled and centred transform, with
 * optional XYZ axes and one directional light. BuildScene assembles the whole tree and stores the
 * origin, crystal and axis groups in fields. reload swaps only the crystal group under origin,
 * toggleAxes attaches or detaches the axis group, and resetview or setScale rebuild the full
 * scene, which also drops any mouse rotation. The crystal field must be set before Initialize
 * runs, because building the scene draws it.
 */
package eldalia.gui;

import eldalia.OFF.OFFObject;
import eldalia.OFF.Polygon;
import eldalia.core.Atom;
import eldalia.core.Crystal;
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
import javax.media.j3d.GeometryArray;
import javax.media.j3d.Material;
import javax.media.j3d.PolygonAttributes;
import javax.media.j3d.QuadArray;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.TriangleArray;
import javax.media.j3d.TriangleFanArray;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3d;
import javax.vecmath.Vector3f;

/**
 * Java 3D canvas for viewing a crystal in perspective
 * 
 * <p>Title: Java 3D visualisation</p> <p>Description: 3D visualisation of crystal structures</p>
 */

public class CrystalCanvas3D extends Canvas3D
{
 /**
  * Shared with the caller; reload redraws from whatever this crystal holds at that moment.
  */
 public Crystal crystal;
 private SimpleUniverse uni;
 /**
  * maingroup is the branch attached to the universe; crystalgroup is the current atom drawing
  * under origin and is replaced on each reload.
  */
 private BranchGroup maingroup, crystalgroup;
 /**
  * Scales and centres the drawing and is the parent of both the crystal and axis groups, so it
  * needs child read, write and extend rights while live.
  */
 private TransformGroup origin;
 private BranchGroup axis;
 /**
  * Applied only through origin's transform, so a new value takes effect only when the scene is
  * rebuilt.
  */
 private float scale=0.5f;
 public boolean ShowAxes=false;

 public CrystalCanvas3D(Crystal xtal)
 {
  super(SimpleUniverse.getPreferredConfiguration());
  crystal=xtal;
  Initialize();
 }

 public void reload()
 {
  // Detaching a live BranchGroup needs the ALLOW_DETACH set in DrawCrystal; the replacement is
  // added through origin's ALLOW_CHILDREN_EXTEND right.
  crystalgroup.detach();
  crystalgroup=DrawCrystal(crystal);
  origin.addChild(crystalgroup);
 }

 public void toggleAxes()
 {
  // The flag keeps the single axis group from being added while already attached, or detached
  // while absent.
  ShowAxes= !ShowAxes;
  if (ShowAxes)  origin.addChild(axis);
  if (!ShowAxes) axis.detach();
  reload();
 }

 public void resetview()
 {
  // Replaces everything, including the rotate group, so the view returns unrotated and a new
  // origin is built with the current scale.
  maingroup.detach();
  maingroup = BuildScene();
  uni.addBranchGraph(maingroup);
 }
 
private void Initialize(){
    // create a SimpleUniverse object
    uni = new SimpleUniverse(this);
    // build the scene branch group
    maingroup = BuildScene();
    // add the content branch group to the SimpleUniverse
    uni.addBranchGraph(maingroup);
    // Moves the viewer back along +Z so that a region about -1 to 1 in x and y fills the view.
    uni.getViewingPlatform().setNominalViewingTransform();
  }

BranchGroup BuildScene() {
    BranchGroup group = new BranchGroup();
    group.setCapability(BranchGroup.ALLOW_DETACH);
    group.setCapability(BranchGroup.ALLOW_CHILDREN_READ);
    group.setCapability(BranchGroup.ALLOW_CHILDREN_WRITE);

    // MouseRotate writes this group's transform as the mouse drags, which needs
    // ALLOW_TRANSFORM_WRITE.
    TransformGroup rotateGroup = new TransformGroup();
    //Allow to change transform
    rotateGroup.setCapability(
        TransformGroup.ALLOW_TRANSFORM_WRITE);
    rotateGroup.setCapability(
        BranchGroup.ALLOW_DETACH
        );
    group.addChild(rotateGroup);

    //Mouse Rotate
    MouseRotate myMouseRotate = new MouseRotate();
    myMouseRotate.setTransformGroup(rotateGroup);
    myMouseRotate.setSchedulingBounds(new
                                                BoundingSphere());
    group.addChild(myMouseRotate);

    //scale the drawing and shift it towards the origin
    Transform3D originmove = new Transform3D();
    // Multiplies by scale and then adds -0.5*scale on each axis; with the default 0.5, (0,0,0)
    // maps to (-0.25,-0.25,-0.25) and (1,1,1) to (0.25,0.25,0.25), so a unit cube from 0 to 1 ends
    // up centred on the origin.
    originmove.set(scale,new Vector3d(-0.5f*scale,-0.5f*scale,-0.5f*scale));
    //create a Transformgroup to hold center
    origin = new TransformGroup(originmove);
    origin.setCapability(TransformGroup.ALLOW_TRANSFORM_READ);
    origin.setCapability(TransformGroup.ALLOW_CHILDREN_READ);
    origin.setCapability(TransformGroup.ALLOW_CHILDREN_EXTEND);
    origin.setCapability(TransformGroup.ALLOW_CHILDREN_WRITE);
    //create and draw the crystal
    crystalgroup=DrawCrystal(crystal);
    //add crystal to screen
    origin.addChild(crystalgroup);

    //Make Axes
     axis=axisXYZ(0.05f, 1);
     // The axis group is always built so toggleAxes can attach it later, but it is only added now
     // if the flag is set.
     if (ShowAxes) origin.addChild(axis);

    rotateGroup.addChild(origin);


    //set up directional light
    Vector3f light1Direction  = new Vector3f(4.0f, -7.0f, -12.0f);
      Color3f light1Color = new Color3f(1.8f, 1.8f, 1.8f);

      DirectionalLight light1
          = new DirectionalLight(light1Color, light1Direction );
      BoundingSphere bounds =
          new BoundingSphere(new Point3d(0.0, 0.0, 0.0), 100.0);
      // The light affects only shapes inside this sphere of radius 100 around the origin.
      light1.setInfluencingBounds(bounds);
      //add light
      group.addChild(light1);

      return(group);
}

 /**
  * Also stores the new group in the crystalgroup field as a side effect.
  */
 private BranchGroup DrawCrystal(Crystal cryst)
 {
  crystalgroup=new BranchGroup();
  crystalgroup.setCapability(BranchGroup.ALLOW_DETACH);
            //transform the atom

            for (int i=0; i< cryst.numAtoms(); i++)
            {

            // Atoms whose visible flag is false, as set from the table's show column, get no
            // sphere.
            Atom currentatom=cryst.getAtom(i);
            if (currentatom.visible){
            Vertex centroid=cryst.LatticeTransform(currentatom.getCentroid());
            Vector3d transvect= new Vector3d(centroid.getX(), centroid.getY(),
                                             centroid.getZ());
            Transform3D transform= new Transform3D();
            // Scale 1.0 keeps the sphere's own size; only the lattice-transformed centroid moves
            // it.
            transform.set(1.0, transvect);

            //set up the apperance
            Appearance atomappearance=(new Sphere(1.0f)).getAppearance();
            atomappearance.setCapability(Appearance.ALLOW_MATERIAL_WRITE);
            //set up the material
            Color3f ambientColor = new Color3f(currentatom.getColor());
            // Ambient and diffuse colour come from the atom, a dark grey emission lifts the unlit
            // side, and white specular with shininess 100 (Java 3D accepts 1 to 128) gives a sharp
            // highlight.
            Color3f emissiveColor = new Color3f(Color.darkGray);
            Color3f diffuseColor = new Color3f(currentatom.getColor());
            Color3f specularColor = new Color3f(Color.white);
            float shininess = 100.0f;

            Material atomMaterial = new Material(ambientColor,
                             emissiveColor, diffuseColor,
                             specularColor, shininess);

            atomappearance.setMaterial(atomMaterial);
            TransformGroup transgroup=new TransformGroup(transform);
            // A radius of 0.1 before origin's scale, so 0.05 at the default scale.
            transgroup.addChild(new Sphere(0.1f,atomappearance));
            crystalgroup.addChild(transgroup);
            }
            }

      crystalgroup.addChild(OffObjGroup(crystal.offobj));

      return crystalgroup;
 }

  private BranchGroup axisXYZ(float radius, float length)
  {
   // No culling, so the flat text labels stay visible from behind as the scene rotates.
   PolygonAttributes noCullPolyAttrs= new PolygonAttributes();
   noCullPolyAttrs.setCullFace(PolygonAttributes.CULL_NONE);
   noCullPolyAttrs.setPolygonMode(PolygonAttributes.POLYGON_FILL);

   BranchGroup axisgroup=new BranchGroup();
   axisgroup.setCapability(BranchGroup.ALLOW_DETACH);

   //x axis
   Cylinder xcyl= new Cylinder(radius, length);
   //transform to create x axis
   Transform3D xtrans=new Transform3D();
   // The utility Cylinder lies along Y, centred on its origin; turning about Z lays it along X,
   // and the half-length shift makes it span 0 to length. The label shares the group, so it sits
   // at the cylinder's midpoint.
   xtrans.rotZ(Math.PI/2);
   xtrans.setTranslation(new Vector3f(length/2, 0, 0));
   TransformGroup xGroup=new TransformGroup(xtrans);
   xGroup.addChild(xcyl);
   Text2D xlabel = new Text2D("X",  new Color3f(1.0f, 0.0f, 0.0f), "Times", 60, Font.BOLD);
   Appearance xlabelAppearance=xlabel.getAppearance();
   xlabelAppearance.setPolygonAttributes(noCullPolyAttrs);
   xGroup.addChild(xlabel);


   //y axis
   Cylinder ycyl= new Cylinder(radius, length);
   //transform to create y axis
   Transform3D ytrans=new Transform3D();
   // Turning about Y leaves the cylinder on Y, so only the shift to 0..length matters here.
   ytrans.rotY(Math.PI/2);
   ytrans.setTranslation(new Vector3f(0, length/2, 0));
   TransformGroup yGroup=new TransformGroup(ytrans);
   yGroup.addChild(ycyl);
   Text2D ylabel = new Text2D("Y",  new Color3f(1.0f, 0.0f, 0.0f), "Times", 60, Font.BOLD);
   Appearance ylabelAppearance=ylabel.getAppearance();
   ylabelAppearance.setPolygonAttributes(noCullPolyAttrs);
   yGroup.addChild(ylabel);

   //z axis
   Cylinder zcyl= new Cylinder(radius, length);
   //transform to create z axis
   Transform3D ztrans=new Transform3D();
   // Turning about X moves the Y-aligned cylinder onto Z.
   ztrans.rotX(Math.PI/2);
   ztrans.setTranslation(new Vector3f(0, 0, length/2));
   TransformGroup zGroup=new TransformGroup(ztrans);
   zGroup.addChild(zcyl);
   Text2D zlabel = new Text2D("Z", new Color3f(1.0f, 0.0f, 0.0f), "Times", 60, Font.BOLD);
   Appearance zlabelAppearance=zlabel.getAppearance();
   zlabelAppearance.setPolygonAttributes(noCullPolyAttrs);
   zGroup.addChild(zlabel);
   //add axes x, y, z

   
    axisgroup.addChild(xGroup);
  axisgroup.addChild(yGroup);
  axisgroup.addChild(zGroup);

  return axisgroup;

  }

  private BranchGroup OffObjGroup(OFFObject offobj)
  {
   BranchGroup offgroup=new BranchGroup();
   System.out.println("num polys "+offobj.numPolys());
   for (int i=0; i<offobj.numPolys(); i++)
   {
    System.out.println("adding poly: " + offobj.getPolygon(i));

   }
   return offgroup;
  }
  
  private Shape3D ConvertPolygon(Polygon poly)
  {
   Appearance polygonAppearance=new Appearance();
   PolygonAttributes pgonAttrs = new PolygonAttributes();
        pgonAttrs.setCullFace(PolygonAttributes.CULL_NONE);
        polygonAppearance.setPolygonAttributes(pgonAttrs);

   int numverts=poly.numVerts();
   if (numverts==3)
   {
      TriangleArray array=new TriangleArray(3,GeometryArray.COORDINATES );
      for (int i=0; i<3; i++)
      {
        array.setCoordinate(i, poly.getVertex(i).toPoint3d());
        if (poly.hasColor())
        {
          System.out.println("color: "+ poly.getMycolor());
          array.setColor(i, new Color3f(poly.getMycolor()));
        }
      }
      return new Shape3D(array, polygonAppearance );
   }
   if (numverts==4)
    {
        QuadArray array=new QuadArray(4, QuadArray.COORDINATES | QuadArray.COLOR_3 );
            array.setCoordinate(0, poly.getVertex(0).toPoint3d());
            array.setCoordinate(1, poly.getVertex(1).toPoint3d());
            array.setCoordinate(2, poly.getVertex(2).toPoint3d());
            array.setCoordinate(3, poly.getVertex(3).toPoint3d());
            array.setColor(0, new Color3f(1.0f,0.0f,0.0f));
            array.setColor(1, new Color3f(1.0f,1.0f,0.0f));
            array.setColor(2, new Color3f(0.0f,1.0f,0.0f));
            array.setColor(3, new Color3f(0.0f,0.0f,1.0f));
       return new Shape3D(array, polygonAppearance );
    }
   else if (numverts>4)
   {
    //make the triangles
        int[] tab = new int[1];
        tab[0]=numverts;
        TriangleFanArray array =new TriangleFanArray (numverts,GeometryArray.COORDINATES, tab);
        for (int i=0; i<numverts; i++)
            array.setCoordinate(i, poly.getVertex(i).toPoint3d());
        return new Shape3D(array, polygonAppearance );
   }
   System.out.println("Not enough Vertices!!");
   return null;
  }


/**
 * @return Returns the scale.
 */
public float getScale()
{
   return scale;
}

/**
 * @param scale The scale for the drawing size.
 */
public void setScale(float scale)
{
  this.scale = scale;
  // Because the scale lives in origin's transform, a new value needs a full rebuild, which also
  // clears mouse rotation.
  resetview();
}
}
