package eldalia.diffraction;

//Vector v contains coordinates for the scattering vector v.
public class ScatterV {
	
	//must be a unit vertex in three components spherical angles
	private double x;
	private double y;
	private double z;
	/**
	 * Direction given again as spherical angles, alongside x, y, z.
	 */
	private double theta;
	private double phi;
	
}
