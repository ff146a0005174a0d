/*
 * Returns the median of an array after heap-sorting it: the middle element for an odd length, and
 * the mean of the two middle elements for an even length.
 */
package kim.stats;

import kim.math.sort.HeapSortAlgorithm;

public class Median
{
	public static double get(double[] values)
	{
		try
		{
			values= HeapSortAlgorithm.sort(values);
		}
		catch (Exception e){e.printStackTrace();}
		int n = values.length;
		if (n%2==1)
		{
			return values[(n-1)/2];
		}
		else
		{
			return 0.5*(values[n/2-1]+values[n/2]);	
		}
	}
}
