package eldalia.core;

import java.util.Vector;

public class InsertionSort {

	/**
	 * Sorts in place in ascending myCompareTo order. It is stable, because equal bonds never pass
	 * each other under the strict < 0 test.
	 */
	public void sortBonds(Vector bonds) {

		// Backward insertion sort
		// Notes: Last to first is ok, but 
		//  first to last is a problem...
		//  last element gets overwritten by
		//  next to last on the copy
		for (int j = 1; j < bonds.size(); j++) {
			Bond b = (Bond)bonds.elementAt(j);
			int i = j-1;
			while (i>=0 && b.myCompareTo(
					(Bond)bonds.elementAt(i))<0) {
				bonds.setElementAt(
						bonds.elementAt(i), i+1);
				i = i-1;
			}
			bonds.setElementAt(b,i+1);
		}

	}
}
