/*
 * Checks Complex arithmetic and polar form: a product, phases in several quadrants, an inverse
 * multiplied back to 1, and the three-argument constructor.
 */
package eldalia.diffraction;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ComplexTest {

	@Test
	public void multiplyInverseAndPolarForm(){
		// (1 + 2i)(3 - i) = 3 - i + 6i + 2 = 5 + 5i, with modulus √50 and phase π/4.
		Complex product = new Complex(1, 2).Multipy(new Complex(3, -1));
		assertEquals(5, product.GetRe(), 1e-12);
		assertEquals(5, product.GetIm(), 1e-12);
		assertEquals(Math.sqrt(50), product.GetR(), 1e-12);
		assertEquals(Math.PI / 4, product.GetPhase(), 1e-12);
		// a negative real part turns the phase past pi/2
		assertEquals(Math.PI, new Complex(1, 0).Subtract(new Complex(2, 0)).GetPhase(), 1e-12);
		// -1 - i has a negative phase, -3π/4, rather than 5π/4.
		assertEquals(-3 * Math.PI / 4, new Complex(-1, -1).GetPhase(), 1e-12);

		// 1/(3 + 4i) = (3 - 4i)/25 = 0.12 - 0.16i.
		Complex inverse = new Complex(3, 4).Inverse();
		assertEquals(0.12, inverse.GetRe(), 1e-12);
		assertEquals(-0.16, inverse.GetIm(), 1e-12);
		Complex one = inverse.Multipy(new Complex(3, 4));
		assertEquals(1, one.GetRe(), 1e-12);
		assertEquals(0, one.GetIm(), 1e-12);

		Complex polar = new Complex(2, Math.PI / 2, 1);
		assertEquals(0, polar.GetRe(), 1e-12);
		assertEquals(2, polar.GetIm(), 1e-12);
		assertEquals(Math.PI / 2, polar.GetPhase(), 0);
		// With a third argument of 0 the modulus is 0; adding and then subtracting 1 + i leaves a
		// real part of 0.
		Complex zero = new Complex(2, 1, 0);
		assertEquals(0, zero.GetR(), 0);
		assertEquals(0, zero.Add(new Complex(1, 1)).Subtract(new Complex(1, 1)).GetRe(), 0);
	}
}
