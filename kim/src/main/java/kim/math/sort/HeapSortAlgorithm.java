package kim.math.sort;

/**
 * Sorts values in ascending order with ObjectHeapSort.
 */
public class HeapSortAlgorithm {

	private HeapSortAlgorithm() {
	}

	public static double[] sort(double[] values) {
		return new ObjectHeapSort(values.clone(), new Object[values.length]).getSortedSizes();
	}
}
