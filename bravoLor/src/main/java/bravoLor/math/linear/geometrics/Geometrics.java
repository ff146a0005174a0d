package bravoLor.math.linear.geometrics;

import bravoLor.DifferentArrayLengthException;
import bravoLor.math.linear.EigenvalueDecomposition;
import bravoLor.math.linear.Matrix;
import bravoLor.math.linear.SingularValueDecomposition;
import bravoLor.stats.StatUtils;
import bravoLor.stats.descriptive.matrix.SpecialMatrices;

/**
 * Static helpers for geometric morphometrics on landmark configurations.
 */
public class Geometrics
{

	protected Geometrics()
	{

	}

	public static Matrix[] center( Matrix [] m )
	{
		Matrix IP = getIPMatrix( m[ 0 ].getRowDimension() ) ;
		Matrix [] c = new Matrix[ m.length ] ;
		for( int i = 0; i<m.length; i++ )
		{
			c[ i ] = center( m[ i ], IP  ) ;
		}
		return c ;
		
	}

	public static Matrix center ( Matrix m )
	{
		return center ( m, getIPMatrix( m.getRowDimension() ) ) ;
	}

	protected static Matrix center (final Matrix m, final Matrix IP )
	{
		return m.preMultiply( IP ) ;
	}

	public static Matrix getIPMatrix ( int dim )
	{
		double [][] IP = new double[ dim ][ dim ] ;
		for( int i = 0; i < dim; i++ )
			for( int j = 0; j< dim; j++ )
				IP[ i ][ j ] =  ( i==j ? 1 : 0 ) - (1/ (double) dim)  ;
		return new Matrix( IP ) ;
	}

	public static Matrix[] translate( final Matrix[] m, final double[] vector )
	{
		Matrix[] t = new Matrix[m.length] ;
		for( int i = 0; i<m.length; i++ )
		{
			t[ i ] = translate( m[ i ], vector ) ;
		}
		return t ;
		
	}


	public static Matrix[] translate( final Matrix[] m, final Matrix[] vector )
	{
		if( m.length != vector.length )
			throw new DifferentArrayLengthException( "Matrices are of different length" ) ;
		Matrix[] t = new Matrix[m.length] ;
		for( int i = 0; i<m.length; i++ )
		{
			t[ i ] = translate( m[ i ], vector[ i ].getRow( 0 ) ) ;
		}
		return t ;		
	}

	/**
	 * This method translates a matrix by a vector.
	 * The vector must have one entry per column of the matrix.
	 * 
	 * @param m
	 * @param vector
	 * @return the translated matrix
	 * @throws DifferentArrayLengthException
	 */
	public static Matrix translate( final Matrix m, final double[] vector )
	{
		if( m.getColumnDimension() != vector.length )
			throw new DifferentArrayLengthException( "Number of rows in the matrix differs from length of translation vector" ) ;
		return SpecialMatrices.columnWiseResiduals( m, vector ) ;
	}

	/**
	 * Translates matrix m by the first row of the translation matrix.
	 * <p>
	 * This method uses translate( m, translation.getRow( 0 ) )
	 * 
	 * @param  m
	 * @param  translation
	 * @return the translated matrix
	 * @throws DifferentArrayLengthException
	 */
	public static Matrix translate( final Matrix m, final Matrix translation )
	{
		if( m.getColumnDimension() != translation.getColumnDimension() )
			throw new DifferentArrayLengthException( "Number of rows in the matrices are of different length!" ) ;
		return translate( m, translation.getRow( 0 ) ) ;		
	}

	/**
	 * Estimate a translation matrix between the original and the translated matrix
	 * @param originalMatrix
	 * @param translatedMatrix
	 * @return translation matrix
	 */
	public static Matrix estimateTranslationMatrix( final Matrix originalMatrix, final Matrix translatedMatrix )
	{
		return originalMatrix.subtract( translatedMatrix ) ;
	}

	/**
	 * Estimate a translation vector between the original and the translated matrix
	 * @param originalMatrix
	 * @param translatedMatrix
	 * @return translation vector as a row matrix
	 */
	public static Matrix estimateTranslationVector( final Matrix originalMatrix, final Matrix translatedMatrix )
	{
		return originalMatrix.subtract( translatedMatrix ).getRowMatrix( 0 ) ;
	}
	
	/**
	 * centroid size standardization
	 * 
	 * @param   m  [ configuration ][ landmark ][ x/y ]
	 * @return  s  [ configuration ][ landmark ][ x/y ]
	 */
	public static Matrix[] scaleCentroid( final Matrix[] m )
	{
		Matrix[] s = new Matrix[m.length] ;
		for( int i = 0; i<m.length; i++ )
			s[ i ] = scaleCentroid( m[ i ] ) ;
		return s ;
		
	}

	/**
	 * centroid size standardization of a single matrix [ landmark ][ x/y ]
	 * 
	 * @param   m  [ landmark ][ x/y ]
	 * @return  s  [ landmark ][ x/y ]
	 */
	public static Matrix scaleCentroid ( final Matrix m )
	{
		return scale( m, calculateCentroidSize( m ) ) ;
	}

	/**
	 * General scaling - divides an entire m set of matrices by a vector of sizes
	 * <p>
	 * sizes.length must be the same size as m.length
	 * <p>
	 * m[i] * (1 / sizes[i])
	 * <p>
	 * 
	 * @param   m  [ configuration ][ landmark ][ x/y ]
	 * @param   sizes  [ configuration ] entries defined as divisors
	 * @return  s  [ configuration ][ landmark ][ x/y ]
	 */
	public static Matrix[] scale( final Matrix[] m, final double[] sizes )
	{
		if( m.length != sizes.length )
			throw new DifferentArrayLengthException( "Matrices are of different length" ) ;
		Matrix[] s = new Matrix[m.length] ;
		for( int i = 0; i<m.length; i++ )
			s[ i ] = scale( m[ i ], sizes[ i ] ) ;
		return s ;
	}

	/**
	 * General scaling - divides a matrix by a single size
	 * <p>
	 * m * (1 / size)
	 * <p>
	 * 
	 * @param   m [ landmark ][ x/y ]
	 * @param   size the divisor
	 * @return  s [ landmark ][ x/y ]
	 */
	public static Matrix scale ( final Matrix m, final double size )
	{
		return m.scalarMultiply( 1 / size ) ;
	}

 /**
  * the centroid size of each matrix
  * @return the centroid sizes
  */
	public static double[] calculateCentroidSizes( final Matrix[] m )
	{
		double[] c = new double[m.length] ;
		for( int i = 0; i<m.length; i++ )
		{
			c[ i ] = calculateCentroidSize( m[ i ] ) ;
		}
		return c ;
	}
	
	public static double calculateCentroidSize(final Matrix m )
	{
		return StrictMath.sqrt( m.multiply( m.transpose() ).getTrace() ) ;
	}
	
	public static double calculateProcrustesDistance(final Matrix m1, final Matrix m2 )
	{	
		Matrix md = m1.subtract( m2 ) ;
		return calculateCentroidSize( md ) ;
	}

	/*
	 * Computes the Procrustes distances between all pairs of matrices,
	 * in the order (0,1), (0,2), ..., (1,2), ...
	 */
	public static double[] calculateProcrustesDistances( final Matrix[] m )
	{
		final int comb = ( m.length * (m.length - 1) / 2) ;
		double[] values = new double[ comb ] ;
		Matrix md = null;
		int count = 0 ;
		for ( int x = 0; x < m.length - 1; x++) {
			for (int y = x+1; y < m.length; y++) {
				md = m[x].subtract( m[y] ) ;
				values[ count ] = calculateCentroidSize( md ) ;
				count++ ;
			}
	    }
		return values ;
	}

	/**
	 * Inefficient way to find the squared landmark distances between two objects
	 * @param m1
	 * @param m2
	 * @return squared distance for each landmark
	 */
	public static double[] calculateSquaredLMProcrustesDistances( final Matrix m1, final Matrix m2 )
	{
			Matrix md = m1.subtract( m2 ) ;
			Matrix SSCP = md.multiply( md.transpose() ) ;
			int dim = md.getRowDimension() ;
			double[] dis = new double[ dim] ;
			for( int x = 0; x<dim; x++ )
				dis[ x ] = SSCP.getEntry( x , x ) ;
			return dis ;
	}


	//TODO  make efficient
	public static double[] calculateMeanSquaredProcrustesDistances( final Matrix m1, Matrix[] m2 )
	{
			int dim = m1.getRowDimension() ;
			double[] dis = new double[ dim] ;
			for( int x = 0; x<dim; x++ )
				dis[ x ] = 0 ;
			Matrix md = null ;
			Matrix SSCP   = null ;
			for( int x = 0; x<m2.length; x++ )
			{
				md = m1.subtract( m2[ x ] ) ;
				SSCP = md.multiply( md.transpose() ) ;
				for( int y = 0; y<dim; y++ )
				{
					// running mean
					dis[ y ] += ( SSCP.getEntry( y , y ) - dis[ y ] ) / ( x + 1.0 );
				}
			}
			return dis ;
	}

	public static double[] calculateMeanSquaredProcrustesDistances( Matrix[] m2 )
	{
			Matrix m1 = estimateMean( m2 ) ;
			return calculateMeanSquaredProcrustesDistances(  m1, m2 ) ;
	}

	//TODO test
	public static double[] calculateSquaredProcrustesDistanceVariances( final Matrix[] m2 )
	{
		Matrix  m1 = estimateMean( m2 ) ;
		return calculateSquaredProcrustesDistanceVariances( m1, m2 ) ;
	}

	//TODO test
	 /*
	   * Calculates variances
	   * from a sums ( total ) of square matrix  todo move to stat.descriptive.MultivariateStatUtils
	   */
	public static double[] calculateSquaredProcrustesDistanceVariances( final Matrix m1, final Matrix[] m2 )
	{
			int dim = m1.getRowDimension() ;
			double[] dis = new double[ dim] ;
			double[] var = new double[ dim] ;
			for( int x = 0; x<dim; x++ )
			{
				dis[ x ] = 0 ;
				var[ x ] = 0 ;
			}

			Matrix md = null ;
			Matrix SSCP   = null ;
		  double dev = 0 ;
		  double nDev = 0 ;

			for( int x = 0; x<m2.length; x++ )
			{
				md = m1.subtract( m2[ x ] ) ;
				SSCP = md.multiply( md.transpose() ) ;
				for( int y = 0; y<dim; y++ )
				{
					dev = SSCP.getEntry( y , y ) - dis[ y ] ;
					//TODO compensitory method
					nDev =  dev / ( x + 1 );
					dis[ y ] += nDev ;
					var[ y ] += x*dev*nDev ;
				}
			}
				for( int y = 0; y<dim; y++ )
				{
					var[ y ] = var[ y ] / ( m2.length - 1 );
				}


			return var ;
	}


	public static Matrix estimateMean( final Matrix[] all)
	{
		Matrix mean = new Matrix( all[ 0 ].getRowDimension(), all[ 0 ].getColumnDimension(), 0 ) ;
		Matrix diff = null ;
		Matrix nDiff = null ;
		for( int x = 0; x<all.length; x++ )
		{
			diff = all[ x ].subtract( mean ) ;
			 // running mean
			 nDiff = diff.scalarMultiply( 1 / ( x + 1.0 ) ) ;
			mean = mean.add( nDiff ) ;
		}
		return mean ;
	}

	/**
	 * @param m1 fixed m 
	 * @param m2 evaluated m
	 * @return sum of the signed coordinate differences for each landmark
	 */
	public static double[] calculateSignedPointDistances( final Matrix m1, final Matrix m2 )
	{
			Matrix md = m1.subtract( m2 ) ;
			int dim = md.getRowDimension() ;
			double[] dis = new double[ dim ] ;
			for( int x = 0; x<dim; x++ )
				dis[ x ] = StatUtils.sum( md.getRow( x ) ) ;
			return dis ;
	}



	//the special case, the first M is the reference
	public static Matrix[] rotate(final Matrix m[] ) 
	{
		Matrix [] r = new Matrix[ m.length ];
		r[ 0 ] = m[ 0 ].copy() ;
		for( int i = 1; i<m.length; i++ )
		{
			r[ i ] = rotateRef( m[ i ], m[ 0 ] ) ;
		}
		return r ;
			
	}

	public static Matrix[] rotateRef( final Matrix[] target, final Matrix reference) 
	{
		Matrix[] r = new Matrix[ target.length ] ;
		for( int i = 0; i<target.length; i++ )
		{
			r[ i ] = rotateRef( target[ i ], reference ) ;
		}
		return r ;
			
	}

	public static Matrix[] rotate( final Matrix[] target, final Matrix[] rotationMatrices )
	{
		if( target.length  != rotationMatrices.length )
			throw new DifferentArrayLengthException( "Matrices are of different length" ) ;
		Matrix[] r = new Matrix[ target.length ] ;
		for( int i = 0; i<target.length; i++)
		{
			r[ i ] = target[ i ].multiply( rotationMatrices[ i] ) ;
		}
		return r ;		
	}

	public static Matrix rotateRef( final Matrix target, final Matrix reference )
	{
		return target.multiply( getRotationMatrix( target, reference ) ) ;
	}

	public static Matrix rotate( final Matrix target, final Matrix rotationMatrix )
	{
		return target.multiply( rotationMatrix ) ;
	}

	public static Matrix rotateAngle( final Matrix m, final double angle )
	{
		return m.multiply( getRotationMatrix( angle ) ) ;
	}
 
	/**
	 * Determines the rotation matrices for the target shapes to the reference
	 *
	 */
	public static Matrix[] getRotationMatrices( final Matrix[] target, final Matrix reference )
	{
		Matrix [] r = new Matrix[ target.length ];
		for( int i = 0; i<target.length; i++ )
		{
			r[ i ] = getRotationMatrix( target[ i ], reference ) ;
		}
		return r ;	
	}

	public static Matrix getRotationMatrix( final Matrix m, final Matrix reference )
	{
		SingularValueDecomposition sigma = new SingularValueDecomposition( reference.transpose().multiply( m ) ) ;
		double[] singularValues = sigma.getSingularValues() ;
		double[][] s = new double[ singularValues.length ][ singularValues.length ] ;
		for( int i = 0; i<singularValues.length; i++ )
		{
			if( singularValues[ i ] < 0.0 )
			{
				s[ i ][ i ] = -1.0 ;
			}
			else if( singularValues[ i ] > 0.0 )
			{
				s[ i ][ i ] = 1.0 ;
			}
			else
				s[ i ][ i ] = 1.0 ;
		}		
		return sigma.getV().multiply( new Matrix( s ) ).multiply( sigma.getU().transpose() ) ;
	}

	public static Matrix getRotationMatrix ( final double angle )
	{
		double[][] h = new double[ 2 ][ 2 ] ;
		h[ 0 ][ 0 ] = h[ 1 ][ 1 ] = StrictMath.cos( angle ) ;
		h[ 1 ][ 0 ] = StrictMath.sin( angle ) ;
		h[ 0 ][ 1 ] = -h[ 1 ][ 0 ] ;
		return new Matrix( h ) ;
	}

	public static double getAngle( final Matrix rotationMatrix )
	{
			if( rotationMatrix.getColumnDimension() != 2 )
				throw new IllegalArgumentException( "Matrix dimentionality mismatch!" ) ; 
			return ( rotationMatrix.getEntry( 1, 0 ) < 0.0 ? -1 : 1 ) *
				 							StrictMath.acos( rotationMatrix.getEntry( 0, 0 ) ) ;
	}


	/*
	* returns a rotation matrix to position the vector with the most variation around the Y axis
	*/
	public static Matrix getMaxRotationMatrix( final Matrix Y )
	{
	  // compute the eigenvectors of Y'Y
			return rotateAngle( new EigenvalueDecomposition( Y.transpose().multiply( Y ) ).getV(), StrictMath.PI / 2 ) ;
	}

	/*
	 * returns a rotation matrix  to position the vector with the most  variation around the Y axis
	 */
	public static Matrix getNormalisedEigenvectors( final Matrix Y )
	{
		return getMaxRotationMatrix( Y ) ;
	}


	/*
	 * uniform shape change of each matrix, the first M is the reference
	 */
	public static Matrix[] uniformShapeChange( final Matrix[] m )
	{
		Matrix [] r = new Matrix[ m.length ];
		for( int i = 0; i<m.length; i++ )
		{
			r[ i ] = uniformShapeChange( m[ i ], m[ 0 ] ) ;
		}
		return r ;
			
	}

	public static Matrix[] uniformShapeChange( final Matrix[] target, final Matrix reference )
	{
		Matrix[] r = new Matrix[ target.length ] ;
		for( int i = 0; i<target.length; i++ )
		{
			r[ i ] = uniformShapeChange( target[ i ], reference ) ;
		}
		return r ;		
	}

	public static Matrix[] uniformShapeChange( final Matrix[] target, final Matrix[] affineTransformationMatrices )
	{
		if( target.length  != affineTransformationMatrices.length )
			throw new DifferentArrayLengthException( "Matrices are of different length" ) ;
		Matrix[] r = new Matrix[ target.length ] ;
		for( int i = 0; i<target.length; i++)
		{
			r[ i ] = target[ i ].multiply( affineTransformationMatrices[ i] ) ;
		}
		return r ;		
	}

	public static Matrix uniformShapeChange( final Matrix target, final Matrix reference )
	{
		return target.multiply( getUniformShapeChangeMatrix( target, reference ) ) ;
	}

	/**
	 * Determines the uniform shape change matrices for the target shapes to the reference
	 *
	 */
	public static Matrix[] getUniformShapeChangeMatrices( final Matrix[] target, final Matrix reference )
	{
			Matrix [] r = new Matrix[ target.length ];
			for( int i = 0; i<target.length; i++ )
			{
				r[ i ] = getUniformShapeChangeMatrix( target[ i ], reference ) ;
			}
			return r ;	
	}


	//TODO test
	public static Matrix getUniformShapeChangeMatrix( final Matrix target, final Matrix reference )
	{
			 // least squares affine fit: (T'T)^-1 T'R
			 return target.transpose().multiply( target ).inverse().multiply(
																				 									 target.transpose().multiply( reference ) ) ;

	}

	public static Matrix[] tangentSpaceProjection ( final Matrix[] original )
	{
		final Matrix combined = combineSpecimenMatrices( original ) ;
		return createSpecimenMatrices( tangentSpaceProjection( combined ) ) ;
	}


	/***
	 * Computes the projection of combined shape vectors to the tangent space
	 * normal to their mean.
	 *
	 *      original : combined shape matrix, each row a shape vector
	 *                of alternating x and y coordinates
	 ***/
	//TODO test, works on combined shape matrix
	public static Matrix tangentSpaceProjection( final Matrix original )
	{
		// mean is the mean, the tangent space is defined as normal to the mean
		// each row is a case
		final Matrix means = Matrix.createRowMatrix( original.columnMeans() ) ;
		final Matrix meansT = means.transpose() ;
		return original.multiply(
			Matrix.getIdentity( original.getColumnDimension() ).subtract(
				meansT.multiply( means.multiply( meansT ).inverse() ).multiply( means )
			)
		) ;
	}
	
	public static Matrix[] createSpecimenMatrices( final Matrix m )
	{
		return createSpecimenMatrices( m.getData() ) ;
	}
	
	/**
	 * Places combined specimen matrices into specimenMatrices structure
	 * <p>
	 * values[ specimen ][ x/y ]
	 * return m[ specimen ][ landmark other ][ x/y ]
	 * 
	 * @param values [ specimen ][ x/y ]
	 * @return m[ specimen ][ landmark ][ x/y ]
	 */
	public static Matrix[] createSpecimenMatrices( double[][] values )
	{
		final int N = values.length ;
		final int LM = values[ 0 ].length / 2 ;
		Matrix[] m = new Matrix[ N ] ;
		for( int x = 0; x<N; x++ )
		{
			m[ x ] = new Matrix( LM, 2 )  ; //size
			for( int y = 0; y<LM; y++ )
			{
				m[ x ].setEntry( y, 0, values[ x ][ (y*2) ] ) ;	//x values
				m[ x ].setEntry( y, 1, values[ x ][ (y*2)+1 ] ) ;	//y values
			}
		}
		return m ;
	}
	
	/**
	 * Combines the specimen matrices into one combination specimen matrix
	 * <p>
	 * m[ specimen ][ landmark ][ x/y ]
	 * return values[ specimen ][ x/y ]
	 * 
	 * @param m [ specimen ][ landmark ][ x/y ]
	 * @return values [ specimen ][ x/y ]
	 */
	public static Matrix combineSpecimenMatrices( Matrix[] m )
	{
		final int N = m.length ;
		final int LM = m[ 0 ].getRowDimension() ;
		double[][] values = new double[ N ][ LM * 2] ;
		for( int x = 0; x<N; x++ )
		{
			for( int y = 0; y<LM; y++ )
			{
				values[ x ][ (y*2) ] = m[ x ].getEntry( y, 0 ) ;	//x values
				values[ x ][ (y*2)+1 ] = m[ x ].getEntry( y, 1 ) ;	//y values
			}
		}
		return new Matrix( values ) ;
	}

	
	
	public static Matrix[] createLMMatrices( final Matrix m )
	{
		return createLMMatrices( m.getData() ) ;
	}
	
	/**
	 * Places combined specimen matrices into LMMatrices structure
	 * <p>
	 * values[ specimen ][ x/y ]
	 * return m[ LM ][ specimen ][ x/y ]
	 *
	 * @param values [ specimen ][ xy ]
	 * @return m [ LM ][ specimen  ][ xy ]
	 */
	public static Matrix[] createLMMatrices( final double[][] values )
	{
		int N = values.length ;
		int LM = values[ 0 ].length / 2 ; //number of LM
		Matrix[] m = new Matrix[ LM ] ;
		for( int x = 0; x<LM; x++ )
		{
			m[ x ] = new Matrix( N, 2 )  ;
		}
		for( int x = 0; x<N; x++ )
		{
			for( int y = 0; y<LM; y++ )
			{
				m[ y ].setEntry( x, 0, values[ x ][ (y*2) ] ) ;	//x values
				m[ y ].setEntry( x, 1, values[ x ][ (y*2)+1 ] ) ;	//y values
			}
		}
		return m ;
	}

	/**
	 * Combines the LM matrices into one combination specimen matrix
	 *
	 * <p>
	 * m[ LM ][ specimen ][ x/y ]
	 * return values[ specimen ][ x/y ]
	 * @param m [ LM ][ specimen ][ xy ]
	 * @return values [ specimen ][ xy ]
	 */
	public static Matrix combineLMMatrices( Matrix[] m )
	{
		final int LM = m.length ;
		final int N = m[ 0 ].getRowDimension() ;
		double[][] values = new double[ N ][ LM * 2] ;
		for( int x = 0; x<N; x++ )
		{
			for( int y = 0; y<LM; y++ )
			{
				values[ x ][ (y*2) ] = m[ y ].getEntry( x, 0 ) ;	//x values
				values[ x ][ (y*2)+1 ] = m[ y ].getEntry( x, 1 ) ;	//y values
			}
		}
		return new Matrix( values ) ;
	}
}
