package com.pritera.teach.blob;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.MemoryImageSource;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A demonstration of simple graphics and animation.  Three blobs
 * move back and forth horizontally within a window, and places where
 * two (or three) blobs overlap form additive color combinations.
 * Also demonstrates use of a MemoryImageSource object.
 */
public class OverlappingBlobs extends JPanel implements Runnable {
	public static void main(String[] args) {
		JFrame jf = new JFrame(Messages.getString("OverlappingBlobs.Title")); //$NON-NLS-1$
		jf.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		OverlappingBlobs blobs = new OverlappingBlobs();
		Container cp = jf.getContentPane();

		// Add panels to contentPane
		cp.setLayout(new BoxLayout(cp, BoxLayout.Y_AXIS));
		cp.add(blobs);
		// Must come before initialize(), because each Blob copies gradientWidth when it is
		// constructed.
		blobs.setGradientWidth(64);
		// The blobs must exist before buildScrollPanel(), whose listeners capture each blobs[i].
		blobs.initialize();

		// Create and add scroll bars.
		cp.add(blobs.buildScrollPanel());

		jf.setSize(500, 100);
		jf.setVisible(true);
		// run() reads the panel width only once, so the thread starts after the frame is sized and
		// shown.
		blobs.startAnimation();
	}
	// The blobs that move around
	private final Blob[] blobs = new Blob[3];
	private int gradientWidth = 128;
	private Image image;
	// Controls the speeds of the blobs
	private final JSlider[] speedSliders = new JSlider[3];

	/**
	 * Creates and initializes a JPanel with three sliders that the
	 * user can use to control the speeds of the blobs.
	 *
	 * @return a panel containing the sliders
	 */
	protected JPanel buildScrollPanel() {
		JPanel scrollPanel = new JPanel();
		scrollPanel.setLayout(new BoxLayout(scrollPanel, BoxLayout.X_AXIS));

		// This array allows us to color the sliders so their knobs and
		// ticks match the color of the blob they control.
		Color[] scrollBarBackgrounds = { Color.red, Color.green, Color.blue };
		String[] toolTipText = {
				Messages.getString("OverlappingBlobs.Red_blob_speed"), Messages.getString("OverlappingBlobs.Green_blob_speed"), Messages.getString("OverlappingBlobs.Blue_blob_speed") }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

		// Create horizontal sliders with ticks and labels
		// and add them to the panel.
		for (int i = 0; i < blobs.length; i++) {
			final Blob blob = blobs[i];
			JSlider newSlider = createSpeedSlider(scrollBarBackgrounds[i], toolTipText[i], i);

			// Add a change listener so we can adjust blob speeds to
			// match the slider
			newSlider.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					JSlider source = (JSlider)e.getSource();
					blob.setSpeed(source.getValue());
				}
			});

			scrollPanel.add(newSlider);
			speedSliders[i] = newSlider;
		}
		return scrollPanel;
	}

	private JSlider createSpeedSlider(Color scrollBarBackground,
			String toolTipText, int i) {
		JSlider newSlider = new JSlider(SwingConstants.HORIZONTAL,
				0, 15, i + 1);
		newSlider.setForeground(scrollBarBackground);
		newSlider.setMajorTickSpacing(5);
		newSlider.setMinorTickSpacing(1);
		newSlider.setPaintTicks(true);
		newSlider.setPaintLabels(true);
		newSlider.setToolTipText(toolTipText);
		newSlider.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		return newSlider;
	}

	/**
	 * Create Blob objects.  Each will be set to a different color
	 * component in the buffer (r, g, b).
	 */
	public void initialize() {
		for (int i = 0; i < blobs.length; i++) {
			// 2 - i makes blob 0 red, 1 green and 2 blue, matching the slider colors. The panel
			// width may still be 0 here; run() supplies the real width every frame.
			blobs[i] = new Blob(gradientWidth, 2 - i, getSize().width, i + 1);
		}
	}

	/**
	 * Paints the memory image generated in the run() method.
	 */
	@Override
	public void paint(Graphics gr) {
		if (image != null) {
			Dimension s = getSize();
			// The image is a single row, so drawing it at full height stretches it into vertical
			// stripes.
			gr.drawImage(image, 0, 0, s.width, s.height, this);
		}
	}

	/**
	 * Generates pixels representing the blobs with the appropriate
	 * color values.  The loop will usually pause for 10
	 * milliseconds; this number can be increased to make the
	 * animation slower or decreased to make it faster.
	 * The colors array represents colors of pixels in one row of the
	 * drawing panel.  It is used as the target of a MemoryImageSource.
	 */
	public void run() {
		// Later resizes of the panel do not change the buffer size.
		int w = getSize().width; // data from one row of drawing panel
		int colors[] = new int[w];
		MemoryImageSource mis = new MemoryImageSource(w, 1, colors, 0, w);

		// Must be set before createImage attaches a consumer; otherwise newPixels() sends no
		// updates.
		mis.setAnimated(true);
		image = createImage(mis);

		// Loop forever, repainting every 10 milliseconds.
		for (;;) {
			for (int i = 0; i < colors.length; i++) {
				// Reset every frame because blobs OR their bits in; without it, old positions
				// would stay lit.
				colors[i] = 0xff000000; // 0's for R, G, B; fully opaque
			}

			for (int i = 0; i < blobs.length; i++) {
				blobs[i].setDrawingPanelWidth(w);
				blobs[i].setBlobColorComponent(colors);
				// Each blob is drawn before it moves, and after the width update that the
				// direction check uses.
				blobs[i].moveBlob();
			}
			mis.newPixels();
			repaint();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	public void setGradientWidth(int gradientWidth) {
		this.gradientWidth = gradientWidth;
	}

	public void startAnimation() {
		// Generate a thread to run the animation.
		Thread t = new Thread(this);
		t.start();
	}

	/**
	 * Paints the memory image generated in the run() method.
	 */
	@Override
	public void update(Graphics gr) {
		paint(gr);
	}
}
