package eldalia.diffraction;

import eldalia.core.Crystal;
import eldalia.core.Vertex;

public class XRD {
	/**
	 * Returns the Amplitude array: one column per angle step, rows as described below.
	 */
	public double[][] CalculateDiffractionPattern(Crystal crystal){
		
		//**DECLARING VARIABLES**//
		//range over which to calculate diffraction pattern (angles in radians, stepped by 1)

				        int N = 100;
				        // Rows: 0 and 1 hold the summed real and imaginary parts, 2 and 3 the
				        // magnitude and phase of one atom's term, 4 and 5 phi and theta; one
				        // column per angle step.
				        double [][] Amplitude = new double[6][N];
				        int Index=0;
				        
				        Vertex incident = new Vertex(0,0,1); //currently only value tested
				        Complex F = new Complex(1,0); //atomic scattering factor (NEEDS PROPERLY CALCULATED VALUES)
								
				        //phi fixed at a single value, theta swept over the full range
				        double phiMin = 0;
				        double phiMax = 0;
				        
				        double thetaMin = -Math.PI;
				        double thetaMax = Math.PI;
				        
				        //Wavelength of the x-rays (1 Angstrom)
				        double lambda=1*Math.pow(10,-10);
				        
				        // Angles step by 1 radian: phi takes only 0, and theta runs from -pi to
				        // about 2.86, seven values, so Index ends at 7 of the N columns.
				        for (double phi = phiMin; phi <= phiMax; phi++){
				        	for (double theta = thetaMin; theta <= thetaMax; theta++){
		
				                    // Sums over every atom of the crystal for each angle.
				                    for (int i=0; i<crystal.numAtoms();i++){
				                            Vertex x = crystal.getAtom(i).getCentroid(); //currently crystal should have absolute atom locations (unit cube)
				                    		
				                            Vertex Scatter = new Vertex(1, phi, theta, 1);
				                    		
				                            // Phase is 2 pi times ((s-k) dot x) divided by lambda,
				                            // where s has length 1 from the polar constructor and
				                            // k is the incident direction.
				                            double Phase = 2 * Math.PI * Scatter.Subtract(incident).Dot(x) / lambda;

				                             //Amplitude (complex amplitude function describing interference)
				                             //added to previous amplitude calculated for lower atom index
				                             Complex amp= F.Multipy(new Complex(1, Phase, 1));   // -2iPi vs term expanded using eulers theorem
				                             Amplitude[0][Index]+=amp.GetRe();
				                             Amplitude[1][Index]+=amp.GetIm();
				                             // Overwritten for every atom, so rows 2 and 3 keep
				                             // the last atom's term, not the sum.
				                             Amplitude[2][Index]=amp.GetR();
				                             Amplitude[3][Index]=amp.GetPhase();

				                             Amplitude[4][Index]=phi;
				                             Amplitude[5][Index]=theta;
				                    }

				                    Index++; //Angles (defining scattering vector) are stored in array
				                  
				              //theta limits loop
				          }
				      //phi limits loop
				    }
				        return Amplitude;
	            //Diffraction Pattern method braces
				  }
	
	
}
