package com.norbebex.db.migrate.se.config;

import java.io.File;
import java.util.List;
import java.util.Properties;

/**
 * The scripts, excludes and connection properties of a migration.
 */
public class MigrationsConfiguration {

	/**
	 * Package-private so the builder in this package can set these fields.
	 */
	File scripts;

	/**
	 * May be null; Migrations then excludes nothing.
	 */
	List<String> excludes;

	Properties properties;

	public File getScripts() {
		return scripts;
	}

	public List<String> getExcludes() {
		return excludes;
	}

	public Properties getProperties() {
		return properties;
	}

}
