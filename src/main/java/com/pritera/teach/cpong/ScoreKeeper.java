package com.pritera.teach.cpong;

/**
 *
 * This class keeps track of and figures out the score
 */
public
class ScoreKeeper implements java.beans.PropertyChangeListener {
  protected transient java.beans.PropertyChangeSupport propertyChange; //variable required for raising property change events

  private int  fieldScore                       = 0;
  private int  fieldPaddleSize                  = 0;
  private int  fieldLaunchCost                  = 0;
  private int  fieldPointsPerDeflection         = 0;
  private int  fieldMaxPaddleSize               = 0;

  private double fieldSmallPaddleBonusMaxFactor  = 0.0;
  /**
   * Written only by calculateSmallPaddleBonusPoints, and changing it fires no event.
   */
  public double  smallPaddleBonusFactor          = 0.0;
  private int  fieldSmallPaddleBonusPointsPerDeflection     = 0;

  public ScoreKeeper() {
    initialize();
  }

/** This is a convenience method to ensure that all code that manipulates the property event change
 *  object does it with synchronized code.
 * */
  public synchronized void addPropertyChangeListener(java.beans.PropertyChangeListener listener) {
    getPropertyChange().addPropertyChangeListener(listener);
  };
  /**
   * This has been built to run off of the paddle size and max paddle size, as-well-as
   * the small paddle bonus max factor. The factor falls linearly from the max factor
   * at paddle size 1 to 0 at the max paddle size.
   */
  public void calculateSmallPaddleBonusPoints() {
    double maxFactor = fieldSmallPaddleBonusMaxFactor;
    // The max paddle size must be above 1. The division below is done in double, so a value of 1
    // does not throw but gives a factor that is not finite.
    int numPaddleSizes = fieldMaxPaddleSize - 1;
    int paddleSizeLessOne = fieldPaddleSize - 1;
    // The factor falls in a straight line from the max factor at size 1 to 0 at the max size. With
    // a max factor of 3.0 and max size 9: size 1 gives 3.0, size 5 gives 3 - 4*3/8 = 1.5, size 9
    // gives 0. Sizes above the max give a negative factor.
    smallPaddleBonusFactor = maxFactor -  (paddleSizeLessOne * (maxFactor) / numPaddleSizes);
    // The cast truncates toward zero: 5 points * 1.5 = 7.5 becomes 7.
    setSmallPaddleBonusPointsPerDeflection((int)(fieldPointsPerDeflection * smallPaddleBonusFactor));
  }
  /**
   * Recalculates the small paddle bonus when the paddle size changes.
   * @param evt java.beans.PropertyChangeEvent
   */
  private void onPaddleSizeChanged(java.beans.PropertyChangeEvent evt) {
    // handleException is empty, so any failure here leaves the previous bonus in place without
    // notice.
    try {
      calculateSmallPaddleBonusPoints();
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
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
  /**This is how much it costs to launch a ball.   */
  public int getLaunchCost() {
    return fieldLaunchCost;
  }
  /**The largest paddle size. */
  public int getMaxPaddleSize() {
    return fieldMaxPaddleSize;
  }
  /**The current size of the paddle. */
  public int getPaddleSize() {
    return fieldPaddleSize;
  }
  public int getPointsPerDeflection() {
    return fieldPointsPerDeflection;
  }

  /**Returns the property change support for this object (used to fire javabeans property change events from the get and set functions). */
  protected java.beans.PropertyChangeSupport getPropertyChange() {
    if (propertyChange == null) {
      propertyChange = new java.beans.PropertyChangeSupport(this);
    }
    return propertyChange;
  }
  /** This is the score that is kept. There may be cases when this score is negative. The current score.*/
  public int getScore() {
    return fieldScore;
  }
  /**The bonus factor applied when the paddle is at its smallest size. */
  public double getSmallPaddleBonusMaxFactor() {
    return fieldSmallPaddleBonusMaxFactor;
  }

  public int getSmallPaddleBonusPointsPerDeflection() {
    return fieldSmallPaddleBonusPointsPerDeflection;
  }
  /**
   * Called whenever the part throws an exception; exceptions are ignored.
   * @param exception java.lang.Throwable
   */
  private void handleException(java.lang.Throwable exception) {
  }
  /**
   * Initializes connections
   */
  private void initConnections() {
    // Listening to itself is how setPaddleSize triggers the bonus recalculation. Changing the max
    // factor, max size or points per deflection does not recalculate by itself.
    this.addPropertyChangeListener(this);
  }
  /**
   * Initializes the ScoreKeeper
   */
  private void initialize() {
    initConnections();
  }
  public static void main(String[] args) {
    try {
      ScoreKeeper aScoreKeeper;
      aScoreKeeper = new ScoreKeeper();
      aScoreKeeper.initialize();
      aScoreKeeper.setSmallPaddleBonusMaxFactor(3.0);
      aScoreKeeper.setMaxPaddleSize(9);
      aScoreKeeper.setPointsPerDeflection(5);

      // Settings are made first because the bonus is only computed when the paddle size changes.
      for (int i=9; i >= 1; i--){
        aScoreKeeper.setPaddleSize(i);
        System.out.println(i + " " + aScoreKeeper.smallPaddleBonusFactor + " " + aScoreKeeper.getSmallPaddleBonusPointsPerDeflection());
      }
    } catch (Throwable exception) {
      System.err.println("Exception occurred in main() of java.lang.Object");
      exception.printStackTrace(System.out);
    }
  }
  /**
   * This is called when we are notified that a property is being changed.
   * @param evt java.beans.PropertyChangeEvent
   */
  public void propertyChange(java.beans.PropertyChangeEvent evt) {
    // Only this object's own paddleSize events count; other sources or properties are ignored.
    if (evt.getSource() == this && evt.getPropertyName().equals("paddleSize"))
      onPaddleSizeChanged(evt);
  }
  /**
   * Whenever the ball is deflected, we need to add to the score.
   */
  public void registerBallDeflection() {
    // With 5 points per deflection and a 15-point bonus at size 1, each deflection adds 20.
    setScore(fieldScore + fieldPointsPerDeflection + getSmallPaddleBonusPointsPerDeflection());
  }
  /**
   * Whenever a ball is launched, this will register that fact.
   */
  public void registerBallLaunch() {
    // No floor, so the score can go below zero.
    setScore(fieldScore - fieldLaunchCost);
  }
  public synchronized void removePropertyChangeListener(java.beans.PropertyChangeListener listener) {
    getPropertyChange().removePropertyChangeListener(listener);
  }
  /**
   * Resets the score to zero.
   */
  public void resetScore() {
    setScore(0);
  }
  /**
   * The cost to launch a ball.
   * @param launchCost int
   */
  public void setLaunchCost(int launchCost) {
    int oldValue = fieldLaunchCost;
    fieldLaunchCost = launchCost;
    firePropertyChange("launchCost", new Integer(oldValue), new Integer(launchCost));
  }
  /**
   * The largest paddle size.
   * @param maxPaddleSize int
   */
  public void setMaxPaddleSize(int maxPaddleSize) {
    int oldValue = fieldMaxPaddleSize;
    fieldMaxPaddleSize = maxPaddleSize;
    firePropertyChange("maxPaddleSize", new Integer(oldValue), new Integer(maxPaddleSize));
  }
  /**
   * Determines the current paddle size; the small paddle bonus is recalculated
   * automatically when this changes.
   * @param paddleSize int
   */
  public void setPaddleSize(int paddleSize) {

    int oldValue = fieldPaddleSize;
    fieldPaddleSize = paddleSize;
    // PropertyChangeSupport does not fire when the old and new values are equal, so setting the
    // same size again does not recompute the bonus.
    firePropertyChange("paddleSize", new Integer(oldValue), new Integer(paddleSize));

  }
  /**
   * The number of score points that are to be awarded for each ball deflection.
   * @param pointsPerDeflection int
   */
  public void setPointsPerDeflection(int pointsPerDeflection) {
    int oldValue = fieldPointsPerDeflection;
    fieldPointsPerDeflection = pointsPerDeflection;
    firePropertyChange("pointsPerDeflection", new Integer(oldValue), new Integer(pointsPerDeflection));
  }
  /** This is the score that is kept. There may be cases when this score is negative. Parm: new score*/
  protected void setScore(int newScore) {
    int oldValue = fieldScore;
    fieldScore = newScore;
    firePropertyChange("score", new Integer(oldValue), new Integer(newScore));
  }
  /**The bonus factor applied to the points per deflection when the paddle is at its smallest. */
  public void setSmallPaddleBonusMaxFactor(double smallPaddleBonusMaxFactor) {
    double oldValue = fieldSmallPaddleBonusMaxFactor;
    fieldSmallPaddleBonusMaxFactor = smallPaddleBonusMaxFactor;
    firePropertyChange("smallPaddleBonusMaxFactor", new Double(oldValue), new Double(smallPaddleBonusMaxFactor));
  }
  public void setSmallPaddleBonusPointsPerDeflection(int smallPaddleBonusPointsPerDeflection) {
    int oldValue = fieldSmallPaddleBonusPointsPerDeflection;
    fieldSmallPaddleBonusPointsPerDeflection = smallPaddleBonusPointsPerDeflection;
    firePropertyChange("smallPaddleBonusPointsPerDeflection", new Integer(oldValue), new Integer(smallPaddleBonusPointsPerDeflection));
  }
}
