/*
 * A 3x3 matrix of doubles stored row-major in a flat array of nine, so element (i,j) sits at index
 * 3*i+j; for example (1,2) is index 5. Multiply composes two matrices or applies the matrix to a
 * Vertex, and Add sums element by element; each returns a new object and leaves both operands
 * unchanged.
 */
package eldalia.core;

public class Matrix {
	private double[] element;
	
	/**
	 * Java zero-fills the new array, so setting the three diagonal entries is enough to make the
	 * identity.
	 */
	Matrix(){
		element = new double[3*3];
		
		setE(0,0,1);
		setE(1,1,1);
		setE(2,2,1);
	}
	
	public Matrix(double[] newelement){
		element = new double[3*3];
		
		// Only the first nine values are copied; a shorter array leaves the matrix all zeros, not
		// the identity.
		if (newelement.length >= 9) {
			for (int i = 0 ; i < 9 ; i++) element[i] = newelement[i];
		}
		
		else System.out.println("Error");
	}
	
	public double getE(int i,int j){
		return element[3*i+j];
	}
	
	public double setE(int i, int j, double val){
		element[3*i+j] = val;
		return val;
	}
	
	public double incE(int i, int j, double inc){
		return element[3*i+j] += inc;
	}
	
	public Matrix Multiply(Matrix B){
		Matrix C = new Matrix();
		
		for (int i=0 ; i<3 ; i++){
            for (int j=0 ; j<3 ; j++){
            	double val=0.0;
                for (int n=0; n<3 ; n++){
                    val+=getE(i,n) * B.getE(n,j);
                }
                C.setE(i,j,val);
            }
        }
		return C;
	}
	
	public Vertex Multiply(Vertex B){
		Vertex C = new Vertex();
		
		for (int i=0 ; i<3 ; i++){
                double val=0;
                for (int n=0; n<3 ; n++){
                    val+=getE(i,n) * B.getE(n);
                }
                C.setE(i,val);
            }
		return C;
	}
	
	public Matrix Add(Matrix B){
		Matrix C = new Matrix();
		
		for (int i=0 ; i<9 ; i++){
                    C.element[i] = element[i]+B.element[i];
            }
		return C;
	}
}
