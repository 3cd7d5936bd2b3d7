package eldalia.core;

import java.util.StringTokenizer;

import javax.vecmath.Point3d;

public class Vertex implements Cloneable {
	//**PROPERTIES**
	private double x;
	private double y;
	private double z; //coordinates of the vertex

	//**CONSTRUCTORS**
	//create the vertex without any coordinates.
	public Vertex(){
		
	}

	//create a vertex at coordinates (x, y, z) in 3D space
	public Vertex(double x, double y, double z){
		this.x = x; this.y = y; this.z = z;
	}
	
	/**
	 * Spherical input r, phi, theta; polar 0 leaves the origin. Theta 0 gives (0,0,r); any other
	 * theta gives a vector of length r, e.g. phi 0 and theta pi/2 give about (r,0,0) for positive
	 * r. An r of 0 divides zero by zero and yields NaN.
	 */
	public Vertex(double r, double phi, double theta, int polar)
    {
            if (polar!=0)
            {
                if (theta==0)
                {
                    x=0;
                    y=0;
                    z=r;
                }
                if (theta!=0)
                {
                double a, b, c, d;
                a= r * Math.cos(phi); 
                b= r * Math.sin(phi); 
                // r times the cotangent of theta.
                c= r * Math.cos(theta) / Math.sin(theta); 
                d = Math.sqrt((a*a)+(b*b)+(c*c));
                x = r * a / d; 
                y = r * b / d; 
                z = r * c / d; 
                }
            }
        }

	//create vertex at coordinates given by a double[3]
	public Vertex(double[] coords){
		x = coords[0]; y = coords[1]; z = coords[2];
	}

	//create vertex at coordinates given by a String
	public Vertex(String coordstr){
		coordstr.trim();
		// Expects x,y,z split by commas; spaces around each number are accepted by parseDouble,
		// and fewer than three values throw NoSuchElementException.
		StringTokenizer tok = new StringTokenizer(coordstr, ",");
		x = Double.parseDouble(tok.nextToken());
		y = Double.parseDouble(tok.nextToken());
		z = Double.parseDouble(tok.nextToken());
	}

	//**GET METHODS**
	//return x coordinate of the vertex
	public double getX(){
		return x;
	}

	//return y coordinate of the vertex
	public double getY(){
		return y;
	}

	//return z coordinate of the vertex
	public double getZ(){
		return z;
	}
	
	public double setX(double X){
        return x = X;
    }

    public double setY(double Y){
    	
        return y = Y;
    }

    public double setZ(double Z){
        return z = Z;
    }

    /**
     * Squared length, not the length itself.
     */
    public double Dot(){
            return (x*x + y*y + z*z);
    }
    
    public double Dot(Vertex v2){
            return (x*v2.x + y*v2.y + z*v2.z);
    }

	/**
	 * Index 0 is x, 1 is y, and any other index maps to z.
	 */
	public double getE(int n){
		if (n==0) return x;
		else if (n==1) return y;
		else return z;
	}

	public double setE(int n, double val){
		if (n==0) return x = val;
		else if (n==1) return y = val;
		else return z = val;
	}
	
	//**GENERAL METHODS**
	//add vertex B to vertex A: position vector of B added to position vector of A
	public Vertex Add(Vertex B){
        return new Vertex(x+B.x,y+B.y,z+B.z);
    }

    public Vertex Subtract(Vertex B){
            return new Vertex(x-B.x, y-B.y, z-B.z);
    }
    
    //translate all coordinates by another vertex

    public void Translate(Vertex B){
        x=x+B.x; y=y+B.y; z=z+B.z;
    }

    //Multiply all coordinates in a vertex by a scalar value

    public Vertex Scale(double sf){
        return new Vertex(x * sf, y * sf, z * sf);
    }
    
	public Object clone() {
		return new Vertex(x, y, z);
	}

	public String toString(){
		return (x+" " + y + " " +z);
	}

	public Point3d toPoint3d() {
		return new Point3d(x,y,z);
	}

	/**
	 * Compares the squared distance with epsilon, so an epsilon of 0.01 accepts points up to 0.1
	 * apart.
	 */
	public boolean equals(Vertex B, double epsilon){
		double difference = this.Subtract(B).Dot();
		if (difference <= epsilon){
			return true;
	}
			else return false;
	}
	
	 /**
	  * Negatives are wrapped into the cell: -0.25 becomes 0.75. Values above 1 keep their
	  * fraction, e.g. 2.5 becomes 0.5; exactly 1 stays 1, while 2 becomes 0.
	  */
	 public void KeepInUnitCube(){
         if (getX()<0) setX(getX()%1+1);
         if (getY()<0) setY(getY()%1+1);
         if (getZ()<0) setZ(getZ()%1+1);
         if (getX()>1) setX(getX()%1);
         if (getY()>1) setY(getY()%1);
         if (getZ()>1) setZ(getZ()%1);
		
	}
}
