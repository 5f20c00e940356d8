/*
 * Runs the migrate goal by walking the configured migrations in order. For each one not skipped,
 * it builds a configuration from the scripts, the excludes and the loaded properties file, then
 * migrates. A failure either ends the goal or is logged, as that migration's exitOnFail decides.
 */
package com.norbebex.db.migrate.maven.plugin;

import com.norbebex.db.migrate.se.Migrations;
import com.norbebex.db.migrate.se.config.MigrationsConfigurationBuilder;
import com.norbebex.properties.PropertiesBuilder;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.maven.plugin.AbstractMojo;
import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.plugins.annotations.Mojo;
import org.apache.maven.plugins.annotations.Parameter;

@Mojo(name = "migrate")
public class MigrationMojo extends AbstractMojo {

	@Parameter(property = "skip")
	private boolean skip = false;

	@Parameter(property = "migrations", required = true)
	private List<Migration> migrations;

	public void execute() throws MojoExecutionException {
		// The goal-level skip bypasses every migration, whatever each entry's own skip flag says.
		if (!skip) {
			for (Migration migration : migrations) {
				if (!migration.isSkip()) {
					try {
						Migrations.newMigrations()
								.withConfiguration(MigrationsConfigurationBuilder.newBuilder()
										.withScripts(migration.getScripts()).withExcludes(CollectionUtils.isEmpty(migration.getExcludes()) ? null : migration.getExcludes().stream().map(Exclude::getExclude).collect(Collectors.toList())).withProperties(PropertiesBuilder.newBuilder().withFile(migration.getProperties()).build())
										.build())
								.migrate();
					} catch (Exception e) {
						if (migration.isExitOnFail()) {
							// Throwing here leaves the loop, so later migrations in the list do
							// not run.
							throw new RuntimeException(e);
						} else {
							// Only the exception message is logged, at info level, and the loop
							// continues with the next migration.
							getLog().info("Skipping failure. Message: " + e.getMessage());
						}
					}
				}
			}
		} else {
			getLog().info("Skipping plugin execution");
		}
	}

}
