/*
 * Sets up lattices and space groups, prints 3+4i built from its polar form, 5+6i and its inverse,
 * then reads one atom's x coordinate from a sample crystal.
 */
package eldalia.diffraction;

import eldalia.core.BravaisLattice;
import eldalia.core.Crystal;
import eldalia.core.SpaceGroup;

	public class DiffMain {
	
		public static void main(String args[]){
			BravaisLattice.Initialize();
			SpaceGroup.InitializeSG();
			
			Complex Y = new Complex(5,6);
			Complex Z = new Complex(3,4, 1);
			Complex X = Y.Inverse();
			System.out.println(Z);
			System.out.println(Y);
			System.out.println(X);	
			
			
			Crystal NaCl = Crystal.NaCl(); //TEMPORARY constructor to return crystal structure
			double testXcoord = NaCl.getAtom(1).getCentroid().getX();
				
			}
		}
