/*
 * Integer sex codes; UNASIGNED uses Integer.MAX_VALUE, which keeps it apart from the other three
 * codes.
 */
package kim.bio;

public interface Sex {

  public static final int MALE = -1;
  public static final int FEMALE = 1;
  public static final int ASEX = 0;
  public static final int UNASIGNED  = Integer.MAX_VALUE;
}
