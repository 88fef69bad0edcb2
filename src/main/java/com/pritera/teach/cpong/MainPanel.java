/*
 * Builds the game window's content: a Court on the left that takes all spare width, and a column
 * of controls on the right with a title, score statistics, three sliders, a bonus readout, radio
 * buttons for the paddle mouse mode, and an instruction pane. Each widget is made lazily by its
 * own getter, which creates, configures and caches it on the first call and returns the same
 * object after that. initialize lays out the two halves and then calls initConnections. That
 * method attaches one IvjEventHandler, which pushes slider and button actions into the Court. It
 * also keeps four number labels in two-way step with Court properties, with one guard flag per
 * pair to stop echo loops.
 */
package com.pritera.teach.cpong;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTextPane;
import javax.swing.event.ChangeListener;

/**
 * Each ivj widget field stays null until its getter first runs. Code in this class reaches widgets
 * through those getters, so the same cached object is compared and updated everywhere. The one
 * exception is the radio-button listener, which reads ivjCourt directly.
 */
public class MainPanel extends JPanel {
    private JPanel ivjControlsPane = null;
    private JLabel ivjSubtitleLabel = null;
    private JLabel ivjAutoSpeedupLabel = null;
    private JLabel ivjBallsLabel = null;              // 'number of balls' label
    private JLabel ivjJLabelNumBalls = null;       // how many balls thrown.
    private JLabel ivjJLabelScore1 = null;         // number of (good) deflections.
    private JLabel ivjJLabelScore1Val = null;
    private JLabel ivjStartingSpeedLabel = null;
    private JScrollPane ivjJScrollPane1 = null;
    /**
     * This field has no getter of its own. getJScrollPane1 builds it as the scroll pane's view, so
     * it stays null until that method runs.
     */
    private JTextPane ivjJTextPaneNotices = null;
    private JLabel ivjMouseControlLabel = null;
    private JPanel ivjMouseControl = null;
    /**
     * The game model. getCourt creates it and gives it its starting values, and initialize calls
     * getCourt before building the controls pane, so it is non-null by the time any listener here
     * can fire.
     */
    private Court ivjCourt = null;
    private JLabel ivjTitleLabel = null;
    private JLabel ivjCopyrightLabel = null;
    private JLabel ivjUrlLabel = null;
    private JRadioButton ivjrbCircleMouse = null;
    private JRadioButton ivjrbHorzMouse = null;
    private JRadioButton ivjrbVertMouse = null;
    private JLabel ivjPaddleSizeLabel = null;
    private JLabel ivjScoreLabel = null;
    /**
     * Holds a one-character spacer label that only reserves width in the stats panel grid; see
     * getJLabel18.
     */
    private JLabel ivjJLabel18 = null;
    private JLabel ivjScore = null;
    private JPanel ivjStatsPanel = null;
    private JButton ivjResetButton = null;
    private JSlider ivjJSliderAutoSpeedUp = null;
    private JSlider ivjJSliderPaddleSize = null;
    private JSlider ivjJSliderStartingSpeed = null;
    private JLabel ivjSmallPaddleBonusLabel = null;
    private JLabel ivjJLabelSmallPaddleBonus = null;
    private JPanel ivjJPanelSmallPaddleBonus = null;
    // localizable text
    private static ResourceBundle resmain = ResourceBundle.getBundle("cpong.main");
    /**
     * Each flag is true only while its pair is being copied in one direction. The property event
     * that this copy triggers on the other side then finds the flag set and is ignored instead of
     * being copied back.
     */
    private boolean ivjConnPtoP1Aligning = false;          // guards score sync between ui and court
    private boolean ivjConnPtoP2Aligning = false;          // guards numBalls sync between ui and court
    private boolean ivjConnPtoP3Aligning = false;          // guards numBallsDeflected sync between ui and court
    /**
     * One handler instance serves every registration made in initConnections. Its methods tell
     * sources apart by comparing the event source with the cached widgets, which only works
     * because each getter always returns the same object.
     */
    IvjEventHandler ivjEventHandler = new IvjEventHandler();
    private boolean ivjConnPtoP4Aligning = false;          // guards bonus points per deflection sync between ui and court

    /**
     * relays changes between the model (Court) and the ui.
     */
    class IvjEventHandler implements ActionListener, PropertyChangeListener, ChangeListener {
        /**
         * Only the reset button reaches this method; the radio buttons use their own listener from
         * getMouseControl. Court.resetScoreValues changes court state, and the labels learn of the
         * change only through the property events the court fires into propertyChange.
         */
        public void actionPerformed(ActionEvent e) {
            if (e.getSource() == MainPanel.this.getResetButton()) {
                try {
                    MainPanel.this.getCourt().resetScoreValues();
                } catch (java.lang.Throwable ivjExc) {
                    MainPanel.this.handleException(ivjExc);
                }
            }
        }

        /**
         * All eight source and name tests run in turn without else, so each event is checked
         * against every pair. At most one test can match, because the four court tests use
         * different property names and the four label tests use different sources. A court event
         * runs a SetTarget method, which copies the court value into a label. A label's text event
         * runs the matching SetSource method, which parses the text back into the court.
         */
        public void propertyChange(java.beans.PropertyChangeEvent evt) {
            if (evt.getSource() == MainPanel.this.getCourt() && (evt.getPropertyName().equals("numBallsDeflected")))
                connPtoP3SetTarget();
            if (evt.getSource() == MainPanel.this.getJLabelScore1Val() && (evt.getPropertyName().equals("text")))
                connPtoP3SetSource();
            if (evt.getSource() == MainPanel.this.getCourt() && (evt.getPropertyName().equals("smallPaddleBonusPointsPerDeflection")))
                connPtoP4SetTarget();
            if (evt.getSource() == MainPanel.this.getJLabelSmallPaddleBonus() && (evt.getPropertyName().equals("text")))
                connPtoP4SetSource();
            if (evt.getSource() == MainPanel.this.getCourt() && (evt.getPropertyName().equals("numBalls")))
                connPtoP2SetTarget();
            if (evt.getSource() == MainPanel.this.getJLabelNumBalls() && (evt.getPropertyName().equals("text")))
                connPtoP2SetSource();
            if (evt.getSource() == MainPanel.this.getCourt() && (evt.getPropertyName().equals("score")))
                connPtoP1SetTarget();
            if (evt.getSource() == MainPanel.this.getScore() && (evt.getPropertyName().equals("text")))
                connPtoP1SetSource();
        }

        /**
         * There is no getValueIsAdjusting check, so each value change during a drag is sent to the
         * court as well. The path runs one way only: a court value changed elsewhere does not move
         * the slider back.
         */
        public void stateChanged(javax.swing.event.ChangeEvent e) {
            if (e.getSource() == MainPanel.this.getJSliderStartingSpeed()) {
                try {
                    // The starting-speed slider spans 1 to 10, and its value goes to the court
                    // unchanged.
                    MainPanel.this.getCourt().setStartingSpeed(MainPanel.this.getJSliderStartingSpeed().getValue());
                } catch (java.lang.Throwable ivjExc) {
                    MainPanel.this.handleException(ivjExc);
                }
            }
            if (e.getSource() == MainPanel.this.getJSliderPaddleSize()) {
                try {
                    // The paddle slider spans 1 to 9, the same 9 that getCourt passes to
                    // setMaxPaddleSize.
                    MainPanel.this.getCourt().setPaddleSize(MainPanel.this.getJSliderPaddleSize().getValue());
                } catch (java.lang.Throwable ivjExc1) {
                    MainPanel.this.handleException(ivjExc1);
                }
            }
            if (e.getSource() == MainPanel.this.getJSliderAutoSpeedUp()) {
                try {
                    // The auto speed-up slider keeps JSlider's default minimum of 0, so this call
                    // can send any whole number from 0 to 9.
                    MainPanel.this.getCourt().setAutoSpeedUpPercent(MainPanel.this.getJSliderAutoSpeedUp().getValue());
                } catch (java.lang.Throwable ivjExc2) {
                    MainPanel.this.handleException(ivjExc2);
                }
            }
        }
    }

    /**
     * This is the constructor that yields a working panel: initialize builds and wires everything
     * before it returns.
     */
    public MainPanel() {
        super();
        initialize();
    }

    /**
     * Only the given layout is applied here. This constructor does not call initialize, so no
     * widgets are added and no listeners are attached.
     */
    public MainPanel(LayoutManager layout) {
        super(layout);
    }

    /**
     * Starts the game: shows the panel in a window of the size that initialize sets.
     */
    public static void main(String[] args) {
        // The window title uses the same bundle key as the title label.
        javax.swing.JFrame frame = new javax.swing.JFrame(resmain.getString("Title"));
        MainPanel aMainPanel = new MainPanel();
        frame.setContentPane(aMainPanel);
        frame.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
        // initialize first sets bounds of 864 by 669 and then calls setSize(638, 669), so the
        // frame opens at 638 by 669 pixels. The frame copies the panel's current size rather than
        // packing to a preferred size.
        frame.setSize(aMainPanel.getSize());
        frame.setVisible(true);
    }

    /**
     * Copies the score label's text into the court. For example, the text "120" is parsed to 120
     * and setScore(120) runs. If the court fires a score event in reply, connPtoP1SetTarget finds
     * the flag set and returns, so the label is not rewritten during its own update.
     */
    private void connPtoP1SetSource() {
        if (!ivjConnPtoP1Aligning)
            try {
                ivjConnPtoP1Aligning = true;
                // Empty or non-numeric text makes parseInt throw NumberFormatException. The catch
                // then clears the flag and logs the error, and the court score is left as it was.
                getCourt().setScore(Integer.parseInt(getScore().getText()));
                ivjConnPtoP1Aligning = false;
            } catch (java.lang.Throwable ivjExc) {
                // The flag has to be cleared on failure too. Otherwise both directions of the
                // score pair would stay blocked for the rest of the run.
                ivjConnPtoP1Aligning = false;
                handleException(ivjExc);
            }
    }

    /**
     * Writes Court.getScore into the score label as decimal text. When the text changes, setText
     * fires a text property event that calls connPtoP1SetSource. The flag set just above makes
     * that call return at once, which stops a loop of court to label to court.
     */
    private void connPtoP1SetTarget() {
        if (!ivjConnPtoP1Aligning)
            try {
                ivjConnPtoP1Aligning = true;
                // Score 42 becomes the text "42". A value equal to the current text fires no
                // event, because JLabel only reports a text change when the old and new strings
                // differ.
                getScore().setText(String.valueOf(getCourt().getScore()));
                ivjConnPtoP1Aligning = false;
            } catch (java.lang.Throwable ivjExc) {
                ivjConnPtoP1Aligning = false;
                handleException(ivjExc);
            }
    }

    /**
     * Uses the same guarded pattern as the score pair, applied to the balls-launched label and
     * Court.setNumBalls, under ivjConnPtoP2Aligning.
     */
    private void connPtoP2SetSource() {
        if (!ivjConnPtoP2Aligning)
            try {
                ivjConnPtoP2Aligning = true;
                // Text that is not a plain integer throws here and is logged, and the court's ball
                // count is left alone.
                getCourt().setNumBalls(Integer.parseInt(getJLabelNumBalls().getText()));
                ivjConnPtoP2Aligning = false;
            } catch (java.lang.Throwable ivjExc) {
                ivjConnPtoP2Aligning = false;
                handleException(ivjExc);
            }
    }

    /**
     * Shows Court.getNumBalls in the balls label; for example, a count of 3 makes the label read
     * "3".
     */
    private void connPtoP2SetTarget() {
        if (!ivjConnPtoP2Aligning)
            try {
                ivjConnPtoP2Aligning = true;
                getJLabelNumBalls().setText(String.valueOf(getCourt().getNumBalls()));
                ivjConnPtoP2Aligning = false;
            } catch (java.lang.Throwable ivjExc) {
                ivjConnPtoP2Aligning = false;
                handleException(ivjExc);
            }
    }

    /**
     * Uses the same pattern for the deflection count label and Court.setNumBallsDeflected, under
     * ivjConnPtoP3Aligning.
     */
    private void connPtoP3SetSource() {
        if (!ivjConnPtoP3Aligning)
            try {
                ivjConnPtoP3Aligning = true;
                getCourt().setNumBallsDeflected(Integer.parseInt(getJLabelScore1Val().getText()));
                ivjConnPtoP3Aligning = false;
            } catch (java.lang.Throwable ivjExc) {
                ivjConnPtoP3Aligning = false;
                handleException(ivjExc);
            }
    }

    /**
     * Writes Court.getNumBallsDeflected into the deflection value label. Its text event then finds
     * ivjConnPtoP3Aligning set and is not copied back.
     */
    private void connPtoP3SetTarget() {
        if (!ivjConnPtoP3Aligning)
            try {
                ivjConnPtoP3Aligning = true;
                getJLabelScore1Val().setText(String.valueOf(getCourt().getNumBallsDeflected()));
                ivjConnPtoP3Aligning = false;
            } catch (java.lang.Throwable ivjExc) {
                ivjConnPtoP3Aligning = false;
                handleException(ivjExc);
            }
    }

    /**
     * Uses the same pattern for the bonus label and Court.setSmallPaddleBonusPointsPerDeflection,
     * under ivjConnPtoP4Aligning.
     */
    private void connPtoP4SetSource() {
        if (!ivjConnPtoP4Aligning)
            try {
                ivjConnPtoP4Aligning = true;
                getCourt().setSmallPaddleBonusPointsPerDeflection(Integer.parseInt(getJLabelSmallPaddleBonus().getText()));
                ivjConnPtoP4Aligning = false;
            } catch (java.lang.Throwable ivjExc) {
                ivjConnPtoP4Aligning = false;
                handleException(ivjExc);
            }
    }

    /**
     * Shows the court's bonus points per deflection. The label's initial text is "9", the same
     * number getCourt passes to setSmallPaddleBonusPointsPerDeflection.
     */
    private void connPtoP4SetTarget() {
        if (!ivjConnPtoP4Aligning)
            try {
                ivjConnPtoP4Aligning = true;
                getJLabelSmallPaddleBonus().setText(String.valueOf(getCourt().getSmallPaddleBonusPointsPerDeflection()));
                ivjConnPtoP4Aligning = false;
            } catch (java.lang.Throwable ivjExc) {
                ivjConnPtoP4Aligning = false;
                handleException(ivjExc);
            }
    }

    private JPanel getControlsPane() {
        if (ivjControlsPane == null) {
            try {
                ivjControlsPane = new javax.swing.JPanel();
                ivjControlsPane.setName("ControlsPane");
                ivjControlsPane.setLayout(new java.awt.GridBagLayout());
                ivjControlsPane.setBackground(new java.awt.Color(210, 210, 255));
                ivjControlsPane.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
                // The main panel's GridBagLayout falls back to minimum sizes when the window is
                // smaller than the preferred layout, so this sets the narrowest the column is
                // drawn.
                ivjControlsPane.setMinimumSize(new java.awt.Dimension(165, 300));
                java.awt.GridBagConstraints constraintsSubtitleLabel = new java.awt.GridBagConstraints();
                constraintsSubtitleLabel.gridx = 0;
                constraintsSubtitleLabel.gridy = 1;
                constraintsSubtitleLabel.gridwidth = 2;
                setCommonConstraints(constraintsSubtitleLabel);
                // At this point getControlsPane() returns the field assigned above, so the child
                // goes into the same panel instead of starting a second build.
                getControlsPane().add(getSubtitleLabel(), constraintsSubtitleLabel);
                java.awt.GridBagConstraints constraintsJSliderAutoSpeedUp = new java.awt.GridBagConstraints();
                constraintsJSliderAutoSpeedUp.gridx = 0;
                constraintsJSliderAutoSpeedUp.gridy = 6;
                setSliderConstraints(constraintsJSliderAutoSpeedUp);
                getControlsPane().add(getJSliderAutoSpeedUp(), constraintsJSliderAutoSpeedUp);
                java.awt.GridBagConstraints constraintsAutoSpeedupLabel = new java.awt.GridBagConstraints();
                constraintsAutoSpeedupLabel.gridx = 0;
                constraintsAutoSpeedupLabel.gridy = 5;
                constraintsAutoSpeedupLabel.gridwidth = 2;
                setCommonConstraints(constraintsAutoSpeedupLabel);
                // Replaces the insets from setCommonConstraints so this label gets 3 pixels of
                // space above it, separating it from the starting-speed slider in row 4.
                constraintsAutoSpeedupLabel.insets = new java.awt.Insets(3, 0, 0, 0);
                getControlsPane().add(getAutoSpeedupLabel(), constraintsAutoSpeedupLabel);
                java.awt.GridBagConstraints constraintsJSliderStartingSpeed = new java.awt.GridBagConstraints();
                constraintsJSliderStartingSpeed.gridx = 0;
                constraintsJSliderStartingSpeed.gridy = 4;
                setSliderConstraints(constraintsJSliderStartingSpeed);
                getControlsPane().add(getJSliderStartingSpeed(), constraintsJSliderStartingSpeed);
                java.awt.GridBagConstraints constraintsStartingSpeedLabel = new java.awt.GridBagConstraints();
                constraintsStartingSpeedLabel.gridx = 0;
                constraintsStartingSpeedLabel.gridy = 3;
                constraintsStartingSpeedLabel.gridwidth = 2;
                setCommonConstraints(constraintsStartingSpeedLabel);
                getControlsPane().add(getStartingSpeedLabel(), constraintsStartingSpeedLabel);
                java.awt.GridBagConstraints constraintsJScrollPane1 = new java.awt.GridBagConstraints();
                // The notices pane starts at column 1 with a width of 2. No other row in this pane
                // sets a weighty, so its weighty of 10 gives it all the spare height, and the
                // instructions area grows with the window.
                constraintsJScrollPane1.gridx = 1;
                constraintsJScrollPane1.gridy = 12;
                constraintsJScrollPane1.gridwidth = 2;
                constraintsJScrollPane1.fill = java.awt.GridBagConstraints.BOTH;
                constraintsJScrollPane1.weightx = 1.0;
                constraintsJScrollPane1.weighty = 10.0;
                constraintsJScrollPane1.insets = new java.awt.Insets(2, 5, 0, 5);
                getControlsPane().add(getJScrollPane1(), constraintsJScrollPane1);
                java.awt.GridBagConstraints constraintsMouseControl = new java.awt.GridBagConstraints();
                constraintsMouseControl.gridx = 0;
                constraintsMouseControl.gridy = 11;
                constraintsMouseControl.gridwidth = 2;
                constraintsMouseControl.fill = java.awt.GridBagConstraints.HORIZONTAL;
                // Fills horizontally with no insets, so the FlowLayout inside centres the three
                // buttons across the full column width.
                getControlsPane().add(getMouseControl(), constraintsMouseControl);
                java.awt.GridBagConstraints constraintsMouseControlLabel = new java.awt.GridBagConstraints();
                constraintsMouseControlLabel.gridx = 0;
                constraintsMouseControlLabel.gridy = 10;
                constraintsMouseControlLabel.gridwidth = 2;
                setCommonConstraints(constraintsMouseControlLabel);
                getControlsPane().add(getMouseControlLabel(), constraintsMouseControlLabel);
                java.awt.GridBagConstraints constraintsTitleLabel = new java.awt.GridBagConstraints();
                constraintsTitleLabel.gridx = 0;
                constraintsTitleLabel.gridy = 0;
                constraintsTitleLabel.gridwidth = 2;
                setCommonConstraints(constraintsTitleLabel);
                getControlsPane().add(getTitleLabel(), constraintsTitleLabel);
                java.awt.GridBagConstraints constraintsCopyrightLabel = new java.awt.GridBagConstraints();
                constraintsCopyrightLabel.gridx = 0;
                constraintsCopyrightLabel.gridy = 13;
                constraintsCopyrightLabel.gridwidth = 2;
                constraintsCopyrightLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
                constraintsCopyrightLabel.insets = new java.awt.Insets(3, 5, 0, 5);
                getControlsPane().add(getCopyrightLabel(), constraintsCopyrightLabel);
                java.awt.GridBagConstraints constraintsUrlLabel = new java.awt.GridBagConstraints();
                constraintsUrlLabel.gridx = 0;
                constraintsUrlLabel.gridy = 14;
                constraintsUrlLabel.gridwidth = 2;
                setCommonConstraints(constraintsUrlLabel);
                getControlsPane().add(getUrlLabel(), constraintsUrlLabel);
                java.awt.GridBagConstraints constraintsJSliderPaddleSize = new java.awt.GridBagConstraints();
                constraintsJSliderPaddleSize.gridx = 0;
                constraintsJSliderPaddleSize.gridy = 8;
                constraintsJSliderPaddleSize.gridwidth = 2;
                setSliderConstraints(constraintsJSliderPaddleSize);
                getControlsPane().add(getJSliderPaddleSize(), constraintsJSliderPaddleSize);
                java.awt.GridBagConstraints constraintsPaddleSizeLabel = new java.awt.GridBagConstraints();
                constraintsPaddleSizeLabel.gridx = 0;
                constraintsPaddleSizeLabel.gridy = 7;
                constraintsPaddleSizeLabel.gridwidth = 2;
                setCommonConstraints(constraintsPaddleSizeLabel);
                getControlsPane().add(getPaddleSizeLabel(), constraintsPaddleSizeLabel);
                java.awt.GridBagConstraints constraintsStatsPanel = new java.awt.GridBagConstraints();
                constraintsStatsPanel.gridx = 0;
                constraintsStatsPanel.gridy = 2;
                constraintsStatsPanel.gridwidth = 2;
                // ipadx and ipady enlarge the stats panel by 10 pixels beyond its minimum size. It
                // has no fill, so it stays centred in its row.
                constraintsStatsPanel.ipadx = 10;
                constraintsStatsPanel.ipady = 10;
                constraintsStatsPanel.insets = new java.awt.Insets(5, 0, 5, 0);
                getControlsPane().add(getStatsPanel(), constraintsStatsPanel);
                java.awt.GridBagConstraints constraintsJPanelSmallPaddleBonus = new java.awt.GridBagConstraints();
                // The bonus panel occupies one cell in column 1 rather than spanning from column 0
                // like the rows above it.
                constraintsJPanelSmallPaddleBonus.gridx = 1;
                constraintsJPanelSmallPaddleBonus.gridy = 9;
                setCommonConstraints(constraintsJPanelSmallPaddleBonus);
                getControlsPane().add(getJPanelSmallPaddleBonus(), constraintsJPanelSmallPaddleBonus);
            } catch (java.lang.Throwable ivjExc) {
                // If any step throws, the pane is returned holding only the children added before
                // the failure.
                handleException(ivjExc);
            }
        }
        return ivjControlsPane;
    }

    /**
     * Gives a slider a two-cell span, horizontal stretch, a weightx of 1 and 5-pixel side insets.
     * Callers set gridx and gridy first, and this method overwrites any gridwidth they set.
     */
    private void setSliderConstraints(GridBagConstraints constraints) {
        constraints.gridwidth = 2;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.weightx = 1.0;
        constraints.insets = new Insets(0, 5, 0, 5);
    }

    /**
     * Sets the stretch and 5-pixel side margins shared by the labels, leaving gridwidth and
     * weights to the caller. Any insets the caller assigns afterwards replace the ones set here.
     */
    private void setCommonConstraints(GridBagConstraints constraints) {
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.insets = new Insets(0, 5, 0, 5);
    }

    /**
     * Creates the court once and applies its starting settings. This panel's listener is attached
     * later, in initConnections, so any property events these setters fire are not seen here.
     * initConnections then copies the four tracked values into the labels itself.
     */
    private Court getCourt() {
        if (ivjCourt == null) {
            try {
                ivjCourt = new Court();
                ivjCourt.setName("Court");
                ivjCourt.setMarginPercent(2);
                ivjCourt.setRadius(253);
                // The starting speed 3, paddle size 4 and auto speed-up 3 set here match the
                // sliders' initial values. The sliders send nothing until they are moved, so these
                // are the values the court starts with.
                ivjCourt.setAutoSpeedUpPercent(3);
                ivjCourt.setPaddleSizeIncrements(5);
                ivjCourt.setStartingSpeed(3);
                ivjCourt.setNumBalls(0);
                ivjCourt.setMaxPaddleSize(9);
                ivjCourt.setNumPlayers(1);
                ivjCourt.setNumBallsDeflected(0);
                ivjCourt.setPaddleSize(4);
                ivjCourt.setScore(0);
                ivjCourt.setSmallPaddleBonusPointsPerDeflection(9);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjCourt;
    }

    private JLabel getTitleLabel() {
        if (ivjTitleLabel == null) {
            try {
                ivjTitleLabel = new javax.swing.JLabel();
                ivjTitleLabel.setName("JLabel1");
                // Uses the same bundle key, Title, that main uses for the frame title.
                ivjTitleLabel.setText(resmain.getString("Title"));
                ivjTitleLabel.setMaximumSize(new java.awt.Dimension(126, 32));
                ivjTitleLabel.setFont(new java.awt.Font("dialog.bold", java.awt.Font.BOLD, 24));
                ivjTitleLabel.setMinimumSize(new java.awt.Dimension(126, 32));
                ivjTitleLabel.setHorizontalAlignment(JLabel.CENTER);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjTitleLabel;
    }

    private JLabel getMouseControlLabel() {
        if (ivjMouseControlLabel == null) {
            try {
                ivjMouseControlLabel = new javax.swing.JLabel();
                ivjMouseControlLabel.setName("JLabel11");
                ivjMouseControlLabel.setText(resmain.getString("MouseControl"));
                ivjMouseControlLabel.setMaximumSize(new java.awt.Dimension(82, 17));
                ivjMouseControlLabel.setMinimumSize(new java.awt.Dimension(82, 17));
                ivjMouseControlLabel.setHorizontalAlignment(JLabel.CENTER);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjMouseControlLabel;
    }

    private JLabel getCopyrightLabel() {
        if (ivjCopyrightLabel == null) {
            try {
                ivjCopyrightLabel = new javax.swing.JLabel();
                ivjCopyrightLabel.setName("JLabel13");
                ivjCopyrightLabel.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 10));
                ivjCopyrightLabel.setText(resmain.getString("Copyright"));
                ivjCopyrightLabel.setMaximumSize(new java.awt.Dimension(159, 15));
                ivjCopyrightLabel.setMinimumSize(new java.awt.Dimension(159, 15));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjCopyrightLabel;
    }

    /**
     * The URL text is shown as an ordinary label; nothing here responds to clicks on it.
     */
    private JLabel getUrlLabel() {
        if (ivjUrlLabel == null) {
            try {
                ivjUrlLabel = new javax.swing.JLabel();
                ivjUrlLabel.setName("JLabel14");
                ivjUrlLabel.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 12));
                ivjUrlLabel.setText(resmain.getString("URL"));
                ivjUrlLabel.setMaximumSize(new java.awt.Dimension(110, 17));
                ivjUrlLabel.setMinimumSize(new java.awt.Dimension(110, 17));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjUrlLabel;
    }

    private JLabel getPaddleSizeLabel() {
        if (ivjPaddleSizeLabel == null) {
            try {
                ivjPaddleSizeLabel = new javax.swing.JLabel();
                ivjPaddleSizeLabel.setName("JLabel15");
                ivjPaddleSizeLabel.setText(resmain.getString("PaddleSize"));
                ivjPaddleSizeLabel.setMaximumSize(new java.awt.Dimension(66, 17));
                ivjPaddleSizeLabel.setMinimumSize(new java.awt.Dimension(66, 17));
                ivjPaddleSizeLabel.setHorizontalAlignment(JLabel.CENTER);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjPaddleSizeLabel;
    }

    private JLabel getScoreLabel() {
        if (ivjScoreLabel == null) {
            try {
                ivjScoreLabel = new javax.swing.JLabel();
                ivjScoreLabel.setName("JLabel16");
                ivjScoreLabel.setText(resmain.getString("ScoreLabel"));
                ivjScoreLabel.setMaximumSize(new java.awt.Dimension(45, 20));
                ivjScoreLabel.setFont(new java.awt.Font("dialog.bold", java.awt.Font.BOLD, 14));
                ivjScoreLabel.setMinimumSize(new java.awt.Dimension(45, 20));
                ivjScoreLabel.setHorizontalAlignment(JLabel.RIGHT);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjScoreLabel;
    }

    /**
     * Holds a single space at a fixed 3 by 17 size. Placed at column 3 of the stats panel's balls
     * row, it only reserves width in that column.
     */
    private JLabel getJLabel18() {
        if (ivjJLabel18 == null) {
            try {
                ivjJLabel18 = new javax.swing.JLabel();
                ivjJLabel18.setName("JLabel18");
                ivjJLabel18.setText(" ");
                ivjJLabel18.setMaximumSize(new java.awt.Dimension(3, 17));
                ivjJLabel18.setMinimumSize(new java.awt.Dimension(3, 17));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJLabel18;
    }

    private JLabel getSubtitleLabel() {
        if (ivjSubtitleLabel == null) {
            try {
                ivjSubtitleLabel = new javax.swing.JLabel();
                ivjSubtitleLabel.setName("JLabel2");
                ivjSubtitleLabel.setText(resmain.getString("Subtitle"));
                ivjSubtitleLabel.setMaximumSize(new java.awt.Dimension(101, 20));
                ivjSubtitleLabel.setForeground(new java.awt.Color(255, 0, 0));
                ivjSubtitleLabel.setFont(new java.awt.Font("dialog.bold", java.awt.Font.BOLD, 14));
                ivjSubtitleLabel.setMinimumSize(new java.awt.Dimension(101, 20));
                ivjSubtitleLabel.setHorizontalAlignment(JLabel.CENTER);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjSubtitleLabel;
    }

    private JLabel getAutoSpeedupLabel() {
        if (ivjAutoSpeedupLabel == null) {
            try {
                ivjAutoSpeedupLabel = new javax.swing.JLabel();
                ivjAutoSpeedupLabel.setName("JLabel3");
                ivjAutoSpeedupLabel.setText(resmain.getString("AutoSpeedUp"));
                ivjAutoSpeedupLabel.setMaximumSize(new java.awt.Dimension(83, 17));
                ivjAutoSpeedupLabel.setMinimumSize(new java.awt.Dimension(83, 17));
                ivjAutoSpeedupLabel.setHorizontalAlignment(JLabel.CENTER);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjAutoSpeedupLabel;
    }

    /**
     * Unlike the other labels, this one gets no size limits, so the bonus panel's BoxLayout uses
     * its natural size.
     */
    private JLabel getSmallPaddleBonusLabel() {
        if (ivjSmallPaddleBonusLabel == null) {
            try {
                ivjSmallPaddleBonusLabel = new javax.swing.JLabel();
                ivjSmallPaddleBonusLabel.setName("JLabel4");
                ivjSmallPaddleBonusLabel.setText(resmain.getString("SmallPaddleBonus"));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjSmallPaddleBonusLabel;
    }

    private JLabel getStartingSpeedLabel() {
        if (ivjStartingSpeedLabel == null) {
            try {
                ivjStartingSpeedLabel = new javax.swing.JLabel();
                ivjStartingSpeedLabel.setName("JLabel7");
                ivjStartingSpeedLabel.setText(resmain.getString("StartingSpeed"));
                ivjStartingSpeedLabel.setMaximumSize(new java.awt.Dimension(84, 17));
                ivjStartingSpeedLabel.setMinimumSize(new java.awt.Dimension(84, 17));
                ivjStartingSpeedLabel.setHorizontalAlignment(JLabel.CENTER);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjStartingSpeedLabel;
    }

    private JLabel getBallsLabel() {
        if (ivjBallsLabel == null) {
            try {
                ivjBallsLabel = new javax.swing.JLabel();
                ivjBallsLabel.setName("JLabel8");
                ivjBallsLabel.setText(resmain.getString("BallsLabel"));
                ivjBallsLabel.setMaximumSize(new java.awt.Dimension(31, 17));
                ivjBallsLabel.setMinimumSize(new java.awt.Dimension(31, 17));
                ivjBallsLabel.setHorizontalAlignment(JLabel.RIGHT);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBallsLabel;
    }

    /**
     * Starts at "0" and is afterwards rewritten by connPtoP2SetTarget. Its text events feed
     * connPtoP2SetSource, so any text put here must be a plain integer or the parse is logged as
     * an error.
     */
    private JLabel getJLabelNumBalls() {
        if (ivjJLabelNumBalls == null) {
            try {
                ivjJLabelNumBalls = new javax.swing.JLabel();
                ivjJLabelNumBalls.setName("JLabelNumBalls");
                ivjJLabelNumBalls.setToolTipText("The number of balls launched");
                ivjJLabelNumBalls.setText("0");
                ivjJLabelNumBalls.setMaximumSize(new java.awt.Dimension(7, 17));
                ivjJLabelNumBalls.setHorizontalTextPosition(JLabel.LEFT);
                ivjJLabelNumBalls.setMinimumSize(new java.awt.Dimension(25, 15));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJLabelNumBalls;
    }

    private JLabel getJLabelScore1() {
        if (ivjJLabelScore1 == null) {
            try {
                ivjJLabelScore1 = new javax.swing.JLabel();
                ivjJLabelScore1.setName("JLabelScore1");
                ivjJLabelScore1.setText(resmain.getString("DeflectionsLabel"));
                ivjJLabelScore1.setMaximumSize(new java.awt.Dimension(67, 17));
                ivjJLabelScore1.setMinimumSize(new java.awt.Dimension(67, 17));
                ivjJLabelScore1.setHorizontalAlignment(JLabel.RIGHT);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJLabelScore1;
    }

    /**
     * Follows the same rule as the balls label, for the deflection count: it starts at "0" and is
     * kept in step with the court through connPtoP3SetTarget and connPtoP3SetSource.
     */
    private JLabel getJLabelScore1Val() {
        if (ivjJLabelScore1Val == null) {
            try {
                ivjJLabelScore1Val = new javax.swing.JLabel();
                ivjJLabelScore1Val.setName("JLabelScore1Val");
                ivjJLabelScore1Val.setToolTipText("The number of balls successfully deflected");
                ivjJLabelScore1Val.setText("0");
                ivjJLabelScore1Val.setMaximumSize(new java.awt.Dimension(7, 17));
                ivjJLabelScore1Val.setHorizontalTextPosition(JLabel.LEFT);
                ivjJLabelScore1Val.setMinimumSize(new java.awt.Dimension(25, 15));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJLabelScore1Val;
    }

    /**
     * Starts at "9" and is kept in step with the court by the connPtoP4 pair.
     */
    private JLabel getJLabelSmallPaddleBonus() {
        if (ivjJLabelSmallPaddleBonus == null) {
            try {
                ivjJLabelSmallPaddleBonus = new javax.swing.JLabel();
                ivjJLabelSmallPaddleBonus.setName("JLabelSmallPaddleBonus");
                ivjJLabelSmallPaddleBonus.setToolTipText("The number of bonus points per deflection, based on paddle size");
                ivjJLabelSmallPaddleBonus.setText("9");
                ivjJLabelSmallPaddleBonus.setMinimumSize(new java.awt.Dimension(30, 15));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJLabelSmallPaddleBonus;
    }

    /**
     * Lays the bonus caption and its number side by side along the X axis. The field is assigned
     * before the layout is created, because getJPanelSmallPaddleBonusBoxLayout calls back into
     * this getter. That call must receive the existing panel to use it as the BoxLayout target.
     */
    private JPanel getJPanelSmallPaddleBonus() {
        if (ivjJPanelSmallPaddleBonus == null) {
            try {
                ivjJPanelSmallPaddleBonus = new javax.swing.JPanel();
                ivjJPanelSmallPaddleBonus.setName("JPanelSmallPaddleBonus");
                ivjJPanelSmallPaddleBonus.setAlignmentY(0.47058824F);
                ivjJPanelSmallPaddleBonus.setLayout(getJPanelSmallPaddleBonusBoxLayout());
                ivjJPanelSmallPaddleBonus.setMaximumSize(new java.awt.Dimension(126, 17));
                ivjJPanelSmallPaddleBonus.setMinimumSize(new java.awt.Dimension(149, 17));
                getJPanelSmallPaddleBonus().add(getSmallPaddleBonusLabel(), getSmallPaddleBonusLabel().getName());
                getJPanelSmallPaddleBonus().add(getJLabelSmallPaddleBonus(), getJLabelSmallPaddleBonus().getName());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJPanelSmallPaddleBonus;
    }

    /**
     * Makes a new BoxLayout each time it is called. BoxLayout accepts only the container it lays
     * out as its target, and that holds because the panel it is built for is the same one returned
     * by getJPanelSmallPaddleBonus. If construction throws, the method returns null.
     */
    private javax.swing.BoxLayout getJPanelSmallPaddleBonusBoxLayout() {
        javax.swing.BoxLayout ivjJPanelSmallPaddleBonusBoxLayout = null;
        try {
            ivjJPanelSmallPaddleBonusBoxLayout = new javax.swing.BoxLayout(getJPanelSmallPaddleBonus(), javax.swing.BoxLayout.X_AXIS);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
        return ivjJPanelSmallPaddleBonusBoxLayout;
    }

    /**
     * Builds the read-only instructions pane together with the scroll pane that wraps it. On later
     * calls the if test fails and the cached scroll pane is returned.
     */
    private JScrollPane getJScrollPane1() {
        if (ivjJScrollPane1 == null)
            try {
                ivjJTextPaneNotices = new JTextPane();
                ivjJTextPaneNotices.setName("JTextPaneNotices");
                ivjJTextPaneNotices.setText(resmain.getString("Instructions"));
                ivjJTextPaneNotices.setEditable(false);
                ivjJScrollPane1 = new javax.swing.JScrollPane(ivjJTextPaneNotices);
                ivjJScrollPane1.setName("JScrollPane1");
                ivjJScrollPane1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        return ivjJScrollPane1;
    }

    /**
     * Range 0 to 9: setMaximum(9) combined with JSlider's default minimum of 0. setValue(3) runs
     * while the default maximum of 100 still applies. Snap-to-ticks with a spacing of 1 keeps the
     * knob on whole numbers. Tick painting is never turned on, so no ticks are drawn.
     */
    private JSlider getJSliderAutoSpeedUp() {
        if (ivjJSliderAutoSpeedUp == null) {
            try {
                ivjJSliderAutoSpeedUp = new javax.swing.JSlider();
                ivjJSliderAutoSpeedUp.setName("JSliderAutoSpeedUp");
                ivjJSliderAutoSpeedUp.setToolTipText(resmain.getString("TTTAutoSpeedUp"));
                ivjJSliderAutoSpeedUp.setValue(3);
                ivjJSliderAutoSpeedUp.setMajorTickSpacing(1);
                ivjJSliderAutoSpeedUp.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
                ivjJSliderAutoSpeedUp.setSnapToTicks(true);
                ivjJSliderAutoSpeedUp.setMaximum(9);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJSliderAutoSpeedUp;
    }

    /**
     * Range 1 to 9, starting at 4. The change listener is attached only later, in initConnections,
     * so these setup calls send nothing to the court.
     */
    private JSlider getJSliderPaddleSize() {
        if (ivjJSliderPaddleSize == null) {
            try {
                ivjJSliderPaddleSize = new javax.swing.JSlider();
                ivjJSliderPaddleSize.setName("JSliderPaddleSize");
                ivjJSliderPaddleSize.setToolTipText(resmain.getString("TTTPaddleSize"));
                ivjJSliderPaddleSize.setValue(4);
                ivjJSliderPaddleSize.setMajorTickSpacing(1);
                ivjJSliderPaddleSize.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
                ivjJSliderPaddleSize.setSnapToTicks(true);
                ivjJSliderPaddleSize.setMaximum(9);
                ivjJSliderPaddleSize.setMinimum(1);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJSliderPaddleSize;
    }

    /**
     * Range 1 to 10, starting at 3, with the same whole-number snapping as the other sliders.
     */
    private JSlider getJSliderStartingSpeed() {
        if (ivjJSliderStartingSpeed == null) {
            try {
                ivjJSliderStartingSpeed = new javax.swing.JSlider();
                ivjJSliderStartingSpeed.setName("JSliderStartingSpeed");
                ivjJSliderStartingSpeed.setToolTipText(resmain.getString("TTTStartingSpeed"));
                ivjJSliderStartingSpeed.setValue(3);
                ivjJSliderStartingSpeed.setMajorTickSpacing(1);
                ivjJSliderStartingSpeed.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
                ivjJSliderStartingSpeed.setSnapToTicks(true);
                ivjJSliderStartingSpeed.setMaximum(10);
                ivjJSliderStartingSpeed.setMinimum(1);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJSliderStartingSpeed;
    }

    /**
     * Puts the three mode buttons in a FlowLayout row and in a ButtonGroup, so only one can be
     * selected at a time. One shared listener tells the buttons apart by their source and passes
     * CIRCULAR, HORIZONTAL or VERTICAL to the court.
     */
    private JPanel getMouseControl() {
        if (ivjMouseControl == null) {
            try {
                ivjMouseControl = new javax.swing.JPanel();
                ivjMouseControl.setName("MouseControl");
                ivjMouseControl.setLayout(new java.awt.FlowLayout());
                ivjMouseControl.setMinimumSize(new java.awt.Dimension(71, 27));
                ButtonGroup bgMC = new ButtonGroup();
                ActionListener rbListener = new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        if (e.getSource() == getrbCircleMouse()) {
                            // Uses ivjCourt directly. initialize adds the court before building
                            // the controls pane, and a click can only arrive after that, so the
                            // field is already set.
                            ivjCourt.setPaddleControlMode(Court.PaddleControl.CIRCULAR);
                        } else if (e.getSource() == getrbHorzMouse())
                            ivjCourt.setPaddleControlMode(Court.PaddleControl.HORIZONTAL);
                        else if (e.getSource() == getrbVertMouse())
                            ivjCourt.setPaddleControlMode(Court.PaddleControl.VERTICAL);
                    }
                }
                        ;
                // The buttons are added in this order, which fixes their left-to-right order in
                // the flow.
                JRadioButton buttons[] = {getrbCircleMouse(), getrbHorzMouse(), getrbVertMouse()};
                for (JRadioButton button : buttons) {
                    // getMouseControl() returns the field assigned above. The button's name is
                    // passed as the constraint, which FlowLayout does not use for placement.
                    getMouseControl().add(button, button.getName());
                    bgMC.add(button);
                    button.addActionListener(rbListener);
                }
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjMouseControl;
    }

    /**
     * Starts selected. setSelected fires no ActionEvent, so this starting choice is not sent to
     * the court. Icons load from classpath images; if one is missing, getResource returns null and
     * the ImageIcon constructor throws. The catch logs the error and the button is returned with
     * only the settings made before that point.
     */
    private JRadioButton getrbCircleMouse() {
        if (ivjrbCircleMouse == null) {
            try {
                ivjrbCircleMouse = new javax.swing.JRadioButton();
                ivjrbCircleMouse.setName("rbCircleMouse");
                ivjrbCircleMouse.setToolTipText("Circular motion controls the paddle");
                ivjrbCircleMouse.setHorizontalTextPosition(JLabel.CENTER);
                ivjrbCircleMouse.setSelected(true);
                ivjrbCircleMouse.setMargin(new java.awt.Insets(0, 0, 0, 0));
                ivjrbCircleMouse.setMinimumSize(new java.awt.Dimension(17, 17));
                ivjrbCircleMouse.setPressedIcon(new javax.swing.ImageIcon(getClass().getResource("/cpong/CircArrowSel.GIF")));
                // The text is empty, so the button shows only its icon, and the pressed icon while
                // it is held down.
                ivjrbCircleMouse.setText("");
                ivjrbCircleMouse.setMaximumSize(new java.awt.Dimension(17, 17));
                ivjrbCircleMouse.setBorderPainted(true);
                ivjrbCircleMouse.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cpong/CircArrow.GIF")));
                ivjrbCircleMouse.setHorizontalAlignment(JLabel.CENTER);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjrbCircleMouse;
    }

    /**
     * Same icon-only setup as getrbCircleMouse, but this button does not start selected.
     */
    private JRadioButton getrbHorzMouse() {
        if (ivjrbHorzMouse == null) {
            try {
                ivjrbHorzMouse = new javax.swing.JRadioButton();
                ivjrbHorzMouse.setName("rbHorzMouse");
                ivjrbHorzMouse.setToolTipText(resmain.getString("TTTHorizontalMouse"));
                ivjrbHorzMouse.setText("");
                ivjrbHorzMouse.setMaximumSize(new java.awt.Dimension(17, 17));
                ivjrbHorzMouse.setHorizontalTextPosition(JLabel.CENTER);
                ivjrbHorzMouse.setBorderPainted(true);
                ivjrbHorzMouse.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cpong/HorzArrow.GIF")));
                ivjrbHorzMouse.setMargin(new java.awt.Insets(0, 0, 0, 0));
                ivjrbHorzMouse.setMinimumSize(new java.awt.Dimension(17, 17));
                ivjrbHorzMouse.setHorizontalAlignment(JLabel.CENTER);
                ivjrbHorzMouse.setPressedIcon(new javax.swing.ImageIcon(getClass().getResource("/cpong/HorzArrowSel.GIF")));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjrbHorzMouse;
    }

    /**
     * Same icon-only setup as getrbHorzMouse, with the vertical arrow images.
     */
    private JRadioButton getrbVertMouse() {
        if (ivjrbVertMouse == null) {
            try {
                ivjrbVertMouse = new javax.swing.JRadioButton();
                ivjrbVertMouse.setName("rbVertMouse");
                ivjrbVertMouse.setToolTipText("Vertical motion controls the paddle");
                ivjrbVertMouse.setText("");
                ivjrbVertMouse.setMaximumSize(new java.awt.Dimension(17, 17));
                ivjrbVertMouse.setHorizontalTextPosition(JLabel.CENTER);
                ivjrbVertMouse.setBorderPainted(true);
                ivjrbVertMouse.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cpong/VertArrow.GIF")));
                ivjrbVertMouse.setMargin(new java.awt.Insets(0, 0, 0, 0));
                ivjrbVertMouse.setMinimumSize(new java.awt.Dimension(17, 17));
                ivjrbVertMouse.setHorizontalAlignment(JLabel.CENTER);
                ivjrbVertMouse.setPressedIcon(new javax.swing.ImageIcon(getClass().getResource("/cpong/VertArrowSel.GIF")));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjrbVertMouse;
    }

    /**
     * Clicks reach IvjEventHandler.actionPerformed, which matches this button by object identity,
     * not by the action command set here.
     */
    private JButton getResetButton() {
        if (ivjResetButton == null) {
            try {
                ivjResetButton = new javax.swing.JButton();
                ivjResetButton.setName("ResetButton");
                ivjResetButton.setToolTipText("Reset the above to 0");
                ivjResetButton.setText(resmain.getString("ResetButton"));
                ivjResetButton.setMaximumSize(new java.awt.Dimension(67, 27));
                ivjResetButton.setActionCommand("Reset");
                ivjResetButton.setMinimumSize(new java.awt.Dimension(67, 27));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjResetButton;
    }

    /**
     * Bold score value. Its text is "0" until connPtoP1SetTarget writes the court's score into it.
     */
    private JLabel getScore() {
        if (ivjScore == null) {
            try {
                ivjScore = new javax.swing.JLabel();
                ivjScore.setName("Score");
                ivjScore.setFont(new java.awt.Font("dialog.bold", java.awt.Font.BOLD, 14));
                ivjScore.setText("0");
                ivjScore.setMaximumSize(new java.awt.Dimension(90, 21));
                ivjScore.setMinimumSize(new java.awt.Dimension(50, 21));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjScore;
    }

    /**
     * Three caption and value rows for score, balls and deflections, in columns 0 and 1. Below
     * them, the reset button spans four columns, and the spacer sits at column 3 of row 1. Each
     * value label gets an 8-pixel left inset to keep it apart from its caption.
     */
    private JPanel getStatsPanel() {
        if (ivjStatsPanel == null) {
            try {
                ivjStatsPanel = new javax.swing.JPanel();
                ivjStatsPanel.setName("StatsPanel");
                ivjStatsPanel.setLayout(new java.awt.GridBagLayout());
                ivjStatsPanel.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
                ivjStatsPanel.setMinimumSize(new java.awt.Dimension(128, 87));
                GridBagConstraints ballsLabelConst = new GridBagConstraints();
                ballsLabelConst.gridx = 0;
                ballsLabelConst.gridy = 1;
                ballsLabelConst.fill = GridBagConstraints.HORIZONTAL;
                getStatsPanel().add(getBallsLabel(), ballsLabelConst);
                java.awt.GridBagConstraints constraintsJLabelNumBalls = new java.awt.GridBagConstraints();
                constraintsJLabelNumBalls.gridx = 1;
                constraintsJLabelNumBalls.gridy = 1;
                constraintsJLabelNumBalls.fill = java.awt.GridBagConstraints.HORIZONTAL;
                constraintsJLabelNumBalls.insets = new java.awt.Insets(0, 8, 0, 0);
                getStatsPanel().add(getJLabelNumBalls(), constraintsJLabelNumBalls);
                java.awt.GridBagConstraints constraintsJLabelScore1 = new java.awt.GridBagConstraints();
                constraintsJLabelScore1.gridx = 0;
                constraintsJLabelScore1.gridy = 2;
                constraintsJLabelScore1.fill = java.awt.GridBagConstraints.HORIZONTAL;
                getStatsPanel().add(getJLabelScore1(), constraintsJLabelScore1);
                java.awt.GridBagConstraints constraintsJLabelScore1Val = new java.awt.GridBagConstraints();
                constraintsJLabelScore1Val.gridx = 1;
                constraintsJLabelScore1Val.gridy = 2;
                constraintsJLabelScore1Val.fill = java.awt.GridBagConstraints.HORIZONTAL;
                constraintsJLabelScore1Val.insets = new java.awt.Insets(0, 8, 0, 0);
                getStatsPanel().add(getJLabelScore1Val(), constraintsJLabelScore1Val);
                java.awt.GridBagConstraints constraintsResetButton = new java.awt.GridBagConstraints();
                constraintsResetButton.gridx = 0;
                constraintsResetButton.gridy = 3;
                constraintsResetButton.gridwidth = 4;
                constraintsResetButton.insets = new java.awt.Insets(5, 0, 0, 0);
                getStatsPanel().add(getResetButton(), constraintsResetButton);
                java.awt.GridBagConstraints constraintsJLabel18 = new java.awt.GridBagConstraints();
                constraintsJLabel18.gridx = 3;
                constraintsJLabel18.gridy = 1;
                getStatsPanel().add(getJLabel18(), constraintsJLabel18);
                java.awt.GridBagConstraints constraintsScoreLabel = new java.awt.GridBagConstraints();
                constraintsScoreLabel.gridx = 0;
                constraintsScoreLabel.gridy = 0;
                constraintsScoreLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
                getStatsPanel().add(getScoreLabel(), constraintsScoreLabel);
                java.awt.GridBagConstraints constraintsScore = new java.awt.GridBagConstraints();
                constraintsScore.gridx = 1;
                constraintsScore.gridy = 0;
                constraintsScore.fill = java.awt.GridBagConstraints.HORIZONTAL;
                constraintsScore.insets = new java.awt.Insets(0, 8, 0, 0);
                getStatsPanel().add(getScore(), constraintsScore);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjStatsPanel;
    }

    /**
     * Every catch block in this class ends here. It only prints a banner and the stack trace to
     * standard output, after which execution continues. A getter that failed therefore returns a
     * null or partly configured widget.
     */
    private void handleException(Throwable exception) {
        System.out.println("--------- UNCAUGHT EXCEPTION ---------");
        exception.printStackTrace(System.out);
    }

    /**
     * Attaches the shared handler to the court, the four value labels, the reset button and the
     * three sliders. It then runs the four SetTarget methods so the labels show the court's
     * current values. The listeners go on before this sync, so any label text events it causes
     * reach the SetSource methods, where the guard flags make them do nothing.
     */
    private void initConnections() throws java.lang.Exception {
        getCourt().addPropertyChangeListener(ivjEventHandler);
        getJLabelScore1Val().addPropertyChangeListener(ivjEventHandler);
        getJLabelSmallPaddleBonus().addPropertyChangeListener(ivjEventHandler);
        getJLabelNumBalls().addPropertyChangeListener(ivjEventHandler);
        getResetButton().addActionListener(ivjEventHandler);
        getJSliderStartingSpeed().addChangeListener(ivjEventHandler);
        getJSliderPaddleSize().addChangeListener(ivjEventHandler);
        getScore().addPropertyChangeListener(ivjEventHandler);
        getJSliderAutoSpeedUp().addChangeListener(ivjEventHandler);
        // The order of these four syncs does not matter, because each one touches only its own
        // label, court property and flag.
        connPtoP3SetTarget();
        connPtoP4SetTarget();
        connPtoP2SetTarget();
        connPtoP1SetTarget();
    }

    /**
     * Sets the panel's size and layout, adds the court and the controls column, and wires events
     * last, once every widget exists.
     */
    private void initialize() {
        try {
            setName("MainPanel");
            // setBounds gives 864 by 669, then setSize changes the width to 638. main reads this
            // final size for the frame.
            setBounds(new java.awt.Rectangle(0, 0, 864, 669));
            setLayout(new java.awt.GridBagLayout());
            setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
            setMinimumSize(new java.awt.Dimension(768, 526));
            setSize(638, 669);
            java.awt.GridBagConstraints constraintsCourt = new java.awt.GridBagConstraints();
            constraintsCourt.gridx = 0;
            constraintsCourt.gridy = 0;
            // The court fills in both directions with a weight of 1 on each axis. The controls
            // column has no x weight and fills only vertically. Extra width therefore goes to the
            // court, and the controls keep their preferred width.
            constraintsCourt.fill = java.awt.GridBagConstraints.BOTH;
            constraintsCourt.weightx = 1.0;
            constraintsCourt.weighty = 1.0;
            constraintsCourt.insets = new java.awt.Insets(2, 2, 2, 2);
            add(getCourt(), constraintsCourt);
            java.awt.GridBagConstraints constraintsControlsPane = new java.awt.GridBagConstraints();
            constraintsControlsPane.gridx = 1;
            constraintsControlsPane.gridy = 0;
            constraintsControlsPane.fill = java.awt.GridBagConstraints.VERTICAL;
            constraintsControlsPane.weighty = 1.0;
            constraintsControlsPane.insets = new java.awt.Insets(4, 4, 4, 4);
            add(getControlsPane(), constraintsControlsPane);
            // Listeners are attached only after getCourt and getControlsPane have built
            // everything, so none of the setup calls above reach the handler.
            initConnections();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
}
