package com.pritera.teach.blob;

class Blob {
	private final int colorBytePosition; // buffer position of R/G/B component
	private final int gradientWidth;     // width of blob on screen
	private boolean movingRight = true;
	private int speed;                   // number of pixels to move each time
	private int xPos = 0;                // leftmost screen position
	private int drawingPanelWidth;

	public Blob(int gradientWidth, int colorBytePosition,
				int drawingPanelWidth, int speed) {
		this.gradientWidth = gradientWidth;
		this.colorBytePosition = colorBytePosition;
		this.drawingPanelWidth = drawingPanelWidth;
		this.speed = speed;
	}

	public int getXPos() {
		return xPos;
	}

	/**
	 * Move the blob.
	 */
	protected void moveBlob() {
		reverseDirectionIfNeeded();
		// Increase or decrease xPos by speed, depending on which
		// direction we're going in.
		xPos += speed * (movingRight ? 1 : -1);
	}

	/**
	 * Tests the next step rather than the current position, so the blob turns before it would pass
	 * an edge. It spans 2 * gradientWidth pixels from xPos.
	 */
	protected void reverseDirectionIfNeeded() {
		if ((movingRight && (xPos + gradientWidth * 2 + speed) >
		drawingPanelWidth)
		|| (!movingRight && (xPos - speed < 0))) {
			// Reverse direction of blob.
			movingRight = !movingRight;
		}
	}

	/**
	 * Set one of the color components (red, green, blue) in the buffer
	 * using the current blob position.  Note that this is not an
	 * assignment, so we are careful to only set the blob's bits in
	 * the color bytes.  At the beginning of the animation all the
	 * color bits are 0, and then the bits for this blob are
	 * initially set.  Later when we are painting other blobs we must
	 * not erase the bits set by the first one.
	 */
	protected void setBlobColorComponent(int[] colors) {
		// With gradientWidth 64 this is 4, so brightness falls from 255 at the center to 3 at the
		// outer edge.
		int colorsPerGradientPart = 256 / gradientWidth;
		int xBlobCenter = xPos + gradientWidth;
		for (int i = 0; i < gradientWidth; i++) {
			// Position 2 shifts into bits 16-23 (red), 1 into green and 0 into blue of an ARGB
			// pixel.
			int colorVal = (255 - (i * colorsPerGradientPart)) << (colorBytePosition * 8);
			colors[xBlobCenter + i] |= colorVal;
			colors[xBlobCenter - i] |= colorVal;
		}
	}

	public void setDrawingPanelWidth(int drawingPanelWidth) {
		this.drawingPanelWidth = drawingPanelWidth;
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}
}
