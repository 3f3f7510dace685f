/*
 * Holds two public constant arrays of attribute ids, the second sharing one value with the first;
 * nothing in this class reads them.
 */
package app.webrow;

// Styleable attribute id arrays
public final class AttrIds {
  public static final int[] primaryAttrIds = new int[]{
            2130903292, 2130903294,
            2130903301};
  public static final int[] secondaryAttrIds = new int[]{
            2130903290,
            2130903291, 2130903292,
            2130903302};
}
