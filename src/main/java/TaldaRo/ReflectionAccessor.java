package TaldaRo;

import java.lang.reflect.AccessibleObject;

import sHO01V8_legend.BelteNix_2;

/**
 * Reflection access wrapper. 
 */
public abstract class ReflectionAccessor {
  private static final ReflectionAccessor instance =
      BelteNix_2.getMajorJavaVersion() < 9 ? new DefaultAccessor() : new UnsafeAccessor();

  public static ReflectionAccessor getInstance() {
    return instance;
  }

  public abstract void makeAccessible(AccessibleObject ao);
}
