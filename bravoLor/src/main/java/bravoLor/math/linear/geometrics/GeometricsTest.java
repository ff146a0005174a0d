/*
 * A small driver that builds sample landmark matrices, prints one of them and then prints it again
 * after translating it by the first row of another matrix. It extends Geometrics so the static
 * helpers can be called unqualified, and it adds print helpers for matrix arrays, single matrices,
 * 2D arrays, 1D arrays and scalars.
 */
package bravoLor.math.linear.geometrics;

import bravoLor.math.linear.Matrix;

public class GeometricsTest extends Geometrics
{

public static void main( String args[] )
{
  final double[][] data1 = { {-0.307895414,  0.434613 },
{-0.995366778,0.0324329367},
{-1.04605211,-0.144362563},
{-0.795935338,-0.383139553},
{0.493318298,-0.201577599},
{0.813819444,-0.143572025},
{-0.110745737,0.263019679},
{-0.129897516,0.0677670991},
{0.359578772,0.0259812303},
{0.366631203,-0.0359005923},
{0.660308277,-0.0192377374},
{0.692236899,0.103976125}	} ;
  final double[][] data2 = { {-0.334195957,0.444851092},
{-0.992328137,0.0599036809},
{-1.05178811,-0.141866244},
{-0.672265203,-0.399812632},
{0.465193002,-0.210549419},
{0.793317282,-0.141430091},
{-0.0799600363,0.253444404},
{-0.0933243837,0.0859518303},
{0.332196678,0.0240543490},
{0.330745003,-0.042726448},
{0.625333755,-0.0342737473},
{0.677076107,0.102453226}
	} ;
 final double[][] data3 = {
	{1,3},
	{2,3},
	{3,7},
	{4,8}
	} ;
	final double[][] data4 = {
		{1,1},
		{1,3},
		{2,4}
	
	} ;
  Matrix m4 = new Matrix( data4 );

 Matrix m3 = new Matrix( data3 );
	print( m3 )  ;
	// The two-matrix translate checks that both matrices have two columns, then uses only the
	// first row of m4, {1, 1}, as the translation vector; the other rows of m4 are ignored.
	print( translate( m3, m4 ) )  ;
	
}


//todo throw a method that converts a matrix 
//[[1,2,3],[4,5,6]] to [1,2,3,4,5,6]

	protected static void print( final Matrix[] a )
	{
		for( int x = 0; x<a.length; x++ )
		print( a[ x ].getData() ) ;
	}
	
	protected static void print( final Matrix a )
	{
		print( a.getData() ) ;
	}
	
	protected static void print( final double[][] a )
	{
		System.out.println( "Start Matrix" ) ;
    for( int x = 0; x<a.length; x++ )
    {
    // Each row is printed with the width of row 0, so the array is assumed rectangular; this line
    // is reached only when there is at least one row.
    for( int y = 0; y<a[ 0 ].length; y++ )
	    System.out.print( "" + a[ x ][ y ] + "\t"   ) ;
    	System.out.println( ""  ) ;
    }
  
	    System.out.println( "End Matrix" ) ;
		
	}
	
	/**
	 * Prints one value per line and then an empty line.
	 */
	protected static void print( final double[] a )
	{
    for( int x = 0; x<a.length; x++ )
	    System.out.print( "" + a[ x ] + "\n"   ) ;    	
    System.out.println( ""  ) ;
		
	}
		
	protected static void print( final double a )
	{
    System.out.println( a ) ;
	}

	}
