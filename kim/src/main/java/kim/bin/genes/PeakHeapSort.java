package kim.bin.genes;

public class PeakHeapSort  {

   public PeakHeapSort() {} //default constructor
}
