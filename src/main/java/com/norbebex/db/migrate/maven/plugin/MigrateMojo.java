/*
 * Builds a migration configuration from the scripts location and properties file, runs the
 * migration, and on failure either stops the build or logs and carries on.
 */
package com.norbebex.db.migrate.maven.plugin;

import com.norbebex.db.migrate.se.Migrate;
import com.norbebex.db.migrate.se.config.MigrateConfigurationBuilder;
import com.norbebex.properties.PropertiesBuilder;

import java.io.File;

import org.apache.maven.plugin.AbstractMojo;
import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.plugins.annotations.Mojo;
import org.apache.maven.plugins.annotations.Parameter;

/**
 * Runs the migration as the Maven goal "migrate-single".
 */
@Mojo(name = "migrate-single")
public class MigrateMojo extends AbstractMojo {

	@Parameter(property = "scripts")
	private File scripts;

	/**
	 * Loaded through PropertiesBuilder into the migration configuration.
	 */
	@Parameter(property = "properties")
	private File properties;

	/**
	 * Defaults to true, so failures stop the build unless it is set to false.
	 */
	@Parameter(property = "exitOnFail")
	private boolean exitOnFail = true;

	public void execute() throws MojoExecutionException {
		try {
			Migrate.newMigration()
					.withConfiguration(
							MigrateConfigurationBuilder.newBuilder().withScripts(scripts.toPath())
									.withProperties(PropertiesBuilder.newBuilder().withFile(properties).build()).build())
					.migrate();
		} catch (Exception e) {
			if (exitOnFail) {
				// The cause is wrapped in an unchecked exception.
				throw new RuntimeException(e);
			} else {
				// Only the message is logged, and the goal ends normally.
				getLog().info("Skipping failure. Message: " + e.getMessage());
			}
		}
	}

}
