package eldalia.diffraction;

public class Complex {

	//all numbers in a + bi format (real + imaginary parts)
	private double a; //real part
	private double b; //imaginary part
	private double r;
	private double phase;
	
	//definition for x-ray diffraction - convection x=exp(ivk)= r*exp(i*phase)
	//define as x=a+ib, r= sqrt(a*a + b*b); phase = atan2(b, a)
	//in this class stored as a and b, but also in exponential format
	

	//CONSTRUCTORS
	//first possible constructor
	public Complex(double A, double B){
		a = A; b = B;
		r = Math.sqrt((a*a)+(b*b));
		// atan2 keeps phase within -pi to pi in the quadrant of a+bi; 0+0i gives 0.
		phase = Math.atan2(b, a);
	}
	
	//second possible constructor, polar form, additional argument to separate from first
	public Complex(double R, double Phase, int polar){
		// With polar 0, every field stays 0.
		if (polar!=0)
        {
            a=R * Math.cos(Phase);
            b=R * Math.sin(Phase);
            r=R;
            phase=Phase;
        }
	}
	
	//Complex number methods
	public Complex Add(Complex Z){
		// Results go through the first constructor, so r and phase are recomputed from the new a
		// and b.
		return new Complex(a + Z.a, b + Z.b);
	}
	
	public Complex Subtract(Complex Z){
		return new Complex(a - Z.a, b - Z.b);
	}
	
	public Complex Multipy(Complex Z){
		// (a+bi)(c+di) = (ac-bd) + (ad+bc)i.
		return new Complex((a * Z.a) - (b * Z.b),(a * Z.b) + (b * Z.a));
	}
	
	public Complex Inverse(){
		// 1/(a+bi) = (a-bi)/(a*a+b*b); zero divides by zero and gives NaN parts.
		double D = (a * a)+(b * b);
		return new Complex(a / D, -1 * b / D);
	}
	
	//**OTHER**
	//string value for printing
	public String toString(){
        return (a+" + "+b+"i"+"  or  "+r+"*"+"exp(i*"+phase+")");
    }

	//returns real part of complex number
	public double GetRe(){
		return a;
	}

	//returns imaginary part of complex number
	public double GetIm(){
		return b;
	}
	
	public double GetPhase(){
        return phase;
    }
    
    public double GetR(){
        return r;
    }
}
