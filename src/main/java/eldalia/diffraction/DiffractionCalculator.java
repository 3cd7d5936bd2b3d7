package eldalia.diffraction;

public class DiffractionCalculator {
	/**
	 * 360 by 360 grid, one entry per degree in each direction.
	 */
	double[][] pattern = new double[360][360];//diffraction pattern image array. size at current resolution 1 degree. 

	public static void main(String[] args){}
	}
