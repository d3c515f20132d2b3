/*
 * Holds one shared strategy for making reflected members accessible, chosen once when the class
 * loads.
 */
package TaldaRo;

import java.lang.reflect.AccessibleObject;

import com.google.gson.internal.JavaVersion;

/**
 * Reflection access wrapper. 
 */
public abstract class ReflectionAccessor {
  /**
   * Java major versions below 9 get the plain setAccessible strategy; 9 and above try the unsafe
   * route first.
   */
  private static final ReflectionAccessor instance =
      JavaVersion.getMajorJavaVersion() < 9 ? new DefaultAccessor() : new UnsafeAccessor();

  public static ReflectionAccessor getInstance() {
    return instance;
  }

  public abstract void makeAccessible(AccessibleObject ao);
}
