/*
 * Builds crystal structures from a space group and a list of basis atoms in fractional
 * coordinates, read from a "CRYSTAL" text stream, loaded as a class resource or added one by one.
 * ReadCrystalFile or addBasisAtom fill basisAtoms. Finalize, ChangeSpaceGroup and the NaCl and
 * Diamond factories then run the same chain: applyTransVects, then applyTransforms, then
 * FillUnitCell. That chain fills unitcellAtoms and then allAtoms, with RemoveDuplicateAtoms
 * merging sites that lie within EPSILON of each other. The lattice vectors are used only by
 * LatticeTransform, which turns fractional positions into Cartesian ones, and MakeOFF exports the
 * unit cell for drawing.
 */
package eldalia.core;

import eldalia.OFF.OFFObject;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.URL;
import java.util.StringTokenizer;
import java.util.Vector;

//This class will be the one that carries info about the crystal system and holds the space group to apply
public class Crystal {
	//will be a read in structure or a user generated structure
	public Vector basisAtoms = new Vector();
	/**
	 * Derived from basisAtoms by the symmetry chain; holds the same Atom objects as basisAtoms
	 * plus generated copies.
	 */
	public Vector unitcellAtoms = new Vector();
	public Vector unitcellBonds = new Vector();
	/**
	 * Copies of the unit cell translated by whole lattice steps, rebuilt from scratch by each
	 * UnitCells call.
	 */
	public Vector allAtoms = new Vector();
	public Vector allBonds = new Vector();
	public OFFObject offobj = new OFFObject();
	/**
	 * Tolerance passed to Vertex.equals in RemoveDuplicateAtoms; two centroids that match within
	 * it count as one site.
	 */
	final double EPSILON = 0.00001;
	private Vertex latticeVectorA, latticeVectorB, latticeVectorC;

	public SpaceGroup spacegroup;

	Crystal(){ }

	public Crystal(String inputFileName)
	{
		loadCrystal(inputFileName);
	}

	/**
	 * Reads the whole stream and then runs Finalize; an IOException is only printed, which leaves
	 * a partly built crystal.
	 */
	public Crystal(InputStream crystalstream){
		try {
			ReadCrystalFile(crystalstream);
			Finalize();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sets the space group and its default lattice vectors but adds no atoms, so every list starts
	 * empty.
	 */
	public Crystal(int spacegroupnumber){
		spacegroup = SpaceGroup.SG(spacegroupnumber);
		//must also load lattice vectors depending on the spacegroup
		latticeVectorA = (Vertex)spacegroup.bravaislattice.getDefaultA().clone();
		latticeVectorB = (Vertex)spacegroup.bravaislattice.getDefaultB().clone();
		latticeVectorC = (Vertex)spacegroup.bravaislattice.getDefaultC().clone();
		System.out.println("lattice vectors: "+ latticeVectorA + " " + latticeVectorB + " " + latticeVectorC);
	}

	/**
	 * Counts allAtoms, the repeated cells, not the unit cell or the basis.
	 */
	public int numAtoms(){
		return allAtoms.size();
	}

	public void loadCrystal( String inputFileName )
	{
		//the crystal file is loaded as a resource relative to this class
		URL file = Crystal.class.getResource(inputFileName);
		// getResource returns null when nothing matches; a name without a leading slash is looked
		// up in this class's package.
		if (file == null) {
			System.out.println("The file " + inputFileName + " could not be found.");
			return;
		}

		// try-with-resources closes the stream even when reading fails.
		try (InputStream crystalstream = file.openStream()) {
			ReadCrystalFile(crystalstream);
			Finalize();
		} catch (FileNotFoundException fnfe){
			System.out.println("The file " + inputFileName + " could not be found.");
			return;
		} catch (IOException ioe) {
			System.out.println("Problems were encountered reading " + inputFileName + ". Sorry.");
			return;
		}
	}


	// "CRYSTAL" String
	// space group number on the next line
	//then one atom per line
	//x,y,z,atomicNumber
	////WE WILL USE X, Y, Z AS FRACTIONS OF THE LATTICE VECTORS (0,1)
	private void ReadCrystalFile(InputStream crystalstream) throws IOException{
		BufferedReader br = new BufferedReader(new InputStreamReader(crystalstream));

		String line = "";
		line = br.readLine();

		// An empty stream makes readLine return null, which also fails this check, so nothing is
		// read and no exception is raised.
		if (!("CRYSTAL".equals(line))){
			System.out.println("not a crystal file");
		}
		else{//now start parsing line by line
			line = br.readLine();
			// A bad or missing number here throws NumberFormatException, which the IOException
			// handlers do not catch.
			SpaceGroup newspacegroup = SpaceGroup.SG(Integer.parseInt(line));
			// The space group is set before any atom is read, so its rebuild runs on whatever
			// basisAtoms already holds, and the callers run Finalize again after the last atom.
			ChangeSpaceGroup(newspacegroup);
			while( (line = br.readLine() ) != null){
				if (line.trim().equals("")) continue; //a blank line, e.g. at the end of the file, holds no atom
				StringTokenizer toke = new StringTokenizer(line, "," );
				// Tokens beyond the fourth are ignored; fewer than four abort the read after
				// earlier atoms have already been added.
				if (toke.countTokens() < 4) throw new IOException("not an atom line (x,y,z,atomicNumber): " + line);

				double x = Double.parseDouble(toke.nextToken());
				double y = Double.parseDouble(toke.nextToken());
				double z = Double.parseDouble(toke.nextToken());
				int atomicNum = Integer.parseInt(toke.nextToken());

				Vertex thisCenter = new Vertex(x,y,z);
				Atom thisAtom = new Atom( atomicNum, thisCenter );
				basisAtoms.addElement(thisAtom);
			}
		}
	}

	//writes the space group and basis atoms in the layout ReadCrystalFile reads
	public void WriteCrystalFile(OutputStream crystalstream) throws IOException{
		// The writer is flushed but not closed, so the caller keeps ownership of the stream.
		Writer w = new OutputStreamWriter(crystalstream);
		w.write("CRYSTAL\n");
		w.write(spacegroup.getnum() + "\n");
		for(int i = 0; i < basisAtoms.size(); i++){
			Atom thisAtom = (Atom)basisAtoms.get(i);
			Vertex thisCenter = thisAtom.getCentroid();
			w.write(thisCenter.getX() + "," + thisCenter.getY() + "," + thisCenter.getZ() + "," + thisAtom.getZ() + "\n");
		}
		w.flush();
	}

	public OFFObject MakeOFF(){
		// This local shadows the offobj field, which this method leaves unchanged.
		OFFObject offobj = new OFFObject();

		for(int i = 0; i < unitcellAtoms.size(); ++i){
			Atom thisAtom = (Atom) unitcellAtoms.get(i);
			offobj.AddOFFObj( thisAtom.exportOFF() );
		}

		for(int i = 0; i < unitcellBonds.size(); ++i){
			Bond thisBond = (Bond) unitcellBonds.get(i);
			offobj.AddOFFObj( thisBond.exportOFF() );
		}

		return offobj;
	}

	public Atom getunitcellAtom(int i)  {

		return (Atom) unitcellAtoms.get(i);

	}

	public Atom getAtom(int i) {

		return (Atom) allAtoms.get(i);

	}

	/**
	 * With n basis atoms and t translation vectors this appends n*(1+t) atoms, for example
	 * 2*(1+3)=8; it does not clear unitcellAtoms first.
	 */
	public void applyTransVects(){
		for(int i = 0; i < basisAtoms.size(); i++ ){
			Atom currentatom = (Atom)basisAtoms.get(i);
			// The basis atom itself is stored, not a clone, so changing it also changes the unit
			// cell entry.
			unitcellAtoms.add(currentatom);
			for(int j = 0; j < spacegroup.numTransVect(); j++ ){
				Atom newatom = currentatom.Translate(spacegroup.getTransVect(j));
				unitcellAtoms.add(newatom);
			}
		}
	}
	
	/**
	 * Repeats full passes until a pass adds no new site, so the cell is closed under every
	 * transform.
	 */
	public void applyTransforms(){
			int beforesize, aftersize;
		do{
			beforesize = unitcellAtoms.size();
			// The bound is re-read on each pass, so atoms added during this pass are transformed
			// in the same pass.
			for(int i = 0; i < unitcellAtoms.size(); i++ ){
				Atom currentatom = (Atom)unitcellAtoms.get(i);
				Vertex currentcentroid = currentatom.getCentroid();

				for(int j = 0; j < spacegroup.numTransforms(); j++ ){
					Atom newatom = (Atom) currentatom.clone();
					Vertex newcentroid = spacegroup.ApplyTransform(j,currentcentroid);
					newcentroid.KeepInUnitCube();

					newatom.setCentroid(newcentroid);
					unitcellAtoms.add(newatom);
					// Deduplicating after every single addition keeps the list from growing with
					// copies of sites that are already present.
					RemoveDuplicateAtoms(unitcellAtoms);
				}
			}
			aftersize = unitcellAtoms.size();
		}while(beforesize < aftersize);
	}

	/**
	 * Keeps the first atom at each site and drops later ones within EPSILON; O(n^2) in the list
	 * size.
	 */
	public void RemoveDuplicateAtoms(Vector atoms){
		for(int i = 0; i < atoms.size(); ++i){
			Vertex a =  ((Atom) atoms.get(i)).getCentroid();
			for(int j = i+1; j < atoms.size(); ++j){
				Vertex b =  ((Atom) atoms.get(j)).getCentroid();
				if( a.equals(b, EPSILON) ) {  //we check for vertices that are near each other and filter them out.
					atoms.remove(j);
					// After a removal the next atom shifts into index j, so j is stepped back to
					// check it too.
					j--;
				}
			}
		}	
	}

	/**
	 * Produces x*y*z copies of each unit-cell atom at integer offsets, for example 2*2*2=8 copies,
	 * and then merges coincident sites.
	 */
	public void UnitCells(int x, int y, int z){
		allAtoms.clear();
		for(int i = 0; i < x; i++){
			for(int j = 0; j < y; j++){
				for(int k = 0; k < z; k++){
					for(int n = 0 ; n < unitcellAtoms.size(); n++){
						Atom newatom = getunitcellAtom(n).Translate(new Vertex(i,j,k));
						allAtoms.add(newatom);
					}
				}
			}
		}
		RemoveDuplicateAtoms(allAtoms);
	}

	/**
	 * Builds a 2x2x2 block, passes each copy through KeepInUnitCube as the new unit cell, and then
	 * rebuilds allAtoms from it; unitcellAtoms itself is left for callers to deduplicate.
	 */
	public void FillUnitCell(){
		UnitCells(2, 2, 2);
		unitcellAtoms.clear();
		for(int i = 0; i < allAtoms.size(); i++){
			// Clones so that allAtoms keeps its own positions while the unit-cell copy is moved.
			Atom currentatom = (Atom)((Atom)allAtoms.get(i)).clone();
			currentatom.KeepInUnitCube();
			unitcellAtoms.add(currentatom);
		}
		UnitCells(1,1,1);
	}

	public void addBasisAtom(int Z, double x, double y, double z){
		Atom newatom = new Atom(Z,new Vertex(x,y,z));
		basisAtoms.add(newatom);
	}

	/**
	 * Same steps as Finalize, with space group 3 and two basis atoms, Z 11 at the origin and Z 17
	 * at (0.5,0,0).
	 */
	public static Crystal NaCl(){
		Crystal nacl = new Crystal(3);
		nacl.addBasisAtom(11,0, 0, 0);
		nacl.addBasisAtom(17,0.5, 0, 0);

		nacl.applyTransVects();
		nacl.applyTransforms();
		nacl.FillUnitCell();
		// unitcellAtoms must be deduplicated before UnitCells copies it, or duplicates would be
		// repeated into every cell.
		nacl.RemoveDuplicateAtoms(nacl.unitcellAtoms);
		nacl.UnitCells(1, 1, 1);
		nacl.RemoveDuplicateAtoms(nacl.basisAtoms);
		nacl.RemoveDuplicateAtoms(nacl.unitcellAtoms);
		nacl.RemoveDuplicateAtoms(nacl.allAtoms);
		nacl.RemoveDuplicateAtoms(nacl.allAtoms);
		return nacl;
	}

	public static Crystal Diamond(){
		Crystal diamond = new Crystal(3);
		diamond.addBasisAtom(6, 0, 0, 0);
		diamond.addBasisAtom(6, .25, .25, .25);

		diamond.applyTransVects();
		diamond.applyTransforms();
		diamond.FillUnitCell();
		diamond.RemoveDuplicateAtoms(diamond.unitcellAtoms);
		diamond.UnitCells(1, 1, 1);
		diamond.RemoveDuplicateAtoms(diamond.basisAtoms);
		diamond.RemoveDuplicateAtoms(diamond.unitcellAtoms);
		diamond.RemoveDuplicateAtoms(diamond.allAtoms);
		diamond.RemoveDuplicateAtoms(diamond.allAtoms);
		return diamond;
	}

	/**
	 * Keeps basisAtoms and discards all derived atoms, then regenerates them under the new group.
	 */
	public void ChangeSpaceGroup(SpaceGroup newSG){
		spacegroup = newSG;
		//must also load lattice vectors depending on the spacegroup
		latticeVectorA = (Vertex)spacegroup.bravaislattice.getDefaultA().clone();
		latticeVectorB = (Vertex)spacegroup.bravaislattice.getDefaultB().clone();
		latticeVectorC = (Vertex)spacegroup.bravaislattice.getDefaultC().clone();
		System.out.println("lattice vectors: "+ latticeVectorA + " " + latticeVectorB + " " + latticeVectorC);
		// Needed first because applyTransVects appends rather than replaces.
		ClearSymmetryStruct();
		applyTransVects();
		applyTransforms();
		FillUnitCell();
		RemoveDuplicateAtoms(basisAtoms);
		RemoveDuplicateAtoms(unitcellAtoms);
		RemoveDuplicateAtoms(allAtoms);
	}


	/**
	 * basisAtoms and the bond lists are left untouched.
	 */
	public void ClearSymmetryStruct() {
		allAtoms.clear();
		unitcellAtoms.clear();
		unitcellAtoms.clear();	
	}
	//applies the lattice vectors to the fractional coordinates of the atom
	public Atom LatticeTransform(Atom atom){
		Atom newatom = (Atom)atom.clone();
		Vertex centroid = atom.getCentroid();
		newatom.setCentroid(LatticeTransform(centroid));
		return newatom;
	}
	/**
	 * Combines the lattice vectors weighted by the fractions, so (0.5,0,0) maps to half of vector
	 * A and (1,1,1) to A+B+C.
	 */
	public Vertex LatticeTransform(Vertex uvw){
		double u = uvw.getX();
		double v = uvw.getY();
		double w = uvw.getZ();
		double x = u*latticeVectorA.getX() + v*latticeVectorB.getX() + w*latticeVectorC.getX();
		double y = u*latticeVectorA.getY() + v*latticeVectorB.getY() + w*latticeVectorC.getY();
		double z = u*latticeVectorA.getZ() + v*latticeVectorB.getZ() + w*latticeVectorC.getZ();
		
		return new Vertex(x,y,z);
	}
	/**
	 * Must run after all basis atoms are in place, since every derived list is built from
	 * basisAtoms.
	 */
	public void Finalize(){
		applyTransVects();
		applyTransforms();
		FillUnitCell();
		RemoveDuplicateAtoms(unitcellAtoms);
		UnitCells(1,1,1);
		RemoveDuplicateAtoms(basisAtoms);
		RemoveDuplicateAtoms(unitcellAtoms);
		RemoveDuplicateAtoms(allAtoms);
		RemoveDuplicateAtoms(allAtoms);		
	}


}
