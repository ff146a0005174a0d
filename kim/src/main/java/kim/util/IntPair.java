/*
 * Holds two ints set at construction, returned by getFirst and getSecond.
 */
package kim.util;

public class IntPair
{
	int int1;
	int int2;
	
	public IntPair( int x1, int x2 )
	{
		int1 = x1;
		int2 = x2;
	}
	
	public int getFirst()
	{
		return int1;
	}

	public int getSecond()
	{
		return int2;
	}
}
