package com.pritera.teach.cpong;

import com.pritera.teach.cpong.animators.MovingBall;
import com.pritera.teach.cpong.helpers.AngleHelper;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * Displays a circular playing surface and the ''balls'' on them,
 * as well as the "paddles" that deflect the balls when they touch one.
 *
 */
public class Court extends JPanel implements Runnable {
    Point center;   //The geometric center of the circular playing field.
    Thread moveBallThread = null;
    Vector balls;  //A vector of MovingBall objects
    Vector paddles;
    private int fieldNumPlayers = 1;

    // BEGIN Bean properties stuff

    // Number of balls launched
    private int fieldNumBalls = 0;

    // Number of times a ball has been deflected "in play"
    private int fieldNumBallsDeflected = 0;

    // the percentage by which a ball will be sped up each time it's deflected
    private int fieldAutoSpeedUpPercent = 0;

    // Starting speed of a launched ball; 0.2 radii per second per unit
    private int fieldStartingSpeed = 0;

    // Radius of the court, in pixels
    private int fieldRadius = 0;

    // How mouse movement is translated into the paddle's angle
    private PaddleControl fieldPaddleControlMode = PaddleControl.CIRCULAR;

    // Size of the paddle, in units of fieldPaddleSizeIncrements
    private int fieldPaddleSize = 0;

    // The player's current score
    private int fieldScore = 0;

    // How large the paddle is in terms of width (in arc degrees) per unit of fieldPaddleSize
    private int fieldPaddleSizeIncrements = 0;

    // Upper bound on the paddle size
    private int fieldMaxPaddleSize = 0;

    // Bonus points per deflection for playing with a small paddle
    private int fieldSmallPaddleBonusPointsPerDeflection = 0;

    // How opaque the paddle is, in percent (integer so it can be more easily bound to a UI)
    private int fieldPaddleOpacity = 0;

    private int ballRadius = 0;
    /**
     * Squared limit of the ball's distance from the center, in court radii (unit circle), so the
     * perimeter test needs no square root.
     */
    private float scaledCourtRadiusSquared = 0;

    // BEGIN enumerators

    /**
     * The supported types of paddle control
     *
     */
    enum PaddleControl {CIRCULAR, HORIZONTAL, VERTICAL}
    // END enumerators

    // END Bean properties stuff

    //Non-Bean-property instance variables
    protected Image courtAndRadialGridImage = null;
    private static final int desiredNumFramesPerSecond = 40;
    /**
     * 1000 / 40 truncates to 25 ms per frame; run() schedules every frame on this step.
     */
    private static final int millisPerFrame = (int) (1000.0 / desiredNumFramesPerSecond);

    //Starting speed of the ball in radii per frame, cached from fieldStartingSpeed.
    private float startingSpeedRadiiPerFrame = 0f;
    private Paddle playerPaddle = null;
    IvjEventHandler ivjEventHandler = new IvjEventHandler();
  private ScoreKeeper ivjScoreKeeper = null;
  private CourtBackgroundProducer ivjCourtBackgroundProducer = null;
  private boolean ivjConnPtoP1Aligning = false;
	private int fieldMarginPercent = 0;

    /**
     * Forwards mouse events and score changes to the court.
     *
     */
  class IvjEventHandler implements MouseListener, MouseMotionListener, PropertyChangeListener {
		public void mouseClicked(final MouseEvent e) {};
		public void mouseDragged(final MouseEvent e) {};
		public void mouseEntered(final MouseEvent e) {};
		public void mouseExited(final MouseEvent e) {};
		public void mouseMoved(final MouseEvent e) {
			// Only events whose source is this court move the paddle or launch a ball.
			if (e.getSource() == Court.this)
				connEtoC1(e);
		};
		public void mousePressed(final MouseEvent e) {
			if (e.getSource() == Court.this)
				connEtoM1(e);
		};
		public void mouseReleased(final MouseEvent e) {};
		public void propertyChange(final PropertyChangeEvent evt) {
			// Mirrors the score keeper's score and small-paddle bonus into this court's own bean
			// properties.
			if (evt.getSource() == getScoreKeeper()) {
				if (evt.getPropertyName().equals("score")) {
					connPtoP1SetTarget();
				};
				if (evt.getPropertyName().equals("smallPaddleBonusPointsPerDeflection")) {
					setSmallPaddleBonusPointsPerDeflection(getScoreKeeper().getSmallPaddleBonusPointsPerDeflection());
				};
			};
		};
}//end class IvjEventHandler

public Court() {
	super();
	initialize();
}

public Court(LayoutManager layout) {
	super(layout);
	initialize();
	// initialize() sets a null layout, so the requested layout is applied again afterwards.
	setLayout(layout);
}

public Court(LayoutManager layout, boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
	initialize();
	setLayout(layout);
}

public Court(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
	initialize();
}

/**
 * This method should be called whenever the court is resized to ensure everything
 * properly fits within the circular area
 */
public void calcInternalDimensions() {
	// Fits the circle into the shorter side less a margin on both ends; e.g. 400x300 with 10%
	// margin gives margin 30, side 240, radius 120 (integer arithmetic).
	int shorterSide = Math.min(getWidth(), getHeight());
	int margin = shorterSide * fieldMarginPercent / 100;
	int courtSide = shorterSide - 2 * margin;
	center = new Point(getWidth() / 2, getHeight() / 2);
	setRadius(courtSide / 2);
}


public void componentHidden(final ComponentEvent e) {

}

public void componentMoved(final ComponentEvent e) {

}

public void componentShown(final ComponentEvent e) {

}

/** Move the player's paddle and redraw the court.
 * @param event the mouse movement
 */
private void connEtoC1(final MouseEvent event) {
	// Exceptions are printed rather than thrown, so the event thread carries on.
	try {
		movePaddle(event.getX(), event.getY());
	} catch (final Throwable ivjExc) {
		handleException(ivjExc);
	};
}

/**
 * Launches a ball when the mouse is pressed.
 */
private void connEtoM1(final MouseEvent event) {
	try {
		launchBall();
	} catch (final Throwable ivjExc) {
		handleException(ivjExc);
	};
}

/** Keep target score in sync with score "gauge"
 */
private void connPtoP1SetTarget() {
	try {
		// setScore fires a property change that can lead back here; the flag stops that from
		// recursing.
		if (ivjConnPtoP1Aligning == false) {

			// Set the flag to true to indicate an update is in process
			ivjConnPtoP1Aligning = true;
			setScore(this.getScoreKeeper().getScore());
			ivjConnPtoP1Aligning = false;
		};
	} catch (final Throwable ivjExc) {
		// Set the flag to false since an exception was thrown
		ivjConnPtoP1Aligning = false;
		handleException(ivjExc);
	};
}

/**
 * Recalculate
 * center of court and
 * radius - called when there is a change in the court

 */
public void court_ComponentResized(final ComponentEvent componentEvent) {
	calcInternalDimensions();
}

/**
 * Change ball's vector based on paddle bounce angle.
 * The bounce angle is the same as the reflection angle from a mirror
 * in the plane of the striking surface.
 */
public void deflectBall(final MovingBall ball, final double paddleAngle) {
    // The striking surface is tangent to the circle, at right angles to the radius through the
    // paddle.
    final double paddleDeflectionAngle = paddleAngle + 90.0;  //Angle of paddle's striking surface with respect to circular court and radial grid

    //Formula:   two_x_angle_to_get_mirrored_vector = 2 * (paddle_striking_surface_angle - ball_trajectory_angle_to_1_0s_reference_axis) % 360

    final double ballDeflectionAngle = 2.0 * (paddleDeflectionAngle - ball.getMovementVectorInDegrees()) % 360.0;

    // Every deflection counts, both in this court and in the score keeper.
    setNumBallsDeflected(getNumBallsDeflected() + 1);
    ivjScoreKeeper.registerBallDeflection();

    // Set to true to print each deflection's angles to standard output.
    final boolean showMsgs = false; //for debugging
    if (showMsgs) System.out.print("Ball deflected. Paddle angle: " + (float) paddleDeflectionAngle);
    if (showMsgs) System.out.print(", ball movement vector in degrees: ");
    if (showMsgs) System.out.print((float) ball.getMovementVectorInDegrees());
    if (showMsgs) System.out.print(", ball deflection angle: ");
    if (showMsgs) System.out.println((float) ballDeflectionAngle);

    ball.rotateDeltaVector(ballDeflectionAngle);

    // Both components grow by the same factor, so direction is kept; e.g. 10% gives 1.1.
    final double speedUpFactor = fieldAutoSpeedUpPercent / 100.0;
    ball.setDx(ball.getDx() * (1 + speedUpFactor));
    ball.setDy(ball.getDy() * (1 + speedUpFactor));

    if (showMsgs) System.out.print("Ball now traveling angle: ");
    if (showMsgs) System.out.println((float) ball.getMovementVectorInDegrees());

    // Steps the ball along its new vector in the same frame, before moveAllBalls checks the
    // perimeter again.
    ball.advance();
}

public int getAutoSpeedUpPercent() {
  return fieldAutoSpeedUpPercent;
}

/**
 * Return the CourtBackgroundProducer property value.
 * @return Class CourtBackgroundProducer
 */
private CourtBackgroundProducer getCourtBackgroundProducer() {
	if (ivjCourtBackgroundProducer == null) {
		try {
			ivjCourtBackgroundProducer = new com.pritera.teach.cpong.CourtBackgroundProducer();
		} catch (final java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		};
	};
	return ivjCourtBackgroundProducer;
}

public int getMarginPercent() {
  return fieldMarginPercent;
}

public int getMaxPaddleSize() {
  return fieldMaxPaddleSize;
}

public int getNumBalls() {
  return fieldNumBalls;
}

public int getNumBallsDeflected() {
  return fieldNumBallsDeflected;
}

public int getNumPlayers() {
  return fieldNumPlayers;
}

public PaddleControl getPaddleControlMode() {
  return fieldPaddleControlMode;
}

public int getPaddleOpacity() {
  return fieldPaddleOpacity;
}

public int getPaddleSize() {
  return fieldPaddleSize;
}

public int getPaddleSizeIncrements() {
  return fieldPaddleSizeIncrements;
}

public int getRadius() {
  return fieldRadius;
}

public int getScore() {
  return fieldScore;
}

/**
 * Return the ScoreKeeper property value.
 * @return ScoreKeeper
 */
private ScoreKeeper getScoreKeeper() {
	// Created on first use. These defaults go to the score keeper only; the court's own paddle
	// fields keep their values until their setters run.
	if (ivjScoreKeeper == null) {
		try {
			ivjScoreKeeper = new com.pritera.teach.cpong.ScoreKeeper();
           ivjScoreKeeper.setPaddleSize(5);
           ivjScoreKeeper.setMaxPaddleSize(25);
           ivjScoreKeeper.setSmallPaddleBonusMaxFactor(3);
           ivjScoreKeeper.setSmallPaddleBonusPointsPerDeflection(2);
           ivjScoreKeeper.setPointsPerDeflection(5);
		} catch (final java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		};
	};
	return ivjScoreKeeper;
}

public int getSmallPaddleBonusPointsPerDeflection() {
  return fieldSmallPaddleBonusPointsPerDeflection;
}

public int getStartingSpeed() {
	return fieldStartingSpeed;
}

/**
 * Bounce off or lose ball
 */
public void handleBallReachingPerimeter(final MovingBall ball) {
    boolean deflected = false;
    Paddle paddle;
    Enumeration e = paddles.elements();
    //Is there a paddle whose angle (and width) would deflect the ball?
    while (!deflected && e.hasMoreElements()) {
        paddle = (Paddle) e.nextElement();
        final double ballAngle = ball.getAngleInDegrees();
        final double paddleAngle = paddle.getAngle();
        final double paddleWidth = paddle.getWidth();
        // Normalised to [0, 360) for angles in that range; e.g. paddle 10 and ball 350 gives -340,
        // then 20.
        double paddleBallAngle = paddleAngle - ballAngle;
        if (paddleBallAngle < 0) paddleBallAngle += 360;

        //Does the ball hit the paddle's arc?
        if (paddleBallAngle < (paddleWidth / 2)  ||
            paddleBallAngle > (360 - paddleWidth / 2)) {
            this.deflectBall(ball, paddleAngle);
            deflected = true;
        }
    }

    // not deflected ball
    if (!deflected) {
        // A missed ball only starts disappearing; moveAllBalls removes it once it reports
        // destroyed.
        ball.beginDisappearing();
    }

}

private void handleException(final java.lang.Throwable exception) {

	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);
}

/**
 * Initializes connections
 * @exception java.lang.Exception The exception description.
 */
private void initConnections() throws java.lang.Exception {
	this.addMouseListener(ivjEventHandler);
  this.addMouseMotionListener(ivjEventHandler);
  this.getScoreKeeper().addPropertyChangeListener(ivjEventHandler);
  // Pulls the score keeper's current score into this court at start.
  connPtoP1SetTarget();
}

/**
 * Initializes this class and creates the ball and paddle lists
 * with the player's paddle.
 */
private void initialize() {
	try {
		this.setOpaque(false);
		this.setBackground(java.awt.Color.white);
		this.setName("Court");
		this.setLayout(null);
		this.setSize(160, 120);
		initConnections();
	} catch (final java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	// Runs after setSize(160, 120), so center and radius match that size; with no margin the
	// radius is 60.
	calcInternalDimensions();
	balls = new Vector();
	paddles = new Vector();
	playerPaddle = new Paddle();
	paddles.addElement(playerPaddle);
}

/**
 * Schedules a repaint of the paddles
 */
public void invalidatePaddle() {
    Enumeration e = paddles.elements();
    while (e.hasMoreElements()) {
        Paddle paddle = (Paddle) e.nextElement();
        this.repaint(paddle.getBounds());
    }
}

/**
 * Launches a moving ball from the center of the court in a random direction.
 */
public void launchBall() {
    setNumBalls(getNumBalls() + 1);
  getScoreKeeper().registerBallLaunch();
    final MovingBall ball = new MovingBall();
    ball.setParentComponent(this);
    ball.loadImages();
    // Ball radius and the squared limit are computed once, from the court radius at the first
    // launch, and kept afterwards.
    if (this.ballRadius == 0) {
        ballRadius = ball.getRadius();
        // E.g. court radius 100, ball radius 5 gives (100 - 10) / 100 = 0.9, squared 0.81.
        float radiusMinusBall = fieldRadius - 2f * ballRadius;
        float radiusMinusBallScaledToUnitCircle = radiusMinusBall / fieldRadius;
        scaledCourtRadiusSquared = radiusMinusBallScaledToUnitCircle * radiusMinusBallScaledToUnitCircle;
    }
    // At 40 frames per second: 15 frames (0.375 s) to appear, 5 frames (0.125 s) to vanish.
    ball.setNumFramesCreating(3 * desiredNumFramesPerSecond / 8);
    ball.setNumFramesMakingDisappear(desiredNumFramesPerSecond / 8);
    // Positions are in court radii with the origin at the court center.
    ball.setXPosition(0);
    ball.setYPosition(0);
    // Both components get the cached speed before the random turn, so the vector's length is that
    // speed times the square root of 2.
    ball.setDx(startingSpeedRadiiPerFrame);
    ball.setDy(startingSpeedRadiiPerFrame);
    ball.rotateDeltaVector((Math.random() * 360.0));
    balls.addElement(ball);

    // Create and start update thread if necessary
    if (moveBallThread == null) {
        moveBallThread = new Thread(this, "MoveBall");  //name it mostly for debugging help
        moveBallThread.setDaemon(true);
        moveBallThread.setPriority(Thread.NORM_PRIORITY - 1);
        moveBallThread.start();
    }
}

/**
 * Starts the application.
 * @param args java.lang.String[]
 */
public static void main(final java.lang.String[] args) {
	try {
		Frame frame;
		try {
			// Uses an optional test frame class if it can be loaded, otherwise a plain Frame.
			final Class aFrameClass = Class.forName("com.ibm.uvm.abt.edit.TestFrame");
			frame = (Frame) aFrameClass.newInstance();
		} catch (final java.lang.Throwable ivjExc) {
			frame = new Frame();
		};
		final com.pritera.teach.cpong.Court aCourt;
		aCourt = new com.pritera.teach.cpong.Court();
		frame.add("Center", aCourt);
		frame.setSize(aCourt.getSize());
		frame.setVisible(true);
	} catch (final java.lang.Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}

/**
 * Causes the balls to move one frame at time.
 */
public synchronized void moveAllBalls() {
    // Walks a copy, so removing destroyed balls here and launches adding balls from the event
    // thread do not disturb the walk.
    Enumeration e = ((Vector) balls.clone()).elements();
    while (e.hasMoreElements()) {
        MovingBall ball = (MovingBall) e.nextElement();

        //Move ball's graphic to new location
        Rectangle oldBallRect = ball.getBounds(fieldRadius, center);
        ball.advance();
        Rectangle newBallRect = ball.getBounds(fieldRadius, center);

        //Update ball's image in court
        Rectangle unionRect = newBallRect.union(oldBallRect);
        unionRect.grow(20, 20);  //For safety
        this.repaint(unionRect);

        // Removed after the repaint above, so the area it last covered is cleared.
        if (ball.isDestroyed()) {
            balls.removeElement(ball);
            continue;
        }

        //Reached court perimeter?
        float xBall = (float) Math.abs(ball.getXPosition());
        float yBall = (float) Math.abs(ball.getYPosition());
        float ballRadiusSquared = (xBall * xBall) + (yBall * yBall);

        if (ballRadiusSquared > this.scaledCourtRadiusSquared) {
            handleBallReachingPerimeter(ball);
        }
    }
}

/**
 * Positions the player paddle.
 */
public void movePaddle(final int x, final int y) {
    final Paddle paddle = playerPaddle;
    int angle = 0;
    switch (fieldPaddleControlMode) {
    case CIRCULAR:
        // Screen y grows downward; it is flipped so angles follow the usual mathematical direction
        // around the center.
        final AngleHelper angleHelper = new AngleHelper(x - center.x, getHeight() - y - center.y);
        angle = (int) angleHelper.getAngleInDegrees();
        break;

    case HORIZONTAL:
        // Maps the x position across the width onto 0..359 degrees; e.g. width 400, x 100 gives
        // 90. A zero width throws ArithmeticException, which connEtoC1 prints.
        angle = (360*x)/getWidth();
        break;

    case VERTICAL:
        angle = (360*y)/getHeight();
        break;
    }
    // Repaints before and after moving, so both the old and the new paddle areas are redrawn.
    invalidatePaddle();
    paddle.setAngle(angle);
    invalidatePaddle();
}

/**
 * Paint the moving balls over the court background graphic.
 *
 * @param g2
 * @param center
 */
public void paintAllBalls(final Graphics2D g2, final Point center) {
    MovingBall ball;
    Enumeration e = balls.elements();
    while (e.hasMoreElements()) {
        ball = (MovingBall) e.nextElement();
        ball.paint(g2, this.fieldRadius, center);
    }
}

public void paintAllPaddles(final Graphics2D g2) {
    Paddle paddle;
    Enumeration e = paddles.elements();
    while (e.hasMoreElements()) {
        paddle = (Paddle) e.nextElement();
        // Center and radius are reapplied on every paint so paddles follow a resized court.
        paddle.setCircleCenter(this.center);
        paddle.setRadius(fieldRadius);

        // Largest paddle arc per player (not yet applied)
        int largestPaddleArcInDegrees = 360 / fieldNumPlayers / 6;
        // Width in arc degrees; e.g. size 5 with increments 3 gives 15. This overrides any width
        // set elsewhere on each paint.
        paddle.setWidth(fieldPaddleSize * fieldPaddleSizeIncrements);

        paddle.paint(g2);
    }
}

public synchronized void paintComponent(final Graphics g) {
    final Graphics2D g2 = (Graphics2D) g;

    // Recomputed on every paint, so a size change is picked up without a resize event.
    calcInternalDimensions();

    final Dimension d = new Dimension(2 * fieldRadius, 2 * fieldRadius);
    g2.setColor(Color.white);
    // The producer rebuilds the image only when this size changes.
    final Image courtBackground = getCourtBackgroundProducer().createBackground(d, this);
    // Places the square background so its center falls on the court center.
    g2.drawImage(courtBackground, center.x - fieldRadius, center.y - fieldRadius, this);

    paintAllBalls(g2, center);
    paintAllPaddles(g2);
}

/**
 * Resets the score-related values.
 */
public void resetScoreValues() {
    this.setNumBalls(0);
    this.setNumBallsDeflected(0);
    // Uses the field directly; initialize() has already created the score keeper.
    ivjScoreKeeper.resetScore();
}

/**
 * Repeatedly cause the moving ball to advance to its new
 * location, redisplaying it and pausing between frames to
 * maintain desired frame rate.
 */
public void run() {
    // Get start time in milliseconds
    long timeForNextFrame = System.currentTimeMillis();

    // Run until the thread is interrupted
    while (true) {
        // Make the ball move
        moveAllBalls();

        // Advances from the previous target, not from the wake time, so sleep overruns do not add
        // up.
        timeForNextFrame += millisPerFrame;

        // Wait until the time for the next frame has come
        try {
            // Sleeps at least 1 ms even when behind schedule.
            Thread.sleep(Math.max(1l, timeForNextFrame - System.currentTimeMillis()));
        } catch (InterruptedException e) {
            // An interrupt ends the loop and the thread.
            break;
        }
    }
}

public void setAutoSpeedUpPercent(final int autoSpeedUpPercent) {
    final int oldValue = fieldAutoSpeedUpPercent;
    fieldAutoSpeedUpPercent = autoSpeedUpPercent;
    this.firePropertyChange("autoSpeedUpPercent", new java.lang.Integer(
            oldValue),
            new java.lang.Integer(autoSpeedUpPercent));
}

public void setMarginPercent(final int marginPercent) {
  final int oldValue = fieldMarginPercent;
  fieldMarginPercent = marginPercent;
  firePropertyChange("marginPercent", new java.lang.Integer(oldValue), new java.lang.Integer(marginPercent));
}

public void setMaxPaddleSize(final int maxPaddleSize) {
  final int oldValue = fieldMaxPaddleSize;
  fieldMaxPaddleSize = maxPaddleSize;
  firePropertyChange("maxPaddleSize", new java.lang.Integer(oldValue), new java.lang.Integer(maxPaddleSize));
  // The score keeper gets the new maximum after listeners are told.
  getScoreKeeper().setMaxPaddleSize(maxPaddleSize);
}

public void setNumBalls(final int numBalls) {
    final int oldValue = fieldNumBalls;
    fieldNumBalls = numBalls;
    this.firePropertyChange("numBalls", new java.lang.Integer(oldValue),
            new java.lang.Integer(numBalls));
}

public void setNumBallsDeflected(final int numBallsDeflected) {
    final int oldValue = fieldNumBallsDeflected;
    fieldNumBallsDeflected = numBallsDeflected;
    this.firePropertyChange("numBallsDeflected", new java.lang.Integer(
            oldValue),
            new java.lang.Integer(numBallsDeflected));
}

public void setNumPlayers(final int numPlayers) {
    final int oldValue = fieldNumPlayers;
    fieldNumPlayers = numPlayers;
    this.firePropertyChange("numPlayers", new java.lang.Integer(oldValue),
            new java.lang.Integer(numPlayers));
}

public void setPaddleControlMode(final PaddleControl paddleControlMode) {
	final PaddleControl oldValue = fieldPaddleControlMode;
  fieldPaddleControlMode = paddleControlMode;
	firePropertyChange("paddleControlMode", oldValue, paddleControlMode);
}

public void setPaddleControlModeFromActionCommand(final ActionEvent event) {
}

public void setPaddleOpacity(final int paddleOpacity) {
    final int oldValue = fieldPaddleOpacity;
    fieldPaddleOpacity = paddleOpacity;
    this.firePropertyChange("paddleOpacity", new java.lang.Integer(oldValue),
            new java.lang.Integer(paddleOpacity));

    //Propagate change to paddles
    Paddle paddle;
    Enumeration e = paddles.elements();
    while (e.hasMoreElements()) {
        paddle = (Paddle) e.nextElement();
        // Each paddle receives the new opacity.
        paddle.setOpacity(this.fieldPaddleOpacity);
    }

    this.repaint();
}

public void setPaddleSize(final int paddleSize) {
    final int oldValue = fieldPaddleSize;
    fieldPaddleSize = paddleSize;
    this.firePropertyChange("paddleSize", new java.lang.Integer(oldValue),
            new java.lang.Integer(paddleSize));
    getScoreKeeper().setPaddleSize(paddleSize);

    //Propagate change to paddles
    Paddle paddle;
    Enumeration e = paddles.elements();
    while (e.hasMoreElements()) {
        paddle = (Paddle) e.nextElement();
        // Uses the current increments; paintAllPaddles also recomputes this width on every paint.
        paddle.setWidth(this.fieldPaddleSize * this.fieldPaddleSizeIncrements);
    }

    this.repaint();
}

public void setPaddleSizeIncrements(final int paddleSizeIncrements) {
    final int oldValue = fieldPaddleSizeIncrements;
    fieldPaddleSizeIncrements = paddleSizeIncrements;
    this.firePropertyChange("paddleSizeIncrements", new java.lang.Integer(
            oldValue),
            new java.lang.Integer(paddleSizeIncrements));
}

public void setRadius(final int radius) {
    final int oldValue = fieldRadius;
    fieldRadius = radius;
    this.firePropertyChange("radius", new java.lang.Integer(oldValue),
            new java.lang.Integer(radius));
}

public void setScore(final int score) {
  final int oldValue = fieldScore;
  fieldScore = score;
  firePropertyChange("score", new java.lang.Integer(oldValue), new java.lang.Integer(score));
}

public void setSmallPaddleBonusPointsPerDeflection(final int smallPaddleBonusPointsPerDeflection) {
  final int oldValue = fieldSmallPaddleBonusPointsPerDeflection;
  fieldSmallPaddleBonusPointsPerDeflection = smallPaddleBonusPointsPerDeflection;
  firePropertyChange("smallPaddleBonusPointsPerDeflection", new java.lang.Integer(oldValue), new java.lang.Integer(smallPaddleBonusPointsPerDeflection));
}

public void setStartingSpeed(final int startingSpeed) {
    final int oldValue = fieldStartingSpeed;
    fieldStartingSpeed = startingSpeed;
    this.firePropertyChange("startingSpeed", new java.lang.Integer(oldValue),
            new java.lang.Integer(startingSpeed));

    //Cache the starting speed converted to radii per frame
    float radiiPerSecond = this.fieldStartingSpeed * 0.2f;
    this.startingSpeedRadiiPerFrame = radiiPerSecond / desiredNumFramesPerSecond;
}
}
