package com.pritera.teach.cpong.helpers;

import java.awt.Point;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 *         This is a helper class to convert from (x,y) to degrees, radians,
 *         and radius.  This is also very handy to find the center of a point
 *         that is a certain distance from a center point -- see the
 *         pointFromRadiusAndAngle method (a two-way conversion).
 */

//**--------------------------------------------------------------------------
public class AngleHelper
{
	/**
	 * You can get this by multiplying the angleInRadians by 180 and dividing
	 * by pi, then adding 0 or 180 depending on the sign of X, then if
	 * result < 0, add another 360, then MOD THE RESULT by 360
	 */
	private double fieldAngleInDegrees = 0;

	/**
	 * You can get this by taking the arctan of y/x...
	 */
	private double fieldAngleInRadians = 0;

	// THIS IS RIGHT HANDED: goes up as you decrease y and increase x
	private double fieldX = 0;

	// -y will be obtained from the y input.
	private double fieldY = 0;

	/**
	 * You get the radius with the pythagorean theorem from x and y.
	 */
	private double fieldRadius = 0;

	/**
	 * Default constructor: no initial input. Methods to set and get x and y
	 * will exist.
	 */
	public AngleHelper()
	{
		super();
	}

	/**
	 * If you want the constructor to take x,y
	 * 
	 * @param initialX
	 * @param initialY
	 */
	public AngleHelper(double initialX, double initialY)
	{
		super();
		setX(initialX);
		setY(initialY);
	}

	//**----------------------------------------------------------------------
	/**
	 * Add listener: see if you need to extract the super Java Bean properties
	 * class later...
	 */
	public synchronized void addPropertyChangeListener(
		PropertyChangeListener listener)
	{
		getPropertyChange().addPropertyChangeListener(listener);
	}

	//**----------------------------------------------------------------------
	/** Use instead of propertyChangeSupport.firePropertyChange(arg1,arg2,arg3) */
	public void firePropertyChange(String prop, Object old, Object newVal)
	{
		getPropertyChange().firePropertyChange(prop, old, newVal);
	}

	//**----------------------------------------------------------------------
	/**
	 * @return r The value of the field angleInDegrees.
	 */
	public double getAngleInDegrees()
	{
		// atan gives only -90..90, so adding 180 when x < 0 moves the angle into the left half,
		// and adding 360 lifts negatives. For example, (-1, 1) gives -45 + 180 = 135, and (1, -1)
		// gives -45 + 360 = 315. When x is 0 and y is not, y / x is infinite, so the result is 90
		// or 270. At x = y = 0 the result is NaN.
		double retD = (getAngleInRadians() * 180 / Math.PI);
		retD = retD + ((this.fieldX < 0) ? 180 : 0);
		if (retD < 0)
			retD = retD + 360;
		// This keeps the result in [0, 360). A tiny negative angle can round to exactly 360.0
		// after the +360 above, and this turns it into 0.
		retD = retD % 360;

		// The field holds only the last value computed here or passed to setAngleInDegrees.
		// setAngleInDegrees reports it as the old value.
		this.fieldAngleInDegrees = retD;

		return this.fieldAngleInDegrees;
	}

	//**----------------------------------------------------------------------
	/**
	 * @return r The value of the field angleInRadians.
	 */
	public double getAngleInRadians()
	{
		// This covers only -pi/2..pi/2, so (1, 1) and (-1, -1) both give pi/4. The quadrant is
		// added in getAngleInDegrees from the sign of x.
		return Math.atan(this.fieldY / this.fieldX);
	}

	//**----------------------------------------------------------------------
	/**
	 * Returns support to fire property changes. The propertyChangeSupport is
	 * intialized if null.
	 * 
	 * @return java.beans.PropertyChangeSupport
	 */
	protected PropertyChangeSupport getPropertyChange()
	{
		// The field is transient and has no initializer, so it is null both when the constructor's
		// setX first fires and after deserialization. It is created on first use.
		if (propertyChange == null)
		{
			propertyChange = new PropertyChangeSupport(this);
		}

		return propertyChange;
	}

	//**----------------------------------------------------------------------
	/**
	 * @return r The value of the field radius.
	 */
	public double getRadius()
	{
		return Math
			.sqrt(this.fieldX * this.fieldX + this.fieldY * this.fieldY);
	}

	//**----------------------------------------------------------------------
	/**
	 * @return r The value of the field x.
	 */
	public double getX()
	{
		return this.fieldX;
	}

	//**----------------------------------------------------------------------
	/**
	 * @return r The value of the field y.
	 */
	public double getY()
	{
		return this.fieldY;
	}

	//**----------------------------------------------------------------------
	/**
	 * This is mainly to help get the points on curves by angle/radius for
	 * drawing a circle or for adding pegs that are at an "angular distance" from
	 * the center
	 * 
	 * @param radius
	 * @param angle
	 * @param center
	 */
	//**========================================================================
	public static Point pointFromRadiusAndAngle(double radius, double angle,
		Point center) 
	{
		// The angle is in degrees, with 0 pointing right and growing counterclockwise on screen.
		// The int casts truncate toward zero. For example, radius 10, angle 60 and center (100,
		// 100) give x = 5, y = 8, so the point is (105, 92).
		double rads = angle * Math.PI / 180;
		// Whack the y since the computer starts at 0,0 in the upper left
		int y = (int) (Math.sin(rads) * radius);
		// This one's standard
		int x = (int) (Math.cos(rads) * radius);
		// Screen y grows downward, so y is subtracted to make angles go up.
		Point ret = new Point(x + center.x, -y + center.y);
		return ret;
	}

	//**----------------------------------------------------------------------
	/**
	 * Removes listener: see if you need to extract the super Java Bean
	 * properties class later...
	 */
	public synchronized void removePropertyChangeListener(
		PropertyChangeListener listener)
	{
		getPropertyChange().removePropertyChangeListener(listener);
	}

	//**----------------------------------------------------------------------
	/**
	 * Fires the property changed event: side
	 * effect: changes the value of the field angleInDegrees, and turns x and y
	 * to that angle at the same radius.
	 * 
	 * @param newAngleInDegrees
	 *            The value for the field angleInDegrees.
	 */
	public void setAngleInDegrees(double newAngleInDegrees)
	{
		// The radius is read before setX changes x; reading it after would give a different radius
		// for setY. Unlike pointFromRadiusAndAngle, y here is not negated. The angle is stored
		// unnormalized, so 450 stays 450.
		double oldAngleInDegrees = this.fieldAngleInDegrees;
		double radius = getRadius();
		this.fieldAngleInDegrees = newAngleInDegrees;
		setX(radius * Math.cos(newAngleInDegrees * Math.PI / 180));
		setY(radius * Math.sin(newAngleInDegrees * Math.PI / 180));
		// Listeners see "x", then "y", then "angleInDegrees". While the "x" event fires, y still
		// holds its old value.
		firePropertyChange("angleInDegrees",
			new Double(oldAngleInDegrees), new Double(
				newAngleInDegrees));
	}

	//**----------------------------------------------------------------------
	/**
	 * Fires the property changed event: side
	 * effect: changes the value of the field x.
	 * 
	 * @param newX
	 *            The value for the field x.
	 */
	public void setX(double newX)
	{
		double oldX = this.fieldX;
		this.fieldX = newX;
		// PropertyChangeSupport fires nothing when the old and new values are equal and non-null.
		firePropertyChange("x", new Double(oldX), new Double(newX));
	}

	//**----------------------------------------------------------------------
	/**
	 * Fires the property changed event: side
	 * effect: changes the value of the field y.
	 * 
	 * @param newY
	 *            The value for the field y.
	 */
	public void setY(double newY)
	{
		double oldY = this.fieldY;
		this.fieldY = newY;
		firePropertyChange("y", new Double(oldY), new Double(newY));
	}

	/**
	 * This helps to make the result from the x,y property change work
	 */
	protected transient PropertyChangeSupport propertyChange;
}
