package eldalia.core;

public class BravaisLattice
	{

	/**
	 * Initialize sets only Cubic and Hexagonal, so the others stay null. It must run before any of
	 * these are used.
	 */
	public static BravaisLattice Cubic, ORTHO, TETRA, RHOMB, Hexagonal;

	private String name;
	private Vertex unitA, unitB, unitC;		// primitive lattice crystal basis vectors
	boolean ratioABfix;						// |unitA|==|unitB|?
	boolean ratioBCfix;						// |unitB|==|unitC|?
	boolean ratioCAfix;						// |unitC|==|unitA|?
	boolean dirAfix;						// direction of unitA is fixed?
	boolean dirBfix;						// direction of unitB is fixed?
	boolean dirCfix;						// direction of unitC is fixed?
	private double alpha,					// angle b/w B and C, arc-radians
	beta,						// angle b/w A and C, arc-radians
	gamma;						// angle b/w A and B, arc-radians

	public static void Initialize()
		{
		Cubic = new BravaisLattice();
		Cubic.unitA = new Vertex( 1, 0, 0 );
		Cubic.unitB = new Vertex( 0, 1, 0 );
		Cubic.unitC = new Vertex( 0, 0, 1 );
		// All three axes meet at right angles.
		Cubic.alpha = Cubic.beta = Cubic.gamma = Math.PI / 2;
		Cubic.ratioABfix = Cubic.ratioBCfix = Cubic.ratioCAfix = true;

		Hexagonal = new BravaisLattice();
		Hexagonal.unitA = new Vertex( 1, 0, 0 );
		// (-1/2, √3/2, 0) has length 1 and lies 120° from unitA.
		Hexagonal.unitB = new Vertex( -.5, Math.sqrt( 3.0 / 4.0 ), 0 );
		Hexagonal.unitC = new Vertex( 0, 0, 1 );
		Hexagonal.alpha = Math.PI / 2;
		Hexagonal.beta = Math.PI / 2;
		Hexagonal.gamma = 2 * Math.PI / 3;
		Hexagonal.ratioABfix = true;
		Hexagonal.ratioBCfix = false;
		Hexagonal.ratioCAfix = false;
		}


	public Vertex getDefaultA()
		{
		// Returns the shared vector, so changing it alters the lattice for every user.
		return unitA;
		}
	public Vertex getDefaultB()
		{
		return unitB;
		}
	public Vertex getDefaultC()
		{
		return unitC;
		}
	}
