/*
 * Holds two doubles set at construction, returned by getFirst and getSecond.
 */
package kim.util;

public class DoublePair
{
	double double1;
	double double2;
	
	public DoublePair( double x1, double x2 )
	{
		double1 = x1;
		double2 = x2;
	}
	
	public double getFirst()
	{
		return double1;
	}

	public double getSecond()
	{
		return double2;
	}
}
