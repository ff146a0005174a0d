/*
 * Computes the binomial probability of exactly sampleAantal successes in totaalAantal trials, as a
 * running product equal to n!/(k!(n−k)!)·p^k·(1−p)^(n−k).
 */
package kim.stats;

public class Binomial
{
	private Binomial()
	{
		
	}
	
	public static double get( int totaalAantal, int sampleAantal, double chance )
	{
		double bin = 1.0;
		int totaal = 1;
		for (int x=1; x<=sampleAantal; x++)
		{
			bin *= totaal*chance/(x);
			totaal++;
		}
		int y = totaalAantal-sampleAantal;
		for (int x=1; x<=y; x++)
		{
			bin *= totaal*(1-chance)/(x);
			totaal++;
		}
		return bin;
	}
}
