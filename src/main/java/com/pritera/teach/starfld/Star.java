/*
 * Holds one star's pixel position and colour, which StarField sets and moves.
 */
package com.pritera.teach.starfld;

import java.awt.Color;

public class Star {
  public int x, y;
  Color color;
}
