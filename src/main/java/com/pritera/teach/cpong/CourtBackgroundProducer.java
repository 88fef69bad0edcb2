package com.pritera.teach.cpong;

import com.pritera.teach.cpong.helpers.AngleHelper;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.geom.Ellipse2D;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * Round court with concentric rings and radial "pie slice" grid lines
 */
public class CourtBackgroundProducer {
    public Dimension imageSize = new Dimension();
    public BufferedImage courtAndRadialGridImage = null;

    public CourtBackgroundProducer() {
    }

    /**
     * Created lazily on first listener add or event fire.
     */
    protected transient PropertyChangeSupport propertyChange;
    /**
     * The addPropertyChangeListener method was generated to support the propertyChange field.
     */
    public synchronized void addPropertyChangeListener(PropertyChangeListener listener) {
        getPropertyChange().addPropertyChangeListener(listener);
    }

    /**
     * Make image to fill the passed in dimensions. Generate and save it if it hasn't been yet or if
     * it differs in size from last time, otherwise just return the previous one.
     *
     * @param d size of the image
     * @param component component used to create the image
     * @return Image
     */
    public Image createBackground(Dimension d, Component component) {
        final int w = d.width;
        final int h = d.height;
        final Point courtImageCenter = new Point(w / 2, h / 2);
        // Radius comes from the width only; Court always passes a square size.
        final int courtRadius = w / 2;

        // Rebuilds only when there is no image yet or the size differs from the last one.
        if (courtAndRadialGridImage == null || !d.equals(this.imageSize)) {
            // Copies the size values, so later changes to the caller's Dimension do not affect the
            // cache.
            imageSize.setSize(d);
            courtAndRadialGridImage = (BufferedImage) component.createImage(w, h);
            Graphics2D offScreenGraphics = courtAndRadialGridImage.createGraphics();

            // Inset 7 pixels so the 12-pixel border stroke, which extends 6 pixels on each side of
            // the outline, stays inside the image.
            final Ellipse2D.Float ellipse = new Ellipse2D.Float(7f, 7f, w - 14, h - 14);
            RenderingHints qualityHints = new RenderingHints(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            qualityHints.put(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
            offScreenGraphics.setRenderingHints(qualityHints);

            //Blue-to-green filled circle
            GradientPaint gp = new GradientPaint(10f, h / 2, Color.blue, w - 20, h / 2, Color.green);
            offScreenGraphics.setPaint(gp);
            offScreenGraphics.fill(ellipse);
            offScreenGraphics.setPaint(null);  //Reset to default

            //Concentric rings
            BasicStroke narrowStroke = new BasicStroke(2); //This should give a 2-pixel wide line
            offScreenGraphics.setStroke(narrowStroke);
            offScreenGraphics.setColor(new Color(0x80, 0x80, 0x80));  //Gray
            // Rings every 53 pixels starting at 10 while inside the court; e.g. radius 120 gives
            // rings at 10, 63 and 116.
            for (int ringRadius = 10; ringRadius < courtRadius; ringRadius += 53) {
                offScreenGraphics.drawArc(courtImageCenter.x - ringRadius, courtImageCenter.y - ringRadius, ringRadius * 2, ringRadius * 2, 0, 360);
            }

            //Radial grid lines with slightly-less radius than the court so they stop short of the perimeter
            int radialSpacing = 15; //degrees between radial lines
            // 360 / 15 gives 24 radial lines.
            for (int angle = 0; angle < 360; angle += radialSpacing) {
                final Point point = AngleHelper.pointFromRadiusAndAngle(courtRadius - 5, angle, courtImageCenter);
                offScreenGraphics.drawLine(courtImageCenter.x, courtImageCenter.y, point.x, point.y);
            }

            //Wide black border stroke
            offScreenGraphics.setColor(Color.black);
            // Drawn last so the border covers the ends of the rings and grid lines.
            BasicStroke wideStroke = new BasicStroke(12);
            offScreenGraphics.setStroke(wideStroke);
            offScreenGraphics.draw(ellipse);
        }

        return courtAndRadialGridImage;
    }

            public void firePropertyChange(java.lang.String propertyName, java.lang.Object oldValue, java.lang.Object newValue) {
                getPropertyChange().firePropertyChange(propertyName, oldValue, newValue);
    }
    /**
     * Gets the propertyChange property (java.beans.PropertyChangeSupport) value.
     * @return The propertyChange property value.
     */
    protected PropertyChangeSupport getPropertyChange() {
        if (propertyChange == null) {
            propertyChange = new PropertyChangeSupport(this);
        };
        return propertyChange;
    }
}
