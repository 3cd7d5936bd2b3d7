package eldalia.core;

public class MathFncs{
	//returns the distance between two vertices
	public static double distance(Vertex start, Vertex x){
		double dx = x.getX()-start.getX();
		double dy = x.getY()-start.getY();
		double dz = x.getZ()-start.getZ();
		return Math.sqrt((dx*dx)+(dy*dy)+(dz*dz));

	}
}
