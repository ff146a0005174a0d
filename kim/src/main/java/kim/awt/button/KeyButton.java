/*
 * Declares an empty class with no fields or behaviour of its own.
 */
package kim.awt.button;

public class KeyButton 
{
}
