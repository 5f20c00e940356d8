/*
 * Holds one migration's settings, which Maven fills in from an entry of the plugin's migrations
 * list and the migrate goal reads through the getters.
 */
package com.norbebex.db.migrate.maven.plugin;

import java.io.File;
import java.util.List;

import org.apache.maven.plugins.annotations.Parameter;

public class Migration {

	@Parameter(property = "scripts", required = true)
	private File scripts;

	/**
	 * Optional, and when it is null or empty the goal passes null excludes rather than an empty
	 * list.
	 */
	@Parameter(property = "excludes")
	private List<Exclude> excludes;
	
	@Parameter(property = "properties", required = true)
	private File properties;

	/**
	 * Defaults to true, so a failure in this migration stops the build unless it is set to false.
	 */
	@Parameter(property = "exitOnFail")
	private boolean exitOnFail = true;

	/**
	 * Skips only this migration, while the others in the list still run.
	 */
	@Parameter(property = "skip")
	private boolean skip = false;

	public Migration() {
	}

	public File getScripts() {
		return scripts;
	}

	public void setScripts(File scripts) {
		this.scripts = scripts;
	}

	public File getProperties() {
		return properties;
	}

	public void setProperties(File properties) {
		this.properties = properties;
	}

	public boolean isExitOnFail() {
		return exitOnFail;
	}

	public void setExitOnFail(boolean exitOnFail) {
		this.exitOnFail = exitOnFail;
	}

	public boolean isSkip() {
		return skip;
	}

	public void setSkip(boolean skip) {
		this.skip = skip;
	}

	public List<Exclude> getExcludes() {
		return excludes;
	}

	public void setExcludes(List<Exclude> excludes) {
		this.excludes = excludes;
	}
	
}
