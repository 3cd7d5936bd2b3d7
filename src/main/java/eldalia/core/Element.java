/*
 * Holds shared per-element tables of names, radii and default colours, indexed by atomic number,
 * with room for 150 entries. Initialize fills names 1 to 110, sets the default atom shape and
 * fills the colour table. InitializeRadiusArray fills radii 1 to 110 separately, and until it runs
 * every radius is 0. All tables are static, so each Atom reads the same data; only myColor belongs
 * to an instance.
 */
package eldalia.core;

import eldalia.OFF.OFFObject;

import java.awt.Color;

public class Element {

	//will initalize the element array with the properties of all the elements
	
	public static final int NUM_EL = 150;
	//static because will be used for all instances of atoms
	//also makes sure that they don't have to be initalized many times...
	public static String[] Name = new String[NUM_EL];
	public static float[] mass = new float[NUM_EL];
	public static float[] radius = new float[NUM_EL];
	/**
	 * Entries 1 to 149 are set by useColorFunction; index 0 stays null.
	 */
	public static Color[] DefaultColor = new Color[NUM_EL];//stores color for all possible elements that can be used
	
	//color of this individual object
	public Color myColor;
	
	/**
	 * These getters return the live static arrays, so writing into a returned array changes the
	 * values every caller sees.
	 */
	public static Color[] getDefaultColor() {
		return DefaultColor;
	}
	public static float[] getMass() {
		return mass;
	}
	public static String[] getName() {
		return Name;
	}
	public static int getNUM_EL() {
		return NUM_EL;
	}
	public static float[] getRadiusArray() {
		return radius;
	}
	/**
	 * The setters replace a whole table at once; a shorter array makes later lookups by high
	 * atomic numbers throw.
	 */
	public static void setDefaultColor(Color[] defaultColor) {
		DefaultColor = defaultColor;
	}
	public static void setMass(float[] mass) {
		Element.mass = mass;
	}
	public static void setName(String[] name) {
		Name = name;
	}
	
	public static void setRadius(float[] radius) {
		Element.radius = radius;
	}
	public Color getMyColor() {
		return myColor;
	}
	/**
	 * java.awt.Color takes float components in 0 to 1 and throws IllegalArgumentException outside
	 * that range.
	 */
	public void setMyColor(float r, float g, float b) {
		myColor = new Color(r,g,b);
	}
	public void setMyColor(Color color) {
		myColor = color;
	}
	/**
	 * Must run before atoms are drawn, because it also installs the shared default shape; it does
	 * not fill radii.
	 */
	public static void Initialize() {
		
		// Entries 1 to 50 use "Name=Symbol", so code that splits these strings has to handle this
		// form.
		Name[1] = "Hydrogen=H";
		Name[2] = "Helium=He";
		Name[3] =  "Lithium=Li";
		Name[4] = "Beryllium=Be";
		Name[5] = "Boron=B";
		Name[6] = "Carbon=C";
		Name[7] = "Nitrogen=N";
		Name[8] = "Oxygen=O";
		Name[9] = "Fluorine=F";
		Name[10] = "Neon=Ne";
		Name[11] = "Sodium=Na";
		Name[12] = "Magnesium=Mg";
		Name[13] = "Aluminum=Al";
		Name[14] = "Silicon=Si";
		Name[15] = "Phosphorous=P";
		Name[16] = "Sulphur=S";
		Name[17] = "Chloride=Cl";
		Name[18] = "Argon=Ar";
		Name[19] = "Potassium=K";
		Name[20] = "Calcium=Ca";
		Name[21] = "Scandium=Sc";
		Name[22] = "Titanium=Ti";
		Name[23] = "Vanadium=V";
		Name[24] = "Chromium=Cr";
		Name[25] = "Manganese=Mn";
		Name[26] = "Iron=Fe";
		Name[27] = "Cobalt=Co";
		Name[28] = "Nickel=Ni";
		Name[29] = "Copper=Cu";
		Name[30] = "Zinc=Zn";
		Name[31] = "Gallium=Ga";
		Name[32] = "Germanium=Ge";
		Name[33] = "Arsenic=As";
		Name[34] = "Selenium=Se";
		Name[35] = "Bromine=Br";
		Name[36] = "Krypton=Kr";
		Name[37] = "Rubidium=Rb";
		Name[38] = "Strontium=Sr";
		Name[39] = "Yttrium=Y";
		Name[40] = "Zirconium=Zr";
		Name[41] = "Niobium=Nb";
		Name[42] = "Molybdenum=Mo";
		Name[43] = "Technetium=Tc";
		Name[44] = "Ruthenium=Ru";
		Name[45] = "Rhodium=Rh";
		Name[46] = "Palladium=Pd";
		Name[47] = "Silver=Ag";
		Name[48] = "Cadmium=Cd";
		Name[49] = "Indium=In";
		Name[50] = "Tin=Sn";
		// From here on most entries use "Symbol Name" with a space, while 52 and 53 use
		// "Symbol=Name", so the symbol's position and separator vary by entry.
		Name[51] = "Sb Antimony";
		Name[52] = "Te=Tellurium";
		Name[53] = "I=Iodine";
		Name[54] = "Xe Xenon";
		Name[55] = "Cs Caesium";
		Name[56] = "Ba Barium";
		Name[57] = "La Lanthanum";
		Name[58] = "Ce Cerium";
		Name[59] = "Pr Praseodymium";
		Name[60] = "Nd Neodymium";
		Name[61] = "Pm Promethium";
		Name[62] = "Sm Samarium";
		Name[63] = "Eu Europium";
		Name[64] = "Gd Gadolinium";
		Name[65] = "Tb Terbium";
		Name[66] = "Dy Dysprosium";
		Name[67] = "Ho Holmium";
		Name[68] = "Er Erbium";
		Name[69] = "Tm Thulium";
		Name[70] = "Yb Ytterbium";
		Name[71] = "Lu Lutetium";
		Name[72] = "Hf Hafnium";
		Name[73] = "Ta Tantalum";
		Name[74] = "W Tungsten";
		Name[75] = "Re Rhenium";
		Name[76] = "Os Osmium";
		Name[77] = "Ir Iridium";
		Name[78] = "Pt Platinum";
		Name[79] = "Au Gold";
		Name[80] = "Hg Mercury";
		Name[81] = "Tl Thallium";
		Name[82] = "Pb Lead";
		Name[83] = "Bi Bismuth";
		Name[84] = "Po Polonium";
		Name[85] = "At Astatine";
		Name[86] = "Rn Radon";
		Name[87] = "Fr Francium";
		Name[88] = "Ra Radium";
		Name[89] = "Ac Actinium";
		Name[90] = "Th Thorium";
		Name[91] = "Pa Protactinium";
		Name[92] = "U Uranium";
		Name[93] = "Np Neptunium";
		Name[94] = "Pu Plutonium";
		Name[95] = "Am Americium";
		Name[96] = "Cm Curium";
		Name[97] = "Bk Berkelium";
		Name[98] = "Cf Californium";
		Name[99] = "Es Einsteinium";
		Name[100] = "Fm Fermium";
		Name[101] = "Md Mendelevium";
		Name[102] = "No Nobelium";
		Name[103] = "Lr Lawrencium";
		Name[104] = "Rf Rutherfordium";
		Name[105] = "Db Dubnium";
		Name[106] = "Sg Seaborgium";
		Name[107] = "Bh Bohrium";
		Name[108] = "Hs Hassium";
		Name[109] = "Mt  Meitnerium";
		Name[110] = "Ds Darmstadtium";

		// Gives every Atom a cube as its default shape before any atom is built.
		Atom.LoadDefaultShape( OFFObject.Cube() );
		useColorFunction();
		
		
	}
	
	
	/**
	 * Fixed colours for 1 to 9, and colours computed from the atomic number for all higher slots.
	 */
	private static void useColorFunction() {
		DefaultColor[1] = Color.red;
		DefaultColor[2] = Color.blue;
		DefaultColor[3] = Color.green;
		DefaultColor[4] = Color.yellow;
		DefaultColor[5] = Color.orange;
		DefaultColor[6] = Color.pink;
		DefaultColor[7] = Color.white;
		DefaultColor[8] = Color.gray;
		DefaultColor[9] = Color.cyan;
		// Covers 10 to 149 even though names and radii stop at 110.
		for(int i = 10; i < NUM_EL; i++){
			// The angle spans 0 to pi across the table; at i=75 it is pi/2, giving r=1, g=0 and
			// b=|sin(pi)|=0, a pure red.
			float r = (float)Math.abs(Math.sin(i*Math.PI/NUM_EL));
			// The absolute value is needed because cos turns negative past i=75, and Color rejects
			// negative components.
			float g = (float)Math.abs(Math.cos(i*Math.PI/NUM_EL));
			float b = (float)Math.abs(Math.sin(2*i*Math.PI/NUM_EL));
			DefaultColor[i] = new Color(r,g,b);
		}
	}
	
	
	/**
	 * Radii are table numbers times a fixed scale, and the scale used is returned.
	 */
	public static float InitializeRadiusArray(float radiusconstant){
		
		// Whatever value is passed in is replaced here, so the method always returns 0.008f.
		radiusconstant = 0.008f;
		// Used for entries 87 and 96 to 110, which have no figure of their own: 200*0.008 = 1.6.
		final float NA = 200;
		
		// For example carbon, radius[6], comes out as 70*0.008 = 0.56.
		radius[1] = 25*radiusconstant;
		radius[2] = 31*radiusconstant;
		radius[3] = 145*radiusconstant;
		radius[4] = 105*radiusconstant;
		radius[5] = 85*radiusconstant;
		radius[6] = 70*radiusconstant;
		radius[7] = 65*radiusconstant;
		radius[8] = 60*radiusconstant;
		radius[9] = 50*radiusconstant;
		radius[10] = 38*radiusconstant;
		radius[11] =180*radiusconstant;
		radius[12] =150*radiusconstant;
		radius[13] =125*radiusconstant;
		radius[14] =110*radiusconstant;
		radius[15] =100*radiusconstant;
		radius[16] =100*radiusconstant;
		radius[17] =100*radiusconstant;
		radius[18] = 71*radiusconstant;
		radius[19] =220*radiusconstant;
		radius[20] =180*radiusconstant;
		radius[21] =160*radiusconstant;
		radius[22] =140*radiusconstant;
		radius[23] =135*radiusconstant;
		radius[24] =140*radiusconstant;
		radius[25] =140*radiusconstant;
		radius[26] =140*radiusconstant;
		radius[27] =135*radiusconstant;
		radius[28] =135*radiusconstant;
		radius[29] =135*radiusconstant;
		radius[30] =135*radiusconstant;
		radius[31] =130*radiusconstant;
		radius[32] =125*radiusconstant;
		radius[33] =115*radiusconstant;
		radius[34] =115*radiusconstant;
		radius[35] =115*radiusconstant;
		radius[36] = 88*radiusconstant;
		radius[37] =235*radiusconstant;
		radius[38] =200*radiusconstant;
		radius[39] =180*radiusconstant;
		radius[40] =155*radiusconstant;
		radius[41] =145*radiusconstant;
		radius[42] =145*radiusconstant;
		radius[43] =135*radiusconstant;
		radius[44] =130*radiusconstant;
		radius[45] =135*radiusconstant;
		radius[46] =140*radiusconstant;
		radius[47] =160*radiusconstant;
		radius[48] =155*radiusconstant;
		radius[49] =155*radiusconstant;
		radius[50] =145*radiusconstant;
		radius[51] =145*radiusconstant;
		radius[52] =140*radiusconstant;
		radius[53] =140*radiusconstant;
		radius[54] =108*radiusconstant;
		radius[55] =260*radiusconstant;
		radius[56] =215*radiusconstant;
		radius[57] =195*radiusconstant;
		radius[58] =185*radiusconstant;
		radius[59] =185*radiusconstant;
		radius[60] =185*radiusconstant;
		radius[61] =185*radiusconstant;
		radius[62] =185*radiusconstant;
		radius[63] =185*radiusconstant;
		radius[64] =185*radiusconstant;
		radius[65] =175*radiusconstant;
		radius[66] =175*radiusconstant;
		radius[67] =175*radiusconstant;
		radius[68] =175*radiusconstant;
		radius[69] =175*radiusconstant;
		radius[70] =175*radiusconstant;
		radius[71] =175*radiusconstant;
		radius[72] =155*radiusconstant;
		radius[73] =145*radiusconstant;
		radius[74] =135*radiusconstant;
		radius[75] =135*radiusconstant;
		radius[76] =130*radiusconstant;
		radius[77] =135*radiusconstant;
		radius[78] =135*radiusconstant;
		radius[79] =135*radiusconstant;
		radius[80] =150*radiusconstant;
		radius[81] =190*radiusconstant;
		radius[82] =180*radiusconstant;
		radius[83] =160*radiusconstant;
		radius[84] =190*radiusconstant;
		radius[85] =127*radiusconstant;
		radius[86] = 120*radiusconstant;
		radius[87] =NA*radiusconstant;
		radius[88] =215*radiusconstant;
		radius[89] =195*radiusconstant;
		radius[90] =180*radiusconstant;
		radius[91] =180*radiusconstant;
		radius[92] =175*radiusconstant;
		radius[93] =175*radiusconstant;
		radius[94] =175*radiusconstant;
		radius[95] =175*radiusconstant;
		radius[96] =NA*radiusconstant;
		radius[97] =NA*radiusconstant;
		radius[98] =NA*radiusconstant;
		radius[99] =NA*radiusconstant;
		radius[100] =NA*radiusconstant;
		radius[101] =NA*radiusconstant;
		radius[102] =NA*radiusconstant;
		radius[103] =NA*radiusconstant;
		radius[104] =NA*radiusconstant;
		radius[105] =NA*radiusconstant;
		radius[106] =NA*radiusconstant;
		radius[107] =NA*radiusconstant;
		radius[108] =NA*radiusconstant;
		radius[109] =NA*radiusconstant;
		radius[110] =NA*radiusconstant;
		
		// Returning the scale lets a caller relate these radii to the unscaled table numbers.
		return radiusconstant;
	}

}
