/*
 * Loads key-value properties from the file set by withFile, reading the file on each build call
 * and closing the stream afterward.
 */
package com.norbebex.properties;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Builds the properties loaded from a file.
 */
public class PropertiesBuilder {

	private File file;

	public static PropertiesBuilder newBuilder() {
		return new PropertiesBuilder();
	}

	public PropertiesBuilder withFile(File file) {
		this.file = file;
		return this;
	}

	/**
	 * A missing file makes build throw FileNotFoundException.
	 */
	public Properties build() throws IOException {
		Properties properties = new Properties();
		try (InputStream in = new FileInputStream(file)) {
			properties.load(in);
		}
		return properties;
	}

}
