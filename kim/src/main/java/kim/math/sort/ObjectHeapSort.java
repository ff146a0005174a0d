/*
 * Heapsorts an array of double keys into ascending order in place. It moves a parallel Object
 * array in step, so each object stays with its key. All the work is done in the constructor: build
 * a max-heap, then repeatedly swap the root to the end and shrink the heap. The getters return the
 * same arrays that were passed in, now reordered.
 */
package kim.math.sort;

public class ObjectHeapSort {

	private double[] a;
	private Object[] o;

	public ObjectHeapSort(double[] myArray, Object[] myObjects) {

		a = myArray;
		o = myObjects;
		Heapify(a, o);
		for (int i = a.length - 1; i >= 0; i--) {
			DeleteMax(i, a, o);
		}
		return;
	}

	public double[] getSortedSizes() {

		return a;
	}

	public Object[] getSortedObjects() {

		return o;
	}

	private void Heapify(double[] a, Object[] o) {

		int i;

		// begin bij de laatste knoop met kinderen
		for (i = a.length / 2 - 1; i >= 0; i--) {
			// The last argument is the highest valid index, inclusive, and not a count.
			BubbleDown(i, a, o, a.length - 1);
		}

		return;
	}

	private void BubbleDown(int i, double[] a, Object[] o, int size) {

		double topSize;
		Object topObject;
		int position;

		topSize = a[i];
		topObject = o[i];
		position = i;
		while (2 * position + 1 <= size) {
			// If the left child is the last index, there is no right child. Otherwise the larger
			// child is chosen, and a tie picks the right one.
			if ((2 * position + 1 == size) || (a[2 * position + 1] > a[2 * position + 2])) {
				// The loop stops only when the child is strictly smaller, so equal keys still move
				// up.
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
		o[position] = topObject;

		return;
	}

	private void DeleteMax(int i, double[] a, Object[] o) {

		// Places the current maximum at index i, then rebuilds the heap over 0..i-1. When i is 0,
		// the size is -1 and nothing moves.
		swap(0, i, a, o);
		BubbleDown(0, a, o, i - 1);
		return;

	}

	private void swap(int i, int j, double[] a, Object[] o) {

		double tempSize;
		Object tempObject;

		tempSize = a[i];
		a[i] = a[j];
		a[j] = tempSize;
		tempObject = o[i];
		o[i] = o[j];
		o[j] = tempObject;

		return;
	}
}
