/*
 * Fits the second matrix onto the first with repeated-median estimates, first of scale, then of
 * rotation angle, then of translation. Each estimate is applied to the second matrix before the
 * next one is computed, so every later step sees the result of the earlier ones. The constructor
 * stores the three estimates in fields.
 */
package bravoLor.math.linear.geometrics;

import bravoLor.math.linear.DotProduct;
import bravoLor.math.linear.Matrix;
import bravoLor.stats.StatUtils;

/**
 * Resistant fit of the second shape onto the first, using repeated medians
 * for scale, rotation and translation.
 */
public class ResistantFit extends Procrustes
{
  /**
   * These estimates are set by the public constructor; with the protected no-argument constructor
   * they stay at zero.
   */
  protected double scaling =0.0;
  protected double rotation =0.0;
  protected double[] translationVector = {0.0,0.0};
  Matrix[] a ;
  protected ResistantFit( ) {
   
  }

  public ResistantFit( Matrix[] cases )
  {
        super( cases );
        a=getShapeMatrices();
	 // scale divides by its argument, so if a[1] were a[0] doubled, every distance ratio would be
	 // 0.5, scaling would be 2, and a[1] would be halved.
	 scaling=scaleFactor(a[0],a[1]);
	 a[1]=scale(a[1],scaling );

	 rotation=rotationAngle(a[0],a[1]);
	 a[1]=rotateAngle(a[1],rotation);

	 // Translation comes last because scaling and rotation act about the origin and would move the
	 // matrix again; the vector is computed from the already scaled and rotated a[1].
	 translationVector=translationVector(a[0],a[1]);
	 a[1]=translate(a[1],translationVector);

  }

    // negated median residual of each column
    public double[] translationVector(Matrix one, Matrix two)
    {
        Matrix T=one.subtract(two);
        // Negated median of each column of one minus two; using medians keeps a few outlying
        // landmarks from pulling the estimate.
        double[] vec={-StatUtils.percentile( T.getColumn(0),50.0),-StatUtils.percentile( T.getColumn(1),50.0)};
        return vec;
    }


  public double rotationAngle(Matrix one, Matrix two)
  {
      int rows= one.getRowDimension();
      // Sized rows-1 because each landmark is paired with every other one; the array is refilled
      // for each i before its median is taken.
      double[] angles=new double[rows-1];
      double[] medians= new double[rows];
      int count=0;
      for(int i=0;i<rows;i++)
      {
          count=0;
          for(int j=0;j<rows;j++)
          {
              if(!(i==j))
              {
                  Matrix vOne=one.getRowMatrix(i).subtract(one.getRowMatrix(j));
                  Matrix vTwo= two.getRowMatrix(i).subtract(two.getRowMatrix(j));
                  angles[count]=(new DotProduct(vTwo.getRow(0),vOne.getRow(0))).getSignedAngle();
                  count++;
              }
          }
          medians[i]=StatUtils.percentile(angles, 50.0);
      }
      // Median across landmarks of each landmark's median pairwise angle, which makes this a
      // repeated median.
      return StatUtils.percentile(medians, 50.0);

  }

  public double scaleFactor( Matrix one, Matrix two)
  {
      int rows= one.getRowDimension();
      double[] tau=new double[rows-1];
      double[] medians= new double[rows];
      int count=0;
      for(int i=0;i<rows;i++)
      {
          count=0;
          for(int j=0;j<rows;j++)
          {
              if(!(i==j))
              {
                  Matrix top=one.getRowMatrix(i).subtract(one.getRowMatrix(j));
                  Matrix under=two.getRowMatrix(i).subtract(two.getRowMatrix(j));
                  // Ratio of a pairwise distance in one to the matching distance in two.
                  tau[count]=StrictMath.sqrt(top.multiply(top.transpose()).getEntry(0, 0 )/
                                under.multiply(under.transpose()).getEntry(0, 0 ));
                  count++;
              }
          }
          medians[i]=StatUtils.percentile(tau, 50.0);
      }

      // The inversion makes the result the size ratio of two to one, which scale then divides out.
      return 1/StatUtils.percentile(medians, 50.0);

  }

  //Progressive Sum
  public int sum( int x )
  {
      // Returns x plus 0+1+…+(x-1); for example, x=4 gives 4+0+1+2+3=10, and for x≤0 the loop is
      // skipped and x is returned.
      int y=x ;
      for( int i=0;i<x;i++ )
          y=y+i ;
      return y ;
  }
}
