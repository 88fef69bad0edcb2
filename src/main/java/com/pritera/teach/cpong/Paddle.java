package com.pritera.teach.cpong;

import com.pritera.teach.cpong.helpers.AngleHelper;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * This is a paddle class that has 2 functions: to show the current paddle position via
 * a graphical representation on the board, and to perform functions common to graphical
 * objects, such as storing their current bounds for later use.
 */
public
class Paddle {
  /**
   * Transient, so serialization skips it; getPropertyChange recreates it on first use, so always
   * reach it through that getter.
   */
  protected transient PropertyChangeSupport propertyChange; //variable required for raising property change events

  private int     fieldAngle                = 0; //the angle of the paddle's center, in degrees
  private Point   fieldCircleCenter         = new Point(); //the center of the playing circle
  private int     fieldInnerRadius          = 0; //inner radius (pixels); not currently used
  private int     fieldWidth                = 0; //the width of the paddle, in degrees
  private int     fieldRadius               = 0; //the distance from the circle center at which the paddle is drawn (pixels)
  Image   paddleImage; //will hold the image of the paddle
  private Rectangle fieldBounds  = new java.awt.Rectangle(); //this is the bounds of only the last paddle drawn
  private Polygon paddlePolygon             = null; //the Java polygon object that defines the paddle in question
  private boolean fieldSmoothGraphics       = true; //whether the slower, smoother Java 2D drawing modes are wanted
  /**
   * Painted as an alpha of fieldOpacity / 10.0, so 7 gives 0.7. Keep it within 0..10, since
   * AlphaComposite.getInstance rejects an alpha outside 0..1.
   */
  private int     fieldOpacity              = 10; //0 means the paddle is not seen, the maximum of 10 means we apply no opacity whatsoever.
  private Color   fieldPaddleColor          = Color.red; //the fill color of the paddle

  /** a convenience method to insure that all code that manipulates the property event change
   *  object does it with synchronized code.
   * */
  public synchronized void addPropertyChangeListener(PropertyChangeListener listener) {
    getPropertyChange().addPropertyChangeListener(listener);
  };
  /**
   * this fires property change events of our own construction.
   * @param propertyName String
   * @param oldValue Object
   * @param newValue Object
   */
  public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
    getPropertyChange().firePropertyChange(propertyName, oldValue, newValue);
  }
  /** current angle in degrees*/
  public int getAngle() {
    return fieldAngle;
  }
  /**
   * Returns the stored rectangle itself, so a caller that changes it changes this paddle's bounds.
   */
  public java.awt.Rectangle getBounds() {
    return fieldBounds;
  }
  /** the center of the circle around which the ball is moving*/
  public Point getCircleCenter() {
    return fieldCircleCenter;
  }
  /**
   * Returns the property change support, creating it on first use.
   * @return java.beans.PropertyChangeSupport
   */
  protected PropertyChangeSupport getPropertyChange() {
    if (propertyChange == null) {
      propertyChange = new PropertyChangeSupport(this);
    } ;
    return propertyChange;
  }
  public int getRadius() {
    return fieldRadius;
  }
  /** This is the entire width of the paddle, in degrees. Note that the angular width will only work if used in concert with an angular size, so setPolygonFromAngle must be called. */
  public int getWidth() {
    return fieldWidth;
  }
  /**
   * Draws the paddle polygon, if one has been built.
   */
  public void paint(Graphics g) {
    // Nothing is drawn until setPolygonFromAngle has run, directly or through setAngle or
    // setWidth. The Graphics must be a Graphics2D.
    if (paddlePolygon != null) {
      Graphics2D g2 = ((Graphics2D)g);

      //set the composite so that we can see the ball through the paddle
      AlphaComposite ac = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, (float)(fieldOpacity / 10.0));
      g2.setComposite(ac);

      //turn on some slower but more attractive drawing modes
      if (fieldSmoothGraphics) {
        RenderingHints qualityHints =
            new RenderingHints(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        qualityHints.put(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        // setRenderingHints replaces every hint on g2, and they are not put back afterwards, so
        // later drawing with this Graphics keeps them.
        g2.setRenderingHints(qualityHints);
      }

      g2.setColor(fieldPaddleColor);
      g2.setStroke(new BasicStroke(1.0f));
      // Fill first, then outline, so the black edge is drawn over the fill.
      g2.fillPolygon(paddlePolygon);
      g2.setColor(java.awt.Color.black);
      g2.drawPolygon(paddlePolygon);

      // Restore full opacity so that whatever is painted next with this Graphics is not
      // see-through.
      ac = AlphaComposite.getInstance(AlphaComposite.SRC_OVER);
      g2.setComposite(ac);

    }
  }
  public synchronized void removePropertyChangeListener(
      PropertyChangeListener listener) {
    getPropertyChange().removePropertyChangeListener(listener);
  }

  public void setAngle(int angle) {
    int oldValue = fieldAngle;
    fieldAngle = angle;
    firePropertyChange("angle", new Integer(oldValue), new Integer(angle));
    // Only setAngle and setWidth rebuild the polygon. After setRadius or setCircleCenter, call
    // setPolygonFromAngle or the old shape is still painted.
    setPolygonFromAngle();
  }
  public void setBounds(java.awt.Rectangle boundsOfLastPaddleDrawn) {
    java.awt.Rectangle oldValue = fieldBounds;
    fieldBounds = boundsOfLastPaddleDrawn;
    firePropertyChange("bounds", oldValue, boundsOfLastPaddleDrawn);
  }
  public void setCircleCenter(Point circleCenter) {
    Point oldValue = fieldCircleCenter;
    fieldCircleCenter = circleCenter;
    firePropertyChange("circleCenter", oldValue, circleCenter);
  }

  /** 0 means the paddle is not seen, the maximum of 10 means we apply no opacity whatsoever.*/
  public void setOpacity(int opacity) {
    int oldValue = fieldOpacity;
    fieldOpacity = opacity;
    firePropertyChange("opacity", new Integer(oldValue), new Integer(opacity));
  }
  /**
   * Sets the fill color of the paddle.
   * @param color java.awt.Color
   */
  public void setPaddleColor(Color color) {
    Color oldValue = fieldPaddleColor;
    fieldPaddleColor = color;
    firePropertyChange("paddleColor", oldValue, color);
  }

  /**
   * Based on the other variables, this will construct the polygon of the paddle.
   */
  public void setPolygonFromAngle() {
    // The four corners run inner-start, outer-start, outer-end, inner-end. With radius 200, angle
    // 90 and width 20, the inner corners are 200 px out at 80 and 100 degrees and the outer ones
    // 216 px out. Width / 2 is integer division, so a width of 15 spans only 14 degrees.
    paddlePolygon = new Polygon();

    //build the polygon for the paddle
    Point point = AngleHelper.pointFromRadiusAndAngle(fieldRadius,
                                                      fieldAngle -
                                                      fieldWidth / 2,
                                                      fieldCircleCenter);
    paddlePolygon.addPoint(point.x, point.y);

    //the outer edge of the paddle lies a little farther out than the inner edge
    point = AngleHelper.pointFromRadiusAndAngle(
        fieldRadius * 1.08,
        fieldAngle - fieldWidth / 2, fieldCircleCenter);
    paddlePolygon.addPoint(point.x, point.y);
    point = AngleHelper.pointFromRadiusAndAngle(
        fieldRadius * 1.08,
        fieldAngle + fieldWidth / 2, fieldCircleCenter);
    paddlePolygon.addPoint(point.x, point.y);
    point = AngleHelper.pointFromRadiusAndAngle(
        fieldRadius,
        fieldAngle + fieldWidth / 2, fieldCircleCenter);
    paddlePolygon.addPoint(point.x, point.y);
    java.awt.Rectangle rect = paddlePolygon.getBounds();
    // Two pixels on every side, so the width and height each grow by 4.
    rect.grow(2,2); //leave a small margin around the paddle
    setBounds(rect);
  }

  /**
   * The radius of the playing circle. The paddle is drawn at 95% of this radius.
   * @param radius int
   */
  public void setRadius(int radius) {
    int oldValue = fieldRadius;
    // Multiplying before dividing keeps the integer result: 250 becomes 237. The stored, fired and
    // returned value is the scaled one, so feeding getRadius back in shrinks the paddle again.
    fieldRadius = radius * 95/100;
    firePropertyChange("radius", new Integer(oldValue), new Integer(fieldRadius));
  }

  /** Records whether the most intensive graphics drawing modes should be used. */
  public void setSmoothGraphics(boolean smoothGraphics) {
    boolean oldValue = fieldSmoothGraphics;
    fieldSmoothGraphics = smoothGraphics;
    firePropertyChange("smoothGraphics", new Boolean(oldValue), new Boolean(smoothGraphics));
  }

  /**
   * This changes the width (actually is the max width allowable) in angular degrees.
   * @param width int
   */
  public void setWidth(int width) {
    int oldValue = fieldWidth;
    fieldWidth = width;
    firePropertyChange("width", new Integer(oldValue), new Integer(width));
    setPolygonFromAngle();
  }
}
