/*
 * Makes reflected members accessible by passing the member, the override field's offset and true
 * to methods found by reflection, falling back to setAccessible. The constructor resolves both
 * lookups once, and a null from either disables the direct route.
 */
package TaldaRo;

import com.google.gson.JsonIOException;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;

final class UnsafeAccessor extends ReflectionAccessor {
  private final Object theUnsafe;
  private final Field overrideField;

  /**
   * getUnsafe also fills the static unsafeClass that makeAccessibleWithUnsafe needs.
   */
  UnsafeAccessor() {
    theUnsafe = getUnsafe();
    overrideField = getOverrideField();
  }

  @Override public void makeAccessible(AccessibleObject ao) {
    if (makeAccessibleWithUnsafe(ao)) {
      return;
    }
    try {
      ao.setAccessible(true);
    } catch (SecurityException e) {
      // A SecurityException is rethrown as JsonIOException, with the member in the message and the
      // original as its cause.
      throw new JsonIOException(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + ao 
              + NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), e);
    }
  }

  boolean makeAccessibleWithUnsafe(AccessibleObject ao) {
    if (theUnsafe != null && overrideField != null) {
      try {
        // Invokes a method that takes a Field and reads its Long result as the override field's
        // offset.
        long offset = ((Long) unsafeClass.getMethod(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), Field.class)
            .invoke(theUnsafe, overrideField)).longValue();
        unsafeClass.getMethod(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), Object.class, long.class, boolean.class)
            .invoke(theUnsafe, ao, offset, true);
        return true;
      } catch (Exception ignored) {
      }
    }
    // False when a lookup failed or a reflective step threw, so the caller falls back to
    // setAccessible.
    return false;
  }
  /**
   * Stays null if getUnsafe fails, and then theUnsafe is null too, so the guard never reaches it.
   */
  private static Class unsafeClass;
  private static Object getUnsafe() {
    try {
      unsafeClass = Class.forName(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
      Field f = unsafeClass.getDeclaredField(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
      f.setAccessible(true);
      Object unsafe = f.get(null);
      return unsafe;
    } catch (Exception ignored) {
    }
    return null;
  }

  private static Field getOverrideField() {
    try {
      // Returns null only for a missing field, which alone disables the direct route.
      return AccessibleObject.class.getDeclaredField(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
    } catch (NoSuchFieldException e) {
      return null;
    }
  }
}
