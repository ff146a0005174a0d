/*
 * Int constants naming sort order: 0 for ascending, 1 for descending.
 */
package kim.math.sort;

public interface Sort {

	int ASCENDING = 0;
	int DESCENDING = 1;
}
