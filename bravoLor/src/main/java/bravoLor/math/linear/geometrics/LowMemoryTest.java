/*
 * Aligns a four-landmark configuration by centering it, rotating it by a fixed angle and scaling
 * it by a fixed divisor. It then estimates the scale, rotation and translation back from the
 * result and applies them in reverse order to undo the alignment. Finally it applies forward
 * estimates to a second configuration. All the work runs in the constructor, which prints each
 * matrix and then exits the JVM.
 */
package bravoLor.math.linear.geometrics;

import bravoLor.math.linear.Matrix;

/**
 * Aligns a configuration, undoes the alignment and aligns a second
 * configuration the same way, printing each step.
 */
public class LowMemoryTest {

    double[][] originalData={
        {9,10},
        {11,7},
        {7,4},
        {12,4}
    };
    Matrix original=new Matrix(originalData);
    double[][] originalData2={
        {9.5,10.1},
        {11.5,7.7},
        {6.9,4.9},
        {11,3}
    };
    Matrix original2=new Matrix(originalData2);
     double[][] alignedData={
        {10.82104068,10.09529983},
        {12.72505507,6.616114688},
        {2.575113604,4.191514038},
        {13.53325528,3.232800867}
    };
    Matrix alignedhand=new Matrix(alignedData);
    
    public LowMemoryTest( )
    {
        System.out.println(original.toSquareString());
        System.out.println(original2.toSquareString());
        //center, rotate and scale
        Matrix aligned=Geometrics.scale(Geometrics.rotateAngle(Geometrics.center(original),0.453785606),0.5882352941176471);
        System.out.println(aligned.toSquareString());
        // Rotation keeps centroid size, so this ratio recovers the 1.7 applied above; scaling by
        // it later divides that factor back out.
        double diff=Geometrics.calculateCentroidSize(aligned)/Geometrics.calculateCentroidSize(Geometrics.center(original));
        Matrix rotation=Geometrics.getRotationMatrix(aligned,original);
        // Centering subtracts the column means, so every row here is the negated centroid, {-9.75,
        // -6.25}; translate reads only the first row.
        Matrix translation=Geometrics.estimateTranslationMatrix(Geometrics.center(original),original);
        System.out.println(translation.toSquareString());
        
        Matrix unscaled=Geometrics.scale(aligned,diff);
        System.out.println(unscaled.toSquareString());
        Matrix unrotated=Geometrics.rotate(unscaled,rotation);
        System.out.println(unrotated.toSquareString());
        Matrix uncentered=Geometrics.translate(unrotated,translation);
        System.out.println(uncentered.toSquareString());
        //now align original 2
        diff=Geometrics.calculateCentroidSize(Geometrics.center(original))/Geometrics.calculateCentroidSize(aligned);
        rotation=Geometrics.getRotationMatrix(original,aligned);
        translation=Geometrics.estimateTranslationMatrix(original,Geometrics.center(original));
        Matrix aligned2=Geometrics.scale( Geometrics.rotate(Geometrics.translate(original2,translation),rotation),diff);        
        System.out.println(aligned2.toSquareString());
        System.exit(0);
    }    

    public static void main( String[] args )
    {
        System.out.println("Start Low memory test");
        new LowMemoryTest();
    }
    
}
