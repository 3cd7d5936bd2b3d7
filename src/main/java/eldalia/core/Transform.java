package eldalia.core;

import java.util.StringTokenizer;

//Symmetry operation: a rotation matrix followed by a translation.

public class Transform{
	public Matrix rotation;
	public Vertex translation;

	public Transform(Matrix rot, Vertex trans){
		rotation = rot;
		translation = trans;
	}
	
	/**
	 * Needs exactly 12 tokens: nine rotation entries row by row, then the x, y, z translation. Any
	 * other count leaves rotation and translation null.
	 */
	public Transform(String valuestring, String delim)
   {
   StringTokenizer tok=new StringTokenizer(valuestring, delim);
   double[] matrixarray= new double[9]; //matrix array
   

   double x;
   double y;
   double z;

   if (tok.countTokens() == 12)
   {
   for (int i=0; i<9; i++)
    {
        if (tok.hasMoreTokens()) 
        { String token=tok.nextToken(); //get next matrix element

        matrixarray[i]=Double.parseDouble(token);
        } 
        else System.out.println("error "+i);
    }
    rotation=new Matrix(matrixarray); // construct the matrix object

    if (tok.hasMoreTokens()) //get x, y, z translation

   {
   x = Double.parseDouble(tok.nextToken());
   y = Double.parseDouble(tok.nextToken());
   z = Double.parseDouble(tok.nextToken());
   translation = new Vertex(x,y,z);
   }
            else System.out.println("no more tokens for x, y ,z");    
   }
   }

}
