package com.google.gson.internal.b;

import com.google.gson.internal.JavaVersion;

import java.lang.reflect.AccessibleObject;

/**
 * Picks the accessor implementation that fits the running Java version.
 */
public abstract class b_2 {
  /**
   * Chosen once when the class loads: Java 8 and older get a_2, Java 9 and later get c_2.
   */
  private static final b_2 a =
      JavaVersion.getMajorJavaVersion() < 9 ? new a_2() : new c_2();

  public static b_2 getInstance() {
    return a;
  }

  public abstract void makeAccessible(AccessibleObject ao);
}
