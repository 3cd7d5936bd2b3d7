package eldalia.core;

import eldalia.OFF.OFFObject;

import java.util.Vector;

public class Main {
	public static void main(String args[]){
		// Element and space group tables are static and are filled before the crystal below is
		// made.
		Element.Initialize();  //initialize parameters for elements
        BravaisLattice.Initialize();   //lattices first, the space groups point at them
        SpaceGroup.InitializeSG();   //initialize parameters for space groups

        Crystal NaCl = Crystal.NaCl(); //TEMPORARY constructor to return crystal structure


		OFFObject testOFF = NaCl.MakeOFF();
		testOFF.WriteToFile("nacl.off");

		Vertex testVertex = new Vertex(3,5,1);
		Atom testAtom = new Atom(2, testVertex);
		testAtom.setColor(0f, 1f, 0f);
		testAtom.getColor();

	}

	//function to sort the elements of the Vector containing all bonds by length
	//using a modified Insertion Sort Algorithm
	public void sortBondLengths(){
		Crystal NaCl = Crystal.NaCl(); //TEMPORARY constructor to return crystal structure
		Vector orderedBonds = NaCl.allBonds;
		// will sort bonds into order of length in orderedBonds
		
		int j, i;
		
		// Insertion sort from the second bond, since one bond alone is already in order; each
		// later bond moves left past every earlier bond that myCompareTo ranks above it.
		for( j = 1; j < (NaCl.allBonds.size()); j++ )
		{
			Bond b = (Bond)NaCl.allBonds.elementAt(j);
		
				i = j - 1;
				while( i >= 0 && (b.myCompareTo((Bond)NaCl.allBonds.elementAt(i)) < 0))
				{
					orderedBonds.setElementAt(NaCl.allBonds.elementAt(i),i+1);
					i = i - 1;
				}
				orderedBonds.setElementAt(b,i+1);
		}
		
	}

}
