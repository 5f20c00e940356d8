package com.norbebex.db.migrate.maven.plugin;

/**
 * The file name of a script to leave out.
 */
public class Exclude {

	/**
	 * Filled by reflection in the test, since this class has no setter.
	 */
	private String exclude;

	public String getExclude() {
		return exclude;
	}

}
