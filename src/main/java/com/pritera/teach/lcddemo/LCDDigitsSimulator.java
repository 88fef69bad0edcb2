/*
 * Shows ten LCD-style digit components in a row above two sliders, stacked vertically, and applies
 * each slider's value to all ten digits. The panel is the listener for both sliders and tells them
 * apart by the event source. main puts one panel in a packed frame that exits on close, with the
 * title and tooltips taken from Messages.
 */
package com.pritera.teach.lcddemo;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

//**==========================================================================
// This class is not intended to be reusable
public class LCDDigitsSimulator extends JPanel
	implements
		ChangeListener
{
	/**
	 * Holds the ten digit components, built with values 0 to 9; stateChanged loops over all ten.
	 */
	private Character[] characters = new Character[10];
	private JSlider shearSlider = new JSlider();
	private JSlider brightnessSlider = new JSlider();

	//**----------------------------------------------------------------------
	public LCDDigitsSimulator()
	{
		super();
		this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

		JPanel charactersPanel = new JPanel();
		this.add(charactersPanel);

		// The array is filled before either slider gets this listener, so change events fired
		// during setup never reach a null entry.
		for (int c = 0; c < 10; c++)
		{
			characters[c] = new Character(c);
			charactersPanel.add(characters[c]);
		}

		shearSlider.addChangeListener(this);
		shearSlider.setMaximum(30);
		// Setting 15 of 30 fires stateChanged, so every digit starts with a shear of -0.15.
		shearSlider.setValue(shearSlider.getMaximum() / 2);
		shearSlider.setToolTipText(Messages
			.getString("CharacterDemoPanel.shear"));
		this.add(shearSlider);

		brightnessSlider.addChangeListener(this);
		// The slider's lowest value is the dark-segment brightness.
		brightnessSlider.setMinimum(Character.getDarkSegmentBrightness());
		brightnessSlider.setMaximum(255);
		brightnessSlider.setValue(190);
		brightnessSlider.setToolTipText(Messages
			.getString("CharacterDemoPanel.brightness"));
		this.add(brightnessSlider);
	}

	//**----------------------------------------------------------------------
	public void stateChanged(ChangeEvent e)
	{
		if (e.getSource() == shearSlider)
		{
			// Maps value v in 0..30 to -(30 - v) / 100: 0 gives -0.30, 15 gives -0.15 and 30 gives
			// no shear.
			double newShear = -((shearSlider.getMaximum() - shearSlider
				.getValue()) / 100.0);

			for (int c = 0; c < 10; c++)
			{
				characters[c].setXShearAmount(newShear);
				characters[c].repaint();
			}
		}
		else if (e.getSource() == brightnessSlider)
		{
			for (int c = 0; c < 10; c++)
			{
				characters[c].setBrightness(brightnessSlider.getValue());
				characters[c].repaint();
			}
		}
	}

	//**----------------------------------------------------------------------
	// Main creates and shows this frame...
	public static void
		main(String[] args)
	{
		JFrame mainFrame = new JFrame(
			Messages.getString("title"));
		mainFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		mainFrame.setContentPane(new LCDDigitsSimulator());
		mainFrame.pack();
		mainFrame.setVisible(true);
	}
}
