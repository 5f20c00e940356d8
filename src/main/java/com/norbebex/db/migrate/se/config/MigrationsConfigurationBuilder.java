/*
 * Fills one MigrationsConfiguration through chained with calls, writing its package-private fields
 * directly. build returns that same instance rather than a copy, so a with call made after build
 * still changes the returned configuration.
 */
package com.norbebex.db.migrate.se.config;

import java.io.File;
import java.util.List;
import java.util.Properties;

public class MigrationsConfigurationBuilder {

	private final MigrationsConfiguration configuration = new MigrationsConfiguration();

	public static MigrationsConfigurationBuilder newBuilder() {
		return new MigrationsConfigurationBuilder();
	}

	public MigrationsConfigurationBuilder withScripts(File scripts) {
		configuration.scripts = scripts;
		return this;
	}

	public MigrationsConfigurationBuilder withExcludes(List<String> excludes) {
		configuration.excludes = excludes;
		return this;
	}

	public MigrationsConfigurationBuilder withProperties(Properties properties) {
		configuration.properties = properties;
		return this;
	}

	public MigrationsConfiguration build() {
		return configuration;
	}

}
