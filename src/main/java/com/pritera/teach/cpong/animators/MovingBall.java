package com.pritera.teach.cpong.animators;

import com.pritera.teach.cpong.helpers.AngleHelper;

import java.awt.AlphaComposite;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.net.URL;

/**
 * Class to represent the ball. It keeps track of the ball's position, movement
 * and state (creating, moving normally, disappearing, destroyed), and draws it.
 */
public class MovingBall {
  /**
   * Created lazily by getPropertyChange, so always reach it through that getter.
   */
  protected transient PropertyChangeSupport propertyChange; //variable required for raising property change events

  /**
   * getAngleInDegrees reads the angle helper, not this field.
   */
  private double  fieldAngleInDegrees          = 0;
  private double  fieldDx                      = 0; //change in x position per frame (world units)
  private double  fieldDy                      = 0; //change in y position per frame (world units)

  private int     fieldState                    = 0; //one of the state constants below

  /**
   * getMovementVectorInDegrees derives the direction from dx and dy and never reads this field.
   */
  private double  fieldMovementVectorInDegrees = 0; //direction where the ball is currently going
  private double  fieldXPosition               = 0;
  private double  fieldYPosition               = 0;


  /**
   * Static, so the first loadImages call loads it for every ball. getRadius, calcDeviceCoords and
   * getBounds dereference it, so they fail until it is loaded.
   */
  static Image ballImage = null; //one for all of the balls

  AngleHelper angleHelper  = new AngleHelper(); //helper class that will be useful for figuring out where the ball is in relation to other objects.

  //the states of the ball; their string representations may be useful for debugging purposes
  public final static int stateCreating        = 1;
  public final static int stateMovingNormally  = 2;
  public final static int stateDisappearing    = 3;
  public final static int stateDestroyed       = 4;

  /**
   * Indexed by the state constants, which start at 1, so index 0 only fills the slot. setState
   * with a value outside 0..4 throws after fieldState has already changed and the state event has
   * fired.
   */
  private final static String[] stateNames = {"", "Creating", "Moving Normally", "Disappearing", "Destroyed"};

  /**Width of the ball. The ball should have width = height.*/
  private int     fieldWidth                =  0;

  /**Height of the ball. THE BALL SHOULD ALWAYS BE A CIRCLE!!! It should have width = height, */
  private int     fieldHeight               = 0;

  /**Finally we need to know the parent component that has been displaying the balls*/
  private Component fieldParentComponent    = null;

    /**This is the number of frames that the ball has been in the current state*/
  private int fieldTimesInState             = 0;

  /**Number of frames to make the transition from 0 to 100% in this particular transition*/
  private int fieldNumFramesCreating        = 0;

    private int fieldNumFramesMakingDisappear        = 0;

  /** The string representation of the state name for debugging purposes*/
  private String fieldStateName    = new String();

  /**
   * The events fired here reach nobody, since no listener can be registered yet. The creating
   * frame count is still 0 at this point, so set it before the first paint.
   */
  public MovingBall() {
    //by default, a ball is created in the creating state. After the creating number of frames,
    //it will change
    setState(stateCreating);
  }
  public synchronized void addPropertyChangeListener(PropertyChangeListener listener) {
    getPropertyChange().addPropertyChangeListener(listener);
  };
  /**
   * This simply advances the object. It is mainly responsible for moving the ball
   * and switching between normal and disappearing states.
   */
  public void advance() {

    //regardless of what state we're in, we're going to be bringing up the number of times in that state
    setTimesInState(getTimesInState() + 1);

    //the advance method needs to know whether we are making the creation frames, or the disappearing frames.
    switch (fieldState) {
      // The count is raised before this check, and setState resets it to 1. With 10 creating
      // frames the count goes 1 to 11, and the switch happens on the advance that reaches 11.
      case stateCreating:

      //once all of the creation frames have been shown, the ball moves normally.
      if (fieldTimesInState > fieldNumFramesCreating) {
        setState(stateMovingNormally);
      }
      break;

      case stateDisappearing:

      //keep track of how many frames we've been disappearing. Once all of them have been shown, the ball is destroyed.
      if (fieldTimesInState > fieldNumFramesMakingDisappear) {
        setState(stateDestroyed);
      }
      break;
    } //end switch

    //if we get to this point, then we are ready to move the amount of the delta
    setXPosition(getXPosition() + fieldDx);
    // The ball moves in every state, including while it fades in or out.
    setYPosition(getYPosition() + fieldDy);
  }
/**
 * This makes the ball start disappearing, as soon as this function is called.
 */
  public void beginDisappearing() {
    //only do this if we haven't already begun making it disappear
    if (fieldState != stateDisappearing) {
      // A second call does not restart the fade. A destroyed ball that gets this call goes back to
      // disappearing.
      setState(stateDisappearing);
    }
  }
  /**
   *
   * This one will convert from the world-coordinates to device coordinates of the
   * upper left corner of the ball image. The y axis is flipped.
   * @return java.awt.Point
   * @param pixelsUpWorld int pixels per world unit, the same in both dimensions
   * @param originforDeviceCoords the device point of the world origin
   */
  public Point calcDeviceCoords(int pixelsUpWorld, Point originforDeviceCoords) {
    // World y points up and device y points down, hence the negated scale. With 10 px per unit,
    // origin (200,200), position (3,2) and a 16x16 image, the corner is (222,172). Casts truncate
    // toward zero.
    return new Point(
        (int) (fieldXPosition * pixelsUpWorld) + originforDeviceCoords.x -
        this.ballImage.getWidth(null) / 2,
        (int) (fieldYPosition * - pixelsUpWorld) + originforDeviceCoords.y -
        this.ballImage.getHeight(null) / 2) ;
  }
  /**
   * this fires property change events of our own construction.
   * @param propertyName String
   * @param oldValue Object
   * @param newValue Object
   */
  public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
    getPropertyChange().firePropertyChange(propertyName, oldValue, newValue);
  }
  /**
   * The angle of the ball's position, as kept by the angle helper.
   * @return double
   */

  public double getAngleInDegrees() {
    return angleHelper.getAngleInDegrees();
  }

  /**
   *
   * This will return the bounds of the ball when it is drawn on the screen, using
   * the size of the ball image.
   * @return java.awt.Rectangle
   * @param pixelsUpWorld int pixels per world unit, the same in both dimensions
   */
  public Rectangle getBounds(int pixelsUpWorld, Point originforDeviceCoords) {
    Point devCoords = calcDeviceCoords(pixelsUpWorld, originforDeviceCoords);
    return new Rectangle(devCoords.x, devCoords.y,
        ballImage.getWidth(null), ballImage.getHeight(null));
  }
  /**Delta-X measured in world units per one full time frame*/
  public double getDx() {
    return fieldDx;
  }
  /**Delta-y measured in world units per one full time frame*/
  public double getDy() {
    return fieldDy;
  }
  /**Height of the ball. THE BALL SHOULD ALWAYS BE A CIRCLE!!! It should have width = height, */
  public int getHeight() {
    return fieldHeight;
  }
  /** The direction in which the ball is currently going */
  public double getMovementVectorInDegrees() {
    // Recomputed from the current deltas on every call, so the direction always matches the actual
    // motion.
    AngleHelper ahTrajectory = new AngleHelper(fieldDx, fieldDy);
    return ahTrajectory.getAngleInDegrees();
  }
  /**Number of frames to make the transition from 0 to 100% in this particular transition*/
  public int getNumFramesCreating() {
    return fieldNumFramesCreating;
  }
    public int getNumFramesMakingDisappear() {
    return fieldNumFramesMakingDisappear;
  }
  /**Finally we need to know the parent component that has been displaying the balls*/
  public Component getParentComponent() {
    return fieldParentComponent;
  }
  /**
   * Returns the property change support, creating it on first use.
   * @return java.beans.PropertyChangeSupport
   */
  protected PropertyChangeSupport getPropertyChange() {
    if (propertyChange == null) {
      propertyChange = new PropertyChangeSupport(this);
    };
    return propertyChange;
  }
  /**
   * This will return half of the width of the ball image, in pixels.
   * @return int
   */
  public int getRadius() {
    // Based on the image, not on fieldWidth or fieldHeight.
    return ballImage.getWidth(null) / 2;
  }
  /** Current state of the ball in the automaton */
  public int getState() {
    return fieldState;
  }
  /**Keeps track of the string value of what the state is*/
  public String getStateName() {
    return fieldStateName;
  }
  /**This is the number of frames that the ball has been in the current state*/
  public int getTimesInState() {
    return fieldTimesInState;
  }
  /**Width of the ball. The ball should have width = height.*/
  public int getWidth() {
    return fieldWidth;
  }
  /**This is the horizontal position of the center of the ball, in world units*/
  public double getXPosition() {
    return fieldXPosition;
  }
  /**This is the vertical position of the center of the ball, in world units*/
  public double getYPosition() {
    return fieldYPosition;
  }
  /**
   * This will return true or false, depending on the state of the ball. This is useful
   * if you are trying to clear up some memory.
   * @return boolean
   */
  public boolean isDestroyed() {
    return fieldState == stateDestroyed;
  }
  /**
   * Load the image
   */
  public void loadImages() {
    if (ballImage == null) {

    //the image is found as a resource relative to the class path root
    URL imgURL ;

    // A leading slash makes the path start at the class path root, not at this class's package.
    imgURL = getClass().getResource("/cpong/ball.gif");

      try {
       //load the image and wait until it is fully available
       ballImage =  Toolkit.getDefaultToolkit().getImage(imgURL );
       MediaTracker tracker;
       // The parent component is the tracker's target, so set it before calling loadImages.
       tracker = new MediaTracker(fieldParentComponent);
       tracker.addImage(ballImage, 0);
       tracker.waitForAll();
       // ballImage is already non-null here, so a failed load is not tried again on a later call.
       if (tracker.isErrorAny()) {
         System.out.println("Error loading ball.gif");
       }
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
  /**
   * Draws the current ball onto the component that called this.
   *
   * @param g java.awt.Graphics The graphics object that contains information about where the ball is to be drawn.
   * @param pixelsUp int The number of device units that represent a world unit.
   * @param originforDeviceCoords the device point of the world origin
   */
  public void paint(Graphics g, int pixelsUp, Point originforDeviceCoords) {
    // Nothing is drawn once the ball is destroyed or while the shared image is missing.
    if ((fieldState != stateDestroyed) && (ballImage != null)) {
      Graphics2D g2 = ((Graphics2D)g);

      if ((fieldState == stateCreating) || (fieldState == stateDisappearing)) { //only need to do the fancy opacity magic if fading in or out
        float opacity = 0;
        if (fieldState == stateCreating) { //opacity changes based on our state
          // Creating fades in as count / frames: with 10 frames, 1 gives 0.1 and 10 gives 1.0. A
          // frame count of 0 gives an alpha that is not finite, and getInstance rejects it.
          opacity =  (float)fieldTimesInState / fieldNumFramesCreating;
        } else {
          // Disappearing fades out: with 5 frames, counts 1 to 5 give 0.8 down to 0.0. At 6 the
          // ball is destroyed, so the alpha never goes negative.
          opacity = 1.0F - ((float)fieldTimesInState / fieldNumFramesMakingDisappear);
        }

        // In the moving-normally state the composite is left as the Graphics has it.
        AlphaComposite ac =
            AlphaComposite.getInstance(AlphaComposite.SRC_OVER, opacity);
        g2.setComposite(ac);
      }

      Point devCoords = calcDeviceCoords(pixelsUp, originforDeviceCoords);

      //draw the image
      g2.drawImage(ballImage, devCoords.x, devCoords.y, null);

      //restore full opacity so later drawing is not affected
      g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER));
    }
  }
  public synchronized void removePropertyChangeListener(PropertyChangeListener listener) {
    getPropertyChange().removePropertyChangeListener(listener);
  }
  /**
   * Rotates the movement vector (dx, dy) by the given angle.
   * @param rotationInDegrees double
   */
  public void rotateDeltaVector(double rotationInDegrees) {
    // A standard rotation, counterclockwise in world coordinates, that keeps the speed: (1,0)
    // turned 90 degrees becomes (0,1).
    double rotateThisMuch = rotationInDegrees * Math.PI / 180;
    double x = getDx() * Math.cos(rotateThisMuch) - getDy() * Math.sin(rotateThisMuch);
    double y = getDx() * Math.sin(rotateThisMuch) + getDy() * Math.cos(rotateThisMuch);
    // Both values are computed before either setter runs, so y still uses the old dx.
    setDx(x);
    setDy(y);
  }
  /**
   *
   * Stores the angle in degrees, and moves the ball to that angle at the same distance from the center.
   * @param newAngleInDegrees double
   */
  public void setAngleInDegrees(double newAngleInDegrees) {
    double oldValue = getAngleInDegrees();
    fieldAngleInDegrees = newAngleInDegrees;
    angleHelper.setAngleInDegrees(newAngleInDegrees);
    // These setters also write the position back into the angle helper, keeping it in step.
    setXPosition(angleHelper.getX());
    setYPosition(angleHelper.getY());
    firePropertyChange("angleInDegrees", new Double(oldValue), new Double(newAngleInDegrees));
  }
  /**Delta-x measured in world units per one full time frame*/
  public void setDx(double dx) {
    double oldValue = fieldDx;
    fieldDx = dx;
    firePropertyChange("dx", new Double(oldValue), new Double(dx));
  }
  /**Delta-y measured in world units per one full time frame*/
  public void setDy(double dy) {
    double oldValue = fieldDy;
    fieldDy = dy;
    firePropertyChange("dy", new Double(oldValue), new Double(dy));
  }
  /**Height of the ball. THE BALL SHOULD ALWAYS BE A CIRCLE!!! It should have width = height, */
  public void setHeight(int height) {
    int oldValue = fieldHeight;
    fieldHeight = height;
    firePropertyChange("height", new Integer(oldValue), new Integer(height));
  }
  /** The direction in which the ball is currently going; turns the ball's movement to it */
  public void setMovementVectorInDegrees(double movementVectorInDegrees) {
    double oldValue = getMovementVectorInDegrees();
    // Rotating by the difference keeps the speed unchanged. If dx and dy are both 0, the direction
    // cannot change.
    rotateDeltaVector(movementVectorInDegrees - oldValue);
    fieldMovementVectorInDegrees = movementVectorInDegrees;
    firePropertyChange("movementVectorInDegrees", new Double(oldValue), new Double(movementVectorInDegrees));
  }
  /**Number of frames to make the transition from 0 to 100% in this particular transition*/
  public void setNumFramesCreating(int numFramesCreating) {
    int oldValue = fieldNumFramesCreating;
    fieldNumFramesCreating = numFramesCreating;
    firePropertyChange("numFramesCreating", new Integer(oldValue), new Integer(numFramesCreating));
  }
    public void setNumFramesMakingDisappear(int numFramesMakingDisappear) {
    int oldValue = fieldNumFramesMakingDisappear;
    fieldNumFramesMakingDisappear = numFramesMakingDisappear;
    firePropertyChange("numFramesMakingDisappear", new Integer(oldValue), new Integer(numFramesMakingDisappear));
  }
  /**Finally we need to know the parent component that has been displaying the balls*/
  public void setParentComponent(Component parentComponent) {
    Component oldValue = fieldParentComponent;
    fieldParentComponent = parentComponent;
    firePropertyChange("parentComponent", oldValue, parentComponent);
  }
  /**
   * Changes the state of the ball.
   * @param newState int
   */
  public void setState(int newState) {
    int oldValue = fieldState;
    fieldState = newState;
    firePropertyChange("state", new Integer(oldValue), new Integer(newState));

    //whenever the state is changed, the number of times we've been in it is reset also.
    setTimesInState(1);
    setStateName(stateNames[newState]);
  }
  /**Keeps track of the string value of what the state is*/
  public void setStateName(String stateName) {
    String oldValue = fieldStateName;
    fieldStateName = stateName;
    firePropertyChange("stateName", oldValue, stateName);
  }
  /**This is the number of frames that the ball has been in the current state*/
  public void setTimesInState(int timesInState) {
    int oldValue = fieldTimesInState;
    fieldTimesInState = timesInState;
    firePropertyChange("timesInState", new Integer(oldValue), new Integer(timesInState));
  }
  /**Width of the ball. The ball should have width = height.*/
  public void setWidth(int width) {
    int oldValue = fieldWidth;
    fieldWidth = width;
    firePropertyChange("width", new Integer(oldValue), new Integer(width));
  }
  /**This is the horizontal position of the center of the ball, in world units*/
  public void setXPosition(double xPosition) {
    double oldValue = fieldXPosition;
    fieldXPosition = xPosition;
    firePropertyChange("xPosition", new Double(oldValue), new Double(xPosition));

    //we'll keep the angle helper's values in agreement with the position
    angleHelper.setX(xPosition);
  }
  /**This is the vertical position of the center of the ball, in world units*/
  public void setYPosition(double yPosition) {
    double oldValue = fieldYPosition;
    fieldYPosition = yPosition;
    firePropertyChange("yPosition", new Double(oldValue), new Double(yPosition));
      angleHelper.setY(yPosition);
  }
}
