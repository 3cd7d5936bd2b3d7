/*
 * Builds a static table of space groups from resource files, each group holding a name, a lattice,
 * translation vectors and symmetry transforms, and applies a chosen transform to a point.
 * InitializeSG must run before SG() is used. SetLatticeType stores BravaisLattice's static lattice
 * fields, so those must be set up first.
 */
package eldalia.core;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Vector;

//Class which represents the space group of the crystal.


public class SpaceGroup {
	//**PROPERTIES**
	public static final int NUM_SG=5;
	
	//List of the space groups (indexed by space group number)
	public static SpaceGroup[] SG=new SpaceGroup[NUM_SG];

	private Vector latticeTransforms=new Vector();
	private String name;
	private Vector translationVects=new Vector();
	private int sg_num;
	
	//Each space group corresponds to only one BravaisLattice
	public BravaisLattice bravaislattice;

	public static void InitializeSG(){
		//TEMPORARY
		//read in transforms for one space group from a file
		
		//loop through the space groups
			String prefix = "spacegroups/bravais/";
			// Index 0 is never filled, so SG(0) returns null; the groups run from 1 to NUM_SG-1.
			for(int i=1;i<NUM_SG;i++){
			SG[i]=new SpaceGroup(i);
			SetLatticeType(i,"1"); // default to a cubic lattice

			// For example, group 4 reads spacegroups/bravais/004, and with no leading slash
			// getResource resolves it relative to this class's package.
			String filename=prefix+SpaceGroup.toLZ(i,3);
			URL resource = SpaceGroup.class.getResource(filename);

			 try{
			 if (resource == null) throw new FileNotFoundException(filename);
			 // the reader is closed however the read ends
			 try( BufferedReader bufRdr = new BufferedReader(new InputStreamReader(resource.openStream())) ){

			 int num_vects, num_transforms;
			 String line=bufRdr.readLine();
			  // The file layout is a header line, one skipped line, the name, a lattice-type
			  // number, the vector count, the transform count, then one comma-separated vector per
			  // line and one transform per line.
			  if (line.equals("SPACEGROUP")) {
			  line=bufRdr.readLine();
			  SG(i).name=bufRdr.readLine();
		// A type other than 1 or 2 keeps the cubic default set before the file was read.
		SetLatticeType(i, bufRdr.readLine());
		  num_vects=Integer.parseInt(bufRdr.readLine());
		  num_transforms=Integer.parseInt(bufRdr.readLine());
		
		  for(int j=0;j<num_vects;j++){
		  	SG(i).addtransVect(new Vertex(bufRdr.readLine()));
		  }
		  
		  for (int j=0; j<num_transforms; j++){
              line=bufRdr.readLine();
              SG(i).addTransform(line);
          }

		  
	  } 
	  else System.out.println("Not a Space group file"); 
	  }
	   } catch(FileNotFoundException e){
	   System.out.println("File not found: "+filename);
	  } catch(IOException e){
	   e.printStackTrace();
	  }
			}	
	}
		

	private void addtransVect(Vertex vertex) {
		translationVects.add(vertex);
		
	}
	
	private void addTransform(String valuestring)
    {
		// Blank lines are skipped, so numTransforms can be smaller than the count given in the
		// file.
		if (!valuestring.equals("")){
        Transform newtransform=new Transform(valuestring, " ");

        latticeTransforms.add(newtransform);
		}
    }
	
	public Vertex getTransVect(int i){
		return (Vertex)translationVects.get(i);
	}
	
	public Transform getTransform(int i){
        return (Transform)(latticeTransforms.get(i));
    }

	public int numTransVect(){
		return translationVects.size();
	}

	public int numTransforms()
    {
        return latticeTransforms.size();
    }
	
	/**
	 * Rotation is applied first and translation second, giving R·x + t as a new Vertex.
	 */
	public Vertex ApplyTransform(int transformnum, Vertex x)
    {
        Transform t=getTransform(transformnum);
        return t.rotation.Multiply(x).Add(t.translation);
    }
	
	//return the space group with the given number
	public static SpaceGroup SG(int sgnum){
		return SG[sgnum];
	}

	//CONSTRUCTORS
	private SpaceGroup(int index){
		sg_num = index;
	}
	
	//GET METHODS
	public int getnum(){
		return sg_num;
	}
	
	/**
	 * Pads with leading zeros or truncates to len characters: toLZ(7,3) gives "007" and
	 * toLZ(12345,3) gives "123".
	 */
	public static String toLZ(int i, int len){
		String s = Integer.toString(i);
		if (s.length() > len) return s.substring(0,len);
		else if (s.length() < len){
		return("000000000000000000000000000".substring(0,len-s.length()) + s);
		}
			else return s;
	}

	public String toString(){
		return name;
	}

	private static void SetLatticeType(int sgnum, String type){
		switch (Integer.parseInt(type)){
		case 1: SG(sgnum).setBravaislattice(BravaisLattice.Cubic); break;
		case 2: SG(sgnum).setBravaislattice(BravaisLattice.Hexagonal); break;
		default: break;
		}
	}
	
	public BravaisLattice getBravaislattice() {
		return bravaislattice;
	}
		
	public void setBravaislattice(BravaisLattice l) {
		bravaislattice = l;
	}

}
