/*
 * Heapsorts double keys into ascending order in place and carries a parallel String array along,
 * so each name follows its size. The constructor does the whole sort on the caller's arrays. After
 * that, sortDirection can reverse both arrays, and the getters return whichever arrays are
 * current.
 */
package kim.math.sort;

public class StringHeapSort {

	private double[] a;
	private String[] o;
	/**
	 * Records the order the arrays are currently in. The constructor always leaves them ascending.
	 */
	int sortWay = Sort.ASCENDING;

	public StringHeapSort(double[] myArray, String[] myStrings) {

		a = myArray;
		o = myStrings;
		Heapify(a, o);
		for (int i = a.length - 1; i >= 0; i--) {
			DeleteMax(i, a, o);
		}
		return;
	}

	/**
	 * Any value that differs from the current one reverses both arrays. It does not check for
	 * DESCENDING, so passing an unknown number also flips the order, and passing the same value
	 * again does nothing.
	 */
	public void sortDirection(int sortDirection) {
		if (sortWay != sortDirection) {
			sortWay = sortDirection;
			// maak arrays om te schuiven
			int num = a.length;
			// The reversed copies are new arrays, so after a flip the getters no longer return the
			// arrays given to the constructor.
			String[] stringArray = new String[num];
			double[] sizeArray = new double[num];
			// vul grootte en naam arrays met de neuzen tegenover de ander
			for (int i = 0; i < num; i++) {
				stringArray[i] = o[num - 1 - i];
				// For example, sizes {1, 3, 5} with names {a, b, c} become {5, 3, 1} with {c, b,
				// a}.
				sizeArray[i] = a[num - 1 - i];
			}
			// overschrijf oude arrays met nieuwe arrays
			o = stringArray;
			a = sizeArray;
		}
		return;
	}

	public double[] getSortedSizes() {

		return a;
	}

	public String[] getSortedStrings() {

		return o;
	}

	private void Heapify(double[] a, String[] o) {

		int i;
		// begin bij de laatste knoop met kinderen
		for (i = a.length / 2 - 1; i >= 0; i--) {
			// The heap is built bottom up over indices 0..length-1, with the highest index passed
			// inclusive.
			BubbleDown(i, a, o, a.length - 1);
		}
		return;
	}

	private void BubbleDown(int i, double[] a, String[] o, int size) {

		double topSize;
		String topString;
		int position;

		topSize = a[i];
		topString = o[i];
		position = i;
		while (2 * position + 1 <= size) {
			// With no right child, the left child is used. Otherwise the larger child is taken,
			// and on equal keys the right one is taken.
			if ((2 * position + 1 == size) || (a[2 * position + 1] > a[2 * position + 2])) {
				if (a[2 * position + 1] < topSize)
					break;
				a[position] = a[2 * position + 1];
				o[position] = o[2 * position + 1];
				position = 2 * position + 1;
			} else {
				if (a[2 * position + 2] < topSize)
					break;
				a[position] = a[2 * position + 2];
				o[position] = o[2 * position + 2];
				position = 2 * position + 2;
			}
		}

		a[position] = topSize;
		o[position] = topString;

		return;
	}

	private void DeleteMax(int i, double[] a, String[] o) {

		swap(0, i, a, o);
		// After the swap, index i holds the largest remaining key and is left out of the heap from
		// then on.
		BubbleDown(0, a, o, i - 1);
		return;

	}

	private void swap(int i, int j, double[] a, String[] o) {

		double tempSize;
		String tempString;

		tempSize = a[i];
		a[i] = a[j];
		a[j] = tempSize;
		tempString = o[i];
		o[i] = o[j];
		o[j] = tempString;

		return;
	}
}
