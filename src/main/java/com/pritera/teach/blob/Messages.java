package com.pritera.teach.blob;

import java.util.ResourceBundle;

/**
 * Externalized strings of the blob package, read from its messages.properties.
 */
public class Messages {
	private static final String BUNDLE_NAME = "com.pritera.teach.blob.messages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	public static String getString(String key) {
		return RESOURCE_BUNDLE.getString(key);
	}
}
